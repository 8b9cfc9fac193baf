/*
 * Pairs one Level0Item with an int po; both are public fields also reachable through getters and
 * setters, and the Level0Item is stored by reference.
 */
package com.fenvovia.ycxsx.bean;

public class LevelItemBean {

   public Level0Item level0Item;
   public int po;

    public LevelItemBean(Level0Item level0Item, int po) {
        this.level0Item = level0Item;
        this.po = po;
    }


    public Level0Item getLevel0Item() {
        return level0Item;
    }

    public void setLevel0Item(Level0Item level0Item) {
        this.level0Item = level0Item;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }
}
