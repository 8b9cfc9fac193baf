/*
 * Fetches data for an audio series catalogue screen and hands each result to the view. Every
 * public method builds a JSON body holding the current user id from SPOperation and a series or
 * card id, sends it through baseModel, and binds the call to the view's lifecycle. All methods
 * except getAudio and getAudio2 first check connectivity, toast and return when offline.
 * getShareInfo and getShareInfo3 chain into getPosterInfo and getPosterInfo2 on success, because
 * the poster link is built from the user type and promoter id in the share reply. Most failures
 * are ignored; add_booklist toasts on failure and, on success, also broadcasts an EventBus event.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.AudioCatelogBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.eventbus.addnewbook_bus;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.ctr.NewAudioCatalogCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on baseModel, mView and mContext from the Ctr.Presenter base; every method calls
 * mView.bindToLifecycle() while building its request, so a view must be attached before any call.
 */
public class NewAudioCatalogPre extends NewAudioCatalogCtr.Presenter{


    /**
     * 展示播放到的、收藏的集
     * @param seriesId
     */
    @Override
    public void getHistory(int seriesId) {
        // When offline it returns before any request, so the view gets no history callback at all,
        // not even an empty one.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        // The user id and the series id are the whole request; unlike the daily catalogue
        // presenter, no sort value is sent.
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);

