/*
 * Holds one int, select_po, given to the constructor; the field is public and also has accessors.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class NewVideoEventBus {
    public int select_po;

    public NewVideoEventBus(int select_po) {
        this.select_po = select_po;
    }

    public int getSelect_po() {
        return select_po;
    }

    public void setSelect_po(int select_po) {
        this.select_po = select_po;
    }
}
