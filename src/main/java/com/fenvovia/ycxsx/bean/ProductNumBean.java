package com.fenvovia.ycxsx.bean;

public class ProductNumBean {

    public static class DataBean {
    }
}
