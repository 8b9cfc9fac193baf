/*
 * Wraps one package-visible int, direction, given to the constructor and replaceable through
 * setDirection.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class aa_eventbus {
    int direction;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public aa_eventbus(int direction) {
        this.direction = direction;
    }
}
