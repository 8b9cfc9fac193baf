/*
 * Bundles an int type with an optional index, page type and AudioInfoBean; the three public
 * constructors fill progressively more of the int fields.
 */
package com.fenvovia.ycxsx.bean.eventbus;

import com.fenvovia.ycxsx.base.AudioInfoBean;

public class AudioEventMsg {

    private int type;

    /**
     * Starts at -1 and keeps that value under the one-argument constructor, where pageType also
     * stays 0.
     */
    private int index = -1;

    private int pageType;

    /**
     * No constructor sets it; null until setAudioInfo.
     */
    private AudioInfoBean audioInfo;

    /**
     * Private, so outside code must supply a type.
     */
    private AudioEventMsg() {

    }

    public AudioEventMsg(int type) {
        this.type = type;
    }

    public AudioEventMsg(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public AudioEventMsg(int type, int index, int pageType) {
        this.type = type;
        this.index = index;
        this.pageType = pageType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public AudioInfoBean getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfoBean audioInfo) {
        this.audioInfo = audioInfo;
    }
}
