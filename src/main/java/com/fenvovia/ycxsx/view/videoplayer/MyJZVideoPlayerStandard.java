/*
 * Extends the JzvdStd player into the player of the video detail screen. It reads the current
 * episode from the shared list in MyApp at MyApp.video_position, and it reports user actions and
 * state changes as EventBus events and MaiDianHelper records. onClick sends start-button presses
 * through a purchase check, network checks and the NORMAL, PLAYING, PAUSE and AUTO_COMPLETE
 * states, while most other buttons post VideoPlayEvent values for the host to handle. Static
 * fields of NewVideoDetailActivity act as shared state: token holds the play start time in ms as a
 * string or "0", PlayerTime holds a resume position, mSpeed holds the playback speed and
 * showlookNum is a counter checked before non-gratis episodes. A 300 ms timer drives progress and
 * a stall spinner, and onStateAutoComplete either loads the next episode or stops.
 */
package com.fenvovia.ycxsx.view.videoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.AnthologyRefreshEventBus;
import com.fenvovia.ycxsx.bean.eventbus.JZPlayEventBus;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoEventBus;
import com.fenvovia.ycxsx.bean.eventbus.No_scroll;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.bean.eventbus.cancle_float;
import com.fenvovia.ycxsx.bean.eventbus.videoStateBean;
import com.fenvovia.ycxsx.bean.show_quanyidialogBus;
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

/**
 * Its fields hold views of jiaozi_player_video, looked up in init. Some are public so the host
 * screen can drive them directly.
 */
public class MyJZVideoPlayerStandard extends JzvdStd {
    RelativeLayout layout_bottom;
    TextView audio;
    TextView startWord;
    TextView video_title;
    ImageView video_share;
    ImageView videoCollege;
    public SpanTextView videoFlow;
    /**
     * Second cover image over the surface. It is shown at completion and while the next episode
     * loads, and the progress timer hides it once the position goes above 0.
     */
    public ImageView posterImageView2;


    /**
     * 最底部播放进度条
     */
    public ProgressBar bottomProgressBar;
    public ImageView videoShare;
    ImageView videoAudio;
    ImageView videoDownload;
    ImageView back2;
    /**
     * While visible, the start, audio-switch, speed and seek-end handlers return early.
     * onStateAutoComplete shows it when the next episode is gated, and onStatePlaying hides it.
     */
    public RelativeLayout rel_ba;
    /**
     * Kept in step with the college icon by isVideoCollege, and false until that method is first
     * called.
     */
    private boolean isCollege = false;
    /**
     * Static, so every instance shares the last value passed to canPlayVideo or canplay.
     */
    private static boolean canPlay;
    /**
     * Context from the constructor. It is used for network checks, analytics records, Glide loads
     * and status-bar changes.
     */
    private Context mContext;
    private Boolean isClick = false;
    /**
     * Spinner that the progress timer shows when the position stops moving during playback. It is
     * hidden again on movement and on pause.
     */
    public ProgressBar loading;
    /**
     * Position read on the previous timer tick. 0 means there is no sample yet, so the next tick
     * only records a value.
     */
    long lastTickPosition = 0L;

    /**
     * Task scheduled on the base UPDATE_PROGRESS_TIMER. It is kept so cancelProgressTimer can
     * cancel the task as well as the timer.
     */
    private MyProgressTimerTask myProgressTimerTask;
    FrameLayout surface_container;

    LinearLayout speedLayout;
    public TextView videoSpeed;

