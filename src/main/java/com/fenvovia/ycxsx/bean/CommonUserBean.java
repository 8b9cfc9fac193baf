package com.fenvovia.ycxsx.bean;

public class CommonUserBean {

    public static class DataBean {
    }
}
