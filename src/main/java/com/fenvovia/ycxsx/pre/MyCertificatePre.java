/*
 * Requests the current user's certificates and tells the view either to show them or to show its
 * empty state. getData posts only userId. A "200" reply with non-empty data goes to
 * setmyCertificateBean, while any other code or empty data calls setEmpty.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myCertificateBean;
import com.fenvovia.ycxsx.ctr.MyCertificateCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的证书
 */
public class MyCertificatePre extends MyCertificateCtr.Presenter {
    @Override
    public void getData() {
        // When offline a toast is shown and neither view setter is called, so the view keeps what
        // it had.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();

        params.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                params.toString());

        baseModel.myCertificate(body).compose(mView.<myCertificateBean>bindToLifecycle())
                .subscribe(new DefaultObserver<myCertificateBean>() {
                    @Override
                    public void onSuccess(myCertificateBean response) {

                        // Empty data and a non-"200" code end in the same setEmpty call, so the
                        // view cannot tell them apart.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setmyCertificateBean(response);
                            } else {
                                mView.setEmpty();
                            }
                        } else {
                            mView.setEmpty();
                        }
                    }

                    // Transport failures call neither setter, so the view stays in its previous
                    // state.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
}
