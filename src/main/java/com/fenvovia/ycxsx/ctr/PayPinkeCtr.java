/*
 * A View and Presenter pair that adds no members of its own to BaseView and BasePresenter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface PayPinkeCtr {
    interface View extends BaseView{

    }
    abstract class Presenter extends BasePresenter<View>{

    }
}
