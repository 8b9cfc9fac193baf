/*
 * Loads pages of available gift cards from the server and shows them in a list where the user
 * picks how many of each card to buy. getavailableGiftCardList posts pageNum and pageSize as JSON
 * through baseModel and merges the results into listBeans. The first page that has cards builds
 * the one CommonAdapter the view shows, and later pages only refresh it. The chosen counts live in
 * the view's cardid_Map, keyed by card id: every row reads them to show its count, its delete
 * button and which bonus tiers are reached, and the row buttons change them through the view's
 * addgiftcard and delete_giftcard before refreshing the whole list. Every exit of the request,
 * including the offline shortcut and both callbacks, ends with finish_refresh(true).
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.ctr.BuyGiftcardFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the gift card purchase list. mView, mContext and baseModel are inherited from
 * BuyGiftcardFragmentCtr.Presenter, and the view must supply the bindToLifecycle transformer that
 * wraps each request.
 */
public class BuyGiftcardFragmentPre extends BuyGiftcardFragmentCtr.Presenter {

    /**
     * Built once, on the first response that carries cards, and reused after that. While it is
     * null, a page with cards takes the creation branch, which hands it to the view with
     * setAdapter.
     */
    private CommonAdapter<availableGiftCardListBean.DataBean.ResultBean> giftcardAdapter;
    /**
     * Backing list passed to the adapter by reference, so it is cleared and appended in place.
     * Assigning a new list here would leave the adapter showing the old one. It persists across
     * calls, so rows from earlier pages stay until page 1 is loaded again.
     */
    private List<availableGiftCardListBean.DataBean.ResultBean> listBeans = new ArrayList<>();

    /**
     * Fetches one page. pageNum 1 acts as a refresh that replaces the list, and any other value
     * loads more. Results arrive later on the observer below, so the method returns before
     * listBeans changes.
     */
    @Override
    public void getavailableGiftCardList(final int pageNum, final int pageSize) {
        // With no network the request is skipped and the view is marked empty, even if listBeans
        // still holds cards from earlier pages.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.setEmpty(true);
            mView.finish_refresh(true);
            return;
        }

