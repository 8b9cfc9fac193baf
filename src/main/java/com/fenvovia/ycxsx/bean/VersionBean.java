package com.fenvovia.ycxsx.bean;

public class VersionBean {

    public static class DataBean {
    }
}
