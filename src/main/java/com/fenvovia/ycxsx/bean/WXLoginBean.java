package com.fenvovia.ycxsx.bean;

public class WXLoginBean {

    public static class DataBean {
    }
}
