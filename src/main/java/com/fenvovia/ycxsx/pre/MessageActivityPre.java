/*
 * Asks the server how many new messages the logged-in user has and passes the answer to the
 * message screen.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.ctr.MessageActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageActivityPre extends MessageActivityCtr.Presenter{
    //查询新消息数量
    @Override
    public void getnewMsgCount() {
        // The application context serves both the network check and the stored user id, so no
        // activity reference is needed.
        if(!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The user id is the one saved by SPOperation at login; type is sent as the fixed value 2.
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("type", 2);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.newMsgCount(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<newMsgCountBean>() {
                    @Override
                    public void onSuccess(newMsgCountBean response) {
                        // Only code "200" updates the view. Other codes and failed calls leave the
                        // view unchanged and show nothing.
                        if(response.getCode().equals("200")){
                            mView.setnewMsgCount(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