    /**
     * Both constructors store the context in mContext for the later toasts, analytics records and
     * image loads.
     */
    public MyJZVideoPlayerStandard(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * super.init runs first, and every id looked up after it must exist in the layout that
     * getLayoutId returns. Several base fields (startButton, backButton, mRetryLayout,
     * posterImageView, clarity and others) are rebound to this layout's views, and their clicks
     * are routed to this class's onClick.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        audio = findViewById(R.id.audio);
        surface_container = findViewById(R.id.surface_container);
        speedLayout = findViewById(R.id.speed_layout);
        videoSpeed = findViewById(R.id.video_speed);
        videoAudio = findViewById(R.id.video_audio);
        videoCollege = findViewById(R.id.video_college);
        videoShare = findViewById(R.id.video_share);
        videoDownload = findViewById(R.id.video_download);
        videoFlow = findViewById(R.id.video_flow);
        video_share = findViewById(R.id.video_share);
        loading = findViewById(R.id.loading);
        layout_bottom = findViewById(R.id.layout_bottom);
        video_title = findViewById(R.id.video_title);
        rel_ba = findViewById(R.id.rel_ba);
        back2 = findViewById(R.id.back2);
        startButton = findViewById(R.id.start);
        startWord = findViewById(R.id.start_word);
        backButton = findViewById(R.id.back);
        mRetryLayout = findViewById(R.id.retry_layout);
        posterImageView = findViewById(R.id.thumb);
        posterImageView2 = findViewById(R.id.thumb2);
        clarity = findViewById(R.id.clarity);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        batteryLevel = findViewById(R.id.battery_level);
        videoCurrentTime = findViewById(R.id.video_current_time);

        videoSpeed.setOnClickListener(this);
        videoDownload.setOnClickListener(this);
        videoAudio.setOnClickListener(this);
        videoCollege.setOnClickListener(this);
        videoShare.setOnClickListener(this);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        posterImageView.setOnClickListener(this);
        startButton.setVisibility(INVISIBLE);
        backButton.setVisibility(VISIBLE);
        mRetryLayout.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        // Battery, clarity, the bottom progress bar and the base title are hidden. The title the
        // user sees is video_title, filled in by setUp.
        batteryTimeLayout.setVisibility(GONE);
        batteryLevel.setVisibility(GONE);
        clarity.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        titleTextView.setVisibility(GONE);

    }


