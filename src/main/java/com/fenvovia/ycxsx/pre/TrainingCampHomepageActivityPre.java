/*
 * Presenter for a series homepage that loads its page data, fetches share info, and then requests
 * a poster built from a link that carries the series id and user ids. The flow runs getShareInfo,
 * then getPosterInfo when share data is present, then setPosterInfo, and the view receives share
 * info and poster info through separate calls. No state is kept between calls, and failed requests
 * are silent apart from the offline toast.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;
import com.fenvovia.ycxsx.ctr.TrainingCampHomepageActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampHomepageActivityPre extends TrainingCampHomepageActivityCtr.Presenter {
    /**
     * setData runs only for code "200" with non-empty data; any other code or a failed request
     * leaves the view as it was.
     */
    @Override
    public void getData(int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("userId",SPOperation.getUID(App.getAppContext()));
        obj.put("seriesId",seriesId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                obj.toString());
        baseModel.trainingCampHomepage(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<TrainingCampHomepageBean>() {
                    @Override
                    public void onSuccess(TrainingCampHomepageBean response) {
                        if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            mView.setData(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void getShareInfo(final int seriesId, int shareType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("seriesId",seriesId);
        obj.put("shareType",shareType);
        obj.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                obj.toString());
        // Share info comes from getShareInfo2, with the share type and user id sent in the body.
        baseModel.getShareInfo2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<ShareInfoBean2>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(ShareInfoBean2 response) {
                if (response.getCode().equals("200")){
                    // Every 200 share response with data starts a poster request built from it,
                    // before the share info reaches the view.
                    if (response.getData() != null){
                        getPosterInfo(seriesId,response);
                    }
                    // Any "200" response reaches setShareInfo, even with null data; the poster
                    // result comes through its own setPosterInfo callback.
                    mView.setShareInfo(response);
                }
            }

        });
    }

    @Override
    public void getPosterInfo(int seriesId , ShareInfoBean2 shareInfoBean) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        String url;
        // user type 2 is its own promoter; otherwise the promoter id from the share info is used
        if (shareInfoBean.getData().getUserType()==2){
            // The user id here is read through mContext, while the request body below reads it
            // through the application context.
            url = "https://app.example/m/cR?sid="+seriesId+"&pid="+ SPOperation.getUID(mContext)+"&pmid="+SPOperation.getUID(mContext);
        } else {
            url = "https://app.example/m/cR?sid="+seriesId+"&pid="+ SPOperation.getUID(mContext)+"&pmid="+shareInfoBean.getData().getPromoterId();
        }
        // The link built above goes into the body with the series id and user id, and the poster
        // response is returned from it.
        JSONObject obj = new JSONObject();
        obj.put("seriesId",seriesId);
        obj.put("url",url);
        obj.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                obj.toString());
        baseModel.getPosterInfo(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<PosterInfoBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(PosterInfoBean response) {
                // Only code "200" reaches setPosterInfo; other codes and failures leave the view
                // without a poster.
                if (response.getCode().equals("200")){
                    mView.setPosterInfo(response);
                }
            }

        });
    }
}
