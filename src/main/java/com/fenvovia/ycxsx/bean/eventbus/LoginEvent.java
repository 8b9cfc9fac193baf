/*
 * Wraps one int changeType, set at construction and replaceable through setChangeType; there is no
 * no-argument constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class LoginEvent {
    private int changeType;
    public LoginEvent(int changeType){
        this.changeType = changeType;
    }
    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public int getChangeType() {
        return changeType;
    }
}
