package com.fenvovia.ycxsx.bean;

public class SeriesCourseBean {

    public static class DataBean {
    }
}
