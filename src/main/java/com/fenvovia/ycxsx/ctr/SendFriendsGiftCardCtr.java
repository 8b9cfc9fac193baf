/*
 * The presenter's getData takes a course id and a quantity, and the View accepts an
 * availableBuyGiftCardBean through setavailableBuyGiftCardBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.availableBuyGiftCardBean;

public interface SendFriendsGiftCardCtr {
    interface View extends BaseView{
        void setavailableBuyGiftCardBean(availableBuyGiftCardBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getData(int courseId, int quantity);
    }
}
