package com.fenvovia.ycxsx.bean;

public class VideoDetailBean {

    public static class DataBean {
    }
}
