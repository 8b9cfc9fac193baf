/*
 * Training-camp course video player built on JzvdStd. It reads the course list, the current index
 * and playback bookkeeping from static fields of TrainingCampVideoDetailActivity (response,
 * video_po, token, PlayerTime), so those must be filled before setUp or any click. Start-button
 * clicks drive play, pause, resume and replay; each change logs a MaiDianHelper event, writes
 * history through AddHistoryRecord and posts EventBus messages. A 300 ms progress task shows a
 * loading spinner when playback stalls and unlocks the next course past 90%. On completion,
 * onStateAutoComplete either switches to the next course through changeUrl or leaves fullscreen,
 * depending on unlock state and exam result.
 */
package com.fenvovia.ycxsx.view.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoEventBus;
import com.fenvovia.ycxsx.bean.eventbus.No_scroll;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.bean.eventbus.cancle_float;
import com.fenvovia.ycxsx.bean.eventbus.videoStateBean;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.SpanTextView;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import static com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity.response;
import static com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity.video_po;

/**
 * @Summary：   TrainingCampVideoDetailActivity中所用播放器
 *              播放完成后，满足解锁条件时自动播放下一集。
 */



public class MyJZVideoPlayerStandard4 extends JzvdStd {
    /**
     * Blocking overlay: while it is VISIBLE, the poster, start, audio and speed clicks and
     * onStopTrackingTouch return early. onStatePlaying hides it.
     */
    public RelativeLayout rel_ba;
    TextView video_title;
    LinearLayout speedLayout;
    TextView audio;
    FrameLayout surface_container;
    public TextView videoSpeed;
    ImageView videoAudio;
    ImageView videoCollege;
    public SpanTextView videoFlow;
    ImageView video_share;
    RelativeLayout layout_bottom;
    /**
     * Second cover image. It is shown on completion and while the next course loads, and the
     * progress task hides it once the playback position is above 0.
     */
    public ImageView posterImageView2;
    public ProgressBar bottomProgressBar;
    SeekBar bottom_seek_progress;
    /**
     * Spinner driven by the progress task's stall check and hidden again in onStatePause.
     */
    public ProgressBar loading;
    ImageView back2;
    /**
     * Sent as the flag inside the COLLEGE event when the collect button is tapped.
     */
    private boolean isCollege = false;
    /**
     * Static, so one value is shared by every instance. canPlayVideo and canplay both write it.
     */
    private static boolean canPlay;
    /**
     * Marks the first tap of a possible double tap in doubleClick. A background thread clears it
     * 500 ms later.
     */
    private Boolean isClick = false;
    /**
     * Context from the constructor, used for toasts, network checks, analytics events and starting
     * activities.
     */
    private Context mContext;

