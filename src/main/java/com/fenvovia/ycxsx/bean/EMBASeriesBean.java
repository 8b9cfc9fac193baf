package com.fenvovia.ycxsx.bean;

public class EMBASeriesBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
