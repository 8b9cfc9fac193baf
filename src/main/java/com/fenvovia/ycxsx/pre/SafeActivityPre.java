/*
 * Asks the server whether the user's phone binding or Wx binding can be removed, through two
 * methods with the same shape. Each checks the network, posts the stored userId to its own
 * baseModel call, and passes the reply unchanged to its own view setter. A failed request gives a
 * server-hiccup toast.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.checkUnbindWxBean;
import com.fenvovia.ycxsx.ctr.SafeActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SafeActivityPre extends SafeActivityCtr.Presenter {
    @Override
    public void checkUnbindPhone() {
        // With no network, it toasts and returns before any request is made, so
        // setcheckUnbindPhone is not called.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.checkUnbindPhone(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<checkUnbindWxBean>() {
            @Override
            public void onSuccess(checkUnbindWxBean response) {
                // The reply is passed whatever its code; this presenter checks neither the code
                // nor null.
                mView.setcheckUnbindPhone(response);
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("服务器开小差");
            }
        });
    }

    @Override
    public void checkUnbindWx() {
        // Same network guard as the phone check; no request and no view call when offline.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.checkUnbindWx(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<checkUnbindWxBean>() {
            @Override
            public void onSuccess(checkUnbindWxBean response) {
                // The reply goes to the view unchecked, as in the phone variant.
                mView.setcheckUnbindWx(response);
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // Only failures produce a toast here; error codes inside a successful reply do
                // not.
                ToastUitl.showShort("服务器开小差");
            }
        });
    }
}
