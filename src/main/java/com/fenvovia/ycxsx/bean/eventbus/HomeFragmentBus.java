/*
 * Wraps one int, from, fixed by the constructor and exposed through a getter and setter.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class HomeFragmentBus {
    int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public HomeFragmentBus(int from) {
        this.from = from;
    }
}
