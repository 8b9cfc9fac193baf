package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that tells its listener when scrolling goes on and when it has stopped. Every
 * scroll change reports onScrolling; once no change has followed for a short while (the finger is
 * up and any fling is over) onScrollStop is reported once.
 */
public class NestedScrollView_ScrollState extends NestedScrollView {

    /**
     * The scroll counts as stopped when it has not moved for this many milliseconds.
     */
    private static final long STOP_DELAY = 100;

    private OnScrollStatusListener onScrollStatusListener;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (onScrollStatusListener != null) {
                onScrollStatusListener.onScrollStop();
            }
        }
    };

    public NestedScrollView_ScrollState(Context context) {
        super(context);
    }

    public NestedScrollView_ScrollState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView_ScrollState(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(stopCheck);
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrolling();
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
