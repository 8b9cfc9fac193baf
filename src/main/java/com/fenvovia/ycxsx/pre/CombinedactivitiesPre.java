/*
 * Fetches the data for a combined-activity screen through three separate requests. Each request
 * posts a JSON body through baseModel and is tied to the view's lifecycle. getdata loads the
 * compose list for an activity id, getintroduct loads the introduction for a series, and
 * getShareInfo2 loads share details for a series and a share type. Each method forwards a reply
 * only when its code is "200", and it uses a different view setter for each. getintroduct and
 * getShareInfo2 check connectivity first; when offline they show a "network error" toast and send
 * nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.selectComposelistBean;
import com.fenvovia.ycxsx.ctr.CombinedactivitiesCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CombinedactivitiesPre extends CombinedactivitiesCtr.Presenter {

    @Override
    public void getdata(int composeActivityId) {
        // fastjson's put throws no checked exception, so no try block is needed here, unlike the
        // presenters that use org.json.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("composeActivityId", composeActivityId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        baseModel.selectComposelist(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<selectComposelistBean>() {
            @Override
            public void onSuccess(final selectComposelistBean response) {
                if (mView == null) {
                    return;
                }

                // A null response or a non-"200" code leaves the view untouched.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.setData(response);
                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // A failure does nothing beyond the detached-view check.
                if (mView == null) {
                    return;
                }

            }
        });


    }

    @Override
    public void getintroduct(int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The user id comes from the application context here, not from mContext as in getdata.
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        baseModel.introduct(body).compose(mView.<TrainingCampIntroductionBean>bindToLifecycle()).subscribe(new DefaultObserver<TrainingCampIntroductionBean>() {
            @Override
            public void onSuccess(TrainingCampIntroductionBean response) {
                // Both a "200" code and non-empty data are needed before the view is updated.
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    mView.setintroductionBean(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getShareInfo2(int seriesId, int shareType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        baseModel.getShareInfo2(body).compose(mView.<ShareInfoBean2>bindToLifecycle()).subscribe(new DefaultObserver<ShareInfoBean2>() {

            @Override
            public void onSuccess(ShareInfoBean2 response) {
                // Only the code is checked here; the data is not tested for emptiness before it is
                // passed on.
                if (response.getCode().equals("200")) {
                    mView.setShareInfo2(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });

    }


}
