/*
 * Wraps one package-visible int, show, set by the constructor and replaceable through setShow.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class show_deleteBtnEventBus {

    int show;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public show_deleteBtnEventBus(int show) {
        this.show = show;
    }
}
