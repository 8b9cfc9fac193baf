// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): no-op base of the state callbacks, written from this app's calls.
package com.yhao.floatwindow;

public class ViewStateListenerAdapter implements ViewStateListener {
    @Override
    public void onPositionUpdate(int x, int y) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }
}
