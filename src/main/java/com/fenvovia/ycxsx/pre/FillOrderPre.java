/*
 * Fetches course details and the user's QR code for an order screen and hands each result to the
 * view. Both methods build a one-field JSON body, post it through baseModel, tie the subscription
 * to the view's lifecycle with bindToLifecycle, and pass data on only when the response code is
 * the string "200". The two requests share no state, so they can run in either order, and failures
 * end after the view check.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CourseInfoBean2;
import com.fenvovia.ycxsx.bean.QRCodeBean;
import com.fenvovia.ycxsx.ctr.FillOrderCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FillOrderPre extends FillOrderCtr.Presenter {

    @Override
    public void getdata(int id) {
        // The body becomes {"lessonCollageInfoId": id}; if put throws, the exception is only
        // printed and the body is sent as built so far.
        JSONObject object = new JSONObject();
        try {
            object.put("lessonCollageInfoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The view may be gone by the time a reply arrives, so each callback below checks mView
        // before touching it.
        baseModel.getCourseInfoByLessonCollageId(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<CourseInfoBean2>() {
            @Override
            public void onFail(ExceptionReason Reason) {
                if (mView == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(final CourseInfoBean2 response) {
                if (mView == null) {
                    return;
                }
                // The code is compared as a string, so any other value, such as "500", leaves the
                // view unchanged.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.setdata(response);
                }

            }
        });
    }

    @Override
    public void getQRCode() {
        //先判断网络连接状态（如果网络异常直接提示网络异常）
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The user id is read from stored preferences through mContext and is the only field
            // sent.
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This check comes before the request because the call below needs mView.bindToLifecycle.
        if(mView == null){
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getQRCode3(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<QRCodeBean>() {

            @Override
            public void onSuccess(QRCodeBean responseBean) {
                if (mView == null) {
                    return;
                }
                // The QR code reaches the view only when the code is "200" and the data is
                // non-empty as well.
                if (CommonUtils.isNotEmpty(responseBean) && responseBean.getCode().equals("200") && CommonUtils.isNotEmpty(responseBean.getData())) {
                    mView.setQRCode(responseBean.getData());
                }
            }

            @Override
            public void onFail(ExceptionReason Reason) {
                if(mView == null){
                    return;
                }

            }
        });
    }


}
