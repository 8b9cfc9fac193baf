/*
 * Declares an empty View and Presenter pair with no requests or callbacks of their own.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface TrainingCampVideoDetailFra1Ctr {

    interface View extends BaseView {}

    abstract class Presenter extends BasePresenter<View> {}

}
