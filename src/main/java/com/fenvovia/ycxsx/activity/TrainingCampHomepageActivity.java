/*
 * Loads one training camp through the presenter and lays it out. initView reads the camp id,
 * resets shared static state and requests the data. The answer arrives in setData, which fills the
 * header, recomputes progress with updateJindu and builds the three tabs the first time only. The
 * public static fields outlive any single instance, so initView resets those that hold view state.
 * setNewdata switches to another camp on the same tabs, which then get the new data through an
 * EventBus event and a direct call. Sharing runs from the presenter through setPosterInfo to the
 * share dialog.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;
import com.fenvovia.ycxsx.bean.eventbus.TrainingCampHomepageBus;
import com.fenvovia.ycxsx.bean.eventbus.newAudioCatalog_audiofragmentBus;
import com.fenvovia.ycxsx.ctr.TrainingCampHomepageActivityCtr;
import com.fenvovia.ycxsx.fragment.TrainingCampFineWorkFragment;
import com.fenvovia.ycxsx.fragment.TrainingCampList;
import com.fenvovia.ycxsx.fragment.TrainingCampMuluFragment;
import com.fenvovia.ycxsx.pre.TrainingCampHomepageActivityPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.fenvovia.ycxsx.view.MyCoordinatorLayout;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//训练营主页
/**
 * Homepage of a training camp the user has joined: a collapsing header with the camp, the class
 * and the learning progress against the camp's levels, over three tabs: the course catalog
 * (TrainingCampMuluFragment), the selected homework (TrainingCampFineWorkFragment) and the credits
 * (TrainingCampList). The catalog reads the camp and its state from the static fields below.
 */
public class TrainingCampHomepageActivity extends BaseActivity<TrainingCampHomepageActivityPre> implements TrainingCampHomepageActivityCtr.View {
    /**
     * Camp on show. It is taken from the "seriesId" extra, replaced by setNewdata, and used for
     * every request and for the introduction screen. Being static, it keeps the previous camp's id
     * when the intent has no extras.
     */
    public static int seriesId;
    /**
     * Course now studied, set by the catalog.
     */
    public static int courseId;
    /**
     * Selected tab: 0 catalog, 1 homework, 2 credits.
     */
    public static int select_item = 0;
    /**
     * Whether the catalog wants its "back to the last course" button; it is shown only while the
     * catalog tab is selected.
     */
    public static boolean returnstudy_isShow = false;
    /**
     * 1 once the header has collapsed.
     */
    public static int scrolltype = 0;
    /**
     * Course title characters that fit on one catalog row.
     */
    public static int textview_maxSize = 0;
    /**
     * Static alias of the bound tv_returnstudy2, set in initView, so code without a reference to
     * this activity can reach the button; getTextView returns it too.
     */
    public static TextView tv_returnstudy;
    /**
     * Static alias of appBarLayout, set in initView, so other classes can reach the header.
     */
    public static AppBarLayout appBarLayout2;

