/*
 * Pairs a clicked item position with a video id, both taken by the single constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class ClickViewItem {


    /**
     * position : 点击Item索引
     */
    private int position;

    /**
     * The -1 initializer is always overwritten, since the only constructor assigns videoId.
     */
    private int VideoId=-1;

    public ClickViewItem(int position,int videoId) {
        this.position = position;
        this.VideoId=videoId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }


    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }
}
