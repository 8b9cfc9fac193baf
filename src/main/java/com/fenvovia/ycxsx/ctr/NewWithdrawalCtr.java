/*
 * Declares the view/presenter contract for a withdrawal screen. Balance and withdrawal results
 * arrive as beans, while the two calls taking a code, or an access token with an openId, have
 * callbacks that take a raw fastjson JSONObject.
 */
package com.fenvovia.ycxsx.ctr;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.applyBean;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;

public interface NewWithdrawalCtr {
    interface View extends BaseView {
        void setmyCashBalance(myCashBalanceBean myCashBalanceBean);
        void setapplyWithdrawal(applyBean applyBean);
        void getWxInfoResult(JSONObject jsonObject);
        void getWXToKenInfoResult(JSONObject jsonObject);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getmyCashBalance();
        /**
         * The amount is passed as a String rather than a numeric type.
         */
        public abstract void applyWithdrawal(String Price );
        public abstract void getWxInfo(String access_token,String openId);
        public abstract void getWXToKenInfo(String code);
    }
}
