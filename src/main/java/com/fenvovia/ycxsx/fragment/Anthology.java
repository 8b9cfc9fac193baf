/*
 * Shows the episode picker for a video series as one horizontal row of cards, together with the
 * current episode's text content in a web view. The episode list and series flags come from
 * MyApp's detail video, and the current episode comes from the shared index
 * NewVideoDetailActivity.video_po. EventBus carries traffic both ways. The fragment posts
 * "left"/"right" paging requests, NewVideoEventBus on a card tap, ShowBottom to show or hide a
 * bottom bar, and aa_eventbus on vertical swipes. It listens for "refresh"/"scroller" events and
 * video state "20". It registers in initView and unregisters in onDestroy, so events only arrive
 * once the views are bound.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.EditNotesActivity;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.eventbus.AnthologyRefreshEventBus;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoEventBus;
import com.fenvovia.ycxsx.bean.eventbus.No_scroll;
import com.fenvovia.ycxsx.bean.eventbus.aa_eventbus;
import com.fenvovia.ycxsx.bean.eventbus.videoStateBean;
import com.fenvovia.ycxsx.ctr.AnthologyCtr;
import com.fenvovia.ycxsx.pre.AnthologyPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.CustomActionWebView;
import com.fenvovia.ycxsx.view.MyRecycleView2;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选集界面
 */
