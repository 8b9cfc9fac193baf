/*
 * Carries one boolean, refresh, fixed at construction and readable through isRefresh; setRefresh
 * can change it later.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class RefreshEvent {

    private boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
