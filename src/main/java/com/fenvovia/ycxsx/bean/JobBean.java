package com.fenvovia.ycxsx.bean;

public class JobBean {

    public static class DataBean {
    }
}
