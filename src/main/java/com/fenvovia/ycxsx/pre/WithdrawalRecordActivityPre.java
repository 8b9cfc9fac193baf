/*
 * Fetches the signed-in user's cash balance and passes the response to the view. When offline, no
 * request is sent and a toast is shown. A request failure, a non-200 code or empty data each show
 * a "failed" toast. Only a code "200" response with data reaches setmyCashBalance.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;
import com.fenvovia.ycxsx.ctr.WithdrawalRecordActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WithdrawalRecordActivityPre extends WithdrawalRecordActivityCtr.Presenter{


    @Override
    public void getmyCashBalance() {
        // The network check and the stored user id both use the application context from App
        // rather than a view context.
        if(!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject json=new JSONObject();
        // The body is {"userId": uid}. No signed-in check is made here, so whatever getUID returns
        // is sent.
        json.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        baseModel.myCashBalance(body)
                .compose(mView.<myCashBalanceBean>bindToLifecycle())
                .subscribe(new DefaultObserver<myCashBalanceBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                    }

                    @Override
                    public void onSuccess(myCashBalanceBean response) {
                        // The whole response object, not just its data, is passed to the view.
                        if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            mView.setmyCashBalance(response);
                        } else {
                            ToastUitl.showShort("失败");
                        }
                    }
                });

    }
}
