/*
 * Asks the server which gift cards can be bought for a series and passes a usable reply to the
 * view. getData checks the network, then posts the series id, adding the series type only when it
 * is 7 or 8. The view is updated only on a "200" reply with non-empty data. Other replies and
 * failures leave the view unchanged.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.availableBuyGiftCardBean;
import com.fenvovia.ycxsx.ctr.SendFriendsGiftCardCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendFriendsGiftCardPre extends SendFriendsGiftCardCtr.Presenter {

    @Override
    public void getData(int seriesId, int seriesType) {
        // Offline calls stop here with a toast, so no request is sent.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        // Example: seriesType 3 sends only {"seriesId": id}, while seriesType 7 sends both fields.
        if (seriesType == 7 || seriesType == 8) {
            object.put("seriesType", seriesType);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.availableBuyGiftCard(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<availableBuyGiftCardBean>() {
                    @Override
                    public void onSuccess(availableBuyGiftCardBean response) {
                        // The code is compared as text, and empty data is treated the same as a
                        // failed reply.
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {

                            mView.setavailableBuyGiftCardBean(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
