/*
 * Bundles a Boolean success, a Boolean pay_member flag and an int seriesId, each set only through
 * setters since there is no explicit constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

/**
 * 支付成功的EventBus
 */

public class PaySuccessEvent {

    /**
     * Null until setSuccess runs, unlike pay_member which starts as false.
     */
    private Boolean success;

    private Boolean pay_member = false;

    public Boolean getPay_member() {
        return pay_member;
    }

    public void setPay_member(Boolean pay_member) {
        this.pay_member = pay_member;
    }

    //对应的ID
    private int seriesId;

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
