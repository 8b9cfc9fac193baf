/*
 * Loads the user's purchased audio series and shows them as cards that open a series catalog.
 * getAudioSeriesList checks the network first, then posts userId and seriesType as JSON. A
 * successful response replaces dataBeans, and the adapter, built once, shows the new rows after a
 * notify. A null seriesAdapter marks that no list has been shown yet, which decides whether
 * offline or failed loads switch to the empty view. A card tap records tracking events and starts
 * NewAudioCatalog, adding playback hints through canPlay and the app's audio binder.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.bean.BoughtListBean;
import com.fenvovia.ycxsx.ctr.AudioSeriesFragmetCtr;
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

public class AudioSeriesFragmentPre extends AudioSeriesFragmetCtr.Presenter {

    /**
     * Stays null until the first successful "200" response; its nullness tells the error paths
     * whether an earlier list is still on screen.
     */
    private CommonAdapter seriesAdapter;
    private List<BoughtListBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void getAudioSeriesList() {
        // Offline, the refresh is ended and the empty view appears only when nothing was loaded
        // before; an existing list keeps its old rows.
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.finishResh();
            if(seriesAdapter==null){
                mView.setEmpty(true);
            }
          return;
        }
        // This is fastjson's JSONObject, whose put needs no try/catch, unlike org.json.
        JSONObject json =  new JSONObject();
        // A stored uid of -1 means no signed-in user and is sent as an empty string.
        if(SPOperation.getUID(mContext)==-1){
            json.put("userId","");
        }else {
            json.put("userId", SPOperation.getUID(mContext));
        }
        json.put("seriesType", 1);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json.toJSONString());
        baseModel.getPayList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BoughtListBean>() {
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // On failure, as offline, the empty view is shown only if no adapter
                        // exists yet.
                        if(seriesAdapter==null){
                            mView.setEmpty(true);
                        }
                        mView.finishResh();
                    }

                    @Override
                    public void onSuccess(BoughtListBean response) {
                        mView.finishResh();
                        // A non-200 or null response shows the empty view even when earlier rows
                        // are still in the list.
                        if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200")){
                            // The list is replaced on every load; a successful response with no
                            // data leaves it empty, with no empty view.
                            dataBeans.clear();
                            if(CommonUtils.isNotEmpty(response.getData())){
                                dataBeans.addAll(response.getData());
                            }

                            if(seriesAdapter != null) {
                                seriesAdapter.notifyDataSetChanged();
                            } else {
                                seriesAdapter = new CommonAdapter<BoughtListBean.DataBean>(mContext, R.layout.item_bought_series, dataBeans) {
                                    @Override
                                    protected void convert(ViewHolder holder, final BoughtListBean.DataBean dataBean, final int position) {
                                        // The spacer at R.id.bottom_empty is shown only on the
                                        // last row.
                                        if (position == getItemCount() - 1) {
                                            holder.setVisible(R.id.bottom_empty, true);
                                        } else {
                                            holder.setVisible(R.id.bottom_empty, false);
                                        }
                                        LinearLayout llLabel = holder.getView(R.id.label_layout);
                                        ImageView imageView = holder.getView(R.id.video_voucher);
                                        // The voucher image appears only when payType is 5;
                                        // INVISIBLE keeps its space so the card layout does not
                                        // shift.
                                        if (dataBean.getPayType() == 5) {
                                            imageView.setVisibility(View.VISIBLE);
                                        }else {
                                            imageView.setVisibility(View.INVISIBLE);
                                        }
                                        // Recycled rows still hold labels from their previous
                                        // binding, so the layout is emptied before adding this
                                        // row's labels.
                                        llLabel.removeAllViews();
                                        if(CommonUtils.isNotEmpty(dataBean.getLabel())){
                                            // Labels and colors are comma-separated and paired by
                                            // index, e.g. "New,Hot" with "#f00,#0a0" gives two
                                            // labels, the first in #f00.
                                            String[] labels = dataBean.getLabel().split(",");
                                            String[] colors = dataBean.getLabelColor().split(",");
                                            for (int i = 0; i < labels.length; i++) {
                                                llLabel.addView(CommonUtils.newLabel(mContext,
                                                        labels[i], colors[i]));
                                            }
                                        }

                                        ImageView ivBg = holder.itemView.findViewById(R.id.round_img);
                                        GlideUtils.load_roundCorner(mContext,dataBean.getSeriesListImg(),ivBg, R.drawable.icon_default_home,3);
                                        holder.setText(R.id.tv_title, dataBean.getSeriesTitle());
                                        holder.setText(R.id.tv_des, dataBean.getSeriesDetail());
                                        TextView tvExpire = holder.itemView.findViewById(R.id.tv_seeNum);
                                        // Expiry text is hidden above 30 days left, e.g. 45 shows
                                        // nothing and 12 shows "12天后到期"; INVISIBLE keeps the row
                                        // height stable.
                                        if (dataBean.getExpectDays() > 30) {//剩余天数大于30天不显示
                                            tvExpire.setVisibility(View.INVISIBLE);
                                        }else {//否则显示几天后到期
                                            tvExpire.setVisibility(View.VISIBLE);
                                            holder.setText(R.id.tv_seeNum, dataBean.getExpectDays()+"天后到期");
                                        }
                                        holder.setText(R.id.tv_update_class, "共" + dataBean.getTotalNum() + "讲");
                                        holder.itemView.findViewById(R.id.layout_item).setOnClickListener(v -> {
                                            // Without login the tap does nothing, so no tracking
                                            // event is recorded either.
                                            if (!isLogin()) {
                                                return;
                                            }
                                            //点击统计
                                            StatService.trackCustomKVEvent(mContext, "PD_2_0003", null);
                                            //数据采集
                                            Maidian_Info maidian_info_bought = new Maidian_Info("PD_2_0003", "2", "已购音频结果", "2",
                                                    SPOperation.getMac(mContext), SPOperation.getUID(mContext)+"",
                                                    dataBean.getId() + "", "", "1", "", "", System.currentTimeMillis() + "");
                                            // The collected event is handed to MaiDianHelper for
                                            // the tapped series id.
                                            MaiDianHelper.getInstance().Add_data(mContext, maidian_info_bought);
                                            // For a playable series the catalog opens only when
                                            // the audio binder exists; otherwise the tap has no
                                            // visible effect.
                                            if (canPlay(dataBean.getSeriesPrice(),dataBean.getIsPay())) {
                                                if(CommonUtils.isNotEmpty(MyApp.getAudioBinder())){
                                                    Intent goIntent = new Intent(mContext, NewAudioCatalog.class);
                                                    Bundle goBundle = new Bundle();
                                                    goBundle.putInt("seriesId", dataBean.getId());
                                                    // type "2" plus the playing courseId is sent only
                                                    // when audio is playing and its series id equals
                                                    // this card's id; in every other case type "1" is
                                                    // sent.
                                                    if (MyApp.getAudioBinder().isPlaying()) {
                                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == dataBean.getId()) {
                                                            //播放的就是这个系列下面的音频，就把音频的id传递过去
                                                            goBundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                                            //还在播放系列下的音频，点击按钮为继续播放
                                                            goBundle.putString("type","2");

                                                        } else {
                                                            //点击会继续进入最新的一讲
                                                            goBundle.putString("type","1");
                                                        }
                                                    }else {
                                                        //点击会继续进入最新的一讲
                                                        goBundle.putString("type","1");
                                                    }
                                                    goIntent.putExtras(goBundle);
                                                    mContext.startActivity(goIntent);
                                                }
                                            }else {
                                                // A series that is not playable opens the catalog
                                                // with only seriesId, with no type or courseId.
                                                Intent goIntent = new Intent(mContext, NewAudioCatalog.class);
                                                Bundle goBundle = new Bundle();
                                                goBundle.putInt("seriesId", dataBean.getId());
                                                goIntent.putExtras(goBundle);
                                                mContext.startActivity(goIntent);
                                            }
                                        });
                                    }
                                };
                                // The view receives the adapter once; later loads only notify it.
                                mView.setAudioSeriesAdapter(seriesAdapter);
                            }
                        }else {
                            mView.setEmpty(true);
                        }
                    }
                });
    }

    /**
     * True when the price is not above zero or isPay is 1, e.g. price 0 and isPay 0 gives true,
     * price 9.9 and isPay 0 gives false, price 9.9 and isPay 1 gives true.
     */
    private boolean canPlay(double audioPrice, int isPay) {
        return !(audioPrice>0) || isPay == 1;
    }
}
