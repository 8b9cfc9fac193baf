/*
 * Loads a portal's series list from the server and shows it in a list where tapping an item opens
 * the matching series screen. getVideoSeriesList posts userId, portalId and portalType as JSON. On
 * success it refills the shared dataBeans list and either refreshes the existing adapter or builds
 * the adapter once and hands it to the view. The adapter's binding decides which badges each item
 * shows and, through canPlay, where a logged-in tap navigates. Every outcome ends the refresh
 * indicator, and the empty state appears when nothing usable was loaded.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.bean.MoreSeriesBean;
import com.fenvovia.ycxsx.ctr.VideoSeriesListActivityCtr;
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

public class VideoSeriesListActivityPre extends VideoSeriesListActivityCtr.Presenter {

    /**
     * Backing list for seriesAdapter; it is cleared and refilled in place on each successful load,
     * so the adapter keeps reading this same list.
     */
    private List<MoreSeriesBean.DataBean> dataBeans=new ArrayList<>();

    /**
     * Null until the first successful load with data; once set, it means a list is already on
     * screen, which keeps network failures from switching to the empty state.
     */
    private CommonAdapter seriesAdapter;

    @Override
    public void getVideoSeriesList(int portalType, int portalId) {
        // Without a network no request is made; the refresh is still stopped, and the empty view
        // appears only if nothing was ever loaded.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.finishResh();
            if (seriesAdapter==null){
                mView.setEmpty(true);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // A UID of -1 means there is no stored user, so userId is sent as an empty string instead
        // of -1.
        if (SPOperation.getUID(mContext)==-1){
            jsonObject.put("userId", "");
        }else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        jsonObject.put("portalId",portalId);
        jsonObject.put("portalType",portalType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        // bindToLifecycle ties the subscription to the view, so callbacks stop once the view is
        // destroyed.
        baseModel.getVideoSeriesList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<MoreSeriesBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (seriesAdapter==null){
                            mView.setEmpty(true);
                        }
                        mView.finishResh();
                    }

                    @Override
                    public void onSuccess(MoreSeriesBean response) {
                        mView.finishResh();
                        // A load counts as successful only with a non-null response, code "200"
                        // and non-empty data; anything else falls to the empty state below, even
                        // when an adapter already exists.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            dataBeans.clear();
                            dataBeans.addAll(response.getData());
                            // Later loads only notify the existing adapter; the first load builds
                            // it.
                            if (seriesAdapter!=null){
                                seriesAdapter.notifyDataSetChanged();
                            }else {
                                seriesAdapter=new CommonAdapter<MoreSeriesBean.DataBean>(mContext,R.layout.item_more_series,dataBeans) {
                                    @Override
                                    protected void convert(ViewHolder holder, MoreSeriesBean.DataBean dataBean, int position) {
                                        // The last row shows the bottom_empty spacer and every
                                        // other row hides it; both cases must be set because rows
                                        // are recycled.
                                        if (position==getItemCount()-1){
                                            holder.setVisible(R.id.bottom_empty,true);
                                        }else {
                                            holder.setVisible(R.id.bottom_empty,false);
                                        }
                                        LinearLayout labelLayout = holder.getView(R.id.label_layout);
                                        // Cleared first because a recycled row still holds the
                                        // labels of its previous item.
                                        labelLayout.removeAllViews();
                                        if (CommonUtils.isNotEmpty(dataBean.getLabel())){
                                            // label and labelColor are comma-separated lists
                                            // paired by index, e.g. label "New,Hot" with
                                            // labelColor "#f00,#0a0" adds two labels: New in #f00
                                            // and Hot in #0a0.
                                            String[] labels = dataBean.getLabel().split(",");
                                            String[] labelColorSplit = dataBean.getLabelColor().split(",");
                                            for (int i = 0; i <labels.length; i++) {
                                                labelLayout.addView(CommonUtils.newLabel(mContext,labels[i],labelColorSplit[i]));
                                            }
                                        }
                                        ImageView roundImg = holder.itemView.findViewById(R.id.round_img);
                                        GlideUtils.load_roundCorner(mContext,dataBean.getSeriesListImg(),roundImg, R.drawable.icon_default_home, 3);
                                        holder.setText(R.id.tv_title,dataBean.getSeriesTitle());
                                        holder.setText(R.id.tv_des,dataBean.getSeriesDetail());
                                        // The view count is followed by a "people have watched"
                                        // suffix, and the total lecture count is wrapped in "共…讲".
                                        holder.setText(R.id.tv_seeNum,dataBean.getSeriesViewCount()+"人看过");
                                        holder.setText(R.id.tv_update_class,  "共"+dataBean.getTotalNum() + "讲");
                                        // The free badge shows for any price of zero or less.
                                        if (dataBean.getSeriesPrice()>0){
                                            holder.setVisible(R.id.series_free, false);
                                        }else {
                                            holder.setVisible(R.id.series_free, true);
                                        }
                                        // The preview badge shows only for a series the user
                                        // cannot play yet (paid and not bought) whose showLookNum
                                        // is positive.
                                        if (!canPlay(dataBean.getSeriesPrice(),dataBean.getIsPay())&&dataBean.getShowLookNum()>0){
                                            holder.setImageResource(R.id.series_audit,R.drawable.icon_home_video_look);
                                            holder.setVisible(R.id.series_audit, true);
                                        }else {
                                            holder.setVisible(R.id.series_audit, false);
                                        }
                                        holder.setVisible(R.id.series_play, false);

                                        // Taps do nothing unless isLogin() is true; when logged
                                        // in, a Maidian_Info event carrying the series id, pay
                                        // flag and current time is recorded before navigating.
                                        holder.itemView.setOnClickListener(v -> {
                                            if (isLogin()) {
                                                MaiDianHelper.getInstance().Add_data(mContext,
                                                        new Maidian_Info("HP_3_0043", "3", "系列课推荐更多结果", "2",
                                                                SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                                                dataBean.getId()+"", "", dataBean.getIsPay()+"", "", "",
                                                                System.currentTimeMillis() + ""));
                                                // Product type 8 always opens NewVideoDetailActivity
                                                // with fromType "3", whatever the price; other types
                                                // open NewVideoCatalog when playable and
                                                // IntroductionActivity otherwise, and every target
                                                // receives seriesId.
                                                if (dataBean.getProductType()==8){
                                                    Intent intent=new Intent(mContext, NewVideoDetailActivity.class);
                                                    Bundle bundle=new Bundle();
                                                    bundle.putString("fromType","3");
                                                    bundle.putInt("seriesId", dataBean.getId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                } else if (canPlay(dataBean.getSeriesPrice(),dataBean.getIsPay())) {
                                                    Intent intent=new Intent(mContext, NewVideoCatalog.class);
                                                    Bundle bundle=new Bundle();
                                                    bundle.putInt("seriesId", dataBean.getId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                } else {
                                                    Intent intent=new Intent(mContext, IntroductionActivity.class);
                                                    Bundle bundle=new Bundle();
                                                    bundle.putInt("seriesId", dataBean.getId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                }
                                            }
                                        });
                                    }
                                };
                                // The view is handed the adapter only when it is created; later
                                // loads reach the screen through notifyDataSetChanged.
                                mView.setVideoSeriesAdapter(seriesAdapter);
                            }
                        }else {
                            mView.setEmpty(true);
                        }
                    }
                });
    }

    // Free series, or paid and already purchased
    private boolean canPlay(double seriesPrice,int isPay){
        // Returns false only for a price above 0 with an isPay other than 1: price 9.9 with isPay
        // 0 gives false, 9.9 with isPay 1 gives true, and price 0 gives true for any isPay.
        return (seriesPrice>0&&isPay!=1)?false:true;
    }

}
