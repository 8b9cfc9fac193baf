/*
 * Carries a single int po from its constructor, with a getter and setter.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class SelectCouponBus {

    private int po;

    public SelectCouponBus(int po) {
        this.po = po;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }
}
