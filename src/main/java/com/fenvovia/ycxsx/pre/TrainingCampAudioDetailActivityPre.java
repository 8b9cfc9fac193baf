/*
 * Fetches the detail of one training-camp audio course for the stored user and passes it to the
 * view when the server answers successfully.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.trainingCampaudioDetailBean;
import com.fenvovia.ycxsx.ctr.TrainingCampAudioDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampAudioDetailActivityPre extends TrainingCampAudioDetailActivityCtr.Presenter {
    @Override
    public void getdata(int seriesId, int courseId) {
        // Offline, it shows a short network-error toast and sends nothing.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The body holds the stored user id plus the series and course ids as given.
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("courseId",courseId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.trainingCampaudioDetail(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<trainingCampaudioDetailBean>() {
                    @Override
                    public void onSuccess(trainingCampaudioDetailBean response) {
                        // setData runs only for code "200" with non-empty data; any other code and
                        // any failure leave the view untouched, so it keeps whatever it showed
                        // before.
                        if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            mView.setData(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
