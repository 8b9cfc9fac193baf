/*
 * Runs an audio search and shows the hits in a list whose rows start the floating player.
 * searchAudio posts the search text and user id. Each successful response replaces mData
 * completely, and the adapter, built once, reflects the new rows after a notify. Tapping a row
 * moves the bf_Position highlight and asks AudioResultActivity (mContext must be that activity) to
 * show the floating player with the whole result list. setmPosition lets the activity move or
 * clear that highlight.
 */
package com.fenvovia.ycxsx.pre;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AudioResultActivity;
import com.fenvovia.ycxsx.bean.AudioBean;
import com.fenvovia.ycxsx.bean.ParseHealper;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.ctr.AudioResultActivityCtr;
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
 * bf_Position is read during binding and written by row clicks and setmPosition; -1 means no row
 * is marked.
 */
public class AudioResultActivityPre extends AudioResultActivityCtr.Presenter {
    //返回的数据实体类
    private List<AudioBean.DataBean> mData = new ArrayList<>();
    //适配器
    private CommonAdapter<AudioBean.DataBean> audioAdapter;
    //当前点击的播放的position
    private int bf_Position=-1;
    /**
     * audioName is sent as given; no local check is made for empty text.
     */
    @Override
    public void searchAudio(String audioName) {
        JSONObject json =  new JSONObject();
        try {
            json.put("audioName",audioName);
            // A stored uid of -1 means no signed-in user, so userId is sent as an empty string
            // instead of -1.
            if(SPOperation.getUID(mContext)==-1){
                json.put("userId","");
            }else {
                json.put("userId", SPOperation.getUID(mContext));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json.toString());
        // The call is bound to the view lifecycle, so late responses are dropped once the screen
        // is gone.
        baseModel.getAudioResultList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<AudioBean>(){
                    // Failures are ignored: the current results and adapter stay as they were,
                    // with no message.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }

                    @Override
                    public void onSuccess(final AudioBean response) {
                        if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200")){
                            // Each search replaces the previous hits instead of appending.
                            mData.clear();

                            // With no data a toast is shown but the flow continues, so the notify
                            // below empties a list that showed earlier results.
                            if(CommonUtils.isEmpty(response.getData())){
                                ToastUitl.showShort(mContext.getString(R.string.s_no_course));
                            }else {
                                mData.addAll(response.getData());
                            }
                            if(audioAdapter!=null){
                                audioAdapter.notifyDataSetChanged();
                            }else {
                                // Created once; its reference to mData is what lets later searches
                                // refresh it with only a notify.
                                audioAdapter = new CommonAdapter<AudioBean.DataBean>(mContext, R.layout.item_audio_list2, mData) {
                                    @Override
                                    protected void convert(final ViewHolder holder, final AudioBean.DataBean audioList, final int position) {
                                        //填充数据
                                        holder.setText(R.id.item_audio_name,audioList.getName());
                                    }
                                    //在onBindViewHolder中设置状态显示和监听事件
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, final int position) {
                                        // Text is bound by convert inside super; icon and title
                                        // color are set afterwards on every bind so recycled rows
                                        // do not keep another row's state.
                                        super.onBindViewHolder(holder, position);
                                        TextView title = holder.itemView.findViewById(R.id.item_audio_name);
                                        ImageView bfImg = holder.itemView.findViewById(R.id.img_bf);
                                        Drawable drawable;
                                        //判断，已经在播放就改变状态
                                        if(position == bf_Position){
                                            drawable = mContext.getResources().getDrawable(R.drawable.icon_home_audio_play);
                                            title.setTextColor(Color.parseColor("#c5a47e"));
                                        }else {
                                            drawable = mContext.getResources().getDrawable(R.drawable.icon_home_audio_pause);
                                            title.setTextColor(Color.parseColor("#464c56"));
                                        }
                                        // Bounds are set from the drawable's minimum size before
                                        // it is placed in the ImageView.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        bfImg.setImageDrawable(drawable);

                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // On Android 6.0+ the highlight moves only with
                                                // overlay permission; in every case an event with
                                                // position -1 is then posted and showFloat is called
                                                // with the current bf_Position and source 4, without
                                                // refreshing the learned record.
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
                                                //通知悬浮窗刷新
                                                EventBus.getDefault().post(new AudioEventMsg(2,-1, 3));
                                                //参数为（是否从详情页面跳转到列表页,播放的内容,是否刷新学过记录,本次点击的position,播放来源）
                                                ((AudioResultActivity)mContext).showFloat(false,ParseHealper.parseAudio4(mData),false, bf_Position,4);
                                            }
                                        });

                                    }

                                };
                                // The adapter is passed to the view only when first created; later
                                // searches reuse it.
                                mView.setRecyAudio(audioAdapter);
                            }
                        }else if(CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())){
                            ToastUitl.showShort(response.getMessage());
                        }else{
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    /**
     * Stores the value in both branches; -1 clears the highlight. The list is not notified here,
     * so the change shows on the next bind.
     */
    public void setmPosition(int mPosition){
        if(mPosition==-1){
            bf_Position=mPosition;
        }else {
            bf_Position=mPosition;
        }
    }
}
