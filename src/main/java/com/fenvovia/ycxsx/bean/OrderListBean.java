package com.fenvovia.ycxsx.bean;

public class OrderListBean {

    public static class DataBean {
    }
}
