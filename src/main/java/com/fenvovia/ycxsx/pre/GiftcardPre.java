/*
 * Makes two gift card requests for a view, using fastjson's JSONObject, whose put needs no
 * try/catch. get_Des posts a type and hands the whole purchase-notes response to setDialogDes.
 * getgiftCardExpiredList posts paging values and the user id and calls showPoint when the returned
 * page holds at least one entry. Both return silently when there is no network, and failures do
 * nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.GiftcardCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GiftcardPre extends GiftcardCtr.Presenter {
    @Override
    public void get_Des(int type) {
        //先判断网络连接状态
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        //建立请求参数集合
        JSONObject object = new JSONObject();
        object.put("type", type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.giftCardPurchaseNotes(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardPurchaseNotesBean>() {
                    @Override
                    public void onSuccess(giftCardPurchaseNotesBean response) {
                        // The whole response, not just its data, is passed on once the code is
                        // "200" and data is present.
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setDialogDes(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason Reason) {

                    }
                });
    }

    @Override
    public void getgiftCardExpiredList(int pageNum, int pageSize) {
        //先判断网络连接状态
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        //建立请求参数集合
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        // The user id is read through App.getAppContext rather than mContext.
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The request goes to giftCardBestowingList, and only whether it returns entries is used.
        baseModel.giftCardBestowingList(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardBestowingListBean>() {
                    @Override
                    public void onSuccess(giftCardBestowingListBean responseBean) {
                        // All four checks must pass, in this order, before the size is read; for
                        // example a "200" reply with an empty result list shows no dot. The
                        // entries themselves are never passed to the view.
                        if (responseBean.getCode().equals("200") && CommonUtils.isNotEmpty(responseBean.getData()) && CommonUtils.isNotEmpty(responseBean.getData().getResult()) && responseBean.getData().getResult().size() > 0) {
                            mView.showPoint();
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason Reason) {

                    }
                });
    }
}
