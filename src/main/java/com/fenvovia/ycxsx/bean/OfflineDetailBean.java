package com.fenvovia.ycxsx.bean;

public class OfflineDetailBean {

    public static class DataBean {
    }
}
