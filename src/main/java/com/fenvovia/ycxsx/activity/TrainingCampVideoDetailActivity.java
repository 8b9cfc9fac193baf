/*
 * Shows one course of a training-camp series: the player sits in a collapsing app bar, with two
 * tabbed fragments below it. The presenter's data arrives in setData. That stores it in the static
 * response, finds the course index video_po, builds or refreshes the fragments and loads that
 * course into the player. Play, pause and course-change requests come back through EventBus
 * handlers, which also record watch history and analytics using the static token timestamp. The
 * static fields are shared across the class and reset in onDestroy. Player callbacks reach the
 * activity through weakly held listener objects, and volume and brightness are driven from the
 * player's gestures and its settings dialog.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.alivcplayerexpand.view.control.ControlView2;
import com.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.alivcplayerexpand.view.more.ShowMoreView;
import com.alivcplayerexpand.view.more.SpeedValue;
import com.alivcplayerexpand.widget.TrainingCampAliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.VideoPauseBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.AudioFocusLossBus;
import com.fenvovia.ycxsx.bean.eventbus.BackHelperBus;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoEventBus;
import com.fenvovia.ycxsx.bean.eventbus.No_scroll;
import com.fenvovia.ycxsx.bean.eventbus.TrainingCampMulueventBus;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.bean.eventbus.videoStateBean;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBean;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBus;
import com.fenvovia.ycxsx.ctr.TrainingCampVideoDetailActivityCtr;
import com.fenvovia.ycxsx.fragment.TrainingCampVideoDetailFra1;
import com.fenvovia.ycxsx.fragment.TrainingCampVideoDetailFra2;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampVideoDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.CommonPopupWindow;
import com.fenvovia.ycxsx.view.CustomViewPager2;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.fenvovia.ycxsx.view.MyLinearLayout;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.yhao.floatwindow.FloatWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's View contract: the presenter is wired in initPresenter and answers
 * getdata with setData, or with the empty loading and error callbacks.
 */
