/*
 * Drives the login screen's network work. The presenter talks to a view, mView, and a model,
 * baseModel. Phone login sends an SMS code through a plain OkHttp call, reusing the cookie
 * captured when the image captcha was fetched, then checks the code through the model. WeChat
 * login goes from an auth code to a token, then to the user's profile, then to a server login by
 * unionId; a "300" or "201" answer sends the user to the binding step, and binding then logs in by
 * phone through getUserInfo. Both login outcomes end in loginSuccess, which saves the user
 * locally, posts a LoginEvent, closes the login screens and fetches the user's details.
 */
package com.fenvovia.ycxsx.pre;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.LoginBindActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.LoginBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.WXLoginBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.LoginActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class LoginActivityPre extends LoginActivityCtr.Presenter {
    /**
     * Session cookie from the last image-captcha response, which getCode replays. It stays null
     * until getpic_yzm gets a response, and OkHttp's headers().get returns null when a response
     * has no set-cookie header.
     */
    private String cookie;

    //获取验证码
    @Override
    public void getCode(String phone, String imageResult, Activity activity) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        // The request goes through a fresh OkHttpClient rather than baseModel, which lets the
        // captcha cookie be attached as a header here. The phone and the typed captcha answer go
        // as a JSON body.
        OkHttpClient okHttpClient = new OkHttpClient();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("imageResult", imageResult);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Request request;
        // The cookie header is added only once a captcha response has supplied one; otherwise the
        // same request goes without it.
        if (CommonUtils.isNotEmpty(cookie)) {
            request = new Request.Builder().addHeader("cookie", cookie).url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://service.example/api/v2/ycxsx-user/Sms/sendSmsNew")).post(requestBody).build();
        } else {
            request = new Request.Builder().url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://service.example/api/v2/ycxsx-user/Sms/sendSmsNew")).post(requestBody).build();
        }
        Call call = okHttpClient.newCall(request);
        // OkHttp runs enqueue callbacks on a background thread, so each callback hops to the
        // activity's UI thread before it touches toasts or the view.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUitl.showShort("验证码发送失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String string;
                try {
                    // The body is read here, off the UI thread. A read failure is routed to
                    // onFailure, so the user sees the same failure toast as for a network error.
                    string = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                        // Code "200" means the SMS went out. Any other code shows the server's
                        // message, or a default when that is empty, and fetches a new image
                        // captcha, which also replaces the stored cookie.
                        if (baseBean.getCode().equals("200")) {
                            ToastUitl.showShort("验证码已发送，请查看短信");
                            mView.sendsms_success();
                        } else {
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

    //校验验证码
    @Override
    public void checkCode(String phone, String code) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Only code "200" reports true to the view. Any other code reports false whether or not a
        // message came back, and a failed call only shows a toast without calling the view.
        baseModel.checkSms(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("服务器开小差");
                    }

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
                });
    }

    //获取微信授权信息
    @Override
    public void getWXToKenInfo(String code) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // An empty auth code ends the call silently, before any loading indicator is shown.
        if (CommonUtils.isEmpty(code)) {
            return;
        }
        mView.showLoading("正在加载");
        baseModel.getWXToKenInfo(code).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                // This call has no bindToLifecycle, so both callbacks guard against a null view.
                if (mView == null) {
                    return;
                }
                mView.stopLoading();
            }

            @Override
            public void onSuccess(ResponseBody response) {
                if (mView == null) {
                    return;
                }
                mView.stopLoading();
                try {
                    // The raw body is parsed with fastjson and handed to the view whole. A read or
                    // parse error is only printed, and by then the loading indicator has already
                    // been stopped.
                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(response.string());
                    mView.getWXToKenInfoResult(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //获取微信用户信息
    @Override
    public void getWxInfo(String access_token, String openid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Both the token and the openid are needed; if either is empty, nothing happens and no
        // loading is shown.
        if (CommonUtils.isEmpty(access_token) || CommonUtils.isEmpty(openid))
            return;
        mView.showLoading("正在加载");
        baseModel.getWxInfo(access_token, openid).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                mView.stopLoading();
            }

            @Override
            public void onSuccess(ResponseBody response) {
                if (mView == null) {
                    return;
                }
                mView.stopLoading();
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(response.string());
                    // A profile without unionid counts as a failed login, because unionid is the
                    // key that insertUser sends as unionId.
                    if (CommonUtils.isEmpty(jsonObject) || CommonUtils.isEmpty(jsonObject.getString("unionid"))) {
                        ToastUitl.showShort("微信登录获取信息失败");
                        return;
                    }

                    // The view receives the profile first. Then the user is registered in the
                    // background through insertUser, and the view is not told about that result.
                    mView.getWxInfoResult(jsonObject);
                    insertUser(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUitl.showShort("微信登录获取信息失败");
                }

            }
        });

    }

    //新增用户接口
    @Override
    public void insertUser(com.alibaba.fastjson.JSONObject jsonObject) {
        // Runs silently: when offline no request is made, and both callbacks are empty, so neither
        // success nor failure reaches the user.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        HashMap<String, Object> parameters = new HashMap<>();
        // Maps the WeChat profile keys onto the server's field names. userSource is sent as the
        // string "7" here, while wechatLogin and bindingPhone send the number 7.
        parameters.put("unionId", jsonObject.getString("unionid"));
        parameters.put("wxNickName", jsonObject.getString("nickname"));
        parameters.put("wxHeadImg", jsonObject.getString("headimgurl"));
        parameters.put("wxOpenId", jsonObject.getString("openid"));
        parameters.put("wxSex", jsonObject.getString("sex"));
        parameters.put("userSource", "7");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject.toJSONString(parameters));

        baseModel.insertUser(requestBody).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(BaseBean response) {
            }
        });
    }


    //获取图片验证码
    @Override
    public void getpic_yzm(Activity activity) {
        // Uses the application context for the network check and returns without a message when
        // offline.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {

            return;
        }
        // A plain GET. The set-cookie header of its response is what getCode later sends back.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://service.example/api/v2/ycxsx-user/Sms/getImageResult"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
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
                final String string = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cookie is saved on the UI thread before the code is checked, so even
                        // an error response replaces it. On "200" the whole bean goes to the view
                        // through setpic_yzm; otherwise only the server message is shown.
                        cookie = response.headers().get("set-cookie");
                        BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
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

    //微信登录
    @Override
    public void wechatLogin(String unionID) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        mView.showLoading("正在加载");
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("unionId", unionID);
        // The zero ids and userSource 7 are fixed values sent with every WeChat login;
        // bindingPhone sends the same set.
        jsonObject.put("parentId", 0);
        jsonObject.put("promoterId", 0);
        jsonObject.put("seriesId", 0);
        jsonObject.put("userSource", 7);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.wechatLogin(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<WXLoginBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(WXLoginBean response) {
                        mView.stopLoading();
                        // A null response is reported to the user as a busy service.
                        if (response != null) {
                            WXLoginBean.DataBean result = response.getData();
                            // There are three outcomes. "200" with a user id logs in. "300" or
                            // "201" hands over to the view's binding step and keeps any uuid
                            // returned. Anything else shows the server message, or a default.
                            if (response.getCode().equals("200") && CommonUtils.isNotEmpty(result) && CommonUtils.isNotEmpty(result.getId())) {
                                // The login is recorded in both the stat service and MaiDianHelper
                                // under the same event key. The user id goes in the sixth field,
                                // and the current time in milliseconds goes in the last.
                                StatService.trackCustomKVEvent(mContext, "LA_0_0003", null);
                                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("LA_0_0003", "0", "微信登录", "2", SPOperation.getMac(mContext), result.getId() + "", "", "", "", "", "", "" + System.currentTimeMillis()));

                                // loginSuccess runs before the uuid is stored, so the uuid is
                                // written after the login event has been posted and the login
                                // screens have been asked to close.
                                loginSuccess(result.getPhone(), result.getId(), result.getUserType());
                                SPOperation.setUuID(mContext, result.getUuid());

                            } else if (response.getCode().equals("300") || response.getCode().equals("201")) {
                                mView.goBindLogin();
                                if (CommonUtils.isNotEmpty(result) && CommonUtils.isNotEmpty(result.getUuid())) {
                                    SPOperation.setUuID(mContext, result.getUuid());
                                }

                            } else {
                                if (CommonUtils.isNotEmpty(response.getMessage())) {
                                    ToastUitl.showShort(response.getMessage());
                                } else {
                                    ToastUitl.showShort("登录失败");
                                }
                            }
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }

    //微信登录后绑定手机号
    @Override
    public void bindingPhone(String unionID, String phone, String nickname, String wxHeadImg, String wxOpenId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        mView.showLoading("正在加载");
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("unionId", unionID);
        jsonObject.put("phone", phone);
        jsonObject.put("wxNickName", nickname);
        jsonObject.put("wxHeadImg", wxHeadImg);
        jsonObject.put("wxOpenId", wxOpenId);
        jsonObject.put("parentId", 0);
        jsonObject.put("promoterId", 0);
        jsonObject.put("seriesId", 0);
        jsonObject.put("userSource", 7);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.bindingPhone(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<WXLoginBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(WXLoginBean response) {
                        // Loading stops here, but getUserInfo shows it again on the "200" path.
                        mView.stopLoading();
                        // On "200" the login finishes by looking the user up by the same phone
                        // through getUserInfo. "201" means the phone is already bound, so the user
                        // must pick another.
                        if (response.getCode().equals("200")) {
                            ToastUitl.showShort("手机号绑定成功");
                            StatService.trackCustomKVEvent(mContext, "LA_0_0004", null);
                            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("LA_0_0004", "0", "绑定手机号", "2", SPOperation.getMac(mContext), "", "", "", "", "", "", "" + System.currentTimeMillis()));

                            getUserInfo(phone);
                        } else if (response.getCode().equals("201")) {
                            ToastUitl.showShort("此手机号已经绑定,请更换！");
                        } else {
                            if (CommonUtils.isNotEmpty(response.getMessage())) {
                                ToastUitl.showShort(response.getMessage());
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        }
                    }
                });
    }

    //获取用户信息
    @Override
    public void getUserInfo(String phone) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // An empty phone ends the call silently, before any loading indicator is shown.
        if (CommonUtils.isEmpty(phone))
            return;
        mView.showLoading("正在加载");
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("phone", phone);
        // userSource is 1 for this lookup, not the 7 used by the WeChat calls.
        jsonObject.put("userSource", 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getUserInfo(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                        ToastUitl.showShort("登录失败");
                    }

                    @Override
                    public void onSuccess(LoginBean response) {
                        mView.stopLoading();
                        if (response != null) {
                            LoginBean.DataBean result = response.getData();
                            // isNew == 1 marks a first-time registration. It posts LoginEvent(200)
                            // and the registration event in addition to the normal login handling
                            // below. An answer without data goes on to the message below.
                            if (CommonUtils.isNotEmpty(result) && result.getIsNew() == 1) {
                                EventBus.getDefault().post(new LoginEvent(200));
                                StatService.trackCustomKVEvent(mContext, "LA_0_0006", null);
                                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("LA_0_0006", "0", "注册", "2", SPOperation.getMac(mContext), result.getId() + "", "", "", "", "", "", "" + System.currentTimeMillis()));
                            }
                            // A login counts as successful when the data carries an id that passes
                            // CommonUtils.isNotEmpty; the response code is not consulted. A new
                            // user can pass both this branch and the one above, so the
                            // registration and the login events are both recorded.
                            if (CommonUtils.isNotEmpty(result) && CommonUtils.isNotEmpty(result.getId())) {
                                StatService.trackCustomKVEvent(mContext, "LA_0_0002", null);
                                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("LA_0_0002", "0", "登录", "2", SPOperation.getMac(mContext), result.getId() + "", "", "", "", "", "", "" + System.currentTimeMillis()));

                                loginSuccess(phone, result.getId(), result.getUserType());
                                SPOperation.setUuID(mContext, result.getUuid());
                            } else {
                                if (CommonUtils.isNotEmpty(response.getMessage())) {
                                    ToastUitl.showShort(response.getMessage());
                                } else {
                                    ToastUitl.showShort("登录失败");
                                }
                            }
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }

    /**
     * Stores the phone, the user id and the user type through SPOperation. The type is stored as
     * text, so 2 becomes "2", and getMyUserInfoDetail may overwrite it later.
     */
    private void loginSuccess(String phone, int id, int userType) {
        ToastUitl.showShort(mContext.getString(R.string.s_login_ok));
        SPOperation.setUserPhone(mContext, phone);
        SPOperation.setUID(mContext, id);
        SPOperation.setUserType(mContext, userType + "");
        // A view opened from "xxDialog_Coupon" gets LoginEvent 100; every other origin gets
        // LoginEvent 1.
        if (mView.getFrom().equals("xxDialog_Coupon")) {
            EventBus.getDefault().post(new LoginEvent(100));
        } else {
            EventBus.getDefault().post(new LoginEvent(1));
        }
        // Each login screen is closed only when the task manager still lists it. The close acts on
        // mContext cast to that screen's type, so the presenter's context must be the activity
        // being closed.
        if (ActivityTaskManager.getInstance().getActivity("LoginBindActivity") != null) {
            ((LoginBindActivity) mContext).finish();
        }
        if (ActivityTaskManager.getInstance().getActivity("LoginActivity") != null) {
            ((LoginActivity) mContext).finish();
        }
        // Details are fetched last, after the basic values above are saved.
        getMyUserInfoDetail(id);
    }

    //获取用户详细信息
    @Override
    public void getMyUserInfoDetail(int id) {
        // An id of -1 is skipped, as is an offline device, and no toast is shown in either case.
        if (!NetWorkUtils.isNetworkConnected(mContext) || id == -1)
            return;
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getMyUserInfoDetail(requestBody).subscribe(new DefaultObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                mView.stopLoading();
                // Only a "200" answer with data is stored. It overwrites the user type saved by
                // loginSuccess and adds the parent id, the promoter id and the whole data object
                // as a JSON string. Failures are ignored, which leaves the basic login values in
                // place.
                if (response != null && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    SPOperation.setUserType(mContext, response.getData().getUserType() + "");
                    SPOperation.setParentid(mContext, response.getData().getParentId() + "");
                    SPOperation.setUserInfo(mContext, CommonUtils.toJSONString(response.getData()));
                    SPOperation.setPromotersid(mContext, response.getData().getPromoterId() + "");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }


}
