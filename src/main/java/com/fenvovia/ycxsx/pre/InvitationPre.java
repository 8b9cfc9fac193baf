/*
 * Requests the user's invited-friends list, sending a base QR code URL and the user id as JSON. A
 * reply with code "200" and non-empty data is passed to the view. When offline, no request is
 * made, and failures are ignored.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.inviteFriendsListBean;
import com.fenvovia.ycxsx.ctr.InvitationCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvitationPre extends InvitationCtr.Presenter {

    @Override
    public void inviteFriendsList(String url) {
        // Returns without notifying the view, so the view's current state stays as it is.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {return;}
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("baseQrCodeUrl",url);
        jsonObject.put("userId",SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.inviteFriendsList(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<inviteFriendsListBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(inviteFriendsListBean response) {
                // Both checks must pass before the view is updated. Any other reply is dropped.
                if(response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                    mView.setInviteFriendsList(response);
                }

            }
        });
    }
}
