package com.fenvovia.ycxsx.bean;

public class ShareInfoBean2 {

    public static class DataBean {
    }
}
