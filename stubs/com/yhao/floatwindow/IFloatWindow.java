// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): one floating window, written from this app's calls.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

/**
 * A floating window built by FloatWindow.with(...).build(): while shown, its view is in an overlay window of
 * its own (WindowManager.addView); hide and dismiss remove it, and so does the filter of FloatWindow.B.setFilter
 * while an activity it hides the window on is resumed. It tells its ViewStateListener about each show and hide.
 */
public class IFloatWindow {
    private final FloatWindow.B mB;
    private boolean mShowing;
    private boolean mFiltered;
    private final Application.ActivityLifecycleCallbacks mFilter = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            boolean filtered = mB.mFilterActivities.length > 0
                    && Arrays.asList(mB.mFilterActivities).contains(activity.getClass()) != mB.mShowFilter;
            if (filtered != mFiltered && mShowing) {
                if (filtered) {
                    windowManager().removeView(mB.mView);
                } else {
                    add();
                }
            }
            mFiltered = filtered;
        }

        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    IFloatWindow(FloatWindow.B b) {
        mB = b;
        ((Application) b.mApplicationContext.getApplicationContext()).registerActivityLifecycleCallbacks(mFilter);
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        if (!mFiltered) {
            add();
        }
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onShow();
        }
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (!mFiltered) {
            windowManager().removeView(mB.mView);
        }
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onHide();
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public int getX() {
        return mB.xOffset;
    }

    public int getY() {
        return mB.yOffset;
    }

    public void updateX(int x) {
        // Only the stored offset and the listener change: a window that is already added is not
        // moved, whereas yhao FloatWindow repositions the window.
        mB.xOffset = x;
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onPositionUpdate(mB.xOffset, mB.yOffset);
        }
    }

    public void updateY(int y) {
        mB.yOffset = y;
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onPositionUpdate(mB.xOffset, mB.yOffset);
        }
    }

    private void add() {
        // No touch handling is set on the view, so the move type from setMoveType has no effect
        // here, while yhao FloatWindow lets the user drag the window according to it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(mB.mWidth, mB.mHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = mB.xOffset;
        params.y = mB.yOffset;
        windowManager().addView(mB.mView, params);
    }

    private WindowManager windowManager() {
        return (WindowManager) mB.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public View getView() {
        return mB.mView;
    }

    void dismiss() {
        if (mShowing && !mFiltered) {
            windowManager().removeView(mB.mView);
        }
        mShowing = false;
        ((Application) mB.mApplicationContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(mFilter);
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onDismiss();
        }
    }
}
