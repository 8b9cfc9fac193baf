/*
 * Carries three ints, time, seriesId and courseId, all required by the constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class Save_jinduBus {
    private int time;
    private int seriesId;
    private int courseId;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Argument order is time, seriesId, courseId; swapping the two ids still compiles, since all
     * are int.
     */
    public Save_jinduBus(int time, int seriesId, int courseId) {
        this.time = time;
        this.seriesId = seriesId;
        this.courseId = courseId;
    }
}
