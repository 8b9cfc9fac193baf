/*
 * Extends the cn.jzvd standard player with its own layout, adding speed, audio, download,
 * favourite and share buttons plus a play/pause label under the start button. Clicks either drive
 * playback directly or become EventBus events for the hosting screen. The start and poster clicks
 * run a network check for remote URLs and hand playback over to or from a floating audio window. A
 * fullscreen copy can be launched over the activity's decor view with a folder path, a list of
 * file names and an index; each time a file completes, the copy advances to the next name and
 * calls backPress after the last one.
 */
package com.fenvovia.ycxsx.view.videoplayer;

import android.content.Context;
import android.content.res.Configuration;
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
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.bean.eventbus.cancle_float;
import com.fenvovia.ycxsx.bean.eventbus.videoStateBean;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.SpanTextView;
import com.yhao.floatwindow.FloatWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyJZVideoPlayerStandard2 extends JzvdStd {
    public TextView videoSpeed;
    ImageView videoAudio; //音频播放
    ImageView videoDownload; //下载
    public SpanTextView videoFlow; //专题
    TextView audio; //音频播放界面回到视频播放
    TextView startWord;

    public ProgressBar bottomProgressBar;
    ImageView videoCollege; //收藏
    ImageView video_share;
    public ImageView videoShare; //分享
    ImageView fullscreen;
    LinearLayout speedLayout;
    private Context mContext;
    private boolean isCollege = false;
    /**
     * Names of the files in the folder held by filepath; onStateAutoComplete joins filepath, "/"
     * and the entry at position to build the next URL, so the three fields only make sense
     * together.
     */
    List<String> list_pathname;
    //文件路径
    String filepath;
    //全部课程中的位置，及当前显示视频
    int position;

    private static boolean canPlay;
    TextView video_title;

    @Override
    public int getLayoutId() {
        // The base class inflates this layout, and every findViewById in init relies on its ids.
        return R.layout.jiaozi_player_video;
    }

    public MyJZVideoPlayerStandard2(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyJZVideoPlayerStandard2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    @Override
    public void init(Context context) {
        // The base init runs first and inflates the layout, so the lookups below find their views;
        // base-class fields such as startButton, backButton, posterImageView and clarity are then
        // pointed at this layout's ids.
        super.init(context);
        audio = findViewById(R.id.audio);
        speedLayout = findViewById(R.id.speed_layout);
        videoSpeed = findViewById(R.id.video_speed);
        videoAudio = findViewById(R.id.video_audio);
        videoCollege = findViewById(R.id.video_college);
        videoShare = findViewById(R.id.video_share);
        videoDownload = findViewById(R.id.video_download);
        videoFlow = findViewById(R.id.video_flow);
        // videoShare and video_share both look up R.id.video_share, so they are the same view;
        // onConfigurationChanged hides its parent through video_share.
        video_share = findViewById(R.id.video_share);
        fullscreen = findViewById(R.id.fullscreen);
        video_title = findViewById(R.id.video_title);
        startButton = findViewById(R.id.start);
        startWord = findViewById(R.id.start_word);
        backButton = findViewById(R.id.back);
        mRetryLayout = findViewById(R.id.retry_layout);
        posterImageView = findViewById(R.id.thumb);
        clarity = findViewById(R.id.clarity);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        batteryLevel = findViewById(R.id.battery_level);
        videoCurrentTime = findViewById(R.id.video_current_time);

        // Each of these views routes its clicks to onClick below, where its id selects the branch.
        videoSpeed.setOnClickListener(this);
        videoDownload.setOnClickListener(this);
        videoAudio.setOnClickListener(this);
        videoCollege.setOnClickListener(this);
        videoShare.setOnClickListener(this);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        posterImageView.setOnClickListener(this);

        // Every instance starts with an empty, non-null list; startFullscreenDirectly2 relies on
        // this when it fills the list of the newly created fullscreen player.
        list_pathname=new ArrayList<>();

        // The start button ends up visible because the later VISIBLE call overrides this one;
        // battery, clarity, bottom progress and title start hidden.
        startButton.setVisibility(INVISIBLE);
        backButton.setVisibility(VISIBLE);
        mRetryLayout.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        batteryTimeLayout.setVisibility(GONE);
        batteryLevel.setVisibility(GONE);
        clarity.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        titleTextView.setVisibility(GONE);

    }

    @Override
    public void onClick(View v) {
        // The start and poster branches return without calling super.onClick, so the base class
        // never handles those ids; all other ids go through super.onClick first and then post an
        // event.
        int i = v.getId();
        if (i == R.id.fullscreen) {
            backPress();
        } else if (i == R.id.poster || i == R.id.thumb) {
            // A source with no URLs or a null current URL only shows the s_no_audiourl toast.
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                if (state == STATE_NORMAL) {
                    // Only remote sources are checked: a URL starting with "file" or "/" counts as
                    // local and skips the test. With no connection the click ends with a toast; a
                    // non-Wi-Fi connection only warns, and playback still starts.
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
                } else if (state == STATE_AUTO_COMPLETE) {
                    // After completion, tapping the poster toggles the controls instead of
                    // replaying.
                    onClickUiToggle();
                }
            } else {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
            }
            return;
        } else if (i == R.id.start) {
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                if (state == STATE_NORMAL) {
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                            !jzDataSource.getCurrentUrl().toString().startsWith("/")) {
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            ToastUitl.showShort("网络异常~");
                            return;
                        }
                        if (!NetWorkUtils.isWifiConnected(mContext)) {
                            ToastUitl.showShort("您当前处于非Wifi网络环境");
                        }
                    }
                    // The floating window and its audio service are stopped before the video
                    // starts.
                    closeFloatview();
                    startVideo();
                    startProgressTimer();
                    // State codes this class posts on videoStateBean: "1" on start here, "3" on
                    // pause, and "-1" on error and "2" on completion from updateStartImage.
                    EventBus.getDefault().post(new videoStateBean("1"));
                } else if (state == STATE_PLAYING) {
                    // When a floating player exists, the audio service is moved to the video's
                    // current position, so the audio can pick up where the video pauses.
                    if (MyApp.getPlayerView() != null && MyApp.getAudioBinder() != null) {
                        MyApp.getAudioBinder().changeSeek(mediaInterface.getCurrentPosition());
                    }
                    mediaInterface.pause();
                    onStatePause();
                    EventBus.getDefault().post(new videoStateBean("3"));
                } else if (state == STATE_PAUSE) {
                    //切换音视频
                    if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying()) {
                        // If the audio service is still playing, the video jumps to its position
                        // before resuming; for example, audio at 95000 makes the video resume at
                        // 95000 rather than where it was paused.
                        mediaInterface.seekTo(MyApp.getAudioBinder().getCurrentPos());
                    }
                    mediaInterface.start();
                    onStatePlaying();
                    closeFloatview();
                } else if (state == STATE_AUTO_COMPLETE) {
                    closeFloatview();
                    startVideo();
                }
                // Posted for every state that reaches this point, including states that none of
                // the branches above match, such as preparing.
                EventBus.getDefault().post(new cancle_float(true));
            } else {
                ToastUitl.showShort(getResources().getString(R.string.s_no_audiourl));
            }
            return;
        }
        super.onClick(v);
        if (i == R.id.video_speed) {
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.SPEED));
        } else if (i == R.id.video_audio) {
            // The video is paused before the switch-to-audio event goes out.
            pausePlayer();
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.TOAUDIO));
        } else if (i == R.id.video_download) {
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.DOWNLOAD));
        } else if (i == R.id.video_college) {
            // The event carries the current isCollege flag.
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.COLLEGE, isCollege));
        } else if (i == R.id.video_share) {
            EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.SHARE));
        } else if (i == R.id.back) {
            //视频退出
            if (screen == SCREEN_NORMAL) {
                // Back posts CLOSE in the normal screen and TO_NORMALL_SCREEN from any other
                // screen mode.
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.CLOSE));
            } else {
                EventBus.getDefault().post(new VideoPlayEvent(VideoPlayEvent.TO_NORMALL_SCREEN));
            }
        }

    }

    //关闭悬浮窗
    private void closeFloatview() {
        // The play checkbox in the floating player view is unchecked while that view is still
        // reachable, before the windows are destroyed below.
        if (FloatWindow.get("player") != null) {
            if (MyApp.getPlayerView() != null) {
                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
            }
        }
        // Either the default window or the "player" window is enough to stop the audio service and
        // destroy both windows.
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    //暂停播放
    private void pausePlayer() {
        // Only acts while playing, so a paused or idle player keeps its state.
        if (mediaInterface.isPlaying()) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // The base setUp runs first, then visibility and icons are set per screen mode;
        // SCREEN_TINY keeps whatever fullscreen icon was set before, and only the normal screen
        // hides the current time.
        super.setUp(jzDataSource, screen);
        if (screen == SCREEN_FULLSCREEN) {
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
        // Replaces the base method without calling it, so every start-button state is set here;
        // the speed button is hidden only on error and on completion.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            videoSpeed.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.icon_home_player_pause);
        } else if (state == STATE_ERROR) {
            videoSpeed.setVisibility(GONE);
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            // Error shows the retry layout and the bottom progress, while completion below hides
            // both.
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE);
            EventBus.getDefault().post(new videoStateBean("-1"));

        } else if (state == STATE_AUTO_COMPLETE) {
            replayTextView.setVisibility(INVISIBLE);
            videoSpeed.setVisibility(GONE);
            startButton.setImageResource(R.drawable.icon_home_player_play);
            startButton.setVisibility(VISIBLE);
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            EventBus.getDefault().post(new videoStateBean("2"));
        } else {
            // Any other state, such as pause, normal or preparing, shows the play icon.
            startButton.setImageResource(R.drawable.icon_home_player_play);
            videoSpeed.setVisibility(VISIBLE);
        }
        // The label reads pause only while playing and play otherwise, and it always takes the
        // start button's visibility so the two appear and hide together.
        startWord.setText(state == Jzvd.STATE_PLAYING ? "暂停" : "播放");
        startWord.setVisibility(startButton.getVisibility());
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        // Keeps the label's visibility equal to the start button's for every control layout the
        // base class applies.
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
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the download and share containers (their parent views) and both audio
        // controls; any other orientation hides them all.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((View) videoDownload.getParent()).setVisibility(VISIBLE);
            videoAudio.setVisibility(VISIBLE);
            audio.setVisibility(VISIBLE);
            ((View) video_share.getParent()).setVisibility(VISIBLE);
        } else {
            ((View) videoDownload.getParent()).setVisibility(GONE);
            videoAudio.setVisibility(GONE);
            audio.setVisibility(GONE);
            ((View) video_share.getParent()).setVisibility(GONE);
        }
    }
    //全屏播放文件列表中指定位置的视频
    public void startFullscreenDirectly2(Context context, Class _class, String url, String title, List<String> pathnames,int pos,String path) {
        // The fields are set on this instance first, but the video plays in a new instance created
        // by startFullscreenDirectly, so they are copied onto it below.
        if (list_pathname!=null)
        list_pathname.clear();
        list_pathname.addAll(pathnames);
        position=pos;
        filepath=path;
        video_title.setText(title);
        startFullscreenDirectly(context,_class,new JZDataSource(url,title));
        // The static call adds the new player as the decor view's last child, which is why the
        // last child is taken; if that child is not of this class, nothing is copied.
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(context)).getWindow().getDecorView();
        View child = vp.getChildAt(vp.getChildCount() - 1);
        if (child instanceof MyJZVideoPlayerStandard2) {
            MyJZVideoPlayerStandard2 player = (MyJZVideoPlayerStandard2) child;
            // The copy gets its own list contents on top of the empty list its init created; with
            // pathnames ["a","b","c"], pos 0 and path "/x", the copy plays "/x/b" once the first
            // file completes.
            player.list_pathname.clear();
            player.list_pathname.addAll(pathnames);
            player.position = pos;
            player.filepath = path;
            player.video_title.setText(title);
        }
    }

    public static void startFullscreenDirectly(Context context, Class _class, JZDataSource jzDataSource) {
        // The system UI is hidden and the orientation set before the player exists; if
        // construction fails, the exception is only printed, so the screen stays in this mode with
        // no player added.
        JZUtils.hideStatusBar(context);
        JZUtils.setRequestedOrientation(context, FULLSCREEN_ORIENTATION);
        JZUtils.hideSystemUI(context);
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(context)).getWindow().getDecorView();
        try {
            // _class must have a public constructor that takes a Context, because it is built
            // through reflection.
            Jzvd jzvd = (Jzvd) _class.getConstructor(Context.class).newInstance(context);
            vp.addView(jzvd, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The player is attached before setUp and startVideo, and it always runs in fullscreen
            // mode with the JZMediaExo engine.
            jzvd.setUp(jzDataSource, SCREEN_FULLSCREEN, JZMediaExo.class);
            jzvd.startVideo();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCompletion() {
        // The timers and the brightness, progress and volume dialogs are cleared first, so nothing
        // keeps updating for the finished file.
        Runtime.getRuntime().gc();
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        // Runs instead of the library's completion handling. onStateAutoComplete may
        // switch to the next file, so the cleanup for the finished file runs before it.
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Saving progress 0 makes a later play of the same URL start from the beginning.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        onStateAutoComplete();
        // Runs after onStateAutoComplete, so the auto-hide timer is also cancelled when the next
        // file has just been loaded.
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStateAutoComplete() {
        // The base completion handling runs before the next file is chosen.
        super.onStateAutoComplete();
        //改变状态-> 下一个
        if (CommonUtils.isNotEmpty(list_pathname) ){
            // position advances only while it is below the last index: with three names, 0 becomes
            // 1 and 1 becomes 2, while 2 calls backPress. A list that CommonUtils reports as empty
            // also calls backPress.
            if (position<list_pathname.size()-1){
                position=position+1;
                // The new source uses the file name as its title and starts at offset 0.
                changeUrl(new JZDataSource(filepath+"/"+list_pathname.get(position),list_pathname.get(position)), 0);
            } else {
                backPress();
            }
        } else {
            backPress();
        }

    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        // jzDataSource here is the parameter, not the field of the same name.
        super.changeUrl(jzDataSource, seekToInAdvance);
        Log.i("JZVD", "changeUrl  [" + this.hashCode() + "] ");
        //处理jzDataSource
        if (jzDataSource.objects == null) {
            // A source without extra objects gets a one-element array holding 1, and then the
            // progress and time display are reset to zero for the new file.
            jzDataSource.objects = new Object[]{1};
        }
        resetProgressAndTime();
    }

    //点击切换速度
    public void setSPEED(float SPEED) {
        // Acts on CURRENT_JZVD, the player currently in use, which can be a different instance
        // from this one, such as the fullscreen copy.
        TextView speed = CURRENT_JZVD.findViewById(R.id.video_speed);
        speed.setText(getSpeedText(SPEED));
        CURRENT_JZVD.mediaInterface.setSpeed(SPEED);
    }
    private String getSpeedText(float mSpeed) {
        // Only 1.25 and 1.5 get their own label; any other value, including 1.0 or 2.0, shows the
        // generic speed text 倍速.
        return mSpeed == 1.25f ? "1.25X" : mSpeed == 1.5f ? "1.5X" :
                "倍速";
    }

}
