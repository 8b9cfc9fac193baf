/*
 * Wraps one package-visible Boolean, cancle, set by the constructor and replaceable through
 * setCancle.
 */
package com.fenvovia.ycxsx.bean.eventbus;

/**
 * 弹窗取消
 */

public class cancle_float {
    Boolean cancle;

    public Boolean getCancle() {
        return cancle;
    }

    public void setCancle(Boolean cancle) {
        this.cancle = cancle;
    }

    public cancle_float(Boolean cancle) {
        this.cancle = cancle;
    }
}
