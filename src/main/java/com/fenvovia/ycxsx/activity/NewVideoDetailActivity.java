package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.AnthologyRefreshEventBus;
import com.fenvovia.ycxsx.bean.eventbus.DesNewVideoDetailBus;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoDetailRefresh;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoEventBus;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoUpdataPage;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.ctr.NewVideoDetailActivityCtr;
import com.fenvovia.ycxsx.bean.eventbus.videoStateBean;
import com.fenvovia.ycxsx.fragment.Anthology;
import com.fenvovia.ycxsx.fragment.DownloadVideoDialogFragment;
import com.fenvovia.ycxsx.fragment.VideoDialogFragment;
import com.fenvovia.ycxsx.fragment.discuss;
import com.fenvovia.ycxsx.fragment.introduce;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.LoadAudioPaging;
import com.fenvovia.ycxsx.pre.NewVideoDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.fenvovia.ycxsx.view.videoplayer.MyJZVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频课详情(播放页)
/**
 * Video course player: the player on top, and tabs for the introduction, the episode list
 * (Anthology) and the comments (discuss). The episodes are paged through LoadAudioPaging into
 * MyApp.getDetailVideoList(); the player (MyJZVideoPlayerStandard) and the tabs read the playing
 * episode from the static video_po. Extras: seriesId, and optionally courseId with fromTime
 * (seconds) to start at a given episode and position, or course_duandian to resume where the
 * user stopped.
 */
