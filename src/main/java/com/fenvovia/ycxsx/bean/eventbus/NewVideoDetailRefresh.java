/*
 * Wraps one public Boolean refresh flag, set by the constructor, which may hold null since it is
 * boxed.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class NewVideoDetailRefresh {
    public Boolean Refresh;

    public Boolean getRefresh() {
        return Refresh;
    }

    public void setRefresh(Boolean refresh) {
        Refresh = refresh;
    }

    public NewVideoDetailRefresh(Boolean refresh) {
        Refresh = refresh;
    }
}
