/*
 * Holds two public Boolean flags, show and cancle; with no explicit constructor both start null
 * until their setters run.
 */
package com.fenvovia.ycxsx.bean.eventbus;

/**
 * 阅读页面   是否显示弹窗的阴影
 */

public class show_shadow {
    public Boolean show;
    public Boolean cancle;

    public Boolean getCancle() {
        return cancle;
    }

    public void setCancle(Boolean cancle) {
        this.cancle = cancle;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
}
