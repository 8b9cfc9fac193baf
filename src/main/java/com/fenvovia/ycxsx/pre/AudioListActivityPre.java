/*
 * Loads the audio course list one page at a time and binds it to a RecyclerView that also drives
 * the floating player. getAudioList posts the page number and user id as JSON. On success, page 1
 * replaces mData and later pages append to it. The adapter is built once, on the first response
 * that reaches it, and reads mData directly, so later pages only need a notify. bf_Position is
 * shared by row binding (highlight) and the play-button handler, and the activity can also set it
 * through setmPosition. The play button casts mContext to AudioListActivity, so this presenter
 * must be attached to that activity.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AudioDetailActivity;
import com.fenvovia.ycxsx.activity.AudioListActivity;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.ParseHealper;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.ctr.AudioListActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter contract comes from AudioListActivityCtr; mView, mContext and baseModel are inherited
 * from it.
 */
public class AudioListActivityPre extends AudioListActivityCtr.Presenter {
    //返回的数据实体类
    private List<AudioListBean.DataBean.ResultBean> mData = new ArrayList<>();
    //适配器
    private CommonAdapter<AudioListBean.DataBean.ResultBean> audioAdapter;
    //当前点击的position
    private int mPosition=-1;
    //当前点击的播放的position
    private int bf_Position=-1;

