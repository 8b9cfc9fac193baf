package com.fenvovia.ycxsx.bean;

public class VipUserBean {

    public static class DataBean {
    }
}
