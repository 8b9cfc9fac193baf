/*
 * Presenter behind a payment screen: each method checks connectivity, builds a small JSON body
 * with the org.json library, posts it as UTF-8 JSON through the inherited baseModel and hands the
 * outcome to the inherited mView. Each request is tied to the view's lifecycle through
 * compose(mView.bindToLifecycle()), and most callbacks re-check mView for null before touching it.
 * The user id is read from SPOperation on each call rather than stored, so no state is kept
 * between calls. The two consume methods show a loading state first and clear it in both
 * callbacks, while user-facing errors go out as short toasts rather than through the view.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.CloumnInfoBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean;
import com.fenvovia.ycxsx.ctr.PayActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivityPre extends PayActivityCtr.Presenter {

    /**
     * Fetches the current user's profile; offline, it reports through showErrorTip and sends
     * nothing. It never calls showLoading itself, so the stopLoading on failure only clears a
     * loading state the caller may have started.
     */
    @Override
    public void getMyInfoByUserId() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showErrorTip("");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is camel-case userId here but lowercase userid in the consume and
            // add_maidian bodies; the spelling belongs to each request, and changing it changes
            // what the server receives.
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getMyInfoByUserId(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<MyInfoBean>() {

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null)
                            return;
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(MyInfoBean response) {
                        try {
                            // Success needs both code "200" and non-empty data; anything else
                            // falls to a toast of the server message, or the generic busy text
                            // when the message is empty. A null code throws on equals and is
                            // caught below, which also ends in the generic toast.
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
                });
    }

    /**
     * Posts a consume request for one order: price becomes amountMoney, oid and otype identify the
     * order, payregularid is passed through, and consumesource is fixed at 2.
     */
    @Override
    public void integralConsume(double price, int oid, int payregularid, String otype) {

        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            // org.json rejects a NaN or infinite double with JSONException, and the catch then
            // leaves amountMoney and every later field out of the body; for example, price NaN
            // yields a body holding only userid, and the request is still sent.
            jsonObject.put("amountMoney", price);
            jsonObject.put("oid", oid);
            jsonObject.put("otype", otype);
            jsonObject.put("consumesource", 2);
            jsonObject.put("payregularid", payregularid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Connectivity is checked before mView, so the network toast can show with no view
        // attached; without a view, nothing is sent.
        if (mView == null)
            return;
        // This loading state is cleared in both callbacks below.
        mView.showLoading("正在加载");
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.integralConsume(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null)
                            return;
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null)
                                return;
                            // stopLoading runs before parsing, so the indicator clears even when
                            // the body cannot be parsed and the catch shows the generic toast.
                            mView.stopLoading();
                            // ResponseBody.string() consumes the body, so it is read exactly once,
                            // here.
                            JSONObject object = new JSONObject(response.string());
                            // optString gives an empty string for a missing code, which takes the
                            // error branch, and turns a numeric 200 into "200"; {"code":"200"}
                            // reports success, while {"code":"500","message":"x"} toasts x.
                            if (object.optString("code").equals("200")) {
                                // getConsumeResult is only ever given true; a failed consume
                                // reaches the user by toast alone, and the view gets no callback.
                                mView.getConsumeResult(true);
                            } else {

                                if (CommonUtils.isNotEmpty(object.optString("message")))
                                    ToastUitl.showShort(object.optString("message"));
                                else
                                    ToastUitl.showShort("服务繁忙~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }

                    }
                });
    }


    /**
     * Mirrors integralConsume step for step, with the same body, the fixed consumesource 2 and the
     * same success rule on code "200", but posts to baseModel.yiBeiConsume.
     */
    @Override
    public void yiBeiConsume(double price, int oid, int payregularid, String otype) {
        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("amountMoney", price);
            jsonObject.put("oid", oid);
            jsonObject.put("otype", otype);
            jsonObject.put("consumesource", 2);
            jsonObject.put("payregularid", payregularid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mView == null)
            return;
        mView.showLoading("正在加载");
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.yiBeiConsume(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null)
                            return;
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null)
                                return;
                            mView.stopLoading();
                            // Same single read of the body as in integralConsume; a non-JSON body
                            // lands in the catch after loading has already stopped.
                            JSONObject object = new JSONObject(response.string());
                            if (object.optString("code").equals("200")) {
                                mView.getConsumeResult(true);
                            } else {

                                if (CommonUtils.isNotEmpty(object.optString("message")))
                                    ToastUitl.showShort(object.optString("message"));
                                else
                                    ToastUitl.showShort("服务繁忙~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }

                    }
                });
    }


    /**
     * Loads column details for columnId; offline, it reports through showErrorTip. The response
     * bean goes to setCloumnInfo with no code check, so the view receives non-200 payloads too,
     * and a failure only clears loading.
     */
    @Override
    public void getCloumnInfo(String columnId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showErrorTip("");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("columnId", columnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mView == null)
            return;
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getCloumnInfo(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<CloumnInfoBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null)
                            return;
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(CloumnInfoBean response) {
                        mView.setCloumnInfo(response);
                    }
                });
    }

    /**
     * Fetches share text and image for a flag; offline, it returns with no toast or tip. Only a
     * non-null response with code "200" reaches the view, as three values taken from its data:
     * column name, synopsis and synopsis image. A failed call stays silent.
     */
    @Override
    public void getShareInfo(String flag) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mView == null)
            return;
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getShareInfo(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null)
                            return;
                    }

                    @Override
                    public void onSuccess(ShareInfoBean response) {
                        if (response != null && response.getCode().equals("200")) {
                            mView.setShareInfo(response.getData().getColumnName(), response.getData().getSynopsis(), response.getData().getSynopsisImage());

                        }

                    }
                });
    }

    /**
     * Fire-and-forget report carrying the user id and a fixed type 7; both callbacks are empty, so
     * apart from the offline toast its outcome never reaches the user or the view.
     */
    @Override
    public void add_maidian() {
        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("type", 7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.add_maidian(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(BaseBean response) {

                    }
                });
    }
}
