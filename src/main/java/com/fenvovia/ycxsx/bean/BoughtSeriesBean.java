package com.fenvovia.ycxsx.bean;

public class BoughtSeriesBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
