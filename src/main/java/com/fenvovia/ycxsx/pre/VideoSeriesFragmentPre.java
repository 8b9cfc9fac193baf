/*
 * Loads the current user's bought video series from the network and shows them in a list. The
 * request body is JSON with userId, sent as an empty string when no user id is stored, and
 * seriesType 2. It is posted through baseModel.getPayList and tied to the view's lifecycle. Each
 * successful response replaces the contents of dataBeans in place. The adapter is created once on
 * the first success and only notified after that, since it keeps a reference to that same list.
 * Tapping a row by a logged-in user records an analytics event. It then opens the series catalog
 * when the series is free or paid, and otherwise opens its introduction page.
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
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BoughtListBean;
import com.fenvovia.ycxsx.ctr.VideoSeriesFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoSeriesFragmentPre extends VideoSeriesFragmentCtr.Presenter {
    /**
     * The same list instance is kept for the presenter's lifetime; the adapter holds a reference
     * to it, so it must be cleared and refilled, never replaced.
     */
    private List<BoughtListBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Null until the first successful load; the offline and failure paths use this to tell whether
     * anything is on screen yet.
     */
    private CommonAdapter seriesAdapter;//系列适配器

    @Override
    public void getVideoSeriesList() {
        // When offline, the refresh indicator is stopped and the empty state is shown only if no
        // list was ever loaded, so an earlier list stays visible.
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            mView.finishResh();
            if (seriesAdapter==null){
                mView.setEmpty(true);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();


        // A stored id of -1 means no logged-in user, so an empty string is sent in place of the
        // number.
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        jsonObject.put("seriesType", 2);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getPayList(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BoughtListBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // As with the offline case, a failure keeps any list already shown and
                        // shows the empty state only before the first load.
                        if (seriesAdapter==null){
                            mView.setEmpty(true);
                        }
                        mView.finishResh();
                    }

                    @Override
                    public void onSuccess(BoughtListBean response) {
                        mView.finishResh();

                        // The code is compared as the string "200". Any other code, or a null
                        // response, shows the empty state even if a list is already displayed.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            // Cleared before adding, so rows from an earlier load never remain; a
                            // response with no data leaves the list empty.
                            dataBeans.clear();
                            if (CommonUtils.isNotEmpty(response.getData()))
                                dataBeans.addAll(response.getData());

                            // On later loads the existing adapter already points at dataBeans, so
                            // a notify is enough and no new adapter is handed to the view.
                            if (seriesAdapter!=null){
                                seriesAdapter.notifyDataSetChanged();
                                return;
                            }
                            seriesAdapter = new CommonAdapter<BoughtListBean.DataBean>(mContext, R.layout.item_bought_series, dataBeans) {
                                @Override
                                protected void convert(ViewHolder holder, BoughtListBean.DataBean dataBean, int position) {

                                    // The bottom_empty spacer is shown only under the last row;
                                    // every other row hides it again because holders are recycled.
                                    if (position==getItemCount()-1){
                                        holder.setVisible(R.id.bottom_empty,true);
                                    }else {
                                        holder.setVisible(R.id.bottom_empty,false);
                                    }

                                    LinearLayout linearLayout = holder.getView(R.id.label_layout);
                                    ImageView video_voucher=holder.getView(R.id.video_voucher);

                                    // A pay type of 5 shows the voucher icon. INVISIBLE keeps the
                                    // icon's space, so row layouts stay aligned.
                                    if (dataBean.getPayType() == 5) {
                                        video_voucher.setVisibility(View.VISIBLE);
                                    } else {
                                        video_voucher.setVisibility(View.INVISIBLE);
                                    }

                                    // Recycled holders still carry label views from the row they
                                    // showed before, so they are removed before new ones are
                                    // added.
                                    linearLayout.removeAllViews();
                                    if (CommonUtils.isNotEmpty(dataBean.getLabel())) {
                                        // Labels and colours are paired by index in the two
                                        // comma-separated strings; "a,b" with "c1,c2" gives label
                                        // a in c1 and b in c2.
                                        String[] labels = dataBean.getLabel().split(",");
                                        String[] labelColors = dataBean.getLabelColor().split(",");

                                        for (int i = 0; i < labels.length; i++) {
                                            linearLayout.addView(CommonUtils.newLabel(mContext, labels[i], labelColors[i]));
                                        }
                                    }
                                    ImageView roundImg = holder.itemView.findViewById(R.id.round_img);
                                    GlideUtils.load_roundCorner(App.getAppContext(), dataBean.getSeriesListImg(), roundImg, R.drawable.icon_default_home, 3);
                                    holder.setText(R.id.tv_title, dataBean.getSeriesTitle());
                                    holder.setText(R.id.tv_des, dataBean.getSeriesDetail());
                                    TextView tv_seeNum = holder.itemView.findViewById(R.id.tv_seeNum);
                                    // Only expiry within 30 days is shown; for example, 12 gives
                                    // "12天后到期", while 45 hides the text but keeps its space.
                                    if (dataBean.getExpectDays()>30){//大于30天的不显示
                                        tv_seeNum.setVisibility(View.INVISIBLE);
                                    }else {
                                        tv_seeNum.setVisibility(View.VISIBLE);
                                        holder.setText(R.id.tv_seeNum, dataBean.getExpectDays() + "天后到期");
                                    }

                                    holder.setText(R.id.tv_update_class, "共"+dataBean.getTotalNum() + "讲");
                                    holder.setVisible(R.id.series_play,false);//默认全部不显示

                                    holder.itemView.setOnClickListener(view -> {
                                        // Nothing happens on tap unless isLogin() returns true.
                                        if (isLogin()) {
                                            StatService.trackCustomKVEvent(mContext,"PD_2_0005",null);//腾讯统计-已购视频结果
                                            // The same event id is sent both to Tencent stats and
                                            // to the local tracking helper, together with the
                                            // series id and the current time in milliseconds.
                                            Maidian_Info maidianInfo= new Maidian_Info("PD_2_0005", "2", "已购视频结果", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" +dataBean.getId(), "", "1", "", "", "" + System.currentTimeMillis());
                                            MaiDianHelper.getInstance().Add_data(mContext,maidianInfo);

                                            // Both branches pass the series id under the same
                                            // "seriesId" key; only the target activity differs.
                                            if (canPlay(dataBean.getSeriesPrice(),dataBean.getIsPay())){
                                                Intent intent = new Intent(mContext,NewVideoCatalog.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("seriesId", dataBean.getId());
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("seriesId", dataBean.getId());
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            };

                            mView.setVideoSeriesAdapter(seriesAdapter);

                        } else {
                            mView.setEmpty(true);
                        }
                    }
                });
    }
    /**
     * 免费或已经付款时可以播放
     */
    private boolean canPlay(double price, int isPay) {
        // A price above zero needs isPay equal to 1; for example, price 9.9 with isPay 0 returns
        // false and leads to the introduction page. A price of zero or less returns true whatever
        // isPay is.
        if (price > 0)//收费
        {
            if (isPay == 1)
                return true;
            else
                return false;
        } else {//免费
            return true;
        }
    }
}
