/*
 * Extends the JZ video player with a home-feed player tied to one series in
 * MyApp.getHomeVideoMap(), found by seriesId, and to one video in it, found by currentIndex.
 * startVideo uses that series to choose among paid playback, trial playback with a stop point, or
 * a login or purchase prompt. onStatePlaying then restores the saved position, unless a drag or
 * resume flag says to keep the current one. A 300 ms timer task shows a stall spinner and enforces
 * the trial limit. Play and pause entries go through MaiDianHelper and share the static token
 * timestamp; history is saved through AddHistoryRecord on pause, completion and reset.
 */
package com.fenvovia.ycxsx.view.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.ParseAudio;
import com.fenvovia.ycxsx.bean.VideoClass;
import com.fenvovia.ycxsx.bean.eventbus.HomeVideoEvent;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * home页视频播放
 */

public class HomeJZVideoPlayerStandard extends JzvdStd {

    /**
     * Set to this same instance in init; the trial fields, the audio-info fallback and the
     * normal-screen playing check are all read through it.
     */
    private HomeJZVideoPlayerStandard firstFloor;
    public LinearLayout layout_top;
    public TextView title;
    private Context mContext;
    public ImageView changeAudio;
    TextView startWord;
    TextView backWord;
    /**
     * Series entry cached from MyApp.getHomeVideoMap() by startVideo and onStatePlaying; the
     * change_audio click does nothing while it is empty.
     */
    private VideoClass.DataBean seriesData;

    /**
     * Course id of the current video, taken from the parsed audio info in startVideo and sent with
     * play and pause entries.
     */
    public int videoId;
    /**
     * Key into MyApp.getHomeVideoMap(); the series lookups, history calls and most logged entries
     * use it.
     */
    public int seriesId;
    /**
     * Parsed info for the current video, set by startVideo or setAudioInfo; addHistory and
     * onStopTrackingTouch read its series and course ids.
     */
    private AudioInfoBean audioInfo;
    /**
     * Spinner shown by the progress task when the position stops moving during playback; hidden on
     * pause, completion and reset.
     */
    ProgressBar loading2;
    /**
     * Index into the series video list; startVideo and EnterPage take the video at this index, so
     * it must lie within the list's bounds.
     */
    private int currentIndex;
    /**
     * Trial stop point in milliseconds: the duration times the series' show-look percentage over
     * 100, set in onStatePlaying.
     */
    private int showLookPos;
    /**
     * True only after an unpaid trial start; turns on the trial cut-off in the progress task and
     * after a seekbar drag.
     */
    private boolean canShowLook = false;
    /**
     * Flags for a pending first tap in doubleClick and doubleClick2, cleared by the second tap or
     * by the timer thread.
     */
    private Boolean isClick = false, isClick2 = false;
    /**
     * When true, the next onStatePlaying skips restoring the saved position and clears the flag.
     */
    private Boolean isDragProgressBar = false;
    /**
     * Static, so all instances share it: the millisecond timestamp, as text, of the last play
     * entry, or "0" after a pause entry. getplayTime subtracts it from the current time.
     */
    public static String token ="0";
    // 上一次记录的播放位置，用于判断是否卡顿
    long lastPosition = 0;

