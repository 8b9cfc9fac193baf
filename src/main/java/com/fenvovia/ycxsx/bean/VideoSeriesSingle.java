package com.fenvovia.ycxsx.bean;

public class VideoSeriesSingle {

    public static class DataBean {
    }
}