public class Anthology extends BaseFragment<AnthologyPre> implements AnthologyCtr.View {
    /**
     * Horizontal pull layout around the row: pulling at the start side posts "left" and pulling at
     * the end side posts "right". Both animations stay open until a "refresh" event calls
     * finishRefresh and finishLoadMore.
     */
    @BindView(R.id.refreshLayout_11)
    SmartRefreshHorizontal refreshLayout11;
    @BindView(R.id.recy2)
    MyRecycleView2 recy2;
    private CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videoAdapter;
    /**
     * This is reassigned to MyApp.getDetailVideoList() rather than filled in place. The adapter
     * keeps the list reference it was built with, so every reassignment must be followed by
     * setadapter, which the refresh handler does.
     */
    List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    @BindView(R.id.tv_nowNum)
    TextView tv_nowNum;
    @BindView(R.id.tv_allNum)
    TextView tv_allNum;
    //主体
    @BindView(R.id.layout_videodialog)
    LinearLayout layout_videodialog;
    @BindView(R.id.layout_showFree)
    LinearLayout layout_showFree;
    @BindView(R.id.layout_showFree_text)
    TextView layout_showFree_text;
    @BindView(R.id.layout_showFree_textX)
    TextView layout_showFree_textX;
    //文字加课程
    @BindView(R.id.webview)
    CustomActionWebView webView;
    @BindView(R.id.tv_webmore)
    TextView tv_webmore;
    @BindView(R.id.lin_webmore)
    LinearLayout lin_webmore;
    @BindView(R.id.li_edit_notes)
    LinearLayout li_edit_notes;
    @Override
    public void showLoading(String title) {
    }
    int scroll_size=0;
    /**
     * Display width in pixels, set at the start of initView and compared against the target offset
     * in scroll_center.
     */
    int screen_width=0;
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }



    /**
     * Redraws every card so that the badges and the playing state are bound again from current
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(No_scroll aaa_eventbuses) {
        aaa_eventbuses.getType().booleanValue();
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * On "refresh", reloads the list from MyApp (only when a detail video exists), ends both pull
     * animations, rebuilds the adapter and rewrites the counter. For example, currentIndex 3 of 20
     * gives "第3集" and "/共20集". On "scroller", it only recentres the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AnthologyRefreshEventBus aaa_eventbuses) {
        if (aaa_eventbuses.getType().equals("refresh")) {
            if (CommonUtils.isNotEmpty(MyApp.getDetailVideo()))
                videolist = MyApp.getDetailVideoList();
            refreshLayout11.finishRefresh();
            refreshLayout11.finishLoadMore();
            setadapter();
            // video_po is used directly as an index, so it must lie within the freshly loaded
            // page.
            tv_nowNum.setText("第" + videolist.get(NewVideoDetailActivity.video_po).getCurrentIndex() + "集");
            tv_allNum.setText("/共" + MyApp.getDetailVideo().getData().getTotalNum() + "集");
        }
        if (aaa_eventbuses.getType().equals("scroller")) {
            scroll_center();
        }
    }

    /**
     * State "20" reloads the web content for the episode at select_id. For a paid series, loadUrl4
     * also receives type 2 and the series and course ids. For an unpaid series, loadUrl5 gets only
     * the content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(videoStateBean aaa_eventbuses) {
        if (CommonUtils.isNotEmpty(aaa_eventbuses) && aaa_eventbuses.getState().equals("20")) {

            if (CommonUtils.isNotEmpty(webView)) {
                if(MyApp.getDetailVideo().getData().getIsPay() == 1) {
                    loadUrl4(getActivity(), webView, videolist.get(aaa_eventbuses.getSelect_id()).getCourseContent(), 2, videolist.get(aaa_eventbuses.getSelect_id()).getSeriesId(), videolist.get(aaa_eventbuses.getSelect_id()).getId());
                }else{
                    loadUrl5(getActivity(), webView, videolist.get(aaa_eventbuses.getSelect_id()).getCourseContent());
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        // Hands this view to the presenter so that its callbacks reach this fragment.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        //传递屏幕宽度
        screen_width=getResources().getDisplayMetrics().widthPixels;
        // The fragment is assumed to live inside NewVideoDetailActivity. The adapter reads the
        // player state through this reference.
        newVideoDetailActivity = (NewVideoDetailActivity) getActivity();
        // Registration precedes the early return below, so refresh events still arrive even when
        // the list starts out empty.
        EventBus.getDefault().register(this);
        if (CommonUtils.isNotEmpty(MyApp.getDetailVideo())) {
            videolist = MyApp.getDetailVideoList();
            // A product type of 8 hides the dialog trigger area; any other type shows it.
            if (MyApp.getDetailVideo().getData().getUserInterest().getProductType()==8)
                layout_videodialog.setVisibility(View.GONE);
            else
                layout_videodialog.setVisibility(View.VISIBLE);
        }

        // With no episodes the method stops here, before the web content, counter, listeners and
        // adapter are set up. A later "refresh" event can still build the adapter.
        if (CommonUtils.isEmpty(videolist))
            return;
        setwebview();
        tv_nowNum.setText("第" + videolist.get(NewVideoDetailActivity.video_po).getCurrentIndex() + "集");
        tv_allNum.setText("/共" + MyApp.getDetailVideo().getData().getTotalNum() + "集");
        // Paid series load content with notes parameters and keep the edit-notes entry. Unpaid
        // series hide that entry and load plain content.
        if(MyApp.getDetailVideo().getData().getIsPay() == 1) {
            loadUrl4(getActivity(), webView, videolist.get(NewVideoDetailActivity.video_po).getCourseContent(), 2, videolist.get(NewVideoDetailActivity.video_po).getSeriesId(), videolist.get(NewVideoDetailActivity.video_po).getId());
        }else{
            li_edit_notes.setVisibility(View.GONE);
            loadUrl5(getActivity(), webView, videolist.get(NewVideoDetailActivity.video_po).getCourseContent());
        }
        //根据滑动方向显示或隐藏底部栏
        nest_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reacts only while scrollY is at least 60dp short of the maximum scroll (child
                // height minus viewport height). For example, with 2000 px content, an 800 px
                // viewport and 60dp = 180 px, it reacts only up to scrollY 1020. Near the bottom
                // the bar is left as it is.
                if (scrollY + DisplayUtils.dp2px(getActivity(), 60) <=
                        nest_scroll.getChildAt(0).getMeasuredHeight()
                                - nest_scroll.getMeasuredHeight()) {
                    //向下滑动的尺寸根据实际微调
                    if (oldScrollY < scrollY && (scrollY - oldScrollY) > 15) {
                        // A downward scroll step of more than 15 px hides the bottom bar. Smaller
                        // steps change nothing, which filters out jitter.
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(false);
                        EventBus.getDefault().post(showBottom);
                    } else if (oldScrollY > scrollY && (oldScrollY - scrollY) > 15) {
                        // An upward scroll step of more than 15 px shows the bar again.
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);
                    }
                }
            }
        });

        // Built only after the list is known to be non-empty, because the grid's span count is the
        // list size.
        setadapter();
        layout_videodialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dialog area broadcasts video state "10" to whichever component
                // reacts to it.
                EventBus.getDefault().post(new videoStateBean("10"));
            }
        });



        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Tracks the whole drag by hand. It returns false so the NestedScrollView still performs
        // its own scrolling.
        nest_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取手指触摸点的x，y坐标
                        startX = motionEvent.getRawX();
                        startY = motionEvent.getRawY();
                        // Each new gesture starts its totals from zero, so a swipe is judged only
                        // by its own movement.
                        offsetsByX = (int) (0);
                        offsetsByY = (int) (0);
                        break;
                    // On release, this starts stop-polling with message 200 after 100 ms. It then
                    // classifies the gesture by its dominant axis. Horizontal drags are ignored,
                    // and vertical ones post aa_eventbus 0 or 1.
                    case MotionEvent.ACTION_UP:
                        //发送一条消息，滑动停止时，判断滑动的方向，然后作出对应的操作
                        handler.sendMessageDelayed(handler.obtainMessage(200, view), 100);
                        //垂直和水平取大的
                        if (Math.abs(offsetsByX) > Math.abs(offsetsByY)) {
                            //横向滑动不做处理
                        } else {//纵向滑动
                            // A positive total means the finger ended higher than it started. That
                            // posts 0. Otherwise 1 is posted, but only while mscrollY is zero or
                            // negative.
                            if (offsetsByY > 0) {
                                //向下划
                                EventBus.getDefault().post(new aa_eventbus(0));
                            } else {
                                //向上划
                                if (mscrollY < 0 || mscrollY == 0)
                                    EventBus.getDefault().post(new aa_eventbus(1));
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //获取手指触摸点在屏幕上的坐标
                        movedX = motionEvent.getRawX();
                        movedY = motionEvent.getRawY();
                        //获取手指在屏幕的位置相对于刚才触碰的位置的偏移量的累计，后面可以根据偏移量的符合进行判断上下左右划动
                        offsetX = startX - movedX;
                        // Each offset is the start position minus the current position. For
                        // example, with DOWN at y=500 and MOVEs to 480 and then 470, the steps are
                        // +20 and +10, for a total of +30.
                        offsetY = startY - movedY;
                        offsetsByX += offsetX;
                        offsetsByY += offsetY;
                        //让此条事件序列里，在移动状态（ACTION_MOVE）分派下一次事件时交给自己处理
                        startX = movedX;
                        // Moving the start point forward after each MOVE makes every pixel count
                        // once in the running totals.
                        startY = movedY;
                        break;
                }
                //返回FALSE，默认TOUCH的分发和接受是一条事件序列
                return false;
            }
        });
        // Unpaid readers tapping "more" only get a toast saying that the full text needs payment.
        tv_webmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUitl.showShort("付费后才可查看全部文稿");
            }
        });
        // Opens the note editor for the current episode, passing its series id, course id and type
        // 2.
        li_edit_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditNotesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesid", videolist.get(NewVideoDetailActivity.video_po).getSeriesId());
                bundle.putInt("courseid", videolist.get(NewVideoDetailActivity.video_po).getId());
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Opens the note editor for the current episode with the same extras as the edit-notes click
     * listener: seriesid, courseid and type 2.
     */
    public void li_edit_notes_click(){
        Intent intent = new Intent(getActivity(), EditNotesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("seriesid", videolist.get(NewVideoDetailActivity.video_po).getSeriesId());
        bundle.putInt("courseid", videolist.get(NewVideoDetailActivity.video_po).getId());
        bundle.putInt("type", 2);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
    //touch 相关
    private int scroll_state = -1;
    /**
     * Last raw touch coordinates, moved forward on every MOVE event.
     */
    private float startX;
    private float startY;
    private float movedX;
    private float movedY;
    private float offsetX;
    private float offsetY;
    /**
     * The compound int += float adds the float and then casts back to int, so each step's fraction
     * is dropped from the sum.
     */
    private int offsetsByX = 0;
    private int offsetsByY = 0;
    private int mscrollY;
    /**
     * True until the first setadapter call centres the row. Later recentring relies on "scroller"
     * events.
     */
    private Boolean is_scroller = true;
    /**
     * The scroll position seen at the previous poll. Two equal readings 100 ms apart mean the
     * scroll has stopped.
     */
    private int lastY = 0;
    /**
     * The Handler binds to the looper of the thread that constructs the fragment. Message 150
     * jumps to the bottom of the content. Message 200 re-polls every 100 ms until the scroll
     * settles, then shows the bottom bar unless scroll_state is 3.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 150) {
                nest_scroll.fullScroll(NestedScrollView.FOCUS_DOWN); // 滚动到底部
            }
            if (msg.what == 200) {
                View view = (View) msg.obj;
     /*
                当上次滑动的坐标lastY等于此刻滑动的坐标ScrollY时，
                说明此View已经静止了
      */
                if (lastY == view.getScrollY()) {
                    if (scroll_state != 3) {
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);

                    }
                } else {
                    // Still moving: it records the new position and checks again in 100 ms, so one
                    // release can produce several polls.
                    Message msg1 = handler.obtainMessage(200, view);
                    handler.sendMessageDelayed(msg1, 100);
                    lastY = view.getScrollY();
                }
            }
            return false;
        }
    });

    /**
     * Shows the bottom bar unconditionally by posting ShowBottom(true).
     */
    private void handleStop(Object object) {
        {
            ShowBottom showBottom = new ShowBottom();
            showBottom.setShow(true);
            EventBus.getDefault().post(showBottom);
        }
    }

    NewVideoDetailActivity newVideoDetailActivity;

    /**
     * Clears the floating player before another episode starts. It unchecks the play box of the
     * "player" window, stops the audio binder, and destroys both the "player" window and the
     * default window if either exists.
     */
    private void closeFloatview() {
        if (FloatWindow.get("player") != null) {
            if (MyApp.getPlayerView() != null)
                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
        }
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            FloatWindow.destroy("player");
            FloatWindow.destroy();
        }
    }

    /**
     * Pairs with the registration in initView so that the bus stops delivering to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns early when the views are not bound. Otherwise it hides the free-trial bar, builds a
     * new adapter over the current videolist, attaches it and wires paging and clicks. Calling it
     * again replaces every listener.
     */
    public void setadapter() {
        if (CommonUtils.isEmpty(layout_showFree))
            return;
        if (MyApp.getDetailVideo().getData().getIsPay() == 1) {
            if(CommonUtils.isNotEmpty(layout_showFree))
                 layout_showFree.setVisibility(View.GONE);

        } else {
            if (MyApp.getDetailVideo().getData().getShowCenterBarStatus() != 0) {
                layout_showFree.setVisibility(View.GONE);
            } else {
                layout_showFree.setVisibility(View.GONE);
            }
        }

        // Binding is done in onBindViewHolder by looking up each child view by id. The convert
        // hook is left empty.
        videoAdapter = new CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean>(getActivity(), R.layout.video_item, videolist) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, NewVideoDetailBean.DataBean.PageResultBean.ResultBean s, int position) {

            }

            @Override
            public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                RelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                LinearLayout layout_play = holder.itemView.findViewById(R.id.layout_play);
                TextView tv_leaningProgress = holder.itemView.findViewById(R.id.tv_leaningProgress);
                ImageView img_st = holder.itemView.findViewById(R.id.img_st);
                ImageView img_free = holder.itemView.findViewById(R.id.img_free);
                ImageView img_laststudy = holder.itemView.findViewById(R.id.img_laststudy);
                TextView tv_playing = holder.itemView.findViewById(R.id.tv_playing);
                LinearLayout layout_bottom = holder.itemView.findViewById(R.id.layout_bottom);
                //待更新的占位条目
                if (videolist.get(position).getCurrentType() == 1) {
                    // Placeholder entries (currentType 1) show centred "待更新......" text with the
                    // bottom row hidden. They return before the badges and the selection styling
                    // are applied.
                    tv_name.setText("待更新......");
                    layout_bottom.setVisibility(View.GONE);
                    tv_name.setGravity(Gravity.CENTER);
                    return;
                }
                // Holders are recycled, so a card that was once a placeholder needs its bottom row
                // made visible again.
                layout_bottom.setVisibility(View.VISIBLE);
                tv_name.setText(videolist.get(position).getCourseTitle());
                // Badge rules for an unpaid series are as follows. With the trial flag set and the
                // free interest obtained, no badge shows. With the trial flag set otherwise,
                // gratis 1 shows the free badge and anything else shows the trial badge. Without
                // the trial flag, only gratis 1 shows the free badge. A paid series shows neither
                // badge.
                if (MyApp.getDetailVideo().getData().getIsPay() == 0) {
                    if (videolist.get(position).getIsShowLook() == 1) {//可试听
                        if (CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData().getIsObtainFreeInterest()) &&
                                MyApp.getDetailVideo().getData().getIsObtainFreeInterest() == 1) {
                            img_st.setVisibility(View.GONE);
                            img_free.setVisibility(View.GONE);
                        } else {
                            if (videolist.get(position).getGratis() == 1) {//可试听显示免费
                                img_free.setVisibility(View.VISIBLE);
                                img_st.setVisibility(View.GONE);
                            } else {

                                img_free.setVisibility(View.GONE);
                                img_st.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        img_st.setVisibility(View.GONE);
                        if (videolist.get(position).getGratis() == 1) {//可试听显示免费
                            img_free.setVisibility(View.VISIBLE);
                        } else {
                            img_free.setVisibility(View.GONE);
                        }

                    }
                } else {
                    img_st.setVisibility(View.GONE);
                    img_free.setVisibility(View.GONE);
                }
                // Highlighting follows video_po, not the tapped position. The current card shows
                // the play row, bold text and the checked background. Its label reads "正在播放" for
                // player states 2 or 3 and "暂停" otherwise, including when there is no player.
                if (NewVideoDetailActivity.video_po == position) {
                    layout_play.setVisibility(View.VISIBLE);
                    tv_leaningProgress.setVisibility(View.GONE);
                    rel_ba.setBackgroundResource(R.drawable.audioitem_ba_check);
                    tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (CommonUtils.isNotEmpty(newVideoDetailActivity.getAlivideoPlayer())) {
                        if (newVideoDetailActivity.getAlivideoPlayer().getPlayerState() == 2 || newVideoDetailActivity.getAlivideoPlayer().getPlayerState() == 3)
                            tv_playing.setText("正在播放");
                        else {
                            tv_playing.setText("暂停");
                        }
                    } else {
                        tv_playing.setText("暂停");
                    }
                } else {
                    tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    layout_play.setVisibility(View.GONE);
                    tv_leaningProgress.setVisibility(View.VISIBLE);
                    rel_ba.setBackgroundResource(R.drawable.audioitem_ba);
                    // Other cards show their progress. Above 99 reads "已播完", 45 reads "已播45%", and
                    // 0 or less leaves the label empty.
                    if (videolist.get(position).getLearnProgress() > 99)
                        tv_leaningProgress.setText("已播完");
                    else if (videolist.get(position).getLearnProgress() > 0)
                        tv_leaningProgress.setText("已播" + videolist.get(position).getLearnProgress() + "%");
                    else
                        tv_leaningProgress.setText("");
                }

            }
        };

        // The span count equals the item count, so a vertical grid puts every card in one row,
        // which the HorizontalScrollView then pans. For example, 12 episodes give 12 columns.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), videolist.size());
        recy2.setLayoutManager(manager);
        // The list does no nested scrolling itself; the surrounding scroll views handle the drags.
        recy2.setNestedScrollingEnabled(false);
        recy2.setAdapter(videoAdapter);
        if (is_scroller) {
            scroll_center();
            is_scroller = false;
        }
        refreshLayout11.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                AnthologyRefreshEventBus eventBus = new AnthologyRefreshEventBus();
                eventBus.setType("left");
                EventBus.getDefault().post(eventBus);
            }
        });
        refreshLayout11.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                AnthologyRefreshEventBus eventBus = new AnthologyRefreshEventBus();
                eventBus.setType("right");
                EventBus.getDefault().post(eventBus);
            }
        });

        // A tap on a placeholder only shows a toast. Any other tap closes the floating player,
        // announces the new position and redraws the cards. Which card is highlighted still
        // depends on video_po.
        videoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (videolist.get(position).getCurrentType() == 1) {
                    Toast.makeText(getContext(), "正在努力更新中", Toast.LENGTH_SHORT).show();
                    return;
                }
                closeFloatview();
                EventBus.getDefault().post(new NewVideoEventBus(position));
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });

    }


    //目录滚动到当前播放的位置
    public void scroll_center() {
        // The offset is 130dp times (video_po - 1), which places the episode before the current
        // one at the left edge. For example, at density 2 with video_po 4 the offset is 260 × 3 =
        // 780 px. video_po 0 gives -260, which HorizontalScrollView.scrollTo clamps to 0.
        final int size = (DisplayUtils.dp2px(getActivity(), 130)) * (NewVideoDetailActivity.video_po - 1);
        if (screen_width > size) {
            if (scroll_size > screen_width) {
                // Posting defers the scroll until the view has been laid out, so the content width
                // is known when it runs.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(size, 0);
                    }
                });
            } else {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(size, 0);
                    }
                });
            }
        } else {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(size, 0);
                }
            });

        }
    }
    /**
     * An unpaid series gets a 300dp-tall preview with the "more" row shown. A paid series lets the
     * web view wrap its content, hides the "more" row and loads the full content with notes
     * parameters.
     */
    public void setwebview() {

        if (CommonUtils.isNotEmpty(MyApp.getDetailVideo()) && CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData())) {
            if (MyApp.getDetailVideo().getData().getIsPay() == 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = DisplayUtils.dp2px(getActivity(), 300);
                webView.setLayoutParams(layoutParams);
                lin_webmore.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                webView.setLayoutParams(layoutParams);
                lin_webmore.setVisibility(View.GONE);
                loadUrl4(getActivity(), webView, videolist.get(NewVideoDetailActivity.video_po).getCourseContent(), 2, videolist.get(NewVideoDetailActivity.video_po).getSeriesId(), videolist.get(NewVideoDetailActivity.video_po).getId());
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    protected int getLayoutResource() {
        // The layout whose ids the @BindView fields above refer to.
        return R.layout.anthology_layout;
    }




}
