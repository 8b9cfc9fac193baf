/*
 * Carries a single int po, set by the constructor and changeable through setPo.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class ChangeMainTab {

    private int po;

    public ChangeMainTab(int po) {
        this.po = po;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }
}
