/*
 * Wraps one Boolean destroy flag given to the constructor, which may be null since it is boxed.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class DesNewVideoDetailBus {
    Boolean destroy;

    public DesNewVideoDetailBus(Boolean destroy) {
        this.destroy = destroy;
    }

    public Boolean getDestroy() {
        return destroy;
    }

    public void setDestroy(Boolean destroy) {
        this.destroy = destroy;
    }
}
