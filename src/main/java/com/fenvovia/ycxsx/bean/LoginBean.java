package com.fenvovia.ycxsx.bean;

public class LoginBean {

    public static class DataBean {
    }
}
