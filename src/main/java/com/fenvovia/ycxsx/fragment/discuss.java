/*
 * A comment-list fragment asks its presenter for pages of comments, and the presenter calls back
 * setCommentlist, finish_refresh and setEmpty to render them. com_pageNum is shared by the first
 * load, pull-to-refresh, load-more and the CommentRefreshEventBus subscriber. Refresh and
 * load-more reset or advance the page, and load-more stops once it passes the total page count
 * from the last response. Scroll and touch listeners post ShowBottom events so another component
 * can hide or show a bottom bar. The fragment registers on EventBus in initView and unregisters in
 * onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.newupload_comment;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.eventbus.CommentRefreshEventBus;
import com.fenvovia.ycxsx.ctr.discussCtr;
import com.fenvovia.ycxsx.pre.discussPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class discuss extends BaseFragment<discussPre> implements discussCtr.View {
    @BindView(R.id.img_kong)
    ImageView img_kong;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    @BindView(R.id.recy)
    MyRecycleView recy;
    /**
     * This is a 1-based page index. It is reset to 1 on refresh and advanced only by load-more.
     */
    private int com_pageNum = 1;
    /**
     * This is the latest response handed over by the presenter. Load-more does nothing until it is
     * set, and after that its total page count limits paging.
     */
    private NewCommentListBean commentListBean;
    @BindView(R.id.img_upload2)
    ImageView img_upload2;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @Subscribe(threadMode = ThreadMode.MAIN)//执行的线程
    public void eventbus(CommentRefreshEventBus commentRefreshEventBus) {
        if (CommonUtils.isNotEmpty(commentRefreshEventBus)) {
            if (commentRefreshEventBus.getRefresh()) {
                com_pageNum = 1;
                mPresenter.get_comment("" + MyApp.getDetailVideoList().get(NewVideoDetailActivity.video_po).getSeriesId(), com_pageNum);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.discuss_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Registration happens before the early return, so the unregister in onDestroy always has
        // a matching register.
        EventBus.getDefault().register(this);
        // Without detail video data, nothing loads and none of the scroll, touch, refresh or
        // load-more listeners are attached.
        if (MyApp.getDetailVideo() == null || MyApp.getDetailVideo().getData() == null) {
            return;
        }
        mPresenter.get_comment("" + MyApp.getDetailVideo().getData().getId(), com_pageNum);
        //滑动隐藏
        nest_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Show and hide events fire only while more than 60 dp of content remains below
                // the viewport. For example, with child height 3000 px, viewport 1000 px and 60 dp
                // = 180 px, they fire only while scrollY is at most 1820. Moves of 15 px or less
                // are ignored.
                if (DisplayUtils.dp2px(getActivity(), 60) + scrollY <= nest_scroll.getChildAt(0).getMeasuredHeight() - nest_scroll.getMeasuredHeight()) {
                    if (oldScrollY < scrollY && scrollY - oldScrollY > 15) {//上滑隐藏
                        ShowBottom bottom = new ShowBottom();
                        bottom.setShow(false);
                        EventBus.getDefault().post(bottom);
                    } else if (oldScrollY > scrollY && oldScrollY - scrollY > 15) {//下滑显示
                        ShowBottom bottom = new ShowBottom();
                        bottom.setShow(true);
                        EventBus.getDefault().post(bottom);
                    }
                }
            }
        });

        nest_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Each finger release starts the polling in handler after a 100 ms delay.
                    // Returning false lets the scroll view still handle the touch itself.
                    handler.sendMessageDelayed(handler.obtainMessage(200, v), 100);
                }
                return false;
            }
        });
        //刷新、加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The first load used the detail video's data id, while refresh uses the series id
                // of the list entry at video_po.
                com_pageNum = 1;
                mPresenter.get_comment("" + MyApp.getDetailVideoList().get(NewVideoDetailActivity.video_po).getSeriesId(), com_pageNum);
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more before any response has arrived just ends the spinner, and the page
                // number is left as it is.
                if (CommonUtils.isEmpty(commentListBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // The page number is incremented before the check. For example, with totalPages =
                // 3 and com_pageNum = 3, the new value is 4, which is greater than 3, so the user
                // sees a toast and the bar is shown. com_pageNum stays past the end until a
                // refresh resets it.
                com_pageNum++;
                if (com_pageNum > commentListBean.getData().getTotalPages()) {
                    ToastUitl.showShort("没有更多评论了");
                    mRefreshLayout.finishLoadMore();

                    ShowBottom bottom = new ShowBottom();
                    bottom.setShow(true);
                    EventBus.getDefault().post(bottom);
                } else {
                    mPresenter.get_comment("" + MyApp.getDetailVideo().getData().getId(), com_pageNum);
                }
            }
        });
    }

    //滑动状态
    private int lastY = 0;
    private int scroll_state = -1;
    // Polls the scroll position after touch release; once it stops changing, shows the bottom bar
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The scroll position is compared with the one seen on the previous tick. For example,
            // a release at scrollY 500 with lastY 0 schedules another check and stores 500. If
            // scrollY is still 500 on the next tick, the scroll has settled and ShowBottom(true)
            // is posted. lastY keeps its value across gestures, so when nothing has moved since
            // the last check, the show event is posted on the first tick.
            if (msg.what == 200) {
                View view = (View) msg.obj;
                if (lastY == view.getScrollY()) {
                    if (scroll_state != 3) {
                        ShowBottom bottom = new ShowBottom();
                        bottom.setShow(true);
                        EventBus.getDefault().post(bottom);
                    }
                } else {
                    handler.sendMessageDelayed(handler.obtainMessage(200, view), 100);
                    lastY = view.getScrollY();
                }
            }
            return false;
        }
    });

    @OnClick({R.id.img_upload2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_upload2:
                // The comment screen opens only when the detail video exists and video_po is a
                // valid index into the detail video list. The extras carry the series id, course
                // id and title of that entry.
                if (!CommonUtils.isNotEmpty(MyApp.getDetailVideo())) {
                    return;
                }
                if (MyApp.getDetailVideoList().size() > 0 && MyApp.getDetailVideoList().size() > NewVideoDetailActivity.video_po) {
                    Intent intent = new Intent(getActivity(), newupload_comment.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("commentType", "1");
                    bundle.putString("seriesId", "" + MyApp.getDetailVideoList().get(NewVideoDetailActivity.video_po).getSeriesId());
                    bundle.putString("courseId", "" + MyApp.getDetailVideoList().get(NewVideoDetailActivity.video_po).getId());
                    bundle.putString("upload_type", "1");
                    bundle.putString("name2", MyApp.getDetailVideoList().get(NewVideoDetailActivity.video_po).getCourseTitle());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> adapter, List<NewCommentListBean.DataBean.ResultBean> resultBeans, NewCommentListBean commentListBeans) {
        // When the presenter passes a null adapter, the previous commentListBean and list stay in
        // place.
        if (adapter == null) {
            return;
        }
        // Storing the response here is what lets onLoadMore compare against getTotalPages.
        commentListBean = commentListBeans;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setHasFixedSize(true);
        // Nested scrolling is disabled so the outer NestedScrollView does all the scrolling, and
        // its scroll listener above then sees every move.
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(adapter);
    }

    @Override
    public void finish_refresh(Boolean refresh) {
        // Both indicators are ended whatever value is passed, because the same callback serves
        // refresh and load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setEmpty(Boolean empty) {
        if (empty) {
            img_kong.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            img_kong.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
