package com.fenvovia.ycxsx.bean;

public class YibeiComsumeDetail {

    public static class DataBean {
    }
}
