package com.fenvovia.ycxsx.bean;

public class IntegralConsumDetail {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
