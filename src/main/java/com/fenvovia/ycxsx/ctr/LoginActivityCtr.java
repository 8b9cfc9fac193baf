/*
 * Login screen with two routes. In the token route, getWXToKenInfo(code) and
 * getWxInfo(access_token, openid) report back raw fastjson JSONObjects through the View's two
 * result callbacks. In the phone route, getCode, checkCode and bindingPhone work with a phone and
 * a code, and checkCode's outcome returns as a boolean through getCheckCodeResult.
 */
package com.fenvovia.ycxsx.ctr;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.BaseBean;

public interface LoginActivityCtr {
    interface View extends BaseView {
        void goBindLogin();

        /**
         * The only View method that returns a value, so a Presenter can read it from the View
         * instead of waiting for a callback.
         */
        String getFrom();

        void getWXToKenInfoResult(JSONObject json);

        void getWxInfoResult(JSONObject json);

        void getCheckCodeResult(boolean flag);

        //产生验证码
        void setpic_yzm(BaseBean bean);

        //发送短信
        void sendsms_success();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void wechatLogin(String unionId);

        public abstract void getWxInfo(String access_token, String openid);

        /**
         * getCode and getpic_yzm are the only Presenter methods that take an Activity.
         */
        public abstract void getCode(String phone, String imageResult, Activity activity);//获取验证码

        public abstract void checkCode(String phone, String code);//验证验证码

        //绑定手机登录
        public abstract void bindingPhone(String phone, String code, String UnionId, String nickname, String headImgUrl);

        //产生验证码
        public abstract void getpic_yzm(Activity activity);

        public abstract void getWXToKenInfo(String code);

        public abstract void getUserInfo(String accessToken);

        public abstract void insertUser(JSONObject object);//微信登录添加用户

        public abstract void getMyUserInfoDetail(int id);//获取用户信息
    }
}
