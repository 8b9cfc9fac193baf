/*
 * Sends a single user-info field update for the logged-in user, maps the displayed choice to a 0/1
 * value, and reports the server's result to the view. A loading indicator is shown before the
 * request and stopped in both callbacks, and each callback first checks that the view is still
 * attached.
 */
package com.fenvovia.ycxsx.pre;

import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.ctr.SexActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SexActivityPre extends SexActivityCtr.Presenter {

    @Override
    public void sendInfo(String type, String flag) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", SPOperation.getUID(mContext));
            // The field name comes from the caller; the value is "0" when flag is exactly "男" and
            // "1" for anything else, e.g. flag "女" sends "1".
            jsonObject.put(type, flag.equals("男") ? "0" : "1");

            LogUtils.i(!flag.equals("男") ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.editMyUserInfo(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) {
                                return;
                            }
                            mView.stopLoading();
                            // The raw body is read as text and parsed as JSON, and only a code of
                            // "200" counts as success; a read or parse error shows a busy toast
                            // without calling sendInfoResult, after loading has already stopped.
                            JSONObject jsonObject2 = new JSONObject(response.string());
                            String code = jsonObject2.optString("code");
                            if (code.equals("200")) {
                                mView.sendInfoResult(true);
                            } else {
                                mView.sendInfoResult(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }


}
