/*
 * Runs the second step of changing the account phone number: it loads an image captcha, sends an
 * SMS code to the new number, checks that code, and then submits the old and new numbers.
 * getpic_yzm keeps the set-cookie header of the captcha response in the cookie field, and getCode
 * sends it back with the SMS request, so a captcha must have loaded before getCode can send a
 * cookie. The captcha and SMS calls are raw OkHttp requests whose callbacks move to the UI thread
 * through the passed Activity. checkCode and updatephoneNum go through baseModel observables bound
 * to the view's lifecycle.
 */
package com.fenvovia.ycxsx.pre;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.UpdatePhoneNum2Activity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.unbindPhoneBean;
import com.fenvovia.ycxsx.ctr.UpdatePhoneNum2ActivityCtr;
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

public class UpdatePhoneNum2ActivityPre extends UpdatePhoneNum2ActivityCtr.Presenter {


    /**
     * Session cookie from the most recent captcha response. It is null until getpic_yzm has
     * received one, it is written on the UI thread in getpic_yzm's callback, and getCode reads it.
     */
    private String cookie;

    /**
     * Posts the phone number and the captcha answer as JSON to the SMS endpoint. A "200" code
     * tells the view through sendsms_success. A network error, a body that cannot be read, or any
     * other code shows a toast and calls getpic_yzm, so the user always gets a fresh captcha after
     * a failed send.
     */
    @Override
    public void getCode(String phones, String mImageResult, Activity activity) {
        // When offline it returns before any request is made, and the captcha is not reloaded.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Unlike checkCode and updatephoneNum, this request is built by hand with OkHttp, which
        // lets the cookie header below be set per request.
        OkHttpClient client = new OkHttpClient();
        JSONObject object = new JSONObject();
        object.put("phone", phones);
        object.put("imageResult", mImageResult);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        Request request = null;
        // the image captcha session cookie must accompany the SMS request
        if (CommonUtils.isNotEmpty(cookie)) {
            request = new Request.Builder().addHeader("cookie", cookie).url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://app.example/api/v2/ycxsx-user/Sms/sendSmsNew")).post(body).build();
        } else {
            request = new Request.Builder().url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://app.example/api/v2/ycxsx-user/Sms/sendSmsNew")).post(body).build();
        }

        // enqueue delivers both callbacks on an OkHttp background thread, so every toast and view
        // call is posted to the UI thread through activity.runOnUiThread.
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
                // The body can be read only once, and it is read here on the background thread.
                final String string;
                try {
                    string = response.body().string();
                } catch (IOException e) {
                    // A read error goes through the same failure path, which shows the send-failed
                    // toast and reloads the captcha.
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
                            // The server's message is shown when present, otherwise a generic
                            // failure toast; both branches fetch a new captcha.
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

    /**
     * GETs a new captcha image. When offline it returns silently with no toast. On "200" the whole
     * BaseBean goes to the view's setpic_yzm; any other code only shows the server message.
     */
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
                final String string;
                try {
                    string = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is only logged, so the view keeps its old captcha
                    // and the cookie field is not updated.
                    e.printStackTrace();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cookie is replaced on every readable response, including non-"200"
                        // ones. If the header is missing, the field becomes null and the next
                        // getCode call sends no cookie.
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


    /**
     * Posts the phone number and SMS code to baseModel.checkSms and reports the result to the view
     * as a boolean. Both non-"200" branches report false without showing the server message.
     * onFail only shows a toast and never calls getCheckCodeResult, so the view gets no result on
     * a request error.
     */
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
                .compose(((UpdatePhoneNum2ActivityCtr.View) mView).bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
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

    /**
     * Sends currPhone and newPhone to baseModel.unbindPhone. It succeeds only when the code is
     * "200", data is present, and execNum is exactly 1; it then saves the new number through
     * SPOperation and closes the screen.
     */
    @Override
    public void updatephoneNum(final String oldphone, final String newphone) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("currPhone", oldphone);
        object.put("newPhone", newphone);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());

        baseModel.unbindPhone(body)
                .compose(((UpdatePhoneNum2ActivityCtr.View) mView).bindToLifecycle()).subscribe(new DefaultObserver<unbindPhoneBean>() {
            @Override
            public void onSuccess(unbindPhoneBean response) {
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    // execNum values other than 1, for example 0, fall to the failure toast, and
                    // the stored phone stays unchanged.
                    if (response.getData().getExecNum() == 1) {
                        ToastUitl.showShort("解绑成功");
                        SPOperation.setUserPhone(mContext, newphone);
                        ((UpdatePhoneNum2Activity) mContext).finish();
                    } else {
                        ToastUitl.showShort("失败");
                    }
                } else {
                    if (CommonUtils.isNotEmpty(response.getMessage())) {
                        ToastUitl.showShort(response.getMessage());
                    } else {
                        ToastUitl.showShort("失败");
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
