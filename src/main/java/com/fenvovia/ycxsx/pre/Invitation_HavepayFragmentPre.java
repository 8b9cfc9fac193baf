/*
 * Fetches the invited users who have paid, sending type 1 with the user id through getVipDetails.
 * The view's refresh indicator is stopped on every path. That covers the early return, a failure,
 * and a success.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.VipUserBean;
import com.fenvovia.ycxsx.ctr.Invitation_HavepayFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Invitation_HavepayFragmentPre extends Invitation_HavepayFragmentCtr.Presenter {

    @Override
    public void getVip() {
        // A logged-out user (id -1) or no network ends the refresh at once, without a request.
        if(SPOperation.getUID(mContext) == -1 || !NetWorkUtils.isNetworkConnected(mContext) ){
            mView.finishResh(); return;
        }
        JSONObject jsonObject = new JSONObject();
        // The org.json put calls declare JSONException, so they sit in a try block. If one throws,
        // the body is sent with whatever fields were set before it.
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getVipDetails(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<VipUserBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {
                mView.finishResh();
            }

            @Override
            public void onSuccess(VipUserBean response) {
               // A null reply skips setVip, but the refresh still ends below it.
               if(response != null){
                   mView.setVip(response);
               }
               mView.finishResh();
            }
        });

    }
}
