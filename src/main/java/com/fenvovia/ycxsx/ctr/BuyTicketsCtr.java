/*
 * The View receives the user's info bean and two boolean results. The Presenter fetches that info,
 * submits contact details in two variants, and redeems a ticket by activation code, id and a boxed
 * Long userId.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.MyInfoBean;

public interface BuyTicketsCtr  {

    interface View extends BaseView {
        void getMyInfoResult(MyInfoBean.DataBean dataBean);
        void getConsumeResult(boolean isSumbit);
        void useTicketResult(boolean isUsed);

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyInfoByUserId();
        public abstract void submitInfo(String name, String phone, String sex, String wechat, String email);

        /**
         * Adds a leading double price and a trailing msg, and lists sex before phone, whereas
         * submitInfo lists phone before sex. The fields are all Strings, so a swap still compiles.
         */
        public abstract void submitInfoYiBei(double price, String name, String sex, String phone, String wechat, String email,String msg);
        public abstract void useTicket(String activationCode, int id, Long userId);

    }
}
