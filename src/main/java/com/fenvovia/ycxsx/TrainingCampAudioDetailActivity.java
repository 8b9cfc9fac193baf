/*
 * Shows one training-camp audio course: it loads the course data through the presenter, mirrors
 * the shared audio player's state in its seek bar, play button and speed label, and hosts two tab
 * pages for study material and homework. initView reads the ids from the intent, requests the data
 * and registers on EventBus. setData then stores the response, finds the course's index in
 * audio_po, builds the tabs and, on the first load, may start or resume playback. After that,
 * AudioEventMsg types 0 to 3 from the player drive progress, play and pause icons, course
 * switching and the speed label. The fields response, courseId and audio_po are shared by nearly
 * every handler, and most of those handlers index response's course list, so they expect setData
 * to have run first.
 */
package com.fenvovia.ycxsx;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.activity.SubmitJobs;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.speedEventBus;
import com.fenvovia.ycxsx.bean.trainingCampaudioDetailBean;
import com.fenvovia.ycxsx.ctr.TrainingCampAudioDetailActivityCtr;
import com.fenvovia.ycxsx.fragment.TrainingCampAudioDetailFra1;
import com.fenvovia.ycxsx.fragment.TrainingCampAudioDetailFra2;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampAudioDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.TimeUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCampAudioDetailActivity extends BaseActivity<TrainingCampAudioDetailActivityPre> implements TrainingCampAudioDetailActivityCtr.View {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_topshare)
    ImageView img_topshare;
    @BindView(R.id.audio_img)
    ImageView audio_img;
    /**
     * Speed label. Its text comes from the binder's speed here, in the speed event and in the
     * speed dialog, and clicking it opens that dialog.
     */
    @BindView(R.id.img_beisu)
    TextView tv_bs;
    @BindView(R.id.tv_audioName)
    MarqueTextView tv_audioName;
    @BindView(R.id.tv_audioName2)
    MarqueTextView tv_audioName2;
    @BindView(R.id.tv_audio_des)
    TextView tv_audio_des;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Bar shown only while the app bar is fully collapsed (see addlistener). The toolbar touch
     * handler also checks its visibility.
     */
    @BindView(R.id.layout_guding)
    RelativeLayout layout_guding;
    /**
     * Progress uses the same units as the binder's getCurrentPos and getAudioDuration, so its
     * values can be passed straight to changeSeek.
     */
    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicator_seek_bar;
    @BindView(R.id.img_catalog_deltime)
    ImageView img_catalog_deltime;
    @BindView(R.id.img_catalog_addtime)
    ImageView img_catalog_addtime;
    @BindView(R.id.img_catalog_last)
    ImageView img_catalog_last;
    @BindView(R.id.img_catalog_next)
    ImageView img_catalog_next;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    /**
     * Opens SubmitJobs for the current course. Its visibility, and its parent's, is switched by
     * hideImgUploadTask and showImgUploadTask.
     */
    @BindView(R.id.img_uploadTask)
    ImageView img_uploadTask;


    /**
     * The two tab pages. They are rebuilt by init_fragment each time setData runs.
     */
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities;
    private List<String> titles;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Series of the shown course. Player events for any other series are ignored.
     */
    private int seriesId;
    /**
     * Course shown on screen. It starts from the intent, is replaced by setData, and follows the
     * player in event type 2 and on a play click.
     */
    private int courseId;
    @BindView(R.id.audio_play)
    ImageView audio_play;

    /**
     * The event's speed is only used as a trigger; the label is read from the binder. Below 1.1
     * the plain label is shown, between 1.1 and 1.3 the 1.25 label, and between 1.3 and 1.6 the
     * 1.5 label. A speed of exactly 1.1 or 1.3, or 1.6 and above, leaves the text unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(speedEventBus speedEventBus) {
        if (CommonUtils.isNotEmpty(speedEventBus.getSpeed())) {
            if (MyApp.getAudioBinder().getSpeed() < 1.1f) {
                tv_bs.setText("倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.1f && MyApp.getAudioBinder().getSpeed() < 1.3f) {
                tv_bs.setText("1.25倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.3f && MyApp.getAudioBinder().getSpeed() < 1.6f) {
                tv_bs.setText("1.5倍速");
            }
        }
    }

    /**
     * Type 0 refreshes progress, type 1 shows the play state, type 2 follows the player to another
     * course of this series, and type 3 shows the pause state and the speed label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        int type = audioEventMsg.getType();
        switch (type) {
            case 0:
                // Progress is applied only if the player is on this series and this course, has a
                // position above 0, and is playing.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                    if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentPos() > 0) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                            if (MyApp.getAudioBinder().isPlaying()) {
                                // While the user drags, the thumb is not moved so it does not jump
                                // under the finger.
                                if (!is_dragSeekbar) {
                                    indicator_seek_bar.setMax(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                                    indicator_seek_bar.setProgress(MyApp.getAudioBinder().getCurrentPos());
                                    // Buffer percent is scaled to the duration, with a long
                                    // multiply so it cannot overflow int. Example: buffer 50 and
                                    // duration 600000 give 600000 * 50 / 100 = 300000.
                                    indicator_seek_bar.setSecondaryProgress((int) ((long) MyApp.getAudioBinder().getBufferProgress() * MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() / 100));
                                    indicator_seek_bar.setTime(TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentPos()) +
                                            "/" + TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()));
                                }

                                if (MyApp.getAudioBinder().isPlaying()) {
                                    audio_play.setBackgroundResource(R.drawable.icon_home_item_pause);
                                    ((TextView) findViewById(R.id.tv_audio_play)).setText("暂停");
                                }

                                // Past 90% of the duration the next course is unlocked in the
                                // local response. Example: duration 600000 gives a threshold of
                                // 540000.
                                if (response != null && MyApp.getAudioBinder().getCurrentPos() > MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() * 0.9) {

                                    // Keeps the last course from reading past the end of the list.
                                    if (audio_po + 1 < response.getData().getCourseList().size()) {
                                        // Unlocks only if the next course's unlock time has
                                        // passed, it is still locked (state 0) and the current
                                        // course has no exam.
                                        if (response.getData().getCourseList().get(audio_po + 1).getUnlockTime() < System.currentTimeMillis() && response.getData().getCourseList().get(audio_po + 1).getUnlockState() == 0
                                                && CommonUtils.isEmpty(response.getData().getCourseList().get(audio_po).getCampExam())) {
                                            // Changes only the in-memory response. The player's
                                            // own list is updated in onStopTrackingTouch.
                                            response.getData().getCourseList().get(audio_po + 1).setUnlockState(1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                // Paused or stopped for this course: shows the play icon and label.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    audio_play.setBackgroundResource(R.drawable.icon_home_item_play);
                    ((TextView) findViewById(R.id.tv_audio_play)).setText("播放");
                    // Keeps the floating player's checkbox in step with the icon.
                    if (MyApp.getPlayerView() != null) {
                        CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                        checkBox.setChecked(false);
                    }
                }
                break;
            case 2:
                // The player moved to another course of this series, so the screen adopts it.
                // checkPosition and the fragment reloads dereference response, so this case needs
                // the data to be loaded.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                    indicator_seek_bar.setProgress(0);
                    // courseId must be set before checkPosition, which looks it up to refresh
                    // audio_po.
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    checkPosition();
                    AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                    // Fragments exist only after init_fragment. Each one is handed the content of
                    // the course at the new audio_po.
                    if (trainingCampAudioDetailFra1 != null) {
                        trainingCampAudioDetailFra1.loadweb(response.getData().getCourseList().get(audio_po).getCourseContent(), response.getData().getCourseList().get(audio_po).getSeriesId(),
                                response.getData().getCourseList().get(audio_po).getId());
                    }
                    if (trainingCampAudioDetailFra2 != null) {
                        trainingCampAudioDetailFra2.changeAudio(courseId, response.getData().getCourseList().get(audio_po).getTaskContent());
                    }
                    // Redraws the header from the course list, then refreshes the prev/next icons
                    // for the new index.
                    setdata();
                    check_lastOrNest();
                }
                break;
            case 3:
                // Playback started on this course: shows the pause icon and label.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    audio_play.setBackgroundResource(R.drawable.icon_home_item_pause);
                    ((TextView) findViewById(R.id.tv_audio_play)).setText("暂停");
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    if (response != null) {
                        checkPosition();
                    }
                    // Same speed-to-label ranges as the speed event, with the plain label when no
                    // audio is loaded.
                    if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                        tv_bs.setText("倍速");
                    } else {
                        if (MyApp.getAudioBinder().getSpeed() < 1.1f) {
                            tv_bs.setText("倍速");
                        } else if (MyApp.getAudioBinder().getSpeed() > 1.1f && MyApp.getAudioBinder().getSpeed() < 1.3f) {
                            tv_bs.setText("1.25倍速");
                        } else if (MyApp.getAudioBinder().getSpeed() > 1.3f && MyApp.getAudioBinder().getSpeed() < 1.6f) {
                            tv_bs.setText("1.5倍速");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp_audio_detail;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view so it can call setData back.
        mPresenter.setVM(this);
    }


    /**
     * Null until the presenter calls setData. Most handlers index getCourseList() with audio_po.
     */
    trainingCampaudioDetailBean response;

    @Override
    public void initView() {
        // Each extra is optional. A missing key leaves the field's default (0).
        Bundle bundle = getIntent().getExtras();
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
            if (bundle.containsKey("fromType")) {
                fromType = bundle.getInt("fromType");
            }

            // Data is requested only when extras exist. Without them setData is not triggered from
            // here.
            mPresenter.getdata(seriesId, courseId);
        }

        // From here on, player events reach the two eventbus methods, until onDestroy unregisters.
        EventBus.getDefault().register(this);

        addlistener();
        // Sets the initial speed label, using the same ranges as the speed event.
        if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
            tv_bs.setText("倍速");
        } else {
            if (MyApp.getAudioBinder().getSpeed() < 1.1f) {
                tv_bs.setText("倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.1f && MyApp.getAudioBinder().getSpeed() < 1.3f) {
                tv_bs.setText("1.25倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.3f && MyApp.getAudioBinder().getSpeed() < 1.6f) {
                tv_bs.setText("1.5倍速");
            }
        }
    }

    private void addlistener() {
        // An offset of 0 means fully expanded, and the bar is hidden. An offset equal to the total
        // scroll range means fully collapsed, and the bar is shown. Example: with a range of 300,
        // offset -300 shows it and -150 hides it.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {//展开
                layout_guding.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {//折叠
                if (layout_guding.getVisibility() == View.GONE) {
                    layout_guding.setVisibility(View.VISIBLE);
                }
            } else {
                layout_guding.setVisibility(View.GONE);
            }
        });

        // Created here and kept in a field before being attached to the seek bar.
        onIndicatorSeekBarChangeListener = new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged() {
                // Shows the thumb position against the duration while the bar moves, only when the
                // player holds this course.
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) &&
                        MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    indicator_seek_bar.setTime(TimeUtils.parseTimeToString(indicator_seek_bar.getProgress()) +
                            "/" + TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()));
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Blocks the type-0 event from overwriting the position during a drag.
                is_dragSeekbar = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before saving so progress events resume after the release.
                is_dragSeekbar = false;
                // Analytics record of the seek, tagged with the series and course.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0041", "3", "播放进度",
                        "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId
                        + "", courseId + "", "", "", "", System.currentTimeMillis() + ""));
                // Only a seek on the course the player holds is saved and applied. Both history
                // calls read response, so it must already be loaded.
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) &&
                        MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    AddHistoryRecord.getInstance().addjindu2(seriesId, courseId,
                            indicator_seek_bar.getProgress(), 2, response.getData().getCampPeriodId(), response.getData().getCampClassStudentId());
                    AddHistoryRecord.getInstance().addHistory(seriesId, courseId, indicator_seek_bar.getProgress(), false, response.getData().getCampPeriodId(), response.getData().getCampClassStudentId());
                    // Moves the player to the released thumb position.
                    MyApp.getAudioBinder().changeSeek(indicator_seek_bar.getProgress());

                    // Releasing past 90% of the duration marks learning progress 95. The next item
                    // in the player's list is unlocked if its unlock time has passed and the
                    // current item's CampTestState is 0. In play_Audio, 0 means no active exam.
                    if (seekBar.getProgress() > (MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() * 0.9)) {
                        MyApp.getAudioBinder().getCurrentAudioInfo().setLeaningProgress(95);
                        if (MyApp.getAudioBinder().getCurrentIndex() + 1 < MyApp.getAudioBinder().getCurrentAudiolist().size()) {
                            if (MyApp.getAudioBinder().getCurrentAudiolist().get(MyApp.getAudioBinder().getCurrentIndex() + 1).getUnlockTime() < System.currentTimeMillis()) {
                                if (MyApp.getAudioBinder().getCurrentAudiolist().get(MyApp.getAudioBinder().getCurrentIndex()).getCampTestState() == 0) {
                                    MyApp.getAudioBinder().getCurrentAudiolist().get(MyApp.getAudioBinder().getCurrentIndex() + 1).setUnlockState(1);
                                }
                            }
                        }
                    }
                }
            }
        };

        indicator_seek_bar.setOnSeekBarChangeListener(onIndicatorSeekBarChangeListener);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // While the collapsed bar is visible the touch is left unconsumed. Otherwise it is passed
        // to rel_top and that result is returned, so the header under the toolbar still gets
        // touches.
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (layout_guding.getVisibility() == View.VISIBLE) {
                    return false;
                } else {
                    return rel_top.dispatchTouchEvent(event);
                }
            }
        });

        tv_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads the binder's speed, so it opens only when audio is loaded.
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {

                } else {
                    showbs_dialog();
                }
            }
        });

        img_uploadTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the index into the course list. It becomes -1 in onDestroy.
                if (audio_po > -1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", courseId);
                    // Passes the current course, its unlock courseware id and the student id to
                    // SubmitJobs.
                    bundle.putInt("unlockCoursewareId", response.getData().getCourseList().get(audio_po).getUnlockCoursewareId());
                    bundle.putInt("campClassStudentId", response.getData().getCampClassStudentId());
                    startActivity(SubmitJobs.class, bundle);
                }
            }
        });
    }

    @OnClick({R.id.img_catalog_deltime, R.id.img_catalog_addtime, R.id.img_catalog_last, R.id.img_catalog_next, R.id.audio_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_play:
                // Clicks do nothing until setData has stored the data.
                if (CommonUtils.isEmpty(response)) {
                    return;
                }
                // Analytics record of the cover play button.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AD_4_0002", "4", "音频课程封面播放按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                        seriesId + "", courseId + "", "", "", "", System.currentTimeMillis() + ""));

                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
                    // If the player already has this course with a position above 0, play or pause
                    // is toggled through the floating player's checkbox. Otherwise the course at
                    // audio_po is started.
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId && MyApp.getAudioBinder().getCurrentPos() > 0) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {// 如果当前正在播放,那就是点击了暂停按钮
                            if (MyApp.getPlayerView() != null) {
                                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                                checkBox.setChecked(false);
                            }
                        } else {// 否则就是播放按钮
                            if (MyApp.getPlayerView() != null) {
                                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                                checkBox.setChecked(true);
                            }
                        }
                    } else {
                        // Adopts the course at audio_po and counts the play before starting it.
                        courseId = response.getData().getCourseList().get(audio_po).getId();
                        AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                        // From API 23 on, playback starts only when overlay permission is granted.
                        // Otherwise getOverlayPermission is called instead.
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
                } else {
                    // With no audio loaded in the player, this takes the same path as switching to
                    // another course.
                    courseId = response.getData().getCourseList().get(audio_po).getId();
                    AddHistoryRecord.getInstance().addCount(seriesId, courseId);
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
                break;
            case R.id.img_catalog_deltime:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {

                } else {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                        int newProgress = 0;
                        // Rewinds by 15000, clamped at 0. Example: progress 40000 gives 25000, and
                        // progress 10000 gives 0.
                        if (indicator_seek_bar.getProgress() > 15 * 1000) {
                            newProgress = indicator_seek_bar.getProgress() - 15 * 1000;
                        } else {
                            newProgress = 0;
                        }
                        MyApp.getAudioBinder().changeSeek(newProgress);
                        indicator_seek_bar.setProgress(newProgress);
                    }
                }
                break;
            case R.id.img_catalog_addtime:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {

                } else {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                        int newProgress = 0;
                        // Skips ahead by 15000, clamped at the duration. Example: duration 600000
                        // and progress 590000 leave 10000, so the new position is 600000.
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() - indicator_seek_bar.getProgress() > 15 * 1000) {
                            newProgress = indicator_seek_bar.getProgress() + 15 * 1000;
                        } else {
                            newProgress = MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration();
                        }
                        MyApp.getAudioBinder().changeSeek(newProgress);
                        indicator_seek_bar.setProgress(newProgress);
                    }
                }
                break;
            case R.id.img_catalog_last:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {

                } else {
                    // audio_po changes only through checkPosition, so the icons and toast here
                    // reflect audio_po as it stands when this line runs.
                    MyApp.getAudioBinder().lastAudio();
                    check_lastOrNest();
                    if (audio_po == 0) {
                        ToastUitl.showShort("已经是第一集");
                    }
                }
                break;
            case R.id.img_catalog_next:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {

                } else {
                    MyApp.getAudioBinder().nextAudio();
                    check_lastOrNest();
                    // Reads response, so the data must be loaded. The toast fires when audio_po is
                    // the last index.
                    if (audio_po == response.getData().getCourseList().size() - 1) {
                        ToastUitl.showShort("已经是最后一集");
                    }
                }
                break;
        }
    }

    /**
     * Selected tab index. It is static, so it is shared across instances. showImgUploadTask reads
     * it and onDestroy resets it to 0.
     */
    public static int selectPage = 0;

    /**
     * Both fragments get the same bundle holding the whole response under "data". Titles and tab
     * entities use matching indices 0 and 1. Tab clicks move the pager, and page changes move the
     * tab, log an analytics event for the homework page, store selectPage, and either hide the
     * upload button (page 0) or let the second fragment decide. The listener is added before the
     * adapter, so fromType 2 opening page 1 also runs it.
     */
    public void init_fragment(trainingCampaudioDetailBean trainingCampaudioDetailBean) {

        fragments = new ArrayList<>();
        trainingCampAudioDetailFra1 = new TrainingCampAudioDetailFra1();
        trainingCampAudioDetailFra2 = new TrainingCampAudioDetailFra2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", trainingCampaudioDetailBean);
        trainingCampAudioDetailFra1.setArguments(bundle);
        trainingCampAudioDetailFra2.setArguments(bundle);
        fragments.add(0, trainingCampAudioDetailFra1);
        fragments.add(1, trainingCampAudioDetailFra2);
        titles = new ArrayList<>();
        titles.add(0, "学习资料");
        titles.add(1, "课程作业");
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderViewpager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderTablayout.setCurrentTab(position);
                if (position != 0) {
                    StatService.trackCustomKVEvent(mContext, "TCD_4_0017", null);
                }
                selectPage = position;
                if (position == 0) {
                    hideImgUploadTask();
                } else {
                    trainingCampAudioDetailFra2.checkShow();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderViewpager.setAdapter(adapter);
        if (fromType == 2) {
            orderViewpager.setCurrentItem(1);
        }
    }

    /**
     * Fills the header from the top-level fields and takes courseId and seriesId from the data. It
     * also resolves audio_po, builds the tabs and, on the first load only, handles autoplay.
     */
    @Override
    public void setData(trainingCampaudioDetailBean trainingCampaudioDetailBean) {

        response = trainingCampaudioDetailBean;

        GlideUtils.load(mContext, trainingCampaudioDetailBean.getData().getCourseListImg(), audio_img);
        tv_audioName.setText(trainingCampaudioDetailBean.getData().getCourseTitle());
        tv_audioName2.setText(trainingCampaudioDetailBean.getData().getCourseTitle());
        tv_audio_des.setText(trainingCampaudioDetailBean.getData().getCourseDetail());
        tv_title.setText(trainingCampaudioDetailBean.getData().getSeriesTitle());

        // A saved history for this very course overrides the intent's fromTime, scaled by 1000.
        // Example: a playerTime of 30 becomes 30000.
        if (CommonUtils.isNotEmpty(trainingCampaudioDetailBean.getData().getCourseHistory()) &&
                trainingCampaudioDetailBean.getData().getCourseHistory().getCourseId() == trainingCampaudioDetailBean.getData().getId()) {
            fromTime = trainingCampaudioDetailBean.getData().getCourseHistory().getPlayerTime() * 1000;
        }

        courseId = trainingCampaudioDetailBean.getData().getId();
        seriesId = trainingCampaudioDetailBean.getData().getSeriesId();
        // Must run after courseId is set, because it searches for that id.
        checkPosition();
        init_fragment(trainingCampaudioDetailBean);
        // Runs once per instance. With fromType 0, a paused player on this course (playStatus 2,
        // position above 0) is resumed through the checkbox. If the player has another course or
        // none, the list is started at audio_po and setBreakPos gets fromTime. Any other fromType
        // leaves playback alone.
        if (isfirst_loading) {
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) &&
                    CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    if (!MyApp.getAudioBinder().isPlaying() &&
                            MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 2) {
                        if (MyApp.getAudioBinder().getCurrentPos() > 0) {
                            if (MyApp.getPlayerView() != null) {

                                if (fromType == 0) {
                                    CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                                    checkBox.setChecked(true);
                                }
                            }
                        }
                    }
                } else {
                    if (fromType == 0) {
                        play_Audio();
                        if (MyApp.getAudioBinder() != null) {
                            MyApp.getAudioBinder().setBreakPos(fromTime);
                        }
                    }
                }
            } else {
                if (fromType == 0) {
                    play_Audio();
                    if (MyApp.getAudioBinder() != null) {
                        MyApp.getAudioBinder().setBreakPos(fromTime);
                    }
                }
            }
            isfirst_loading = false;
        }
        check_lastOrNest();

    }

    /**
     * Unlike setData, reads the header from the course list entry at audio_po, for use after the
     * player switches courses.
     */
    public void setdata() {
        GlideUtils.load(mContext, response.getData().getCourseList().get(audio_po).getCourseListImg(), audio_img);
        tv_audioName.setText(response.getData().getCourseList().get(audio_po).getCourseTitle());
        tv_audioName2.setText(response.getData().getCourseList().get(audio_po).getCourseTitle());
        tv_audio_des.setText(response.getData().getCourseList().get(audio_po).getCourseDetail());
    }

    /**
     * Swaps the prev/next icons at the list ends and does nothing before data is loaded. Example:
     * 5 courses give max 4, so index 0 disables prev and 4 disables next. A single course disables
     * both.
     */
    public void check_lastOrNest() {
        if (CommonUtils.isEmpty(response)) {

        } else {
            int max = response.getData().getCourseList().size() - 1;
            if (audio_po == 0) {
                img_catalog_last.setBackgroundResource(R.drawable.catalog_no_last);
            } else {
                img_catalog_last.setBackgroundResource(R.drawable.catalog_last);
            }
            if (audio_po == max) {
                img_catalog_next.setBackgroundResource(R.drawable.catalog_no_next);
            } else {
                img_catalog_next.setBackgroundResource(R.drawable.catalog_next);
            }
        }
    }

    /**
     * Linear search for courseId. With duplicate ids the last match wins, and with no match
     * audio_po keeps its old value. It needs response to be non-null.
     */
    public void checkPosition() {
        for (int i = 0; i < response.getData().getCourseList().size(); i++) {
            if (response.getData().getCourseList().get(i).getId() == courseId) {
                audio_po = i;
            }
        }
    }

    private XXDialog xxDialog;

    /**
     * Converts every course into an AudioInfoBean, with fixed paging values (one page, totalCount
     * = size), isPay 1 and play type 110. The list and audio_po as the start index are then handed
     * to showFloat.
     */
    public void play_Audio() {

        List<AudioInfoBean> list = new ArrayList<>();

        int size = response.getData().getCourseList().size();
        for (int i = 0; i < size; i++) {
            AudioInfoBean audioInfoBean = new AudioInfoBean();
            audioInfoBean.setAudioUrl(response.getData().getCourseList().get(i).getCourseAudioUrl());
            audioInfoBean.setSeriesId(response.getData().getCourseList().get(i).getSeriesId());
            audioInfoBean.setId(response.getData().getCourseList().get(i).getId());
            audioInfoBean.setPlayBigImg(response.getData().getCourseList().get(i).getCourseAudioImg());
            audioInfoBean.setPlaySmallImg(response.getData().getCourseList().get(i).getCourseAudioImg());
            audioInfoBean.setAudioName(response.getData().getCourseList().get(i).getCourseTitle());
            audioInfoBean.setPageNum(1);
            audioInfoBean.setTotalPages(1);
            audioInfoBean.setTotalCount(size);
            audioInfoBean.setCampPeriodId(response.getData().getCampPeriodId());
            audioInfoBean.setCampClassStudentId(response.getData().getCampClassStudentId());
            audioInfoBean.setIsPay(1);
            audioInfoBean.setPlay_type(110);
            audioInfoBean.setUnlockState(response.getData().getCourseList().get(i).getUnlockState());
            audioInfoBean.setUnlockTime(response.getData().getCourseList().get(i).getUnlockTime());
            audioInfoBean.setLeaningProgress(response.getData().getCourseList().get(i).getLearnProgress());
            // CampTestState mapping: no exam, or a usage status other than 1, gives 0. Within
            // usage 1, a result of 1 gives 1, a result of -1 gives 3, and any other result gives
            // 2.
            if (CommonUtils.isNotEmpty(response.getData().getCourseList().get(i).getCampExam())) {
                if (response.getData().getCourseList().get(i).getCampExam().getUsageStatus() == 1) {
                    if (response.getData().getCourseList().get(i).getCampExam().getTestResults() == 1 ||
                            response.getData().getCourseList().get(i).getCampExam().getTestResults() == -1) {
                        if (response.getData().getCourseList().get(i).getCampExam().getTestResults() == 1) {
                            audioInfoBean.setCampTestState(1);
                        } else {
                            audioInfoBean.setCampTestState(3);
                        }
                    } else {
                        audioInfoBean.setCampTestState(2);
                    }
                } else {
                    audioInfoBean.setCampTestState(0);
                }
            } else {
                audioInfoBean.setCampTestState(0);
            }

            list.add(audioInfoBean);
        }

        showFloat(true, list, true, audio_po, 110);
    }

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private Boolean is_dragSeekbar = false;
    /**
     * Start position given to setBreakPos on first load. It comes from the intent, or from the
     * course history in setData.
     */
    private int fromTime = 0;
    /**
     * From the intent: 0 allows the first-load autoplay or resume, and 2 opens the homework tab.
     */
    private int fromType = 0;
    /**
     * Cleared after the first setData so autoplay does not repeat.
     */
    private Boolean isfirst_loading = true;

    /**
     * Bottom dialog as wide as the screen, with three speed choices. Each choice sets the binder's
     * speed, highlights itself, updates the label and closes the dialog.
     */
    public void showbs_dialog() {
        xxDialog = new XXDialog(mContext, R.layout.bs_dialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_bs1 = holder.getConvertView().findViewById(R.id.tv_bs1);
                TextView tv_bs2 = holder.getConvertView().findViewById(R.id.tv_bs2);
                TextView tv_bs3 = holder.getConvertView().findViewById(R.id.tv_bs3);
                TextView tv_close = holder.getConvertView().findViewById(R.id.tv_close);
                // Highlights the current speed using the same ranges as the label. Outside those
                // ranges no option is recoloured.
                if (MyApp.getAudioBinder().getSpeed() < 1.1f) {
                    tv_bs1.setTextColor(0xFF68D98C);
                    tv_bs2.setTextColor(0xFF4a4a4a);
                    tv_bs3.setTextColor(0xFF4a4a4a);
                } else if (MyApp.getAudioBinder().getSpeed() > 1.1f && MyApp.getAudioBinder().getSpeed() < 1.3f) {
                    tv_bs2.setTextColor(0xFF68D98C);
                    tv_bs1.setTextColor(0xFF4a4a4a);
                    tv_bs3.setTextColor(0xFF4a4a4a);
                } else if (MyApp.getAudioBinder().getSpeed() > 1.3f && MyApp.getAudioBinder().getSpeed() < 1.6f) {
                    tv_bs3.setTextColor(0xFF68D98C);
                    tv_bs1.setTextColor(0xFF4a4a4a);
                    tv_bs2.setTextColor(0xFF4a4a4a);
                }
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });

                tv_bs1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUitl.showShort("正常倍速");
                        MyApp.getAudioBinder().changeSpeed(1.0f);
                        tv_bs1.setTextColor(0xFF68D98C);
                        tv_bs2.setTextColor(0xFF4a4a4a);
                        tv_bs3.setTextColor(0xFF4a4a4a);
                        tv_bs.setText("倍速");
                        xxDialog.dismiss();
                    }
                });
                tv_bs2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUitl.showShort("1.25倍速");
                        MyApp.getAudioBinder().changeSpeed(1.25f);
                        tv_bs2.setTextColor(0xFF68D98C);
                        tv_bs1.setTextColor(0xFF4a4a4a);
                        tv_bs3.setTextColor(0xFF4a4a4a);
                        tv_bs.setText("1.25" + "倍速");
                        xxDialog.dismiss();
                    }
                });
                tv_bs3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUitl.showShort("1.5倍速");
                        MyApp.getAudioBinder().changeSpeed(1.5f);
                        tv_bs3.setTextColor(0xFF68D98C);
                        tv_bs1.setTextColor(0xFF4a4a4a);
                        tv_bs2.setTextColor(0xFF4a4a4a);
                        tv_bs.setText("1.5" + "倍速");
                        xxDialog.dismiss();
                    }
                });
            }
        };


        // The screen width in pixels is passed to the dialog so it spans the display.
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int width = metric.widthPixels;

        xxDialog.backgroundLight(0.4).fromBottom().setWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT).showDialog();
    }

    private IndicatorSeekBar.OnIndicatorSeekBarChangeListener onIndicatorSeekBarChangeListener;

    /**
     * The loading and error callbacks are left empty, so presenter status has no effect on this
     * screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Null until init_fragment. The type-2 event checks them before reloading.
     */
    TrainingCampAudioDetailFra1 trainingCampAudioDetailFra1;
    TrainingCampAudioDetailFra2 trainingCampAudioDetailFra2;

    /**
     * Index of courseId in response's course list, set by checkPosition. It starts at 0 and is -1
     * after onDestroy.
     */
    private int audio_po;

    /**
     * Hides the parent as well, so the button's container leaves no gap.
     */
    public void hideImgUploadTask() {
        img_uploadTask.setVisibility(View.GONE);
        ((View) img_uploadTask.getParent()).setVisibility(View.GONE);
    }

    /**
     * Shown only when a tab other than the first is selected.
     */
    public void showImgUploadTask() {
        if (selectPage != 0) {
            img_uploadTask.setVisibility(View.VISIBLE);
            ((View) img_uploadTask.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops player events from reaching the destroyed screen. The static selectPage is reset
        // because it outlives the instance.
        EventBus.getDefault().unregister(this);
        audio_po = -1;
        selectPage = 0;
        super.onDestroy();
    }
}
