/*
 * Carries one boolean flag.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class ExpandableItemBus {

    /**
     * Public, so direct field access and isCheck/setCheck read and write the same value.
     */
    public boolean check;

    public ExpandableItemBus(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