        // The request body is a JSON object holding the two paging values, for example pageNum 2
        // and pageSize 10. It is sent with the application/json UTF-8 media type.
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);

        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // bindToLifecycle ties the subscription to the view's lifecycle, so once the view is torn
        // down the callbacks below no longer reach it.
        baseModel.availableGiftCardList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<availableGiftCardListBean>() {
                    @Override
                    public void onSuccess(final availableGiftCardListBean response) {
                        // Success is the string code "200". Any other code goes to the outer else,
                        // which marks the view empty without clearing listBeans.
                        if (response.getCode().equals("200")) {
                            // Both the data object and its result list must be non-empty to take
                            // the merge path. Otherwise the page is handled as having no cards.
                            if (CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getResult())) {

                                // Page 1 replaces the list; any other page number appends to it. A
                                // response with no results, even for a later page, goes to the
                                // else branch below: page 1 clears listBeans there, and the view
                                // is marked empty only when no cards remain.
                                if (pageNum == 1) {
                                    listBeans.clear();
                                }
                                // Appends in server order with no check for card ids already
                                // present, so loading the same later page twice lists its cards
                                // twice.
                                listBeans.addAll(response.getData().getResult());

                                if (listBeans.size() > 0) {
                                    mView.setEmpty(false);
                                } else {
                                    mView.setEmpty(true);
                                }

                                // When the adapter already exists, notifyDataSetChanged shows the
                                // in-place change to listBeans. The new response then goes to the
                                // view through setCardData instead of through a new adapter.
                                if (giftcardAdapter != null) {
                                    giftcardAdapter.notifyDataSetChanged();
                                    mView.setCardData(response);
                                    mView.finish_refresh(true);
                                } else {
                                    // First page with cards: builds the adapter over listBeans
                                    // with the buygiftcard_item2 row layout. convert below binds
                                    // one card per row and runs again for every visible row on
                                    // each notifyDataSetChanged.
                                    giftcardAdapter = new CommonAdapter<availableGiftCardListBean.DataBean.ResultBean>(mContext, R.layout.buygiftcard_item2, listBeans) {
                                        @Override
                                        protected void convert(final ViewHolder holder, final availableGiftCardListBean.DataBean.ResultBean data, final int position) {
                                            TextView tv_title, tv_price, tv_Num, tv_send1, tv_send2, tv_send3;
                                            LinearLayout layout_add, layout_delete, layout_send;
                                            ImageView img_pic, start_img, img_discount;

                                            tv_title = holder.itemView.findViewById(R.id.tv_title);
                                            tv_price = holder.itemView.findViewById(R.id.tv_price);
                                            layout_add = holder.itemView.findViewById(R.id.layout_add);
                                            layout_delete = holder.itemView.findViewById(R.id.layout_delete);
                                            tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                                            img_pic = holder.itemView.findViewById(R.id.img_pic);
                                            start_img = holder.itemView.findViewById(R.id.start_img);
                                            layout_send = holder.itemView.findViewById(R.id.layout_send);
                                            tv_send1 = holder.itemView.findViewById(R.id.tv_send1);
                                            tv_send2 = holder.itemView.findViewById(R.id.tv_send2);
                                            tv_send3 = holder.itemView.findViewById(R.id.tv_send3);
                                            img_discount = holder.itemView.findViewById(R.id.img_discount);

                                            // Loads the cover image through GlideUtils with its
                                            // corners rounded by 5.
                                            GlideUtils.load_roundCorner(mContext, data.getCardCover(), img_pic, 5);

                                            tv_title.setText(data.getCardName());
                                            // Formats the price with CommonUtils.double_0 and
                                            // prefixes it with the yuan sign.
                                            tv_price.setText("￥" + CommonUtils.double_0(data.getPrice()));

                                            // A card with a count in cardid_Map shows that count
                                            // and the delete button. A card without one hides
                                            // both, so the minus control appears only after a
                                            // first add.
                                            if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId()))) {
                                                tv_Num.setVisibility(View.VISIBLE);
                                                tv_Num.setText("" + String.valueOf(mView.getcardid_Map().get(data.getCardId())));
                                                layout_delete.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_Num.setVisibility(View.GONE);
                                                layout_delete.setVisibility(View.GONE);
                                            }

                                            // Strategy type 1 shows the discount badge. Type 2
                                            // instead changes how the bonus tiers below are
                                            // highlighted.
                                            if (data.getStrategyType() == 1) {
                                                img_discount.setVisibility(View.VISIBLE);
                                            } else {
                                                img_discount.setVisibility(View.GONE);
                                            }

                                            // Bonus tiers come from getGiftCardStrategyList. Each
                                            // is shown as purchaseNum, then 送, then donationQuota,
                                            // so a tier of 3 and 1 reads "3送1". The branches below
                                            // fill the labels for lists of one, two or three
                                            // tiers.
                                            if (CommonUtils.isEmpty(data.getGiftCardStrategyList())) {
                                                layout_send.setVisibility(View.GONE);
                                            } else {
                                                layout_send.setVisibility(View.VISIBLE);
                                                if (data.getGiftCardStrategyList().size() == 1) {  //只有一条种类
                                                    tv_send1.setVisibility(View.VISIBLE);
                                                    tv_send2.setVisibility(View.GONE);
                                                    tv_send3.setVisibility(View.GONE);
                                                    // A tier counts as reached when count + 1 >
                                                    // purchaseNum, which for whole numbers means count
                                                    // >= purchaseNum. With purchaseNum 3, a count of 3
                                                    // gives 4 > 3 and the ro_ff6a28_3 background. A
                                                    // count of 2 gives 3 > 3, which is false, and keeps
                                                    // ro_ff6a28_2. A card with no count is never
                                                    // reached.
                                                    tv_send1.setText(data.getGiftCardStrategyList().get(0).getPurchaseNum() + "送" + data.getGiftCardStrategyList().get(0).getDonationQuota());
                                                    if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                        tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                    } else {
                                                        tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                    }
                                                } else if (data.getGiftCardStrategyList().size() == 2) {
                                                    tv_send1.setVisibility(View.VISIBLE);
                                                    tv_send2.setVisibility(View.VISIBLE);
                                                    tv_send3.setVisibility(View.GONE);

                                                    tv_send1.setText(data.getGiftCardStrategyList().get(0).getPurchaseNum() + "送" + data.getGiftCardStrategyList().get(0).getDonationQuota());
                                                    tv_send2.setText(data.getGiftCardStrategyList().get(1).getPurchaseNum() + "送" + data.getGiftCardStrategyList().get(1).getDonationQuota());
                                                    // Strategy type 2 highlights at most one tier. The
                                                    // checks run from the last tier to the first, and
                                                    // the first one reached wins. With tiers at 2 and 5
                                                    // and a count of 6, only tv_send2 gets ro_ff6a28_3,
                                                    // while the other strategy types below would
                                                    // highlight both.
                                                    if (data.getStrategyType() == 2) {
                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(1).getPurchaseNum()) {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                        } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        } else {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }
                                                    } else {
                                                        // Other strategy types test each tier on its own, so
                                                        // every tier whose purchaseNum the count has reached
                                                        // is highlighted.
                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                        } else {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }

                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(1).getPurchaseNum()) {
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                        } else {
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }

                                                    }

                                                } else if (data.getGiftCardStrategyList().size() == 3) {
                                                    // Three tiers follow the same two highlight rules as
                                                    // two tiers, extended to tv_send3.
                                                    tv_send1.setVisibility(View.VISIBLE);
                                                    tv_send2.setVisibility(View.VISIBLE);
                                                    tv_send3.setVisibility(View.VISIBLE);
                                                    tv_send1.setText(data.getGiftCardStrategyList().get(0).getPurchaseNum() + "送" + data.getGiftCardStrategyList().get(0).getDonationQuota());
                                                    tv_send2.setText(data.getGiftCardStrategyList().get(1).getPurchaseNum() + "送" + data.getGiftCardStrategyList().get(1).getDonationQuota());
                                                    tv_send3.setText(data.getGiftCardStrategyList().get(2).getPurchaseNum() + "送" + data.getGiftCardStrategyList().get(2).getDonationQuota());
                                                    if (data.getStrategyType() == 2) {
                                                        // Example for type 2 with tiers 1, 4 and 8 and a
                                                        // count of 5. The check against 8 fails (6 > 8 is
                                                        // false) and the check against 4 passes (6 > 4), so
                                                        // only tv_send2 is highlighted.
                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(2).getPurchaseNum()) {
                                                            tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);

                                                        } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(1).getPurchaseNum()) {
                                                            tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);

                                                        } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                            tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);

                                                        } else {
                                                            tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }

                                                    } else {
                                                        // With the same tiers 1, 4 and 8 and a count of 5,
                                                        // these independent checks highlight both tv_send1
                                                        // and tv_send2 and leave tv_send3 plain.
                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                        } else {
                                                            tv_send1.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }

                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(1).getPurchaseNum()) {
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                        } else {
                                                            tv_send2.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }

                                                        if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) + 1 > data.getGiftCardStrategyList().get(2).getPurchaseNum()) {
                                                            tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_3);
                                                        } else {
                                                            tv_send3.setBackgroundResource(R.drawable.ro_ff6a28_2);
                                                        }
                                                    }

                                                }
                                            }

                                            layout_send.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });

                                            // Tapping a tier sets the card's count to exactly that
                                            // tier's purchaseNum. With no count it adds
                                            // purchaseNum, below it adds the difference, above it
                                            // removes the difference, and at it does nothing. For
                                            // a tier of 5, a count of 2 adds 3 and a count of 7
                                            // removes 2.
                                            tv_send1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Looks up the row's start_img again from the holder
                                                    // and passes it to addgiftcard together with the
                                                    // card.
                                                    ImageView img = holder.itemView.findViewById(R.id.start_img);

                                                    // The no-count case is tested first, so the
                                                    // comparisons below only unbox a count that is
                                                    // present.
                                                    if (CommonUtils.isEmpty(mView.getcardid_Map().get(data.getCardId()))) {
                                                        mView.addgiftcard(data.getCardId(), data, img, data.getGiftCardStrategyList().get(0).getPurchaseNum());

                                                        // notifyDataSetChanged re-runs convert for the
                                                        // visible rows, so the count, delete button and tier
                                                        // highlights follow the updated map.
                                                        giftcardAdapter.notifyDataSetChanged();

                                                    } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) < data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                        // The amount to add is purchaseNum minus the count,
                                                        // which is positive here because the count is below
                                                        // purchaseNum.
                                                        int num = data.getGiftCardStrategyList().get(0).getPurchaseNum() - mView.getcardid_Map().get(data.getCardId());
                                                        mView.addgiftcard(data.getCardId(), data, img, num);

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) > data.getGiftCardStrategyList().get(0).getPurchaseNum()) {
                                                        int num = mView.getcardid_Map().get(data.getCardId()) - data.getGiftCardStrategyList().get(0).getPurchaseNum();
                                                        // Passes the exact surplus to the two-argument
                                                        // delete_giftcard, unlike the minus button's
                                                        // one-argument call.
                                                        mView.delete_giftcard(data.getCardId(), num);

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });

                                            // Same rule as tv_send1, applied to the second tier.
                                            // This label is hidden for cards with fewer than two
                                            // tiers.
                                            tv_send2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ImageView img = holder.itemView.findViewById(R.id.start_img);
                                                    if (CommonUtils.isEmpty(mView.getcardid_Map().get(data.getCardId()))) {
                                                        mView.addgiftcard(data.getCardId(), data, img, data.getGiftCardStrategyList().get(1).getPurchaseNum());

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) < data.getGiftCardStrategyList().get(1).getPurchaseNum()) {
                                                        int num = data.getGiftCardStrategyList().get(1).getPurchaseNum() - mView.getcardid_Map().get(data.getCardId());
                                                        mView.addgiftcard(data.getCardId(), data, img, num);

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) > data.getGiftCardStrategyList().get(1).getPurchaseNum()) {
                                                        int num = mView.getcardid_Map().get(data.getCardId()) - data.getGiftCardStrategyList().get(1).getPurchaseNum();
                                                        mView.delete_giftcard(data.getCardId(), num);

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });

                                            // Same rule applied to the third tier. This label is
                                            // made visible only in the three-tier branch of
                                            // convert.
                                            tv_send3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ImageView img = holder.itemView.findViewById(R.id.start_img);
                                                    if (CommonUtils.isEmpty(mView.getcardid_Map().get(data.getCardId()))) {
                                                        mView.addgiftcard(data.getCardId(), data, img, data.getGiftCardStrategyList().get(2).getPurchaseNum());

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) < data.getGiftCardStrategyList().get(2).getPurchaseNum()) {
                                                        int num = data.getGiftCardStrategyList().get(2).getPurchaseNum() - mView.getcardid_Map().get(data.getCardId());
                                                        mView.addgiftcard(data.getCardId(), data, img, num);

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    } else if (CommonUtils.isNotEmpty(mView.getcardid_Map().get(data.getCardId())) && mView.getcardid_Map().get(data.getCardId()) > data.getGiftCardStrategyList().get(2).getPurchaseNum()) {
                                                        int num = mView.getcardid_Map().get(data.getCardId()) - data.getGiftCardStrategyList().get(2).getPurchaseNum();
                                                        mView.delete_giftcard(data.getCardId(), num);

                                                        giftcardAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });

                                            // Plus button: records a tracking event through
                                            // MaiDianHelper with the device MAC and user id from
                                            // SPOperation and the current time in milliseconds. It
                                            // then adds one card to the count.
                                            layout_add.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Maidian_Info maidian_info = new Maidian_Info("PC_4_0049", "4", "增加", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                                                    MaiDianHelper.getInstance().Add_data(mContext, maidian_info);

                                                    // Uses the start_img found during convert, the same
                                                    // view the tier listeners look up when clicked.
                                                    mView.addgiftcard(data.getCardId(), data, start_img, 1);

                                                    giftcardAdapter.notifyDataSetChanged();
                                                }
                                            });

                                            // Minus button, shown only while the card has a count.
                                            // It records its own tracking event the same way, then
                                            // calls the view's one-argument delete_giftcard.
                                            layout_delete.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Maidian_Info maidian_info = new Maidian_Info("PC_4_0050", "4", "减少", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                                                    MaiDianHelper.getInstance().Add_data(mContext, maidian_info);

                                                    mView.delete_giftcard(data.getCardId());
                                                    giftcardAdapter.notifyDataSetChanged();
                                                }
                                            });

                                            // Tapping the cover opens the card's content. The
                                            // target is chosen first by productType and, when that
                                            // is neither 7 nor 8, by seriesType. Every target gets
                                            // getSeriesId as seriesId, except
                                            // ModuleBuyIntroduction, which takes it as productId
                                            // together with the seriesType as type.
                                            img_pic.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (data.getProductType() == 7 || data.getProductType() == 8) {
                                                        if (data.getProductType() == 7) {  //音频
                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else {  //视频
                                                            // Besides the series id, the video detail screen
                                                            // also receives fromType "3".
                                                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("fromType", "3");
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        }
                                                    } else {
                                                        // Routing by seriesType: 7 or 8 opens the purchase
                                                        // introduction, 5 or 6 the training camp page, 2 the
                                                        // video catalog, and any other value, including 0,
                                                        // the audio catalog with type "1".
                                                        if (data.getSeriesType() == 7 || data.getSeriesType() == 8) {
                                                            Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("productId", data.getSeriesId());
                                                            bundle.putInt("type", data.getSeriesType());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else if (data.getSeriesType() == 5 || data.getSeriesType() == 6) {    //线下课程/训练营
                                                            Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else if (data.getSeriesType() == 2) {  //视频
                                                            Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("seriesId", data.getSeriesId());
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else {  //音频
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

                                        // Only delegates to the base class binding.
                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, int position) {
                                            super.onBindViewHolder(holder, position);
                                        }
                                    };
                                    // The first adapter goes to the view together with the
                                    // response; later pages use setCardData instead.
                                    mView.setAdapter(giftcardAdapter, response);
                                    mView.finish_refresh(true);
                                }

                            } else {
                                if (pageNum == 1) {
                                    listBeans.clear();
                                    // The adapter is still null if no earlier page had cards, and
                                    // then there is nothing to refresh.
                                    if (giftcardAdapter != null) {
                                        giftcardAdapter.notifyDataSetChanged();
                                    }
                                }
                                mView.setEmpty(listBeans.isEmpty());
                                mView.finish_refresh(true);
                            }
                        } else {
                            // Any code other than "200" marks the view empty unconditionally and
                            // leaves listBeans as it was.
                            mView.setEmpty(true);
                            mView.finish_refresh(true);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        mView.setEmpty(listBeans.isEmpty());
                        mView.finish_refresh(true);
                    }
                });
    }
}