    /**
     * Handler bound to the constructing thread's looper; it acts only on message 100 and returns
     * false for every message.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 100 starts a player in the normal state; offline, only local files ("file" or
            // "/") start. After completion it toggles the controls instead.
            if (msg.what == 100) {
                if (state == STATE_NORMAL) {
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                            !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !NetWorkUtils.isNetworkConnected(mContext)) {
                        ToastUitl.showShort("网络异常~");
                    } else {
                        startVideo();
                        MaiDianHelper.getInstance().Add_data(mContext,
                                new Maidian_Info("HP_2_0038", "2", "推荐小集播放事件", "2",
                                        SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "", "", "",
                                        "", "" + System.currentTimeMillis()));
                        EventBus.getDefault().post(new HomeVideoEvent(HomeJZVideoPlayerStandard.this));
                    }
                } else if (state == STATE_AUTO_COMPLETE) {
                    onClickUiToggle();
                }
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        // Layout whose ids init looks up below, so every id used there must exist in it.
        return R.layout.home_jiaozi_player;
    }

    public HomeJZVideoPlayerStandard(Context context) {
        super(context);
        mContext = context;
    }

    public HomeJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    @Override
    public void init(Context context) {
        // The base init inflates getLayoutId() first; the lookups below then rebind the inherited
        // view fields to this layout's ids, such as thumb for the poster.
        super.init(context);
        firstFloor = this;
        changeAudio = findViewById(R.id.change_audio);
        loading2 = findViewById(R.id.loading);
        layout_top = findViewById(R.id.layout_top);
        title = findViewById(R.id.title);
        startButton = findViewById(R.id.start);
        startWord = findViewById(R.id.start_word);
        backWord = findViewById(R.id.back_word);
        backButton = findViewById(R.id.back);
        mRetryLayout = findViewById(R.id.retry_layout);//重试容器
        posterImageView = findViewById(R.id.thumb);//封面
        clarity=findViewById(R.id.clarity);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        batteryLevel = findViewById(R.id.battery_level);
        videoCurrentTime = findViewById(R.id.video_current_time);
        // Clicks on these views arrive in onClick below.
        changeAudio.setOnClickListener(this);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        posterImageView.setOnClickListener(this);

        // 初始化播放布局
        startButton.setVisibility(View.INVISIBLE);
        // Starts with back, retry, battery and clarity views hidden; setUp and setScreenFullscreen
        // show the back button again in full screen.
        backButton.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        batteryTimeLayout.setVisibility(View.GONE);
        batteryLevel.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }

    /**
     * Chooses the video within the series; set it before startVideo or EnterPage.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Chooses the series; MyApp.getHomeVideoMap() must hold this id for startVideo to play
     * anything.
     */
    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    @Override
    public void onClick(View v) {//所有的点击事件
        // Dispatches by view id; ids not matched here go to the base class.
        int i = v.getId();
        if (i == R.id.surface_container) {//双击屏幕进入详情页
            doubleClick2();
        } else if (i == R.id.retry_layout) {
            ToastUitl.showShort("重试加载");
            // Reloads the same data source at the current playback position.
            changeUrl(jzDataSource, mediaInterface.getCurrentPosition());
        } else if (i == R.id.change_audio) {
            //音视频切换
            if (CommonUtils.isEmpty(seriesData)) {
                // Without a cached series, which startVideo or onStatePlaying sets, the switch is
                // ignored.
                return;
            }
            // A running video first logs a pause entry whose duration field is the milliseconds
            // elapsed since the play token; the token is then cleared.
            if (mediaInterface.isPlaying()) {
                Log.e("aaaaaaaaaa","暂停      "+token);
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("AA_0_0006", "0", "暂停", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + videoId, "", token,
                                "", "" + System.currentTimeMillis(), "0", "" + getplayTime(token,System.currentTimeMillis()),"0"));
                token = "0";
            }
            // Logs the switch with the series' pay flag whether or not the switch goes ahead.
            MaiDianHelper.getInstance().Add_data(mContext,
                    new Maidian_Info("HP_3_0040", "3", "视频转音频", "2",
                            SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesData.getSeriesId(), "", "" + seriesData.getIsPay(),
                            "", "", "" + System.currentTimeMillis()));
            // The player is paused either way. Only a paid series then releases audio focus and
            // posts VideoPlayEvent.HOME_TOAUDIO.
            pausePlayer();
            if (seriesData.getIsPay() == 1) {
                AudioManager mAudioManager;
                mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                // Releases the player's audio focus listener before posting the switch event.
                mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.HOME_TOAUDIO));
            } else {
                ToastUitl.showShort("请先购买本课程");
            }
        } else if (i == R.id.poster || i == R.id.thumb) {
            // A missing source, an empty url map or a null current url shows a toast and skips the
            // tap.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
                return;
            }
            // Each first tap ends in the detail page: a second tap within 50 ms opens it at once,
            // otherwise the delayed thread does.
            doubleClick();
        } else if (i == R.id.start) {
            // First saves the progress of whichever player is playing now, which may be another
            // home player, into that series' cached video list and the history.
            if (CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null && CURRENT_JZVD.mediaInterface.isPlaying()) {
                // A player call that throws IllegalStateException aborts only this save; the tap
                // handling below still runs.
                try {
                    // The cache entry belongs to the series of the playing player.
                    int seriesId = CURRENT_JZVD instanceof HomeJZVideoPlayerStandard ? ((HomeJZVideoPlayerStandard) CURRENT_JZVD).seriesId : this.seriesId;
                    int position = (int) CURRENT_JZVD.mediaInterface.getCurrentPosition();
                    String url = (String) CURRENT_JZVD.jzDataSource.urlsMap.get("URL_KEY_DEFAULT");
                    int posit = -1;
                    // Finds the list entry whose course url equals the default url; if several
                    // match the last one wins, and no match leaves posit at -1.
                    for (int i1 = 0; i1 < MyApp.getHomeVideoMap().get(seriesId).getVideoList().size(); i1++) {
                        if (MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(i1).getCourseVideoUrl().equals(url)) {
                            posit = i1;
                        }
                    }
                    if (posit > -1) {
                        // Within 300 ms of the end the video counts as finished and position 0 is
                        // saved, e.g. 59800 + 300 > 60000. Otherwise the cache stores whole
                        // seconds (65432 ms becomes 65) and the history gets milliseconds.
                        if ((position + 300) > CURRENT_JZVD.mediaInterface.getDuration()) {
                            MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).setPlayerTime(0);
                            AddHistoryRecord.getInstance().addHistory(
                                    MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).getSeriesId(),
                                    MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).getId(), 0,0,0
                                    );
                        } else {
                            MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).setPlayerTime(position / 1000);
                            AddHistoryRecord.getInstance().addHistory(
                                    MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).getSeriesId(),
                                    MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).getId(), position,0,0);
                        }
                    }
                } catch (IllegalStateException e) {

                }
            }
            // The same source check as the poster tap.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
                return;
            }
            // A visible retry layout takes priority over the state: the current source reloads at
            // the current position.
            if (mRetryLayout.getVisibility() == View.VISIBLE) {
                ToastUitl.showShort("重试加载");
                changeUrl(jzDataSource, mediaInterface.getCurrentPosition());
            } else if (state == STATE_NORMAL) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                        !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !NetWorkUtils.isNetworkConnected(mContext)) {
                    ToastUitl.showShort("网络异常~");
                    return;
                }
                startVideo();
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("HP_2_0038", "2", "推荐小集播放事件", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "",
                                "", "" + System.currentTimeMillis()));
                closeFloatview();
            } else if (state == STATE_PLAYING) {
                // The pause entry is logged only when the media really plays, so the token resets
                // at most once per play.
                if(mediaInterface.isPlaying()){
                    Log.e("aaaaaaaaaa","暂停      "+token);
                    MaiDianHelper.getInstance().Add_data(mContext,
                            new Maidian_Info("AA_0_0006", "0", "暂停", "2",
                                    SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + videoId, "", token,
                                    "", "" + System.currentTimeMillis(), "0", "" + getplayTime(token, System.currentTimeMillis()), "0"));
                    token = "0";
                }
                // pausePlayer saves history; the lines below store the position in seconds in the
                // cached list, with the same 300 ms end rule, so onStatePlaying can seek back to
                // it later.
                pausePlayer();
                try {
                    int position = (int) CURRENT_JZVD.mediaInterface.getCurrentPosition();
                    String url = (String) CURRENT_JZVD.jzDataSource.urlsMap.get("URL_KEY_DEFAULT");
                    int posit = -1;
                    for (int i1 = 0; i1 < MyApp.getHomeVideoMap().get(seriesId).getVideoList().size(); i1++) {
                        if (MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(i1).getCourseVideoUrl().equals(url)) {
                            posit = i1;
                        }
                    }
                    if (posit > -1) {
                        if ((position + 300) > CURRENT_JZVD.mediaInterface.getDuration()) {
                            MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).setPlayerTime(0);
                        } else {
                            MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).setPlayerTime(position / 1000);
                        }
                    }
                } catch (IllegalStateException e) {
                }
            }else if (state == STATE_PAUSE) {
                // If the floating window and audio binder exist and audio is playing, the video
                // first seeks to the audio position so it carries on from there.
                if (MyApp.getAudioBinder() != null && FloatWindow.get() != null) {
                    if (MyApp.getAudioBinder().isPlaying())
                        mediaInterface.seekTo(MyApp.getAudioBinder().getCurrentPos());
                }
                mediaInterface.start();
                // Set before onStatePlaying so that call keeps the current position instead of
                // seeking to the saved one.
                isDragProgressBar = true;
                onStatePlaying();

                // A resume starts a new play token, from which the next pause entry is measured.
                token = ""+System.currentTimeMillis();
                Log.e("aaaaaaaaaaaa","播放     "+token);
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("AA_0_0005", "0", "播放", "2",
                                SPOperation.getMac(mContext), ""+SPOperation.getUID(mContext), "" + seriesId, ""+videoId, "",token,"",""+token));
                closeFloatview();
                EventBus.getDefault().post(new HomeVideoEvent(HomeJZVideoPlayerStandard.this));
            } else if (state == STATE_AUTO_COMPLETE) {
                // After completion the start button replays through startVideo, which checks the
                // trial count again.
                startVideo();
                closeFloatview();
            }

        } else {
            super.onClick(v);
            // The base class handles other clicks. Back from a non-normal screen also posts
            // VideoPlayEvent.TO_NORMALL_SCREEN.
            if (i == R.id.back && screen != SCREEN_NORMAL) {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.TO_NORMALL_SCREEN));
            }

        }
    }
    /**
     * A second tap within 50 ms opens the page at once and clears the flag; otherwise the
     * background thread opens it after 50 ms. The shared flag keeps it to one call per first tap.
     */
    private void doubleClick() {
        if (isClick) {
            isClick = false;
            EnterPage();
        } else {
            isClick = true;
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isClick) {
                        isClick = false;
                        EnterPage();
                    }
                }
            }.start();
        }
    }

    /**
     * Needs two surface taps within 500 ms. The first sets isClick2 and a background thread clears
     * it after 500 ms, so a later tap starts over.
     */
    private void doubleClick2() {
        if (isClick2) {
            isClick2 = false;
            EnterPage();
        } else {
            isClick2 = true;
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isClick2) {
                        isClick2 = false;
                    }
                }
            }.start();
        }
    }

    /**
     * Opens the login screen when the stored UID is -1. Otherwise it parses the video at
     * currentIndex for its course id. A paid series (isPay 1) opens NewVideoDetailActivity with
     * fromType "2"; any other opens IntroductionActivity. Both get seriesId, courseId and fromTime
     * 0, and a series missing from the map opens nothing.
     */
    public void EnterPage() {
        if (SPOperation.getUID(App.getAppContext()) == -1) {//查询UID为-1表示未登录
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            VideoClass.DataBean seriesData = MyApp.getHomeVideoMap().get(seriesId);
            if (seriesData != null) {
                int isPay = seriesData.getIsPay();
                int showTime = seriesData.getShowLookTime();
                VideoClass.DataBean.VideoListBean videoListBean = seriesData.getVideoList().get(currentIndex);
                int id = ParseAudio.parseAudio(videoListBean, videoListBean.getSeriesId(), isPay, showTime).getId();
                if (isPay == 1) {
                    Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    bundle.putInt("courseId", id);
                    bundle.putInt("fromTime", 0);
                    bundle.putString("fromType", "2");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, IntroductionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    bundle.putInt("courseId", id);
                    bundle.putInt("fromTime", 0);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    public int getVideoId(){
        return videoId;
    }
    public int getSeriesId(){
        return seriesId;
    }

    /**
     * Lets a caller supply the info that addHistory and onStopTrackingTouch read when startVideo
     * has not set it.
     */
    public void setAudioInfo(AudioInfoBean audiodata){
        audioInfo=audiodata;
    }

    public AudioInfoBean getAudioInfo() {
        return audioInfo;
    }

    @Override
    public void startVideo() {
        // Nothing plays if the series is not in the map.
        seriesData = MyApp.getHomeVideoMap().get(seriesId);

        if (seriesData != null) {
            int isPay = seriesData.getIsPay();
            int remainLookNum = seriesData.getRemainLookNum();//免费看的次数
            int showTime = seriesData.getShowLookTime();
            // currentIndex must be a valid index into the list, or get throws.
            VideoClass.DataBean.VideoListBean videoListBean = seriesData.getVideoList().get(currentIndex);
            audioInfo = ParseAudio.parseAudio(videoListBean, videoListBean.getSeriesId(), isPay, showTime);
            videoId = audioInfo.getId();
            // A paid series plays at once, with no trial limit and a new play token.
            if (isPay == 1) {
                EventBus.getDefault().post(new HomeVideoEvent(HomeJZVideoPlayerStandard.this));
                token = "" + System.currentTimeMillis();
                Log.e("aaaaaaaaaaaa","播放     "+token);
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("AA_0_0005", "0", "播放", "2",
                                SPOperation.getMac(mContext), ""+SPOperation.getUID(mContext), "" + seriesId, ""+videoId, "",token,"",""+token));
                canShowLook = false;
                super.startVideo();//付费信息不需要更改跳转
                closeFloatview();
            } else {
                if (isPay != 1) {
                    // An unpaid series needs a login; without one the login screen opens and
                    // nothing plays.
                    if (SPOperation.getUID(mContext) == -1) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                }
                //没有试看次数，提示无法播放
                if (videoListBean.getIsShowLook() != 1 && videoListBean.getGratis() != 1 && remainLookNum <= 0) {
                    // Refused only when the video is not already a trial, not free, and no trial
                    // views remain.
                    ToastUitl.showShort("试看结束，剩余内容需要购买");
                } else {
                    // Free or already-trial videos play without spending a trial view. Otherwise
                    // the video is marked as a trial and the remaining count drops by one, e.g. 3
                    // becomes 2, so replaying it later costs nothing.
                    if (videoListBean.getGratis() == 1 || videoListBean.getIsShowLook() == 1) {

                    } else {
                        videoListBean.setIsShowLook(1);
                        seriesData.setRemainLookNum(remainLookNum - 1);
                    }
                    //开始播放，更改跳转
                    token = "" + System.currentTimeMillis();
                    Log.e("aaaaaaaaaaaa","播放     "+token);
                    MaiDianHelper.getInstance().Add_data(mContext,
                            new Maidian_Info("AA_0_0005", "0", "播放", "2",
                                    SPOperation.getMac(mContext), ""+SPOperation.getUID(mContext), "" + seriesId, ""+videoId, "",token,"",""+token));
                    super.startVideo();
                    closeFloatview();
                    // Set after the start so the progress task and the seekbar handler cut
                    // playback at showLookPos.
                    canShowLook = true;
                    EventBus.getDefault().post(new HomeVideoEvent(HomeJZVideoPlayerStandard.this));
                }
            }
        }
    }


    /**
     * Acts only while the media plays. History is saved before pausing so the position comes from
     * the running media, then the UI state updates; IllegalStateException from the media is
     * swallowed.
     */
    private void pausePlayer() {
        try {
            if (mediaInterface != null && mediaInterface.isPlaying()){
                addHistory();
                mediaInterface.pause();
                onStatePause();
            }
        } catch (IllegalStateException e) {
        }
    }


    @Override
    public void onStateAutoComplete() {//一集播放完毕
        // The base runs first, then the spinner and bottom bars hide and history is saved;
        // addHistory's 300 ms end rule records a finished video at 0.
        super.onStateAutoComplete();
        loading2.setVisibility(GONE);
        addHistory();
        bottomContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(GONE);
    }


    @Override
    public void reset() {
        // Like onStateAutoComplete, but it also hides the audio switch container.
        super.reset();
        loading2.setVisibility(GONE);
        addHistory();
        bottomContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(GONE);
        ((View) changeAudio.getParent()).setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        loading2.setVisibility(GONE);
        ((View) changeAudio.getParent()).setVisibility(GONE);
        bottomContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(GONE);
        addHistory();
    }

    /**
     * Saves history from the current media position: within 300 ms of the end it stores 0, e.g.
     * 59750 + 300 > 60000, otherwise the position in ms. audioInfo must be set by then;
     * IllegalStateException from the media skips the save.
     */
    private void addHistory(){
        try {
            int position = (int) mediaInterface.getCurrentPosition();
            if(audioInfo==null)
                audioInfo=firstFloor.getAudioInfo() ;
            if ((position + 300) > getDuration()) {
                AddHistoryRecord.getInstance().addHistory(audioInfo.getSeriesId(), audioInfo.getId(), 0,0,0);
            } else {
                AddHistoryRecord.getInstance().addHistory(audioInfo.getSeriesId(), audioInfo.getId(), position,0,0);
            }
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Unchecks the floating player's check_play box if its audio is playing. Then, if either
     * floating window exists, it stops the audio binder and destroys both windows, so the binder
     * must exist whenever a window does.
     */
    private void closeFloatview(){
        if (FloatWindow.get("player") != null&&MyApp.getPlayerView()!=null) {
            if (MyApp.getAudioBinder().isPlaying()) {
                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
            }
        }
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    @Override
    public void changeUiToComplete() {
        // Hides the audio switch and progress bar after the base draws the completed UI.
        super.changeUiToComplete();
        ((View) changeAudio.getParent()).setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // The base setUp runs first; the screen mode then picks the icons, margins and visible
        // views.
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        if (screen == SCREEN_FULLSCREEN) {
            // Full screen logs an entry, shows the time and back button, removes the bottom
            // margins, and hides the audio switch.
            MaiDianHelper.getInstance().Add_data(mContext,
                    new Maidian_Info("HP_3_0039", "3", "视频全屏", "2",
                            SPOperation.getMac(mContext), ""+SPOperation.getUID(mContext), ""+seriesId, "", "", "",
                            "", "" + System.currentTimeMillis()));
            fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
            videoCurrentTime.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) textureViewContainer.getLayoutParams()).bottomMargin = 0;
            ((RelativeLayout.LayoutParams) posterImageView.getLayoutParams()).bottomMargin = 0;
            ((RelativeLayout.LayoutParams) bottomContainer.getLayoutParams()).bottomMargin = 0;
            bottomContainer.setPadding(0, 0, 0, CommonUtils.dp2px(mContext, 20));
            ((RelativeLayout.LayoutParams) progressBar.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 12);
            progressBar.setVisibility(VISIBLE);
            ((View) changeAudio.getParent()).setVisibility(GONE);
        } else if (screen == SCREEN_NORMAL) {
            // Normal screen restores the small-screen icon and hides the time.
            fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
            videoCurrentTime.setVisibility(GONE);
        } else if (screen == SCREEN_TINY) {
            videoCurrentTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setScreenFullscreen() {
        // Repeats the full-screen layout of setUp for a player already set up; backWord then
        // follows the back button.
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
        videoCurrentTime.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) textureViewContainer.getLayoutParams()).bottomMargin = 0;
        ((RelativeLayout.LayoutParams) posterImageView.getLayoutParams()).bottomMargin = 0;
        ((RelativeLayout.LayoutParams) bottomContainer.getLayoutParams()).bottomMargin = 0;
        bottomContainer.setPadding(0, 0, 0, CommonUtils.dp2px(mContext, 20));
        ((RelativeLayout.LayoutParams) progressBar.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 12);
        progressBar.setVisibility(VISIBLE);
        ((View) changeAudio.getParent()).setVisibility(GONE);
        backWord.setVisibility(backButton.getVisibility());
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
        // The audio switch container shows only while the firstFloor player's media is playing.
        if (firstFloor.mediaInterface != null && firstFloor.mediaInterface.jzvd != null && firstFloor.mediaInterface.isPlaying()) {//正在播放
            ((View) firstFloor.changeAudio.getParent()).setVisibility(VISIBLE);
        } else {//未在播放
            ((View) firstFloor.changeAudio.getParent()).setVisibility(GONE);
        }
        backWord.setVisibility(backButton.getVisibility());
    }

    @Override//进度弹窗设置绿色
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        mDialogSeekTime.setTextColor(Color.parseColor("#1fdaa4"));
        mDialogProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_green_dialog_progress));
    }

    @Override//音量大小设置绿色
    public void showVolumeDialog(float deltaY, int volumePercent) {
        super.showVolumeDialog(deltaY, volumePercent);
        mDialogVolumeProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_green_dialog_progress));
    }

    @Override
    public void showBrightnessDialog(int brightnessPercent) {//亮度大小设置绿色
        super.showBrightnessDialog(brightnessPercent);
        mDialogBrightnessProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_green_dialog_progress));
    }

    @Override
    public void updateStartImage() {
        // Replaces the base icon logic with home icons: pause while playing, play otherwise. Error
        // and completion also reset control visibility, and completion hides the retry layout and
        // the replay text.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.icon_home_player_pause);
        } else if (state == STATE_ERROR) {
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);
        } else if (state == STATE_AUTO_COMPLETE) {
            replayTextView.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE);
        }else {
            startButton.setImageResource(R.drawable.icon_home_player_play);
        }
        // The label text and its visibility follow the start button.
        startWord.setText(state == Jzvd.STATE_PLAYING ? "暂停" : "播放");
        startWord.setVisibility(startButton.getVisibility());
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        // Keeps the start label in step with the start-button visibility the base applies.
        startWord.setVisibility(startBtn);
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The base hides the start button in a posted task (the auto-hide timer); the word follows it.
        post(() -> startWord.setVisibility(startButton.getVisibility()));
    }

    /**
     * Empty, so calls leave the start button at its layout size.
     */
    @Override
    public void changeStartButtonSize(int size) {

    }
    @Override
    public void onStateNormal() {
        super.onStateNormal();

    }

    @Override
    public void onStatePlaying() {
        // On each move to playing, shows the audio switch and progress bar and computes the trial
        // stop point, e.g. 200000 ms × 30 / 100 = 60000 ms. It then records history and a play
        // count for the current audio.
        super.onStatePlaying();
        ((View) changeAudio.getParent()).setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        seriesData = MyApp.getHomeVideoMap().get(seriesId);
        if (seriesData != null)
            showLookPos = (int) (getDuration() * seriesData.getShowLookTime() / 100);
        if (null != audioInfo) {
            AddHistoryRecord.getInstance().insertHistory(seriesId, audioInfo.getId());
            AddHistoryRecord.getInstance().addCount(seriesId, audioInfo.getId());
            // Restores the saved position, stored in whole seconds and sought in ms (65 becomes
            // 65000). The restore is skipped when playback follows a seekbar drag or a resume
            // from pause; the flag is cleared here so only one restore is skipped.
            if (!isDragProgressBar) {
                try {
                    // Matches CURRENT_JZVD's default url against the cached list; the last match
                    // wins.
                    String url = (String) CURRENT_JZVD.jzDataSource.urlsMap.get("URL_KEY_DEFAULT");
                    int posit = -1;
                    for (int i1 = 0; i1 < MyApp.getHomeVideoMap().get(seriesId).getVideoList().size(); i1++) {
                        if (MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(i1).getCourseVideoUrl().equals(url)) {
                            posit = i1;
                        }
                    }
                    if (posit > -1) {
                        Jzvd.CURRENT_JZVD.mediaInterface.seekTo(
                                MyApp.getHomeVideoMap().get(seriesId).getVideoList().get(posit).getPlayerTime() * 1000);
                    }
                } catch (IllegalStateException e) {

                }
            } else {
                isDragProgressBar = false;
            }

        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // Clears the stall spinner, since a paused position never moves.
        loading2.setVisibility(GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        // Posts the event after the base has switched to full screen.
        EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.FULLSCREEN));
    }

    @Override
    public void startProgressTimer() {
        // Cancels any running timer first so only one task updates progress; the new task fires at
        // once and then every 300 ms.
        super.cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new MyProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    /**
     * Runs on the timer thread and posts its work to the view, so the UI and player calls happen
     * on the main thread.
     */
    public class MyProgressTimerTask extends ProgressTimerTask {
        @Override
        public void run() {
            // Ticks outside the playing and paused states do nothing.
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                HomeJZVideoPlayerStandard.this.post(() -> {
                    // Stall check: a zero lastPosition takes the first sample. After that, an
                    // unchanged position while the media plays shows the spinner, and any change
                    // hides it.
                    if (lastPosition == 0) {
                        lastPosition = getCurrentPositionWhenPlaying();
                    } else {
                        if (lastPosition == getCurrentPositionWhenPlaying()) {
                            if (mediaInterface.isPlaying())
                                loading2.setVisibility(VISIBLE);
                        } else {
                            loading2.setVisibility(GONE);
                        }
                        lastPosition = getCurrentPositionWhenPlaying();
                    }
                    long position = getCurrentPositionWhenPlaying();
                    long duration = getDuration();
                    // Percentage of the duration, with a zero duration treated as 1; e.g. 45000 of
                    // 180000 ms gives 25.
                    int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                    if (state != STATE_PAUSE) {
                        // During a trial, passing showLookPos seeks back to it, logs the pause and
                        // pauses. It then draws the progress at the limit and cancels the timer,
                        // so the toast shows once.
                        if (firstFloor.canShowLook && firstFloor.showLookPos < position) {
                            ToastUitl.showShort("试看结束，剩余内容需要购买");
                            mediaInterface.seekTo(firstFloor.showLookPos);
                            if (mediaInterface.isPlaying()){
                                Log.e("aaaaaaaaaa","暂停      "+token);
                                MaiDianHelper.getInstance().Add_data(mContext,
                                        new Maidian_Info("AA_0_0006", "0", "暂停", "2",
                                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + videoId, "", token,
                                                "", "" + System.currentTimeMillis(), "0", "" + getplayTime(token,System.currentTimeMillis()),"0"));
                                token = "0";
                            }
                            pausePlayer();
                            onProgress((int) (firstFloor.showLookPos * 100 / (duration == 0 ? 1 : duration)), position, duration);
                            cancelProgressTimer();
                        } else {
                            onProgress(progress, position, duration);
                        }
                    } else {
                        // Paused playback only redraws the progress.
                        onProgress(progress, position, duration);
                    }
                });
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Flags the drag so the next onStatePlaying keeps the dragged position.
        isDragProgressBar = true;
        MaiDianHelper.getInstance().Add_data(mContext,
                new Maidian_Info("HP_3_0041", "3", "播放进度", "2",
                        SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", ""
                        , "", "", "","" + System.currentTimeMillis()));

        long duration = getDuration();
        // Trial limit as a percentage of duration, or 0 when the duration is unknown. The history
        // entry stores the dragged position in ms, e.g. 40 × 200000 / 100 = 80000.
        int progress = duration > 0 ? (int) ((firstFloor.showLookPos * 100 / duration)) : 0;
        AddHistoryRecord.getInstance().addjindu2(audioInfo.getSeriesId(), audioInfo.getId(), (int) (seekBar.getProgress() * duration / 100),2,0,0);
        // During a trial, dragging past the limit pins playback and the bar at the limit and
        // pauses; otherwise the base performs the seek.
        if (firstFloor.canShowLook && progressBar.getProgress() > progress) {
            ToastUitl.showShort("试看结束，剩余内容需要购买");
            mediaInterface.seekTo(firstFloor.showLookPos);
            if (mediaInterface.isPlaying()){
                Log.e("aaaaaaaaaa","暂停      "+token);
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("AA_0_0006", "0", "暂停", "2",
                                SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + videoId, "", token,
                                "", "" + System.currentTimeMillis()));
                token = "0";
            }
            pausePlayer();
            progressBar.setProgress(progress);
            onProgress(progress, firstFloor.showLookPos, duration);
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait hides the title and sets 5 dp bottom margins; other orientations show the title
        // over the title background.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            layout_top.setBackgroundResource(R.drawable.ro_0000);
            title.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) textureViewContainer.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 5);
            ((RelativeLayout.LayoutParams) posterImageView.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 5);
            ((RelativeLayout.LayoutParams) bottomContainer.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 5);
            bottomContainer.setPadding(0, 0, 0, CommonUtils.dp2px(mContext, 0));
            ((RelativeLayout.LayoutParams) progressBar.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 0);

        } else {
            layout_top.setBackgroundResource(R.drawable.jz_title_bg);
            title.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Returns the milliseconds since the play token, or 0 when that is not positive; e.g. token
     * 1000 and now 4500 give 3500. Long.valueOf throws NumberFormatException for a non-numeric
     * token.
     */
    public int getplayTime(String oldtime, long newtime) {
        if (newtime - Long.valueOf(oldtime) > 0) {
            return (int) (newtime - Long.valueOf(oldtime));
        } else {
            return 0;
        }
    }

}
