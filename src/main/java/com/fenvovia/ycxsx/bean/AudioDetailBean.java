package com.fenvovia.ycxsx.bean;

public class AudioDetailBean {

    public static class DataBean {
    }
}
