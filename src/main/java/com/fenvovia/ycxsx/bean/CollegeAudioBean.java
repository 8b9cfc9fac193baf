package com.fenvovia.ycxsx.bean;

public class CollegeAudioBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
