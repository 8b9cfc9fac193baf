/*
 * Drives the captcha and SMS check of the phone-change screen. getpic_yzm loads an image captcha
 * and keeps its set-cookie header, getCode posts the phone number and captcha answer with that
 * cookie to request an SMS code, and checkCode has the code verified through baseModel. The
 * captcha and SMS calls use raw OkHttp callbacks that switch to the UI thread through the passed
 * Activity; a failed SMS send always reloads the captcha. It has no updatephoneNum step.
 */
package com.fenvovia.ycxsx.pre;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.UpdatePhoneNumActivityCtr;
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

public class UpdatePhoneNumActivityPre extends UpdatePhoneNumActivityCtr.Presenter {
    /**
     * Cookie from the latest captcha response. It is null until getpic_yzm gets a response, and
     * getCode adds it as a header only when it is non-empty.
     */
    private String cookie;


    @Override
    public void getCode(String phones, String mImageResult,Activity activity) {
        // When offline it stops before sending and does not reload the captcha.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        JSONObject object = new JSONObject();
        object.put("phone", phones);
        object.put("imageResult", mImageResult);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        Request request=null;
        // the image captcha session cookie must accompany the SMS request
        if (CommonUtils.isNotEmpty(cookie)) {
            request = new Request.Builder().addHeader("cookie",cookie).url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://app.example/api/v2/ycxsx-user/Sms/sendSmsNew")).post(body).build();
        }else{
            request= new Request.Builder().url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://app.example/api/v2/ycxsx-user/Sms/sendSmsNew")).post(body).build();
        }

        // OkHttp runs these callbacks off the main thread, so all UI work is wrapped in
        // activity.runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUitl.showShort("验证码发送失败");
                        getpic_yzm(activity);
                    }
                });
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String string;
                try {
                    string = response.body().string();
                } catch (IOException e) {
                    // A read error is handled like a network failure: it shows the failure toast
                    // and reloads the captcha.
                    onFailure(call, e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(string, BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            ToastUitl.showShort("验证码已发送，请查看短信");
                            mView.sendsms_success();
                        } else {
                            // The server message is preferred over the generic text; both paths
                            // request a fresh captcha.
                            if (CommonUtils.isNotEmpty(baseBean.getMessage())) {
                                ToastUitl.showShort(baseBean.getMessage());
                                getpic_yzm(activity);
                            } else {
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
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://app.example/api/v2/ycxsx-user/Sms/getImageResult")).build();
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
            public void onResponse(Call call, final Response response) throws IOException {
                // Unlike getCode, this body read is not caught; an IOException leaves onResponse
                // before any UI work, so the cookie and captcha stay unchanged.
                final String string = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Overwritten on every response, even non-"200" ones. A missing header
                        // sets it to null, and getCode then sends no cookie.
                        cookie = response.headers().get("set-cookie");
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(string, BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            mView.setpic_yzm(baseBean);
                        } else {
                            ToastUitl.showShort(baseBean.getMessage());
                        }
                    }
                });

            }
        });
    }
    @Override
    public void checkCode(String phone, String code) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("code", code);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());

        baseModel.checkSms(body)
                .compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode().equals("200")) {
                    mView.getCheckCodeResult(true);
                } else {
                    if (CommonUtils.isNotEmpty(response.getMessage())) {
                        mView.getCheckCodeResult(false);
                    } else {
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
}
