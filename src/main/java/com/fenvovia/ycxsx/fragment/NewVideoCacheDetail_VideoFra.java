/*
 * Lists the cached video files of one series on disk and lets the user play or delete each one.
 * initView registers with EventBus and, when a "seriesId" argument is present, loads file names
 * with getData and builds the list with setAdapter. A delete click posts a DownLoadEvent that
 * comes back to eventbus, which reloads the same list. A row click stops any floating audio player
 * and opens the shared videoPlayer fullscreen on the chosen file. A VideoPlayEvent of type 4 opens
 * a speed popup whose three buttons set videoPlayer's speed and keep mSpeed and the button colors
 * in step.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.ctr.NewVideoCacheDetail_VideoFraCtr;
import com.fenvovia.ycxsx.pre.NewVideoCacheDetail_VideoFraPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.CommonPopupWindow;
import com.fenvovia.ycxsx.view.videoplayer.MyJZVideoPlayerStandard2;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder2;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVideoCacheDetail_VideoFra extends BaseFragment<NewVideoCacheDetail_VideoFraPre> implements NewVideoCacheDetail_VideoFraCtr.View{

    /**
     * Created lazily in initView; getData queries it for every file name, so initView must run
     * before getData.
     */
    DbHolder2 dbHolder;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    private CommonAdapter<String> freshadapter;
    /**
     * Backing list handed to the adapter; getData clears and refills this same instance, so
     * notifyDataSetChanged is enough to show new contents without rebuilding the adapter.
     */
    List<String> list_pathname = new ArrayList<>();

    /**
     * Set by getData to the series folder; row clicks join it with a file name to get the path to
     * play.
     */
    private String fileAbsolutePath = "";

    /**
     * One player instance for the fragment, created in initView; row clicks and the speed buttons
     * all act on it.
     */
    MyJZVideoPlayerStandard2 videoPlayer = null;

    @BindView(R.id.img_kong)
    ImageView img_kong;
    private String seriesId;

    /**
     * Types 10 and 11 reload from disk, and this fragment posts 10 itself after a delete. If
     * initView found no seriesId, freshadapter is still null here, so the first such event builds
     * the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent){
        if(downLoadEvent.getOtype() == 10 || downLoadEvent.getOtype() == 11){
            getData();
            if(freshadapter==null) {
                setAdapter();
            }else {
                freshadapter.notifyDataSetChanged();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSpeed(VideoPlayEvent event){
        // Type 5 stops all Jzvd playback and type 4 opens the speed popup; other types are
        // ignored.
        if(event.getType() == 5){
            Jzvd.releaseAllVideos();
        }else if(event.getType() == 4){ //播放速度
            showSpeedDialo();
        }
    }
    private CommonPopupWindow.Builder builder;
    private CommonPopupWindow popupWindowNor;//竖屏播放弹窗
    private CommonPopupWindow popupWindowFull;//横屏播放弹窗
    /**
     * Current playback speed, one of 1.0, 1.25 or 1.5 as set by the popup; it decides which button
     * setSpeedTextColor highlights.
     */
    private float mSpeed = 1.0f;

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newvideocachedetail_videofra_layout;
    }

    @Override
    protected void initView() {
        // Static flag on the player class, so it affects every MyJZVideoPlayerStandard2, not only
        // this one.
        MyJZVideoPlayerStandard2.SAVE_PROGRESS = false;
        if(dbHolder == null){
            dbHolder =  new DbHolder2(getActivity());
        }
        videoPlayer = new MyJZVideoPlayerStandard2(getActivity());

        // Matched by unregister in onDestroy; events can arrive at any time in between.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // Without arguments or a "seriesId" key nothing loads here, and the list stays unset until
        // a DownLoadEvent of type 10 or 11 arrives.
        if(bundle!=null){
            if(bundle.containsKey("seriesId")){
                seriesId = bundle.getString("seriesId");
                getData();
                setAdapter();
            }
        }
    }


    /**
     * Rebuilds list_pathname from the file names in the series folder, keeping only names for
     * which getFileInfosByfilepath returns false, then switches between the list and the empty
     * image img_kong.
     */
    public void getData(){
        list_pathname.clear();
        fileAbsolutePath = CommonUtils.getDir2(getContext(),"/"+seriesId).getPath();
        List<String> list = CommonUtils.getFileName(fileAbsolutePath);

        List<String> list1 = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            // Passes the full path, the folder plus "/" plus the name.
            boolean isErro =  dbHolder.getFileInfosByfilepath(fileAbsolutePath + "/" + list.get(i));
            if(!isErro){
                list1.add(list.get(i));
            }
        }

        list_pathname.addAll(list1);
        // With no remaining file the RecyclerView is hidden and img_kong shown; otherwise the
        // reverse.
        if(list_pathname.size() == 0){
            recyclerView.setVisibility(View.GONE);
            img_kong.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            img_kong.setVisibility(View.GONE);
        }
    }

    public void setAdapter(){

        // convert is left empty; all binding happens in onBindViewHolder after the base class has
        // bound the holder.
        freshadapter = new CommonAdapter<String>(getContext(),R.layout.cachedetailitem,list_pathname) {
            @Override
            protected void convert(ViewHolder holder, final String path, final int position) {
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                final ImageView imageView = holder.itemView.findViewById(R.id.img_audio);
                imageView.setBackgroundResource(R.drawable.down_video);

                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
                LinearLayout layout_all = holder.itemView.findViewById(R.id.layout_all);

                final String path = list_pathname.get(position);
                // Each name is expected to contain "_1_", "_2_" and "_3_" in that order and to end
                // in ".mp4"; if a marker is absent, lastIndexOf gives -1 and substring throws.
                // Example: "a_1_20M_2_Intro_3_0130.mp4" gives size "20M", name "Intro" and time
                // "0130".
                String size = path.substring(path.lastIndexOf("_1_")+3,path.lastIndexOf("_2_"));
                String name = path.substring(path.lastIndexOf("_2_")+3,path.lastIndexOf("_3_"));
                String time = path.substring(path.lastIndexOf("_3_")+3,path.lastIndexOf(".mp4"));

                tv_name.setText(name);
                tv_size.setText(size);
                tv_time.setText(time);

                holder.itemView.findViewById(R.id.layout_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the file found under the series folder with this row's file
                        // name.
                        String userdir = CommonUtils.getDir2(mContext,"/"+seriesId+"/"+path).getPath();
                        boolean isSuccess = CommonUtils.delete(userdir);//删除文件
                        if(isSuccess){
                            ToastUitl.showShort("删除成功");
                            // Posting type 10 makes this fragment's own eventbus handler reload
                            // list_pathname and refresh the list.
                            EventBus.getDefault().post(new DownLoadEvent(10));
                            // Records the part of the name before "_1_", together with seriesId,
                            // through MaiDianHelper. Example: "a_1_20M_2_Intro_3_0130.mp4" gives
                            // "a".
                            String lastPath = path.substring(0,path.lastIndexOf("_1_"));
                            MaiDianHelper.getInstance().Add_data(mContext,
                                    new Maidian_Info("HP_4_0021","4",
                                            "已缓存课程详情删除按钮","2", SPOperation.getMac(mContext),
                                            SPOperation.getUID(mContext)+"",seriesId,lastPath,"",
                                            "","",System.currentTimeMillis()+""));

                        }else {
                            ToastUitl.showShort("删除失败");
                        }
                    }
                });
                layout_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops and removes any floating audio player before fullscreen video
                        // starts.
                        closeFloatview();
                        String lastPath = path.substring(0,path.lastIndexOf("_1_"));
                        MaiDianHelper.getInstance().Add_data(mContext,
                                new Maidian_Info("HP_4_0022","4",
                                        "已缓存课程小集结果","2", SPOperation.getMac(mContext),
                                        SPOperation.getUID(mContext)+"",seriesId,lastPath,"",
                                        "","",System.currentTimeMillis()+""));

                        // Passes the full file path, the file name, the whole name list, the
                        // position and the folder, so the player receives the rest of the series
                        // along with the chosen file.
                        videoPlayer.startFullscreenDirectly2(getActivity(),
                                MyJZVideoPlayerStandard2.class,fileAbsolutePath + "/" + list_pathname.get(position),list_pathname.get(position),list_pathname,position,fileAbsolutePath);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(freshadapter);

    }


    /**
     * First unchecks the play checkbox in MyApp's player view if the "player" float window exists
     * and audio is playing. Then, if either the default or the "player" float window exists, it
     * stops audio and destroys both windows.
     */
    public void closeFloatview() {
        if (FloatWindow.get("player") != null) {
            if (MyApp.getPlayerView() != null && MyApp.getAudioBinder().isPlaying()) {
                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                checkBox.setChecked(false);
            }
        }

        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    /**
     * The builder and popupWindowFull are created once and reused. getChildView runs when the
     * popup view is built and assigns speed1 to speed3, which setSpeedTextColor needs.
     */
    private void showSpeedDialo() {
        if (builder == null) {
            builder = new CommonPopupWindow.Builder(getContext()).setView(R.layout.dialog_video_speed).setBackGroundLevel(0.9f).setViewOnclickListener(new CommonPopupWindow.ViewInterface() {

                @Override
                public void getChildView(View view, int layoutResId) {

                    speed1 = view.findViewById(R.id.speed_1);
                    speed2 = view.findViewById(R.id.speed_2);
                    speed3 = view.findViewById(R.id.speed_3);

                    TextView tv_cancle1 = view.findViewById(R.id.tv_cancle1);
                    TextView tv_cancle2 = view.findViewById(R.id.tv_cancle2);

                    // Both cancel buttons uncheck the player checkbox and dismiss whichever popup
                    // is showing, leaving the speed unchanged.
                    tv_cancle1.setOnClickListener(v -> {
                        onResumePlayer();
                        if (popupWindowNor != null && popupWindowNor.isShowing()) {
                            popupWindowNor.dismiss();
                        } else if (popupWindowFull != null && popupWindowFull.isShowing()) {
                            popupWindowFull.dismiss();
                        }
                    });
                    tv_cancle2.setOnClickListener(v -> {
                        onResumePlayer();
                        if (popupWindowNor != null && popupWindowNor.isShowing()) {
                            popupWindowNor.dismiss();
                        } else if (popupWindowFull != null && popupWindowFull.isShowing()) {
                            popupWindowFull.dismiss();
                        }
                    });
                    setSpeedTextColor();
                    // Choosing a new speed updates mSpeed and the player, while picking the
                    // current speed changes nothing but still unchecks the checkbox through
                    // onResumePlayer. The other two buttons follow the same steps for 1.25 and
                    // 1.5.
                    speed1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSpeed != 1.0f) {
                                mSpeed = 1.0f;
                                videoPlayer.setSPEED(mSpeed);
                                onChangeSpeed();
                            } else {
                                onResumePlayer();
                            }
                            setSpeedTextColor();
                            if (popupWindowNor != null && popupWindowNor.isShowing()) {
                                popupWindowNor.dismiss();
                            } else if (popupWindowFull != null && popupWindowFull.isShowing()) {
                                popupWindowFull.dismiss();
                            }
                        }
                    });
                    speed2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSpeed != 1.25f) {
                                mSpeed = 1.25f;
                                videoPlayer.setSPEED(mSpeed);
                                onChangeSpeed();
                            } else {
                                onResumePlayer();
                            }
                            setSpeedTextColor();
                            if (popupWindowNor != null && popupWindowNor.isShowing()) {
                                popupWindowNor.dismiss();
                            } else if (popupWindowFull != null && popupWindowFull.isShowing()) {
                                popupWindowFull.dismiss();
                            }
                        }
                    });
                    speed3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSpeed != 1.5f) {
                                mSpeed = 1.5f;
                                videoPlayer.setSPEED(mSpeed);
                                onChangeSpeed();
                            } else {
                                onResumePlayer();
                            }
                            setSpeedTextColor();
                            if (popupWindowNor != null && popupWindowNor.isShowing()) {
                                popupWindowNor.dismiss();
                            } else if (popupWindowFull != null && popupWindowFull.isShowing()) {
                                popupWindowFull.dismiss();
                            }
                        }
                    });
                }
            }).setOutsideTouchable(false);
        }
        // Full-screen size with clipping turned off lets the popup cover the whole window; it is
        // anchored to recyclerView.
        builder.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (popupWindowFull == null) {
            popupWindowFull = builder.create();
        }
        popupWindowFull.setClippingEnabled(false);
        popupWindowFull.showAtLocation(recyclerView, Gravity.FILL, 0, 0);
    }

    /**
     * Returns early when videoPlayer is null; otherwise unchecks check_play in MyApp's player view
     * when that view exists.
     */
    private void onResumePlayer(){
        if(videoPlayer == null) return;
        if (MyApp.getPlayerView()!= null) {
            CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
            checkBox.setChecked(false);
        }
    }
    private TextView speed1;
    private TextView speed2;
    private TextView speed3;

    /**
     * The button matching mSpeed gets "#1fdc84" and the others get "#ffffff". Any value other than
     * 1.25 or 1.5, including the starting 1.0, highlights speed1.
     */
    private void setSpeedTextColor(){
        if (mSpeed == 1.25f) {
            speed1.setTextColor(Color.parseColor("#ffffff"));
            speed2.setTextColor(Color.parseColor("#1fdc84"));
            speed3.setTextColor(Color.parseColor("#ffffff"));
        } else if (mSpeed == 1.5f) {
            speed1.setTextColor(Color.parseColor("#ffffff"));
            speed2.setTextColor(Color.parseColor("#ffffff"));
            speed3.setTextColor(Color.parseColor("#1fdc84"));
        } else {
            speed1.setTextColor(Color.parseColor("#1fdc84"));
            speed2.setTextColor(Color.parseColor("#ffffff"));
            speed3.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Same checkbox step as onResumePlayer, but without the videoPlayer null check.
     */
    private void onChangeSpeed() {
        if (MyApp.getPlayerView() != null) {
            CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
            checkBox.setChecked(false);
        }
    }
    @Override
    public void onPause() {
        // Stops all Jzvd playback whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
