/*
 * Wraps one int voucherType, fixed at construction and replaceable through setVoucherType; there
 * is no no-argument constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class VoucherEvent {

    private int voucherType;

    public VoucherEvent(int voucherType){
        this.voucherType = voucherType;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }
}
