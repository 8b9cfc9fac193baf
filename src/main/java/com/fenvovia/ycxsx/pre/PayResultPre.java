/*
 * Presenter behind a payment-result screen: it refreshes order and series-course status and loads
 * QR codes, gift-card details, share data, coupons, config and notes, handing each result to the
 * inherited mView. Every method checks connectivity, builds a fastjson JSONObject, posts it as
 * UTF-8 JSON through baseModel and ties the call to the view's lifecycle. A result reaches the
 * view only when its code is "200", plus non-empty data for some calls, and every network failure
 * is ignored. getselectMemberCoupon chains into getCSQrcode when no coupon comes back, so one
 * coupon lookup can start a second request.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.CSQrcodBean;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.campWxQrCodeBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;
import com.fenvovia.ycxsx.bean.showGiftCardBean;
import com.fenvovia.ycxsx.ctr.PayResultCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayResultPre extends PayResultCtr.Presenter {
    /**
     * Fetches notes for the given type from the giftCardPurchaseNotes endpoint and passes the
     * whole bean to setDialogDes; offline, it returns with no toast.
     */
    @Override
    public void get_Des(int type) {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // fastjson's put throws no checked exception, so unlike the org.json presenters no
        // try/catch is needed around the body.
        jsonObject.put("type",type);

        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.giftCardPurchaseNotes(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardPurchaseNotesBean>() {

                    @Override
                    public void onSuccess(giftCardPurchaseNotesBean response) {
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setDialogDes(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Same pattern as get_Des against the configInfo endpoint, forwarding to setconfigInfoBean
     * only when code is "200" and data is non-empty.
     */
    @Override
    public void get_configInfo(int type) {

        if (!NetWorkUtils.isNetworkConnected(mContext)){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.configInfo(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<configInfoBean>() {

                    @Override
                    public void onSuccess(configInfoBean response) {

                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setconfigInfoBean(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //刷新订单
    @Override
    public void getOrderStatus(int orderId) {
        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The order id goes under the key id, and unlike most calls here no user id is sent with
        // it. Connectivity is checked against App.getAppContext() rather than the inherited
        // mContext.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", orderId);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getOrderStatus(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<OrderStatusBean>() {

                    @Override
                    public void onSuccess(OrderStatusBean response) {
                        // The code is compared through toString(); only a "200" reply reaches
                        // setOrderStatus, and anything else is dropped silently.
                        if (response.getCode().toString().equals("200")) {
                            mView.setOrderStatus(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //刷新系列课订单
    @Override
    public void getSeriesPayInfo(int seriesId, int seriesType) {

        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);

        // seriesType is sent only for 7, 8, 9 or 10 and left out otherwise: seriesType 8 gives
        // {userId, seriesId, seriesType:8}, while seriesType 3 gives just {userId, seriesId}.
        if(seriesType==7||seriesType==8||seriesType==9||seriesType==10){
            jsonObject.put("seriesType", seriesType);
        }

        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getSeriesPayInfo(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<SeriesPayInfoBean>() {

                    @Override
                    public void onSuccess(SeriesPayInfoBean response) {
                        if (response.getCode().toString().equals("200")) {
                            mView.setSeriesPayInfo(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //刷新系列课支付成功二维码
    @Override
    public void getCSQrcode(int seriesId) {
        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Body is userId plus seriesId. getselectMemberCoupon also calls this method as its
        // fallback, so the connectivity check and its toast run again on that path.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getCSQrcode(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<CSQrcodBean>() {

                    @Override
                    public void onSuccess(CSQrcodBean response) {
                        // Needs code "200" and non-empty data; otherwise nothing reaches the view.
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())) {
                            mView.setCSQrcodeInfo(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //营地公众号二维码
    @Override
    public void getcampWxQrCode(int orderId) {

        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Body is userId plus orderId; the same success rule as getCSQrcode applies before
        // forwarding to setcampWxQrCode.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("orderId", orderId);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.campWxQrCode(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<campWxQrCodeBean>() {

                    @Override
                    public void onSuccess(campWxQrCodeBean response) {
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())) {
                            mView.setcampWxQrCode(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void showGiftCard(int orderId) {

        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Same userId plus orderId body and success rule, forwarding to setShowGiftCard.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("orderId", orderId);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.showGiftCard(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<showGiftCardBean>() {

                    @Override
                    public void onSuccess(showGiftCardBean response) {
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())) {
                            mView.setShowGiftCard(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //获取分享信息
    @Override
    public void getShareInfo(int seriesId) {
        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        // shareType is fixed at 8 for every share request sent from here.
        jsonObject.put("shareType", 8);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getShareInfo2(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {

                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        // Unlike the other calls here, a non-200 reply is reported with a
                        // share-failed toast; a network failure still stays silent.
                        if (response.getCode().equals("200")) {
                            mView.setShareInfo(response);
                        } else {
                            ToastUitl.showShort("分享失败");
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //获取优惠券信息
    @Override
    public void getselectMemberCoupon(int productModuleId,int seriesId,int reqType,int productId,int productType,int couponType,int orderId) {
        //判断网络是否可用
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // productModuleId and seriesId are not put in the body; they serve only the fallback in
        // onSuccess. The request carries the other five values plus the user id, and offline it
        // returns with no toast.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("reqType", reqType);
        jsonObject.put("productId", productId);
        jsonObject.put("productType", productType);
        jsonObject.put("couponType",couponType);
        jsonObject.put("orderId", orderId);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));

        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.selectMemberCoupon(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectMemberCouponBean>() {

                    @Override
                    public void onSuccess(selectMemberCouponBean response) {
                        // The null checks run in order, so a null response or a null code takes
                        // the fallback branch instead of throwing.
                        if (response!=null && response.getCode() != null&&response.getCode().equals("200") )
                        {
                            mView.setselectMemberCoupon(response);
                        }else {
                            // no coupon: fall back to the series QR code unless a product module is set
                            if(productModuleId<=0){
                                // Example: productModuleId 0, seriesId 12 and a non-200 reply
                                // start getCSQrcode(12), while productModuleId 5 leaves the screen
                                // unchanged. A network failure goes to onFail instead and never
                                // reaches this fallback.
                                getCSQrcode(seriesId);
                            }
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

}
