/*
 * Same shape as Invitation_HavepayFragmentCtr, but loaded by getNoVip and delivering a
 * CommonUserBean through setNoVip, with initFresh and finishResh hooks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CommonUserBean;

public interface Invitation_NopayFragmentCtr {
    interface View extends BaseView{
        void setNoVip(CommonUserBean bean);
        void initFresh();
        void finishResh();
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getNoVip();
    }
}