public class TrainingCampVideoDetailActivity extends BaseActivity<TrainingCampVideoDetailActivityPre> implements TrainingCampVideoDetailActivityCtr.View {
    @BindView(R.id.video_view)
    TrainingCampAliyunVodPlayerView AlivideoPlayer;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    CustomViewPager2 orderViewpager;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.shanghai_collapsingtoolbarlayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_guding)
    RelativeLayout layout_guding;
    @BindView(R.id.MyLinearLayout)
    MyLinearLayout myLinearLayout;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.layout_bf)
    RelativeLayout layout_bf;//上滑固定播放

    /**
     * Filled once by init_fragment; later data updates are posted to the existing fragments
     * instead of rebuilding them.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MyFragmentAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities;

    /**
     * Static resume position in milliseconds, set from the launch extras or the course history and
     * cleared to 0 in onDestroy.
     */
    public static int PlayerTime;
    /**
     * Set to 0 when No_scroll locks the app bar and to 1 when it may collapse again.
     */
    public  int open_state = 1;
    /**
     * The offset listener in addlistener also sets 2 while the app bar is between fully open and
     * fully collapsed.
     */
    private int scrolltype = 0;
    //1上滑固定
    //0向下滑动 展开
    private CommonPopupWindow.Builder builder;
    private CommonPopupWindow popupWindowNor, popupWindowFull;
    private TextView speed1, speed2, speed3;
    private AudioManager mAudioManager;    //调节音量类
    private float mSpeed = 1.0f;
    private int mMaxVolume, mVolume;
    /**
     * Orientation constants; screenOrientation starts at the normal value.
     */
    private final int NORMAL_ORIENTATION = 1;
    private final int FULLSCREEN_ORIENTATION = 2;
    private int screenOrientation = NORMAL_ORIENTATION;
    private int seriesId;// 系列课id
    private int courseId;//课程id
    /**
     * Milliseconds to start from. It is taken from the extras and later replaced by the course
     * history's seconds × 1000 in setData when that history matches.
     */
    private int fromTime = 0;
    private Object[] objects;
    private Boolean sd_zanting = true;
    private int fromType = 0;//2跳转到作业

    /**
     * Static so it outlives this instance; every lookup by video_po reads from it, so handlers
     * that index it need setData to have run first.
     */
    public static trainingCampvideoDetailBean response;
    public static int video_po;//当前播放 课程index
    TrainingCampVideoDetailFra1 trainingCampVideoDetailFra1;
    TrainingCampVideoDetailFra2 trainingCampVideoDetailFra2;
    @BindView(R.id.img_uploadTask)
    ImageView img_uploadTask;
    public static int selectPage;//选中的tab页

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp_video_detail;
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter so its results come back through the View
        // callbacks.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Starts with the app bar free to collapse (scroll flag on).
        No_scroll(false);
        // Registered before the data request, so the bus events this screen posts to itself, such
        // as NewVideoEventBus from layout_bf, are received.
        EventBus.getDefault().register(this);

        // Absent keys leave the defaults: ids 0, fromTime 0, fromType 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("seriesId")) {
                seriesId = bundle.getInt("seriesId");
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getInt("courseId");
            }
            if (bundle.containsKey("fromTime")) {
                fromTime = bundle.getInt("fromTime");
                // Copies the start time into the static field as well, so it can be read without
                // this instance.
                PlayerTime = fromTime;
            }
            if (bundle.containsKey("fromType")) {
                fromType = bundle.getInt("fromType");
            }
            // The fetch happens only when extras exist; with no bundle, setData is never reached
            // and the fragments stay unbuilt.
            mPresenter.getdata(seriesId, courseId);
        }
        // Takes a snapshot of the music stream's range and level; showMore re-reads the level, but
        // mMaxVolume is only read here and in onNewIntent.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        addlistener();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras rather than the
        // launch ones.
        setIntent(intent);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("seriesId")) {
                seriesId = bundle.getInt("seriesId");
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getInt("courseId");
            }
            if (bundle.containsKey("fromTime")) {
                fromTime = bundle.getInt("fromTime");
            }
            // Reloads with the new ids. Unlike initView, this path does not update fromType or
            // PlayerTime, so both keep their earlier values.
            mPresenter.getdata(seriesId, courseId);

        }
        No_scroll(false);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        addlistener();

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Static nested listeners hold the activity only through a WeakReference, so the player view
     * keeping a listener does not keep a finished activity alive; each call is dropped once the
     * activity is collected.
     */
    private static class MyOnScreenBrightnessListener implements TrainingCampAliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<TrainingCampVideoDetailActivity> weakReference;

        public MyOnScreenBrightnessListener(TrainingCampVideoDetailActivity skinActivity) {
            weakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onScreenBrightness(int Brightness) {
            // Brightness arrives as 0–100 and is scaled to the window's 0–1 range in
            // setWindowBrightness.
            final TrainingCampVideoDetailActivity skinActivity = weakReference.get();
            if (skinActivity != null) {
                skinActivity.setWindowBrightness(Brightness);

            }

        }
    }

    private static class MyOnScreenVoiceListener implements TrainingCampAliyunVodPlayerView.OnScreenVoiceListener {

        private WeakReference<TrainingCampVideoDetailActivity> weakReference;

        public MyOnScreenVoiceListener(TrainingCampVideoDetailActivity skinActivity) {
            weakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void setOnScreenVoice(float Voice) {
            final TrainingCampVideoDetailActivity skinActivity = weakReference.get();
            if (skinActivity != null) {
                skinActivity.setWindowVoice(Voice);

            }

        }
    }

    private static class MyShowMoreClickLisener implements ControlView2.OnShowMoreClickListener {
        WeakReference<TrainingCampVideoDetailActivity> weakReference;

        MyShowMoreClickLisener(TrainingCampVideoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            final TrainingCampVideoDetailActivity skinActivity = weakReference.get();
            if (skinActivity != null) {
                // Ignores taps that FastClickUtil reports as too quick in a row, so one burst does
                // not open several dialogs.
                if (FastClickUtil.isFastClick()) return;

                skinActivity.showMore(skinActivity);
            }

        }
    }

    /**
     * Forwards end-of-playback to onCompletion, which hands it back to the player view.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<TrainingCampVideoDetailActivity> activityWeakReference;

        public MyCompletionListener(TrainingCampVideoDetailActivity skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onCompletion() {
            TrainingCampVideoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSpeed(VideoPlayEvent event) {
        // Type 5 closes the screen, 4 logs an analytics record then opens the speed dialog, and 2
        // starts background audio; any other type is ignored.
        if (event.getType() == 5) {
            finish();
        } else if (event.getType() == 4) {
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("VD_4_0003", "4", "倍速", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + courseId, "", "", "", "" + System.currentTimeMillis()));
            showSpeedDialo();
        } else if (event.getType() == 2) {////开启后台播放
            // From API 23 (M) on, drawing the floating window needs the overlay permission, so it
            // is requested first when missing; older versions go straight to play_Audio.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(mContext)) {
                    getOverlayPermission();
                } else {
                    play_Audio();
                }
            } else {
                play_Audio();

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg videoEventMsg) {
        // Type 20 refreshes both tabs with the course at video_po. Each fragment is updated only
        // if it exists, but response must already be set.
        if (videoEventMsg.getType() == 20) {//换课播放 传递选择id
            if (trainingCampVideoDetailFra1 != null) {
                trainingCampVideoDetailFra1.setData(response.getData().getCourseList().get(video_po).getCourseContent(), response.getData().getCourseList().get(video_po).getCycle(), response.getData().getCourseList().get(video_po).getCourseTitle(), response.getData().getCourseList().get(video_po).getSeriesId(), response.getData().getCourseList().get(video_po).getId());
            }
            if (trainingCampVideoDetailFra2 != null) {
                trainingCampVideoDetailFra2.changeAudio(response.getData().getCourseList().get(video_po).getId(), response.getData().getCourseList().get(video_po).getTaskContent());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewVideoEventBus videoEventBus) {
        // Each request first broadcasts the selected index, then acts on the player's state in one
        // of three branches.
        if (CommonUtils.isNotEmpty(videoEventBus)) {
            EventBus.getDefault().post(new videoStateBean("20", videoEventBus.getSelect_po()));
            // Branch 1: the player is playing and in state code 3. It saves the position to
            // history, pauses, logs a pause record with the elapsed time since token, then clears
            // token.
            if (AlivideoPlayer.isPlaying() && AlivideoPlayer.getPlayerState() == 3) {
                //addHistory
                AddHistoryRecord.getInstance().addHistory(response.getData().getCourseList().get(video_po).getSeriesId(), response.getData().getCourseList().get(video_po).getId(), AlivideoPlayer.getmCurrentPosition(), response.getData().getCampPeriodId(), response.getData().getCampClassStudentId());
                AlivideoPlayer.pause();
                Log.e("aaaaaaaaaaaa", "暂停      " + token);
                // The duration field is now minus the play-start token, for example 1700000009000
                // − 1700000000000 = 9000 ms.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0006", "0", "暂停", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + courseId, "1", token, "", "" + System.currentTimeMillis(), "1", "" + getplayTime(token, System.currentTimeMillis()), "" +response.getData().getCampClassStudentId()));
                // Resetting to "0" marks that no play span is open.
                token="0";
            } else if (AlivideoPlayer.getmCurrentPosition() > 1000 && AlivideoPlayer.getmCurrentPosition() != AlivideoPlayer.getmDuration()) {
                AlivideoPlayer.start();
                token = System.currentTimeMillis() + "";
                Log.e("aaaaaaaaaaaa", "播放     " + token);
                AddHistoryRecord.getInstance().addHistory(seriesId, courseId, AlivideoPlayer.getmCurrentPosition(), response.getData().getCampPeriodId(), response.getData().getCampClassStudentId());
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AA_0_0005", "0", "播放", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "" + courseId, "1", token , "",  token));
            } else {
                AlivideoPlayer.setCoverUri(response.getData().getCourseList().get(video_po).getCourseFaceImg());
                AlivideoPlayer.setAuthInfo2(seriesId, response.getData().getCourseList().get(video_po).getId(),mContext);
                token = System.currentTimeMillis() + "";
                closeFloatview();

            }
        }
    }
    /**
     * Returns newtime minus the numeric oldtime, or 0 if that is not positive; a non-numeric
     * oldtime makes Long.valueOf throw NumberFormatException.
     */
    public  int getplayTime(String oldtime, long newtime) {
        if (newtime - Long.valueOf(oldtime)>0){
            return  (int) (newtime - Long.valueOf(oldtime));
        }else {
            return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(No_scroll videoEventBus) {
        // true locks the app bar in place and false lets it collapse again.
        if (videoEventBus.getType()) {
            No_scroll(true);
        } else {
            No_scroll(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(BackHelperBus videoEventBus) {
        if (videoEventBus.isFront()) {
            if (AlivideoPlayer != null) {
                AlivideoPlayer.getPlayerState();
            }
        } else if (videoEventBus.isOnBack()) {
            // When the app goes to the background while in state code 3, the position is saved
            // with 0 for the period and student ids.
            if (AlivideoPlayer != null && AlivideoPlayer.getPlayerState() == 3) {
                //addHistory
                AddHistoryRecord.getInstance().addHistory(seriesId, AlivideoPlayer.getCourseId(), AlivideoPlayer.getmCurrentPosition(), 0, 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioFocusLossBus backHelperBus) {//失去音频焦点时暂停
        if (backHelperBus.getLoss()) {
            // Pauses only from state code 3; any other state is left as is.
            if (AlivideoPlayer != null && AlivideoPlayer.getPlayerState() == 3) {
                AlivideoPlayer.pause();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(VideoPauseBean backHelperBus) {
        if (backHelperBus.getPause()) {
            if (AlivideoPlayer != null && AlivideoPlayer.getPlayerState() == 3) {
                AlivideoPlayer.pause();
            }
        }
    }

    /**
     * Called from both initView and onNewIntent, so each new intent registers another set of
     * listeners on the same views.
     */
    private void addlistener() {
        AlivideoPlayer.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        AlivideoPlayer.setOnScreenVoice(new MyOnScreenVoiceListener(this));
        AlivideoPlayer.setOnCompletionListener(new MyCompletionListener(this));
        AlivideoPlayer.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        // Starts the player view's network watching; onDestroy stops it with stopNetWatch.
        AlivideoPlayer.startNetWatch();
        // The offset is 0 when fully expanded and −totalScrollRange when fully collapsed. For
        // example, with a range of 600, offsets 0, −300 and −600 give scrolltype 0, 2 and 1, and
        // only the fully collapsed case shows layout_guding.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (verticalOffset == 0) {
                scrolltype = 0;
                layout_guding.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) == appBarLayout1.getTotalScrollRange()) {
                if (layout_guding.getVisibility() == View.GONE) {
                    layout_guding.setVisibility(View.VISIBLE);
                }
                scrolltype = 1;
            } else {
                scrolltype = 2;
                layout_guding.setVisibility(View.GONE);
            }
        });
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the pinned bar is showing, toolbar touches are not handled here; otherwise
                // they are passed to the player view, so its gestures also work over the toolbar.
                if (layout_guding.getVisibility() == View.VISIBLE) return false;
                return AlivideoPlayer.dispatchTouchEvent(event);
            }
        });
        layout_bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app bar with animation so the player is visible again before playback
                // is toggled.
                appBarLayout.setExpanded(true, true);
                if (video_po > -1) {
                    closeFloatview();
                    // This activity receives the event itself, so the tap runs the same
                    // play/pause/reload logic as any other NewVideoEventBus sender.
                    EventBus.getDefault().post(new NewVideoEventBus(video_po));
                } else {
                    ToastUitl.showShort("播放失败");
                }
            }
        });
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myLinearLayout.setScreenStateCallback(new MyLinearLayout.FloatViewCallback() {
            @Override
            public void onScreenState(int id) {
            }
        });
        img_uploadTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the fragments exist, since the course id comes from the
                // homework fragment.
                if(trainingCampVideoDetailFra2==null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", trainingCampVideoDetailFra2.courseId);
                // The courseware id comes from the course at video_po, while the course id is read
                // from the fragment; both are passed to SubmitJobs with the student id.
                bundle.putInt("unlockCoursewareId", response.getData().getCourseList().get(video_po).getUnlockCoursewareId());
                bundle.putInt("campClassStudentId", response.getData().getCampClassStudentId());
                startActivity(SubmitJobs.class, bundle);
            }
        });
    }

    /**
     * Runs only on the first setData. Both fragments get the same bundle holding the serialized
     * response, and the tab strip and pager are linked both ways.
     */
    public void init_fragment(trainingCampvideoDetailBean response) {
        fragments = new ArrayList<>();
        trainingCampVideoDetailFra1 = new TrainingCampVideoDetailFra1();
        trainingCampVideoDetailFra2 = new TrainingCampVideoDetailFra2();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", response);
        trainingCampVideoDetailFra1.setArguments(bundle);
        trainingCampVideoDetailFra2.setArguments(bundle);

        fragments.add(0, trainingCampVideoDetailFra1);
        fragments.add(1, trainingCampVideoDetailFra2);

        titles = new ArrayList<>();
        titles.add(0, "学习资料");
        titles.add(1, "课程作业");

        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));

        orderTablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // Tab taps move the pager; pager changes in onPageSelected move the tab back, so either
        // control keeps the other in step.
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                orderViewpager.setCurrentItem(pos);

            }

            @Override
            public void onTabReselect(int pos) {

            }

        });
        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                orderTablayout.setCurrentTab(pos);
                // Stored statically so showImgUploadTask can tell which page is visible.
                selectPage = pos;
                // Page 0 always hides the upload button. Any other page logs an analytics event
                // and lets the homework fragment decide via checkShow.
                if (pos == 0) {
                    hideImgUploadTask();
                } else {
                    StatService.trackCustomKVEvent(mContext, "TCD_4_0017", null);
                    trainingCampVideoDetailFra2.checkShow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter is attached after the listeners, so the fromType jump below already runs
        // through onPageSelected.
        orderViewpager.setAdapter(adapter);
        // fromType 2 from the launch extras opens the homework page directly.
        if (fromType == 2) {///跳转到作业
            orderViewpager.setCurrentItem(1);
        }

    }


    @Override
    public void setData(trainingCampvideoDetailBean result) {
        response = result;
        // Must run before anything indexes the course list, since it sets video_po from courseId.
        checkPosition();

        // Updates go to the fragments over EventBus once they exist; the first response builds
        // them instead.
        if (CommonUtils.isNotEmpty(fragments)) {
            EventBus.getDefault().post(new trainingCampvideoDetailBus(result));
        } else {
            init_fragment(result);
        }
        // The history position, in seconds, is used only when it belongs to this course. For
        // example, playerTime 90 becomes fromTime 90000 ms.
        if (CommonUtils.isNotEmpty(result.getData().getCourseHistory())) {
            if (result.getData().getCourseHistory().getCourseId() == result.getData().getId()) {
                fromTime = result.getData().getCourseHistory().getPlayerTime() * 1000;
                PlayerTime = fromTime;
            }
        }
        // The title reads as cycle then course title, for example "第3期 | title".
        tv_des.setText("第" + result.getData().getCycle() + "期 | " + result.getData().getCourseTitle());
        CommonUtils.isNotEmpty(AlivideoPlayer.SeriesId);
        // Loads the course at video_po and opens a new play span in token, then closes any
        // floating player so only this one plays.
        AlivideoPlayer.setCoverUri(result.getData().getCourseList().get(video_po).getCourseFaceImg());
        AlivideoPlayer.setAuthInfo2( seriesId, result.getData().getCourseList().get(video_po).getId(), mContext);
        token = System.currentTimeMillis() + "";
        Log.e("aaaaaaaaaaaa", "播放     " + token);
        closeFloatview();

    }

    /**
     * Leaves video_po at the last index whose id equals courseId; if none match, video_po keeps
     * its previous value.
     */
    public void checkPosition() {
        for (int i = 0; i < response.getData().getCourseList().size(); i++) {
            if (response.getData().getCourseList().get(i).getId() == courseId) {
                video_po = i;
            }
        }
    }

    /**
     * Returns the last index with the given id, or 0 when none match, which cannot be told apart
     * from the first course.
     */
    public int checkPosition2(int id) {
        int position = 0;
        for (int i = 0; i < response.getData().getCourseList().size(); i++) {
            if (response.getData().getCourseList().get(i).getId() == id) {
                position = i;
            }
        }
        return position;
    }

    private boolean canPlay() {
        return true;
    }

    /**
     * Speeds compare by exact float equality; 1.25 and 1.5 are exact in binary, so the match
     * works, and any other value counts as the first option.
     */
    private void setSpeedTextColor() {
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
     * Uses the same mapping as setSpeedTextColor, so the label and the highlighted option agree.
     */
    private String getSpeedText() {
        if (mSpeed == 1.25f) {
            return "1.25X";
        } else if (mSpeed == 1.5f) {
            return "1.5X";
        } else {
            return "倍速";
        }
    }

    public void setdes_title(String t) {
        tv_des.setText(t);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void No_scroll(Boolean st) {
        if (st) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();//只写这一句是无效的
            // Without the SCROLL flag the app bar no longer moves with the content, which holds
            // the player in place.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsingToolbarLayout.setLayoutParams(params);
            open_state = 0;
        } else {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();//只写这一句是无效的
            // SCROLL lets the bar move, and EXIT_UNTIL_COLLAPSED stops it at its collapsed height
            // instead of scrolling fully off.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            collapsingToolbarLayout.setLayoutParams(params);
            open_state = 1;
        }
    }

    @Override
    protected void onPause() {
        // Posts the current course and series ids every time the screen leaves the foreground.
        EventBus.getDefault().post(new TrainingCampMulueventBus(courseId, seriesId));
        super.onPause();

    }

    private void onResumePlayer() {

    }

    private void onPausePlayer() {

    }

    private void onChangeSpeed() {

    }

    private void onSeekToPlayer(int position){

    }

    /**
     * Passes end-of-playback, received through MyCompletionListener, to the player view.
     */
    private void onCompletion() {
        AlivideoPlayer.palyComplete();
    }

    /**
     * Start time in milliseconds of the open play span as a string, or "0" when none is open; read
     * by getplayTime and reset in onDestroy.
     */
    public static String token = "0";
    /**
     * Hides the parent too, so the button's container takes no space.
     */
    public void hideImgUploadTask() {
        img_uploadTask.setVisibility(View.GONE);
        ((View) img_uploadTask.getParent()).setVisibility(View.GONE);
    }

    /**
     * Shows the button only while a page other than 0 is selected, so a call made on page 0 has no
     * effect.
     */
    public void showImgUploadTask() {
        if (selectPage != 0) {
            img_uploadTask.setVisibility(View.VISIBLE);
            ((View) img_uploadTask.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tears down floating playback in three steps. It unchecks the play box of the app-held player
     * view when the "player" window exists, stops the audio service if either window exists, and
     * destroys only the default window.
     */
    @Override
    public void closeFloatview() {
        if (FloatWindow.get("player")!=null&&MyApp.getPlayerView()!=null){
            ((CheckBox)MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
        }
        if (FloatWindow.get() != null || FloatWindow.get("player") !=null){
            MyApp.getAudioBinder().stop();
        }
        if (FloatWindow.get() != null) {
            FloatWindow.destroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With background playback enabled the player keeps running after onStop; otherwise
        // auto-play is turned off and the player view is stopped.
        if (!mEnablePlayBackground) {
            if (AlivideoPlayer != null) {//停止网络以及停止播放
                AlivideoPlayer.setAutoPlay(false);
                AlivideoPlayer.onStop();
            }
        }
    }

    private Boolean mEnablePlayBackground = true;

    /**
     * Opens the settings dialog prefilled with the player's current speed, volume, scale mode and
     * loop flag, and applies each change straight to the player.
     */
    private void showMore(final TrainingCampVideoDetailActivity activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        // These values are a snapshot taken when the dialog opens; they are not refreshed while it
        // is showing.
        value.setSpeed(AlivideoPlayer.getCurrentSpeed());
        value.setVolume((int) AlivideoPlayer.getCurrentVolume());
        value.setScaleMode(AlivideoPlayer.getScaleMode());
        value.setLoop(AlivideoPlayer.isLoop());

        ShowMoreView showMoreView = new ShowMoreView(activity, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
            }
        });
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
            }
        });

        // 设置速率，1.0为正常模式
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_speed_normal) {
                    // Each radio id maps to one speed value; an unknown id leaves the speed
                    // unchanged.
                    AlivideoPlayer.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    AlivideoPlayer.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    AlivideoPlayer.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    AlivideoPlayer.changeSpeed(SpeedValue.Twice);
                }
            }
        });
        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            /**
             * 设置画面的比率
             * 按原比例显示
             * 全屏显示
             * 放大裁剪
             */
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                IPlayer.ScaleMode scaleMode;
                if (checkedId == R.id.rb_scale_aspect_fit) {
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_aspect_fill) {
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_to_fill) {
                    scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                } else {
                    // An unknown id falls back to aspect fit, so a scale mode is always applied.
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                }
                AlivideoPlayer.setScaleMode(scaleMode);
            }
        });

        // 是否循环播放
        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                // Any id other than the two loop buttons turns looping off.
                boolean isLoop = false;
                if (checkedId == R.id.rb_loop_open) {
                    isLoop = true;
                } else if (checkedId == R.id.rb_loop_close) {
                    isLoop = false;
                }
                AlivideoPlayer.setLoop(isLoop);
            }
        });

        // The brightness slider starts from the player view's own brightness value.
        if (AlivideoPlayer != null) {
        showMoreView.setBrightness(AlivideoPlayer.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            /**
             * 设置当前屏幕的亮度值
             */
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Sets the window brightness and stores the same value in the player so its
                // gesture control starts from it.
                setWindowBrightness(progress);
                if (AlivideoPlayer != null) {//跟随控制栏的亮度一起而改变
                    AlivideoPlayer.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onStop(SeekBar seekBar) {

            }

        });
        if (AlivideoPlayer != null) {
            // Re-reads the system level so the slider matches changes made outside the app. For
            // example, 6 of a maximum 15 shows as 0.4.
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            showMoreView.setVoiceVolume((float) mVolume / mMaxVolume);
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            /**
             * 设置当前音量，0.0~1.0
             */
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0–100 becomes a 0–1 fraction. For example, 40 gives 0.4, which with a
                // maximum of 15 sets volume 6.
                float value = (float) progress / 100;
                setWindowVoice(value);
            }

            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Pauses before super.onDestroy so playback stops while the view is still intact.
        if (AlivideoPlayer.isPlaying()) {
            AlivideoPlayer.pause();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared statics so the next instance starts from a blank state; a stale
        // response would otherwise index the wrong course list.
        response = null;
        token = "0";
        PlayerTime = 0;
        video_po = 0;
        Is_beisuPlay = false;
        selectPage = 0;
        if (AlivideoPlayer != null) {
            AlivideoPlayer.stopNetWatch();
            AlivideoPlayer.onDestroy();
            AlivideoPlayer = null;
        }
        // Also releases any videos held by the Jzvd player.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In full screen, Back only returns to normal size and skips super, so the
                // activity is not closed.
                if (AlivideoPlayer != null && AlivideoPlayer.getScreenMode() == AliyunScreenMode.Full) {
                    AlivideoPlayer.gotoNormalScreen();
                    return false;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static boolean Is_beisuPlay;
    private AlivcShowMoreDialog showMoreDialog;


    /**
     * Scales a 0–1 fraction to the stream's steps, truncating: 0.5 of 15 gives 7. Negative results
     * are raised to 0 and results above the maximum are capped to it; the flags argument 0 shows
     * no system volume UI.
     */
    private void setWindowVoice(float value) {
        int screenVoice = (int) (value * mMaxVolume);
        if (screenVoice <= mMaxVolume) {
            if (screenVoice < 0) {
                screenVoice = 0;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, screenVoice, 0);
        } else if (screenVoice > mMaxVolume) {
            screenVoice = mMaxVolume;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, screenVoice, 0);
        }
        Log.e("sssssssssss", screenVoice + ",,,,," + mMaxVolume);
    }

    private void setWindowBrightness(int brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0–100 to the window's 0–1 screenBrightness, for example 60 to 0.6; this affects
        // only this window, not the system setting.
        float f = brightness / 100.0f;
        lp.screenBrightness = f;

        window.setAttributes(lp);

        Log.e("sssssssssssssss", Float.toString(getWindow().getAttributes().screenBrightness));

    }

    /**
     * Returns the current music volume as a fraction of the maximum, for example 9 of 15 gives
     * 0.6.
     */
    public float getVolume() {

        int screenVoice = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return (float) screenVoice / mMaxVolume;
    }

    private void showSpeedDialo() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void play_Audio(){
    }

}
