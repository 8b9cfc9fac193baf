/*
 * Carries a single boolean that is set at construction and can be changed later through setShow.
 */
package com.fenvovia.ycxsx.bean;

public class show_quanyidialogBus {

    private boolean show;

    public show_quanyidialogBus(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
