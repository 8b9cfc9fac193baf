/*
 * Wraps one boxed Float speed from the constructor; it may be null, unlike a primitive float.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class speedEventBus {
    Float speed;

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public speedEventBus(Float speed) {
        this.speed = speed;
    }
}
