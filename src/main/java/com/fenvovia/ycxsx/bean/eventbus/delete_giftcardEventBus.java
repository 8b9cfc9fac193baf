/*
 * Wraps one package-visible Boolean, delete, set by the constructor; as a boxed value it can be
 * null.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class delete_giftcardEventBus {
    Boolean delete;

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public delete_giftcardEventBus(Boolean delete) {
        this.delete = delete;
    }
}
