package com.fenvovia.ycxsx.bean;

public class IntegralGetDetail {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
