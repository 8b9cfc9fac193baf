/*
 * Declares an empty View and Presenter pair, so this presenter adds no abstract methods beyond
 * BasePresenter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface SplashActivityCtr {


    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<SplashActivityCtr.View> {

    }

}
