package com.fenvovia.ycxsx.bean;

public class OfflineCoursesBean {

    public static class DataBean {
    }
}
