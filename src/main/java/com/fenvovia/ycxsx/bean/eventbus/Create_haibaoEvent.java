/*
 * Holds one boolean refresh flag supplied at construction, with an accessor pair to read or
 * replace it.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class Create_haibaoEvent {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public Create_haibaoEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
