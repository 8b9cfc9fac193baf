/*
 * Loads series details and sharing data for a series introduction screen. getShareInfo chains into
 * getPosterInfo. A successful share reply first starts the poster request, built from that reply,
 * and then passes the share data to the view. Every request is a fastjson body carrying the stored
 * user id, and every request is bound to the view's lifecycle.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.ctr.IntroductionActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntroductionActivityPre extends IntroductionActivityCtr.Presenter {

    @Override
    public void getSeriesInfo(final int id) {
        // When offline, the view gets an error tip with an empty argument and no loading indicator
        // is shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showErrorTip("");
            return;
        }
        mView.showLoading("");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId",id);
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getSeriesInfo(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<SeriesInfo>() {

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.showErrorTip("loadError");
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(SeriesInfo response) {
                        // A reply counts as success only if it has code "200" and non-null data.
                        // Every other case shows the "loadError" tip. Loading stops in both
                        // branches.
                        if (response != null && response.getCode().equals("200")
                                && response.getData() != null) {
                            mView.setSeriesInfo(response.getData());
                        }else {
                            mView.showErrorTip("loadError");
                        }
                        mView.stopLoading();
                    }
                });
    }

    @Override
    public void getShareInfo(final int seriesId,int shareType) {
        // When offline, this returns without any message. Failed replies are also ignored.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getShareInfo2(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<ShareInfoBean2>() {

            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(ShareInfoBean2 response) {

                if(response !=null && response.getCode().equals("200") &&
                        response.getData() != null){
                    // The poster request needs the share reply's user type and promoter id, so it
                    // can start only after that reply arrives.
                    getPosterInfo(seriesId, response);
                    mView.setShareInfo(response.getData());
                }

            }
        });

    }

    @Override
    public void getPosterInfo(int seriesId, ShareInfoBean2 bean) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        String url;
        // Builds the share link from the series id and the user id. For user type 2 the user's own
        // id also fills the pmid parameter. For any other type, pmid takes the promoter id from
        // the share reply.
        if(bean.getData().getUserType() == 2 ){
            url = "https://share.example/m/sd?sid=" + seriesId + "&pid=" + SPOperation.getUID(mContext) + "&pmid=" +
                    SPOperation.getUID(mContext) + "&ap=12";
        }else {
            url = "https://share.example/m/sd?sid=" + seriesId + "&pid=" + SPOperation.getUID(mContext) + "&pmid=" +
                    bean.getData().getPromoterId() + "&ap=12";
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("url", url);
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getPosterInfo(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<PosterInfoBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(PosterInfoBean response) {
                // Only a reply with code "200" reaches the view. Failures are ignored.
                if(response.getCode().equals("200")){
                    mView.setPosterInfo(response);
                }
            }
        });

    }

}
