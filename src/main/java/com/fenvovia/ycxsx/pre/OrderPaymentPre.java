/*
 * Drives the order-and-payment screen through baseModel: each method returns early when there is
 * no network, builds a fastjson JSON body, posts it, ties the call to mView.bindToLifecycle(), and
 * turns the response code into a view callback or a toast. The three createOrder variants with
 * coupons and createOrder2 all post to the same createOrder2 endpoint and differ only in which
 * keys they add. getPrepayInfo and getPrepayInfo2 both take an orderId and share one endpoint. The
 * first builds and signs a PayReq for the payment SDK. The second forwards the returned order id
 * to the view. userId always comes from SPOperation.getUID.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.PrepayInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.bean.ordersBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class OrderPaymentPre extends OrderPaymentCtr.Presenter {
    public int payStatus = 1;

    @Override
    public void get_Des(int type) {
        // This method returns silently when offline. The others below show a toast first.
        if(!NetWorkUtils.isNetworkConnected(mContext))return;

        JSONObject object = new JSONObject();
        object.put("type", type);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.giftCardPurchaseNotes(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<giftCardPurchaseNotesBean>() {
            @Override
            public void onSuccess(giftCardPurchaseNotesBean response) {
                // The view gets the dialog text only for code "200" with non-empty data. Otherwise
                // nothing happens.
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData()))
                    mView.setDialogDes(response);
            }

            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }
        });
    }
    @Override
    public void getSeriesPayInfo(int seriesId, int seriesType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        // seriesType is sent only for the values 7 to 10. For, say, 3, the body holds just userId
        // and seriesId.
        if (seriesType == 7 || seriesType == 8 || seriesType == 9 || seriesType == 10) {
            object.put("seriesType", seriesType);
        }
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getSeriesPayInfo(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<SeriesPayInfoBean>() {
            @Override
            public void onSuccess(SeriesPayInfoBean response) {
                // Only "200" reaches the view. Other codes and failures are dropped.
                if (response.getCode().toString().equals("200")) {
                    mView.setSeriesPayInfo(response);
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * phone and outTradeNo are not put into the body. payPrice must be non-null, because the
     * comparison below unboxes it.
     */
    @Override
    public void createOrder(String phone, Double payPrice, Double originalPrice, int productId, String outTradeNo, int payType,
                            int productType, int couponRecordId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        // A negative price is sent as 0 (for example -5.0 → 0). Any other price goes through
        // CommonUtils.double_2 first.
        if (payPrice < 0){
            object.put("payPrice", 0);
        }else {
            object.put("payPrice", CommonUtils.double_2(payPrice));
        }
        object.put("payType", payType);
        object.put("productType", productType);
        object.put("originalPrice", originalPrice);
        object.put("productId", productId);
        // orderSource is fixed at 1 in every order-creating method here.
        object.put("orderSource", 1);
        // The coupon key is added only for 0 or above, so -1 means no coupon. A value of 0 is
        // still sent.
        if (couponRecordId > -1){
            object.put("couponRecordId",  couponRecordId);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.createOrder2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<createOrderBean>() {
            @Override
            public void onSuccess(createOrderBean response) {
                // "200" hands the created order to the view, "211" opens the pay-error dialog,
                // "215" opens the coupon dialog, and any other code shows a failure toast.
                if (response.getCode().toString().equals("200")) {
                    mView.setcreateOrder(response);
                } else if (response.getCode().toString().equals("211")) {
                    mView.show_PayErrorDialog();
                } else if (response.getCode().toString().equals("215")) {
                    mView.show_coupondialog();
                } else {
                    ToastUitl.showShort("购买失败");
                }
            }

            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {

            }
        });
    }

    /**
     * This variant has no price clamp and no coupon. It puts the whole beanList under "orders",
     * which fastjson serializes along with the rest of the object in toString. It has no "215"
     * branch, so that code ends in the failure toast.
     */
    @Override
    public void createOrder2(String phone, Double payPrice, Double originalPrice, int productId, String outTradeNo, int payType, int productType, List<ordersBean> beanList) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        // Unlike the other variants, payPrice is sent as given, negative values included.
        object.put("payPrice", payPrice);
        object.put("payType", payType);
        object.put("productType", productType);
        object.put("orders", beanList);
        object.put("originalPrice", originalPrice);
        object.put("productId", productId);
        object.put("orderSource", 1);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.createOrder2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<createOrderBean>() {
            @Override
            public void onSuccess(createOrderBean response) {
                if (response.getCode().toString().equals("200")) {
                    mView.setcreateOrder(response);
                } else if (response.getCode().toString().equals("211")) {
                    mView.show_PayErrorDialog();
                } else {
                    ToastUitl.showShort("购买失败");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });


    }

    /**
     * This variant adds a campPeriodId and, for one fromtype, channel fields. Otherwise it keeps
     * the same price, coupon and response rules as createOrder.
     */
    @Override
    public void createOrder3(String phone, Double payPrice, Double originalPrice, int productId, String outTradeNo, int payType, int productType, int campPeriodId, int fromtype, int relationId, int couponRecordId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        if (payPrice < 0){
            object.put("payPrice", 0);
        }else {
            object.put("payPrice", CommonUtils.double_2(payPrice));
        }
        object.put("originalPrice", originalPrice);
        object.put("payType", payType);
        object.put("productType", productType);
        object.put("productId", productId);
        object.put("orderSource", 1);
        // Only fromtype 100 adds channelSource 101 and puts relationId under "commonId". Any other
        // fromtype omits both keys.
        if (fromtype == 100) {
            object.put("channelSource", 101);
            object.put("commonId", relationId);

        }
        // campPeriodId is always sent, whatever its value.
        object.put("campPeriodId", campPeriodId);
        if(couponRecordId > -1){
            object.put("couponRecordId", couponRecordId);
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.createOrder2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<createOrderBean>() {
            @Override
            public void onSuccess(createOrderBean response) {
                if (response.getCode().toString().equals("200")) {
                    mView.setcreateOrder(response);
                } else if (response.getCode().toString().equals("211")) {
                    mView.show_PayErrorDialog();
                } else if (response.getCode().toString().equals("215")) {
                    mView.show_coupondialog();
                } else {
                    ToastUitl.showShort("购买失败");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }


    /**
     * This variant drops phone and outTradeNo from the signature and adds productModuleId for one
     * product type. Price clamping, coupon handling and code dispatch match createOrder.
     */
    @Override
    public void createOrder4(Double payPrice, Double originalPrice, int productId, int payType, int productType, int productModuleId, int couponRecordId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        if (payPrice < 0){
            object.put("payPrice", 0);
        }else {
            object.put("payPrice", CommonUtils.double_2(payPrice));
        }
        object.put("payType", payType);
        object.put("productType", productType);
        object.put("originalPrice", originalPrice);
        object.put("productId", productId);
        object.put("orderSource", 1);
        // productModuleId is included only when productType is 9. For any other type it is
        // ignored.
        if (productType == 9) {
            object.put("productModuleId", productModuleId);
        }
        if(couponRecordId > -1){
            object.put("couponRecordId", couponRecordId);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.createOrder2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<createOrderBean>() {
            @Override
            public void onSuccess(createOrderBean response) {
                if (response.getCode().toString().equals("200")) {
                    mView.setcreateOrder(response);
                } else if (response.getCode().toString().equals("211")) {
                    mView.show_PayErrorDialog();
                } else if (response.getCode().toString().equals("215")) {
                    mView.show_coupondialog();
                } else {
                    ToastUitl.showShort("购买失败");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * Fetches prepay data for an order and launches the SDK payment from it. Loading is shown for
     * the call's duration.
     */
    @Override
    public void getPrepayInfo(int orderId) {
        // The offline return happens before showLoading, so no loading indicator is left open.
        if(!NetWorkUtils.isNetworkConnected(mContext)){ToastUitl.showShort("网络异常~");return;}
        JSONObject object = new JSONObject();
        object.put("orderId", orderId);
        object.put("body", "支付");

        // Both onFail and onSuccess call stopLoading, so every completed request closes this
        // indicator.
        mView.showLoading("正在加载");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        baseModel.getPrepayInfo3(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<PrepayInfoBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {
                mView.stopLoading();

            }

            @Override
            public void onSuccess(final PrepayInfoBean response) {
                try {
                    // The SDK request is built only for a non-empty response with code "200" and
                    // non-empty data. Anything else falls to the message toast below.
                    if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")
                            && CommonUtils.isNotEmpty(response.getData())){
                        PrepayInfoBean.DataBean data = response.getData();
                        // Both partnerid and the server's sign must be non-empty. The server's
                        // sign is only checked here; the request gets its own sign computed below.
                        if (CommonUtils.isNotEmpty(data.getPartnerid()) && CommonUtils.isNotEmpty(data.getSign())){
                            PayReq req = new PayReq();
                            req.appId                   = data.getAppid();                       //app的appid(与后台请求的一致)
                            req.partnerId               = data.getPartnerid();                   //微信支付分配的商户号
                            // Keeps only the text after the last '=': "prepay_id=wx123" gives
                            // "wx123". With no '=', lastIndexOf returns -1, so the whole string is
                            // kept.
                            req.prepayId                = data.getPrepayid().substring(data.getPrepayid().lastIndexOf("=")+1,data.getPrepayid().length());      //预支付交易会话ID
                            req.packageValue            = "WXPay";                               //固定值
                            req.nonceStr                = data.getNoncestr();             //随机字符串
                            req.timeStamp               = data.getTimestamp();            //时间戳
                            // A TreeMap orders its keys, so createSign receives them ascending:
                            // appid, noncestr, package, partnerid, prepayid, timestamp. The values
                            // are the ones already set on req, including the trimmed prepayId.
                            SortedMap<Object,Object> parameters = new TreeMap<Object, Object>();
                            parameters.put("appid", req.appId);
                            parameters.put("noncestr", req.nonceStr);
                            parameters.put("package", req.packageValue);
                            parameters.put("partnerid", req.partnerId);
                            parameters.put("prepayid", req.prepayId);
                            parameters.put("timestamp", req.timeStamp);
                            req.sign = CommonUtils.createSign(parameters);                           //获取sign签名
                            App.api.sendReq(req);                                                    //调起支付
                        }else {
                            ToastUitl.showShort("获取支付信息失败！");
                        }
                    }else {
                        // Non-"200" responses show the server's message when there is one, or a
                        // generic failure toast.
                        if (CommonUtils.isNotEmpty(response.getMessage())){
                            ToastUitl.showShort(response.getMessage());
                        }else {
                            ToastUitl.showShort("充值失败");
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUitl.showShort("充值失败");
                }



                // This sits after the try/catch, so it runs on every onSuccess path, the exception
                // path included.
                mView.stopLoading();
            }
        });
    }

    /**
     * Uses the same endpoint and body as getPrepayInfo. Instead of calling the SDK, it passes the
     * returned order id to setyiBeiConsume.
     */
    @Override
    public void getPrepayInfo2(int orderId) {//易呗支付
        if(!NetWorkUtils.isNetworkConnected(mContext)){ToastUitl.showShort("网络异常~");return;}
        JSONObject object = new JSONObject();
        object.put("orderId", orderId);
        object.put("body", "支付");

        mView.showLoading("正在加载");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        baseModel.getPrepayInfo3(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<PrepayInfoBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {
                mView.stopLoading();

            }

            @Override
            public void onSuccess(final PrepayInfoBean response) {

                // "200" forwards data.getOrderId(). "302", "600" and "500" each show their own
                // toast. Any other code shows nothing and only stops loading.
                if (response.getCode().equals("200")){
                    mView.setyiBeiConsume(response.getData().getOrderId());//订单ID
                }else if (response.getCode().equals("302")){
                    ToastUitl.showShort("账户余额不足");
                }else if (response.getCode().equals("600")){
                    ToastUitl.showShort("排队处理中");
                }else if (response.getCode().equals("500")){
                    ToastUitl.showShort("系统故障");
                }

                mView.stopLoading();
            }
        });
    }

        /*根据用户Id获取用户信息***/

    @Override
    public void getMyInfoByUserId() {
        //未登录则不获取
        if(SPOperation.getUID(mContext) == -1)return;
        // Callers with no stored user (UID -1) have already returned above. Being offline also
        // returns without a toast.
        if (!NetWorkUtils.isNetworkConnected(mContext)) return;
        // Written fully qualified because the imported JSONObject is fastjson's. This org.json put
        // declares the checked JSONException caught below.
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getMyInfoByUserId(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<MyInfoBean>() {
            @Override
            public void onSuccess(MyInfoBean response) {
                // Catches failures from both caching and the view update, so one bad response
                // cannot crash the callback.
                try {
                    if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                        // The user data is saved to SPOperation as a JSON string before the view
                        // receives it. Failures and non-"200" codes change neither.
                        SPOperation.setMyInfo(mContext, CommonUtils.toJSONString(response.getData()));
                        mView.setMyInfo(response.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

}
