/*
 * Requests the promoter's bonus figures from baseModel.obtainBonus, keyed by the stored user id
 * sent as promoterId. It passes the whole reply to the view when the code is the string "200".
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.obtainBonusBean;
import com.fenvovia.ycxsx.ctr.PromoterOrderActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PromoterOrderActivityPre extends PromoterOrderActivityCtr.Presenter {
    @Override
    public void getobtainBonus() {
        // Uses the application context rather than mContext, both for the network check and for
        // getUID.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("promoterId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.obtainBonus(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<obtainBonusBean>() {
            @Override
            public void onSuccess(obtainBonusBean response) {
                // A reply with any other code, and any failure below, leaves the view unchanged
                // with no toast.
                if (response.getCode().equals("200")){
                    mView.setobtainBonus(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
