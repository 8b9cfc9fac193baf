/*
 * Works out the orientation from this layout's own size, not from the device configuration.
 * onSizeChanged sorts each non-zero size into landscape or portrait and compares it with the last
 * state it stored. It calls the callback only when that state differs. Because the stored state
 * starts as undefined, the first real size always counts as a change. A callback set after that
 * first layout hears only later changes.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that tells its callback when the screen turns: onScreenState gets
 * Configuration.ORIENTATION_LANDSCAPE or Configuration.ORIENTATION_PORTRAIT, judged from the
 * layout's own size (wider than high is landscape), each time that changes.
 */
public class MyLinearLayout extends LinearLayout {

    private FloatViewCallback screenStateCallback;
    /**
     * Last state sorted out; it starts as ORIENTATION_UNDEFINED so the first measured size is
     * always reported.
     */
    private int screenState = Configuration.ORIENTATION_UNDEFINED;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScreenStateCallback(FloatViewCallback screenStateCallback) {
        this.screenStateCallback = screenStateCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height is not a real size yet and would always read as portrait, so it
        // is ignored.
        if (w == 0 || h == 0) {
            return;
        }
        // For example, 1080 by 1920 is portrait and 1920 by 1080 is landscape; a square counts as
        // portrait.
        int state = w > h ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        if (state != screenState) {
            screenState = state;
            if (screenStateCallback != null) {
                screenStateCallback.onScreenState(state);
            }
        }
    }

    public interface FloatViewCallback {
        void onScreenState(int id);
    }
}
