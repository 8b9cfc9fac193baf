/*
 * Presenter for a withdrawal screen: it checks connectivity, builds JSON bodies keyed by the
 * stored user id, and hands the server's replies to the view. getmyCashBalance and applyWithdrawal
 * post to the base model and report the balance or the apply result. The WeChat pair first
 * exchanges an authorization code for token data, then fetches profile data. A profile with a
 * unionid goes both to the view and to insertUser, which posts it to bind the account. Every
 * request except the one in insertUser is bound to the view lifecycle.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.applyBean;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;
import com.fenvovia.ycxsx.ctr.NewWithdrawalCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class NewWithdrawalPre extends NewWithdrawalCtr.Presenter{
    @Override
    public void getmyCashBalance() {

        // Offline, a toast is shown and no request is made; each overridden method here opens with
        // this same guard.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("userId", SPOperation.getUID(App.getAppContext()));
        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        baseModel.myCashBalance(body).compose(mView
                .<myCashBalanceBean>bindToLifecycle()).subscribe(new DefaultObserver<myCashBalanceBean>() {
            @Override
            public void onSuccess(myCashBalanceBean response) {
                // The balance reaches the view only when the code is the string "200" and the data
                // is non-empty. Any other reply gets the same failure toast as a transport error.
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    mView.setmyCashBalance(response);

                } else {
                    ToastUitl.showShort("失败");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");

            }
        });
    }

    @Override
    public void applyWithdrawal(String price) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("userId", SPOperation.getUID(App.getAppContext()));
        // The price is sent multiplied by 100 and rounded to whole fen, as a double, so "12.5"
        // becomes 1250.0 and "19.99" 1999.0. A price that is not a number throws here, before any
        // request is sent.
        jsonParam.put("amount", (double) Math.round(Double.valueOf(price)*100));
        jsonParam.put("deviceType", 1);
        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        baseModel.apply(body).compose(mView
                .<applyBean>bindToLifecycle()).subscribe(new DefaultObserver<applyBean>() {
            @Override
            public void onSuccess(applyBean response) {
                    // The apply result goes to the view whatever its code, so the view decides how
                    // to treat a rejected withdrawal.
                    mView.setapplyWithdrawal(response);

            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");

            }
        });
    }

    @Override
    public void getWXToKenInfo(String code) {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // An empty code returns silently after the network check but before the loading indicator
        // is shown, so no stopLoading is needed on this path.
        if (CommonUtils.isEmpty(code)){
            return;
        }


        mView.showLoading("正在加载");

        baseModel.getWXToKenInfo(code).compose(mView
                .<ResponseBody>bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // The view is checked for null because the reply arrives asynchronously.
                // stopLoading runs before parsing, so a parse failure below still clears the
                // indicator.
                if (mView==null)return;
                mView.stopLoading();
                try {
                    // The raw body is read as a string and parsed with fastjson, and the whole
                    // object goes to the view unchecked. Any read or parse exception is only
                    // printed.
                    JSONObject jsonObject = JSONObject.parseObject(response.string());
                    mView.getWXToKenInfoResult(jsonObject);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView==null)return;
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
        // Both token and openid must be non-empty; otherwise nothing is requested and no toast
        // appears.
        if (CommonUtils.isEmpty(access_token) || CommonUtils.isEmpty(openid)){
            return;
        }
        baseModel.getWxInfo(access_token,openid).compose(mView.<ResponseBody>bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                if (mView==null)return;
                // stopLoading is called here although this method never calls showLoading itself.
                mView.stopLoading();
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.string());
                    // A reply without a unionid ends here silently, so neither the view nor
                    // insertUser sees it.
                    if (CommonUtils.isEmpty(jsonObject)||CommonUtils.isEmpty(jsonObject.getString("unionid"))){
                        return;
                    }

                    // The view gets the profile first, then insertUser posts it. An exception from
                    // either lands in the catch and shows a busy toast.
                    mView.getWxInfoResult(jsonObject);
                    insertUser(jsonObject);

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUitl.showShort("服务繁忙~");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                mView.stopLoading();
            }
        });
    }

    public void insertUser(JSONObject wx){

        // Offline, the bind is dropped without any toast.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        // WeChat field names are mapped to the server's names. userId becomes a string by
        // concatenation, and userSource is always the fixed string "7".
        Map<String, String> stringMap = new HashMap<>();

        stringMap.put("unionId", wx.getString("unionid"));
        stringMap.put("wxNickName", wx.getString("nickname"));
        stringMap.put("wxHeadImg", wx.getString("headimgurl"));
        stringMap.put("wxOpenId", wx.getString("openid"));
        stringMap.put("wxSex", wx.getString("sex"));
        stringMap.put("userId", SPOperation.getUID(mContext)+"");
        stringMap.put("userSource", "7");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject.toJSONString(stringMap));

        // This request is subscribed without bindToLifecycle, so it is not tied to the view, and
        // its failures are ignored.
        baseModel.insertUser(body).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only a "200" code reads the data, where each of "0" to "3" picks its own toast
                // and "1" is the single success message. Every other data value, and every other
                // code, gives the bind-failed toast.
                if (response.getCode().equals("200")){
                    if (response.getData().equals("0")){
                        ToastUitl.showShort("绑定失败");
                    }else if (response.getData().equals("1")){
                        ToastUitl.showShort("绑定成功");
                    }else if (response.getData().equals("2")){
                        ToastUitl.showShort("该账户已经绑定别的微信号");

                    }else if (response.getData().equals("3")){
                        ToastUitl.showShort("当前授权微信已经绑定别的手机号");

                    }else {
                        ToastUitl.showShort("绑定失败");

                    }
                }else {
                    ToastUitl.showShort("绑定失败");
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });


    }




}
