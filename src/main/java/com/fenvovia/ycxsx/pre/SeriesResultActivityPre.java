/*
 * Runs a series search for the current user and shows the matches in a list whose rows highlight
 * the search keyword and send taps to the right screen. searchSeriesCourse posts the user id and
 * keyword as JSON. On a 200 response with data, it refills the shared dataBeans list and records
 * the keyword. It then either refreshes the existing adapter or builds one and hands it to the
 * view. The row binder and click handler both read the keyword field and the canPlay price rule,
 * so later searches reuse the same adapter and list. No network, a failure, a non-200 code or
 * empty data makes the view show its empty state.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.bean.MoreSeriesBean;
import com.fenvovia.ycxsx.ctr.SeriesResultActivityCtr;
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

public class SeriesResultActivityPre extends SeriesResultActivityCtr.Presenter {
    /**
     * Created on the first successful search and kept afterwards, so later searches only notify
     * it; it is bound to dataBeans, so that list must be changed in place, not replaced.
     */
    private CommonAdapter seriesAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful search.
     */
    private List<MoreSeriesBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Keyword of the last successful search, read by every row bind to highlight the match; it is
     * set only when results arrive, so it stays in step with the rows in dataBeans.
     */
    private String keyword;

    @Override
    public void searchSeriesCourse(String seriesName) {
        // Without a connection no request is sent and the view just switches to its empty state.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.setEmpty(true);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("keyword", seriesName);
        // The body is the serialized JSON, e.g. {"userId":...,"keyword":"abc"}, sent with a UTF-8
        // JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        // The view's lifecycle binding ends the subscription along with the view, so these
        // callbacks do not fire after it is gone.
        baseModel.searchSeries(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<MoreSeriesBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.setEmpty(true);
                    }

                    @Override
                    public void onSuccess(MoreSeriesBean response) {
                        // Three nested checks must pass: a non-empty response, a code of exactly
                        // "200", and non-empty data; failing any one shows the empty state.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    // Clearing and refilling keeps the same list instance the
                                    // adapter holds, so notifyDataSetChanged sees the new rows.
                                    dataBeans.clear();
                                    dataBeans.addAll(response.getData());
                                    // The keyword is updated before the refresh so rebound rows
                                    // highlight the new search term.
                                    keyword = seriesName;
                                    if (seriesAdapter != null) {
                                        seriesAdapter.notifyDataSetChanged();
                                    } else {
                                        // On the first result, build the adapter over dataBeans
                                        // with the item_more_series row layout; convert binds each
                                        // visible row.
                                        seriesAdapter = new CommonAdapter<MoreSeriesBean.DataBean>(mContext, R.layout.item_more_series, dataBeans) {
                                            @Override
                                            protected void convert(ViewHolder holder, MoreSeriesBean.DataBean dataBean, int position) {
                                                // Only the last row shows the bottom spacer; e.g.
                                                // with 5 results, position 4 is the only one with
                                                // bottom_empty visible.
                                                if (position == getItemCount() - 1) {
                                                    holder.setVisible(R.id.bottom_empty, true);
                                                } else {
                                                    holder.setVisible(R.id.bottom_empty, false);
                                                }
                                                // Rows are recycled, so the label container must be
                                                // emptied before labels are added again, or labels
                                                // from an earlier row would pile up.
                                                LinearLayout linLabel = holder.getView(R.id.label_layout);
                                                //移除布局所有子view
                                                linLabel.removeAllViews();
                                                //标签布局
                                                if (CommonUtils.isNotEmpty(dataBean.getLabel())) {
                                                    // Label and labelColor are parallel comma-separated
                                                    // lists matched by index; e.g. labels "A,B" with
                                                    // colours "c1,c2" give label A in c1 and label B in
                                                    // c2.
                                                    String[] labels = dataBean.getLabel().split(",");
                                                    String[] labelColors = dataBean.getLabelColor().split(",");
                                                    for (int i = 0; i < labels.length; i++) {
                                                        linLabel.addView(CommonUtils.newLabel(mContext, labels[i], labelColors[i]));
                                                    }
                                                }

                                                TextView textView = holder.getView(R.id.tv_title);
                                                String title = dataBean.getSeriesTitle();
                                                // Every occurrence of the keyword in the title is
                                                // wrapped in a font tag with the highlight colour;
                                                // e.g. keyword "java" in "java basics" becomes the
                                                // tagged keyword followed by " basics".
                                                if(title.contains(keyword)){
                                                    String replace = "<font color='#1fdc84'>"+keyword+"</font>";
                                                     title = title.replace(keyword, replace);
                                                }
                                                // Html.fromHtml turns the font tag into styled text;
                                                // titles are parsed as HTML whether or not a
                                                // highlight was added.
                                                textView.setText(Html.fromHtml(title));
                                                Log.e("ssssssssssss",""+title);

                                                ImageView roundImg = holder.itemView.findViewById(R.id.round_img);
                                                ImageView seriesPlay = holder.itemView.findViewById(R.id.series_play);
                                                // 课程类型(1为音频，2为视频)
                                                if (dataBean.getSeriesType() == 2) {
                                                    // The play icon is hidden for video series (type 2)
                                                    // and shown for any other type.
                                                    seriesPlay.setVisibility(View.INVISIBLE);
                                                } else {
                                                    seriesPlay.setVisibility(View.VISIBLE);
                                                }
                                                // The cover image loads through GlideUtils, with
                                                // icon_default_home passed as the default drawable.
                                                GlideUtils.load(mContext, dataBean.getSeriesListImg(), roundImg, R.drawable.icon_default_home);
                                                holder.setText(R.id.tv_des, dataBean.getSeriesDetail());
                                                // 课程观看数
                                                holder.setText(R.id.tv_seeNum, dataBean.getSeriesViewCount() + "人听过");
                                                // Shows the total lecture count; e.g. totalNum 12
                                                // gives "共12讲".
                                                holder.setText(R.id.tv_update_class, "共" + dataBean.getTotalNum() + "讲");
                                                // The free badge shows when the price is zero or
                                                // below.
                                                holder.setVisible(R.id.series_free, dataBean.getSeriesPrice() <= 0);
                                                // The audit badge appears only for series the user
                                                // cannot play that also have a positive showLookNum;
                                                // setting it hidden otherwise clears it on recycled
                                                // rows.
                                                if (!canPlay(dataBean.getSeriesPrice(), dataBean.getIsPay()) && dataBean.getShowLookNum() > 0) {
                                                    holder.setImageResource(R.id.series_audit, R.drawable.icon_home_audio_audit);
                                                    holder.setVisible(R.id.series_audit, true);
                                                } else {
                                                    holder.setVisible(R.id.series_audit, false);
                                                }
                                                // Taps do nothing unless isLogin() holds; a
                                                // logged-in tap first records a MaiDianHelper event
                                                // carrying the series id and pay flag, then picks
                                                // the screen.
                                                holder.itemView.findViewById(R.id.layout_item).setOnClickListener(view -> {
                                                    if (isLogin()) {
                                                        Maidian_Info maidianInfo = new Maidian_Info("HP_3_0008","3","搜索结果","2",
                                                                SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", dataBean.getId() + "",
                                                                "", dataBean.getIsPay()+"", "", "",System.currentTimeMillis()+"");
                                                        MaiDianHelper.getInstance().Add_data(mContext, maidianInfo);
                                                        // Playable series (free, or paid with isPay 1) open
                                                        // the video catalog for type 2, and the audio
                                                        // catalog otherwise.
                                                        if (canPlay(dataBean.getSeriesPrice(), dataBean.getIsPay())) {
                                                            // 课程类型(1为音频，2为视频)
                                                            if (dataBean.getSeriesType() == 2) {
                                                                Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", dataBean.getId());
                                                                intent.putExtras(bundle);
                                                                mContext.startActivity(intent);
                                                            } else {
                                                                // Audio routing depends on the shared audio binder.
                                                                // With no binder, nothing opens. If this same series
                                                                // is playing, the catalog gets the current course id
                                                                // and type "2". Otherwise it gets only the series id
                                                                // and type "1".
                                                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                                                                    if (MyApp.getAudioBinder().isPlaying()) {
                                                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == dataBean.getId()) {
                                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putInt("seriesId", dataBean.getId());
                                                                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                                                            bundle.putString("type", "2");
                                                                            intent.putExtras(bundle);
                                                                            mContext.startActivity(intent);
                                                                        } else {
                                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putInt("seriesId", dataBean.getId());
                                                                            bundle.putString("type", "1");
                                                                            intent.putExtras(bundle);
                                                                            mContext.startActivity(intent);
                                                                        }
                                                                    } else {
                                                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putInt("seriesId", dataBean.getId());
                                                                        bundle.putString("type", "1");
                                                                        intent.putExtras(bundle);
                                                                        mContext.startActivity(intent);
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // Unplayable video series open the introduction
                                                            // screen instead of the catalog, while unplayable
                                                            // audio series follow the same binder-based routing
                                                            // as playable ones.
                                                            if (dataBean.getSeriesType() == 2) {
                                                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putInt("seriesId", dataBean.getId());
                                                                intent.putExtras(bundle);
                                                                mContext.startActivity(intent);
                                                            } else {
                                                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                                                                    if (MyApp.getAudioBinder().isPlaying()) {
                                                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == dataBean.getId()) {
                                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putInt("seriesId", dataBean.getId());
                                                                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                                                            bundle.putString("type", "2");
                                                                            intent.putExtras(bundle);
                                                                            mContext.startActivity(intent);

                                                                        } else {
                                                                            Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putInt("seriesId", dataBean.getId());
                                                                            bundle.putString("type", "1");
                                                                            intent.putExtras(bundle);
                                                                            mContext.startActivity(intent);
                                                                        }
                                                                    } else {
                                                                        Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putInt("seriesId", dataBean.getId());
                                                                        bundle.putString("type", "1");
                                                                        intent.putExtras(bundle);
                                                                        mContext.startActivity(intent);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                });

                                            }
                                        };
                                        // The adapter reaches the view only when it is created;
                                        // later searches reuse it through notifyDataSetChanged.
                                        mView.setRecySeries(seriesAdapter);
                                    }
                                } else {
                                    mView.setEmpty(true);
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


    /**
     * 是否可以播放
     */
    private boolean canPlay(double seriesPrice, int isPay) {
        // Returns true for any price of zero or less, and for a positive price only when isPay is
        // exactly 1; e.g. price 9.9 with isPay 0 gives false.
        if (seriesPrice > 0) {
            if (isPay == 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
