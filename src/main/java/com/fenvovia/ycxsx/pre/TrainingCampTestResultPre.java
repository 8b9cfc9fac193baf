/*
 * Loads the data behind an exam result screen: the report for one user examination, a user
 * certificate, and a confirmation of that report. Each method checks connectivity first and, when
 * offline, shows a toast and returns. Otherwise it posts a JSON body through baseModel, holding
 * the stored user id plus the given id. The parsed bean reaches the view only when the code is
 * "200" and the data is non-empty. Failures and other codes leave the view untouched, with no
 * toast.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.confirmReportBean;
import com.fenvovia.ycxsx.bean.schoolReportBean;
import com.fenvovia.ycxsx.bean.userCertificateBean;
import com.fenvovia.ycxsx.ctr.TrainingCampTestResultCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampTestResultPre extends TrainingCampTestResultCtr.Presenter{

    @Override
    public void getData(int UserExaminationId) {

        // The check runs before the body is built, so no request is queued while offline, and the
        // view gets no callback at all in that case.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("userExaminationId", UserExaminationId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        // bindToLifecycle ties the subscription to the view's lifecycle, so a reply that arrives
        // after the view has ended does not reach mView.setData.
        baseModel.schoolReport(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<schoolReportBean>() {
            @Override
            public void onSuccess(schoolReportBean response) {
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                    mView.setData(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * showlastDia is not sent to the server; it is only carried through, unchanged, to
     * setCertificate together with the response.
     */
    @Override
    public void  getCertificate(int userCertificateId,Boolean showlastDia) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("userCertificateId",userCertificateId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.userCertificate(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<userCertificateBean>() {
            @Override
            public void onSuccess(userCertificateBean response) {
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                    mView.setCertificate(response,showlastDia);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void confirmReport(int UserExaminationId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("userExaminationId", UserExaminationId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        // Unlike the two calls above, this subscription is not composed with
        // mView.bindToLifecycle(), so it is not cut off when the view's lifecycle ends.
        baseModel.confirmReport(requestBody).subscribe(new DefaultObserver<confirmReportBean>() {
            @Override
            public void onSuccess(confirmReportBean response) {
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                    mView.setconfirmReport(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
