/*
 * Mutable holder for one int, select_po, which is zero until set.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class AudioDialogFragmentEventBus {

    public int select_po;

    public int getSelect_po() {
        return select_po;
    }

    public void setSelect_po(int select_po) {
        this.select_po = select_po;
    }
}
