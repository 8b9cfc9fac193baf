/*
 * Loads the signed-in user's invite counts, split into VIP and common, and passes both to the
 * view. getUserNum returns silently when getUID gives -1 or the network is down. Otherwise it
 * shows loading, posts userId through baseModel.getInviteNum and ends loading on any reply.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.InviteNumBean;
import com.fenvovia.ycxsx.ctr.PromoterDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  推广员详情
 *
 */

public class PromoterDetailActivityPre extends PromoterDetailActivityCtr.Presenter {


    @Override
    public void getUserNum() {
        // Both early returns happen before showLoading, so no loading state is left hanging and no
        // toast is shown.
        if (SPOperation.getUID(mContext) == -1){
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            return;
        }
        mView.showLoading("");
        JSONObject params = new JSONObject();
        params.put("userId", SPOperation.getUID(mContext));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params.toString());
        baseModel.getInviteNum(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<InviteNumBean>() {
            @Override
            public void onSuccess(InviteNumBean response) {
                // A null reply or null data skips the update, but stopLoading still runs
                // afterwards.
                if (response!=null&&response.getData()!=null){
                    mView.setUserNum(response.getData().getVipNum(),response.getData().getCommonNum());
                }
                mView.stopLoading();
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // A failure ends loading without a toast.
                mView.stopLoading();
            }
        });
    }
}
