/*
 * Pages in expired cards the same way as the sent-out presenter. giftCardExpiredList builds a JSON
 * body with the page and user id, binds the request to the view's lifecycle, and replaces or
 * appends rows in listBeans, which backs one adapter created on the first non-empty page. Delete
 * mode is state shared between the view and this presenter: set_ShowCheck switches the check boxes
 * on or off, row taps toggle entries in checkCardMap, and the fragment's static ischeckAll and
 * setAllcheck follow whether the selection covers every loaded row. The view can swap in its own
 * map through setcheckCardMap and read it back through getcheckCardMap. delCardRecord posts a list
 * of deleteGiftcardBean and tells the view about success only on code 200.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.delCardRecordBean;
import com.fenvovia.ycxsx.bean.deleteGiftcardBean;
import com.fenvovia.ycxsx.bean.giftCardExpiredListBean;
import com.fenvovia.ycxsx.ctr.MyGiftcard_fra3_Ctr;
import com.fenvovia.ycxsx.fragment.MyGiftcard_fra3;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the expired gift-card list. It pages in the expired cards, keeps the selection of
 * delete mode (keyed by orderId, like the fragment's select-all) and sends the batch delete.
 */
public class MyGiftcard_fra3_Pre extends MyGiftcard_fra3_Ctr.Presenter {
    /**
     * Every expired row loaded so far. The adapter holds this same list, so changes show once
     * notifyDataSetChanged runs.
     */
    private List<giftCardExpiredListBean.DataBean.ResultBean> listBeans = new ArrayList<>();
    /**
     * Null until the first non-empty page arrives. It is then set once and handed to the view with
     * setAdapter.
     */
    private CommonAdapter<giftCardExpiredListBean.DataBean.ResultBean> giftcardAdapter;
    /**
     * orderId -> selected record. Replaced, not cleared, by setcheckCardMap.
     */
    private Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> checkCardMap = new HashMap<>();
    /**
     * True while delete mode shows the check boxes.
     */
    private Boolean showCheck = false;

