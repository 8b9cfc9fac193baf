/*
 * Declares a one-call view/presenter contract: getnavigationBar takes no arguments, and the View
 * receives a navigationBarBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.navigationBarBean;

public interface NewBoughtFragmentCtr {
    interface View extends BaseView {
        void setNavigationBarBean(navigationBarBean navigationBarBean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getnavigationBar();
    }

}
