/*
 * Backs a series detail screen. It loads a series' detail and the current user's info, and posts
 * either of two consume requests. Request bodies are built with org.json and posted through the
 * inherited baseModel using the view's bindToLifecycle transformer, and results go to the
 * inherited mView. When the response code is not "200", the server's message is shown as a toast,
 * with a fixed text when there is none. Both consume methods follow one pattern: show loading
 * before posting, stop it on success or failure, parse the raw ResponseBody themselves, and report
 * success through getConsumeResult(true).
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesCourseBean;
import com.fenvovia.ycxsx.ctr.SeriesDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailActivityPre extends SeriesDetailActivityCtr.Presenter {
    /**
     * Requests the series with the given serialsId. The connectivity check uses the inherited
     * mContext; with no connection it shows a toast and sends nothing.
     */
    @Override
    public void getSeriesDetail(int serialsId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // org.json's put declares the checked JSONException, which is why the try is needed. An
        // int value with a non-null key does not fail, so the body always carries serialsId.
        try {
            jsonObject.put("serialsId", serialsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getSeriesDetail(requestBody)
                .compose(mView.<SeriesCourseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<SeriesCourseBean>() {
                    @Override
                    public void onSuccess(final SeriesCourseBean response) {
                        // Success needs a non-empty response, code "200" and non-empty data.
                        // Anything else goes to the toast branch, which prefers the server's own
                        // message.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            // If mView is null by the time the response arrives, the data is
                            // dropped without a toast.
                            if (mView == null) {
                                return;
                            }
                            mView.getSeriesDetailResult(response.getData());
                        } else {
                            if (CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())) {
                                ToastUitl.showShort(response.getMessage());
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }

                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Fetches the current user's info using the stored user id; the result goes to getMyInfoResult
     * only on code "200" with non-empty data.
     */
    @Override
    public void getMyInfoByUserId() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getMyInfoByUserId(requestBody)
                .compose(mView.<MyInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<MyInfoBean>() {
                    @Override
                    public void onSuccess(MyInfoBean response) {
                        // The catch covers failures while reading the response, such as a null
                        // code making equals throw. In that case the generic busy toast is shown
                        // instead.
                        try {
                            if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                                mView.getMyInfoResult(response.getData());
                            } else {
                                if (CommonUtils.isNotEmpty(response.getMessage())) {
                                    ToastUitl.showShort(response.getMessage());
                                } else {
                                    ToastUitl.showShort("服务繁忙~");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                        // This method never shows loading itself, so on failure it only ends
                        // whatever loading state the view already has.
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }
                });
    }

    /**
     * Posts a consume request for amountMoney price on oid, with fixed otype 2 and consumesource
     * 2, plus payregularid.
     */
    @Override
    public void integralConsume(double price, int oid, int payregularid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // If price is NaN or infinite, org.json rejects it with JSONException. The catch only
        // logs, so every key after amountMoney is missing, yet the request is still sent.
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("amountMoney", price);
            jsonObject.put("oid", oid);
            jsonObject.put("otype", 2);
            jsonObject.put("consumesource", 2);
            jsonObject.put("payregularid", payregularid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built before this check, but with a null view the method returns before
        // showing loading or posting anything.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.integralConsume(requestBody)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) { return; }
                            // stopLoading runs before parsing, so the loading state ends even if
                            // reading or parsing the body throws.
                            mView.stopLoading();
                            // response.string() reads the whole body. optString returns an empty
                            // string for a missing key and turns a numeric code into text, so
                            // {"code":200} counts as success. For {"code":"500","message":"x"},
                            // the toast shows x.
                            JSONObject jsonObject1 = new JSONObject(response.string());
                            if (jsonObject1.optString("code").equals("200")) {
                                mView.getConsumeResult(true);
                            } else {
                                if (CommonUtils.isNotEmpty(jsonObject1.optString("message"))) {
                                    ToastUitl.showShort(jsonObject1.optString("message"));
                                } else {
                                    ToastUitl.showShort("服务繁忙~");
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here, including a body that is not valid JSON, ends in
                            // the generic busy toast.
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // On failure no toast is shown; the loading state started before the
                        // request is ended so it does not stay up.
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }
                });
    }

    /**
     * Same flow as integralConsume but against the yiBeiConsume call. The body carries userid,
     * amountMoney, oid, otype 2 and consumesource 2.
     */
    @Override
    public void yiBeiConsume(double price, int oid, int payregularid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("amountMoney", price);
            jsonObject.put("oid", oid);
            jsonObject.put("otype", 2);
            jsonObject.put("consumesource", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mView == null) {
            return;
        }
        // Loading is shown only once the view is known to exist; both onSuccess and onFail below
        // stop it.
        mView.showLoading("正在加载");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.yiBeiConsume(requestBody)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) { return; }
                            mView.stopLoading();
                            JSONObject jsonObject1 = new JSONObject(response.string());
                            if (jsonObject1.optString("code").equals("200")) {
                                // The view receives the same getConsumeResult(true) callback as
                                // for integralConsume, so this call alone does not tell it which
                                // consume path succeeded.
                                mView.getConsumeResult(true);
                            } else {
                                if (CommonUtils.isNotEmpty(jsonObject1.optString("message"))) {
                                    ToastUitl.showShort(jsonObject1.optString("message"));
                                } else {
                                    ToastUitl.showShort("服务繁忙~");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        // Failure only ends the loading state; the view gets no consume result and
                        // no message.
                        mView.stopLoading();
                    }
                });
    }
}
