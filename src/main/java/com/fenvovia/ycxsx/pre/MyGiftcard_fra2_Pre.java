/*
 * Builds JSON request bodies that carry the signed-in user's id from SPOperation, posts them
 * through baseModel, binds each stream to the view's lifecycle and reports the results back to the
 * view. getgiftCardExpiredList chains two requests: the own-card request runs first, and whether
 * it succeeds or fails it then starts giftCardSentOutList with the same page numbers. Sent-out
 * rows build up in listBeans, which also backs a CommonAdapter that is created on the first
 * non-empty page and handed to the view once; later pages only notify it. Each outcome of
 * giftCardSentOutList, and the offline exit of getgiftCardExpiredList, ends with
 * finish_refresh(true), so the refresh indicator stops.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giftCardSentOutListBean;
import com.fenvovia.ycxsx.ctr.MyGiftcard_fra2_Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the sent-out gift-card list. It first asks for the user's own cards, so the empty
 * page can offer buying or giving, then pages in the cards the user has sent out.
 */
public class MyGiftcard_fra2_Pre extends MyGiftcard_fra2_Ctr.Presenter {
    /**
     * Every sent-out row loaded so far across pages; the same instance backs the adapter.
     */
    private List<giftCardSentOutListBean.DataBean.ResultBean> listBeans = new ArrayList<>();
    /**
     * Null until the first non-empty page arrives. That null decides between building and handing
     * a new adapter to the view and just notifying the existing one.
     */
    private CommonAdapter<giftCardSentOutListBean.DataBean.ResultBean> giftcardAdapter;

