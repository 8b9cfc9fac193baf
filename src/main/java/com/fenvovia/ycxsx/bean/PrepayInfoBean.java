package com.fenvovia.ycxsx.bean;

public class PrepayInfoBean {

    public static class DataBean {
    }
}
