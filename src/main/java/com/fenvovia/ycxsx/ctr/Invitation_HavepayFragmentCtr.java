/*
 * Refreshable list loaded by the argument-free getVip. The View receives a VipUserBean through
 * setVip and has initFresh and finishResh hooks around the refresh.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.VipUserBean;

public interface Invitation_HavepayFragmentCtr {
    interface View extends BaseView{
        void setVip(VipUserBean bean);
        void initFresh();
        void finishResh();
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getVip();
    }
}
