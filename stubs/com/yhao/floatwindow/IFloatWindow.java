// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): one floating window, written from this app's calls.
package com.yhao.floatwindow;

import android.view.View;

/**
 * A floating window built by FloatWindow.with(...).build(). No overlay is drawn here: the window
 * keeps its view, position and shown state and tells its ViewStateListener about each change.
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
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onShow();
        }
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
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

    public View getView() {
        return mB.mView;
    }

    void dismiss() {
        mShowing = false;
        if (mB.mViewStateListener != null) {
            mB.mViewStateListener.onDismiss();
        }
    }
}
