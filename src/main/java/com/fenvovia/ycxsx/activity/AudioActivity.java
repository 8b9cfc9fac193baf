/*
 * Shows a full-screen player for the audio held by the app-wide binder from MyApp, and turns taps
 * into calls on that binder, on the presenter or into other screens. initView reads the intent
 * extras, asks the presenter for the audio's detail and fills the screen from the binder right
 * away. After that, AudioEventMsg events and presenter callbacks such as setAudioDetail and
 * collegeResult keep the seek bar, time labels, play icon, favorite icon and size label in step. A
 * worker thread prepares a small cover bitmap for sharing, and a counter read under the activity
 * lock keeps only the newest load. EventBus registration in initView is paired with the unregister
 * in onDestroy.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AudioDetailBean;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.ParseHealper;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.AudioActivityCtr;
import com.fenvovia.ycxsx.pre.AudioActivityPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.TimeUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.fenvovia.ycxsx.view.LrcSeekBar;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.DownloadHelper;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's View callbacks for loading, errors, the detail result, favorite
 * results and the download check, so AudioActivityPre can send its results back here through
 * mPresenter.
 */
public class AudioActivity extends BaseActivity<AudioActivityPre> implements AudioActivityCtr.View{


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_coursename)
    TextView tvCoursename;
    @BindView(R.id.img_teacher)
    ImageView imgTeacher;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.lrcseekbar)
    LrcSeekBar lrcseekbar;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.check_play)
    ImageView checkPlay;
    @BindView(R.id.audio_bottom_layout)
    LinearLayout audioBottomLayout;
    @BindView(R.id.double_speed)
    TextView doubleSpeed;
    @BindView(R.id.layout_img)
    LinearLayout layout_img;
    @BindView(R.id.audio_college)
    TextView audioCollege;
    @BindView(R.id.audio_download)
    TextView audioDownload;
    @BindView(R.id.audio_share)
    TextView audioShare;
    @BindView(R.id.audio_detail)
    TextView audioDetail;
    @BindView(R.id.audio_size)
    TextView audioSize;
    /**
     * Audio shown on screen. changeAudio refreshes it from the binder and setAudioDetail replaces
     * it with the parsed detail; most click handlers test it for null before using it.
     */
    private AudioInfoBean currentInfoBean;
    private float speed;
    /**
     * Created on the first tap and reused on later taps, so its button listeners are bound only
     * once, when it is created.
     */
    private XXDialog speedDialog;
    private AudioDetailBean.DataBean data;
    private IOSLoadingDialog dialog;
    /**
     * Start position taken from the intent, or -1 when there is none. Any other value hides the
     * bottom bar and blocks next and previous. Event 3 seeks to it once when it is neither 0 nor
     * -1, then sets it back to -1.
     */
    private long videoPosition = -1;
    /**
     * Stays -1 unless the intent sets it. When set, the play button calls the binder directly, and
     * destroying the screen shows a hidden floating window again.
     */
    private int from_type = -1;
    private String size;
    /**
     * -1 means no id was passed, so no detail request is made.
     */
    private int audioId = -1;
    /**
     * Passed unchanged to the favorite, share, detail and floating-player calls.
     */
    private int otype = -1;
    private Boolean isOrderPlay;
    /**
     * Description from the detail response, used as the share text. It stays empty until
     * setAudioDetail runs.
     */
    private String remark = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view so its results, such as setAudioDetail, reach this
        // activity.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The cover size depends on the measured size of layout_img, which is zero before the
        // first layout. The sizing therefore waits for the global layout pass.
        ViewTreeObserver vto = layout_img.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 使用完后移除监听器
                layout_img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The square side is three quarters of the container's shorter side. A 400 by 600
                // container gives min 400, then 400 * 3 / 4 = 300, so the image becomes 300 by
                // 300.
                int width = Math.min(layout_img.getWidth(),layout_img.getHeight());
                width = width * 3 / 4;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTeacher.getLayoutParams();
                layoutParams.height = width;
                layoutParams.width = width;
                imgTeacher.setLayoutParams(layoutParams);
            }
        });
        // From here on, AudioEventMsg events reach eventbus on the main thread until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        audioId = getIntent().getIntExtra("audioId", -1);
        from_type = getIntent().getIntExtra("from_type", -1);
        otype = getIntent().getIntExtra("otype", -1);
        isOrderPlay = getIntent().getBooleanExtra("isOrderPlay", false);
        // getExtras() is dereferenced without a check, so the screen must be started with at least
        // one extra. The size label is shown only when the "size" extra exists and is not empty.
        if (getIntent().getExtras().containsKey("size")) {
            if (!(size = getIntent().getStringExtra("size")).equals("")) {
                audioSize.setVisibility(View.VISIBLE);
                audioSize.setText(size);
            }
        }
        // The answer comes back through setAudioDetail.
        if (audioId != -1)
            mPresenter.getAudioDetail(audioId);

        videoPosition = getIntent().getLongExtra("videoPosition", -1);
        if (videoPosition != -1) {
            audioBottomLayout.setVisibility(View.GONE);
        }
        // Fills the screen at once from whatever the binder already holds, before the detail
        // arrives.
        changeAudio();

        // The speed control is hidden below Android 6.0 (API 23).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            doubleSpeed.setVisibility(View.GONE);
        }

        // While the user drags, only the start-time label changes. The binder seeks only in
        // dragFinish, so playback does not jump on every step of the drag.
        lrcseekbar.setOnChangeListener(new LrcSeekBar.OnChangeListener() {
            @Override
            public void onProgressChanged() {
                tvStartime.setText(TimeUtils.parseTimeToString(lrcseekbar.getProgress()));
            }

            @Override
            public String getLrcText() {
                return null;
            }

            @Override
            public String getTimeText() {
                return TimeUtils.parseTimeToString(lrcseekbar.getProgress());
            }

            @Override
            public void dragFinish() {
                // The seek is posted to the UI thread. Any exception from the binder is printed
                // and swallowed, which leaves the bar where the user dropped it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (MyApp.getAudioBinder() != null) {
                                MyApp.getAudioBinder().changeSeek(lrcseekbar.getProgress());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Acts on the event type. 0 copies the binder position into the label and bar. 1 shows the
     * paused state. 2 resets the speed label, requests the new audio's detail and refreshes. 3
     * applies a pending start position, refreshes and shows the playing state. 4 shows the paused
     * state and rewinds the display. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        switch (audioEventMsg.getType()) {
            case 0:
                // A position of 0 or less is skipped, so a tick that arrives before playback moves
                // does not reset the bar.
                if (MyApp.getAudioBinder() != null
                        && MyApp.getAudioBinder().getCurrentPos() > 0) {
                    tvStartime.setText(TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentPos()));
                    lrcseekbar.setProgress(MyApp.getAudioBinder().getCurrentPos());
                }
                break;
            case 1:
                showPlaying(false);
                break;
            case 2:
                doubleSpeed.setText("1.0倍速");
                // This case calls the binder without a null check, so it assumes the binder
                // exists.
                if (!CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    mPresenter.getAudioDetail(MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                }
                changeAudio();
                break;
            case 3:
                // The pending start position is applied only to remote audio, meaning a URL that
                // contains "http". After one seek it is set back to -1, so later start events do
                // not seek again.
                if (MyApp.getAudioBinder().getCurrentAudioInfo()
                        .getAudioUrl().contains("http")) {
                    if (videoPosition != 0 && videoPosition != -1 && MyApp.getAudioBinder() != null) {
                        MyApp.getAudioBinder().changeSeek(videoPosition);
                        lrcseekbar.setProgress((int) videoPosition);
                        videoPosition = -1;
                    }
                }
                changeAudio();
                showPlaying(true);
                break;
            case 4:
                showPlaying(false);
                // Only the display is rewound; the binder's position is not changed here.
                tvStartime.setText("00:00");
                lrcseekbar.setProgress(0);
                break;
        }
    }

    /** The play icon while playing (its word 暂停), the pause icon otherwise (播放). */
    private void showPlaying(boolean playing) {
        checkPlay.setImageResource(playing ? R.drawable.icon_audio_play : R.drawable.icon_audio_pause);
        ((TextView) findViewById(R.id.tv_check_play)).setText(playing ? "暂停" : "播放");
    }

    /**
     * Copies the binder's current audio into currentInfoBean and redraws the title, cover,
     * favorite icon, play state, duration and position. With no binder, it keeps the existing
     * currentInfoBean. If that is empty, it returns without touching any view.
     */
    private void changeAudio() {
        if (MyApp.getAudioBinder() != null)
            currentInfoBean = MyApp.getAudioBinder().getCurrentAudioInfo();
        if (CommonUtils.isEmpty(currentInfoBean))
            return;
        if (currentInfoBean.getIsCollection() == 1) {
            //已经收藏
            collegeResult(true);
        } else {
            collegeResult(false);
        }

        // Page type 4 hides the bottom action bar. Nothing here makes the bar visible again for
        // other types.
        if (currentInfoBean.getPageType() == 4)
            audioBottomLayout.setVisibility(View.GONE);
        if (CommonUtils.isNotEmpty(currentInfoBean.getAudioName()))//名字不空设置名字
            tvCoursename.setText(currentInfoBean.getAudioName());
        if (CommonUtils.isNotEmpty(currentInfoBean.getPlayBigImg())) {//图片不空设置图片
            // A cover value that contains "http" is loaded as a URL; any other value is loaded as
            // a local file path.
            if (currentInfoBean.getPlayBigImg().contains("http")) {
                GlideUtils.load(this, currentInfoBean.getPlayBigImg(), imgTeacher);
            } else {
                GlideUtils.load(this,new File((currentInfoBean.getPlayBigImg())), imgTeacher);
            }
            GlideUtils.load(this, currentInfoBean.getPlayBigImg(), imgTeacher);
            // Each call increases coverLoadId and clears img_bitmap under the activity lock, then
            // loads the cover on a new thread. The result is stored only if its id is still the
            // newest, so a slow load for an earlier audio cannot overwrite the current one.
            final String coverUrl = currentInfoBean.getPlayBigImg();
            final int coverId;
            synchronized (this) {
                img_bitmap = null;
                coverId = ++coverLoadId;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // submit().get() blocks this worker thread, not the main thread, until the
                        // load ends. Execution and interrupt errors are printed and ignored.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(coverUrl)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // On failure img_bitmap stays null, so a share started at
                                        // that point passes a null bitmap.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        Bitmap bitmap;
                                        if (resource != null) {
                                            // Scaled by BitmapUtils to 100 by 100. If Glide hands
                                            // back null, the launcher icon is used instead.
                                            bitmap = BitmapUtils.getBitmapByBitmap(resource,100,100);
                                        } else {
                                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                        }
                                        synchronized (AudioActivity.this) {
                                            if (coverId == coverLoadId)
                                                img_bitmap = bitmap;
                                        }
                                        // Returning false lets Glide deliver the result to its
                                        // target as usual.
                                        return false;
                                    }
                                })
                                .submit().get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Play status 1 shows the playing state; every other value shows the paused state.
        if (currentInfoBean.getPlayStatus() == 1) {
            showPlaying(true);
        } else {
            showPlaying(false);
        }
        // The bar's range is the full duration. The label and the bar then move to the binder's
        // current position.
        lrcseekbar.setMax(currentInfoBean.getAudioDuration());
        tvEndtime.setText(TimeUtils.parseTimeToString(currentInfoBean.getAudioDuration()));
        if (MyApp.getAudioBinder() != null) {
            tvStartime.setText(TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentPos()));
            lrcseekbar.setProgress(MyApp.getAudioBinder().getCurrentPos());
        }
    }
    /**
     * Share thumbnail. The loader thread writes it and the share tap reads it on the main thread,
     * which is why it is volatile. It is null until a load for the current cover finishes.
     */
    private volatile Bitmap img_bitmap;
    /**
     * Generation counter for cover loads. It is read and increased only while holding the activity
     * lock.
     */
    private int coverLoadId;

    @Override
    protected void onResume() {
        super.onResume();
        hideFload();
        // Rebuilds the speed label by comparing the speed's string form. "1.01" counts as 1.0
        // because the dialog's 1.0 option sends 1.01 to the binder. Any other value leaves the
        // label unchanged.
        if (MyApp.getAudioBinder() != null && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo().getSpeed())) {
            if (("" + MyApp.getAudioBinder().getCurrentAudioInfo().getSpeed()).equals("1.0") || ("" + MyApp.getAudioBinder().getCurrentAudioInfo().getSpeed()).equals("1.01")) {
                doubleSpeed.setText("1.0倍速");
            } else if (("" + MyApp.getAudioBinder().getCurrentAudioInfo().getSpeed()).equals("1.5")) {
                doubleSpeed.setText("1.5倍速");
            } else if (("" + MyApp.getAudioBinder().getCurrentAudioInfo().getSpeed()).equals("1.25")) {
                doubleSpeed.setText("1.25倍速");
            }
        }
    }

    @OnClick({R.id.audio_next, R.id.audio_last, R.id.audio_college, R.id.audio_download,
            R.id.audio_share, R.id.audio_detail, R.id.check_play, R.id.double_speed, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_next:
                // When a start position came with the intent, next and previous are refused with a
                // toast.
                if (videoPosition != -1) {
                    ToastUitl.showShort("没有下一集");
                    return;
                }
                if (MyApp.getAudioBinder() != null) {
                    MyApp.getAudioBinder().nextAudio();
                    // The speed label goes back to 1.0 on a track switch, just as event 2 does.
                    doubleSpeed.setText("1.0倍速");
                }
                break;
            case R.id.audio_last:
                if (videoPosition != -1) {
                    ToastUitl.showShort("没有上一集");
                    return;
                }
                if (MyApp.getAudioBinder() != null) {
                    MyApp.getAudioBinder().lastAudio();
                    doubleSpeed.setText("1.0倍速");
                }
                break;
            case R.id.audio_college:
                // The action follows the cached flag: 1 removes the favorite, anything else adds
                // it. The presenter answers through collegeResult, which updates both the flag and
                // the icon.
                if (currentInfoBean != null && currentInfoBean.getIsCollection() == 1) {
                    mPresenter.removeCollege(currentInfoBean.getId(), otype);
                } else {
                    if (currentInfoBean != null) {
                        mPresenter.addCollege(currentInfoBean.getId(), otype);
                    }
                }
                break;
            case R.id.audio_download:
                // Asks for storage permission first. Once it is granted, the presenter checks
                // download type 3, the same type addDownloadTask uses for the audio file, and
                // answers through isDownloaded.
                if (currentInfoBean != null)
                AndPermission.with(this)
                        .requestCode(1)
                        .permission(Permission.STORAGE)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                mPresenter.isDownload(currentInfoBean.getId(), 3);
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                ToastUitl.showShort("没有存储权限");
                            }
                        }).start();
                break;
            case R.id.audio_share:
                if (currentInfoBean == null)
                    return;
                // User types "1" and "2" build the same link except for promotersid: type 1 uses
                // the stored promoter id and type 2 uses the user's own id. Any other user type
                // does nothing. The thumbnail is whatever img_bitmap holds at tap time.
                if (SPOperation.getUserType(mContext).equals("1")){
                    showShareDialog(currentInfoBean.getAudioName(), remark, "http://share.example/musicdetaildetails?appshare=true&id=" + currentInfoBean.getId() +
                            "&userId=" + SPOperation.getUID(this) + "&parentid=" + SPOperation.getUID(this) + "&promotersid=" + SPOperation.getPromotersid(this) + "&musicType=" + otype, img_bitmap);
                } else if (SPOperation.getUserType(mContext).equals("2")){
                    showShareDialog(currentInfoBean.getAudioName(), remark, "http://share.example/musicdetaildetails?appshare=true&id=" + currentInfoBean.getId() +
                            "&userId=" + SPOperation.getUID(this) + "&parentid=" +SPOperation.getUID(this) + "&promotersid=" + SPOperation.getUID(this) + "&musicType=" + otype, img_bitmap);
                }
                break;
            case R.id.audio_detail:
                // Needs a login, a non-empty global list and a binder. Any existing
                // AudioDetailActivity is removed first. Then the whole playlist is copied and
                // passed along with the current index, and this screen finishes.
                if (!isLogin())
                    return;
                if (!CommonUtils.isNotEmpty(MyApp.getAudioInfoBeans()) || !CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                    ToastUitl.showShort("获取音频详情失败");
                    break;
                }

                ActivityTaskManager.getInstance().removeActivity("AudioDetailActivity");
                Intent intent = new Intent(mContext, AudioDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id is read from the global list at the binder's current index, so that index
                // must be within the list.
                bundle.putInt("audioId", MyApp.getAudioInfoBeans().get(MyApp.getAudioBinder().getCurrentIndex()).getId());
                bundle.putInt("po", MyApp.getAudioBinder().getCurrentIndex());
                List<Integer> audioIds = new ArrayList<>();
                for (int i = 0; i < MyApp.getAudioInfoBeans().size(); i++) {
                    audioIds.add(MyApp.getAudioInfoBeans().get(i).getId());
                }
                List<AudioListBean.DataBean.ResultBean> allAudio = new ArrayList<>();
                for (int i = 0; i < MyApp.getAudioInfoBeans().size(); i++) {
                    AudioInfoBean bean = MyApp.getAudioInfoBeans().get(i);
                    AudioListBean.DataBean.ResultBean resultBean = new AudioListBean.DataBean.ResultBean();
                    resultBean.setId(bean.getId());
                    resultBean.setAudioUrl(bean.getAudioUrl());
                    resultBean.setRemark(bean.getRemark());
                    resultBean.setIsCollection(bean.getIsCollection());
                    resultBean.setName(bean.getAudioName());
                    resultBean.setPlaySmallImg(bean.getPlaySmallImg());
                    resultBean.setPlayBigImg(bean.getPlayBigImg());
                    resultBean.setSize(bean.getSize());
                    resultBean.setIsPay(bean.getIsPay());
                    resultBean.setShowlook(bean.getShowlook());
                    allAudio.add(resultBean);
                }
                // putIntegerArrayList needs an ArrayList. The cast holds because audioIds is
                // created as one, and likewise allAudio for the Serializable cast.
                bundle.putIntegerArrayList("list_id", (ArrayList<Integer>) audioIds);
                bundle.putSerializable("All_audio", (Serializable) allAudio);
                bundle.putInt("otype", otype);
                bundle.putString("from", "audioList");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                finish();
                break;
            case R.id.check_play:
                // There are three paths. With from_type set, the binder is paused or played
                // directly. If a floating window exists, only this icon and the floating player's
                // check box are flipped, with no binder call. Otherwise the current audio is
                // handed to showFloat.
                if (from_type != -1){
                    currentInfoBean = MyApp.getAudioBinder().getCurrentAudioInfo();
                    if (currentInfoBean != null && currentInfoBean.getPlayStatus() == 1) {
                        // Play status 1 pauses. Any other status plays, but only when the global
                        // list is not empty.
                        MyApp.getAudioBinder().pause();
                    }else {
                        if (CommonUtils.isNotEmpty(MyApp.getAudioInfoBeans())) {
                            MyApp.getAudioBinder().play();
                        }
                    }
                    break;
                }
                if (FloatWindow.get() != null) {
                    currentInfoBean = MyApp.getAudioBinder().getCurrentAudioInfo();
                    CheckBox floatCheckPlay = MyApp.getPlayerView().findViewById(R.id.check_play);
                    if (currentInfoBean != null && currentInfoBean.getPlayStatus() == 1) {
                        showPlaying(false);
                        floatCheckPlay.setChecked(false);
                    }else {
                        showPlaying(true);
                        floatCheckPlay.setChecked(true);
                    }
                    break;
                }
                if (currentInfoBean != null) {
                    List<AudioInfoBean> audioInfoBeans = new ArrayList<>();
                    audioInfoBeans.add(currentInfoBean);
                    showFloat(false,audioInfoBeans,false,0,otype);
                    // Relies on showFloat having created the window, because get() is used here
                    // without a null check.
                    FloatWindow.get().hide();
                    break;
                } else {
                    ToastUitl.showShort("当前无可播放音频课程");
                    finish();
                }
                break;
            case R.id.double_speed:
                speedDialo();
                break;
            case R.id.img_close:
                // Posts DownLoadEvent(20) and then calls exitAct_top, the same pair onBackPressed
                // uses.
                EventBus.getDefault().post(new DownLoadEvent(20));
                exitAct_top();
                break;
        }
    }

    /**
     * The three options send 1.01, 1.25 or 1.5 to changeSpeed, set the label and show the playing
     * state. When the binder is null nothing changes, but the dialog still closes.
     */
    private void speedDialo() {
        if (speedDialog != null) {
            speedDialog.showDialog();
            return;
        }

        (speedDialog = new XXDialog(this, R.layout.dialog_double_speed) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.getView(R.id.speed_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                holder.getView(R.id.speed_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApp.getAudioBinder() != null) {
                            // 1.0 is sent as 1.01, and onResume reads 1.01 back as 1.0 when it
                            // rebuilds the label.
                            MyApp.getAudioBinder().changeSpeed(1.01f);
                            doubleSpeed.setText("1.0倍速");
                            speed = 1.0f;
                            showPlaying(true);
                        }
                        dismiss();
                    }
                });
                holder.getView(R.id.speed_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApp.getAudioBinder() != null) {
                            MyApp.getAudioBinder().changeSpeed(1.25f);
                            doubleSpeed.setText("1.25倍速");
                            speed = 1.25f;
                            showPlaying(true);
                        }
                        dismiss();
                    }
                });
                holder.getView(R.id.speed_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApp.getAudioBinder() != null) {
                            MyApp.getAudioBinder().changeSpeed(1.5f);
                            doubleSpeed.setText("1.5倍速");
                            speed = 1.5f;
                            showPlaying(true);
                        }
                        dismiss();
                    }
                });
            }
        }.fullWidth()).fromBottom().backgroundLight(0.4).fullWidth().showDialog();
        // Tapping outside the dialog also closes it, besides the cancel button.
        speedDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so no event reaches views that are being destroyed.
        EventBus.getDefault().unregister(this);
        if (from_type != -1 && FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
            FloatWindow.get().show();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        // msg is not shown. Each call replaces the stored dialog, so stopLoading dismisses only
        // the latest one.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setAudioDetail(AudioDetailBean.DataBean data) {
        this.data = data;
        remark = data.getRemark();
        // parseAudio must return at least one entry, because only index 0 is read.
        currentInfoBean = ParseHealper.parseAudio(data).get(0);
        if (data.getIsCollection() == 1) {
            //已经收藏
            collegeResult(true);
        } else {
            collegeResult(false);
        }
        // With no floating window yet, the detail becomes the list passed to showFloat, and
        // hideFload is called right after.
        if (FloatWindow.get() == null) {
            showFloat(false, ParseHealper.parseAudio(data), false, 0, otype);
            hideFload();
        }
        // The size label is shown only for remote audio that has a non-empty size; otherwise it is
        // hidden.
        if (currentInfoBean.getAudioUrl().contains("http")) {
            if (currentInfoBean.getSize() != null && !currentInfoBean.getSize().equals("")) {
                audioSize.setVisibility(View.VISIBLE);
                audioSize.setText(currentInfoBean.getSize());
            } else {
                audioSize.setVisibility(View.GONE);
            }
        } else {
            audioSize.setVisibility(View.GONE);
        }

        // changeAudio may swap currentInfoBean for the binder's audio. The detail's favorite flag
        // is applied again only if the ids still match. With detail id 12, a binder on 12 gets the
        // detail's flag, while a binder on 15 keeps its own.
        int detailId = currentInfoBean.getId();
        changeAudio();
        if (currentInfoBean != null && currentInfoBean.getId() == detailId)
            collegeResult(data.getIsCollection() == 1);
    }

    @Override
    public void collegeResult(boolean isFavorite) {
        Drawable drawable;
        if (isFavorite) {
            //已经收藏
            drawable = getResources().getDrawable(R.drawable.icon_audio_college_pre);
            currentInfoBean.setIsCollection(1);
        } else {
            currentInfoBean.setIsCollection(0);
            drawable = getResources().getDrawable(R.drawable.icon_audio_college);
        }
        // Both sides use the minimum width, so the icon is drawn as a square of that width.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        audioCollege.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void isDownloaded(boolean off) {
        if (off) {
            ToastUitl.showShort("已经下载过了");
        } else
            addDownloadTask();
    }

    /**
     * Needs a stored user id; without one it opens LoginActivity. It queues up to three tasks in
     * the download folder: the audio as type 3, and the small and big covers as type 4, each only
     * when its URL is not empty. The toast shows even if nothing was queued.
     */
    private void addDownloadTask() {
        if (currentInfoBean == null)
            return;
        if (CommonUtils.isNotEmpty(SPOperation.getUID(this))) {
            if (CommonUtils.isNotEmpty(currentInfoBean.getAudioUrl())) {
                DownloadHelper.getInstance().addTask(
                        currentInfoBean.getAudioUrl(),//音频连接
                        new File(
                                CommonUtils.getDir(this),
                                currentInfoBean.getId() + "_" + currentInfoBean.getAudioName() + audioExtension(currentInfoBean.getAudioUrl())
                        ),
                        getString(R.string.s_action_audio),//音频
                        currentInfoBean.getId(),
                        3,
                        currentInfoBean.getAudioName(),
                        currentInfoBean.getPlaySmallImg(),
                        currentInfoBean.getPlaySmallImg(),
                        currentInfoBean.getPlayBigImg(),
                        mContext,
                        "",
                        ""
                ).submit(this);
            }
            if (CommonUtils.isNotEmpty(currentInfoBean.getPlaySmallImg())) {
                DownloadHelper.getInstance().addTask(
                        currentInfoBean.getPlaySmallImg(),
                        new File(
                                CommonUtils.getDir(this),
                                currentInfoBean.getId() + "_1_" + currentInfoBean.getPlaySmallImg().substring(currentInfoBean.getPlaySmallImg().lastIndexOf("/") + 1, currentInfoBean.getPlaySmallImg().length())
                        ),
                        getString(R.string.s_action_img),//音频封面
                        currentInfoBean.getId(),
                        4,
                        currentInfoBean.getAudioName(),
                        currentInfoBean.getPlaySmallImg(),
                        currentInfoBean.getPlaySmallImg(),
                        currentInfoBean.getPlayBigImg(),
                        mContext,
                        "",
                        ""
                ).submit(this);
            }
            if (CommonUtils.isNotEmpty(currentInfoBean.getPlayBigImg())) {
                DownloadHelper.getInstance().addTask(
                        currentInfoBean.getPlayBigImg(),
                        new File(
                                CommonUtils.getDir(this),
                                currentInfoBean.getId() + "_2_" + currentInfoBean.getPlayBigImg().substring(currentInfoBean.getPlayBigImg().lastIndexOf("/") + 1, currentInfoBean.getPlayBigImg().length())
                        ),
                        getString(R.string.s_action_img),
                        currentInfoBean.getId(),
                        4,
                        currentInfoBean.getAudioName(),
                        currentInfoBean.getPlaySmallImg(),
                        currentInfoBean.getPlaySmallImg(),
                        currentInfoBean.getPlayBigImg(),
                        mContext,
                        "",
                        ""
                ).submit(this);
            }
            ToastUitl.showShort(getString(R.string.s_add_download));
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Returns the text from the last dot only when that dot comes after the last slash, so a dot
     * in a folder name is not taken. "x.y/a/b.mp3" gives ".mp3", "x.y/a/b" gives "", and a value
     * with neither character compares -1 with -1 and gives "".
     */
    private String audioExtension(String url) {
        int dot = url.lastIndexOf(".");
        return dot > url.lastIndexOf("/") ? url.substring(dot) : "";
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the same DownLoadEvent(20) post and exitAct_top call as the close
        // button.
        super.onBackPressed();
        EventBus.getDefault().post(new DownLoadEvent(20));
        exitAct_top();
    }
}
