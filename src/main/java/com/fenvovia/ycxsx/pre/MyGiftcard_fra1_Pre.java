/*
 * Presenter for a gift-card list screen. It posts JSON requests for the current user, pages the
 * returned card records into one shared list, and builds a RecyclerView adapter over that list
 * once, refreshing it on later pages. Each row's buttons depend on channel type, payment state and
 * a map of records the user may use himself, and that map is rebuilt from all loaded pages on
 * every successful page. Giving one copy to a friend chains addGiveCardNum, then getShareInfo,
 * then mView.setShareInfo. Every request first checks connectivity, reads the user id from
 * SPOperation and is bound to the view's lifecycle.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.SendFriends;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.MyGiftcard_fra1Bean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.cancle_point;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.receiveGiftCardBean;
import com.fenvovia.ycxsx.ctr.MyGiftcard_fra1_Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MyGiftcard_fra1_Pre extends MyGiftcard_fra1_Ctr.Presenter {
    /**
     * Every row loaded so far, across all pages. The adapter is given this very list object, so
     * pages change it in place with clear and addAll; assigning a new list to the field would
     * leave the adapter on the old one.
     */
    private List<giftCardBestowingListBean.DataBean.ResultBean> listBeans = new ArrayList<>();
    /**
     * Scratch list holding one entry per distinct cardId among paid records of channel types 3, 4
     * and 5. It exists only to spot repeated cardIds while integerMap is filled, and it is emptied
     * at the start of each non-empty successful response.
     */
    private List<MyGiftcard_fra1Bean> fra1BeanList = new ArrayList<>();


    @Override
    public void getgiftCardExpiredList(int pageNum, int pageSize) {
        // Offline, the empty state is shown and the refresh ends without a request, even when
        // earlier pages are still in listBeans.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.setEmpty(true);
            mView.finish_refresh(true);
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("pageNum", pageNum);
        obj.put("pageSize", pageSize);
        obj.put("userId", SPOperation.getUID(App.getAppContext()));
        // The fastjson object is serialised to text and posted as a UTF-8 JSON body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // bindToLifecycle ties the subscription to the view, so the callbacks below are meant to
        // reach mView only while it is alive.
        baseModel.giftCardBestowingList(requestBody)
                .compose(mView.<giftCardBestowingListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardBestowingListBean>() {
                    @Override
                    public void onSuccess(giftCardBestowingListBean response) {
                        // The code is compared as the string "200". Any other code falls to the
                        // empty state further down, without clearing listBeans.
                        if (response.getCode().equals("200")) {
                            // Both the data object and its result list must be non-empty. An empty
                            // page goes to the else branch, which treats page 1 and later pages
                            // differently.
                            if (CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getResult())) {
                                // fra1BeanList is always cleared, but listBeans only on page 1.
                                // The duplicate scan below therefore runs over every loaded page,
                                // not just the new one, so the first paid record of a card keeps
                                // its place across pages.
                                fra1BeanList.clear();
                                if (pageNum == 1) {
                                    listBeans.clear();
                                }
                                listBeans.addAll(response.getData().getResult());
                                // integerMap is rebuilt together with fra1BeanList. Rows bound
                                // after this point read the new map.
                                integerMap.clear();

                                // Only the first paid record of each card may be used by the user
                                for (int i =0;i<listBeans.size();i++){
                                    // Example with three paid channel-4 records in order: A (card
                                    // 10, record 100), B (card 10, record 101), C (card 11, record
                                    // 102). A adds card 10 and maps 100 to 10. B finds card 10 and
                                    // is skipped. C adds card 11 and maps 102 to 11. Record 101 is
                                    // then missing from integerMap, so its row hides the self-use
                                    // button.
                                    if (listBeans.get(i).getChannelType() == 4||listBeans.get(i).getChannelType() == 3||listBeans.get(i).getChannelType() == 5) {
                                        if (listBeans.get(i).getIsPay() == 2){
                                            giftCardBestowingListBean.DataBean.ResultBean baenk = listBeans.get(i);
                                            int gongji = 0;
                                            // Both branches add the same entry. The size check
                                            // only skips the scan when the list is still empty.
                                            if (fra1BeanList.size()==0){
                                                fra1BeanList.add(new MyGiftcard_fra1Bean(baenk.getCardId(),baenk.getCardRecordId(),1));
                                                integerMap.put(baenk.getCardRecordId(),baenk.getCardId());

                                            }else {
                                                // gongji becomes 1 as soon as any earlier entry has
                                                // the same cardId, and the scan stops there.
                                                for (int p = 0;p<fra1BeanList.size();p++){
                                                    if (fra1BeanList.get(p).getCardId() == baenk.getCardId()){
                                                        gongji = 1;
                                                        break;
                                                    }
                                                }
                                                if (gongji == 0)  {
                                                    fra1BeanList.add(new MyGiftcard_fra1Bean(baenk.getCardId(),baenk.getCardRecordId(),1));
                                                    integerMap.put(baenk.getCardRecordId(),baenk.getCardId());
                                                }
                                            }
                                        }
                                    }
                                }
                                // The empty state is decided from the accumulated list, not from
                                // the page just received.
                                if (listBeans.size()>0){
                                    mView.setEmpty(false);
                                }else {
                                    mView.setEmpty(true);
                                }
                                // After the first success the adapter is only refreshed, and the
                                // raw response goes to mView.setCardList. Otherwise the adapter is
                                // created once and handed over with the response through
                                // mView.setAdapter.
                                if (giftcardAdapter != null) {
                                    giftcardAdapter.notifyDataSetChanged();
                                    mView.setCardList(response);
                                    mView.finish_refresh(true);
                                } else {
                                    // The adapter binds rows of the mygiftcard_fra1_item layout
                                    // from listBeans. It is stored in giftcardAdapter, so this
                                    // block runs only while that field is null.
                                    giftcardAdapter = new CommonAdapter<giftCardBestowingListBean.DataBean.ResultBean>(mContext, R.layout.mygiftcard_fra1_item, listBeans) {

                                        @Override
                                        protected void convert(final ViewHolder holder, final giftCardBestowingListBean.DataBean.ResultBean data, int position) {
                                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                                            TextView tv_sendNum = holder.itemView.findViewById(R.id.tv_sendNum);
                                            TextView tv_balance = holder.itemView.findViewById(R.id.tv_balance);
                                            TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                            Button btn_sendMy = holder.itemView.findViewById(R.id.btn_sendMy);//自己
                                            Button btn_sendFriend = holder.itemView.findViewById(R.id.btn_sendFriend);//朋友
                                            ImageView img_unclaimed = holder.itemView.findViewById(R.id.img_unclaimed);//未满足领取
                                            img_unclaimed.setVisibility(View.GONE);


                                            tv_title.setText(data.getCardName());

                                            // Expiry, balance and sent-count texts are set only
                                            // when the value is non-empty.
                                            if (CommonUtils.isNotEmpty(data.getExpireTime())) {
                                                tv_time.setText("有效期至：" + data.getExpireTime());
                                            }
                                            //封面
                                            GlideUtils.load_roundCorner(mContext, data.getCardCover(), img_pic, R.drawable.icon_default_audio_head, 5);
                                            if (CommonUtils.isNotEmpty(data.getAvailabilityNumber())) {
                                                tv_balance.setText("余额" + data.getAvailabilityNumber() + "份");
                                            }
                                            if (CommonUtils.isNotEmpty(data.getAlreadyNum())) {
                                                tv_sendNum.setText("已送出" + data.getAlreadyNum() + "份");
                                            }
                                            // Channel types 3, 4 and 5 show the face value, and
                                            // the friend button is always shown for them. The
                                            // self-use button appears only for a paid record whose
                                            // id maps to its own card id in integerMap. Any other
                                            // channel type shows the fixed label and only the
                                            // friend button.
                                            if (data.getChannelType() == 3 || data.getChannelType() == 4 || data.getChannelType() == 5) {
                                                tv_text1.setText("面值￥" + CommonUtils.double_0(data.getFaceValue()));
                                                if (data.getIsPay() == 2) {
                                                    // The isNotEmpty check runs first, so a record
                                                    // missing from the map is not unboxed from null in
                                                    // the comparison.
                                                    if (CommonUtils.isNotEmpty(integerMap.get(data.getCardRecordId()))&&integerMap.get(data.getCardRecordId())==data.getCardId()) {
                                                        btn_sendMy.setVisibility(View.VISIBLE);
                                                    }else {
                                                        btn_sendMy.setVisibility(View.GONE);
                                                    }
                                                    btn_sendFriend.setVisibility(View.VISIBLE);
                                                } else {
                                                    btn_sendFriend.setVisibility(View.VISIBLE);
                                                    btn_sendMy.setVisibility(View.GONE);
                                                }
                                            } else {
                                                tv_text1.setText("官方赠送");
                                                btn_sendFriend.setVisibility(View.VISIBLE);
                                                btn_sendMy.setVisibility(View.GONE);
                                            }

                                            // Records an analytics event through MaiDianHelper,
                                            // then hands the row to mView.send_My to handle
                                            // self-use.
                                            btn_sendMy.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Maidian_Info maidian_info = new Maidian_Info("PC_5_0057", "5", "自己用", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                                                    MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                                                    mView.send_My(data);

                                                }
                                            });
                                            // Records its own event. Example: with
                                            // availabilityNumber 3, SendFriends opens with the row
                                            // in the "data" extra. With 1 or less,
                                            // addGiveCardNum(data, 1) and getExchangeGiftCard
                                            // start together as independent requests, and the
                                            // share flow continues only from addGiveCardNum's
                                            // response.
                                            btn_sendFriend.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Maidian_Info maidian_info = new Maidian_Info("PC_5_0056", "5", "增好友", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                                                    MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                                                    if (data.getAvailabilityNumber() > 1) {
                                                        Intent intent = new Intent(mContext, SendFriends.class);
                                                        Bundle bundle = new Bundle();
                                                        // putSerializable needs ResultBean to be
                                                        // Serializable. SendFriends reads it back under the
                                                        // key "data".
                                                        bundle.putSerializable("data", data);
                                                        intent.putExtras(bundle);
                                                        mContext.startActivity(intent);
                                                    } else {
                                                        addGiveCardNum(data, 1);
                                                        getExchangeGiftCard(data.getCardId(), data.getChannelType());
                                                    }
                                                }
                                            });
                                            // Row taps are routed by productType first, then by
                                            // seriesType. Example: productType 8 with seriesType 2
                                            // opens NewVideoDetailActivity with fromType "3",
                                            // never NewVideoCatalog, because the productType test
                                            // wins.
                                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (data.getProductType() == 7 || data.getProductType() == 8) {//独立课--模块模块  音频
                                                        if (data.getProductType() == 7) {
                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else {//模块 视频
                                                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("fromType", "3");
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        }
                                                    } else if (data.getSeriesType() == 7 || data.getSeriesType() == 8) {//模块 独立课
                                                        // This screen alone receives the series id under
                                                        // "productId", together with the seriesType as
                                                        // "type".
                                                        Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("productId", data.getSeriesId());
                                                        bundle.putInt("type", data.getSeriesType());
                                                        intent.putExtras(bundle);
                                                        mContext.startActivity(intent);

                                                    } else if (data.getSeriesType() == 5 || data.getSeriesType() == 6) {//训练营
                                                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("seriesId", data.getSeriesId());
                                                        intent.putExtras(bundle);
                                                        mContext.startActivity(intent);

                                                    } else {
                                                        if (data.getSeriesType() == 2) {//视频
                                                            Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else {//音频
                                                            // Unlike the productType-7 path, this audio catalog
                                                            // launch also passes type "1".
                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            bundle.putString("type", "1");
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        }
                                                    }

                                                }
                                            });


                                        }
                                    };


                                    mView.setAdapter(giftcardAdapter, response);
                                    mView.finish_refresh(true);
                                }

                            } else {
                                // An empty first page clears the rows and refreshes any existing
                                // adapter. An empty later page keeps the rows already loaded.
                                if (pageNum == 1) {
                                    listBeans.clear();
                                    if (giftcardAdapter != null) {
                                        giftcardAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Only when nothing at all is loaded does the cancle_point event
                                // with cancle true go out on the default EventBus, for subscribers
                                // elsewhere.
                                if (listBeans.size() > 0) {
                                    mView.finish_refresh(true);
                                } else {
                                    mView.setEmpty(true);
                                    mView.finish_refresh(true);
                                    cancle_point cancle = new cancle_point();
                                    cancle.setCancle(true);
                                    EventBus.getDefault().post(cancle);
                                    //隐藏界面上礼品卡小红点
                                }


                            }
                        } else {
                            // A non-200 code shows the empty state but leaves listBeans and the
                            // adapter untouched.
                            mView.setEmpty(true);
                            mView.finish_refresh(true);
                        }

                    }

                    // A failure only ends the refresh or load-more indicator.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        mView.finish_refresh(true);
                    }
                });
    }

    /**
     * Null until the first non-empty successful page. After that it is reused for every page and
     * for every row button.
     */
    private CommonAdapter<giftCardBestowingListBean.DataBean.ResultBean> giftcardAdapter;

    @Override
    public void getShareInfo(int CardId, int type, int cardRecordId, int seriesId, addGiveCardNumBean addGiveCardNumBean, giftCardBestowingListBean.DataBean.ResultBean data) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("seriesId", CardId);
        obj.put("shareType", type);
        obj.put("userId", SPOperation.getUID(App.getAppContext()));

        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.getShareInfo2(requestBody)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        //获取分享需要的数据
                        if (response.getCode().equals("200")) {
                            mView.setShareInfo(response, CardId, type, cardRecordId, seriesId, addGiveCardNumBean, data);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    // cardRecordId -> cardId of the records the user may use himself
    private Map<Integer, Integer> integerMap = new HashMap<>();


    @Override
    public void getReceiveGiftCard(int cardId, int cardRecordId, giftCardBestowingListBean.DataBean.ResultBean resultBean) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("cardId", cardId);
        obj.put("cardRecordId", cardRecordId);
        if (resultBean.getSeriesType() == 7 || resultBean.getSeriesType() == 8) {
            obj.put("channelType", 5);
        } else if (resultBean.getSeriesType() == 5 || resultBean.getSeriesType() == 6) {
            obj.put("channelType", 4);
        } else {
            obj.put("channelType", 3);
        }
        // The order id comes from the row, so the claim names the purchase the record belongs to.
        obj.put("orderId", resultBean.getOrderId());
        obj.put("userId", SPOperation.getUID(App.getAppContext()));
        obj.put("fromUserId", SPOperation.getUID(App.getAppContext()));


        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.receiveGiftCard(requestBody)
                .compose(mView.<receiveGiftCardBean>bindToLifecycle())
                .subscribe(new DefaultObserver<receiveGiftCardBean>() {
                    @Override
                    public void onSuccess(receiveGiftCardBean response) {
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                // Only obtainState 1 counts as success, and the response is handed
                                // to the view with the original row.
                                if (response.getData().getObtainState() == 1) {
                                    mView.setReceiveGiftCard(response, resultBean);
                                } else {
                                    // msgCode values 1 to 6 and 9 each show their own toast. Any
                                    // other non-empty code, such as 7, shows nothing, while a
                                    // missing code shows the generic failure toast.
                                    if (CommonUtils.isNotEmpty(response.getData().getMsgCode())) {
                                        if (response.getData().getMsgCode() == 1) {
                                            ToastUitl.showShort("不能领取自己的互赠课");
                                        } else if (response.getData().getMsgCode() == 2) {
                                            ToastUitl.showShort("您已经是付费用户");

                                        } else if (response.getData().getMsgCode() == 3) {
                                            ToastUitl.showShort("已经领取过相关免费权益");

                                        } else if (response.getData().getMsgCode() == 4) {
                                            ToastUitl.showShort("需要发起人直接主赠送，不允许间接转增 ");

                                        } else if (response.getData().getMsgCode() == 5) {
                                            ToastUitl.showShort("领取时间过期");

                                        } else if (response.getData().getMsgCode() == 6) {
                                            ToastUitl.showShort("超过最大可领取人数");

                                        }else if (response.getData().getMsgCode() == 9) {
                                            ToastUitl.showShort("暂未开营");

                                        }
                                    } else {
                                        ToastUitl.showShort("领取失败");
                                    }
                                }
                            } else {
                                ToastUitl.showShort("领取失败");

                            }
                        } else {
                            ToastUitl.showShort("领取失败");
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });

    }

    @Override
    public void getExchangeGiftCard(int cardId, int channelType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("cardId", cardId);
        obj.put("channelType", channelType);
        obj.put("userId", SPOperation.getUID(App.getAppContext()));

        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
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

    /**
     * Reports that giveNum copies of the row's card are being given, using the row's channel type,
     * card and order. On code 200 it picks a share type from the channel type: 5 gives 17, 3 or 4
     * gives 9, 2 gives 8, and any other gives 7. For example, channel 4 calls getShareInfo(cardId,
     * 9, recordId, seriesId, response, data). Other codes and failures do nothing.
     */
    public void addGiveCardNum(final giftCardBestowingListBean.DataBean.ResultBean data, int giveNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();


        obj.put("channelType", data.getChannelType());
        obj.put("cardId", data.getCardId());
        obj.put("userId", SPOperation.getUID(App.getAppContext()));
        obj.put("giveNum", giveNum);
        obj.put("orderId", data.getOrderId());


        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        baseModel.addGiveCardNum(requestBody)
                .compose(mView.<addGiveCardNumBean>bindToLifecycle())
                .subscribe(new DefaultObserver<addGiveCardNumBean>() {
                    @Override
                    public void onSuccess(addGiveCardNumBean response) {
                        if (response.getCode().equals("200")) {
                            if (data.getChannelType() == 5) {
                                // The addGiveCardNumBean response and the row are both passed on,
                                // so mView.setShareInfo receives them together with the share
                                // data.
                                getShareInfo(data.getCardId(), 17, data.getCardRecordId(), data.getSeriesId(), response, data);
                            } else if (data.getChannelType() == 3 || data.getChannelType() == 4) {
                                getShareInfo(data.getCardId(), 9, data.getCardRecordId(), data.getSeriesId(), response, data);
                            } else if (data.getChannelType() == 2) {
                                getShareInfo(data.getCardId(), 8, data.getCardRecordId(), data.getSeriesId(), response, data);

                            } else {
                                getShareInfo(data.getCardId(), 7, data.getCardRecordId(), data.getSeriesId(), response, data);

                            }

                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });

    }


}
