/*
 * Fetches the user's QR code image and background image and hands both strings to the view.
 * getQRCodeImage shows loading and posts userId to baseModel.getQRCode. It then reads the raw
 * response body as a JSON object.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.ctr.QRCodeActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeActivityPre extends QRCodeActivityCtr.Presenter {

    @Override
    public void getQRCodeImage() {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        mView.showLoading("正在加载");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getQRCode(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // The reply may arrive after the view is gone, so both callbacks check mView
                // before touching it.
                if (mView==null){
                    return;
                }
                mView.stopLoading();
                try {
                    // response.string() reads the body, which can be read only once. Malformed
                    // JSON throws and leads to the load-failed toast.
                    JSONObject result = new JSONObject(response.string());
                    // Only a non-empty image triggers the update. bgImage is passed even when
                    // absent, in which case optString gives an empty string.
                    if (CommonUtils.isNotEmpty(result) && CommonUtils.isNotEmpty(result.optString("image")) ){
                        mView.setQRCodeImage(result.optString("image"),result.optString("bgImage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUitl.showShort("加载失败~");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // A failure just ends loading, with no toast.
                if (mView==null){
                    return;
                }
                mView.stopLoading();
            }
        });
    }
}
