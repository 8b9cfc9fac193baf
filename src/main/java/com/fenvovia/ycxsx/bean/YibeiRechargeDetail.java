package com.fenvovia.ycxsx.bean;

public class YibeiRechargeDetail {

    public static class DataBean {
    }
}
