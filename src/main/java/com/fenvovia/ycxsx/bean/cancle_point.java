/*
 * Holds a single Boolean that is null until set; unboxing a null value to boolean throws
 * NullPointerException.
 */
package com.fenvovia.ycxsx.bean;

public class cancle_point {
    Boolean cancle;

    public Boolean getCancle() {
        return cancle;
    }

    public void setCancle(Boolean cancle) {
        this.cancle = cancle;
    }
}
