package com.fenvovia.ycxsx.bean;

public class AudioSeriseDouble {

    public static class DataBean {
    }
}
