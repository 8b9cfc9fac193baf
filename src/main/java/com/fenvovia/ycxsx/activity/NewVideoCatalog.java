/*
 * Loads a video series' catalog and keeps it in sync with the shared static state the expandable
 * list reads. initView takes seriesId from the intent, registers for EventBus, wires the click and
 * scroll handlers and asks the presenter for the series; the presenter answers in setVideoAdapter.
 * That method fills the header, the trial notice and the buy bar, then flattens the chapters into
 * one numbered lesson list, resets the download state, finds the last-studied lesson and builds a
 * new adapter. Pull-to-refresh repeats the whole load, onResume refreshes progress and downloads,
 * and the share icons start a request chain that ends in setPosterInfo.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvovia.ycxsx.ExpandableItemAdapter;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.Level0Item;
import com.fenvovia.ycxsx.bean.Level1Item;
import com.fenvovia.ycxsx.bean.LevelItemBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.VideoCatelogBean;
import com.fenvovia.ycxsx.bean.eventbus.ExpandableItemBus;
import com.fenvovia.ycxsx.ctr.NewVideoCatalogCtr;
import com.fenvovia.ycxsx.pre.NewVideoCatalogPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频课目录
/**
 * Catalog of a video series: its header (cover, title, learners, progress), the trial notice for
 * users who have not bought it, and the chapters with their lessons in an expandable list
 * (ExpandableItemAdapter), where a lesson opens NewVideoDetailActivity. The adapter reads the
 * series and the download state from the static fields below, so only one catalog is live at a
 * time.
 */
