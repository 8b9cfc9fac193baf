/*
 * Lets the user give a gift card to friends: it loads the card's details, lets the user pick how
 * many places to give, and shares a link to that gift through webChatShare. The card arrives as a
 * serializable extra in initView, which asks the presenter for its details. setGiveGiftCardDetail
 * stores those details in cardDetail, and every button ignores taps until that has happened.
 * Tapping send asks the presenter to record the count and to fetch the share data. setShareInfo
 * then loads the share image off the main thread and builds the link on the UI thread.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giveGiftCardDetailBean;
import com.fenvovia.ycxsx.ctr.SendFriendsCtr;
import com.fenvovia.ycxsx.pre.SendFriendsPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.concurrent.ExecutionException;

/*
 * 赠好友
 */
public class SendFriends extends BaseActivity<SendFriendsPre> implements SendFriendsCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.img_sendFri)
    ImageView img_sendFri;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_Num)
    TextView tv_Num;
    @BindView(R.id.tv_cardtitle)
    TextView tv_cardtitle;
    @BindView(R.id.tv_allNum)
    TextView tv_allNum;
    /**
     * Card passed in the intent; it stays null when the extra is missing, and both the send button
     * and the share link read it.
     */
    private giftCardBestowingListBean.DataBean.ResultBean data;
    /**
     * Chosen count, kept between 1 and the card's availabilityNumber by the minus, plus and all
     * buttons.
     */
    private int sendNum = 1;//可转赠数量
    /**
     * Null until the presenter answers; each button checks it before acting.
     */
    giveGiftCardDetailBean cardDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_friends;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("data")) {
            data = (giftCardBestowingListBean.DataBean.ResultBean) extras.getSerializable("data");
            mPresenter.giveGiftCardDetail(data);
        }
        tv_title.setText("赠好友");

        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_sendFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(cardDetail)) {
                    return;
                }
                // Both requests are sent from one tap, using the current sendNum.
                mPresenter.addGiveCardNum(data, sendNum);
                mPresenter.getExchangeGiftCard(data.getCardId(), data.getChannelType());
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(cardDetail)) {
                    return;
                }
                // Stops at 1: from 2 a tap goes to 1, and at 1 a tap only shows the toast.
                if (sendNum == 1 || sendNum < 1) {
                    ToastUitl.showShort("赠送名额必须大于1");
                } else {
                    sendNum--;
                    tv_Num.setText(sendNum + "");
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(cardDetail)) {
                    return;
                }
                // Raises the count by one up to the available number; e.g. with 3 available, two
                // taps from 1 reach 3 and further taps do nothing.
                if (sendNum < cardDetail.getData().getAvailabilityNumber()) {
                    sendNum++;
                    tv_Num.setText(sendNum + "");
                }
            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isEmpty(cardDetail)) {
                    return;
                }
                // Jumps straight to the available number, but only when at least 1 is available,
                // so sendNum never drops to 0 here.
                if (sendNum != cardDetail.getData().getAvailabilityNumber() && cardDetail.getData().getAvailabilityNumber() >= 1) {
                    sendNum = cardDetail.getData().getAvailabilityNumber();
                    tv_Num.setText(sendNum + "");
                }

            }
        });

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setGiveGiftCardDetail(giveGiftCardDetailBean giveGiftCardDetail) {
        this.cardDetail = giveGiftCardDetail;
        GlideUtils.load_roundCorner(mContext, giveGiftCardDetail.getData().getCardCover(), img_pic, 8);
        tv_cardtitle.setText(giveGiftCardDetail.getData().getCardName());
        tv_allNum.setText("当前可赠送余额:" + giveGiftCardDetail.getData().getAvailabilityNumber());
    }

    @Override
    public void setShareInfo(ShareInfoBean2 shareInfoBean, int card_id, int type, int cardRecordId, int seriesId, addGiveCardNumBean giveCardNumBean) {
        // A worker thread is used because submit().get() blocks until the image has loaded or
        // failed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(shareInfoBean.getData().getShareImg())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                    // Returning false lets Glide fail normally: get() then throws
                                    // ExecutionException, which is caught below, nothing is shared
                                    // and the user gets a toast.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    Bitmap img_bitmap;
                                    // Falls back to the launcher icon when no bitmap is delivered;
                                    // otherwise the image is passed to getBitmapByBitmap with 100
                                    // by 100.
                                    if (resource != null) {
                                        img_bitmap = BitmapUtils.getBitmapByBitmap(resource, 100, 100);
                                    } else {
                                        img_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                    }
                                    // The link is built and the share call is made on the UI
                                    // thread.
                                    SendFriends.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String url = "";
                                            // For user type 2 the user's own UID fills the pmid
                                            // parameter; otherwise the promoter id from the share
                                            // data does. The rest of the link is the same in both
                                            // cases.
                                            if (shareInfoBean.getData().getUserType() == 2) {
                                                url = "https://share.example/m/gc?cd=" + card_id + "&pid=" + SPOperation.getUID(mContext) + "&pmid=" + SPOperation.getUID(mContext) + "&fu=" + SPOperation.getUID(mContext) + "&sid=" + seriesId + "&ct=" + data.getChannelType() + "&rid=" + giveCardNumBean.getData().getRedisCardId();//第一个id是cardId
                                            } else {
                                                url = "https://share.example/m/gc?cd=" + card_id + "&pid=" + SPOperation.getUID(mContext) + "&pmid=" + shareInfoBean.getData().getPromoterId() + "&fu=" + SPOperation.getUID(mContext) + "&sid=" + seriesId + "&ct=" + data.getChannelType() + "&rid=" + giveCardNumBean.getData().getRedisCardId();//第一个id是cardId
                                            }
                                            // The order id of the card passed in is appended last.
                                            url += "&oid=" + data.getOrderId();
                                            webChatShare(1, shareInfoBean.getData().getShareTitle(), shareInfoBean.getData().getShareDetail(), url, img_bitmap);
                                        }
                                    });
                                    // Returning false lets Glide still deliver the bitmap to the
                                    // future, so get() returns normally.
                                    return false;
                                }
                            })
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    SendFriends.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUitl.showShort("分享图片加载失败");
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupted wait is only logged, and no toast is shown.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
