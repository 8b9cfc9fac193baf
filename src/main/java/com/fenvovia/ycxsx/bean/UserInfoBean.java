package com.fenvovia.ycxsx.bean;

public class UserInfoBean {

    public static class DataBean {
    }
}
