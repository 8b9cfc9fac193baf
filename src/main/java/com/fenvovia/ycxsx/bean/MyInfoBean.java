package com.fenvovia.ycxsx.bean;

public class MyInfoBean {

    public static class DataBean {
    }
}
