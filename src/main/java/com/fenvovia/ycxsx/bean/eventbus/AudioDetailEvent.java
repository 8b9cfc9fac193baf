/*
 * Holds one boolean refresh flag, given at construction and readable or replaceable through the
 * accessor pair.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class AudioDetailEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public AudioDetailEvent(boolean isRefresh){
        this.isRefresh = isRefresh;
    }
}