    public MyJZVideoPlayerStandard4(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyJZVideoPlayerStandard4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Layout inflated by the Jzvd base class. It must contain every id that init looks up,
     * including ones the base class also uses, such as start, back, thumb and bottom_progress.
     */
    @Override
    public int getLayoutId() {
        return R.layout.jiaozi_player_video;
    }

    @Override
    public void init(Context context) {
        // super.init runs first so the base views exist. The lines below then re-bind the base
        // fields (startButton, posterImageView, clarity and others) to the views of this custom
        // layout.
        super.init(context);
        audio = findViewById(R.id.audio);
        surface_container = findViewById(R.id.surface_container);
        speedLayout = findViewById(R.id.speed_layout);
        videoSpeed = findViewById(R.id.video_speed);
        videoAudio = findViewById(R.id.video_audio);
        videoCollege = findViewById(R.id.video_college);
        videoFlow = findViewById(R.id.video_flow);
        video_share = findViewById(R.id.video_share);
        loading = findViewById(R.id.loading);
        layout_bottom = findViewById(R.id.layout_bottom);
        video_title = findViewById(R.id.video_title);
        rel_ba = findViewById(R.id.rel_ba);
        back2 = findViewById(R.id.back2);
        bottom_seek_progress = findViewById(R.id.bottom_seek_progress);
        startButton = findViewById(R.id.start);
        backButton = findViewById(R.id.back);
        mRetryLayout = findViewById(R.id.retry_layout);
        posterImageView = findViewById(R.id.thumb);
        posterImageView2 = findViewById(R.id.thumb2);
        clarity = findViewById(R.id.clarity);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        batteryLevel = findViewById(R.id.battery_level);
        videoCurrentTime = findViewById(R.id.video_current_time);

        // All these views send clicks to onClick below, which branches on the view id.
        videoSpeed.setOnClickListener(this);
        videoAudio.setOnClickListener(this);
        videoCollege.setOnClickListener(this);
        video_share.setOnClickListener(this);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        posterImageView.setOnClickListener(this);

        // Hides the battery, clarity, bottom progress and title parts of the stock JzvdStd chrome,
        // which this screen does not use.
        startButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(View.GONE);
        startButton.setVisibility(VISIBLE);
        batteryTimeLayout.setVisibility(GONE);
        batteryLevel.setVisibility(GONE);
        clarity.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        titleTextView.setVisibility(GONE);

    }

    @Override
    public void onClick(final View v) {
        // Branches on the clicked view's id. Most branches either drive the player directly or
        // post a VideoPlayEvent for the host activity to handle.
        int i = v.getId();
        if (i == R.id.back2) {
            // In fullscreen the back2 view only hides the status bar. Elsewhere the host is asked
            // to close.
            if (screen == SCREEN_FULLSCREEN) {
                JZUtils.hideStatusBar(mContext);
            } else {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.CLOSE));
            }
        } else if (i == R.id.poster || i == R.id.thumb) {

            // Poster taps are ignored while the overlay covers the player.
            if (rel_ba != null && rel_ba.getVisibility() == View.VISIBLE) {
                return;
            }

            // Without a current URL the tap shows the no-URL toast and stops, so startVideo never
            // runs on an empty source.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
                return;
            }
            // Only an idle player starts from the poster. A remote URL, meaning one not starting
            // with "file" or "/", needs a network: with none the tap aborts, and on a non-Wi-Fi
            // network it only warns and still plays. For example, "/sdcard/a.mp4" skips both
            // checks.
            if (state == Jzvd.STATE_NORMAL) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                        jzDataSource.getCurrentUrl().toString().startsWith("/")) {
                    if (!NetWorkUtils.isNetworkConnected(mContext)) {
                        ToastUitl.showShort("网络异常~");
                        return;
                    }
                    if (!NetWorkUtils.isWifiConnected(mContext)) {
                        ToastUitl.showShort("您当前处于非Wifi网络环境");
                    }
                }
                startVideo();
            } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }

        } else if (i == R.id.back) {
            // In fullscreen, back returns to the normal screen through backPress2. Otherwise the
            // host activity is asked to close.
            if (screen == SCREEN_FULLSCREEN) {
                backPress2();
            } else {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.CLOSE));
            }
        } else if (i == R.id.fullscreen) {
            // The fullscreen toggle does nothing once playback has completed.
            if (state == Jzvd.STATE_AUTO_COMPLETE) return;
            if (screen == SCREEN_FULLSCREEN) {
                backPress2();
            } else {
                gotoFullscreen();
            }

        } else if (i == R.id.start) {

            if (rel_ba != null && rel_ba.getVisibility() == View.VISIBLE) {
                return;
            }
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }

            // When the retry layout is up, the current position is saved into PlayerTime and the
            // same course URL is reloaded from that position. onStatePlaying later seeks to
            // PlayerTime once and then clears it.
            if (mRetryLayout.getVisibility() == View.VISIBLE) {
                ToastUitl.showShort("重试加载");
                TrainingCampVideoDetailActivity.PlayerTime = (int) CURRENT_JZVD.mediaInterface.getCurrentPosition();
                Log.e("重试加载播放断点时间", "" + CURRENT_JZVD.mediaInterface.getCurrentPosition());
                changeUrl(new JZDataSource(response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getCourseVideoUrl(),
                        response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getCourseTitle()), CURRENT_JZVD.mediaInterface.getCurrentPosition());
                return;
            }
            // If the background audio player holds a course of the same series but a different
            // course id, another detail screen opens for that audio course, with the audio
            // position passed as fromTime. The click then carries on with the video below.
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == response.getData().getSeriesId()) {
                        if (response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId() != MyApp.getAudioBinder().getCurrentAudioInfo().getId()) {
                            Intent intent = new Intent(mContext, TrainingCampVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                            bundle.putInt("seriesId", MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId());
                            bundle.putInt("fromTime", MyApp.getAudioBinder().getCurrentPos());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
                return;
            }
            // Analytics event for the cover play/pause button. It is recorded on every start click
            // that gets past the checks above, whatever the state.
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("VD_4_0002", "4", "封面暂停播放按钮", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "", "", "", "" + System.currentTimeMillis()));

            // A fresh start repeats the network rules of the poster branch, then closes any
            // floating audio window. token gets the current time in ms; it identifies this play
            // session and is also its start time for getplayTime.
            if (state == Jzvd.STATE_NORMAL) {

                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                        jzDataSource.getCurrentUrl().toString().startsWith("/")) {
                    if (!NetWorkUtils.isNetworkConnected(mContext)) {
                        ToastUitl.showShort("网络异常~");
                        return;
                    }
                    if (!NetWorkUtils.isWifiConnected(mContext)) {
                        ToastUitl.showShort("您当前处于非Wifi网络环境");
                    }
                }
                closeFloatview();
                TrainingCampVideoDetailActivity.token = System.currentTimeMillis() + "";
                Log.e("aaaaaaaaaaaa", "播放     " + TrainingCampVideoDetailActivity.token);
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "1", TrainingCampVideoDetailActivity.token, "", TrainingCampVideoDetailActivity.token));

                // The progress timer starts together with playback. State "1" tells listeners
                // playback began, and the course is inserted into history.
                startVideo();
                startProgressTimer();
                EventBus.getDefault().post(new videoStateBean("1"));


                AddHistoryRecord.getInstance().insertHistory(response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(),
                        response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId());
            } else if (state == Jzvd.STATE_PLAYING) {
                // Pause. If the floating player view exists, the background audio is first moved
                // to the video position so the two stay in step.
                if (MyApp.getPlayerView() != null) {
                    if (MyApp.getAudioBinder() != null) {
                        MyApp.getAudioBinder().changeSeek(mediaInterface.getCurrentPosition());
                    }
                }
                mediaInterface.pause();

                Log.e("aaaaaaaaaa", "暂停      " + TrainingCampVideoDetailActivity.token);
                // The pause event carries the session length from getplayTime. For example, token
                // "1000" and a current time of 4000 give 3000 ms. token is then reset to "0" to
                // mark that no session is open.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "1", TrainingCampVideoDetailActivity.token, "", System.currentTimeMillis() + "", "1", getplayTime(TrainingCampVideoDetailActivity.token, System.currentTimeMillis()) + "", response.getData().getCampClassStudentId() + ""));
                TrainingCampVideoDetailActivity.token = "0";
                onStatePause();
                EventBus.getDefault().post(new videoStateBean("3"));

                // The pause position is saved to history along with the camp period and
                // class-student ids.
                AddHistoryRecord.getInstance().addHistory(response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(),
                        response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(),
                        (int) mediaInterface.getCurrentPosition(), response.getData().getCampPeriodId(),response.getData().getCampClassStudentId());
            } else if (state == Jzvd.STATE_PAUSE) {
                // Resume. If background audio is playing, the video first seeks to the audio
                // position so it continues where the audio was, then starts and opens a new token
                // session.
                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying()) {
                    mediaInterface.seekTo(MyApp.getAudioBinder().getCurrentPos());
                }
                mediaInterface.start();
                onStatePlaying();
                TrainingCampVideoDetailActivity.token = System.currentTimeMillis() + "";
                Log.e("aaaaaaaaaaaa", "播放     " + TrainingCampVideoDetailActivity.token);
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "1", TrainingCampVideoDetailActivity.token, "", TrainingCampVideoDetailActivity.token));
                closeFloatview();

            } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                // Replay after completion. It closes floating audio, opens a new token and
                // restarts from the beginning; no play event is logged here.
                closeFloatview();
                TrainingCampVideoDetailActivity.token = System.currentTimeMillis() + "";
                startVideo();
            }

            // Every start click that reaches this point, in any state, ends by posting
            // cancle_float(true).
            EventBus.getDefault().post(new cancle_float(true));

        } else if (i == R.id.surface_container) {
            if (rel_ba != null && rel_ba.getVisibility() == View.VISIBLE) {
                return;
            }
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == response.getData().getSeriesId()) {
                    }
                }
            }
        } else if (i == R.id.video_share) {
            // Share and download are handed to the host through VideoPlayEvent.
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.SHARE));
        } else if (i == R.id.video_download) {
            //下载视频
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.DOWNLOAD));
        } else if (i == R.id.video_audio) {
            if (rel_ba != null && rel_ba.getVisibility() == View.VISIBLE) {
                return;
            }
            //转换为音频
            if (mediaInterface == null)
                return;

            // Switching to audio. If video is playing, its session is closed first: a pause event
            // is logged with the elapsed time and token is reset to "0".
            if (mediaInterface.isPlaying()) {

                Log.e("aaaaaaaaaa", "暂停      " + TrainingCampVideoDetailActivity.token);
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "1", TrainingCampVideoDetailActivity.token, "", System.currentTimeMillis() + "", "1", getplayTime(TrainingCampVideoDetailActivity.token, System.currentTimeMillis()) + "", response.getData().getCampClassStudentId() + ""));
                TrainingCampVideoDetailActivity.token = "0";
            }
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0040", "3", "视频转音频", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "1", "", "", "" + System.currentTimeMillis()));
            pausePlayer();
            //释放焦点
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Audio focus is given up before TOAUDIO is posted, so the audio side can take focus
            // after the video pauses.
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.TOAUDIO));

        } else if (i == R.id.video_college) {
            // Collecting is done by the host. Only the current isCollege flag is sent.
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.COLLEGE, isCollege));
            //点击封面收藏
        } else if (i == R.id.video_speed) {
            if (rel_ba != null && rel_ba.getVisibility() == View.VISIBLE) {
                return;
            }
            // The speed dialog is opened by the host. The branch is blocked while the overlay is
            // visible.
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.SPEED));
            //倍速弹框
        } else if (i == R.id.retry_layout) {
            // Same retry path as the start branch: save the position into PlayerTime and reload
            // the current course URL from it.
            ToastUitl.showShort("重试加载");
            TrainingCampVideoDetailActivity.PlayerTime = (int) CURRENT_JZVD.mediaInterface.getCurrentPosition();
            Log.e("重试加载播放断点时间", "" + CURRENT_JZVD.mediaInterface.getCurrentPosition());
            changeUrl(new JZDataSource(response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getCourseVideoUrl(),
                    response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getCourseTitle()), CURRENT_JZVD.mediaInterface.getCurrentPosition());
        }
    }

    /**
     * Unchecks the play checkbox on the floating player view if both exist. Then, if either
     * floating window exists, it stops the background audio and destroys both the default and the
     * "player" windows. That step assumes the audio binder is available whenever a window exists.
     */
    private void closeFloatview() {
        if (FloatWindow.get("player") != null && MyApp.getPlayerView() != null) {

            CheckBox play_img = MyApp.getPlayerView().findViewById(R.id.check_play);
            play_img.setChecked(false);
        }
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();

        }
    }

    /**
     * Pauses only if playing, so onStatePause and its No_scroll(false) post do not run for a
     * player that is already paused.
     */
    private void pausePlayer() {

        if (mediaInterface.isPlaying()) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }


    /**
     * After the base setup, the title is taken from the course at video_po when that index is in
     * range. Icons and visibility are then set for the screen mode, and entering fullscreen logs
     * its own analytics event. response must be non-null here.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        if (response.getData().getCourseList().size() > TrainingCampVideoDetailActivity.video_po) {
            video_title.setText(response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getCourseTitle());
        }
        if (screen == SCREEN_FULLSCREEN) {
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0039", "3", "视频全屏", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "", "", "", "" + System.currentTimeMillis()));
            fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
            videoSpeed.setVisibility(View.VISIBLE);
            videoCurrentTime.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        } else if (screen == SCREEN_NORMAL) {
            fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
            videoSpeed.setVisibility(View.VISIBLE);
            videoCurrentTime.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);

        } else if (screen == SCREEN_TINY) {
            videoSpeed.setVisibility(View.VISIBLE);
            videoCurrentTime.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void updateStartImage() {
        // Maps each player state to start-button art. videoStateBean codes posted in this file are
        // "1" started, "3" paused, "2" completed and "-1" error.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            videoSpeed.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.icon_home_player_pause);
        } else if (state == STATE_ERROR) {
            // 失败
            videoSpeed.setVisibility(View.GONE);
            // On error the play icon and all control groups are shown so the user can retry, and
            // "-1" is posted.
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);
            EventBus.getDefault().post(new videoStateBean("-1"));

        } else if (state == STATE_AUTO_COMPLETE) {
            //重播
            replayTextView.setVisibility(View.INVISIBLE);
            // On completion the speed button is hidden and the replay text stays invisible. The
            // start button shows the play icon, and "2" is posted.
            videoSpeed.setVisibility(View.GONE);
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            EventBus.getDefault().post(new videoStateBean("2"));

        } else {
            startButton.setImageResource(R.drawable.icon_home_player_play);
            videoSpeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty so the base class never resizes the start button; the size from the layout is
     * kept.
     */
    @Override
    public void changeStartButtonSize(int size) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        EventBus.getDefault().post(new No_scroll(true));
        Jzvd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        layout_bottom.setVisibility(View.VISIBLE);
        videoSpeed.setVisibility(View.VISIBLE);
        rel_ba.setVisibility(GONE);
        if (response != null) {
            AddHistoryRecord.getInstance().addCount(response.getData().getSeriesId(), response.getData().getCourseList().get(video_po).getId());
        }

        // Is_beisuPlay is consumed here: when it is set, the saved PlayerTime seek is skipped this
        // time. Otherwise a positive PlayerTime is applied once and cleared. For example, after a
        // retry saved 42000, playback jumps to 42000 and PlayerTime goes back to 0.
        if (TrainingCampVideoDetailActivity.Is_beisuPlay) {
            TrainingCampVideoDetailActivity.Is_beisuPlay = false;
        } else {
            if (TrainingCampVideoDetailActivity.PlayerTime > 0) {
                mediaInterface.seekTo(TrainingCampVideoDetailActivity.PlayerTime);
                TrainingCampVideoDetailActivity.PlayerTime = 0;
            }
        }

    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // The spinner is hidden on pause so a stall check from just before the pause cannot leave
        // it on screen.
        loading.setVisibility(GONE);
        EventBus.getDefault().post(new No_scroll(false));

    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void startProgressTimer() {
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        myProgressTimerTask = new MyProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(myProgressTimerTask, 0, 300);
    }

    @Override
    public void cancelProgressTimer() {
        // Cancels both the Timer and its task. Cancelling twice has no effect, so repeated calls
        // do no harm.
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (myProgressTimerTask != null) {
            myProgressTimerTask.cancel();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The base class performs the seek first. The handler then stops if the overlay is up;
        // otherwise it logs the drag and saves the new position through both addHistory and
        // addjindu2 (type 2).
        super.onStopTrackingTouch(seekBar);
        if (rel_ba != null && rel_ba.getVisibility() == View.VISIBLE) {
            return;
        }
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0041", "3", "播放进度", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", "" + System.currentTimeMillis()));

        AddHistoryRecord.getInstance().addHistory(response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(),
                response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(),
                (int) mediaInterface.getCurrentPosition(), false,response.getData().getCampPeriodId(),response.getData().getCampClassStudentId());

        AddHistoryRecord.getInstance().addjindu2(response.getData().getSeriesId(), response.getData().getCourseList().get(video_po).getId(),
                (int) mediaInterface.getCurrentPosition(), 2,response.getData().getCampPeriodId(),response.getData().getCampClassStudentId());

        // 拖动到90%以后视为已学完，满足条件时解锁下一集
        if (seekBar.getProgress() > seekBar.getMax() * 0.90) {
            // Only a strict pass of 90% counts: with a max of 100, progress 91 qualifies and 90
            // does not. The course is marked 95 learned. The next course unlocks only if it
            // exists, its unlockTime is already past, and the current course has no camp exam.
            response.getData().getCourseList().get(video_po).setLearnProgress(95);
            if (video_po + 1 < response.getData().getCourseList().size()) {
                if (response.getData().getCourseList().get(video_po + 1).getUnlockTime() < System.currentTimeMillis()) {
                    if (CommonUtils.isEmpty(response.getData().getCourseList().get(video_po).getCampExam())) {
                        response.getData().getCourseList().get(video_po + 1).setUnlockState(1);
                    }
                }
            }
        }
    }

    @Override
    public void onCompletion() {

        // Replaces the base completion flow. The second cover is shown and PlayerTime is cleared
        // so the next course does not seek to an old position.
        posterImageView2.setVisibility(View.VISIBLE);
        TrainingCampVideoDetailActivity.PlayerTime = 0;

        // Saves an unfinished-history record at the end position. onStateAutoComplete then writes
        // a finished record as well.
        addHistory(false);

        Runtime.getRuntime().gc();
        Log.i("JZVD", "onAutoCompletion " + " [" + this.hashCode() + "] ");
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        // Screen-on is released and the saved progress for this URL is reset to 0, so reopening it
        // starts from the beginning.
        JZUtils.scanForActivity(getContext())
                .getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        onStateAutoComplete();
        cancelDismissControlViewTimer();

    }

    @Override
    public void onStateAutoComplete() {
        // No_scroll(false) lets the page scroll again. The open session is logged as a pause with
        // its elapsed time before token is reset.
        super.onStateAutoComplete();
        EventBus.getDefault().post(new No_scroll(false));

        Log.e("aaaaaaaaaa", "暂停      " + TrainingCampVideoDetailActivity.token);
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getSeriesId(), "" + response.getData().getCourseList().get(TrainingCampVideoDetailActivity.video_po).getId(), "1", TrainingCampVideoDetailActivity.token, "", System.currentTimeMillis() + "", "1", getplayTime(TrainingCampVideoDetailActivity.token, System.currentTimeMillis()) + "", response.getData().getCampClassStudentId() + ""));
        TrainingCampVideoDetailActivity.PlayerTime = 0;
        TrainingCampVideoDetailActivity.token = "0";
        // History is written as finished for video_po before play_nextVideo can move the index.
        addHistory(true);

        // Next-course rules. Without a response, or when video_po is the last course, it leaves
        // fullscreen. A next course that is not unlocked also leaves. If the current course has an
        // exam with usageStatus 1, only testResults 1 plays the next course and anything else
        // leaves. An exam with any other usageStatus, or no exam, plays the next course.
        if (CommonUtils.isEmpty(response)) {
            backPress2();
            return;
        }
        if (TrainingCampVideoDetailActivity.video_po + 1 < response.getData().getCourseList().size()) {
            if (response.getData().getCourseList().get(video_po + 1).getUnlockState() != 1) {
                backPress2();
                return;
            }
            if (CommonUtils.isNotEmpty(response.getData().getCourseList().get(video_po).getCampExam())) {
                if (response.getData().getCourseList().get(video_po).getCampExam().getUsageStatus() == 1) {
                    if (response.getData().getCourseList().get(video_po).getCampExam().getTestResults() == 1 || response.getData().getCourseList().get(video_po).getCampExam().getTestResults() == -1) {
                        if (response.getData().getCourseList().get(video_po).getCampExam().getTestResults() == 1) {
                            play_nextVideo();
                        } else {
                            backPress2();
                        }
                    } else {
                        backPress2();
                    }
                } else {
                    play_nextVideo();
                }
            } else {
                play_nextVideo();
            }
        } else {
            //关闭视频...
            backPress2();
        }
    }


    // 切换到下一集
    public void play_nextVideo() {
        // The caller must have checked that video_po + 1 is in range. The static index is advanced
        // first, so every later read of the course list, here and in the activity, refers to the
        // new course.
        video_po++;
        EventBus.getDefault().post(new AudioEventMsg(20));

        // A new play session starts at once for the next course. Its cover is loaded while
        // changeUrl restarts the source from position 0.
        TrainingCampVideoDetailActivity.token = System.currentTimeMillis() + "";
        Log.e("aaaaaaaaaaaa", "播放     " + TrainingCampVideoDetailActivity.token);
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + response.getData().getCourseList().get(video_po).getSeriesId(), "" + response.getData().getCourseList().get(video_po).getId(), "1", TrainingCampVideoDetailActivity.token, "", TrainingCampVideoDetailActivity.token));

        posterImageView2.setVisibility(View.VISIBLE);
        GlideUtils.load(mContext, response.getData().getCourseList().get(video_po).getCourseFaceImg(), posterImageView2);
        changeUrl(new JZDataSource(response.getData().getCourseList().get(video_po).getCourseVideoUrl(),
                response.getData().getCourseList().get(video_po).getCourseTitle()), 0);
    }

    /**
     * Skips the write when there is no response or the index is out of range.
     */
    private void addHistory(boolean isFinish) {
        try {
            if (CommonUtils.isEmpty(response)) {
                return;
            }
            if(TrainingCampVideoDetailActivity.video_po < response.getData().getCourseList().size()) {
                int i = (int) mediaInterface.getCurrentPosition();
                // isFinish picks addHistory2 with the finished flag. Otherwise a plain position
                // update is written. Both pass the series, course, position, camp period and
                // class-student ids.
                if (isFinish)
                    AddHistoryRecord.getInstance().addHistory2(response.getData().getSeriesId(), response.getData().getCourseList().get(video_po).getId(),
                            i, true,response.getData().getCampPeriodId(),response.getData().getCampClassStudentId());
                else
                    AddHistoryRecord.getInstance().addHistory(response.getData().getSeriesId(), response.getData().getCourseList().get(video_po).getId(),
                            i,response.getData().getCampPeriodId(),response.getData().getCampClassStudentId());
            }
        } catch (IllegalStateException e) {

        }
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
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
        backButton.setVisibility(View.VISIBLE);

    }

    //    是否可以播放视频
    public void canPlayVideo(boolean canPlay) {
        // Instance method that sets the shared static flag. canplay below does the same without
        // needing an instance.
        MyJZVideoPlayerStandard4.canPlay = canPlay;
    }

    public static void canplay(boolean canPlays) {
        MyJZVideoPlayerStandard4.canPlay = canPlays;
    }

    /**
     * Runs on the Timer thread, so all view work is posted to the UI thread. It does nothing
     * unless the player is playing or paused.
     */
    public class MyProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
                // Stall detection: the first tick only records the position, because 0 means no
                // sample yet. On later ticks, an unchanged position while the media reports
                // playing shows the spinner, and a changed one hides it. For example, two ticks
                // 300 ms apart both at 5000 ms show it.
                MyJZVideoPlayerStandard4.this.post(() -> {
                    // 进度未变化且仍在播放时显示加载中
                    if (lastTickPosition == 0) {
                        lastTickPosition = getCurrentPositionWhenPlaying();
                    } else {
                        if (lastTickPosition == getCurrentPositionWhenPlaying()) {
                            if (mediaInterface.isPlaying()) {
                                loading.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.setVisibility(GONE);
                        }
                        lastTickPosition = getCurrentPositionWhenPlaying();
                    }

                    long position = getCurrentPositionWhenPlaying();
                    long duration = getDuration();
                    // A zero duration is replaced by 1 to avoid dividing by zero. For example, a
                    // position of 30000 with a duration of 120000 gives progress 25.
                    int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                    if (position > 0) {
                        posterImageView2.setVisibility(View.GONE);
                    }
                    // Same unlock rule as a drag past 90%, but based on position. For a duration
                    // of 100000, any position above 90000 can unlock the next course while it
                    // plays.
                    if (position > duration * 0.90 && CommonUtils.isNotEmpty(response)) {
                        if (video_po + 1 < response.getData().getCourseList().size()) {
                            if (response.getData().getCourseList().get(video_po + 1).getUnlockTime() < System.currentTimeMillis()) {
                                if (CommonUtils.isEmpty(response.getData().getCourseList().get(video_po).getCampExam())) {
                                    response.getData().getCourseList().get(video_po + 1).setUnlockState(1);
                                }
                            }
                        }
                    }
                    onProgress(progress, position, duration);

                });
            }
        }
    }

    private MyProgressTimerTask myProgressTimerTask;
    /**
     * Position seen on the previous progress tick. 0 means no sample has been taken yet.
     */
    long lastTickPosition = 0;

    private void doubleClick() {
        // A second call within 500 ms of the first counts as a double tap. If a course is loaded,
        // it closes floating audio and asks the host through NewVideoEventBus to play the course
        // at video_po; otherwise it toasts a failure.
        if (isClick) {
            Log.e("aaaaaaaaaaaa", "双击");
            isClick = false;
            if (TrainingCampVideoDetailActivity.video_po > -1 && CommonUtils.isNotEmpty(TrainingCampVideoDetailActivity.response)) {
                closeFloatview();
                EventBus.getDefault().post(new NewVideoEventBus(TrainingCampVideoDetailActivity.video_po));
            } else {
                ToastUitl.showShort("播放失败");
            }
        } else {
            isClick = true;
            // Clears the first-tap flag after 500 ms, so a later single tap starts a new window.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isClick) {
                        isClick = false;
                    }
                }
            }.start();
        }
    }

    public int getplayTime(String oldTime, long newTime) {
        // oldTime is a token string in ms. Returns how long the session has run, or 0 if the clock
        // went backwards. For example, "1000" and 4000 give 3000.
        if (Long.valueOf(newTime - Long.valueOf(oldTime)) > 0)
            return (int) (newTime - Long.valueOf(oldTime));
        return 0;
    }

    @Override
    public void showWifiDialog() {
        super.showWifiDialog();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the to-audio button and hides the title. Landscape does the opposite.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoAudio.setVisibility(View.VISIBLE);
            video_title.setVisibility(View.INVISIBLE);

        } else {
            videoAudio.setVisibility(View.GONE);
            video_title.setVisibility(View.VISIBLE);
        }
    }

    public boolean backPress2() {
        Log.i("JZVD", "backPress");
        // Returns true when it handled the back press. With a saved container it restores the
        // normal screen. With no container but a player that is not in normal mode, it clears the
        // float screen. Otherwise it returns false.
        if (CONTAINER_LIST.size() != 0 && CURRENT_JZVD != null) { // container  not null
            gotoNormalScreen();
            return true;
        } else if (CONTAINER_LIST.size() == 0 && CURRENT_JZVD != null && CURRENT_JZVD.screen != SCREEN_NORMAL) {
            CURRENT_JZVD.clearFloatScreen();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void gotoNormalScreen() {
        gobakFullscreenTime = System.currentTimeMillis();//退出全屏的时间戳
        // The player is removed from the decor view before it is added back, because an Android
        // view can have only one parent. The placeholder at blockIndex is then replaced by this
        // player and the container stack is popped.
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        if (this.getParent() == null) {
            CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        }
        CONTAINER_LIST.pop();
        // The normal layout, status bar, orientation and system UI are restored only after the
        // view is back in its container.
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
        JZUtils.showSystemUI(jzvdContext);
    }
}