    /**
     * Loads the user's own cards (for the empty page), then the given page of sent-out cards.
     */
    @Override
    public void getgiftCardExpiredList(final int pageNum, final int pageSize) {
        // When offline, the empty state is shown even if rows are already loaded, the refresh
        // ends, and neither request is sent.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.setEmpty(true);
            mView.finish_refresh(true);
            return;
        }
        JSONObject obj = new JSONObject();
        // The own-card list is always fetched from page 1 with the caller's pageSize, whatever
        // sent-out page is asked for. For example, pageNum 3 and pageSize 10 ask for own cards 1
        // to 10.
        obj.put("pageNum", 1);
        obj.put("pageSize", pageSize);
        obj.put("userId", SPOperation.getUID(App.getAppContext()));
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.giftCardBestowingList(requestBody)
                .compose(mView.<giftCardBestowingListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardBestowingListBean>() {
                    @Override
                    public void onSuccess(giftCardBestowingListBean response) {
                        // Only a list with rows counts as holding cards; otherwise the view keeps
                        // null and its empty page offers buying.
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())
                                && CommonUtils.isNotEmpty(response.getData().getResult())) {
                            // The view gets the whole response and uses it for the empty page's
                            // buy-or-give choice.
                            mView.setUserCardList(response);
                        } else {
                            mView.setUserCardList(null);
                        }
                        // The sent-out request is started only from here, after the own-card
                        // answer has arrived, so setUserCardList always runs before the sent-out
                        // list sets the empty state.
                        giftCardSentOutList(pageNum, pageSize);
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // On failure the view's own-card value stays as it was before, and the
                        // sent-out page is still loaded.
                        giftCardSentOutList(pageNum, pageSize);
                    }
                });
    }

    @Override
    public void giftCardSentOutList(final int pageNum, int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Unlike the offline exit in getgiftCardExpiredList, the empty state here follows the
            // rows already loaded, so losing the connection while paging keeps a filled list
            // visible.
            mView.setEmpty(listBeans.size() == 0);
            mView.finish_refresh(true);
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("pageNum", pageNum);
        obj.put("pageSize", pageSize);
        obj.put("userId", SPOperation.getUID(App.getAppContext()));
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.giftCardSentOutList(requestBody)
                .compose(mView.<giftCardSentOutListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardSentOutListBean>() {
                    @Override
                    public void onSuccess(giftCardSentOutListBean response) {
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())
                                && CommonUtils.isNotEmpty(response.getData().getResult())) {
                            // Page 1 starts a fresh list and later pages append.
                            if (pageNum == 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(response.getData().getResult());
                            // This is always false at this point, because at least one row was
                            // just added.
                            mView.setEmpty(listBeans.size() == 0);
                            if (giftcardAdapter != null) {
                                giftcardAdapter.notifyDataSetChanged();
                                // On later loads the full response reaches the view here; on the
                                // first load it goes with setAdapter instead.
                                mView.setCardlList(response);
                            } else {
                                // The adapter holds listBeans itself rather than a copy of the
                                // rows, so the clear and addAll above are what it shows after
                                // notifyDataSetChanged.
                                giftcardAdapter = new CommonAdapter<giftCardSentOutListBean.DataBean.ResultBean>(mContext, R.layout.mygiftcard_fra2_item, listBeans) {
                                    @Override
                                    protected void convert(ViewHolder holder, giftCardSentOutListBean.DataBean.ResultBean data, int position) {
                                        ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                                        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                                        TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                                        TextView tv_receiver = holder.itemView.findViewById(R.id.tv_receiver);
                                        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);

                                        tv_title.setText(data.getCardName());
                                        // The cover is loaded with rounded corners (argument 5).
                                        // The default drawable is used while it loads or when it
                                        // fails.
                                        GlideUtils.load_roundCorner(mContext, data.getCardCover(), img_pic, R.drawable.icon_default_audio_head, 5);
                                        // Same face-value rule as the own-card list: channels 3, 4
                                        // and 5 were bought, the others were given by the app.
                                        if (data.getChannelType() == 3 || data.getChannelType() == 4 || data.getChannelType() == 5) {
                                            // The face value is formatted by CommonUtils.double_0
                                            // and placed after the currency sign.
                                            tv_text1.setText("面值￥" + CommonUtils.double_0(data.getFaceValue()));
                                        } else {
                                            tv_text1.setText("官方赠送");
                                        }
                                        // A card nobody has claimed yet has no receiver.
                                        if (CommonUtils.isNotEmpty(data.getWxNickName())) {
                                            // A WeChat nickname takes precedence over a phone
                                            // number when both are present.
                                            tv_receiver.setText("领取人：" + data.getWxNickName());
                                            tv_receiver.setVisibility(View.VISIBLE);
                                        } else if (CommonUtils.isNotEmpty(data.getPhone())) {
                                            tv_receiver.setText("领取人：" + data.getPhone());
                                            tv_receiver.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_receiver.setText("待领取");
                                            // Every branch sets the visibility, so a recycled row
                                            // always shows the receiver line.
                                            tv_receiver.setVisibility(View.VISIBLE);
                                        }
                                        if (CommonUtils.isNotEmpty(data.getReceiveTime())) {
                                            tv_time.setText("领取时间：" + data.getReceiveTime());
                                            tv_time.setVisibility(View.VISIBLE);
                                        } else {
                                            // The time line is hidden rather than left alone,
                                            // because a recycled row could otherwise show the
                                            // previous card's claim time.
                                            tv_time.setVisibility(View.GONE);
                                        }
                                    }
                                };
                                mView.setAdapter(giftcardAdapter, response);
                            }
                            // Reached only after a non-empty page, whether the adapter was new or
                            // reused.
                            mView.finish_refresh(true);
                        } else {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page clears the list.
                            if (pageNum == 1) {
                                listBeans.clear();
                                if (giftcardAdapter != null) {
                                    giftcardAdapter.notifyDataSetChanged();
                                }
                            }
                            // For an empty later page this stays false when earlier rows exist.
                            // For example, pages 1 and 2 gave 20 rows and page 3 gave none, so
                            // setEmpty(false) is called.
                            mView.setEmpty(listBeans.size() == 0);
                            mView.finish_refresh(true);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // A failed load changes neither listBeans nor the empty state; only the
                        // refresh indicator stops.
                        mView.finish_refresh(true);
                    }
                });
    }
}