        // Serialises the map into a UTF-8 JSON body; every request in this class uses this same
        // body form.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // bindToLifecycle unsubscribes when the view's lifecycle ends, so a late reply is not
        // delivered to a finished view.
        baseModel.getHistory(body)
                .compose(mView.<HistoryBreak>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak>() {

                    @Override
                    public void onSuccess(HistoryBreak response) {
                        // The reply goes to the view without a check of its code, unlike the other
                        // handlers in this class.
                        mView.setHistoryData(response);
                    }

                    // Failures are dropped, so the view keeps whatever history it showed before.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                });
    }

    /**
     * 获取音频课程
     *
     * @param seriesId
     */
    @Override
    public void getAudio(int seriesId) {
        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        // No connectivity check comes before this request. The user id is read with mContext here,
        // not with App.getAppContext().
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("userId", SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.AudioCatelog(body)
                .compose(mView.<AudioCatelogBean>bindToLifecycle())
                .subscribe(new DefaultObserver<AudioCatelogBean>() {
                    @Override
                    public void onSuccess(final AudioCatelogBean response) {
                        //请求成功
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            mView.setAudioAdapter(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 获取音频课程
     *
     * @param seriesId
     */
    @Override
    public void getAudio2(int seriesId) {
        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("userId", SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        // Same endpoint and the same body as getAudio, but only the series learning progress from
        // the reply is forwarded to the view.
        baseModel.AudioCatelog(body)
                .compose(mView.<AudioCatelogBean>bindToLifecycle())
                .subscribe(new DefaultObserver<AudioCatelogBean>() {
                    @Override
                    public void onSuccess(final AudioCatelogBean response) {
                        //请求成功
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            // getData() is used without a null check, so a "200" reply must carry
                            // a data object.
                            mView.setLearnProgress(response.getData().getSeriesLearnProgress());
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }


    /**
     * 获取分享数据
     *
     * @param seriesId
     */
    @Override
    public void getShareInfo(int seriesId, int shareType, int care_id) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // A positive care_id replaces the series id in this body. For example, seriesId 12 with
        // care_id 0 sends 12, while care_id 5 sends 5.
        if (care_id > 0) {
            jsonObject.put("seriesId", care_id);
        } else {
            jsonObject.put("seriesId", seriesId);
        }
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {

                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        // getCode() is compared directly, so the reply and its code must be
                        // non-null.
                        if (response.getCode().equals("200")) {
                            // This only starts the poster request, so setShareInfo runs before the
                            // poster reply arrives. The poster still uses the original seriesId
                            // even when care_id replaced it in the share request.
                            getPosterInfo(seriesId, response);
                            mView.setShareInfo(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 赠送，获取分享数据
     *
     * @param seriesId
     */
    @Override
    public void getShareInfo2(int seriesId, int shareType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The same share endpoint as getShareInfo, but no care_id substitution is made and no
        // poster request follows.
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {

                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            // The view receives the share reply through its own setter,
                            // setShareInfo2, separate from the one getShareInfo uses.
                            mView.setShareInfo2(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }


    /**
     * 获取赠送3
     *
     * @param seriesId
     */
    @Override
    public void getShareInfo3(int seriesId, int shareType, int card_id, int showlookTime) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // card_id and showlookTime are not part of this body; they are only passed on to
        // getPosterInfo2 after a "200" reply.
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {

                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            // Only the poster request follows; the view is never handed this share
                            // reply itself.
                            getPosterInfo2(seriesId, response, card_id, showlookTime);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }

    /**
     * 获取海报信息
     *
     * @param seriesId
     */
    @Override
    public void getPosterInfo(int seriesId, ShareInfoBean2 response) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        /**
         * 如果自己分享转发的课程，那么 pid和pmid 都当做推广人
         */
        String url;
        // userType 2 puts the current user's own id in both pid and pmid. Any other user type puts
        // the promoter id from the share reply in pmid.
        if (response.getData().getUserType() == 2) {
            url = "https://share.example/m/mi?sid=" + seriesId + "&pid=" + (SPOperation.getUID(mContext))
                    + "&pmid=" + SPOperation.getUID(mContext) + "&ap=" + "12";
        } else {
            url = "https://share.example/m/mi?sid=" + seriesId + "&pid=" + (SPOperation.getUID(mContext))
                    + "&pmid=" + response.getData().getPromoterId() + "&ap=" + "12";
        }


        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        // The link built above goes in the body alongside the series and user ids, so the poster
        // depends on the share reply's data.
        jsonObject.put("url", url);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getPosterInfo(body)
                .compose(mView.<PosterInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<PosterInfoBean>() {

                    @Override
                    public void onSuccess(PosterInfoBean response) {

                        // Only a "200" poster reply reaches the view; on any other code the view
                        // simply gets no poster.
                        if (response.getCode().equals("200")) {
                            mView.setPosterInfo(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 获取海报信息，赠送
     *
     * @param seriesId
     */
    @Override
    public void getPosterInfo2(int seriesId, ShareInfoBean2 response, int card_id, int showlookTime) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        String url;
        // This gift-card link carries the current user id as pid and fu, card_id as cd, a fixed st
        // of 1, and the series id. pmid follows the same userType rule as getPosterInfo.
        if (response.getData().getUserType() == 2) {
            url = "https://share.example/m/gc?pid=" + (SPOperation.getUID(mContext))
                    + "&pmid=" + SPOperation.getUID(mContext)
                    + "&fu=" + SPOperation.getUID(mContext)
                    + "&cd=" + (card_id) + "&st=1"+"&sid="+(seriesId);
        } else {
            url = "https://share.example/m/gc?pid=" + (SPOperation.getUID(mContext))
                    + "&pmid=" + response.getData().getPromoterId()
                    + "&fu=" + SPOperation.getUID(mContext)
                    + "&cd=" + card_id + "&st=1"+"&sid="+seriesId;
        }


        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        // seriesId is written first and may be overwritten below by card_id; the later put
        // replaces the earlier value for the same key.
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("url", url);
        // With showlookTime 100, only a positive card_id switches the body to the card (seriesId =
        // card_id, shareType 7). With card_id 0, the series id is kept and no shareType is sent.
        if (showlookTime == 100) {
            if (card_id > 0) {
                //礼品卡id
                jsonObject.put("seriesId", card_id);
                //转赠
                jsonObject.put("shareType", 7);
            }
        } else {
            // For any other showlookTime, the card id and shareType 7 are always used, whatever
            // card_id's sign. For example, showlookTime 30 with card_id 0 sends seriesId 0.
            jsonObject.put("seriesId", card_id);
            //转赠
            jsonObject.put("shareType", 7);
        }


        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getPosterInfo(body)
                .compose(mView.<PosterInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<PosterInfoBean>() {

                    @Override
                    public void onSuccess(PosterInfoBean response) {
                        if (response.getCode().equals("200")) {
                            // The gift poster goes to setPosterInfo2, kept apart from the plain
                            // share poster.
                            mView.setPosterInfo2(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }


    /**
     * 兑换礼品卡
     */
    @Override
    public void getExchangeGiftCard(int cardId, int channelType) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The body holds the card id, the channel type and the user id; no series id is sent for
        // an exchange.
        jsonObject.put("cardId", cardId);
        jsonObject.put("channelType", channelType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The reply is discarded on success and on failure, so the view gets no callback from this
        // request.
        baseModel.exchangeGiftCard(body)
                .compose(mView.<BaseBean>bindToLifecycle())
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
     * 添加到我的学习书单
     *
     * @param seriesId
     */
    @Override
    public void add_booklist(int seriesId) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // Only the series id and user id are sent to add the series to the user's study book list.
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.add_booklist(body)
                .compose(mView.<add_booklistBean>bindToLifecycle())
                .subscribe(new DefaultObserver<add_booklistBean>() {

                    @Override
                    public void onSuccess(add_booklistBean response) {
                        // Both a "200" code and non-empty data are required. A "200" reply with
                        // empty data neither updates the view nor posts the event.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setAddbooklistBeanResult(response);
                                // Posted on the default EventBus after the view update, carrying
                                // true and the series id, so other subscribers learn which series
                                // was added.
                                EventBus.getDefault().post(new addnewbook_bus(true, seriesId));

                            }
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // The only failure in this class that is reported to the user.
                        ToastUitl.showShort("添加失败");
                    }
                });

    }


    /**
     * Sends the series id and user id to the obtainInterestBySeriesId endpoint. It uses the same
     * offline guard and reply checks as add_booklist, but the result goes only to the view.
     */
    @Override
    public void obtainInterestBySeriesId(int seriesId) {

        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        baseModel.obtainInterestBySeriesId(body)
                .compose(mView.<obtainInterestBySeriesIdBean>bindToLifecycle())
                .subscribe(new DefaultObserver<obtainInterestBySeriesIdBean>() {

                    @Override
                    public void onSuccess(obtainInterestBySeriesIdBean response) {
                        if (response.getCode().equals("200")) {
                            // Non-empty data is required as well as code "200"; otherwise the view
                            // is not called.
                            if (CommonUtils.isNotEmpty(response.getData())) {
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
