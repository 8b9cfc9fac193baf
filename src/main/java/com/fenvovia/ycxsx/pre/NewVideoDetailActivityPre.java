/*
 * Loads watch history, share and poster data, gift-card exchange and series interest data for a
 * series, passing results to the view. The share calls chain: getShareInfo feeds getPosterInfo and
 * getShareInfo3 feeds getPosterInfo2, each poster call starting only after a share response with
 * code 200. Each poster call uses that response's user type and promoter id to build the link the
 * poster is made for. Every method first checks connectivity; without it, it shows a short toast
 * and sends nothing. Every body carries the stored user id, and every stream except the gift-card
 * one is bound with the view's bindToLifecycle.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.ctr.NewVideoDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewVideoDetailActivityPre extends NewVideoDetailActivityCtr.Presenter {



    List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist=new ArrayList<>();

    /**
     * Posts the user and series ids to getHistory and hands whatever comes back to setHistoryData.
     * There is no code check here, so a non-200 response reaches the view as well.
     */
    @Override
    public void getHistory(int Id) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", Id);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.getHistory(requestBody)
                .compose(mView.<HistoryBreak>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak>() {

                    @Override
                    public void onSuccess(HistoryBreak response) {
                        mView.setHistoryData(response);

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });


    }

    /**
     * Works like getHistory but adds courseId to the body, calls the getHistory2 endpoint and
     * reports through setHistoryData2. It also has no code check.
     */
    @Override
    public void getHistory2(int Id, int courseId) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", Id);
        object.put("courseId",courseId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.getHistory2(requestBody)
                .compose(mView.<HistoryBreak2>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak2>() {

                    @Override
                    public void onSuccess(HistoryBreak2 response) {
                        mView.setHistoryData2(response);

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * The three parameters are final so the observer can use Id for the poster request that
     * follows.
     */
    @Override
    public void getShareInfo(final int Id, final int shareType,final int care_id) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object=new JSONObject();
        // A positive care_id replaces Id as the series whose share info is requested, but the
        // poster is still built for Id. With Id 10 and care_id 25, the share request names series
        // 25 while getPosterInfo gets 10. A care_id of zero or less falls back to Id.
        if (care_id>0){
            object.put("seriesId",care_id);
        }else {

            object.put("seriesId",Id);
        }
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

                            // The poster request starts before setShareInfo. A missing connection
                            // there only toasts, and setShareInfo still runs.
                            getPosterInfo(Id,response);
                            mView.setShareInfo(response);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Sends the same share request as getShareInfo, but with no care_id substitution and no poster
     * step. A 200 response goes straight to setShareInfo2.
     */
    @Override
    public void getShareInfo2(final int Id, int shareType) {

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

                            mView.setShareInfo2(response);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * card_id and showlookTime are final so the observer can forward them.
     */
    @Override
    public void getShareInfo3(final int Id, int shareType, final int card_id, final int showlookTime) {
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

                            // The share response itself never reaches the view here. On code 200
                            // it only feeds getPosterInfo2, whose poster goes to setPosterInfo2.
                            getPosterInfo2(Id,response,card_id,showlookTime);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });


    }

    /**
     * Needs a share response with non-null data. The link rule matches the catalog presenter's
     * getPosterInfo: the stored user id fills the third id when the user type is 2, otherwise the
     * response's promoter id does. A 200 poster response goes to setPosterInfo.
     */
    @Override
    public void getPosterInfo(final int Id, ShareInfoBean2 bean) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        String url="";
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

    /**
     * Needs a share response with non-null data. The link has a different path and carries the
     * stored user id, card_id and the series id. Its second id is the stored user id when the user
     * type is 2, otherwise the response's promoter id.
     */
    @Override
    public void getPosterInfo2(final int Id, ShareInfoBean2 bean, int card_id, int showlookTime) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        String url="";
        if (bean.getData().getUserType()==2){
            url="https://course-share.example/m/gc?" +
                    "pid="+SPOperation.getUID(mContext)+"&pmid="+SPOperation.getUID(mContext)
                    +"&fu="+SPOperation.getUID(mContext)+"&cd="+card_id+"&st=2&sid="+Id;
        }else {
            url ="https://course-share.example/m/gc?" +
                    "pid="+SPOperation.getUID(mContext)+"&pmid="+bean.getData().getPromoterId()
                    +"&fu="+SPOperation.getUID(mContext)+"&cd="+card_id+"&st=2&sid="+Id;
        }


        JSONObject object=new JSONObject();
        object.put("seriesId",Id);
        object.put("url",url);
        // with a card the poster is requested for the card (share type 7) instead of the series
        if (showlookTime==100){
           if (card_id>0){
               object.put("seriesId",card_id);
               object.put("shareType",7);
           }
       }else {
           object.put("seriesId",card_id);
           object.put("shareType",7);
       }
        object.put("userId",SPOperation.getUID(App.getAppContext()));

        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toString());
        baseModel.getPosterInfo(requestBody)
                .compose(mView.<PosterInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<PosterInfoBean>() {
                    @Override
                    public void onSuccess(PosterInfoBean response) {
                        if (response.getCode().equals("200")){
                            mView.setPosterInfo2(response);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Posts the card id, channel type and user id to exchangeGiftCard. The outcome is not passed
     * to the view, and this stream alone is not composed with bindToLifecycle.
     */
    @Override
    public void getExchangeGiftCard(int cardId,int channelType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object=new JSONObject();
        object.put("cardId",cardId);
        object.put("channelType",channelType);
        object.put("userId",SPOperation.getUID(App.getAppContext()));

        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toString());
        baseModel.exchangeGiftCard(requestBody)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });


    }

    /**
     * The else branch holds the whole request, so it only runs when a connection is present.
     */
    @Override
    public void obtainInterestBySeriesId(int Id) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }else {
            JSONObject object=new JSONObject();
            object.put("seriesId",Id);
            object.put("userId",SPOperation.getUID(App.getAppContext()));

            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            baseModel.obtainInterestBySeriesId(requestBody)
                    .compose(mView.<obtainInterestBySeriesIdBean>bindToLifecycle())
                    .subscribe(new DefaultObserver<obtainInterestBySeriesIdBean>() {
                        @Override
                        public void onSuccess(obtainInterestBySeriesIdBean response) {
                            // A result reaches setobtainInterestBySeriesIdBean only when its code
                            // is the string 200 and CommonUtils.isNotEmpty accepts its data. A
                            // payload that isNotEmpty rejects leaves the view as it was.
                            if (response.getCode().equals("200")){
                                if (CommonUtils.isNotEmpty(response.getData())){
                                    mView.setobtainInterestBySeriesIdBean(response);
                                }

                            }
                        }

                        @Override
                        public void onFail(ExceptionReason erroe) {

                        }
                    });

        }




    }

}
