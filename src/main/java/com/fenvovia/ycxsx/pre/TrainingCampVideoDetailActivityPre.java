/*
 * Fetches the detail of one course within a series for the video detail screen. When online, it
 * posts the stored user id with seriesId and courseId as JSON, and passes the bean to
 * mView.setData only for code "200" with non-empty data.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBean;
import com.fenvovia.ycxsx.ctr.TrainingCampVideoDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampVideoDetailActivityPre extends TrainingCampVideoDetailActivityCtr.Presenter{

    @Override
    public void getdata(int seriesId, int courseId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("seriesId", seriesId);
        data.put("courseId", courseId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        // Failures and non-200 codes leave the view as it was; there is no empty state and no
        // toast here, so the view keeps whatever it showed before the call.
        baseModel.trainingCampvideoDetail(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<trainingCampvideoDetailBean>() {
            @Override
            public void onSuccess(trainingCampvideoDetailBean response) {
                if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    mView.setData(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
