package com.fenvovia.ycxsx.bean;

public class NumberAndMoneyBean {

    public static class DataBean {
    }
}
