/*
 * Drives the training camp introduction screen, covering camp details, sharing, the poster, order
 * creation and prepayment. Each method first checks connectivity and shows a short toast and stops
 * if offline. Otherwise it builds a JSON body, usually with the stored user id, and posts it
 * through baseModel. The call is bound to the view's lifecycle, and results reach mView only for
 * the success codes each method checks. getShareInfo chains into getPosterInfo and hands it the
 * share response, because the poster link depends on that response. The purchase path,
 * createOrder3 and getPrepayInfo2, calls setcanPlay on most failures so the view can act again.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.PrepayInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.ctr.TrainingCampIntroductionActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampIntroductionActivityPre extends TrainingCampIntroductionActivityCtr.Presenter {
    @Override
    public void getintroduct(int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId",seriesId);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.introduct(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<TrainingCampIntroductionBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(TrainingCampIntroductionBean response) {
                // The introduction reaches the view only when the code is the string "200" and the
                // data is non-empty; a failure or any other code leaves the view as it was.
                if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    mView.setintroductionBean(response);
                }
            }
        });
    }

    /**
     * seriesId is final because the anonymous observer below reads it when the share response
     * arrives.
     */
    @Override
    public void getShareInfo(final int seriesId, int shareType) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("shareType",shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.getShareInfo2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<ShareInfoBean2>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(ShareInfoBean2 response) {
                if(response.getCode().equals("200")){
                    // The poster request starts before the view gets the share info, and only on
                    // code "200", so a failed share call also means no poster.
                    getPosterInfo(seriesId, response);
                    mView.setShareInfo(response);
                }
            }
        });
    }

    @Override
    public void getPosterInfo(int seriesId, ShareInfoBean2 shareInfo) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Both branches below replace this empty value, so the body always carries a built link.
        String url = "";
        // When userType is 2, the pmid parameter repeats the user's own id. For example, user id
        // u1 gives pid=u1 and pmid=u1. Any other user type takes pmid from the share response's
        // promoter id instead.
        if (shareInfo.getData().getUserType() == 2) {
            url = "https://share.example/m/cR?sid="+seriesId+"&pid="+SPOperation.getUID(mContext)+"&pmid="+SPOperation.getUID(mContext);
        }
        else {
            url = "https://share.example/m/cR?sid="+seriesId+"&pid="+SPOperation.getUID(mContext)+"&pmid="+shareInfo.getData().getPromoterId();
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("url",url);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.getPosterInfo(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<PosterInfoBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(PosterInfoBean response) {
                if(response.getCode().equals("200")){
                    mView.setPosterInfo(response);
                }
            }
        });
    }

    @Override
    public void createOrder3(Double payPrice, Double originalPrice, int productId, int payType, int productType ,int campPeriodId,int fromtype,int relationId, int couponRecordId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        // A negative payPrice is sent as 0, so -5.0 becomes 0. Zero and above pass through
        // CommonUtils.double_2 before being sent.
        if (payPrice < 0) {
            jsonObject.put("payPrice",0);
        } else  {
            jsonObject.put("payPrice",CommonUtils.double_2(payPrice));
        }
        // Unlike payPrice, originalPrice is sent as given, without clamping or double_2.
        jsonObject.put("originalPrice",originalPrice);
        jsonObject.put("payType",payType);
        jsonObject.put("productType",productType);
        jsonObject.put("productId",productId);//商品id
        jsonObject.put("orderSource",1);
        // Only fromtype 100 adds channelSource 101 and commonId = relationId; any other fromtype
        // leaves both keys out of the body.
        if (fromtype == 100) {
            jsonObject.put("channelSource",101);
            jsonObject.put("commonId",relationId);
        }
        jsonObject.put("campPeriodId",campPeriodId);
        // A couponRecordId of -1 or lower leaves the key out. A value of 0 or higher is sent, so 0
        // counts as a real coupon record.
        if (couponRecordId > -1) {
            jsonObject.put("couponRecordId",couponRecordId);
        }

        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.createOrder2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<createOrderBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                // A failed request calls setcanPlay so the view can try again.
                mView.setcanPlay();
            }

            @Override
            public void onSuccess(createOrderBean response) {
                // Code "200" hands the order to the view, and "211" opens the pay error dialog
                // without calling setcanPlay. Any other code shows a purchase-failed toast and
                // calls setcanPlay.
                if(response.getCode().toString().equals("200")){
                    mView.setcreateOrder(response);
                }else if (response.getCode().toString().equals("211")) {
                    mView.show_PayErrorDialog();
                }else {
                    ToastUitl.showShort("购买失败");
                    mView.setcanPlay();
                }
            }
        });
    }

    @Override
    public void getPrepayInfo2(int orderId) {
        // This check uses mContext, while the other methods here use the application context.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("body", "支付");
        // Loading is shown before the request; onFail and the end of onSuccess both stop it, so
        // the indicator is cleared whatever the outcome.
        mView.showLoading("正在加载");
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getPrepayInfo3(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<PrepayInfoBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                mView.stopLoading();
                mView.setcanPlay();
            }

            @Override
            public void onSuccess(final PrepayInfoBean response) {
                // Code "200" passes the order id from the response data to setyiBeiConsume. Codes
                // "302", "600" and "500" each show their own toast and call setcanPlay. Any other
                // code only stops loading.
                if(response.getCode().equals("200")){
                    mView.setyiBeiConsume(response.getData().getOrderId());
                }else if(response.getCode().equals("302")){
                    ToastUitl.showShort("账户余额不足");
                    mView.setcanPlay();
                }else if(response.getCode().equals("600")){
                    ToastUitl.showShort("排队处理中");
                    mView.setcanPlay();
                }else if(response.getCode().equals("500")){
                    ToastUitl.showShort("系统故障");
                    mView.setcanPlay();
                }
                mView.stopLoading();
            }
        });
    }

}
