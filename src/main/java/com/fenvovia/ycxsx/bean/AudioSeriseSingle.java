package com.fenvovia.ycxsx.bean;

public class AudioSeriseSingle {

    public static class DataBean {
    }
}
