/*
 * Posts the stored UID as parentId to baseModel.averagehome and, when the server code is "200",
 * passes the resulting PromoterhomeBean to the view. A missing connection shows a toast and sends
 * nothing, and the failure callback does nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.PromoterhomeBean;
import com.fenvovia.ycxsx.ctr.MySmallchangeCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySmallchangePre extends MySmallchangeCtr.Presenter {
    @Override
    public void gethome() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject  jsonObject = new JSONObject();
        // fastjson's put throws no checked exception. The UID is read through the application
        // context and sent even when it is -1.
        jsonObject.put("parentId", SPOperation.getUID(App.getAppContext()));
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.averagehome(body)
                .compose(mView.<PromoterhomeBean>bindToLifecycle())
                .subscribe(new DefaultObserver<PromoterhomeBean>() {
                    @Override
                    public void onSuccess(PromoterhomeBean response) {
                        // Only code "200" reaches the view, which receives the whole bean; other
                        // codes leave the view unchanged.
                        if (response.getCode().equals("200")) {
                            mView.setPromoterhome(response);
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }

                });
    }
}
