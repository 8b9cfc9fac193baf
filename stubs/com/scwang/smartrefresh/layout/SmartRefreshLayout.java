// Stand-in for the unpublished SmartRefreshLayout 1.x (com.scwang.smartrefresh): pull-to-refresh/load-more container, written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A frame around one content view. Pulling the content down past the header height (when it is
 * scrolled to its top) starts a refresh; pulling it up past the footer height (when it is scrolled
 * to its end) starts a load-more. autoRefresh()/autoLoadMore() start them from code. Each stays in
 * progress until finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mRefreshing = false;
    protected boolean mLoading = false;
    protected float mHeaderHeight;
    protected float mFooterHeight;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDrag;
    private int mDragging; // 0 none, 1 refresh pull, -1 load-more pull

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub shows no header or footer view and only shifts the content view, while
     * SmartRefreshLayout draws a header and a footer that follow the pull.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp2px(100);
        mFooterHeight = dp2px(60);
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = dp2px(dp);
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp2px(dp);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            // Here the listener runs at once and nothing moves, whereas SmartRefreshLayout
            // animates its header open before calling onRefresh.
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        // The content is reset at once with no closing animation, unlike the library, which
        // animates the header shut.
        resetContent();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        resetContent();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    /** The content view: the first child. */
    protected View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the drag runs left/right instead of up/down. */
    protected boolean isHorizontal() {
        return false;
    }

    private boolean canContentScroll(int direction) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        return isHorizontal() ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction);
    }

    private void moveContent(float offset) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        if (isHorizontal()) {
            content.setTranslationX(offset);
        } else {
            content.setTranslationY(offset);
        }
    }

    private void resetContent() {
        mDrag = 0;
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = isHorizontal() ? ev.getX() - mDownX : ev.getY() - mDownY;
                if (!mRefreshing && !mLoading && Math.abs(d) > mTouchSlop) {
                    if (d > 0 && mEnableRefresh && !canContentScroll(-1)) {
                        mDragging = 1;
                        return true;
                    }
                    if (d < 0 && mEnableLoadMore && !canContentScroll(1)) {
                        mDragging = -1;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float d = isHorizontal() ? ev.getX() - mDownX : ev.getY() - mDownY;
                mDrag = mDragging > 0 ? Math.max(0, d) : Math.min(0, d);
                moveContent(mDrag / 2);
                return true;
            case MotionEvent.ACTION_UP:
                int dragging = mDragging;
                float pulled = Math.abs(mDrag) / 2;
                mDragging = 0;
                // The content snaps back on release even when a refresh or load-more starts,
                // unlike SmartRefreshLayout, which holds the header or footer open until
                // finishRefresh or finishLoadMore.
                resetContent();
                if (dragging > 0 && pulled >= mHeaderHeight) {
                    autoRefresh();
                } else if (dragging < 0 && pulled >= mFooterHeight) {
                    autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                resetContent();
                return true;
            default:
                return true;
        }
    }
}
