package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that reports to its listeners each scroll, the scroll state and reaching the top or
 * the bottom. The states use RecyclerView's values: SCROLL_STATE_IDLE (0), SCROLL_STATE_DRAGGING
 * (1, the finger moves the content) and SCROLL_STATE_SETTLING (2, a fling after the finger left).
 */
public class MyScrollView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * After the finger leaves, the scroll counts as stopped once it has not moved for this long.
     */
    private static final long IDLE_CHECK_DELAY = 50;

    private final List<OnMyScrollListener> listeners = new ArrayList<>();
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean touching;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (!touching) {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a listener; adding the same listener twice has no further effect.
     */
    public void addOnScrollListner(OnMyScrollListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnScrollListener(OnMyScrollListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                removeCallbacks(idleCheck);
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_SETTLING);
                }
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, IDLE_CHECK_DELAY);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (touching) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else {
            // A fling or a scroll by code: it has ended once no change follows for a while.
            setScrollState(SCROLL_STATE_SETTLING);
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, IDLE_CHECK_DELAY);
        }
        for (OnMyScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(this, t);
        }
        if (t != oldt) {
            if (t <= 0) {
                for (OnMyScrollListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollToTop();
                }
            } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
                for (OnMyScrollListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollToBottom();
                }
            }
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (OnMyScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleCheck);
        touching = false;
        scrollState = SCROLL_STATE_IDLE;
        super.onDetachedFromWindow();
    }

    public interface OnMyScrollListener {
        /**
         * @param scrollY the new vertical scroll offset
         */
        void onScroll(MyScrollView scrollView, int scrollY);

        void onScrollStateChanged(MyScrollView scrollView, int newState);

        void onScrollToTop();

        void onScrollToBottom();
    }
}
