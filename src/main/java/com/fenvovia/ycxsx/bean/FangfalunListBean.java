package com.fenvovia.ycxsx.bean;

public class FangfalunListBean {

    public static class DataBean {
    }
}
