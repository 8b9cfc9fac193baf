package com.fenvovia.ycxsx.bean;

public class CollegeVideoBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
