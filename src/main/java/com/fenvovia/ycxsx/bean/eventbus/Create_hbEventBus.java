/*
 * Carries a Boolean create_hb flag plus an int type, the type optional at construction.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class Create_hbEventBus {
    /**
     * Stays -1 when the one-argument constructor is used; the two-argument form overwrites it.
     */
    public int type = -1;
    public Boolean create_hb;

    public Create_hbEventBus(Boolean create_hb) {
        this.create_hb = create_hb;
    }

    public Create_hbEventBus(Boolean create_hb, int type) {
        this.create_hb = create_hb;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getCreate_hb() {
        return create_hb;
    }

    public void setCreate_hb(Boolean create_hb) {
        this.create_hb = create_hb;
    }
}
