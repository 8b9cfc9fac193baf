package com.fenvovia.ycxsx.bean;

public class SpyingListSixBean {

    public static class DataBean {
    }
}
