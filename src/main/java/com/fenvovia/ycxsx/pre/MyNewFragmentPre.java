/*
 * Fetches the current user's info, a hotline number, a gift-card flag and a message count, and
 * runs a WeChat binding flow, sending each result to mView or saving it through SPOperation. Each
 * request method first checks the network, and some also need a stored UID other than -1. It then
 * builds a JSON RequestBody, subscribes a DefaultObserver and acts in onSuccess only when the
 * server code is "200". For binding, getWXToKenInfo hands the parsed token reply to the view.
 * getWxInfo takes an access_token and openid, and once the reply holds a unionid it tells the view
 * and calls insertUser.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ShareGetMoneyActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.CashWithdrawalCountAndValueBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.ctr.MyNewFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNewFragmentPre extends MyNewFragmentCtr.Presenter {
    @Override
    public void getMyInfoByUserId() {
        // A stored UID of -1 ends the call before any request, so the view gets no update. A
        // missing connection likewise returns silently, with no toast.
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject object = new JSONObject();
        // org.json's put declares a checked JSONException, so it must be caught here; if it were
        // thrown, the body would go out as an empty object.
        try {
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Composed with the view's bindToLifecycle transformer, as most requests here are;
        // getgiftCardExpiredList and insertUser subscribe without it.
        baseModel.getMyInfoByUserId(body)
                .compose(mView.<MyInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<MyInfoBean>() {
                    @Override
                    public void onSuccess(MyInfoBean response) {
                        // Any exception in this handler, for example from a null code, is caught
                        // and printed, and the remaining steps are skipped.
                        try {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    // The data is saved as a JSON string before the view is
                                    // updated, so the stored copy matches what is shown.
                                    SPOperation.setMyInfo(mContext, CommonUtils.toJSONString(response.getData()));
                                    mView.setMyInfo(response.getData());
                                    // unionId and uuid are stored only when non-empty, so a reply
                                    // lacking them keeps whatever value was saved before.
                                    if (CommonUtils.isNotEmpty(response.getData().getUnionId())) {
                                        SPOperation.setUnionid(mContext, response.getData().getUnionId());//unionid
                                    }
                                    if (CommonUtils.isNotEmpty(response.getData().getUuid())) {
                                        SPOperation.setUuID(mContext, response.getData().getUuid());//uuid
                                    }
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

    @Override
    public void getHotline() {
        // Needs no UID, and the hotline request sends no body.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        baseModel.getHotline()
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            // The raw body is parsed by hand; ResponseBody.string() consumes the
                            // stream, so the body can be read only once.
                            JSONObject object = new JSONObject(response.string());
                            if (object.optString("code").equals("200")) {
                                // If "data" is absent, optJSONObject yields null and the chained
                                // optString throws. The catch below swallows that, and the stored
                                // hotline stays as it was.
                                if (CommonUtils.isNotEmpty(object.optJSONObject("data").optString("phone"))) {
                                    SPOperation.setHotLine(mContext, object.optJSONObject("data").optString("phone"));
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

    @Override
    public void getMyvoucher() {

        // Same guards and body as getMyInfoByUserId: it returns on UID -1 or no connection, then
        // posts only userId.
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getMyCashWithdrawalCountAndValue(body)
                .compose(mView.<CashWithdrawalCountAndValueBean>bindToLifecycle())
                .subscribe(new DefaultObserver<CashWithdrawalCountAndValueBean>() {
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                    }
                    @Override
                    public void onSuccess(CashWithdrawalCountAndValueBean response) {
                        // Both callbacks return early when mView is null.
                        if (mView == null) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                }
                            }
                        }
                    }

                });

    }

    @Override
    public void getgiftCardExpiredList(int pageNum, int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        // fastjson's JSONObject.put throws no checked exception, so no try block is needed. userId
        // is read through the application context rather than mContext.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.giftCardBestowingList(body).subscribe(new DefaultObserver<giftCardBestowingListBean>() {
            @Override
            public void onSuccess(giftCardBestowingListBean bean) {
                if (bean.getCode().equals("200")) {
                    if (CommonUtils.isNotEmpty(bean.getData())) {
                        // showPoint is called only when the result list has at least one entry,
                        // for example a size of 3; with a size of 0 nothing is called. Nothing
                        // here hides the point again.
                        if (CommonUtils.isNotEmpty(bean.getData().getResult()) && bean.getData().getResult().size() > 0) {
                            mView.showPoint();
                        }
                    }
                }
            }
            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {
            }

        });
    }
    @Override
    public void getnewMsgCount() {
        // Unlike the UID-guarded methods, this one shows a toast on a missing connection and sends
        // the request even when the UID is -1.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("type", 0);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.newMsgCount(body)
                .compose(mView.<newMsgCountBean>bindToLifecycle())
                .subscribe(new DefaultObserver<newMsgCountBean>() {
                    @Override
                    public void onSuccess(newMsgCountBean response) {
                        if (response.getCode().equals("200")) {
                            // The whole bean goes to the view, not an extracted count.
                            mView.setnewMsgCount(response);
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }

                });
    }
    @Override
    public void getWXToKenInfo(String code) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // An empty code ends the call before showLoading, so no loading indicator is left open.
        if (CommonUtils.isEmpty(code)) {
            return;
        }
        // Both callbacks below call stopLoading unless mView is null.
        mView.showLoading("正在加载");
        baseModel.getWXToKenInfo(code)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (mView == null) {
                            return;
                        }
                        // Loading stops before parsing, so a parse failure, which is only printed,
                        // still clears the indicator. The view gets the whole parsed object, not
                        // selected fields.
                        mView.stopLoading();
                        try {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.string());
                            mView.getWXToKenInfoResult(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                });
    }
    @Override
    public void getWxInfo(String access_token, String openid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // access_token and openid must both be non-empty, or the call returns without a request or
        // a toast.
        if (CommonUtils.isEmpty(access_token)) {
            return;
        }
        if (CommonUtils.isEmpty(openid)) {
            return;
        }
        baseModel.getWxInfo(access_token,openid)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        try {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.string());
                            // A null parse result or a reply without a unionid ends here without
                            // notifying the view, so insertUser runs only when a unionid is
                            // present.
                            if (CommonUtils.isEmpty(jsonObject)) {
                                return;
                            }
                            if (CommonUtils.isEmpty(jsonObject.getString("unionid"))) {
                                return;
                            }
                            // The view is told before insertUser starts, so it sees the profile
                            // whether or not binding succeeds.
                            mView.getWxInfoResult(jsonObject);
                            insertUser(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                });
    }
    /**
     * Posts the WeChat profile fields with the current UID and turns the server's data code into a
     * toast. Every value is sent as a string; userId is built by concatenation, so a UID of 42
     * goes out as "42" and -1 as "-1". getString gives null for any field missing from jsonObject.
     */
    public void insertUser(com.alibaba.fastjson.JSONObject jsonObject) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("unionId", jsonObject.getString("unionid"));
        parmas.put("wxNickName", jsonObject.getString("nickname"));
        parmas.put("wxHeadImg", jsonObject.getString("headimgurl"));
        parmas.put("wxOpenId", jsonObject.getString("openid"));
        parmas.put("wxSex", jsonObject.getString("sex"));
        parmas.put("userSource", "7");
        parmas.put("userId", SPOperation.getUID(mContext) + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), com.alibaba.fastjson.JSONObject.toJSONString(parmas));
        baseModel.insertUser(body).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // With code "200", data "1" shows the success toast and opens
                // ShareGetMoneyActivity. "2" and "3" report that the account or the authorised
                // WeChat login is already bound elsewhere. "0", any other value and any non-"200"
                // code show the bind-failed toast.
                if (response.getCode().equals("200")) {
                    if (response.getData().equals("0")) {
                        ToastUitl.showShort("绑定失败");
                    } else if (response.getData().equals("1")) {
                        ToastUitl.showShort("绑定成功");
                        Intent intent = new Intent(mContext, ShareGetMoneyActivity.class);
                        mContext.startActivity(intent);
                    } else if (response.getData().equals("2")) {
                        ToastUitl.showShort("该账户已经绑定别的微信号");
                    } else if (response.getData().equals("3")) {
                        ToastUitl.showShort("当前授权微信已经绑定别的手机号");
                    }else {
                        ToastUitl.showShort("绑定失败");
                    }

                } else {
                    ToastUitl.showShort("绑定失败");
                }
            }
            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }
        });

    }

}
