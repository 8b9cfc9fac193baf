/*
 * Backs the screen that unbinds WeChat from an account after an SMS check: it fetches an image
 * verification code, sends an SMS code guarded by the user's answer to it, verifies the SMS code,
 * then unbinds. The image and SMS calls use a plain OkHttpClient. The set-cookie header from the
 * image response is kept in cookie and sent back with the SMS request. Their callbacks run off the
 * main thread and switch to activity.runOnUiThread before touching toasts or the view. So
 * getpic_yzm has to run before getCode for the cookie to exist, and a failed SMS send fetches a
 * new image.
 */
package com.fenvovia.ycxsx.pre;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.UpdataBindWechat;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.unbindPhoneBean;
import com.fenvovia.ycxsx.ctr.UpdataBindWechatCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdataBindWechatPre extends UpdataBindWechatCtr.Presenter{

    /**
     * Starts null and is replaced on every getpic_yzm response with the single value from
     * headers().get, which is the last set-cookie header if several are sent.
     */
    private String cookie; //图片验证码请求返回的cookie，发送短信时带上

    @Override
    public void getCode(String phone, String imageResult, Activity activity) {

        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        JSONObject data =new JSONObject();
        data.put("phone",phone);
        data.put("imageResult",imageResult);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data.toString());
        Request request;
        // The cookie header is added only once getpic_yzm has stored one; without it the request
        // is still sent, just with no cookie.
        if (CommonUtils.isNotEmpty(cookie)){
            request = new Request.Builder()
                    .addHeader("cookie",cookie)
                    .url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://api.example/api/v2/ycxsx-user/Sms/sendSmsNew"))
                    .post(requestBody)
                    .build();
        }else {
            request = new Request.Builder()
                    .url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://api.example/api/v2/ycxsx-user/Sms/sendSmsNew"))
                    .post(requestBody)
                    .build();
        }
        // enqueue runs these callbacks on an OkHttp worker thread, so each branch switches to the
        // UI thread before toasting or calling getpic_yzm and mView.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUitl.showShort("验证码发送失败");
                        // Every failure path in getCode calls getpic_yzm, which also replaces
                        // cookie, so the next attempt pairs a new image with a new cookie.
                        getpic_yzm(activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responsedata;
                try {
                    responsedata = response.body().string();
                } catch (IOException e) {
                    // A failure while reading the body goes through the same onFailure path, so
                    // the user sees the same toast and gets a new image code.
                    onFailure(call, e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson=new Gson();
                        BaseBean baseBean = gson.fromJson(responsedata,BaseBean.class);
                        // A 200 code confirms the SMS and lets the view continue via
                        // sendsms_success. Otherwise the server's message is shown if there is
                        // one, else a generic toast, and the image code is refreshed either way.
                        if (baseBean.getCode().equals("200")){
                            ToastUitl.showShort("验证码已发送，请查看短信");
                            mView.sendsms_success();
                        }else {
                            if (CommonUtils.isNotEmpty(baseBean.getMessage())){
                                ToastUitl.showShort(baseBean.getMessage());
                                getpic_yzm(activity);
                            }else {
                                ToastUitl.showShort("验证码发送失败");
                                getpic_yzm(activity);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getpic_yzm(Activity activity) {
        // Unlike the other methods, being offline returns silently here, with no toast.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://api.example/api/v2/ycxsx-user/Sms/getImageResult"))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUitl.showShort("网络异常~");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread because Android does not allow network
                // reads on the main thread; only the parsing and header lookup move to the UI
                // thread.
                final String responsedata = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //取出cookie
                        cookie = response.headers().get("set-cookie");
                        // cookie is written before the code is checked, so it is updated even when
                        // the reply is not 200.
                        Gson gson=new Gson();
                        BaseBean baseBean = gson.fromJson(responsedata,BaseBean.class);
                        if (baseBean.getCode().equals("200")){
                            mView.setpic_yzm(baseBean);
                        }else {
                            ToastUitl.showShort(baseBean.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void checkCode(String phone, String code) {

        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data =new JSONObject();
        data.put("phone", phone);
        data.put("code", code);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data.toString());
        baseModel.checkSms(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Any code other than 200 reports false, whether or not a message came back; a
                // network failure never calls getCheckCodeResult and only shows a toast.
                if (response.getCode().equals("200")) {
                    mView.getCheckCodeResult(true);
                }else {
                    if (CommonUtils.isNotEmpty(response.getMessage())){
                       mView.getCheckCodeResult(false);
                    }else {
                        mView.getCheckCodeResult(false);
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("服务器开小差");
            }
        });
    }

    @Override
    public void unbindWX(String now) {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data =new JSONObject();
        data.put("currPhone", now);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data.toString());
        baseModel.unbindWx(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<unbindPhoneBean>() {
            @Override
            public void onSuccess(unbindPhoneBean response) {
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())) {
                    // execNum must be exactly 1. Then the stored openid and unionid are cleared to
                    // empty strings, and mContext is cast to UpdataBindWechat and finished, so the
                    // presenter's context must be that activity for the cast to succeed.
                    if (response.getData().getExecNum()==1){
                        ToastUitl.showShort("解绑成功");
                        SPOperation.setOpenid(mContext,"");
                        SPOperation.setUnionid(mContext,"");
                        ((UpdataBindWechat)mContext).finish();
                    }else {
                        ToastUitl.showShort("解绑失败");
                    }
                }else {
                    if (CommonUtils.isNotEmpty(response.getMessage())){
                        ToastUitl.showShort(response.getMessage());
                    }else {
                        ToastUitl.showShort("解绑失败");
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("服务器开小差");
            }
        });
    }
}