    /**
     * Dispatches on the clicked view's id. The start button runs the play, pause and resume logic,
     * back and fullscreen change the screen mode, retry reloads the episode, and share, download,
     * audio, speed and college mostly post VideoPlayEvent values.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.start) {
            // While the rel_ba cover is showing, the start button does nothing.
            if (rel_ba != null && rel_ba.getVisibility() == VISIBLE) {
                return;
            }
            // With no data source or no current url, only a toast is shown and no state changes.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
                return;
            }
            // Purchase gate for the current episode. The gate applies when all of these hold: the
            // episode is not show-look (1), it is not gratis (1), the series is unpaid (isPay 0),
            // showlookNum is below 1, and the free-interest flag is empty or not 1. In that case
            // show_quanyidialogBus(true) is posted instead of playing.
            if (((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getIsShowLook() != 1
                    && (((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getGratis() != 1)
                    && (MyApp.getDetailVideo().getData().getIsPay() == 0)
                    && (NewVideoDetailActivity.showlookNum < 1)
                    && (!CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData().getIsObtainFreeInterest()) || MyApp.getDetailVideo().getData().getIsObtainFreeInterest() != 1)
            ) {
                EventBus.getDefault().post(new show_quanyidialogBus(true));
                return;
            }
            // When the retry layout is up, the start button acts as retry. The current position is
            // kept in PlayerTime, and the same episode url is reloaded through changeUrl from that
            // position. onStatePlaying later seeks to PlayerTime once.
            if (mRetryLayout.getVisibility() == VISIBLE) {
                ToastUitl.showShort("重试加载");
                NewVideoDetailActivity.PlayerTime = (int) CURRENT_JZVD.mediaInterface.getCurrentPosition();
                Log.e("重试加载播放断点时间", CURRENT_JZVD.mediaInterface.getCurrentPosition() + "");
                changeUrl(new JZDataSource(((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseVideoUrl(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseTitle()), CURRENT_JZVD.mediaInterface.getCurrentPosition());
                return;
            }
            // The cover-button record is written for every press that passes the checks above,
            // whatever the state is.
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("VD_4_0002", "4", "封面暂停播放按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                    MyApp.getDetailVideo().getData().getId() + "", MyApp.getDetailVideo().getData().getId() + "", "", "", "", System.currentTimeMillis() + ""));
            // STATE_NORMAL means this source has not started yet, so a full start follows.
            if (state == Jzvd.STATE_NORMAL) {

                if (MyApp.getDetailVideo().getData().getIsPay() != 1) {
                    if (((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.getVideo_position())).getIsShowLook() == 1) {

                    } else {
                        if (NewVideoDetailActivity.showlookNum == 0) {

                        }
                    }
                }

                //判断移动网络，并提示
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                        jzDataSource.getCurrentUrl().toString().startsWith("/")
                ) {
                    // Urls starting with file or / are local, so these checks are skipped for
                    // them. With no connection the start ends here, while a non-Wifi connection
                    // only shows a warning and playback goes on.
                    if (!NetWorkUtils.isNetworkConnected(mContext)) {
                        ToastUitl.showShort("网络异常~");
                        return;
                    } else if (!NetWorkUtils.isWifiConnected(mContext)) {
                        ToastUitl.showShort("您当前处于非Wifi网络环境");
                    }
                }
                // Any floating player is stopped and removed before the video starts.
                closeFloatview();
                // token becomes the play start time in ms. The pause records later pass it to
                // getplayTime to get the elapsed play time.
                NewVideoDetailActivity.token = System.currentTimeMillis() + "";
                Log.e("aaaaaaaaaaaa", "播放     " + NewVideoDetailActivity.token);
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                        MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                        MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", NewVideoDetailActivity.token));

                startVideo();

                // Replaces the progress timer with a fresh MyProgressTimerTask, so progress
                // updates begin at once.
                startProgressTimer();


                // The videoStateBean codes posted in this class are 1 on start, 3 on pause, 2 on
                // auto complete and -1 on error.
                EventBus.getDefault().post(new videoStateBean("1"));
                AddHistoryRecord.getInstance().insertHistory(MyApp.getDetailVideo().getData().getId(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId());

            } else {
                // Pause path. If a floating player view and an audio binder exist, the binder is
                // first moved to the video's current position.
                if (state == Jzvd.STATE_PLAYING) {
                    if (MyApp.getPlayerView() != null && MyApp.getAudioBinder() != null) {
                        MyApp.getAudioBinder().changeSeek(mediaInterface.getCurrentPosition());
                    }
                    mediaInterface.pause();

                    //暂停日志
                    Log.e("aaaaaaaaaa", "暂停      " + NewVideoDetailActivity.token);
                    // The pause record carries the start token, the end time in ms and the elapsed
                    // ms from getplayTime. token is then reset to "0", which marks no running play
                    // session.
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                            MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                            MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", System.currentTimeMillis() + "",
                            "0", getplayTime(NewVideoDetailActivity.token, System.currentTimeMillis()) + "", "0"));
                    NewVideoDetailActivity.token = "0";


                    onStatePause();
                    EventBus.getDefault().post(new videoStateBean("3"));

                    // Saves the paused position as watch history for the current episode.
                    AddHistoryRecord.getInstance().addHistory(MyApp.getDetailVideo().getData().getId(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId(), (int) mediaInterface.getCurrentPosition(), 0, 0);
                } else if (state == Jzvd.STATE_PAUSE) {
                    // If the audio binder is still playing, the video first seeks to the audio's
                    // position, so resuming continues from where the audio reached.
                    if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying()) {
                        mediaInterface.seekTo(MyApp.getAudioBinder().getCurrentPos());
                    }
                    mediaInterface.start();
                    onStatePlaying();

                    //播放日志
                    NewVideoDetailActivity.token = System.currentTimeMillis() + "";
                    Log.e("aaaaaaaaaaaa", "播放     " + NewVideoDetailActivity.token);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                            MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                            MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", NewVideoDetailActivity.token));
                    closeFloatview();
                } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                    // Replay after completion starts the source again with a fresh token. No play
                    // record is written on this path.
                    closeFloatview();
                    NewVideoDetailActivity.token = System.currentTimeMillis() + "";
                    startVideo();
                }
            }
            // cancle_float(true) is posted after each start-button press that gets past the early
            // returns.
            EventBus.getDefault().post(new cancle_float(true));
        } else if (i == R.id.back || i == R.id.back2) {
            // In fullscreen, back leaves fullscreen and hides the status bar. Otherwise
            // VideoPlayEvent.CLOSE is posted.
            if (screen == Jzvd.SCREEN_FULLSCREEN) {
                backPress();
                JZUtils.hideStatusBar(mContext);
            } else {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.CLOSE));
            }
        } else if (i == R.id.retry_layout) {
            ToastUitl.showShort("重试加载");
            NewVideoDetailActivity.PlayerTime = (int) CURRENT_JZVD.mediaInterface.getCurrentPosition();
            Log.e("重试加载播放断点时间", CURRENT_JZVD.mediaInterface.getCurrentPosition() + "");
            changeUrl(new JZDataSource(((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseVideoUrl(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseTitle()), CURRENT_JZVD.mediaInterface.getCurrentPosition());

        } else if (i != R.id.fullscreen) {
            if (i == R.id.video_share) {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.SHARE));
            } else if (i == R.id.video_download) {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.DOWNLOAD));

            } else if (i == R.id.video_audio) {
                if (rel_ba != null && rel_ba.getVisibility() == VISIBLE) {
                    return;
                }
                // Switching to audio. If the video is playing, a pause record closes the session;
                // then a switch record is written, the video is paused, and the host is told to
                // take over.
                if (mediaInterface != null) {
                    if (mediaInterface.isPlaying()) {
                        //暂停日志
                        Log.e("aaaaaaaaaa", "暂停      " + NewVideoDetailActivity.token);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                                MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", System.currentTimeMillis() + "",
                                "0", getplayTime(NewVideoDetailActivity.token, System.currentTimeMillis()) + "", "0"));
                        NewVideoDetailActivity.token = "0";
                    }
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0040", "3", "视频转音频", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                            ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getSeriesId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "", "", "", "", System.currentTimeMillis() + ""));

                    mediaInterface.pause();

                    onStatePause();

                    // Focus held through the base listener is released before VideoPlayEvent.TOAUDIO is
                    // posted.
                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                    EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.TOAUDIO));
                }
            } else if (i == R.id.video_speed) {
                if (rel_ba != null && rel_ba.getVisibility() == VISIBLE) {
                    return;
                }
                // Speed does not pause the video. If it is playing, it only closes the play
                // record, then posts VideoPlayEvent.SPEED.
                if (mediaInterface.isPlaying()) {
                    //暂停日志
                    Log.e("aaaaaaaaaa", "暂停      " + NewVideoDetailActivity.token);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                            MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                            MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", System.currentTimeMillis() + "",
                            "0", getplayTime(NewVideoDetailActivity.token, System.currentTimeMillis()) + "", "0"));
                    NewVideoDetailActivity.token = "0";
                }


                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.SPEED));
            } else if (i == R.id.video_college) {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.COLLEGE, isCollege));
            }
        } else {
            // Fullscreen toggling is ignored after auto completion. Otherwise it toggles between
            // fullscreen and the normal screen.
            if (state == Jzvd.STATE_AUTO_COMPLETE) {
                return;
            }
            if (screen == Jzvd.SCREEN_FULLSCREEN) {
                backPress();
                JZUtils.hideStatusBar(mContext);
            } else {
                gotoFullscreen();
            }
        }
    }

    /**
     * First, if the "player" window and the app's player view exist, the check_play box is
     * unchecked. Then, if either the default window or the "player" window exists, the audio
     * binder is stopped and both windows are destroyed. MyApp.getAudioBinder() must therefore be
     * non-null whenever a float window exists.
     */
    private void closeFloatview() {

        //关闭悬浮框
        if (FloatWindow.get("player") != null && MyApp.getPlayerView() != null) {
            CheckBox view = MyApp.getPlayerView().findViewById(R.id.check_play);
            view.setChecked(false);
        }
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    /**
     * Pauses and enters the pause state only if the media is playing; otherwise nothing changes.
     */
    private void pausePlayer() {
        if (mediaInterface.isPlaying()) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    /**
     * Returns newtime minus oldtime, read as a long, and returns 0 for a zero or negative
     * difference. For example, "1000" and 4500 give 3500. A non-numeric oldtime throws
     * NumberFormatException.
     */
    public int getplayTime(String oldtime, long newtime) {
        long aaa = newtime - Long.valueOf(oldtime);
        if (aaa > 0) {
            return (int) aaa;
        } else {
            return 0;
        }
    }

    /**
     * The base inflates this layout, so init's ids and the base views it rebinds must be present
     * in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.jiaozi_player_video;
    }

    /**
     * Left empty, so the start button keeps the size set in the layout.
     */
    @Override
    public void changeStartButtonSize(int size) {

    }

    /**
     * After the base setup, video_title shows the current episode's title when video_position is
     * inside the list. The fullscreen icon, speed button, current time and back button are then
     * set for the screen mode, and entering fullscreen also writes a fullscreen record.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        if (MyApp.getDetailVideoList().size() > MyApp.video_position) {
            video_title.setText(((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseTitle());
        }
        //全屏
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0039", "3", "视频全屏", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                    ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getSeriesId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "", "", "", "", System.currentTimeMillis() + ""));
            fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
            videoSpeed.setVisibility(VISIBLE);
            videoCurrentTime.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        } else if (screen == Jzvd.SCREEN_NORMAL) {
            fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
            videoSpeed.setVisibility(VISIBLE);
            videoCurrentTime.setVisibility(GONE);
            backButton.setVisibility(VISIBLE);
        } else if (screen == Jzvd.SCREEN_TINY) {
            videoSpeed.setVisibility(VISIBLE);
            videoCurrentTime.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the base icon logic with this layout's play and pause drawables. Error and auto
     * complete also set every control's visibility and post -1 or 2. The startWord label text
     * follows the playing state, and its visibility copies the start button's.
     */
    @Override
    public void updateStartImage() {
        if (state == Jzvd.STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            videoSpeed.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.icon_home_player_pause);
        } else if (state == Jzvd.STATE_ERROR) {
            videoSpeed.setVisibility(GONE);
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            // The argument order is top, bottom, start, loading, poster, bottom progress, retry.
            // On error, everything except the loading spinner is shown.
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);
            EventBus.getDefault().post(new videoStateBean("-1"));
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            replayTextView.setVisibility(INVISIBLE);
            videoSpeed.setVisibility(GONE);
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            // On auto complete, the bottom progress bar and the retry layout stay hidden, while
            // the poster and start button are shown.
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            EventBus.getDefault().post(new videoStateBean("2"));
        } else {

            startButton.setImageResource(R.drawable.icon_home_player_play);
            videoSpeed.setVisibility(VISIBLE);
        }
        startWord.setText(state == Jzvd.STATE_PLAYING ? "暂停" : "播放");
        startWord.setVisibility(startButton.getVisibility());
    }

