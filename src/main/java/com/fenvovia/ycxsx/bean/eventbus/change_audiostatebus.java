/*
 * Pairs an int seriesId with an int courseId.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class change_audiostatebus {
    private int seriesId;
    private int courseId;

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
     * Takes seriesId first, then courseId; both are int, so swapped arguments still compile.
     */
    public change_audiostatebus(int seriesId, int courseId) {
        this.seriesId = seriesId;
        this.courseId = courseId;
    }
}
