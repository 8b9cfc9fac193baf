/*
 * Backs the "my" page: it loads the user's profile, the hotline number, a column of method
 * content, and the totals of the user's withdrawable vouchers. getMyInfoByUserId and getHotline
 * also write their results into SPOperation storage for later reads. Most bodies use org.json's
 * JSONObject, whose put declares JSONException and so sits in a try/catch; getCloumnInfo uses
 * fastjson instead. Each view update happens only on a "200" reply with non-empty data, and each
 * onFail is empty.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CashWithdrawalCountAndValueBean;
import com.fenvovia.ycxsx.bean.FangfalunBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.ctr.MyFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的页面
 */

public class MyFragmentPre extends MyFragmentCtr.Presenter {

    @Override
    public void getMyInfoByUserId() {
        // When getUID returns -1, no request is made and the view is not updated.
        if (SPOperation.getUID(mContext)==-1){
            return;
        }

        // Offline calls return silently here, with no toast.
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        baseModel.getMyInfoByUserId(body).compose(mView.<MyInfoBean>bindToLifecycle()).subscribe(new DefaultObserver<MyInfoBean>() {
            @Override
            public void onSuccess(MyInfoBean response) {
                // Any exception while reading or storing the reply is printed instead of
                // propagating into the observer.
                try {

                    if (response.getCode().equals("200")) {
                        if (CommonUtils.isNotEmpty(response.getData())) {

                            // The data is stored as a JSON string before the view is called, so
                            // storage is updated first.
                            SPOperation.setMyInfo(mContext, CommonUtils.toJSONString(response.getData()));

                            mView.setMyInfo(response.getData());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }
        });

    }

    /**
     * 获取拨打的电话
     */
    @Override
    public void getHotline() {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            return;
        }

        // The hotline reply is taken as a raw ResponseBody and parsed by hand with org.json
        // instead of a bean.
        baseModel.getHotline().compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            // OkHttp's ResponseBody.string() consumes the body, so it is read
                            // exactly once here.
                            JSONObject json = new JSONObject(response.string());

                            if (json.optString("code").equals("200")) {
                                // A reply without data ends in the catch block. An empty phone
                                // string leaves the stored number as it was.
                                if (CommonUtils.isNotEmpty(json.optJSONObject("data").optString("phone"))) {

                                    SPOperation.setHotLine(mContext, json.optJSONObject("data").optString("phone"));

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
    /**
     * 获取方法论
     */
    @Override
    public void getCloumnInfo(String columnId){
        // No connectivity or user check is made, so the request always goes out, with the raw
        // getUID value, -1 included.
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();

        // userId and the requested columnId go into the request body.
        json.put("userId", SPOperation.getUID(mContext));
        json.put("columnId", columnId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());

        baseModel.getHomeFangfalun(requestBody).compose(mView.<FangfalunBean>bindToLifecycle())
                .subscribe(new DefaultObserver<FangfalunBean>() {
                    @Override
                    public void onSuccess(final FangfalunBean response) {

                        // The view gets the whole bean only when the bean, its "200" code and its
                        // data all pass.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {

                                    mView.setCloumnInfo(response);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 获取我的优惠券
     *
     */
    @Override
    public void getMyvoucher() {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }

        // A JSONException from put is only printed, and the request still goes out with whatever
        // the object holds.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The view is checked after the body is built but before bindToLifecycle is called on it.
        // With no view, no request is made.
        if (mView==null){
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        baseModel.getMyCashWithdrawalCountAndValue(requestBody).compose(mView.<CashWithdrawalCountAndValueBean>bindToLifecycle())
                .subscribe(new DefaultObserver<CashWithdrawalCountAndValueBean>() {

                    @Override
                    public void onSuccess(CashWithdrawalCountAndValueBean response) {

                        // The view is checked again because the reply arrives later and mView may
                        // have been cleared in between.
                        if (mView==null){
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {

                                    // Both totals are turned into strings by concatenation before
                                    // reaching the view; a total count of 3, for example, arrives
                                    // as "3".
                                    mView.setdata(response.getData().getTotalMoney()+"",response.getData().getTotalCount()+"");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                        if (mView==null){
                            return;
                        }

                    }
                });
    }
}
