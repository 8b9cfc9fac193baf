/*
 * Pairs a position with a duration, both ints whose unit this class does not fix.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class TrainingCampPlayerEventbus {

    private int position;
    private int duration;

    /**
     * Both values are stored as given; nothing checks that position lies within duration.
     */
    public TrainingCampPlayerEventbus(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
