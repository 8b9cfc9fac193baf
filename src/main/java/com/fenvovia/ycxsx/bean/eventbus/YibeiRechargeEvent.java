/*
 * Wraps one public Boolean payType, supplied to the constructor and also reachable through its
 * getter and setter.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class YibeiRechargeEvent {
    public Boolean payType;

    public Boolean getPayType() {
        return payType;
    }

    public void setPayType(Boolean payType) {
        this.payType = payType;
    }

    public YibeiRechargeEvent(Boolean payType) {
        this.payType = payType;
    }
}
