/*
 * Customizes the JzvdStd video player for a training-camp screen. It inflates its own layout and
 * binds extra views: a top bar, a title, a second poster, a seek bar, time labels and its own
 * loading spinner. Poster and start-button clicks are handled here. A remote URL starts only with
 * a network connection, while local paths start offline, and starting or resuming also stops the
 * app's floating windows and audio binder. A 300 ms progress timer uses the shared lastPosition
 * field to detect buffering, hides the completion poster once playback advances, and posts
 * position and duration over EventBus. Screen-mode and orientation changes decide which controls
 * are shown.
 */
package com.fenvovia.ycxsx.view.videoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.fenvovia.ycxsx.bean.eventbus.TrainingCampPlayerEventbus;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class TrainingCampJZVideoPlayerStandard extends JzvdStd {

    /**
     * Context from the constructor, used for network checks, statistics calls, toasts' callers and
     * dp conversion.
     */
    private Context mContext;
    private TrainingCampJZVideoPlayerStandard firstFloor;
    /**
     * Separate spinner bound to the loading id. Only the timer's buffering check shows it, and
     * pause and completion hide it.
     */
    ProgressBar loading2;
    /**顶部栏*/
    public LinearLayout layout_top;
    /**主页播放带标题*/
    public TextView title;
    /**播放完成时显示的封面*/
    public ImageView posterImageView2;
    /**进度条*/
    public SeekBar bottom_seek_progress;
    /**进度*/
    TextView current, total;
    /**竖线*/
    TextView tv_line;

    public TrainingCampJZVideoPlayerStandard(Context context) {
        super(context);
        this.mContext = context;
    }

    public TrainingCampJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trainingcamp_player;
    }

    @Override
    public void init(final Context context) {
        // super.init must run first because it inflates getLayoutId() and binds the base views;
        // only then can the findViewById calls below find views of trainingcamp_player.
        super.init(context);
        /**控件初始化*/
        firstFloor = this;
        current = findViewById(R.id.current);
        total = findViewById(R.id.total);
        tv_line = findViewById(R.id.tv_line);
        bottom_seek_progress = findViewById(R.id.bottom_seek_progress);
        loading2 = findViewById(R.id.loading);
        layout_top = findViewById(R.id.layout_top);
        title = findViewById(R.id.title);
        // Reassigns inherited fields to views of this layout, so later base-class code acts on
        // these views.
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

        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        posterImageView.setOnClickListener(this);
        startButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        batteryTimeLayout.setVisibility(View.GONE);
        batteryLevel.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
        // The seek bar starts hidden; setScreenFullscreen shows it and setScreenNormal hides it
        // again.
        bottom_seek_progress.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Poster/thumb and start clicks are handled completely here and return before
        // super.onClick. A poster click with a playable source does nothing; without one it shows
        // the s_no_audiourl string.
        int i = v.getId();
        if (i == R.id.poster || i == R.id.thumb) {
            // A source counts as playable when it exists, its URL map is non-empty and the current
            // URL is non-null; the start branch uses the same test.
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                return;
            }
            ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
            return;
        } else if (i == R.id.start) {
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                if (state == STATE_NORMAL) {//进入播放
                    // Only remote sources need the network: URL strings starting with "file" or
                    // "/" are treated as local. For example "/sdcard/a.mp4" starts offline, while
                    // an http URL with no connection shows a toast and returns without starting.
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !NetWorkUtils.isNetworkConnected(mContext)) {
                        ToastUitl.showShort("\u7f51\u7edc\u5f02\u5e38~");
                        return;
                    } else {
                        // Records a statistics event, starts playback, then adds an event through
                        // MaiDianHelper carrying the MAC, UID and current time in milliseconds.
                        StatService.trackCustomKVEvent(mContext, "TC_2_0003", null);
                        startVideo();
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_2_0038",
                                "2", "\u63a8\u8350\u5c0f\u96c6\u64ad\u653e\u4e8b\u4ef6", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        /**
                         * 关闭附加卡
                         */
                        closeFloatview();
                    }
                } else if (state == STATE_PLAYING) {//暂停
                    pausePlayer();
                } else if (state == STATE_PAUSE) {//播放
                    // When resuming while a float window exists and the audio binder is playing,
                    // the video first seeks to the binder's position. That position is read before
                    // closeFloatview below stops the binder.
                    if (MyApp.getAudioBinder() != null && FloatWindow.get() != null && MyApp.getAudioBinder().isPlaying()) {
                        mediaInterface.seekTo(MyApp.getAudioBinder().getCurrentPos());
                    }
                    mediaInterface.start();
                    onStatePlaying();
                    /**
                     * 关闭附加卡
                     */
                    closeFloatview();
                } else if (state == STATE_AUTO_COMPLETE) {//重新播放
                    startVideo();
                    /**
                     * 关闭附加卡
                     */
                    closeFloatview();
                }
            } else {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
            }
            return;
        }

        // Every other click, such as back or fullscreen, goes to the base class; afterwards a back
        // click outside normal screen posts TO_NORMALL_SCREEN.
        super.onClick(v);
        if (i == R.id.back) {
            if (screen != SCREEN_NORMAL) {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.TO_NORMALL_SCREEN));
            }
        }
    }

    /**
     * Pauses only when the media interface reports playing. An IllegalStateException from it is
     * swallowed and leaves the state unchanged. setPlayerpause exposes this to outside callers.
     */
    private void pausePlayer() {
        try {
            if (mediaInterface.isPlaying()) {
                mediaInterface.pause();
                onStatePause();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // After the base completion UI, also hides this class's spinner, the bottom bar and the
        // base progress bar.
        loading2.setVisibility(GONE);
        bottomContainer.setVisibility(INVISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * First unchecks the play checkbox in the app's player view if the "player" window and player
     * view exist and audio is playing. Then, if either the default or the "player" window exists,
     * it stops the binder and destroys both windows. That second block calls getAudioBinder()
     * without a null check, so it expects a binder whenever a float window exists.
     */
    private void closeFloatview() {
        if (FloatWindow.get("player") != null && MyApp.getPlayerView() != null && MyApp.getAudioBinder().isPlaying()) {
            CheckBox playBtn = MyApp.getPlayerView().findViewById(R.id.check_play);
            playBtn.setChecked(false);
        }
        if (null != FloatWindow.get() || null != FloatWindow.get("player")) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    @Override
    public void changeUiToComplete() {
        // The fullscreen button is hidden in the completed state; onStatePlaying shows it again.
        fullscreenButton.setVisibility(View.GONE);
        super.changeUiToComplete();
    }

    /**
     * Left empty so the base class does not resize the start button.
     */
    @Override
    public void changeStartButtonSize(int size) {
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // The base setUp runs first, then visibilities are adjusted per screen mode. Fullscreen
        // and normal both hide the fullscreen button until onStatePlaying or setScreenNormal makes
        // it visible.
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        if (screen == SCREEN_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
            videoCurrentTime.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            fullscreenButton.setVisibility(View.GONE);
        } else if (screen == SCREEN_NORMAL) {
            fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
            videoCurrentTime.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.GONE);
        } else if (screen == SCREEN_TINY) {
            videoCurrentTime.setVisibility(VISIBLE);
        }
    }

    /**
     * 拖动进度修改进度颜色
     */
    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        // Recolors the progress dialog's seek-time text and bar after the base class has built and
        // shown it.
        mDialogSeekTime.setTextColor(Color.parseColor("#1fdaa4"));
        mDialogProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_green_dialog_progress));
    }

    /**
     * 拖动音量修改进度颜色
     */
    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {
        super.showVolumeDialog(deltaY, volumePercent);
        mDialogVolumeProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_green_dialog_progress));
    }

    /**
     * 亮度修改进度颜色
     */
    @Override
    public void showBrightnessDialog(int brightnessPercent) {
        super.showBrightnessDialog(brightnessPercent);
        mDialogBrightnessProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_green_dialog_progress));
    }

    @Override
    public void updateStartImage() {
        // Playing shows the stop icon. Error and auto-complete show the play icon and set every
        // control's visibility; they differ only in the last argument and in hiding the replay
        // text on completion. Any other state only swaps the icon.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.trainingcamp_stop);
        } else if (state == STATE_ERROR) {
            startButton.setImageResource(R.drawable.trainingcamp_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                    View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        } else if (state == STATE_AUTO_COMPLETE) {
            replayTextView.setVisibility(INVISIBLE);
            startButton.setImageResource(R.drawable.trainingcamp_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                    View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        } else {
            startButton.setImageResource(R.drawable.trainingcamp_play);
        }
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
        // The fullscreen button appears only once playback is running.
        fullscreenButton.setVisibility(VISIBLE);
    }

    @Override
    public void onCompletion() {
        // Replaces the base completion handling. It shows posterImageView2, stops the progress
        // timer, dismisses the three gesture dialogs and enters the auto-complete state. It then
        // clears keep-screen-on and resets the saved progress for this URL to 0 so the next play
        // begins at the start.
        System.gc();
        posterImageView2.setVisibility(VISIBLE);
        Log.i(TAG, "onAutoCompletion " + " [" + this.hashCode() + "] ");
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateAutoComplete();

        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        loading2.setVisibility(View.GONE);
    }

    public void setPlayerpause() {
        pausePlayer();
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
     * Zeroes the bottom margins of the video, poster and bottom bar, pads the bar by 20 dp, and
     * lifts the seek bar 12 dp before showing it.
     */
    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setImageResource(R.drawable.icon_video_class_fullscreen);
        ((RelativeLayout.LayoutParams) textureViewContainer.getLayoutParams()).bottomMargin = 0;
        ((RelativeLayout.LayoutParams) posterImageView.getLayoutParams()).bottomMargin = 0;
        ((RelativeLayout.LayoutParams) bottomContainer.getLayoutParams()).bottomMargin = 0;
        bottomContainer.setPadding(0, 0, 0, CommonUtils.dp2px(mContext, 20));
        ((RelativeLayout.LayoutParams) bottom_seek_progress.getLayoutParams()).bottomMargin = CommonUtils.dp2px(mContext, 12);
        bottom_seek_progress.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        fullscreenButton.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(R.drawable.icon_video_class_smallscreen);
        bottom_seek_progress.setVisibility(GONE);
    }

    /**
     * Handles only message 100. Unlike onClick, it reads jzDataSource without a null check, so the
     * message is only valid after setUp. Returning false lets the Handler's own handleMessage run
     * too.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // In the normal state a remote source starts only with a network connection; local
            // files ("file" or "/") start offline. After completion the message toggles the controls
            // instead.
            if (msg.what == 100) {
                if (state == STATE_NORMAL) {
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !NetWorkUtils.isNetworkConnected(mContext)) {
                        ToastUitl.showShort("\u7f51\u7edc\u5f02\u5e38~");
                    } else {
                        startVideo();
                    }
                } else {
                    if (state == STATE_AUTO_COMPLETE) {
                        onClickUiToggle();
                    }
                }
            }
            return false;
        }
    });

    @Override
    public void startProgressTimer() {
        // Cancels any running timer first, so a repeated call replaces it instead of adding a
        // second one.
        super.cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new MyProgressTimerTask();
        // The first tick runs at once, then every 300 ms; the end-of-video check below relies on
        // this period.
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    /**
     * Runs on the timer thread but does its work inside post(), so views and lastPosition are
     * touched only on the view's thread. Ticks in states other than playing or paused do nothing.
     */
    public class MyProgressTimerTask extends Jzvd.ProgressTimerTask {

        public void run() {
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                post(() -> {
                    //检查缓冲
                    if (lastPosition == 0) {
                        lastPosition = getCurrentPositionWhenPlaying();
                    } else {
                        if (lastPosition == getCurrentPositionWhenPlaying()) {
                            if (mediaInterface.isPlaying()) {
                                loading2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading2.setVisibility(View.GONE);
                        }
                        lastPosition = getCurrentPositionWhenPlaying();
                    }

                    long position = getCurrentPositionWhenPlaying();
                    long duration = getDuration();
                    // The completion poster shown by onCompletion stays until the position moves
                    // past 0.
                    if (position > 0) {
                        posterImageView2.setVisibility(GONE);
                    }
                    /**进度同步*/
                    if (duration < 300 + position) {
                        EventBus.getDefault().post(new TrainingCampPlayerEventbus(0, (int) duration));
                    } else {
                        EventBus.getDefault().post(new TrainingCampPlayerEventbus((int) position, (int) duration));
                    }
                    // Percent played, with a zero duration divided by 1 instead. For example 30000
                    // * 100 / 120000 gives 25.
                    int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                    onProgress(progress, position, duration);
                });
            }
        }
    }

    /**
     * Last sampled position, shared between timer ticks; 0 means no sample, which is also what a
     * real position of 0 looks like.
     */
    long lastPosition = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait uses the ro_0000 background and hides the title and time labels; any other
        // orientation restores jz_title_bg and shows them.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout_top.setBackgroundResource(R.drawable.ro_0000);
            title.setVisibility(GONE);
            current.setVisibility(GONE);
            total.setVisibility(GONE);
            tv_line.setVisibility(GONE);
        } else {
            layout_top.setBackgroundResource(R.drawable.jz_title_bg);
            title.setVisibility(VISIBLE);
            current.setVisibility(VISIBLE);
            total.setVisibility(VISIBLE);
            tv_line.setVisibility(VISIBLE);
        }
    }
}