    /**
     * pageNum starts at 1; page 1 is treated as a refresh and any other value as "load more".
     */
    @Override
    public void getAudioList(final int pageNum) {
        // The loading indicator is shown first; both callbacks end the pull-to-refresh with
        // finishResh, so the refresh state is cleared on success or failure.
        mView.showLoading("");
        JSONObject json =  new JSONObject();
        // JSONObject.put declares a checked JSONException, so a failure is only printed and the
        // body is sent with whatever fields were set.
        try {
            json.put("pageNum",pageNum);
            json.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(JSON, json.toString());
        // bindToLifecycle ties the subscription to the view, so responses that arrive after the
        // screen is gone are not delivered to these callbacks.
        baseModel.getAudioList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<AudioListBean>(){
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        mView.finishResh();
                    }
                    @Override
                    public void onSuccess(final AudioListBean response) {
                        mView.finishResh();
                        // Only a non-empty response whose code is the string "200" updates the
                        // list; otherwise the server message is toasted if present, else a generic
                        // busy text.
                        if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200")){
                            // Page 1 replaces the list and later pages append, e.g. page 1 with 10
                            // rows then page 2 with 10 rows leaves mData at 20.
                            if(pageNum==1){
                                mData.clear();
                                // mData is already cleared here, so an empty first page leaves no
                                // rows. An existing adapter is notified, but the return skips
                                // creating the adapter and skips updating the total.
                                if(CommonUtils.isEmpty(response.getData())){
                                    if(audioAdapter!=null){
                                        audioAdapter.notifyDataSetChanged();
                                    }
                                    ToastUitl.showShort("暂无音频课程");
                                    return;
                                }
                            }
                            // A null or empty result list adds nothing, but the total is still
                            // updated and the list still refreshed.
                            if(CommonUtils.isNotEmpty(response.getData().getResult())){
                                mData.addAll(response.getData().getResult());
                            }
                            mView.settotal(response.getData().getTotal());
                            // The adapter keeps a reference to mData, so in-place clear/addAll
                            // plus a notify is enough for later pages.
                            if(audioAdapter!=null){
                                audioAdapter.notifyDataSetChanged();
                            }else {
                                audioAdapter = new CommonAdapter<AudioListBean.DataBean.ResultBean>(mContext, R.layout.item_audio_list, mData) {
                                    @Override
                                    protected void convert(final ViewHolder holder, final AudioListBean.DataBean.ResultBean audioResult, final int position) {
                                        //填充数据
                                        holder.setText(R.id.item_audio_name,audioResult.getName());
                                        // createTime is rendered as a yyyy-MM-dd date.
                                        holder.setText(R.id.tv_time, CommonUtils.timeStamp2Date(audioResult.getCreateTime(),"yyyy-MM-dd"));
                                        holder.setText(R.id.tv_reviewNum,audioResult.getViewCount()+"人学过");

                                    }
                                    //在onBindViewHolder中设置状态显示和监听事件
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, final int position) {
                                        // super runs convert for the text fields first; the play
                                        // state and click listeners are then applied on top for
                                        // every bind, including recycled rows.
                                        super.onBindViewHolder(holder, position);
                                        TextView title = holder.itemView.findViewById(R.id.item_audio_name);
                                        TextView tvTime =  holder.itemView.findViewById(R.id.tv_time);
                                        TextView tvReview = holder.itemView.findViewById(R.id.tv_reviewNum);
                                        LinearLayout bfLayout= holder.itemView.findViewById(R.id.layout_bf);
                                        TextView bf_audio = holder.itemView.findViewById(R.id.tv_bf);
                                        ImageView bfImg = holder.itemView.findViewById(R.id.img_bf);
                                        title.setTextColor(Color.parseColor("#464c56"));
                                        //对正在播放的音频做高亮显示
                                        if(position == bf_Position){
                                            title.setTextColor(Color.parseColor("#d75454"));
                                        }else {
                                            title.setTextColor(Color.parseColor("#464c56"));
                                        }
                                        if(position == bf_Position){
                                            bf_audio.setTextColor(0xFFc5a47e);
                                            bfImg.setBackgroundResource(R.drawable.icon_home_audio_play);
                                        }else {
                                            bf_audio.setTextColor(Color.DKGRAY);
                                            bfImg.setBackgroundResource(R.drawable.icon_home_audio_pause);
                                        }

                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The detail page opens only when isLogin() returns
                                                // true.
                                                if(isLogin()){
                                                    // mDatas is the list handed to the adapter, which is
                                                    // mData, so index position refers to the same row.
                                                    if(CommonUtils.isNotEmpty(mDatas.get(position).getId())){
                                                        Intent intent = new Intent(mContext, AudioDetailActivity.class);
                                                        //点击课程跳转到详情，把音频的id传递过去
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("audioId",mDatas.get(position).getId());
                                                        bundle.putInt("po",position);
                                                        // The detail page gets every id in list order plus
                                                        // the tapped index, e.g. ids [7, 9, 4] and a tap on
                                                        // the second row give list_id [7, 9, 4] and po 1.
                                                        List<Integer> list = new ArrayList<>();
                                                        for (int i=0;i<mData.size();i++){
                                                            list.add(mDatas.get(i).getId());
                                                        }
                                                        // The cast holds because the list was created as an
                                                        // ArrayList just above.
                                                        bundle.putIntegerArrayList("list_id", (ArrayList<Integer>) list);
                                                        //全局存一份音频列表
                                                        MyApp.setAllAudio(mData);
                                                        //otype=3表示音频
                                                        bundle.putInt("otype",3);
                                                        //from="audioList"表示从列表页跳转到的详情页
                                                        bundle.putString("from","audioList");
                                                        intent.putExtras(bundle);
                                                        // mPosition is written after the detail screen is
                                                        // started.
                                                        mContext.startActivity(intent);
                                                        //记录点进去的position
                                                        mPosition=position;
                                                    }else {
                                                        ToastUitl.showShort("获取音频详情失败");
                                                    }
                                                }
                                            }
                                        });
                                        // The play button plays from this row in the floating
                                        // player instead of opening the detail page.
                                        bfLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                //先停掉正在播放的音频
                                                if(MyApp.getAudioBinder() != null){
                                                    // The running audio is stopped and the global audio
                                                    // info cleared before anything else, so the new
                                                    // playback does not overlap the old one.
                                                    MyApp.getAudioBinder().stop();
                                                }
                                                //清除全局的音频信息
                                                MyApp.setAudioInfoBeans(null);
                                                // On Android 6.0 and later the highlight moves only
                                                // when overlay permission is granted; without it
                                                // bf_Position keeps its old value, yet the event and
                                                // showFloat below still run with that old position.
                                                // Below 6.0 the highlight always moves.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    //具备悬浮窗权限（悬浮窗权限关闭后也是返回false）再刷新列表
                                                    if(Settings.canDrawOverlays(mContext)){
                                                        bf_Position = position;
                                                        audioAdapter.notifyDataSetChanged();
                                                    }
                                                }else {
                                                    bf_Position = position;
                                                    audioAdapter.notifyDataSetChanged();
                                                }
                                                //通知悬浮窗刷新，传递当前播放的position
                                                EventBus.getDefault().post(new AudioEventMsg(2,bf_Position, 3));
                                                //参数为（是否从详情页面跳转到列表页,播放的内容,是否刷新学过记录,本次点击的position,播放来源）
                                                ((AudioListActivity)mContext).showFloat(false, ParseHealper.parseAudio(mData),true,bf_Position,3);
                                            }
                                        });

                                    }

                                };
                                // The view receives the adapter, the list parsed for the player
                                // and the page count only when the adapter is first built; later
                                // pages reach it only through notifyDataSetChanged and settotal.
                                mView.setRecyAudio(audioAdapter,ParseHealper.parseAudio(mData), response.getData().getPages());
                            }
                        }else if(CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())){
                            ToastUitl.showShort(response.getMessage());
                        }else{
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    //设置当前播放的position
    public void setmPosition(int mPosition){
        // Both branches store the given value, so -1 clears the highlight and any other value
        // marks that row. No notify is issued here, so the change appears on the next bind.
        if(mPosition==-1){
            bf_Position=mPosition;
        }else {
            bf_Position=mPosition;
        }
    }
}
