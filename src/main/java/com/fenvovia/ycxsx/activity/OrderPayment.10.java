package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

//订单结算页
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_ybNum)
    TextView tv_ybNum;
    @BindView(R.id.rec_giftcard)
    MyRecycleView rec_giftcard;
    @BindView(R.id.rec_module)
    MyRecycleView rec_module;
    private int seriesId;
    private String payType;
    private Boolean checkmenberpay;
    private CommonAdapter<Integer> giftcardAdapter;
    private Map<Integer, Integer> cardid_Map;
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map;
    private List<Integer> cardid_list, cardid_list2;
    private CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> moduleAdapter;
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list;
    private SeriesPayInfoBean seriesPayInfo;
    private Double selectAllPrice;
    private giftCardPurchaseNotesBean notesBean;
    private MyInfoBean.DataBean myInfoBean;
    private int fromtype;
    double dis_price;
    private int seriesType;
    private int productModuleId;
    private int zuhepay_id;
    @Override
    public void setyiBeiConsume(int OrderId) {
        // The result page only opens when CommonUtils.isNotEmpty accepts the order id. Otherwise
        // nothing happens.
        if (CommonUtils.isNotEmpty(OrderId)) {
            Intent intent = new Intent(this, PayResult.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", OrderId);
            bundle.putString("payType", payType);
            bundle.putInt("fromtype", fromtype);
            // A zuhepay_id above 0 marks a combined-goods order. Its goods list is cast to
            // Serializable, so the runtime list type must be serializable or the cast throws.
            if (zuhepay_id>0){
                bundle.putInt("zuhepay_id", zuhepay_id);
                bundle.putSerializable("composeBean", (Serializable) seriesPayInfo.getData().getSubmitOrderComposeGoodsList());
            }
            // checkmenberpay is a Boolean and is unboxed here, so it must be set before an order
            // comes back. If it is still null this throws. A member payment takes type, id and
            // valid time from simpleProduct and always sends productModuleId 0.
            if (checkmenberpay) {
                bundle.putInt("seriesType", seriesPayInfo.getData().getSimpleProduct().getProductType());
                bundle.putInt("productModuleId", 0);
                bundle.putInt("seriesId", seriesPayInfo.getData().getSimpleProduct().getProductId());
                bundle.putLong("time", seriesPayInfo.getData().getSimpleProduct().getValidTime());
            } else {
                if (CommonUtils.isNotEmpty(seriesPayInfo)) {
                    bundle.putLong("time", seriesPayInfo.getData().getValidTime());
                    if (productModuleId > 0) {
                        bundle.putSerializable("modelBean", (Serializable) seriesPayInfo.getData().getSubmitOrderSeriesList());
                    }
                }
                bundle.putInt("seriesType", seriesType);
                bundle.putInt("productModuleId", productModuleId);
                // seriesId is only sent when no card was bought. A card purchase identifies its
                // items through the giftcard extras instead.
                if (!(selectAllPrice > 0)) {
                    bundle.putInt("seriesId", seriesId);
                }
            }
            if (selectAllPrice > 0) {//买了卡
                bundle.putSerializable("giftcardId", (Serializable) cardid_list);
                bundle.putSerializable("giftcardBean", (Serializable) cardBean_Map);
                bundle.putSerializable("giftcardNum", (Serializable) cardid_Map);
                bundle.putDouble("giftcardPrice", selectAllPrice);//课程卡总价
                // myInfoBean is only filled by setMyInfo, so that must have run before a card
                // purchase reaches this point.
                bundle.putString("phoneNum", myInfoBean.getPhone());//手机号
            } else {//没买卡
                bundle.putDouble("pay_price", dis_price);//实付价
            }
            intent.putExtras(bundle);
            startActivity(intent);
            // This page is closed, so going back from the result does not return to an already
            // placed order.
            finish();
        }
    }

    @Override
    public void setMyInfo(MyInfoBean.DataBean bean) {
        myInfoBean = bean;
        // The phone and balance are only shown when a phone number is present. myInfoBean is
        // stored either way.
        if (CommonUtils.isNotEmpty(bean.getPhone())) {
            tv_phoneNum.setText("当前登录手机号：" + bean.getPhone());
            tv_ybNum.setText("余额" + bean.getCash() + "壹贝");
        }
    }

    @Override
    public void setDialogDes(giftCardPurchaseNotesBean response) {
        notesBean = response;
    }
    @Override
    public void show_PayErrorDialog() {
        // Combined-goods orders use show_PayErrorDialog2 instead of this dialog.
        if (zuhepay_id>0){
            show_PayErrorDialog2();
        }else {
            new XXDialog(this, R.layout.payerrordialog) {
                @Override
                public void convert(DialogViewHolder holder) {
                    final TextView btn_cancle = (TextView) holder.getConvertView().findViewById(R.id.btn_cancle);
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling the error dialog also closes the payment page.
                            dismiss();
                            OrderPayment.this.finish();
                        }
                    });
                }
            }.fromBottomToMiddle().backgroundLight(0.5f)
                    .setWidthAndHeight(DisplayUtils.dp2px(mContext, 300), DisplayUtils.dp2px(mContext, 300))
                    .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            }).showDialog();
        }
    }
    public void setAdapter() {
        // Rows follow cardid_list2, which holds card ids. Details come from cardBean_Map and
        // quantities from cardid_Map, both keyed by that id, so every id must be present in both
        // maps.
        giftcardAdapter = new CommonAdapter<Integer>(mContext, R.layout.order_giftcard_item, cardid_list2) {
            @Override
            protected void convert(final ViewHolder viewHolder, Integer item, final int position) {
                ImageView img_line = (ImageView) viewHolder.itemView.findViewById(R.id.img_line);
                ImageView img_pic = (ImageView) viewHolder.itemView.findViewById(R.id.img_pic);
                TextView tv_title = (TextView) viewHolder.itemView.findViewById(R.id.tv_title);
                TextView tv_price = (TextView) viewHolder.itemView.findViewById(R.id.tv_price);
                TextView tv_time = (TextView) viewHolder.itemView.findViewById(R.id.tv_time);
                TextView tv_sendNum = (TextView) viewHolder.itemView.findViewById(R.id.tv_sendNum);
                TextView tv_sendSize = (TextView) viewHolder.itemView.findViewById(R.id.tv_sendSize);
                // The last row hides its divider. INVISIBLE keeps the row height the same as the
                // other rows.
                if (position == cardid_list2.size() - 1) {
                    img_line.setVisibility(View.INVISIBLE);
                } else {
                    img_line.setVisibility(View.VISIBLE);
                }
                GlideUtils.load_roundCorner(mContext, cardBean_Map.get(cardid_list2.get(position)).getCardCover(), img_pic, 5);
                tv_title.setText("" + cardBean_Map.get(cardid_list2.get(position)).getCardName());
                tv_price.setText("¥" + CommonUtils.double_0(Double.valueOf(cardBean_Map.get(cardid_list2.get(position)).getPrice())));
                tv_time.setText("有效期至：" + cardBean_Map.get(cardid_list2.get(position)).getExpireTime());
                tv_sendSize.setText("x" + cardid_Map.get(cardid_list2.get(position)));
                // Cards without a strategy list never show a free count.
                if (CommonUtils.isNotEmpty(cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList())) {
                    if (cardBean_Map.get(cardid_list2.get(position)).getStrategyType() == 1) {//（区间型)
                        if (cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().size() == 1) {//只有1级
                            // With a single tier, one donation quota is given per full purchaseNum
                            // bought, using integer division. For example, 7 cards with
                            // purchaseNum 3 and quota 1 gives 7 / 3 = 2, then 2 * 1 = 2 free.
                            int sendNum = (cardid_Map.get(cardid_list2.get(position)) / cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(0).getPurchaseNum()) * cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(0).getDonationQuota();
                            if (sendNum > 0) {
                                tv_sendNum.setVisibility(View.VISIBLE);
                                tv_sendNum.setText("赠" + sendNum + "份");
                            } else {
                                tv_sendNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // 区间型：每一级达到购买数的赠送数量累加
                            int sendNum = 0;
                            for (int i = 0; i < cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().size(); i++) {
                                // Here count + 1 > purchaseNum is the same as count >= purchaseNum
                                // for ints. With tiers (3,1) and (5,2), buying 5 sums both tiers
                                // to 3 free, and buying 4 gives 1.
                                if (cardid_Map.get(cardid_list2.get(position)) + 1 > cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getPurchaseNum())
                                    sendNum = sendNum + cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getDonationQuota();
                            }
                            if (sendNum > 0) {
                                tv_sendNum.setVisibility(View.VISIBLE);
                                tv_sendNum.setText("赠" + sendNum + "份");
                            } else {
                                tv_sendNum.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {//梯度型
                        // 梯度型：取最后一个达到购买数的级的赠送数量
                        int sendNum = 0;
                        for (int i = 0; i < cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().size(); i++) {
                            // Each reached tier overwrites sendNum, so the result depends on list
                            // order and not on the largest quota. With tiers (3,1) and (5,2),
                            // buying 5 gives 2 free and buying 4 gives 1.
                            if (cardid_Map.get(cardid_list2.get(position)) + 1 > cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getPurchaseNum())
                                sendNum = cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getDonationQuota();
                        }
                        if (sendNum > 0) {
                            tv_sendNum.setVisibility(View.VISIBLE);
                            tv_sendNum.setText("赠" + sendNum + "份");
                        } else {
                            tv_sendNum.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    tv_sendNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // Vertical scrolling is turned off, so the list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_giftcard.setLayoutManager(layoutManager);
        rec_giftcard.setAdapter(giftcardAdapter);
    }

    public void setmoduleadapter() {
        moduleAdapter = new CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean>(mContext, R.layout.order_module_item, module_list) {
            @Override
            protected void convert(final ViewHolder viewHolder, SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean item, final int position) {
                ImageView img_pic = (ImageView) viewHolder.itemView.findViewById(R.id.img_pic);
                TextView tv_title = (TextView) viewHolder.itemView.findViewById(R.id.tv_title);
                TextView tv_des = (TextView) viewHolder.itemView.findViewById(R.id.tv_des);
                TextView tv_price2 = (TextView) viewHolder.itemView.findViewById(R.id.tv_price2);
                tv_price2.setText(CommonUtils.double_0(Double.valueOf(item.getSeriesPrice())));
                GlideUtils.load(mContext, item.getSeriesListImg(), img_pic);
                tv_title.setText(item.getSeriesTitle());
                // validTime is a timestamp, shown as a yyyy-MM-dd date.
                tv_des.setText("有效期至：" + CommonUtils.timeStamp2Date(item.getValidTime(), "yyyy-MM-dd"));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // Vertical scrolling is turned off here too, matching the gift card list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_module.setLayoutManager(layoutManager);
        rec_module.setAdapter(moduleAdapter);
    }
}
