/*
 * Fetches the invited users who have not paid, sending type 2 with the user id through
 * getCommonDetails. The view's refresh indicator is stopped on every path: on the early return, on
 * failure, and after a success.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CommonUserBean;
import com.fenvovia.ycxsx.ctr.Invitation_NopayFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Invitation_NopayFragmentPre extends Invitation_NopayFragmentCtr.Presenter {

    @Override
    public void getNoVip() {
        // With a logged-out user (id -1) or no network, this ends the refresh and returns without
        // sending a request.
        if(SPOperation.getUID(mContext) == -1 || !NetWorkUtils.isNetworkConnected(mContext) ){
            mView.finishResh(); return;
        }
        JSONObject jsonObject = new JSONObject();
        // Uses fastjson's JSONObject, whose put calls need no try block.
        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("type",2);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getCommonDetails(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<CommonUserBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {
                mView.finishResh();
            }

            @Override
            public void onSuccess(CommonUserBean response) {
                // A null reply skips setNoVip, and the refresh indicator still ends after it.
                if(response != null){
                    mView.setNoVip(response);
                }
                mView.finishResh();
            }
        });
    }
}
