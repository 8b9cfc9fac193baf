/*
 * Contract for a withdrawal screen. The Presenter declares requests for a withdrawal dictionary, a
 * withdrawal amount, openid-keyed token and account info, inserting a user, the balance and a
 * login. The View receives an adapter, a selected position, fastjson JSONObject results, beans and
 * a money value.
 */
package com.fenvovia.ycxsx.ctr;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CashWithdrawalDicBean;
import com.fenvovia.ycxsx.bean.WithdrawalDicBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface Cash_withdrawalCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCashWithdrawalDic(int user_id);
        public abstract void tixian(double price);
        public abstract void getWXToKenInfo(String openid);
        public abstract void insertUser(JSONObject jsonObject);
        /**
         * access_token comes first and openid second; both are strings, so a swapped call still
         * compiles.
         */
        public abstract void getWxInfo(String access_token, String openid);
        public abstract void getMyMoney();
        public abstract void wechatLogin(String openId);
    }

    interface View extends BaseView {
        void setadapter(CommonAdapter<CashWithdrawalDicBean.DataBean> commonAdapter);

        void set_select(int position);

        void settixian2();

        void settixian(WithdrawalDicBean withdrawalDicBean);

        void getWXToKenInfoResult(JSONObject result);

        void getWxInfoResult(JSONObject result);

        void setdata(CashWithdrawalDicBean cashWithdrawalDicBean);

        /**
         * The amount arrives as a double, the same type that tixian takes as its price.
         */
        void setMoney(double money);
    }
}