    /**
     * Copies the start visibility to startWord on every visibility change, so the label never
     * shows without the button.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        startWord.setVisibility(startBtn);
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The base hides the start button in a posted task (the auto-hide timer); the word follows it.
        post(() -> startWord.setVisibility(startButton.getVisibility()));
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }


    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }


    /**
     * Hides the spinner the timer may have shown and posts No_scroll(false). onStatePlaying posts
     * No_scroll(true), so the pair follows whether video is playing.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        loading.setVisibility(GONE);
        EventBus.getDefault().post(new No_scroll(false));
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

    /**
     * false hides the share button's parent container. Either value is stored in the shared static
     * canPlay.
     */
    public void canPlayVideo(boolean isVideo) {
        if (!isVideo) {
            ((View) videoShare.getParent()).setVisibility(GONE);

        }
        this.canPlay = isVideo;
    }

    /**
     * Static setter for the same flag, usable without a player instance.
     */
    public static void canplay(boolean isVideo) {
        canPlay = isVideo;
    }

    /**
     * Sets the college icon to the pre drawable for 1 and to the plain drawable otherwise.
     */
    public void isVideoCollege(int isVideoCollege) {
        // Only 1 counts as collected. The flag travels with VideoPlayEvent.COLLEGE on click.
        if (isVideoCollege == 1) {
            isCollege = true;
            videoCollege.setImageResource(R.drawable.icon_video_college_pre);
        } else {
            isCollege = false;
            videoCollege.setImageResource(R.drawable.icon_video_college);
        }

    }


