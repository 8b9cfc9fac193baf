// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): the home feed's inline video player, written from this app's calls.
package com.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alivcplayerexpand.view.control.ControlView;
import com.fenvovia.ycxsx.bean.VideoClass;
import com.fenvovia.ycxsx.bean.eventbus.HomeVideoEvent2;

import org.greenrobot.eventbus.EventBus;

/**
 * A player row of the home feed. It keeps the course it was given and waits for a tap on play;
 * when it starts it announces itself with a HomeVideoEvent2 so the home screen treats it as the
 * current player.
 */
public class HomeAliyunVodPlayerView extends AliyunVodPlayerView {
    private VideoClass.DataBean.VideoListBean mVideoBean;

    public HomeAliyunVodPlayerView(Context context) {
        super(context);
    }

    public HomeAliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ControlView createControlView(Context context) {
        return new ControlView(context);
    }

    /** Sets the course to play. */
    public void setAuthInfo2(VideoClass.DataBean.VideoListBean videoBean, Context context) {
        mVideoBean = videoBean;
        setPlayerState(STATE_PREPARED);
    }

    public VideoClass.DataBean.VideoListBean getVideoBean() {
        return mVideoBean;
    }

    @Override
    public void start() {
        if (mVideoBean == null) {
            return;
        }
        super.start();
        EventBus.getDefault().post(new HomeVideoEvent2(this));
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }

    /** Stops and releases this player. */
    public void releaseAllVideos() {
        onDestroy();
    }
}
