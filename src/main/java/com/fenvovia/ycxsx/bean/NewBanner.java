package com.fenvovia.ycxsx.bean;

public class NewBanner {

    public static class DataBean {
    }
}
