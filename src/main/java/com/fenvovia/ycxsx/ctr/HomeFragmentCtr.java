/*
 * Contract for a home screen: getnavigationBar takes no arguments, and the View receives a
 * navigationBarBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.navigationBarBean;

public interface HomeFragmentCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getnavigationBar();
    }

    interface View extends BaseView {
        void setNavigationBarBean(navigationBarBean bean);
    }
}
