/*
 * Handles homework submission: it fetches an upload token for the view, deletes an uploaded
 * picture, and posts the task with its text and image keys. Every method first checks the
 * connection and, if offline, shows a toast and sends nothing. Requests are JSON bodies built with
 * fastjson and routed through the view's lifecycle transformer; for the token and the task, a
 * failure or unexpected code shows a short failure toast.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.pic_keyBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;
import com.fenvovia.ycxsx.ctr.SubmitJobsCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitJobsPre extends SubmitJobsCtr.Presenter {
    @Override
    public void getToken() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.simpleUpToken(requestBody).compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<simpleUpTokenBean>() {
                    @Override
                    public void onSuccess(simpleUpTokenBean response) {
                        // The token goes to the view only with code "200" and non-empty data;
                        // otherwise the view gets no call, just the toast.
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            mView.setToken(response);
                        }else {
                            ToastUitl.showShort("失败");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                    }
                });
    }

    @Override
    public void del_pic(int ID, int publicId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Both callbacks below are empty, so the view is not notified of the deletion's outcome
        // either way.
        jsonObject.put("id",ID);
        jsonObject.put("publicId",publicId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.delPic(requestBody).compose(mView.bindToLifecycle())
            .subscribe(new DefaultObserver<addTaskBean>() {
                @Override
                public void onSuccess(addTaskBean response) {

                }

                @Override
                public void onFail(ExceptionReason erroe) {

                }
            });
    }

    @Override
    public void upload(int id, int courseId,int unlockCoursewareId,int campClassStudentId, String content, List<pic_keyBean> pic_keylist) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Records a custom key-value event through Tencent StatService, with no properties, before
        // the request is built.
        StatService.trackCustomKVEvent(mContext, "TCD_6_0023", null);
        JSONObject jsonObject = new JSONObject();
        // userId and courseId are always sent; the fields below are added only when set, with 0
        // for the ints and empty for the text or list meaning absent. For example id=0,
        // unlockCoursewareId=7, campClassStudentId=0 and no content or pictures yields a body with
        // just userId, courseId and unlockCoursewareId.
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        jsonObject.put("courseId",courseId);
        if (unlockCoursewareId!=0){
            jsonObject.put("unlockCoursewareId",unlockCoursewareId);
        }
        if (campClassStudentId!=0){
            jsonObject.put("campClassStudentId",campClassStudentId);
        }
        if (id!=0){
            jsonObject.put("id",id);
        }
        if (CommonUtils.isNotEmpty(content)){
            jsonObject.put("content",content);
        }
        if (CommonUtils.isNotEmpty(pic_keylist)){
            // fastjson serializes the pic_keyBean list as a JSON array under imgList when toString
            // is called below.
            jsonObject.put("imgList",pic_keylist);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.addTask(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<addTaskBean>() {
                    @Override
                    public void onSuccess(addTaskBean response) {
                        // The progress dialog is dismissed first in both callbacks, so it closes
                        // whatever the outcome.
                        mView.cancleDia();
                        // Success needs code "200", non-empty data and an execNum of exactly 1;
                        // execNum 0 or any other value counts as a failure and shows the toast.
                        if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData()) &&
                                response.getData().getExecNum()==1){
                            mView.setTaskBean(response);
                        }else {
                            ToastUitl.showShort("失败");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("失败");
                        mView.cancleDia();
                    }
                });
    }
}
