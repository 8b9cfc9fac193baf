/*
 * Declares the view/presenter contract for a profile screen. Two View callbacks take a raw
 * fastjson JSONObject rather than a bean. They pair with getWXToKenInfo, which takes only a code,
 * and getWxInfo, which needs an access token and an openId.
 */
package com.fenvovia.ycxsx.ctr;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;

public interface MyNewFragmentCtr {
    interface View extends BaseView {
        void showPoint();
        void setMyInfo(MyInfoBean.DataBean Info);
        void setnewMsgCount(newMsgCountBean MsgCount);
        void getWxInfoResult(JSONObject jsonObject);
        void getWXToKenInfoResult(JSONObject jsonObject);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getWxInfo(String access_token,String openId);
        public abstract void getWXToKenInfo(String code);
        /**
         * None of getHotline, getMyvoucher or getgiftCardExpiredList has a result callback in this
         * View.
         */
        public abstract void getHotline( );
        public abstract void getMyvoucher( );
        public abstract void getMyInfoByUserId();
        public abstract void getnewMsgCount();
        public abstract void getgiftCardExpiredList(int pageNum,int pageSize);

    }
}
