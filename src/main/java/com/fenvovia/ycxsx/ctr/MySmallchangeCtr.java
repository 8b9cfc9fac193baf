/*
 * Declares a one-call view/presenter contract: gethome takes no arguments, and the View receives a
 * PromoterhomeBean through setPromoterhome.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.PromoterhomeBean;

public interface MySmallchangeCtr {
    interface View extends BaseView {
        void setPromoterhome(PromoterhomeBean promoterhome);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void gethome( );
    }
}