    @BindView(R.id.img_gudingBac)
    MaskImageView img_gudingBac;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.noContainer)
    MyCoordinatorLayout noContainer;
    @BindView(R.id.shanghai_collapsingtoolbarlayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_ba)
    MaskImageView img_ba;
    @BindView(R.id.layout_jindu)
    LinearLayout layout_jindu;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_audio_title)
    TextView tv_audio_title;
    @BindView(R.id.tv_audio_des)
    TextView tv_audio_des;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_guding)
    RelativeLayout layout_guding;
    @BindView(R.id.layout_mulu)
    LinearLayout layout_mulu;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.tv_returnstudy)
    TextView tv_returnstudy2;
    @BindView(R.id.tv_lastStudyName)
    TextView tv_lastStudyName;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.img_)
    ImageView img_;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.rel_lay1)
    LinearLayout rel_lay1;
    @BindView(R.id.rel_lay2)
    LinearLayout rel_lay2;
    @BindView(R.id.rel_lay3)
    LinearLayout rel_lay3;
    @BindView(R.id.rel_lay4)
    LinearLayout rel_lay4;
    @BindView(R.id.rel_lay5)
    LinearLayout rel_lay5;
    @BindView(R.id.img_small1)
    ImageView img_small1;
    @BindView(R.id.img_small2)
    ImageView img_small2;
    @BindView(R.id.img_small3)
    ImageView img_small3;
    @BindView(R.id.img_small4)
    ImageView img_small4;
    @BindView(R.id.img_small5)
    ImageView img_small5;
    @BindView(R.id.img_big1)
    ImageView img_big1;
    @BindView(R.id.img_big2)
    ImageView img_big2;
    @BindView(R.id.img_big3)
    ImageView img_big3;
    @BindView(R.id.img_big4)
    ImageView img_big4;
    @BindView(R.id.img_big5)
    ImageView img_big5;
    @BindView(R.id.lay_text1)
    LinearLayout lay_text1;
    @BindView(R.id.lay_text2)
    LinearLayout lay_text2;
    @BindView(R.id.lay_text3)
    LinearLayout lay_text3;
    @BindView(R.id.lay_text4)
    LinearLayout lay_text4;
    @BindView(R.id.lay_text5)
    LinearLayout lay_text5;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.tv_text5)
    TextView tv_text5;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_back2)
    ImageView img_back2;
    @BindView(R.id.img_help)
    ImageView img_help;
    @BindView(R.id.img_help2)
    ImageView img_help2;
    @BindView(R.id.img_topshare)
    ImageView img_topshare;
    @BindView(R.id.img_topshare2)
    ImageView img_topshare2;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.img_addteacher)
    ImageView img_addteacher;
    @BindView(R.id.img_giftcard)
    ImageView img_giftcard;
    @BindView(R.id.img_giftcard2)
    ImageView img_giftcard2;
    /**
     * Track segments before each level.
     */
    @BindView(R.id.view_small1)
    View view_small1;
    @BindView(R.id.view_small2)
    View view_small2;
    @BindView(R.id.view_small3)
    View view_small3;
    @BindView(R.id.view_small4)
    View view_small4;
    @BindView(R.id.view_small5)
    View view_small5;
    @BindView(R.id.view_text1)
    View view_text1;
    @BindView(R.id.view_text2)
    View view_text2;
    @BindView(R.id.view_text3)
    View view_text3;
    @BindView(R.id.view_text4)
    View view_text4;
    @BindView(R.id.view_text5)
    View view_text5;
    /**
     * "Continue with the next camp" label; the catalog shows it while its recommendation is off
     * screen.
     */
    TextView tv_study;

    /**
     * Latest camp data from setData. It is null until the first answer, which is why the click
     * handlers check it; setupTabs passes this object to the catalog and credits tabs.
     */
    private TrainingCampHomepageBean response;
    /**
     * Credits tab, kept so new camp data can be pushed into it and its share prompt triggered when
     * its page is selected.
     */
    private TrainingCampList trainingCampList;
    /**
     * True once setupTabs has run; later setData calls forward the data to the existing tabs
     * instead of building a second set.
     */
    private boolean tabsReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp_homepage;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Without extras, the static seriesId keeps its old value, so the request below asks for
        // the last camp shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seriesId = extras.getInt("seriesId");
        }
        // These statics survive any previous instance, so they are reset to the catalog tab, an
        // expanded header and no return button.
        select_item = 0;
        scrolltype = 0;
        returnstudy_isShow = false;

        tv_study.setVisibility(View.GONE);
        tv_returnstudy = tv_returnstudy2;
        tv_returnstudy.setVisibility(View.GONE);
        tv_returnstudy.setOnClickListener(v -> {
            // Collapses the header and asks the catalog to scroll to the last course.
            appBarLayout.setExpanded(false, true);
            tv_returnstudy.setVisibility(View.GONE);
            EventBus.getDefault().post(new newAudioCatalog_audiofragmentBus(true));
        });
        appBarLayout2 = appBarLayout;
        // Title characters per catalog row: screen width less 40 dp over the row's text size.
        TextView textView = LayoutInflater.from(this).inflate(R.layout.videocatlog_item2, null).findViewById(R.id.tv_title);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide with 40 dp as 120 px and a text size of 45 px gives (1080
        // − 120) / 45 = 21.3, rounded to 21 characters.
        textview_maxSize = Math.round((dm.widthPixels - CommonUtils.dp2px(this, 40)) / textView.getTextSize());
        // The pinned bar starts hidden, and the offset listener shows it only when the header is
        // fully collapsed.
        layout_guding.setVisibility(View.GONE);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded down to minus the total scroll range. With
            // a range of 600, an offset of -600 counts as collapsed and -599 does not.
            boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
            layout_guding.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            scrolltype = collapsed ? 1 : 0;
        });
        // The answer arrives in setData; until then response is null.
        mPresenter.getData(seriesId);
    }

    /**
     * Same view as the static tv_returnstudy, for callers that hold this activity.
     */
    public TextView getTextView() {
        return tv_returnstudy;
    }

    public TextView getContinueTextView() {
        return tv_study;
    }

    /**
     * Opens another camp (the catalog's recommendation) in this screen.
     */
    public void setNewdata(int newSeriesId) {
        // tabsReady is already true, so the answer to this request reaches the open tabs through
        // setData rather than rebuilding them. Expanding the header shows the new camp's title and
        // progress.
        seriesId = newSeriesId;
        returnstudy_isShow = false;
        tv_returnstudy.setVisibility(View.GONE);
        appBarLayout.setExpanded(true, true);
        mPresenter.getData(seriesId);
    }

    /**
     * A course has just passed 90 %: the progress bar counts it now.
     */
    public void setjindu(boolean change) {
        // Recomputes from the course progress already held in response. Nothing happens before the
        // first setData or when change is false.
        if (change && response != null) {
            updateJindu();
        }
    }

    @Override
    public void setData(TrainingCampHomepageBean data) {
        // response must be set before setupTabs, which packs it into the tab arguments.
        response = data;
        TrainingCampHomepageBean.DataBean bean = data.getData();
        tv_title.setText(bean.getSeriesTitle());
        tv_title2.setText(bean.getSeriesTitle());
        tv_audio_title.setText(bean.getSeriesTitle());
        String des = CommonUtils.isNotEmpty(bean.getClassName()) ? bean.getClassName() : "";
        // A positive cycle prefixes the period: cycle 3 and class name X give "第3期 X". With cycle
        // 0, only the class name shows, or an empty line when there is none.
        if (bean.getCycle() > 0) {
            des = "第" + bean.getCycle() + "期 " + des;
        }
        tv_audio_des.setText(des);
        GlideUtils.load(mContext, bean.getSeriesListImg(), img_ba);
        GlideUtils.load(mContext, bean.getSeriesListImg(), img_gudingBac);
        // The last course studied also sets the static courseId.
        if (CommonUtils.isNotEmpty(bean.getCourseHistory())) {
            courseId = bean.getCourseHistory().getCourseId();
            tv_lastStudyName.setVisibility(View.VISIBLE);
            tv_lastStudyName.setText("上次学到：" + bean.getCourseHistory().getCourseTitle());
        } else {
            tv_lastStudyName.setVisibility(View.GONE);
        }
        updateJindu();
        // The first answer builds the tabs. Any later answer, after setNewdata, is posted as a
        // TrainingCampHomepageBus event and also passed to the credits tab directly.
        if (!tabsReady) {
            setupTabs();
        } else {
            // The open tabs take the new camp.
            EventBus.getDefault().post(new TrainingCampHomepageBus(data));
            if (trainingCampList != null) {
                trainingCampList.setNewData(data);
            }
        }
    }

    /**
     * Share of courses past 90 %, and the levels reached: a level's icon grows once the progress
     * reaches its mark.
     */
    private void updateJindu() {
        // Requires response to be set; every caller either checks it or runs right after setData
        // assigns it.
        TrainingCampHomepageBean.DataBean bean = response.getData();
        int total = 0;
        int done = 0;
        if (CommonUtils.isNotEmpty(bean.getSeriesDirectoryList())) {
            for (TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean directory : bean.getSeriesDirectoryList()) {
                for (TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean course : directory.getCourseList()) {
                    total++;
                    // A course counts as done at a learnProgress of 90 or more.
                    if (course.getLearnProgress() >= 90) {
                        done++;
                    }
                }
            }
        }
        // Integer percent rounded down, and 0 when the camp has no courses: 5 done out of 12 gives
        // 500 / 12 = 41.
        int progress = total == 0 ? 0 : done * 100 / total;
        progress_bar.setProgress(progress);
        // The seven arrays run in parallel: index i is the same level slot in each.
        View[] segments = {view_small1, view_small2, view_small3, view_small4, view_small5};
        View[] textSegments = {view_text1, view_text2, view_text3, view_text4, view_text5};
        LinearLayout[] lays = {rel_lay1, rel_lay2, rel_lay3, rel_lay4, rel_lay5};
        LinearLayout[] texts = {lay_text1, lay_text2, lay_text3, lay_text4, lay_text5};
        ImageView[] smalls = {img_small1, img_small2, img_small3, img_small4, img_small5};
        ImageView[] bigs = {img_big1, img_big2, img_big3, img_big4, img_big5};
        TextView[] names = {tv_text1, tv_text2, tv_text3, tv_text4, tv_text5};
        List<TrainingCampHomepageBean.DataBean.CourseLevelsBean> levels = bean.getCourseLevels();
        int count = levels == null ? 0 : levels.size();
        // The progress row shows only when the camp defines at least one level.
        layout_jindu.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Levels past the fifth have no slot and are not shown. Unused slots are hidden together
        // with their track segments.
        for (int i = 0; i < lays.length; i++) {
            if (i < count) {
                lays[i].setVisibility(View.VISIBLE);
                texts[i].setVisibility(View.VISIBLE);
                segments[i].setVisibility(View.VISIBLE);
                textSegments[i].setVisibility(View.VISIBLE);
                names[i].setText(levels.get(i).getProgressBarName());
                // A level counts as reached when the percent meets its mark: at 41, a level marked
                // 40 shows its big icon and a level marked 50 its small one.
                boolean reached = progress >= levels.get(i).getProgressBar();
                bigs[i].setVisibility(reached ? View.VISIBLE : View.GONE);
                smalls[i].setVisibility(reached ? View.GONE : View.VISIBLE);
            } else {
                lays[i].setVisibility(View.GONE);
                texts[i].setVisibility(View.GONE);
                segments[i].setVisibility(View.GONE);
                textSegments[i].setVisibility(View.GONE);
            }
        }
    }

    private void setupTabs() {
        // Marks the tabs as built, so later setData calls take the update path.
        tabsReady = true;
        final List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        // Tab order fixes the page positions: 0 catalog, 1 homework, 2 credits. These match
        // select_item and the position checks in onPageSelected.
        Bundle dataBundle = new Bundle();
        dataBundle.putSerializable("data", response);
        TrainingCampMuluFragment muluFragment = new TrainingCampMuluFragment();
        muluFragment.setArguments(dataBundle);
        fragments.add(muluFragment);
        titles.add("课程");

        TrainingCampFineWorkFragment fineWorkFragment = new TrainingCampFineWorkFragment();
        Bundle workBundle = new Bundle();
        // The homework tab gets only the ids of the camp, the period and the class, not the whole
        // response.
        workBundle.putInt("seriesId", response.getData().getSeriesId());
        workBundle.putInt("campPeriodId", response.getData().getCampPeriodId());
        workBundle.putInt("campClassId", response.getData().getCampClassId());
        fineWorkFragment.setArguments(workBundle);
        fragments.add(fineWorkFragment);
        titles.add("精选作业");

        trainingCampList = new TrainingCampList();
        Bundle listBundle = new Bundle();
        listBundle.putSerializable("data", response);
        trainingCampList.setArguments(listBundle);
        fragments.add(trainingCampList);
        titles.add("学分");

        for (String title : titles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        orderTablayout.setTabData(tabEntities);
        // Selecting a tab moves the pager, and a page change moves the tab, so the two stay in
        // step either way.
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        orderViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select_item = position;
                orderTablayout.setCurrentTab(position);
                // The return button belongs to the catalog tab.
                tv_returnstudy.setVisibility(position == 0 && returnstudy_isShow ? View.VISIBLE : View.GONE);
                // The credits tab offers the day's achievement card.
                if (position == 2) {
                    // Only the credits page, position 2, triggers its share prompt, and it does so
                    // each time that page is selected.
                    trainingCampList.auto_showShare();
                }
            }
        });
        // A limit equal to the page count keeps all three fragments' views alive while switching
        // tabs.
        orderViewpager.setOffscreenPageLimit(fragments.size());
        orderViewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @OnClick({R.id.img_right, R.id.img_back, R.id.img_back2, R.id.img_help, R.id.img_help2, R.id.img_topshare, R.id.img_topshare2,
            R.id.img_pic, R.id.img_addteacher, R.id.img_giftcard, R.id.img_giftcard2, R.id.tv_study})
    public void onViewClicked(View view) {
        // Paired ids, such as img_back and img_back2, share one action.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back2:
                finish();
                break;
            case R.id.img_help:
            case R.id.img_help2:
                //学习帮助
                if (response != null && CommonUtils.isNotEmpty(response.getData().getSeriesHelp())) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("WebUrl", response.getData().getSeriesHelp());
                    intent.putExtra("WebTitle", "学习帮助");
                    startActivity(intent);
                }
                break;
            case R.id.img_topshare:
            case R.id.img_topshare2:
                // The share info request chains the poster; the poster opens the share dialog.
                mPresenter.getShareInfo(seriesId, 6);
                break;
            case R.id.img_pic:
            case R.id.img_right:
                //训练营介绍
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", seriesId);
                // The introduction opens for the static seriesId, which setNewdata may have
                // changed since the screen was launched.
                startActivity(TrainingCampIntroductionActivity.class, bundle);
                break;
            case R.id.img_addteacher:
                showTeacherDialog();
                break;
            case R.id.img_giftcard:
            case R.id.img_giftcard2:
                startActivity(Giftcard.class);
                break;
            case R.id.tv_study:
                continueRecommend();
                break;
        }
    }

    /**
     * The catalog's recommendation: a camp already bought opens here, another one on its
     * introduction.
     */
    private void continueRecommend() {
        // Returns quietly when there is no data or no recommendation.
        if (response == null || CommonUtils.isEmpty(response.getData().getRelationRecommend())) {
            return;
        }
        TrainingCampHomepageBean.DataBean.RelationRecommendBean recommend = response.getData().getRelationRecommend();
        // isPay 1 reloads this screen with the other camp through setNewdata; any other value goes
        // to the introduction screen.
        if (recommend.getIsPay() == 1) {
            setNewdata(recommend.getRelationSeriesId());
        } else {
            // Asks the task manager to remove any open TrainingCampIntroductionActivity by name
            // before starting a new one.
            ActivityTaskManager.getInstance().removeActivity("TrainingCampIntroductionActivity");
            Bundle bundle = new Bundle();
            bundle.putInt("seriesId", recommend.getRelationSeriesId());
            bundle.putInt("fromtype", 100);
            bundle.putInt("relationId", recommend.getRelationId());
            startActivity(TrainingCampIntroductionActivity.class, bundle);
        }
    }

    /**
     * The class assistant's WeChat QR code and number.
     */
    private void showTeacherDialog() {
        if (response == null) {
            return;
        }
        // Both values are read once, before the dialog is built, and captured by its convert
        // callback.
        final String qrCode = response.getData().getAssistantQrCode();
        final String wxCard = response.getData().getWxCard();
        new XXDialog(mContext, R.layout.dialog_addteacher) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_qrcode = holder.getConvertView().findViewById(R.id.img_qrcode);
                TextView tv_wxNum = holder.getConvertView().findViewById(R.id.tv_wxNum);
                TextView tv_copy = holder.getConvertView().findViewById(R.id.tv_copy);
                GlideUtils.load(mContext, qrCode, img_qrcode);
                tv_wxNum.setText(wxCard);
                // Copying also confirms with a toast and closes the dialog.
                tv_copy.setOnClickListener(v -> {
                    CommonUtils.copy(mContext, wxCard);
                    ToastUitl.showShort("复制成功!");
                    dismiss();
                });
            }
        }.backgroundLight(0.4).fromBottomToMiddle().showDialog();
    }

    /**
     * Empty: the share dialog is opened from setPosterInfo, not from here.
     */
    @Override
    public void setShareInfo(ShareInfoBean2 shareInfoBean) {
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    @Override
    public void setPosterInfo(PosterInfoBean info) {
        final String poster = info.getData();
        // An empty poster ends the share with a failure toast.
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        // startsWith("http") also matches https addresses. The download runs on a new thread and
        // the dialog is posted back to the main thread.
        if (poster.startsWith("http")) {
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Only the text after the first comma is decoded, which drops a data URI header such
            // as "data:image/png;base64,". With no comma, indexOf gives -1, so substring(0)
            // decodes the whole string.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    /**
     * Loading and error callbacks are left empty, so a failed request changes nothing on screen.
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
