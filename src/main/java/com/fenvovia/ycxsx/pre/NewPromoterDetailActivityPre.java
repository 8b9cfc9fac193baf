/*
 * Fetches promoter home data for the signed-in user and hands it to the view. gethome checks
 * connectivity, builds a JSON body whose promoterId is the stored user id, posts it through
 * baseModel.Promoterhome, and calls mView.setPromoterhome only when the response code is the
 * string 200; a failure or any other code leaves the view as it was.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.PromoterhomeBean;
import com.fenvovia.ycxsx.ctr.NewPromoterDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewPromoterDetailActivityPre extends NewPromoterDetailActivityCtr.Presenter {

    @Override
    public void gethome() {
        // Without a network connection a short toast is shown and no request is sent.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("promoterId", SPOperation.getUID(App.getAppContext()));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        // The stream is composed with the view's bindToLifecycle transformer before subscribing,
        // like the other presenter requests.
        baseModel.Promoterhome(requestBody)
                .compose(mView.<PromoterhomeBean>bindToLifecycle())
                .subscribe(new DefaultObserver<PromoterhomeBean>() {
                    @Override
                    public void onSuccess(PromoterhomeBean response) {
                        if (response.getCode().equals("200")) {
                            mView.setPromoterhome(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });


    }
}
