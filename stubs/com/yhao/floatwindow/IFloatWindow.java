// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): one floating window, written from this app's calls.
package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A floating window built by FloatWindow.with(...).build(): while shown, its view is in an overlay window of
 * its own (WindowManager.addView); hide and dismiss remove it. It tells its ViewStateListener about each change.
 */
public class IFloatWindow {
    private final FloatWindow.B mB;
    private boolean mShowing;

    IFloatWindow(FloatWindow.B b) {
        mB = b;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(mB.mWidth, mB.mHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = mB.xOffset;
        params.y = mB.yOffset;
        windowManager().addView(mB.mView, params);
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onShow();
        }
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        windowManager().removeView(mB.mView);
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

    private WindowManager windowManager() {
        return (WindowManager) mB.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public View getView() {
        return mB.mView;
    }

    void dismiss() {
        if (mShowing) {
            windowManager().removeView(mB.mView);
        }
        mShowing = false;
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onDismiss();
        }
    }
}
