// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): the training-camp player's control bar, written from this app's calls.
package com.alivcplayerexpand.view.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The control bar of the training-camp player; same buttons as ControlView, so
 * ControlView2.OnShowMoreClickListener is ControlView's.
 */
public class ControlView2 extends ControlView {
    public ControlView2(Context context) {
        super(context);
    }

    public ControlView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
