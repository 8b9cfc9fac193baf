/*
 * Wraps one Boolean changeType given to the constructor and read back through getChangeType; it
 * may be null.
 */
package com.fenvovia.ycxsx.bean.eventbus;

/**
 * 结束赚钱神器Activity
 */

public class StopFloatEvent {
    private Boolean changeType;
    public StopFloatEvent(Boolean changeType){
        this.changeType = changeType;
    }
    public void setChangeType(Boolean changeType) {
        this.changeType = changeType;
    }

    public Boolean getChangeType() {
        return changeType;
    }
}
