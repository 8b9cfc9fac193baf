/*
 * Asks the server for user counts linked to the logged-in user and passes the response to the
 * view. It sends the stored user id as parentId through baseModel.selectUserNum2, bound to the
 * view's lifecycle.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectUserNumBean;
import com.fenvovia.ycxsx.ctr.UserBindUserActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserBindUserActivityPre extends UserBindUserActivityCtr.Presenter {

    @Override
    public void selectUserNum() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("parentId", SPOperation.getUID(App.getAppContext()));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());

        baseModel.selectUserNum2(body)
                .compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<selectUserNumBean>() {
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
