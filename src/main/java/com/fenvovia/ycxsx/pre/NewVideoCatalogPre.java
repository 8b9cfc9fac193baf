/*
 * Loads catalog data for a series and builds share and poster data for it, passing each result to
 * the view. getVideo and getVideo2 post the same series-and-user body to VideoCatelog and differ
 * only in what they pass on: the whole response, or just its series learn progress. getShareInfo2
 * fetches share info and, on a 200 code, chains into getPosterInfo with the same series id.
 * getPosterInfo builds a share link from that response and requests a poster for it. Every request
 * body carries the stored user id as userId, and every stream is composed with the view's
 * bindToLifecycle transformer.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.VideoCatelogBean;
import com.fenvovia.ycxsx.ctr.NewVideoCatalogCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewVideoCatalogPre extends NewVideoCatalogCtr.Presenter {

    /**
     * Unlike the share methods, there is no connectivity check. The response reaches
     * setVideoAdapter only if CommonUtils.isNotEmpty accepts it and its code is the string 200.
     */
    @Override
    public void getVideo(int Id) {

        JSONObject object=new JSONObject();
        object.put("seriesId",Id);
        object.put("userId",SPOperation.getUID(mContext));

        RequestBody requestBody =RequestBody.create (
                MediaType.parse ("application/json; charset=utf-8"),object.toJSONString ());
        baseModel.VideoCatelog(requestBody) .
                compose(mView.<VideoCatelogBean>bindToLifecycle())
                .subscribe(new DefaultObserver<VideoCatelogBean>() {
                    @Override
                    public void onSuccess(final VideoCatelogBean response) {
                        if (CommonUtils.isNotEmpty(response)&&
                                response.getCode().equals ("200")) {

                            mView.setVideoAdapter (response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });


    }

    /**
     * Sends the same request and applies the same checks as getVideo. Only the series learn
     * progress from the response data reaches the view, through setLearnProgress.
     */
    @Override
    public void getVideo2(int Id) {

        JSONObject object=new JSONObject();
        object.put("seriesId",Id);
        object.put("userId",SPOperation.getUID(mContext));

        RequestBody requestBody =RequestBody.create (
                MediaType.parse ("application/json; charset=utf-8"),object.toJSONString ());
        baseModel.VideoCatelog(requestBody) .
                compose(mView.<VideoCatelogBean>bindToLifecycle())
                .subscribe(new DefaultObserver<VideoCatelogBean>() {
                    @Override
                    public void onSuccess(final VideoCatelogBean response) {
                        if (CommonUtils.isNotEmpty(response)&&
                                response.getCode().equals ("200")) {

                            mView.setLearnProgress(response.getData().getSeriesLearnProgress());
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });


    }


    /**
     * Id is final so the anonymous observer can pass it on to getPosterInfo.
     */
    @Override
    public void getShareInfo2( final int Id,int shareType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object=new JSONObject();
        object.put("seriesId",Id);
        object.put("shareType",shareType);
        object.put("userId",SPOperation.getUID(App.getAppContext()));

        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        object.toString());
        baseModel.getShareInfo2(requestBody)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")){

                            // getPosterInfo runs before setShareInfo2. If it finds no connection
                            // it only toasts and returns, so the view still receives the share
                            // info.
                            getPosterInfo(Id,response);
                            mView.setShareInfo2(response);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }


    /**
     * Needs a share response with non-null data, because its user type and promoter id decide the
     * link. The link, the series id and the user id are posted to getPosterInfo, and a response
     * with code 200 goes to setPosterInfo.
     */
    @Override
    public void getPosterInfo( final int Id,ShareInfoBean2 bean) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        String url="";
        // The link always carries the series id and the stored user id. Its third id is the stored
        // user id again when the user type is 2, otherwise the response's promoter id. Example:
        // series 10 and stored user 7 give 10, 7, 7 for user type 2, and 10, 7 and the promoter id
        // for any other type.
        if (bean.getData().getUserType()==2){
            url="https://course-share.example/m/sd?sid="+Id+"&pid="+SPOperation.getUID(mContext)+
                    "&pmid="+SPOperation.getUID(mContext)+"&ap=12";
        }else {
            url ="https://course-share.example/m/sd?sid="+Id+"&pid="+SPOperation.getUID(mContext)+
                    "&pmid="+bean.getData().getPromoterId()+"&ap=12";
        }


        JSONObject object=new JSONObject();
        object.put("seriesId",Id);
        object.put("url",url);
        object.put("userId",SPOperation.getUID(App.getAppContext()));

        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toString());
        baseModel.getPosterInfo(requestBody)
                .compose(mView.<PosterInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<PosterInfoBean>() {
                    @Override
                    public void onSuccess(PosterInfoBean response) {
                        if (response.getCode().equals("200")){
                            mView.setPosterInfo(response);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }
}