    @Override
    public void onPrepared() {
        super.onPrepared();
    }


    /**
     * Replaces the base completion handling. It shows posterImageView2 and clears PlayerTime so
     * the next start does not seek. It then saves the final position through addHistory(false),
     * cancels timers and dialogs, and enters auto complete.
     */
    @Override
    public void onCompletion() {
        posterImageView2.setVisibility(VISIBLE);
        NewVideoDetailActivity.PlayerTime = 0;
        addHistory(false);

        Runtime.getRuntime().gc();
        Log.i("JZVD", "onAutoCompletion  [" + this.hashCode() + "] ");
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        // Stores 0 as this url's saved progress, so a later start of the same url begins from the
        // start.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        // Clears keep-screen-on now that playback has ended.
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStateAutoComplete();
        // Runs after onStateAutoComplete, so no control auto-hide timer is left running once
        // completion is handled.
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        EventBus.getDefault().post(new No_scroll(true));
        // Applies NewVideoDetailActivity.mSpeed on each entry to playing, which covers fresh
        // starts, resumes and new sources.
        mediaInterface.setSpeed(NewVideoDetailActivity.mSpeed);
        layout_bottom.setVisibility(VISIBLE);
        videoSpeed.setVisibility(VISIBLE);
        rel_ba.setVisibility(GONE);
        // Adds a play count for the current episode each time playback enters playing.
        AddHistoryRecord.getInstance().addCount(MyApp.getDetailVideo().getData().getId(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.getVideo_position())).getId());
        if (CommonUtils.isNotEmpty(MyApp.getDetailVideoList()) && MyApp.getDetailVideoList().size() > 0) {
            // When the current episode is the last one in the loaded list, an
            // AnthologyRefreshEventBus of type "right" is posted. For example, with 5 items,
            // position 4 gives 4 + 1 == 5, so it posts.
            if (MyApp.video_position + 1 == MyApp.getDetailVideoList().size()) {
                AnthologyRefreshEventBus anthologyRefreshEventBus = new AnthologyRefreshEventBus();
                anthologyRefreshEventBus.setType("right");
                EventBus.getDefault().post(anthologyRefreshEventBus);
            }
        }
        // If Is_beisuPlay is set, it is cleared and no seek happens. Otherwise a positive
        // PlayerTime is used once as the resume position and reset to 0, so later pause and resume
        // cycles do not jump back.
        if (NewVideoDetailActivity.Is_beisuPlay) {
            NewVideoDetailActivity.Is_beisuPlay = false;
        } else {
            if (NewVideoDetailActivity.PlayerTime > 0) {
                mediaInterface.seekTo(NewVideoDetailActivity.PlayerTime);
                NewVideoDetailActivity.PlayerTime = 0;
            }
        }

    }

    /**
     * Saves the current position for the current episode. isOver true goes to addHistory2 with
     * true, and false goes to addHistory. Nothing is saved when video_position is past the list,
     * and an IllegalStateException from these calls is caught and ignored, so completion goes on.
     */
    private void addHistory(boolean isOver) {
        try {
            if (MyApp.getVideo_position() < MyApp.getDetailVideoList().size()) {
                int showLookPosition = (int) mediaInterface.getCurrentPosition();

                int videoId = MyApp.getDetailVideo().getData().getId();
                int videoId1 = ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.getVideo_position())).getId();

                if (isOver) {
                    AddHistoryRecord.getInstance().addHistory2(videoId, videoId1, showLookPosition, true, 0, 0);
                } else {
                    AddHistoryRecord.getInstance().addHistory(videoId, videoId1, showLookPosition, 0, 0);
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Cancels any earlier timer first, so only one task updates progress. The first tick runs at
     * once and then repeats every 300 ms on the Timer's own thread.
     */
    @Override
    public void startProgressTimer() {
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        myProgressTimerTask = new MyProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(myProgressTimerTask, 0, 300);
    }

    public class MyProgressTimerTask extends TimerTask {
        @Override
        public void run() {

            // Only playing or paused states update. The UI work is posted to the view's thread
            // because the Timer thread must not touch views.
            if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
                post(() -> {
                    // the loading indicator shows while the position stays unchanged during playback
                    if (lastTickPosition == 0) {
                        lastTickPosition = getCurrentPositionWhenPlaying();
                    } else {
                        // For example, two readings of 12000 in a row while playing show the
                        // spinner, and a next reading of 12300 hides it. When the video is paused,
                        // equal readings leave the spinner as it is.
                        if (lastTickPosition == getCurrentPositionWhenPlaying()) {
                            if (mediaInterface.isPlaying()) {
                                loading.setVisibility(VISIBLE);
                            }
                        } else {
                            loading.setVisibility(GONE);
                        }
                        lastTickPosition = getCurrentPositionWhenPlaying();
                    }
                    long position = getCurrentPositionWhenPlaying();
                    if (position > 0) {
                        posterImageView2.setVisibility(GONE);
                    }
                    long duration = getDuration();

                    // Progress is a percent of the duration. A duration of 0 is replaced by 1 to
                    // avoid dividing by zero. For example, position 30000 and duration 120000 give
                    // 25.
                    int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                    onProgress(progress, position, duration);

                    if (MyApp.getDetailVideo().getData().getIsPay() != 1) {
                        MyApp.getDetailVideo().getData().getIsObtainFreeInterest();
                    }

                });
            }
        }
    }


    /**
     * Cancels both the timer and its task. The null checks allow calls before any timer has
     * started.
     */
    @Override
    public void cancelProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (myProgressTimerTask != null) {
            myProgressTimerTask.cancel();
        }
    }

    /**
     * Base fullscreen switch, plus this player's fullscreen icon and a visible back button.
     */
    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
        backButton.setVisibility(VISIBLE);
    }

    /**
     * Base normal-screen switch, plus the small-screen icon and a visible back button.
     */
    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
        backButton.setVisibility(VISIBLE);
    }

    /**
     * Enforces the preview limit when a seek drag ends. An unpaid user without free interest
     * cannot land beyond the allowed part, and every other case falls through to the base seek.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (rel_ba != null && rel_ba.getVisibility() == VISIBLE) {
            return;
        }
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0041", "3", "播放进度", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                "", "", "", "", "", System.currentTimeMillis() + ""));


        // duration falls back to 1 so that the percent division below cannot divide by zero.
        long duration = getDuration() > 0 ? getDuration() : 1;
        if (getDuration() < 1) {
            Log.e("hhhhhhhhhhh", " duration = 1");
        }
        long position = getCurrentPositionWhenPlaying();

        // enableTime is the preview end in ms: duration times getShowLookTime, read as a percent.
        // For example, duration 600000 and showLookTime 20 give 120000.
        int enableTime = (int) (getDuration() * MyApp.getDetailVideo().getData().getShowLookTime() / 100);

        // The progress record is written with the position before the limit check, whatever the
        // result of that check.
        AddHistoryRecord.getInstance().addjindu2(MyApp.getDetailVideo().getData().getId(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId(), (int) mediaInterface.getCurrentPosition(), 2, 0, 0);
        Log.e("hhhhhhhhhhh", position + "");
        // Converts enableTime back into a percent of duration, 20 in the example above.
        int progress = (int) (enableTime * 100 / duration);
        // If the bar was dragged past the preview percent, playback is moved back to enableTime.
        // Then a pause record is written if the video is playing, the player is paused, and the
        // bar and time show the limit.
        if (MyApp.getDetailVideo().getData().getIsPay() != 1 && progressBar.getProgress() > progress && MyApp.getDetailVideo().getData().getIsObtainFreeInterest() != 1) {
            ToastUitl.showShort("试看结束，剩余内容需要购买");
            mediaInterface.seekTo(enableTime);
            if (mediaInterface.isPlaying()) {
                Log.e("aaaaaaaaaa", "暂停    " + NewVideoDetailActivity.token);
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                        MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                        MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", System.currentTimeMillis() + "",
                        "0", getplayTime(NewVideoDetailActivity.token, System.currentTimeMillis()) + "", "0"));
                NewVideoDetailActivity.token = "0";
            }
            pausePlayer();
            progressBar.setProgress(progress);
            onProgress(progress, enableTime, duration);

        } else {
            super.onStopTrackingTouch(seekBar);
        }

    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    /**
     * After the base switches source, objects gets the default {1} if it has none, and then the
     * progress and time displays are reset.
     */
    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        super.changeUrl(jzDataSource, seekToInAdvance);
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{1};
        }
        resetProgressAndTime();

    }

    /**
     * Portrait shows the audio button and its label and hides the title. Landscape hides the audio
     * controls and shows the title. The download and share containers are hidden in both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((View) videoDownload.getParent()).setVisibility(GONE);
            videoAudio.setVisibility(VISIBLE);
            audio.setVisibility(VISIBLE);
            ((View) video_share.getParent()).setVisibility(GONE);
            video_title.setVisibility(View.INVISIBLE);
        } else {
            ((View) videoDownload.getParent()).setVisibility(GONE);
            videoAudio.setVisibility(GONE);
            audio.setVisibility(GONE);
            ((View) video_share.getParent()).setVisibility(GONE);
            video_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the base state change, the play session is closed: a pause record is written,
     * PlayerTime and token are reset, and a finished history entry is saved. The method then
     * decides whether the next episode plays.
     */
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        EventBus.getDefault().post(new No_scroll(false));
        Log.e("aaaaaaaaaa", "暂停      " + NewVideoDetailActivity.token);
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", System.currentTimeMillis() + "",
                "0", getplayTime(NewVideoDetailActivity.token, System.currentTimeMillis()) + "", "0"));
        NewVideoDetailActivity.PlayerTime = 0;
        NewVideoDetailActivity.token = "0";
        addHistory(true);

        // With no detail data to pick a next episode from, the player just leaves through
        // backPress.
        if (CommonUtils.isEmpty(MyApp.getDetailVideo())) {
            backPress();
            return;
        }

        //非会员观看


        if (MyApp.getDetailVideoList().size() > MyApp.video_position + 1
                && ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position + 1)).getIsShowLook() != 1) {
            // The next episode is not show-look. If it is also not gratis and the start button's
            // purchase conditions hold, the player leaves fullscreen, stays in auto complete with
            // rel_ba shown, and advances video_position. It then posts JZPlayEventBus(position,
            // false) without loading the new source.
            if (((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position + 1)).getGratis() != 1
                    && MyApp.getDetailVideo().getData().getIsPay() == 0
                    && NewVideoDetailActivity.showlookNum < 1
                    && (!CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData().getIsObtainFreeInterest()) || MyApp.getDetailVideo().getData().getIsObtainFreeInterest() != 1)) {
                backPress();
                state = Jzvd.STATE_AUTO_COMPLETE;
                rel_ba.setVisibility(VISIBLE);
                MyApp.video_position += 1;
                EventBus.getDefault().post(new JZPlayEventBus(MyApp.video_position, false));
                return;
            } else if (MyApp.getDetailVideo().getData().getIsPay() == 0 && NewVideoDetailActivity.showlookNum > 0) {
                if (!CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData().getIsObtainFreeInterest()) || MyApp.getDetailVideo().getData().getIsObtainFreeInterest() != 1) {
                    NewVideoDetailActivity.showlookNum--;
                }
            }
        }


        if (CommonUtils.isNotEmpty(MyApp.getDetailVideoList())) {
            if (MyApp.getDetailVideoList().size() > 0) {
                // size leaves out a final item whose currentType is 1, so that item is never
                // auto-played. For example, with 6 items and the last of type 1, size is 5:
                // position 3 advances to 4, but at position 4 the test 5 > 5 fails and backPress
                // runs.
                int size = MyApp.getDetailVideoList().size();
                if (((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.getDetailVideoList().size() - 1)).getCurrentType() == 1) {
                    size -= 1;
                }
                if (size > MyApp.video_position + 1) {
                    MyApp.video_position += 1;
                    // Both branches load the next episode the same way, and fullscreen also loads
                    // its cover into posterImageView. A new token starts a play record,
                    // posterImageView2 shows the cover until the timer sees progress, and
                    // changeUrl from 0 starts the new source. JZPlayEventBus(position, true) then
                    // reports the new position.
                    if (screen == SCREEN_FULLSCREEN) {
                        progressBar.setProgress(0);
                        startButton.setVisibility(GONE);
                        startWord.setVisibility(GONE);
                        loading.setVisibility(VISIBLE);
                        layout_bottom.setVisibility(GONE);
                        String CourseFaceImg = ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseFaceImg();
                        if (CommonUtils.isNotEmpty(CourseFaceImg)) {
                            GlideUtils.load(mContext, CourseFaceImg, posterImageView);
                        }
                        NewVideoDetailActivity.token = System.currentTimeMillis() + "";
                        Log.e("aaaaaaaaaaaa", "播放     " + NewVideoDetailActivity.token);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                                MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", NewVideoDetailActivity.token));
                        posterImageView2.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseFaceImg(), posterImageView2);
                        changeUrl(new JZDataSource(((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseVideoUrl(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseTitle()), 0);
                        EventBus.getDefault().post(new JZPlayEventBus(MyApp.video_position, true));
                    } else {
                        progressBar.setProgress(0);
                        startButton.setVisibility(GONE);
                        startWord.setVisibility(GONE);
                        loading.setVisibility(VISIBLE);
                        layout_bottom.setVisibility(GONE);
                        NewVideoDetailActivity.token = System.currentTimeMillis() + "";
                        Log.e("aaaaaaaaaaaa", "播放     " + NewVideoDetailActivity.token);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                MyApp.getDetailVideo().getData().getId() + "", ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getId() + "",
                                MyApp.getDetailVideo().getData().getIsPay() + "", NewVideoDetailActivity.token, "", NewVideoDetailActivity.token));
                        posterImageView2.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseFaceImg(), posterImageView2);
                        changeUrl(new JZDataSource(((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseVideoUrl(), ((NewVideoDetailBean.DataBean.PageResultBean.ResultBean) MyApp.getDetailVideoList().get(MyApp.video_position)).getCourseTitle()), 0);
                        EventBus.getDefault().post(new JZPlayEventBus(MyApp.video_position, true));
                    }

                } else {
                    // There is no further playable episode, so the player leaves through
                    // backPress.
                    backPress();
                }
            } else {
                backPress();
            }
        } else {
            backPress();
        }

    }


    private void doubleClick() {
        if (isClick) {
            isClick = false;
            if (NewVideoDetailActivity.video_po > -1 && CommonUtils.isNotEmpty(MyApp.getDetailVideo()) && CommonUtils.isNotEmpty(MyApp.getDetailVideoList())) {
                //关闭悬浮框
                closeFloatview();
                EventBus.getDefault().post(new NewVideoEventBus(NewVideoDetailActivity.video_po));
            } else {
                ToastUitl.showShort("播放失败");
            }
        } else {
            isClick = true;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(500);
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
}
