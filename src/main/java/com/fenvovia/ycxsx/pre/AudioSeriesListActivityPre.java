/*
 * Loads the audio series list for a portal and shows it as cards in a RecyclerView that the view
 * owns. getAudioSeriesList builds a JSON body, sends it through baseModel tied to the view's
 * lifecycle, and on success refills dataBeans, which the adapter shares by reference. The adapter
 * is built once, on the first non-empty response, and handed to the view, while later loads only
 * refresh it. Because of this, a null seriesAdapter also means that no list has been shown yet,
 * and that decides whether a failure shows the empty state.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.bean.MoreSeriesBean;
import com.fenvovia.ycxsx.ctr.AudioSeriesListActivityCtr;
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

public class AudioSeriesListActivityPre extends AudioSeriesListActivityCtr.Presenter {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same list object.
     */
    private List<MoreSeriesBean.DataBean> dataBeans = new ArrayList<>();
    private CommonAdapter seriesAdapter;

    /**
     * Offline, the refresh indicator is stopped and the empty state appears only if no list was
     * ever shown, so a list that is already loaded stays visible.
     */
    @Override
    public void getAudioSeriesList(int portalType, int portalId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.finishResh();
            if (seriesAdapter == null) {
                mView.setEmpty(true);
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // A UID of -1 is sent as an empty userId string instead of the number.
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        jsonObject.put("portalId", portalId);
        jsonObject.put("portalType", portalType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        // The subscription is composed with the view's bindToLifecycle, so it follows the view's
        // lifecycle.
        baseModel.getAudioSeriesList(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<MoreSeriesBean>() {


                    // Same rule as the offline case: the empty state appears only when no adapter
                    // exists yet, and the refresh indicator is stopped in every case.
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (seriesAdapter == null) {
                            mView.setEmpty(true);
                        }
                        mView.finishResh();
                    }

                    @Override
                    public void onSuccess(MoreSeriesBean response) {
                        mView.finishResh();
                        // A null response, a code other than "200" or empty data shows the empty
                        // state, and dataBeans and any existing adapter are left as they were.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                dataBeans.clear();
                                dataBeans.addAll(response.getData());
                                if (seriesAdapter != null) {
                                    seriesAdapter.notifyDataSetChanged();
                                } else {
                                    // On the first successful load the adapter is built over
                                    // dataBeans and passed to the view once; the ids bound below
                                    // come from item_more_series.
                                    seriesAdapter = new CommonAdapter<MoreSeriesBean.DataBean>(mContext,
                                            R.layout.item_more_series, dataBeans) {
                                        @Override
                                        protected void convert(ViewHolder holder, final MoreSeriesBean.DataBean dataBean, int position) {
                                            // Only the last row shows bottom_empty; with 5 items,
                                            // position 4 shows it and positions 0 to 3 hide it.
                                            // Both branches are needed because holders are reused
                                            // across positions.
                                            if (position == getItemCount() - 1) {
                                                holder.setVisible(R.id.bottom_empty, true);
                                            } else {
                                                holder.setVisible(R.id.bottom_empty, false);
                                            }
                                            //标签
                                            LinearLayout label_layout = holder.getView(R.id.label_layout);
                                            // A reused holder still carries the previous item's
                                            // labels, so they are removed before this item's
                                            // labels are added.
                                            label_layout.removeAllViews();
                                            if (CommonUtils.isNotEmpty(dataBean.getLabel())) {
                                                // label and labelColor are parallel comma lists;
                                                // "a,b" with two colors gives two labels, each
                                                // colored by the entry at the same index.
                                                String[] labels = dataBean.getLabel().split(",");
                                                String[] labelColors = dataBean.getLabelColor().split(",");
                                                for (int i = 0; i < labels.length; i++) {
                                                    label_layout.addView(CommonUtils.newLabel(mContext, labels[i], labelColors[i]));
                                                }
                                            }
                                            ImageView round_img = holder.itemView.findViewById(R.id.round_img);
                                            GlideUtils.load_roundCorner(mContext, dataBean.getSeriesListImg(), round_img, R.drawable.icon_default_home, 3);

                                            holder.setText(R.id.tv_title, dataBean.getSeriesTitle());
                                            holder.setText(R.id.tv_des, dataBean.getSeriesDetail());
                                            holder.setText(R.id.tv_seeNum, dataBean.getSeriesViewCount() + "人听过");
                                            holder.setText(R.id.tv_update_class, "共" + dataBean.getTotalNum() + "讲");
                                            //免费标识--大于0的是收费的
                                            holder.setVisible(R.id.series_free, dataBean.getSeriesPrice() <= 0);
                                            //试听标识
                                            if (!canPlay(dataBean.getSeriesPrice(), dataBean.getIsPay()) && dataBean.getShowLookNum() > 0) {
                                                holder.setImageResource(R.id.series_audit, R.drawable.icon_home_audio_audit);
                                                holder.setVisible(R.id.series_audit, true);
                                            } else {
                                                holder.setVisible(R.id.series_audit, false);
                                            }

                                            // A click does nothing unless isLogin() is true;
                                            // otherwise a tracking event with this series id and
                                            // pay flag is recorded, then NewAudioCatalog opens
                                            // with the seriesId extra.
                                            holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                                                if (isLogin()) {
                                                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0043", "3",
                                                            "系列课推荐更多结果", "2", SPOperation.getMac(mContext),
                                                            SPOperation.getUID(mContext) + "", dataBean.getId() + "",
                                                            "", dataBean.getIsPay() + "", "", "", System.currentTimeMillis() + ""));
                                                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("seriesId", dataBean.getId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                        }
                                    };
                                    mView.setAudioSeriesAdapter(seriesAdapter);
                                }
                            } else {
                                mView.setEmpty(true);
                            }
                        } else {
                            mView.setEmpty(true);
                        }
                    }
                });
    }

    //是否能播放--判断是否购买
    private boolean canPlay(double seriesPrice, int isPay) {
        // A series priced 0 or less is always playable; a priced series is playable only when
        // isPay is 1, so any other value, such as 0, counts as not bought.
        if (seriesPrice > 0) {
            switch (isPay) {
                case 1:
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }

}
