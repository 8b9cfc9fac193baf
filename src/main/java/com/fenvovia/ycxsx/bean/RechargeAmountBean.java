package com.fenvovia.ycxsx.bean;

public class RechargeAmountBean {

    public static class DataBean {
    }
}
