/*
 * Requests the account of the stored user and passes its integral value to the view. Nothing is
 * sent when the stored user id is -1 or there is no network. Only a non-null response with code
 * "200" and non-null data updates the view; failures are ignored.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.SmallChangeBean;
import com.fenvovia.ycxsx.ctr.IntegralActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntegralActivityPre extends IntegralActivityCtr.Presenter {

    @Override
    public void getMyMoney() {
        if (SPOperation.getUID(mContext) == -1 || !NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getUserAccount(body)
                .compose(mView.<SmallChangeBean>bindToLifecycle())
                .subscribe(new DefaultObserver<SmallChangeBean>() {
                    @Override
                    public void onSuccess(final SmallChangeBean response) {
                        if (response != null) {
                            // The code is compared as the string "200".
                            if (response.getCode().equals("200")
                                    && response.getData() != null) {
                                mView.setMoney(response.getData().getIntegral());
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }
}
