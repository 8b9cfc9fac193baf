/*
 * Carries one boolean, show; its getter is named getShow rather than isShow.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class quanxian_bus {

    private boolean show;

    public quanxian_bus(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
