/*
 * Empty contract: View and Presenter add no members to BaseView and BasePresenter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface IntegralDetailActivityCtr {
    interface View extends BaseView{}
    abstract class Presenter extends BasePresenter<View>{}
}
