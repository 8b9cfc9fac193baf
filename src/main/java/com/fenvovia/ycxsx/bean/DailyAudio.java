package com.fenvovia.ycxsx.bean;

public class DailyAudio {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
