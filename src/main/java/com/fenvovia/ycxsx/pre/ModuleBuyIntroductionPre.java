/*
 * Fetches data for a purchasable product's introduction screen: the outline and introduction,
 * share content for a series, and the member coupons that apply. Each method builds a fastjson
 * body that includes a userId from SPOperation, posts it through baseModel, and passes the reply
 * to the view only when the code is "200"; failures are ignored. getProductIntroduce reads the
 * user id through mContext and sends even when offline, while the other two read through the app
 * context and return silently when there is no network. The three calls share no state and can be
 * made in any order.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.productIntroduceBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;
import com.fenvovia.ycxsx.ctr.ModuleBuyIntroductionCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModuleBuyIntroductionPre extends ModuleBuyIntroductionCtr.Presenter {

    //大纲简介
    @Override
    public void getProductIntroduce(int productId,int type) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();

        // productId and type are sent exactly as the caller gives them.
        json.put("productId",productId);
        json.put("type", type);

        // When getUID returns -1, an empty string is sent instead, so the body reads e.g.
        // {"productId":5,"type":1,"userId":""}. Any other value is sent as the number.
        if (SPOperation.getUID(mContext)==-1){
            json.put("userId","");
        }else {
            json.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());

        baseModel.productIntroduce(requestBody).compose(mView.<productIntroduceBean>bindToLifecycle())
                .subscribe(new DefaultObserver<productIntroduceBean>() {
                    @Override
                    public void onSuccess(final productIntroduceBean response) {

                        // The bean must be non-empty by CommonUtils, carry code "200" and have
                        // non-empty data before the whole bean goes to the view. Otherwise the
                        // view is left unchanged.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {

                                    mView.setProductIntroduceBean(response);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 获取分享内容
     */
    @Override
    public void getShareInfo(int seriesId,int shareType) {
        // No toast is shown when offline; the call just returns and the view keeps its previous
        // share info.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        // Here the raw getUID value is sent, -1 included, unlike in getProductIntroduce.
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));

        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response != null) {
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Only the data part reaches the view, not the whole bean.
                                    mView.setShareInfo(response.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 获取优惠券
     */
    @Override
    public void getselectMemberCoupon(int reqType,int productId,int productType,int couponType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // All four selectors are sent as given, and the reply alone decides which coupons come
        // back.
        jsonObject.put("reqType", reqType);
        jsonObject.put("productId", productId);
        jsonObject.put("productType", productType);
        jsonObject.put("couponType", couponType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));

        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.selectMemberCoupon(body)
                .compose(mView.<selectMemberCouponBean>bindToLifecycle())
                .subscribe(new DefaultObserver<selectMemberCouponBean>() {
                    @Override
                    public void onSuccess(selectMemberCouponBean response) {
                        if (response != null) {
                            // The code is checked for null before the comparison, but data is not
                            // checked, so the whole bean reaches the view even when its data is
                            // empty.
                            if (response.getCode()!=null&&response.getCode().equals("200")) {

                                    mView.setselectMemberCoupon(response);
                                }
                            }
                        }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
}
