package com.fenvovia.ycxsx.bean;

public class BounghtVideoBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
