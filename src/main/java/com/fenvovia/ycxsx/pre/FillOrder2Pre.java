/*
 * Fetches course information for a lessonCollageInfoId and a QR code for the stored user, passing
 * each to the fill-order view. Both requests use org.json bodies and are bound to the view's
 * lifecycle. They call the view only on a 200 response, and failures make no view call.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CourseInfoBean2;
import com.fenvovia.ycxsx.bean.QRCodeBean;
import com.fenvovia.ycxsx.ctr.FillOrder2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FillOrder2Pre extends FillOrder2Ctr.Presenter {

    @Override
    public void getdata(int id) {


        // No connectivity check is made before this request, unlike in getQRCode, and the failure
        // callback updates nothing.
        JSONObject object = new JSONObject();
        try {
            object.put("lessonCollageInfoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getCourseInfoByLessonCollageId(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<CourseInfoBean2>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                        if (mView == null){

                        }

                    }

                    @Override
                    public void onSuccess(CourseInfoBean2 response) {

                        if (mView == null){
                            return;
                        }

                        // Both a non-null response and code 200 are required; the whole response
                        // bean goes to setdata.
                        if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")){
                            mView.setdata(response);
                        }

                    }
                });
    }



    @Override
    public void getQRCode() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }


        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This check runs before bindToLifecycle is called on the view, so a detached presenter
        // sends no request.
        if (mView == null){
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getQRCode4(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<QRCodeBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                        if (mView == null){

                        }

                    }

                    @Override
                    public void onSuccess(QRCodeBean response) {

                        if (mView == null){
                            return;
                        }

                        // Only the data payload, not the whole response, reaches setQRCode, and
                        // only when it is non-empty.
                        if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            mView.setQRCode(response.getData());
                        }

                    }
                });

    }


}
