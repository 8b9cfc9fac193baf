package com.fenvovia.ycxsx.bean;

public class AudioBean {

    public static class DataBean {
    }
}
