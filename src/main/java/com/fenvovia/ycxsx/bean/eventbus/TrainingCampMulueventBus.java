/*
 * Pairs a courseId with a seriesId, both ints.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class TrainingCampMulueventBus {

    private int courseId;
    private int seriesId;

    /**
     * The argument order is courseId first, then seriesId; swapping two ints here compiles without
     * any error, so callers must keep the order.
     */
    public TrainingCampMulueventBus(int courseId, int seriesId) {
        this.courseId = courseId;
        this.seriesId = seriesId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
