/*
 * Carries a boolean addState and an optional int seriesid.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class addnewbook_bus {
    private boolean addState;
    /**
     * Stays -1 under the one-argument constructor; only the two-argument form or setSeriesid
     * replaces it.
     */
    private int seriesid=-1;

    public addnewbook_bus(boolean addState) {
        this.addState = addState;
    }

    public addnewbook_bus(boolean addState, int seriesid) {
        this.addState = addState;
        this.seriesid = seriesid;
    }

    public int getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(int seriesid) {
        this.seriesid = seriesid;
    }

    public boolean isAddState() {
        return addState;
    }

    public void setAddState(boolean addState) {
        this.addState = addState;
    }
}
