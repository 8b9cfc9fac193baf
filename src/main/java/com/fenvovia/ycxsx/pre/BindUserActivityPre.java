/*
 * Fetches the number of VIP users promoted by the current user and passes it to the view. When
 * offline, selectUserNum shows a toast and sends nothing; otherwise it posts the stored UID as
 * promoterId. Only a response with code "200" reaches setselectUserNum, and a failure leaves the
 * view unchanged.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectUserNumBean;
import com.fenvovia.ycxsx.ctr.BindUserActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindUserActivityPre extends BindUserActivityCtr.Presenter {

    @Override
    public void selectUserNum() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        /**
         * 推广的用户vip数量数据请求
         */
        JSONObject jsonObject = new JSONObject();
        // The UID is sent as returned, with no special case for -1, unlike the series and order
        // requests.
        jsonObject.put("promoterId", SPOperation.getUID(App.getAppContext()));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.selectUserNum(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectUserNumBean>() {
                    @Override
                    public void onSuccess(selectUserNumBean response) {
                        if (response.getCode().equals("200")) {
                            mView.setselectUserNum(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

}
