/*
 * Carries two ints, mian_po and bought_type, both supplied to the one constructor and each
 * replaceable through its own setter.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class Changemainfragment {
    private int mian_po;
    private int bought_type;

    public int getMian_po() {
        return mian_po;
    }

    public void setMian_po(int mian_po) {
        this.mian_po = mian_po;
    }

    public int getBought_type() {
        return bought_type;
    }

    public void setBought_type(int bought_type) {
        this.bought_type = bought_type;
    }

    public Changemainfragment(int mian_po, int bought_type) {
        this.mian_po = mian_po;
        this.bought_type = bought_type;
    }
}
