/*
 * Loads one audio series in a chain: initView resets the static state and asks for the user's
 * history. setHistoryData then asks for the catalog, and setAudioAdapter fills the header,
 * computes audio_po, lays out the bottom bar and builds the tabs once. Later refreshes come from
 * onResume, from EventBus events, from the presenter's interest result and from the end of the
 * discount countdown; each calls getAudio or getAudio2 again. The static fields are shared with
 * the tab fragments, so initView clears them before the tabs exist, and onDestroy releases the
 * shared return button. Poster answers from the presenter are turned into a bitmap for
 * showShareDialog.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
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
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AudioCatelogBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.eventbus.NewAudioCatalogEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.newAudioCatalog_audiofragmentBus;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.ctr.NewAudioCatalogCtr;
import com.fenvovia.ycxsx.fragment.NewAudioCatalog_audiofragment;
import com.fenvovia.ycxsx.fragment.NewAudioCatalog_contentfragment;
import com.fenvovia.ycxsx.fragment.NewAudioCatalog_discussfragment;
import com.fenvovia.ycxsx.pre.NewAudioCatalogPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//音频课目录
/**
 * Catalog of an audio series: a collapsing header (cover, title, learners, progress, the trial
 * or exchange notice) over three tabs, the lessons (NewAudioCatalog_audiofragment), the content
 * (NewAudioCatalog_contentfragment) and the comments (NewAudioCatalog_discussfragment). The
 * bottom bar buys the series or the member product, or adds it to the bookshelf. The tabs read
 * the series and the playing lesson from the static fields below.
 */
