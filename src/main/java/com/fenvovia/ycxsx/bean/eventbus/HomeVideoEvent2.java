/*
 * Holds a reference to a HomeAliyunVodPlayerView passed to the constructor; the getter hands back
 * that same reference, not a copy.
 */
package com.fenvovia.ycxsx.bean.eventbus;

import com.alivcplayerexpand.widget.HomeAliyunVodPlayerView;

public class HomeVideoEvent2 {
    HomeAliyunVodPlayerView mAliyunVodPlayerView;
    public HomeVideoEvent2(HomeAliyunVodPlayerView aliyunVodPlayerView){
        this.mAliyunVodPlayerView = aliyunVodPlayerView;
    }

    public HomeAliyunVodPlayerView getmAliyunVodPlayerView() {
        return mAliyunVodPlayerView;
    }

    public void setmAliyunVodPlayerView(HomeAliyunVodPlayerView mAliyunVodPlayerView) {
        this.mAliyunVodPlayerView = mAliyunVodPlayerView;
    }
}
