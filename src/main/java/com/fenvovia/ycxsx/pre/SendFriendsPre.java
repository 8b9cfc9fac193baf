/*
 * Sends gift cards to friends. Each public method first checks connectivity, then builds a JSON
 * body from the arguments and the stored user id, posts it through the inherited baseModel, and
 * passes successful results to the inherited mView. The calls chain together: when addGiveCardNum
 * gets code "200", it picks a share type from the card's channel type and calls getShareInfo.
 * getShareInfo then gives the view the share data along with the original addGiveCardNum response
 * and the card identifiers. Every subscription is composed with the view's bindToLifecycle
 * transformer, and only responses whose code equals "200" are forwarded to the view.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giveGiftCardDetailBean;
import com.fenvovia.ycxsx.ctr.SendFriendsCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Concrete presenter for the SendFriendsCtr contract; baseModel and mView are not declared here
 * and come from the inherited Presenter.
 */
public class SendFriendsPre extends SendFriendsCtr.Presenter {

    /**
     * Requests the detail of one card from the gift-card list. With no connection it shows a short
     * toast and sends nothing.
     */
    @Override
    public void giveGiftCardDetail(final giftCardBestowingListBean.DataBean.ResultBean data) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardId", data.getCardId());
        jsonObject.put("channelType", data.getChannelType());
        // orderId is added only for channel types 2, 3, 4 and 5. For example, a card with channel
        // type 1 is sent with just cardId, channelType and userId.
        if (data.getChannelType() == 3 || data.getChannelType() == 2 || data.getChannelType() == 4 || data.getChannelType() == 5) {
            jsonObject.put("orderId", data.getOrderId());
        }
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));

        // The JSON text is posted as a UTF-8 application/json body; the other request methods in
        // this class build their bodies the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.giveGiftCardDetail(requestBody)
                .compose(mView.<giveGiftCardDetailBean>bindToLifecycle())
                .subscribe(new DefaultObserver<giveGiftCardDetailBean>() {
                    @Override
                    public void onSuccess(giveGiftCardDetailBean response) {
                        // Responses with any other code are dropped without calling the view.
                        // Because equals is called on getCode(), a null code throws here.
                        if (response.getCode().equals("200")) {
                            mView.setGiveGiftCardDetail(response);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Posts giveNum for the card and, on a "200" reply, goes on to fetch share info. Unlike
     * giveGiftCardDetail, orderId is sent for every channel type.
     */
    @Override
    public void addGiveCardNum(final giftCardBestowingListBean.DataBean.ResultBean data, int giveNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channelType", data.getChannelType());
        jsonObject.put("cardId", data.getCardId());
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("giveNum", giveNum);
        jsonObject.put("orderId", data.getOrderId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.addGiveCardNum(requestBody)
                .compose(mView.<addGiveCardNumBean>bindToLifecycle())
                .subscribe(new DefaultObserver<addGiveCardNumBean>() {
                    @Override
                    public void onSuccess(addGiveCardNumBean response) {

                        if (response.getCode().equals("200")) {
                            // the share type is chosen by the card's channel type
                            if (data.getChannelType() == 5) {
                                // Worked mapping: channel 5 gives share type 17, channels 3 and 4
                                // give 9, channel 2 gives 8, and any other channel, such as 1,
                                // gives 7. cardRecordId, seriesId and this response pass through
                                // unchanged so the view gets them back with the share data.
                                getShareInfo(data.getCardId(), 17, data.getCardRecordId(), data.getSeriesId(), response);
                            } else {
                                if (data.getChannelType() == 3 || data.getChannelType() == 4) {
                                    getShareInfo(data.getCardId(), 9, data.getCardRecordId(), data.getSeriesId(), response);
                                } else if (data.getChannelType() == 2) {
                                    getShareInfo(data.getCardId(), 8, data.getCardRecordId(), data.getSeriesId(), response);
                                } else {
                                    getShareInfo(data.getCardId(), 7, data.getCardRecordId(), data.getSeriesId(), response);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * cardRecordId, seriesId and the addGiveCardNum response are not put in the request body. The
     * callback captures them and hands them back to the view together with the share result.
     */
    public void getShareInfo(final int CardId, final int type, final int cardRecordId, final int seriesId, final addGiveCardNumBean addGiveCardNumBean) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", CardId);
        jsonObject.put("shareType", type);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Uses the model's getShareInfo2 call; its ShareInfoBean2 result is the type that
        // setShareInfo receives.
        baseModel.getShareInfo2(requestBody)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            mView.setShareInfo(response, CardId, type, cardRecordId, seriesId, addGiveCardNumBean);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Posts an exchange request for the given card id and channel type along with the stored user
     * id, after the same connectivity check as the other methods.
     */
    @Override
    public void getExchangeGiftCard(int cardId, int channelType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardId", cardId);
        jsonObject.put("channelType", channelType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.exchangeGiftCard(requestBody)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
}
