package com.fenvovia.ycxsx.bean;

/**
 * A group-buying entry with a countdown: countTime is the time left in milliseconds, time the
 * same span as text for display.
 */
public class AactivityBean {

    private String time;
    private long countTime;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
