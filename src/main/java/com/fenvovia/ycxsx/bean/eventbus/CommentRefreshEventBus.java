/*
 * Holds a Boolean refresh flag that is null until setRefresh runs; no constructor sets it.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class CommentRefreshEventBus {
    public Boolean Refresh;

    public Boolean getRefresh() {
        return Refresh;
    }

    public void setRefresh(Boolean refresh) {
        Refresh = refresh;
    }
}
