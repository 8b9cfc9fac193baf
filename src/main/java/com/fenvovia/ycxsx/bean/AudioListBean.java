package com.fenvovia.ycxsx.bean;

public class AudioListBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
