/*
 * Pairs one xlyLevel0Item with an int po, both set by the constructor and changeable through
 * setters; the fields are also public, so they can be written directly.
 */
package com.fenvovia.ycxsx.bean;

public class xlyLevelItemBean {
    public xlyLevel0Item level0Item;
    public int po;

    public xlyLevelItemBean(xlyLevel0Item level0Item, int po) {
        this.level0Item = level0Item;
        this.po = po;
    }

    public xlyLevel0Item getLevel0Item() {
        return level0Item;
    }

    public void setLevel0Item(xlyLevel0Item level0Item) {
        this.level0Item = level0Item;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }
}