public class NewAudioCatalog extends BaseActivity<NewAudioCatalogPre> implements NewAudioCatalogCtr.View {
    /**
     * Read from the intent's "seriesId" extra; initView does not reset it, so without extras it
     * keeps its previous value.
     */
    public static int seriesId;
    /**
     * The last catalog result, null until setAudioAdapter runs; onResume uses that null to tell
     * the first load from a return, and check_position and play_Audio return early on it.
     */
    public static AudioCatelogBean audioCatelogBean;
    /**
     * Id of the last-studied or playing lesson.
     */
    public static int courseId = -1;
    /**
     * Index of courseId in the lesson list (see check_position and check_position2), or -1.
     */
    public static int audio_po = -1;
    /**
     * Index of the lesson now playing, or -1.
     */
    public static int play_po = -1;
    /**
     * Trial listens left to a user who has not bought the series.
     */
    public static int showlookNum;
    /**
     * Selected tab: 0 lessons, 1 content, 2 comments.
     */
    public static int select_item = 0;
    /**
     * 1 once the header has collapsed, so the lesson list checks its own scroll position.
     */
    public static int scrolltype = 0;
    /**
     * The "back to the last lesson" button, shown by the lesson tab.
     */
    public static TextView tv_returnstudy;

    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.noContainer)
    CoordinatorLayout noContainer;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_guding)
    RelativeLayout layout_guding;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.shanghai_collapsingtoolbarlayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.img_giftcard)
    ImageView img_giftcard;
    @BindView(R.id.img_giftcard2)
    ImageView img_giftcard2;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_share2)
    ImageView img_share2;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_audio_title)
    TextView tv_audio_title;
    @BindView(R.id.tv_audio_des)
    TextView tv_audio_des;
    @BindView(R.id.tv_leaningNum)
    TextView tv_leaningNum;
    @BindView(R.id.tv_leaningProgress)
    TextView tv_leaningProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.img_ba)
    MaskImageView img_ba;
    @BindView(R.id.layout_showFree_textX)
    TextView layout_showFree_textX;
    @BindView(R.id.layout_showFree_text)
    TextView layout_showFree_text;
    @BindView(R.id.layout_showFree)
    LinearLayout layout_showFree;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_double11)
    LinearLayout layout_double11;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_newPrice)
    TextView tv_newPrice;
    @BindView(R.id.tv_oldPrice)
    TextView tv_oldPrice;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.img_xsyh_big)
    ImageView img_xsyh_big;
    @BindView(R.id.img_xsyh_small)
    ImageView img_xsyh_small;
    @BindView(R.id.layout_xsyhsmall)
    LinearLayout layout_xsyhsmall;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.layout_pay1)
    LinearLayout layout_pay1;
    @BindView(R.id.layout_pay2)
    LinearLayout layout_pay2;
    @BindView(R.id.exchangestate_layout)
    LinearLayout exchangestate_layout;
    @BindView(R.id.auditionx_layout)
    LinearLayout auditionx_layout;
    @BindView(R.id.exchangestate_price)
    TextView exchangestate_price;
    @BindView(R.id.exchangestate_share)
    LinearLayout exchangestate_share;
    @BindView(R.id.exchangestate_freeNum)
    TextView exchangestate_freeNum;
    @BindView(R.id.auditionx_share)
    LinearLayout auditionx_share;
    @BindView(R.id.auditionx_Num)
    TextView auditionx_Num;
    @BindView(R.id.auditionx_price)
    TextView auditionx_price;
    @BindView(R.id.img_hb)
    ImageView img_hb;
    @BindView(R.id.img_hb2)
    ImageView img_hb2;
    @BindView(R.id.tv_returnstudy)
    TextView tv_returnstudy2;
    @BindView(R.id.layout_mulu)
    LinearLayout layout_mulu2;
    @BindView(R.id.layout_newbottom)
    LinearLayout layout_newbottom;
    @BindView(R.id.lay_newprice)
    LinearLayout lay_newprice;
    @BindView(R.id.tv_newPrice1)
    TextView tv_newPrice1;
    @BindView(R.id.tv_newPrice2)
    TextView tv_newPrice2;
    @BindView(R.id.tv_paysingle)
    TextView tv_paysingle;
    @BindView(R.id.tv_paymember)
    TextView tv_paymember;
    @BindView(R.id.tv_addbook)
    LinearLayout tv_addbook;

    /**
     * Makes setupTabs run once, so later catalog reloads refresh the header and bar without
     * rebuilding the tabs.
     */
    private boolean tabsReady = false;
    /**
     * The one running discount countdown; it is replaced on each start and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_audio_catalog;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so results come back through the
        // NewAudioCatalogCtr.View callbacks.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods receive events
        // only in between.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // Static fields outlive the activity, so values from a previous series are cleared before
        // anything reads them.
        courseId = -1;
        audio_po = -1;
        play_po = -1;
        select_item = 0;
        scrolltype = 0;
        audioCatelogBean = null;
        if (extras != null) {
            // Bundle.getInt gives 0 when the key is absent.
            seriesId = extras.getInt("seriesId");
            // An explicit courseId takes priority, because setHistoryData and setAudioAdapter fill
            // courseId only while it is still -1.
            if (extras.containsKey("courseId")) {
                courseId = extras.getInt("courseId");
            }
        }
        // Copies the bound button into the static field the fragments use; onDestroy clears it
        // only if it still points at this view.
        tv_returnstudy = tv_returnstudy2;
        tv_returnstudy.setVisibility(View.GONE);
        tv_returnstudy.setOnClickListener(v -> {
            // Collapses the header and asks the lesson tab to scroll to the last lesson.
            appBarLayout.setExpanded(false, true);
            tv_returnstudy.setVisibility(View.GONE);
            EventBus.getDefault().post(new newAudioCatalog_audiofragmentBus(true));
        });
        layout_guding.setVisibility(View.GONE);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The fixed title bar replaces the header once it has collapsed.
            boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
            layout_guding.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            scrolltype = collapsed ? 1 : 0;
        });
        // Loading the catalog waits for the history answer in setHistoryData.
        mPresenter.getHistory(seriesId);
    }

    /**
     * The catalog is loaded after the history, so the last lesson is known when the tabs build.
     */
    @Override
    public void setHistoryData(HistoryBreak historyBreak) {
        // Needs code "200" and data present; otherwise the catalog's own course history, read in
        // setAudioAdapter, is the fallback.
        if (courseId == -1 && historyBreak != null && "200".equals(historyBreak.getCode()) && CommonUtils.isNotEmpty(historyBreak.getData())) {
            courseId = historyBreak.getData().getCourseId();
        }
        // Called on every history answer, whether or not it supplied a courseId.
        mPresenter.getAudio(seriesId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // audioCatelogBean is null until the first catalog arrives, so only resumes after that
        // call getAudio2.
        if (audioCatelogBean != null) {
            mPresenter.getAudio2(seriesId);
        }
    }

    @Override
    public void setAudioAdapter(AudioCatelogBean bean) {
        audioCatelogBean = bean;
        AudioCatelogBean.DataBean data = bean.getData();
        // Kept in a static field so play_Audio can give it to each queued lesson.
        showlookNum = data.getRemainLookNum();
        // The second fallback for the last lesson, after the intent extra and the history request.
        if (courseId == -1 && CommonUtils.isNotEmpty(data.getCourseHistory())) {
            courseId = data.getCourseHistory().getCourseId();
        }
        // Like the lesson tab: a first directory with a course count means the grouped layout,
        // otherwise directory 0 is laid out flat.
        if (CommonUtils.isNotEmpty(data.getSeriesDirectoryList()) && CommonUtils.isNotEmpty(data.getSeriesDirectoryList().get(0).getCourseNum())
                && data.getSeriesDirectoryList().get(0).getCourseNum() > 0) {
            // check_position2 counts across directories, while check_position only searches
            // directory 0. E.g. with directories of 3 and 4 lessons and courseId as the 2nd lesson
            // of the second one, grouped gives audio_po 4 (3 + 1) and flat gives -1.
            check_position2();
        } else {
            check_position();
        }

        //头部
        tv_welcome.setText(data.getSeriesTitle());
        tv_audio_title.setText(data.getSeriesTitle());
        tv_audio_des.setText(data.getSeriesDetail());
        GlideUtils.load(mContext, data.getSeriesListImg(), img_pic);
        GlideUtils.load(mContext, data.getSeriesListImg(), img_ba);
        // Below 10000 the raw count is shown; from 10000 the count is divided by 10000 and shown
        // with the 万 unit, e.g. 12345 becomes 1.2345 before double_ formats it.
        if (data.getSeriesViewCount() < 10000) {
            tv_leaningNum.setText(data.getSeriesViewCount() + "人已学");
        } else {
            tv_leaningNum.setText(CommonUtils.double_(data.getSeriesViewCount() / 10000.0) + "万人已学");
        }
        setLearnProgress(data.getSeriesLearnProgress());
        updateBottom(data);
        // setupTabs acts only on the first call; later reloads keep the existing fragments.
        setupTabs();
    }

    /**
     * Trial or exchange notice and the bottom bar, from the pay and interest state.
     */
    private void updateBottom(AudioCatelogBean.DataBean data) {
        // Either a purchase or a free interest grant counts as owning the series.
        boolean paid = data.getIsPay() == 1 || data.getIsObtainFreeInterest() == 1;
        // The gift option needs exchange data with quota left; a quota of 0 hides it.
        boolean hasExchange = CommonUtils.isNotEmpty(data.getExchange()) && data.getExchange().getSurplusQuota() > 0;
        // Both notices start hidden, so a reload that changes state leaves no stale notice behind.
        exchangestate_layout.setVisibility(View.GONE);
        auditionx_layout.setVisibility(View.GONE);
        if (paid) {
            layout_showFree.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            layout_newbottom.setVisibility(View.GONE);
            // A bought series that can be gifted offers sharing a free copy.
            if (hasExchange) {
                exchangestate_layout.setVisibility(View.VISIBLE);
                exchangestate_freeNum.setText("可免费赠送" + data.getExchange().getSurplusQuota() + "位好友");
                exchangestate_price.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
            }
            // Owners get no purchase bar at all, so the branches below apply only to users who do
            // not own the series.
            return;
        }
        if (data.getFreeLearnNum() > 0) {
            layout_showFree.setVisibility(View.VISIBLE);
            layout_showFree_text.setText("本课可免费试听" + data.getFreeLearnNum() + "讲");
            // Shows showlookNum, set from getRemainLookNum just before, not the series' free
            // lesson count.
            layout_showFree_textX.setText("剩余" + showlookNum + "次");
            auditionx_layout.setVisibility(View.VISIBLE);
            auditionx_Num.setText("试听" + data.getFreeLearnNum() + "讲");
            auditionx_price.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
        } else {
            layout_showFree.setVisibility(View.GONE);
        }
        AudioCatelogBean.DataBean.UserInterestBean interest = data.getUserInterest();
        // A productId above 0 marks a member product; an interest with id 0 falls through to the
        // single-price bar.
        if (CommonUtils.isNotEmpty(interest) && interest.getProductId() > 0) {
            // Series that belong to a member product offer both purchases.
            layout_bottom.setVisibility(View.GONE);
            layout_newbottom.setVisibility(View.VISIBLE);
            tv_newPrice1.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
            tv_newPrice2.setText(CommonUtils.double_0(interest.getProductPrice()) + "壹贝");
            tv_paysingle.setText("单独购买");
            tv_paymember.setText("开通会员免费学");
        } else {
            layout_newbottom.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            AudioCatelogBean.DataBean.DiscountInfoBean discount = data.getDiscountInfo();
            // Milliseconds left of the discount, or 0 without discount data; e.g. an endTime
            // 90,000 ms ahead gives left = 90000 and a 90-second countdown.
            long left = CommonUtils.isNotEmpty(discount) ? discount.getEndTime() - System.currentTimeMillis() : 0;
            // A future end and a positive price are both needed; left > 0 already means discount
            // is not null.
            if (left > 0 && discount.getDiscountPrice() > 0) {
                //限时优惠
                layout_double11.setVisibility(View.VISIBLE);
                GlideUtils.load(mContext, discount.getDiscountImg(), img_xsyh_big);
                tv_newPrice.setText(CommonUtils.double_0(discount.getDiscountPrice()) + "壹贝");
                tv_oldPrice.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                CommonUtils.tv_adddeleteline(tv_oldPrice);
                startCountDown(left);
            } else {
                layout_double11.setVisibility(View.GONE);
                tv_newPrice.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                // Cleared so that a reload after the discount ends no longer shows the old price.
                tv_oldPrice.setText("");
            }
            tv_pay.setText("立即购买");
        }
    }

    /**
     * Days, hours, minutes and seconds left of the time-limited price.
     */
    private void startCountDown(long millis) {
        // Cancels any earlier timer, so reloads do not leave two timers writing the same fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Splits the whole seconds into unpadded days and two-digit hours, minutes and
                // seconds; e.g. 90,061,000 ms is 90061 s, which shows 1, 01, 01, 01.
                long s = left / 1000;
                tv_time1.setText(String.valueOf(s / 86400));
                tv_time2.setText(String.format("%02d", s % 86400 / 3600));
                tv_time3.setText(String.format("%02d", s % 3600 / 60));
                tv_time4.setText(String.format("%02d", s % 60));
            }

            @Override
            public void onFinish() {
                // The offer is over: reload the prices.
                mPresenter.getAudio(seriesId);
            }
        }.start();
    }

    private void setupTabs() {
        // The pager adapter and tab data are set once for each activity instance.
        if (tabsReady) {
            return;
        }
        tabsReady = true;
        final List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The fragment order must match the titles list, because index i of each backs tab i.
        fragments.add(new NewAudioCatalog_audiofragment());
        titles.add("目录");
        fragments.add(new NewAudioCatalog_contentfragment());
        titles.add("简介");
        fragments.add(new NewAudioCatalog_discussfragment());
        titles.add("评论");
        for (String title : titles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        orderTablayout.setTabData(tabEntities);
        // Tab taps move the pager and page changes move the tab, so the two stay in step from
        // either side.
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
                // Stored in a static field so the fragments can tell which tab is showing.
                select_item = position;
                orderTablayout.setCurrentTab(position);
                // The return button belongs to the lesson tab.
                if (position != 0) {
                    tv_returnstudy.setVisibility(View.GONE);
                }
            }
        });
        // All three fragments stay alive, so switching tabs does not destroy their views.
        orderViewpager.setOffscreenPageLimit(fragments.size());
        orderViewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    /**
     * Flat layout: audio_po is courseId's index in the first directory, or -1.
     */
    public static void check_position() {
        // Reset first, so an empty catalog or a missing course leaves -1 instead of a stale index.
        audio_po = -1;
        if (audioCatelogBean == null || CommonUtils.isEmpty(audioCatelogBean.getData().getSeriesDirectoryList())) {
            return;
        }
        // Only directory 0 is searched, so a courseId in a later directory yields -1.
        List<AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean> courses = audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList();
        for (int i = 0; i < courses.size(); i++) {
            // The first match wins; any later lesson with the same id is ignored.
            if (courses.get(i).getId() == courseId) {
                audio_po = i;
                break;
            }
        }
    }

    /**
     * Directory layout: audio_po is courseId's index counted across all directories, or -1.
     */
    public static void check_position2() {
        audio_po = -1;
        if (audioCatelogBean == null || CommonUtils.isEmpty(audioCatelogBean.getData().getSeriesDirectoryList())) {
            return;
        }
        // Counts the lessons in the directories already passed, so the result is a position in the
        // flattened list.
        int before = 0;
        for (AudioCatelogBean.DataBean.SeriesDirectoryListBean directory : audioCatelogBean.getData().getSeriesDirectoryList()) {
            for (int k = 0; k < directory.getCourseList().size(); k++) {
                if (directory.getCourseList().get(k).getId() == courseId) {
                    // E.g. directories of 3, 4 and 2 lessons with the match at k = 1 in the third
                    // directory: before is 7, so audio_po is 8.
                    audio_po = before + k;
                    return;
                }
            }
            before += directory.getCourseList().size();
        }
    }

    @Override
    public void setLearnProgress(int learnProgress) {
        progress_bar.setProgress(learnProgress);
        // A value of 100 or more reads as finished; below that the percentage is shown, e.g. 37
        // shows as 37%.
        if (learnProgress >= 100) {
            tv_leaningProgress.setText("已学完");
        } else {
            tv_leaningProgress.setText("已学" + learnProgress + "%");
        }
    }

    /**
     * The lesson tab asks to play play_po (2), first needing the overlay permission (1); a lesson
     * started playing (3) or the player page closed (4): the progress may have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewAudioCatalogEvent event) {
        if (event.getType() == 1) {
            getOverlayPermission();
        } else if (event.getType() == 2) {
            play_Audio();
        } else {
            // Any other event type calls getAudio2 again.
            mPresenter.getAudio2(seriesId);
        }
    }

    /**
     * Plays the lessons the lesson tab lists (every directory when grouped, directory 0 when
     * flat) in the floating player, from play_po.
     */
    private void play_Audio() {
        // Nothing is played without a catalog or before the lesson tab sets play_po.
        if (audioCatelogBean == null || play_po < 0) {
            return;
        }
        hideFload();
        AudioCatelogBean.DataBean data = audioCatelogBean.getData();
        List<AudioCatelogBean.DataBean.SeriesDirectoryListBean> directories = data.getSeriesDirectoryList();
        // Uses the same grouped test as setAudioAdapter, so the queue matches the layout that
        // play_po was counted in.
        boolean grouped = CommonUtils.isNotEmpty(directories.get(0).getCourseNum()) && directories.get(0).getCourseNum() > 0;
        List<AudioInfoBean> list = new ArrayList<>();
        // Grouped takes every directory's lessons in order, flat takes directory 0 only; e.g.
        // directories of 3 and 4 lessons give a queue of 7 when grouped and 3 when flat.
        for (int d = 0; d < (grouped ? directories.size() : 1); d++) {
            for (AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean course : directories.get(d).getCourseList()) {
                AudioInfoBean bean = new AudioInfoBean();
                bean.setAudioUrl(course.getCourseAudioUrl());
                bean.setSeriesId(seriesId);
                bean.setId(course.getId());
                bean.setPlayBigImg(course.getCourseAudioImg());
                bean.setPlaySmallImg(course.getCourseAudioImg());
                bean.setAudioName(course.getCourseTitle());
                bean.setPageNum(1);
                bean.setTotalPages(1);
                bean.setIsPay(data.getIsPay());
                bean.setShowLookTime(data.getShowLookTime());
                // Every queued lesson carries the same remaining trial count, taken from the
                // catalog.
                bean.setShowLookNum(showlookNum);
                bean.setGratis(course.getGratis());
                bean.setShowlook(course.getIsShowLook());
                bean.setIsObtainFreeInterest(data.getIsObtainFreeInterest());
                list.add(bean);
            }
        }
        // The total is set in a second pass, once the length of the queue is known.
        for (AudioInfoBean bean : list) {
            bean.setTotalCount(list.size());
        }
        showFloat(true, list, true, play_po, 100);
    }

    /**
     * The comment tab slides the bottom bar away while its list scrolls down and back when it
     * scrolls up or comes to rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ShowBottom showBottom) {
        // translationY is in pixels: 150 pushes the bars down and 0 puts them back. Both bars
        // move, whichever one is visible.
        layout_bottom.animate().translationY(showBottom.getShow() ? 0 : 150);
        layout_newbottom.animate().translationY(showBottom.getShow() ? 0 : 150);
    }

    //购买成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent event) {
        // After a purchase the catalog reloads, so updateBottom takes the owner path and hides the
        // purchase bar.
        mPresenter.getAudio(seriesId);
    }

    @Override
    public void setAddbooklistBeanResult(add_booklistBean bookBean) {
        ToastUitl.showShort("已加入书架");
    }

    @Override
    public void setobtainInterestBySeriesIdBean(obtainInterestBySeriesIdBean bean) {
        // Only triggers a catalog reload; the result bean itself is not read.
        mPresenter.getAudio(seriesId);
    }

    @OnClick({R.id.title_return, R.id.img_giftcard, R.id.img_giftcard2, R.id.img_back, R.id.img_share, R.id.img_share2,
            R.id.tv_share, R.id.tv_pay, R.id.layout_pay, R.id.layout_pay1, R.id.layout_pay2, R.id.exchangestate_share,
            R.id.auditionx_share, R.id.img_hb, R.id.img_hb2, R.id.lay_newprice, R.id.tv_paysingle, R.id.tv_paymember, R.id.tv_addbook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
            case R.id.img_back:
                finish();
                break;
            case R.id.img_giftcard:
            case R.id.img_giftcard2:
                // Each action that needs an account is gated on isLogin().
                if (isLogin()) {
                    startActivity(Giftcard.class);
                }
                break;
            case R.id.img_share:
            case R.id.img_share2:
            case R.id.tv_share:
            case R.id.img_hb:
            case R.id.img_hb2:
            case R.id.auditionx_share:
                // The share info request chains the poster; the poster opens the share dialog.
                if (isLogin()) {
                    mPresenter.getShareInfo(seriesId, 1, 0);
                }
                break;
            case R.id.exchangestate_share:
                // Gifts a free copy: the poster carries the exchange card.
                if (isLogin() && audioCatelogBean != null && CommonUtils.isNotEmpty(audioCatelogBean.getData().getExchange())) {
                    // Sends the exchange card id and the series' look time along with the series
                    // id.
                    mPresenter.getShareInfo3(seriesId, 1, audioCatelogBean.getData().getExchange().getCardId(), audioCatelogBean.getData().getShowLookTime());
                }
                break;
            case R.id.tv_pay:
            case R.id.layout_pay:
            case R.id.layout_pay1:
            case R.id.layout_pay2:
            case R.id.lay_newprice:
            case R.id.tv_paysingle:
                // seriesType comes from the loaded catalog, so taps before the first catalog
                // arrives do nothing.
                if (isLogin() && audioCatelogBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    bundle.putInt("seriesType", audioCatelogBean.getData().getSeriesType());
                    startActivity(OrderPayment.class, bundle);
                }
                break;
            case R.id.tv_paymember:
                // Needs the member product from the catalog; without a user interest the tap does
                // nothing.
                if (isLogin() && audioCatelogBean != null && CommonUtils.isNotEmpty(audioCatelogBean.getData().getUserInterest())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", audioCatelogBean.getData().getUserInterest().getProductId());
                    bundle.putInt("type", audioCatelogBean.getData().getUserInterest().getProductType());
                    startActivity(ModuleBuyIntroduction.class, bundle);
                }
                break;
            case R.id.tv_addbook:
                if (isLogin()) {
                    mPresenter.add_booklist(seriesId);
                }
                break;
        }
    }

    /**
     * Share info results are not used here; only the poster callbacks act.
     */
    @Override
    public void setShareInfo(ShareInfoBean2 shareInfo) {
    }

    @Override
    public void setShareInfo2(ShareInfoBean2 shareInfo) {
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
        // An http prefix, which also covers https, means an address: the download runs on a new
        // thread, and the dialog is shown back on the UI thread.
        if (poster.startsWith("http")) {
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Everything up to the first comma is dropped, as in a data-URI prefix; with no comma
            // indexOf gives -1 and the whole string is decoded.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            // BitmapFactory.decodeByteArray gives null if the bytes are not an image, and that
            // null is passed to showShareDialog.
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches this activity during teardown.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the static button only if it is still this activity's view, so a newer catalog
        // screen that took over the field keeps its own button.
        if (tv_returnstudy == tv_returnstudy2) {
            tv_returnstudy = null;
        }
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
