// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): floating window state callbacks, written from this app's calls.
package com.yhao.floatwindow;

public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();
}
