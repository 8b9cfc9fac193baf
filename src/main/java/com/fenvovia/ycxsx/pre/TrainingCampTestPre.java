/*
 * Loads a camp test page and submits the answers. Both methods check connectivity first and then
 * post a JSON body with the stored user id through baseModel, bound to the view's lifecycle.
 * Results reach the view only when the code is "200" and the data is non-empty, and a failed
 * request leaves the view unchanged. addTest also records a custom statistics event before it
 * builds its request.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.addExamBean;
import com.fenvovia.ycxsx.bean.campQuestionStemListBean;
import com.fenvovia.ycxsx.bean.examPageBean;
import com.fenvovia.ycxsx.ctr.TrainingCampTestCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampTestPre extends TrainingCampTestCtr.Presenter {
    @Override
    public void getData(int examinationPapersId, int id, int num) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("examinationPapersId", examinationPapersId);
        // The id parameter is sent under the campClassStudentId key.
        jsonObject.put("campClassStudentId", id);
        jsonObject.put("num", num);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.examPage(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<examPageBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(examPageBean response) {
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    mView.setData(response);
                }
            }
        });

    }

    @Override
    public void addTest(int campClassStudentId, int courseId, int timeCount, int examinationPapersId, List<campQuestionStemListBean> readyBeans) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        // The event is recorded after the connectivity check but before the request, so it is
        // counted even if the submission later fails.
        StatService.trackCustomKVEvent(mContext,"TCI_5_0019",null);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("examinationPapersId", examinationPapersId);
        jsonObject.put("campClassStudentId", campClassStudentId);
        jsonObject.put("courseId", courseId);
        // timeCount is sent under the answerTime key.
        jsonObject.put("answerTime", timeCount);
        // The answer beans go into the body as a nested list, and fastjson serializes them through
        // their getters when the body is built.
        jsonObject.put("campQuestionStemList", readyBeans);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.addExam(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<addExamBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(addExamBean response) {
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    mView.setExamData(response);
                }
            }
        });
    }
}
