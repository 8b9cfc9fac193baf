/*
 * Carries one type string that stays null until setType is called.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class AudioDialogFragmentReFreshEventBus {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
