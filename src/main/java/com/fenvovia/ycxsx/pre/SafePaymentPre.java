/*
 * Loads two records for the current user: a QR code and the offline detail for a given course id.
 * Both methods check the network and send userId, as an empty string when getUID gives -1. Each
 * returns early if the view is gone, then posts through baseModel. Only the data part of a reply
 * goes to the view, and only when the reply is non-empty, has code "200" and carries data;
 * failures show nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.OfflineDetailBean;
import com.fenvovia.ycxsx.bean.QRCodeBean;
import com.fenvovia.ycxsx.ctr.SafePaymentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SafePaymentPre extends SafePaymentCtr.Presenter {

    @Override
    public void getQRCode() {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A -1 from getUID is sent as an empty userId string, not as the number -1.
            if (SPOperation.getUID(mContext) == -1){
                jsonObject.put("userId", "");
            }else {
                jsonObject.put("userId", SPOperation.getUID(mContext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checked before subscribing, because bindToLifecycle is called on mView and would throw
        // on a null view.
        if (mView == null){
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getQRCode2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<QRCodeBean>() {
            @Override
            public void onSuccess(QRCodeBean response) {
                // The reply can arrive after the view is detached, so the view is checked again.
                if (mView == null){
                    return;
                }
                // isNotEmpty on the reply is tested first, so getCode is never called on a null
                // reply. A non-"200" code or empty data skips the update silently.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                    mView.setQRCode(response.getData());
                }
            }
            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null){
                }
            }
        });

    }

    @Override
    public void getOfflineDetail(int courseId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Same -1 rule for userId as in getQRCode.
            if (SPOperation.getUID(mContext) == -1){
                jsonObject.put("userId", "");
            }else {
                jsonObject.put("userId", SPOperation.getUID(mContext));
            }
            // courseId is sent under the key id, alongside userId.
            jsonObject.put("id",courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same null-view guard as getQRCode, since bindToLifecycle below needs a live view.
        if (mView == null){
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getOfflineDetail(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<OfflineDetailBean>() {
            @Override
            public void onSuccess(OfflineDetailBean response) {
                if (mView == null){
                    return;
                }
                // Passes only the data part to setOfflineDetail, under the same three conditions
                // as the QR code reply.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                    mView.setOfflineDetail(response.getData());
                }
            }
            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null){
                }
            }
        });
    }
}
