/*
 * Wraps one package-visible int, change_position, set by the only constructor and exposed through
 * a getter and setter.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class WithdrawalRecordBus {
    int change_position;

    public int getChange_position() {
        return change_position;
    }

    public void setChange_position(int change_position) {
        this.change_position = change_position;
    }

    public WithdrawalRecordBus(int change_position) {
        this.change_position = change_position;
    }
}
