package com.fenvovia.ycxsx.bean;

public class LessondetailsBean {

    public static class DataBean {
    }
}
