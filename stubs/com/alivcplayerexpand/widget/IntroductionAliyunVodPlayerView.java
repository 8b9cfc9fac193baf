// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): the video player of a training camp's introduction screen, written from this app's calls.
package com.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alivcplayerexpand.view.control.ControlView;

/**
 * The player on the camp introduction screen; the common player behaviour only.
 */
public class IntroductionAliyunVodPlayerView extends AliyunVodPlayerView {
    public IntroductionAliyunVodPlayerView(Context context) {
        super(context);
    }

    public IntroductionAliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroductionAliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ControlView createControlView(Context context) {
        return new ControlView(context);
    }
}
