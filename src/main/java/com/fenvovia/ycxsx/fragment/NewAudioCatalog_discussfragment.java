/*
 * Shows a paged list of comments for the series held in NewAudioCatalog.seriesId and drives a
 * bottom menu that lives outside this fragment. Page requests go to the presenter, which hands
 * back a ready adapter through setCommentlist, the list-end signal through finish_refresh and the
 * empty state through setEmpty. Pull-to-refresh, load-more and a CommentRefreshEventBus event all
 * share the single page counter: the first and last reset it to 1, and load-more increments it.
 * Scroll changes and a finger-lift poll post ShowBottom events to hide or show that menu. The
 * fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.eventbus.CommentRefreshEventBus;
import com.fenvovia.ycxsx.ctr.NewAudioCatalog_discussfragmentCtr;
import com.fenvovia.ycxsx.pre.NewAudioCatalog_discussfragmentPre;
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

public class NewAudioCatalog_discussfragment extends BaseFragment<NewAudioCatalog_discussfragmentPre> implements NewAudioCatalog_discussfragmentCtr.View {
    @BindView(R.id.recy)
    MyRecycleView recy;
    @BindView(R.id.img_upload2)
    ImageView img_upload2;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_kong)
    ImageView img_kong;
    /**
     * Latest response from the presenter, set in setCommentlist. onLoadMore reads its total page
     * count.
     */
    private NewCommentListBean commentListBean;
    /**
     * Next page to request.
     */
    private int com_pageNum = 1;//评论页码
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;
    /**
     * Scroll offset recorded at the previous poll in handler. A repeat of the same value means
     * scrolling has stopped.
     */
    private int lastY = 0;
    /**
     * Compared with 3 in handler. While it holds -1, the stopped-scroll case always shows the
     * menu.
     */
    private int scroll_state = -1;


    /**
     * Delivered on the main thread. A true refresh flag reloads from page 1. This is only received
     * after initView has registered the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(CommentRefreshEventBus commentRefreshEventBus) {
        if (CommonUtils.isNotEmpty(commentRefreshEventBus) && commentRefreshEventBus.getRefresh() == true) {
            com_pageNum = 1;
            mPresenter.get_comment(NewAudioCatalog.seriesId + "", com_pageNum);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newaudiocatalog_discussfragment;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The first load and every listener are set up only when the activity's catalog bean and
        // its data are present. Otherwise the list stays empty and no gestures are wired.
        if (NewAudioCatalog.audioCatelogBean != null &&
                NewAudioCatalog.audioCatelogBean.getData() != null) {

            mPresenter.get_comment(NewAudioCatalog.seriesId + "", com_pageNum);

            nest_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("aaaaaaaaaaaaaaa", scrollY + "");
                    // Acts only while the view is more than 60dp above the bottom. For example,
                    // with 2000px of content, an 800px viewport and 60dp = 180px, it reacts up to
                    // scrollY 1020. Closer to the bottom, no event is posted.
                    if (scrollY + DisplayUtils.dp2px(getActivity(), 60) <=
                            nest_scroll.getChildAt(0).getMeasuredHeight() - nest_scroll.getMeasuredHeight()) {
                        //如果滑动的距离大于一定的距离，就让底部菜单隐藏
                        if (oldScrollY < scrollY && scrollY - oldScrollY > 15) {
                            ShowBottom showBottom = new ShowBottom();
                            showBottom.setShow(false);
                            EventBus.getDefault().post(showBottom);
                        }
                        //向上滑动
                        else if (oldScrollY > scrollY && oldScrollY - scrollY > 15) {
                            //没滑到底
                            ShowBottom showBottom = new ShowBottom();
                            showBottom.setShow(true);
                            EventBus.getDefault().post(showBottom);
                        }
                    }

                }
            });

            nest_scroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When the finger lifts, this starts the 100ms polling in handler, which shows
                    // the menu once the offset stops changing. Returning false leaves the touch to
                    // the scroll view.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        handler.sendMessageDelayed(handler.obtainMessage(200, v), 100);
                    }
                    return false;
                }
            });

            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {
                    com_pageNum = 1;
                    mPresenter.get_comment(NewAudioCatalog.seriesId + "", com_pageNum);
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(final RefreshLayout refreshLayout) {
                    com_pageNum++;
                    // The counter is raised before the check, so past the end it keeps growing.
                    // With totalPages 3 and page 3 loaded, the next load-more gives 4 > 3 and a
                    // toast, and another gives 5. Only a refresh brings it back to 1.
                    if (com_pageNum > commentListBean.getData().getTotalPages()) {
                        ToastUitl.showShort("没有更多评论了");

                        mRefreshLayout.finishLoadMore();
                        //显示底部菜单
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);

                    } else {
                        mPresenter.get_comment(NewAudioCatalog.seriesId + "", com_pageNum);
                    }
                }
            });
        }
    }

    /**
     * Handles message 200 by comparing the view's current scrollY with lastY. If they differ, it
     * records the offset and re-posts itself after 100ms. For example, a lift at 500 followed by a
     * reading of 620 re-polls, and a second 620 posts show. lastY is not reset between gestures,
     * so a first reading equal to the last recorded offset shows the menu at once.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 200) {
                View view = (View) msg.obj;
                if (lastY == view.getScrollY()) {
                    //表示已经停止了
                    if (scroll_state != 3) {
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);
                    }
                } else {
                    handler.sendMessageDelayed(handler.obtainMessage(200, view), 100);
                    lastY = view.getScrollY();
                }
            }
            return false;
        }

    });

    @Override
    public void onDestroy() {
        // Unregistering here stops refresh events from reaching the fragment once it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
    public void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> comment_Adapter, List<NewCommentListBean.DataBean.ResultBean> beanList, NewCommentListBean newCommentListBean) {
        // A null adapter leaves the current list and commentListBean untouched.
        if (comment_Adapter == null) {
            return;
        }
        commentListBean = newCommentListBean;
        // The layout manager and adapter are replaced on every call. Nested scrolling is turned
        // off so the outer NestedScrollView does the scrolling that the listeners in initView
        // watch.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(layoutManager);
        recy.setHasFixedSize(true);
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(comment_Adapter);
    }

    @Override
    public void finish_refresh(Boolean aBoolean) {
        // The argument is ignored. Both indicators are stopped whichever gesture started the
        // request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setEmpty(Boolean is_show) {
        // While the empty image shows, both pull gestures are disabled, so only a
        // CommentRefreshEventBus event can reload the list.
        if (is_show) {
            img_kong.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            img_kong.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
        }

    }
}