    @Override
    public void giftCardExpiredList(final int pageNum, int pageSize) {
        // When offline, the empty state is shown and the refresh stops without a request, even if
        // rows are already loaded.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.setEmpty(true);
            mView.finish_refresh(true);
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("pageNum", pageNum);
        obj.put("pageSize", pageSize);
        obj.put("userId", SPOperation.getUID(App.getAppContext()));
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.giftCardExpiredList(requestBody)
                .compose(mView.<giftCardExpiredListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<giftCardExpiredListBean>() {
                    @Override
                    public void onSuccess(giftCardExpiredListBean response) {
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())
                                && CommonUtils.isNotEmpty(response.getData().getResult())) {
                            // Page 1 replaces the list and later pages append to it. For example,
                            // page 1 with 10 rows and then page 2 with 4 rows leaves 14.
                            if (pageNum == 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(response.getData().getResult());
                            // This is always false here, because the page just added at least one
                            // row.
                            mView.setEmpty(listBeans.size() == 0);
                            if (giftcardAdapter != null) {
                                giftcardAdapter.notifyDataSetChanged();
                                // Later loads pass the response here; the first load passes it
                                // with setAdapter instead.
                                mView.setCardList(response);
                            } else {
                                giftcardAdapter = new CommonAdapter<giftCardExpiredListBean.DataBean.ResultBean>(mContext, R.layout.mygiftcard_fra3_item, listBeans) {
                                    @Override
                                    protected void convert(ViewHolder holder, final giftCardExpiredListBean.DataBean.ResultBean data, int position) {
                                        final ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                                        ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                                        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                                        TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                                        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);

                                        tv_title.setText(data.getCardName());
                                        GlideUtils.load_roundCorner(mContext, data.getCardCover(), img_pic, R.drawable.icon_default_audio_head, 5);
                                        // Channels 3, 4 and 5 show the formatted face value; every
                                        // other channel shows the official-gift text.
                                        if (data.getChannelType() == 3 || data.getChannelType() == 4 || data.getChannelType() == 5) {
                                            tv_text1.setText("面值￥" + CommonUtils.double_0(data.getFaceValue()));
                                        } else {
                                            tv_text1.setText("官方赠送");
                                        }
                                        if (CommonUtils.isNotEmpty(data.getExpireTime())) {
                                            tv_time.setText("有效期至：" + data.getExpireTime());
                                        }
                                        // The check box shows only in delete mode and mirrors the
                                        // selection map.
                                        if (showCheck) {
                                            img_check.setVisibility(View.VISIBLE);
                                            // Selection is looked up by orderId, so rows that
                                            // share an orderId are checked and unchecked together.
                                            if (checkCardMap.containsKey(data.getOrderId())) {
                                                img_check.setBackgroundResource(R.drawable.new_check);
                                            } else {
                                                img_check.setBackgroundResource(R.drawable.new_nocheck2);
                                            }
                                        } else {
                                            img_check.setVisibility(View.GONE);
                                        }
                                        // A new listener is set on each bind and replaces the one
                                        // from the row's previous data, so a tap always acts on
                                        // the card the row shows now.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Outside delete mode a tap on a row does nothing
                                                // here.
                                                if (!showCheck) {
                                                    return;
                                                }
                                                if (checkCardMap.containsKey(data.getOrderId())) {
                                                    // Tapping a selected row removes it from the map;
                                                    // tapping an unselected row adds it.
                                                    checkCardMap.remove(data.getOrderId());
                                                } else {
                                                    checkCardMap.put(data.getOrderId(), data);
                                                }
                                                // Select-all follows whether every loaded row is
                                                // now selected.
                                                boolean all = checkCardMap.size() == listBeans.size();
                                                // Only counts are compared, and only rows loaded so
                                                // far. For example, with 10 loaded and 10 selected
                                                // the flag becomes true. If another page loads after
                                                // that, the flag stays true until the next tap
                                                // recomputes it.
                                                MyGiftcard_fra3.ischeckAll = all;
                                                mView.setAllcheck(all);
                                                // Calls the adapter's own notifyDataSetChanged, so
                                                // every row is rebound and its check icon matches
                                                // the map.
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                };
                                // The first non-empty load gives the view the adapter and the
                                // response together.
                                mView.setAdapter(giftcardAdapter, response);
                            }
                            mView.finish_refresh(true);
                        } else {
                            // An empty first page clears the rows; an empty later page keeps the
                            // rows already loaded.
                            if (pageNum == 1) {
                                listBeans.clear();
                                if (giftcardAdapter != null) {
                                    giftcardAdapter.notifyDataSetChanged();
                                }
                            }
                            mView.setEmpty(listBeans.size() == 0);
                            mView.finish_refresh(true);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // A failure leaves the rows and the empty state unchanged; only the
                        // refresh stops.
                        mView.finish_refresh(true);
                    }
                });
    }

    @Override
    public void set_ShowCheck(Boolean isShow) {
        // The value is only stored; the check boxes change the next time rows are bound.
        showCheck = isShow;
    }

    @Override
    public void delCardRecord(List<deleteGiftcardBean> cardList) {
        // When offline, the delete is not sent and only a toast is shown.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The batch is sent as a JSON array of {orderId, cardId, channelType}.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(cardList));
        baseModel.delCardRecord(requestBody)
                .compose(mView.<delCardRecordBean>bindToLifecycle())
                .subscribe(new DefaultObserver<delCardRecordBean>() {
                    @Override
                    public void onSuccess(delCardRecordBean response) {
                        if (response.getCode().equals("200")) {
                            ToastUitl.showShort("删除成功");
                            // The view is told only on code 200. The presenter itself removes
                            // nothing from listBeans and does not clear checkCardMap.
                            mView.setDeleteSuccess();
                        } else {
                            ToastUitl.showShort("删除失败");
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // A failed request and a non-200 code show the same toast, and the view is
                        // not told in either case.
                        ToastUitl.showShort("删除失败");
                    }
                });
    }

    @Override
    public void setcheckCardMap(Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> checkCardMap) {
        // The caller's map object itself is stored, so later row taps change that map and the
        // caller sees those changes.
        this.checkCardMap = checkCardMap;
    }

    @Override
    public Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> getcheckCardMap() {
        // Returns the map object itself, so changes the caller makes reach the row taps and check
        // icons.
        return checkCardMap;
    }
}
