/*
 * Holds one public int, switch_type, which starts at 0 because no constructor sets it.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class switch_giftcard_EventBus {

    /**
     * switch_type : 0
     */


    public int switch_type;

    public int getSwitch_type() {
        return switch_type;
    }

    public void setSwitch_type(int switch_type) {
        this.switch_type = switch_type;
    }
}