public class NewVideoCatalog extends BaseActivity<NewVideoCatalogPre> implements NewVideoCatalogCtr.View {
    /**
     * Read from the "seriesId" extra in initView; without extras it keeps the value already in
     * this static field.
     */
    public static int seriesId;
    /**
     * Latest series response; onResume refreshes only when this is non-null, and buy() needs it
     * for the series type.
     */
    public static VideoCatelogBean videoCatelogBean;
    /**
     * Trial plays left to a user who has not bought the series; a lesson tap spends one.
     */
    public static int showlookNum;
    /**
     * Flat index (across chapters) of the last-studied lesson, or -1.
     */
    public static int video_po = -1;
    /**
     * Row of the last-studied lesson, tagged with its chapter title by the adapter.
     */
    public static RelativeLayout Myrel_duandian;
    /**
     * Chapter rows and their adapter positions, filled by the adapter as they are bound.
     */
    public static List<LevelItemBean> level0Items = new ArrayList<>();
    /**
     * Download state per lesson (flat index): 0 none, 1 downloading, 2 downloaded.
     */
    public static List<Integer> list_state = new ArrayList<>();
    /**
     * Names of the files in this series' download folder ("courseId_1_size_2_title_3_time.mp4").
     */
    public static List<String> list_pathname = new ArrayList<>();
    /**
     * Downloads in progress.
     */
    public static List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Created in initView; loadDownloads reads the in-progress downloads from it.
     */
    public static DbHolder2 dbHolder2;

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.layout_showFree)
    LinearLayout layout_showFree;
    @BindView(R.id.layout_showFree2)
    LinearLayout layout_showFree2;
    @BindView(R.id.layout_mulu)
    LinearLayout layout_mulu;
    @BindView(R.id.layout_mulu2)
    LinearLayout layout_mulu2;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.layout_all)
    LinearLayout layout_all;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_ba)
    MaskImageView img_ba;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_hb)
    ImageView img_hb;
    @BindView(R.id.img_giftcard)
    ImageView img_giftcard;
    @BindView(R.id.img_share2)
    ImageView img_share2;
    @BindView(R.id.img_hb2)
    ImageView img_hb2;
    @BindView(R.id.img_giftcard2)
    ImageView img_giftcard2;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_audio_title)
    TextView tv_video_title;
    @BindView(R.id.tv_audio_des)
    TextView tv_video_des;
    @BindView(R.id.tv_leaningNum)
    TextView tv_leaningNum;
    @BindView(R.id.tv_leaningProgress)
    TextView tv_leaningProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.layout_showFree_textX)
    TextView layout_showFree_textX;
    @BindView(R.id.layout_showFree_text)
    TextView layout_showFree_text;
    @BindView(R.id.tv_updataNum)
    TextView tv_updataNum;
    @BindView(R.id.tv_title)
    MarqueTextView tv_title;
    @BindView(R.id.layout_showFree_textX2)
    TextView layout_showFree_textX2;
    @BindView(R.id.layout_showFree_text2)
    TextView layout_showFree_text2;
    @BindView(R.id.tv_updataNum2)
    TextView tv_updataNum2;
    @BindView(R.id.tv_lastStudyName)
    TextView tv_lastStudyName;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tv_returnstudy)
    TextView tv_returnstudy;

    /**
     * Replaced by a new instance on each setVideoAdapter; it is null until the first response
     * arrives.
     */
    private ExpandableItemAdapter adapter;
    /**
     * Lessons in flat order, the index ExpandableItemAdapter calls position.
     */
    private List<VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean> allCourses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_video_catalog;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Needed for the ExpandableItemBus events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seriesId = extras.getInt("seriesId");
        }
        dbHolder2 = new DbHolder2(mContext);
        // The compact title bar, the sticky catalog header, the sticky trial bar and the return
        // button start hidden; the scroll listener and the chapter events show them.
        layout_title.setVisibility(View.GONE);
        layout_mulu2.setVisibility(View.GONE);
        layout_showFree2.setVisibility(View.GONE);
        tv_returnstudy.setVisibility(View.GONE);

        View.OnClickListener back = v -> finish();
        title_return.setOnClickListener(back);
        img_back.setOnClickListener(back);
        View.OnClickListener share = v -> {
            if (isLogin()) {
                // The share info request chains the poster; the poster opens the share dialog.
                mPresenter.getShareInfo2(seriesId, 2);
            }
        };
        // The share and poster icons, in both the header and the compact bar, all start the same
        // share-info and poster chain.
        img_share.setOnClickListener(share);
        img_share2.setOnClickListener(share);
        img_hb.setOnClickListener(share);
        img_hb2.setOnClickListener(share);
        View.OnClickListener giftcard = v -> {
            if (isLogin()) {
                startActivity(Giftcard.class);
            }
        };
        img_giftcard.setOnClickListener(giftcard);
        img_giftcard2.setOnClickListener(giftcard);
        tv_study.setOnClickListener(v -> studyLast());
        tv_returnstudy.setOnClickListener(v -> scrollToLast());
        tv_bottom.setOnClickListener(v -> buy());
        // There is no paging; a pull reloads the whole series through getVideo, which lands in
        // setVideoAdapter again.
        refreshLayouta.setEnableLoadMore(false);
        refreshLayouta.setOnRefreshListener(refreshLayout -> mPresenter.getVideo(seriesId));
        // Once the header has scrolled away, the compact title bar and the sticky catalog header
        // take its place.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The compact bars show once the scroll offset reaches the header's height, for
            // example scrollY 600 with a 600 px layout_top.
            boolean pinned = scrollY >= layout_top.getHeight();
            layout_title.setVisibility(pinned ? View.VISIBLE : View.GONE);
            layout_mulu2.setVisibility(pinned ? View.VISIBLE : View.GONE);
            // The sticky trial bar also requires the trial notice itself to be visible, so a paid
            // series never shows it.
            layout_showFree2.setVisibility(pinned && layout_showFree.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        });
        mPresenter.getVideo(seriesId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a lesson, the learning progress and download state may have changed.
        if (videoCatelogBean != null) {
            mPresenter.getVideo2(seriesId);
            // The download lists are reloaded and the existing adapter is redrawn; the adapter
            // itself is rebuilt only in setVideoAdapter.
            loadDownloads();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds both download lists from scratch. The folder is "/" plus seriesId (for example
     * "/12"); if that folder does not exist, list_pathname stays empty.
     */
    private void loadDownloads() {
        list_pathname.clear();
        if (CommonUtils.ishave_getDir2(mContext, "/" + seriesId)) {
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir2(mContext, "/" + seriesId).getPath()));
        }
        fileInfos.clear();
        fileInfos.addAll(dbHolder2.getFileInfos());
    }

    @Override
    public void setVideoAdapter(VideoCatelogBean videoCatelog) {
        // Stops the pull indicator on both the first load and later refreshes.
        refreshLayouta.finishRefresh();
        videoCatelogBean = videoCatelog;
        VideoCatelogBean.DataBean data = videoCatelog.getData();
        showlookNum = data.getRemainLookNum();

        //头部
        tv_title.setText(data.getSeriesTitle());
        tv_video_title.setText(data.getSeriesTitle());
        tv_video_des.setText(data.getSeriesDetail());
        GlideUtils.load(mContext, data.getSeriesListImg(), img_pic);
        GlideUtils.load(mContext, data.getSeriesListImg(), img_ba);
        // Counts under 10000 are shown as they are; 25300 becomes 2.53, which CommonUtils.double_
        // formats before "万人已学" is added.
        if (data.getSeriesViewCount() < 10000) {
            tv_leaningNum.setText(data.getSeriesViewCount() + "人已学");
        } else {
            tv_leaningNum.setText(CommonUtils.double_(data.getSeriesViewCount() / 10000.0) + "万人已学");
        }
        setLearnProgress(data.getSeriesLearnProgress());
        // For example, 8 of 20 gives "更新至8集/共20集"; when updateNum reaches or passes totalNum the
        // text is just "共20集".
        String updata = data.getUpdateNum() < data.getTotalNum()
                ? "更新至" + data.getUpdateNum() + "集/共" + data.getTotalNum() + "集"
                : "共" + data.getTotalNum() + "集";
        tv_updataNum.setText(updata);
        tv_updataNum2.setText(updata);

        //试看提示
        boolean paid = data.getIsPay() == 1 || data.getIsObtainFreeInterest() == 1;
        // If freeLearnNum is 0, the notice stays hidden even for an unpaid series.
        if (!paid && data.getFreeLearnNum() > 0) {
            layout_showFree.setVisibility(View.VISIBLE);
            String text = "本课可免费试学" + data.getFreeLearnNum() + "集";
            layout_showFree_text.setText(text);
            layout_showFree_text2.setText(text);
            String left = "剩余" + showlookNum + "次";
            layout_showFree_textX.setText(left);
            layout_showFree_textX2.setText(left);
        } else {
            layout_showFree.setVisibility(View.GONE);
        }

        //底部
        if (paid) {
            tv_bottom.setVisibility(View.GONE);
            img_right.setVisibility(View.GONE);
        } else {
            tv_bottom.setVisibility(View.VISIBLE);
            img_right.setVisibility(View.VISIBLE);
            tv_bottom.setText("¥" + CommonUtils.double_0(data.getSeriesPrice()) + " 购买课程");
        }

        //目录
        allCourses.clear();
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        // flags runs across chapters: a first chapter with 3 lessons gets 0 to 2 and a second with
        // 2 lessons gets 3 and 4. This is the same index used by allCourses, list_state and
        // video_po.
        int flags = 0;
        // An empty directory list leaves the adapter with no rows and allCourses empty, which
        // makes studyLast do nothing.
        if (CommonUtils.isNotEmpty(data.getSeriesDirectoryList())) {
            for (VideoCatelogBean.DataBean.SeriesDirectoryListBean directory : data.getSeriesDirectoryList()) {
                Level0Item item = new Level0Item(directory.getDirectoryName(), directory.getCourseList().size());
                for (VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean course : directory.getCourseList()) {
                    item.addSubItem(new Level1Item(directory.getDirectoryName(), course, flags));
                    allCourses.add(course);
                    flags++;
                }
                items.add(item);
            }
        }
        // One entry per flat index, all set to 0, so the adapter can look up any lesson's state by
        // its position.
        list_state.clear();
        for (int i = 0; i < allCourses.size(); i++) {
            list_state.add(0);
        }
        loadDownloads();

        //上次学习
        video_po = -1;
        Myrel_duandian = null;
        if (CommonUtils.isNotEmpty(data.getCourseHistory())) {
            for (int i = 0; i < allCourses.size(); i++) {
                // The first lesson whose id equals the history's courseId wins; a history lesson
                // not found in the catalog leaves video_po at -1.
                if (allCourses.get(i).getId() == data.getCourseHistory().getCourseId()) {
                    video_po = i;
                    break;
                }
            }
        }
        if (video_po > -1) {
            tv_lastStudyName.setVisibility(View.VISIBLE);
            tv_lastStudyName.setText("上次学到：" + data.getCourseHistory().getCourseTitle());
            tv_study.setText("继续学习");
        } else {
            tv_lastStudyName.setVisibility(View.GONE);
            tv_study.setText("开始学习");
        }

        // Cleared before the new adapter is built, so the chapter entries from the previous list
        // do not remain.
        level0Items.clear();
        adapter = new ExpandableItemAdapter(items);
        // The list scrolls as part of the NestedScrollView, and both the pin check and
        // scrollToLast work from mScrollView's offsets.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.expandAll();
    }

    @Override
    public void setLearnProgress(int durationRate) {
        // durationRate is a percentage: 45 shows "已学45%", and any value of 100 or more shows
        // "已学完".
        progress_bar.setProgress(durationRate);
        if (durationRate >= 100) {
            tv_leaningProgress.setText("已学完");
        } else {
            tv_leaningProgress.setText("已学" + durationRate + "%");
        }
    }

    /**
     * A chapter holding the last-studied lesson was collapsed (true) or some chapter changed
     * (false): the return button shows while that lesson is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ExpandableItemBus itemBus) {
        // check comes from the event: true shows the return button and false hides it.
        tv_returnstudy.setVisibility(itemBus.check ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the last-studied lesson, or the first one.
     */
    private void studyLast() {
        // With an empty catalog there is no lesson to open.
        if (allCourses.size() == 0) {
            return;
        }
        // A video_po of -1 opens the first lesson. course_duandian is true only when a history
        // lesson was found, which makes the detail screen load its own history instead of the
        // given courseId.
        VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean course = allCourses.get(Math.max(video_po, 0));
        Bundle bundle = new Bundle();
        bundle.putInt("seriesId", seriesId);
        bundle.putInt("courseId", course.getId());
        bundle.putString("fromType", "2");
        bundle.putBoolean("course_duandian", video_po > -1);
        startActivity(NewVideoDetailActivity.class, bundle);
    }

    /**
     * Expands every chapter and scrolls to the last-studied lesson.
     */
    private void scrollToLast() {
        if (adapter == null) {
            return;
        }
        // Expanding first makes sure the target row is in the layout; post() waits until layout
        // has run so the on-screen positions are current.
        adapter.expandAll();
        tv_returnstudy.setVisibility(View.GONE);
        if (Myrel_duandian != null) {
            final View row = Myrel_duandian;
            mScrollView.post(() -> {
                int[] rowPos = new int[2];
                int[] scrollPos = new int[2];
                row.getLocationOnScreen(rowPos);
                mScrollView.getLocationOnScreen(scrollPos);
                // Places the row a third of the way down the view. For example, a row at y 1500, a
                // scroll view top at 200 and a height of 1200 give a scroll of 1500 − 200 − 400 =
                // 900.
                mScrollView.smoothScrollBy(0, rowPos[1] - scrollPos[1] - mScrollView.getHeight() / 3);
            });
        }
    }

    private void buy() {
        // Does nothing for a user who is not logged in or before the first response has arrived.
        if (!isLogin() || videoCatelogBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("seriesId", seriesId);
        bundle.putInt("seriesType", videoCatelogBean.getData().getSeriesType());
        startActivity(OrderPayment.class, bundle);
    }

    /**
     * The share info is not used here; only the poster that follows it, in setPosterInfo, is.
     */
    @Override
    public void setShareInfo2(ShareInfoBean2 shareInfo) {
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    @Override
    public void setPosterInfo(PosterInfoBean posterInfo) {
        final String poster = posterInfo.getData();
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        // Addresses starting with "http" (including https) are fetched off the main thread, and
        // the dialog is then shown on the UI thread.
        if (poster.startsWith("http")) {
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Everything up to and including the first comma, such as a data-URI header, is
            // dropped; with no comma, indexOf gives -1 and the whole string is decoded.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static row keeps it from holding a view of this finished screen.
        EventBus.getDefault().unregister(this);
        Myrel_duandian = null;
        super.onDestroy();
    }

    /**
     * This screen shows no loading or error state; the pull indicator is the only progress shown.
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
}
