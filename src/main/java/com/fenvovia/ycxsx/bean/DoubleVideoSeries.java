package com.fenvovia.ycxsx.bean;

public class DoubleVideoSeries {

    public static class DataBean {
    }
}
