/*
 * Fetches the signed-in user's account data and passes only its promotion amount to the view.
 * getPromoterMoney checks the network, posts a JSON body with userId to baseModel.getUserAccount
 * bound to the view's lifecycle, and on reply either shows the amount or toasts a message.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.SmallChangeBean;
import com.fenvovia.ycxsx.ctr.PromoterActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoterActivityPre extends PromoterActivityCtr.Presenter {

    @Override
    public void getPromoterMoney() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // When getUID returns -1, userId is sent as an empty string instead of the number.
            if (SPOperation.getUID(mContext) == -1) {
                jsonObject.put("userId", "");
            } else {
                jsonObject.put("userId", SPOperation.getUID(mContext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getUserAccount(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<SmallChangeBean>() {
            @Override
            public void onSuccess(SmallChangeBean response) {
                try {
                    // Loading is stopped before the code check, so it also ends on error replies;
                    // this method never shows loading itself.
                    mView.stopLoading();
                    // Two conditions must both hold: the code is the string "200" and the data is
                    // not empty. Otherwise the server message is toasted, or a generic
                    // service-busy toast if that message is empty.
                    if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                        mView.setPromoterMoney(response.getData().getPromotion());
                    } else {
                        if (CommonUtils.isNotEmpty(response.getMessage())) {
                            ToastUitl.showShort(response.getMessage());
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null code, ends here with
                    // the same service-busy toast.
                    e.printStackTrace();
                    ToastUitl.showShort("服务繁忙~");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // A failure only ends loading and shows no toast.
                mView.stopLoading();
            }
        });

    }
}