public class NewVideoDetailActivity extends BaseActivity<NewVideoDetailActivityPre> implements NewVideoDetailActivityCtr.View {
    /**
     * Index of the playing episode in MyApp.getDetailVideoList(); kept equal to MyApp.video_position.
     */
    public static int video_po = 0;
    /**
     * Position (ms) the next start seeks to once; 0 for none.
     */
    public static int PlayerTime = 0;
    /**
     * Trial plays left to a user who has not bought the series.
     */
    public static int showlookNum = 0;
    /**
     * Start time (ms, as text) of the current play for the tracking records; "0" when not playing.
     */
    public static String token = "0";
    /**
     * Playback speed, kept across episodes.
     */
    public static float mSpeed = 1.0f;
    /**
     * Set when a speed change restarts playback, so that start does not seek back to PlayerTime.
     */
    public static boolean Is_beisuPlay = false;

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard videoplayer;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout_buy)
    LinearLayout layoutBuy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    private int seriesId;
    private int courseId = -1;
    /**
     * First and last page loaded so far; the list grows from both ends.
     */
    private int leftPage = 1;
    private int rightPage = 1;
    private int totalPages = 1;
    private boolean tabsReady = false;
    private boolean firstLoad = true;
    private ShareInfoBean2 shareInfo;
    private VideoPlayer videoPlayerState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_video_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        videoPlayerState = new VideoPlayer(videoplayer);
        // A fresh screen starts with an empty list and no pending seek.
        video_po = MyApp.video_position = 0;
        PlayerTime = 0;
        token = "0";
        Is_beisuPlay = false;
        MyApp.setDetailVideoList(new ArrayList<NewVideoDetailBean.DataBean.PageResultBean.ResultBean>());
        layoutBuy.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        boolean resume = false;
        if (extras != null) {
            seriesId = extras.getInt("seriesId");
            if (extras.containsKey("courseId")) {
                courseId = extras.getInt("courseId");
            }
            if (extras.containsKey("fromTime")) {
                PlayerTime = extras.getInt("fromTime") * 1000;
            }
            resume = extras.getBoolean("course_duandian", false);
        }
        mPresenter.obtainInterestBySeriesId(seriesId);
        if (courseId > 0 && !resume) {
            // The page holding the requested episode comes from its history entry.
            mPresenter.getHistory2(seriesId, courseId);
        } else {
            mPresenter.getHistory(seriesId);
        }
    }

    private void loadPage(int pageNum, String type) {
        LoadAudioPaging.getInstance().get_videodetail2(seriesId, courseId, pageNum, type);
    }

    @Override
    public void setHistoryData(HistoryBreak historyBreak) {
        if (historyBreak != null && "200".equals(historyBreak.getCode()) && CommonUtils.isNotEmpty(historyBreak.getData())) {
            courseId = historyBreak.getData().getCourseId();
            // History keeps seconds.
            PlayerTime = historyBreak.getData().getPlayerTime() * 1000;
            leftPage = rightPage = Math.max(1, historyBreak.getData().getPageNum());
        }
        loadPage(rightPage, "right");
    }

    @Override
    public void setHistoryData2(HistoryBreak2 historyBreak) {
        if (historyBreak != null && "200".equals(historyBreak.getCode()) && CommonUtils.isNotEmpty(historyBreak.getData())) {
            leftPage = rightPage = Math.max(1, historyBreak.getData().getPageNum());
        }
        loadPage(rightPage, "right");
    }

    /**
     * A page arrived in MyApp.getDetailVideoList(). The first one picks the episode to play and
     * builds the tabs; later ones only refresh the episode list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewVideoDetailRefresh refresh) {
        NewVideoDetailBean detail = MyApp.getDetailVideo();
        if (detail == null || detail.getData() == null) {
            return;
        }
        totalPages = detail.getData().getPageResult().getTotalPages();
        tvTitle.setText(detail.getData().getSeriesTitle());
        showlookNum = detail.getData().getRemainLookNum();
        updateBuyBar(detail.getData());
        if (firstLoad) {
            firstLoad = false;
            List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> list = MyApp.getDetailVideoList();
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == courseId) {
                    index = i;
                    break;
                }
            }
            setupTabs();
            play(index);
        }
        AnthologyRefreshEventBus anthologyRefresh = new AnthologyRefreshEventBus();
        anthologyRefresh.setType("refresh");
        EventBus.getDefault().post(anthologyRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewVideoUpdataPage updataPage) {
        if ("right".equals(updataPage.getType())) {
            rightPage = Math.max(rightPage, updataPage.getPageNum());
        } else {
            leftPage = Math.min(leftPage, updataPage.getPageNum());
        }
    }

    /**
     * The episode list asks for the page before ("left") or after ("right") the loaded ones;
     * with none left it is only told to stop its indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AnthologyRefreshEventBus bus) {
        if ("left".equals(bus.getType())) {
            if (leftPage > 1) {
                loadPage(leftPage - 1, "left");
            } else {
                finishAnthologyRefresh();
            }
        } else if ("right".equals(bus.getType())) {
            if (rightPage < totalPages) {
                loadPage(rightPage + 1, "right");
            } else {
                finishAnthologyRefresh();
            }
        }
    }

    private void finishAnthologyRefresh() {
        AnthologyRefreshEventBus anthologyRefresh = new AnthologyRefreshEventBus();
        anthologyRefresh.setType("refresh");
        EventBus.getDefault().post(anthologyRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewVideoEventBus bus) {
        saveHistory();
        PlayerTime = 0;
        play(bus.getSelect_po());
        // The episode list shows the new episode's text and mark.
        EventBus.getDefault().post(new videoStateBean("20", video_po));
        finishAnthologyRefresh();
    }

    /**
     * The episode list asks for the episode sheet (state "10").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(videoStateBean state) {
        if ("10".equals(state.getState())) {
            new VideoDialogFragment().show(getSupportFragmentManager(), "videodialog");
        }
    }

    /**
     * The tabs slide the buy bar away while their content scrolls down and back when it scrolls
     * up or comes to rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ShowBottom showBottom) {
        layoutBuy.animate().translationY(showBottom.getShow() ? 0 : 150);
    }

    //购买成功后关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DesNewVideoDetailBus bus) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(VideoPlayEvent event) {
        if (event.getType() == VideoPlayEvent.CLOSE) {
            finish();
        } else if (event.getType() == VideoPlayEvent.SHARE) {
            share();
        } else if (event.getType() == VideoPlayEvent.DOWNLOAD) {
            DownloadVideoDialogFragment downloadDialog = new DownloadVideoDialogFragment();
            Bundle args = new Bundle();
            args.putInt("seriesId", seriesId);
            args.putInt("courseId", -1);
            args.putInt("pageNum", 1);
            args.putString("type", "2");
            downloadDialog.setArguments(args);
            downloadDialog.show(getSupportFragmentManager(), "downloaddialog");
        } else if (event.getType() == VideoPlayEvent.TOAUDIO) {
            // The playing lesson goes on as audio in the floating player.
            NewVideoDetailBean.DataBean data = MyApp.getDetailVideo().getData();
            NewVideoDetailBean.DataBean.PageResultBean.ResultBean lesson = MyApp.getDetailVideoList().get(video_po);
            AudioInfoBean audioInfoBean = new AudioInfoBean();
            audioInfoBean.setAudioUrl(lesson.getCourseAudioUrl());
            audioInfoBean.setSeriesId(seriesId);
            audioInfoBean.setId(lesson.getId());
            audioInfoBean.setPlayBigImg(lesson.getCourseAudioImg());
            audioInfoBean.setPlaySmallImg(lesson.getCourseAudioImg());
            audioInfoBean.setAudioName(lesson.getCourseTitle());
            audioInfoBean.setIsPay(data.getIsPay());
            audioInfoBean.setShowLookTime(data.getShowLookTime());
            audioInfoBean.setIsObtainFreeInterest(data.getIsObtainFreeInterest());
            audioInfoBean.setGratis(lesson.getGratis());
            audioInfoBean.setShowlook(lesson.getIsShowLook());
            List<AudioInfoBean> audioInfoBeans = new ArrayList<>();
            audioInfoBeans.add(audioInfoBean);
            showFloat(true, audioInfoBeans, false, 0, 100);
        } else if (event.getType() == VideoPlayEvent.SPEED) {
            // 1.0 → 1.25 → 1.5 → 2.0 → 0.75 → 1.0
            float[] speeds = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
            int next = 0;
            for (int i = 0; i < speeds.length; i++) {
                if (speeds[i] == mSpeed) {
                    next = (i + 1) % speeds.length;
                }
            }
            mSpeed = speeds[next];
            Is_beisuPlay = true;
            if (videoplayer.mediaInterface != null) {
                videoplayer.mediaInterface.setSpeed(mSpeed);
            }
            ToastUitl.showShort(mSpeed + "倍速播放");
        }
    }

    /**
     * Plays the episode at index of the loaded list. A placeholder row, or an episode the user
     * may not watch (not bought, not free, no trial left), only shows its cover.
     */
    private void play(int index) {
        List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> list = MyApp.getDetailVideoList();
        if (index < 0 || index >= list.size()) {
            return;
        }
        NewVideoDetailBean.DataBean.PageResultBean.ResultBean item = list.get(index);
        if (item.getCurrentType() == 1) {
            ToastUitl.showShort("正在努力更新中");
            return;
        }
        video_po = MyApp.video_position = index;
        courseId = item.getId();
        // The episode sheet and list read the player's state through Jzvd.CURRENT_JZVD, also while
        // a locked episode is not started.
        Jzvd.setCurrentJzvd(videoplayer);
        videoplayer.setUp(new JZDataSource(item.getCourseVideoUrl(), item.getCourseTitle()), Jzvd.SCREEN_NORMAL);
        GlideUtils.load(mContext, item.getCourseFaceImg(), videoplayer.posterImageView);
        // The player's own rule: bought, free, already tried, trials left, or a free interest.
        boolean canWatch = MyApp.getDetailVideo().getData().getIsPay() == 1 || item.getGratis() == 1
                || item.getIsShowLook() == 1 || showlookNum > 0 || MyApp.getDetailVideo().getData().getIsObtainFreeInterest() == 1;
        if (canWatch) {
            videoplayer.startVideo();
        } else {
            ToastUitl.showShort("购买后即可观看");
        }
    }

    private void setupTabs() {
        if (tabsReady) {
            return;
        }
        tabsReady = true;
        final List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        fragments.add(new introduce());
        titles.add("简介");
        fragments.add(new Anthology());
        titles.add("目录");
        fragments.add(new discuss());
        titles.add("评论");
        for (String title : titles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        tablayout.setTabData(tabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }
        });
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The episode list is the tab the screen opens on.
        viewpager.setCurrentItem(1);
        tablayout.setCurrentTab(1);
    }

    /**
     * The buy bar shows for a priced series the user has not bought.
     */
    private void updateBuyBar(NewVideoDetailBean.DataBean data) {
        if (data.getIsPay() != 1 && data.getSeriesPrice() > 0) {
            layoutBuy.setVisibility(View.VISIBLE);
            tvPrice.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
        } else {
            layoutBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void setobtainInterestBySeriesIdBean(obtainInterestBySeriesIdBean bean) {
        // Interest granted by a gift or a member card also opens the series.
        if (MyApp.getDetailVideo() != null && MyApp.getDetailVideo().getData() != null) {
            updateBuyBar(MyApp.getDetailVideo().getData());
        }
    }

    private void share() {
        if (!isLogin()) {
            return;
        }
        // getShareInfo chains the poster request; the poster opens the share dialog.
        mPresenter.getShareInfo(seriesId, 2, 0);
    }

    @Override
    public void setShareInfo(ShareInfoBean2 shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void setShareInfo2(ShareInfoBean2 shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void setPosterInfo(PosterInfoBean posterInfo) {
        showPoster(posterInfo);
    }

    @Override
    public void setPosterInfo2(PosterInfoBean posterInfo) {
        showPoster(posterInfo);
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    private void showPoster(PosterInfoBean posterInfo) {
        final String poster = posterInfo.getData();
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        if (poster.startsWith("http")) {
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @OnClick({R.id.title_return, R.id.img_share, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.tv_buy:
                if (isLogin() && MyApp.getDetailVideo() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    bundle.putInt("seriesType", MyApp.getDetailVideo().getData().getSeriesType());
                    startActivity(OrderPayment.class, bundle);
                }
                break;
        }
    }

    /**
     * Records where the playing episode stopped (addHistory takes milliseconds and sends seconds).
     */
    private void saveHistory() {
        if (courseId > 0 && (videoplayer.state == Jzvd.STATE_PLAYING || videoplayer.state == Jzvd.STATE_PAUSE)) {
            AddHistoryRecord.getInstance().addHistory(seriesId, courseId, (int) videoplayer.getCurrentPositionWhenPlaying(), 0, 0);
        }
    }

    /**
     * The player as the episode list sees it, with the Aliyun player's state numbers.
     */
    public VideoPlayer getAlivideoPlayer() {
        return videoPlayerState;
    }

    public static class VideoPlayer {
        private final MyJZVideoPlayerStandard player;

        VideoPlayer(MyJZVideoPlayerStandard player) {
            this.player = player;
        }

        /**
         * 2 prepared, 3 started, 4 paused, 6 completed, 0 otherwise.
         */
        public int getPlayerState() {
            switch (player.state) {
                case Jzvd.STATE_PREPARED:
                    return 2;
                case Jzvd.STATE_PLAYING:
                    return 3;
                case Jzvd.STATE_PAUSE:
                    return 4;
                case Jzvd.STATE_AUTO_COMPLETE:
                    return 6;
                default:
                    return 0;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves full screen first.
        if (keyCode == KeyEvent.KEYCODE_BACK && Jzvd.backPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveHistory();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
