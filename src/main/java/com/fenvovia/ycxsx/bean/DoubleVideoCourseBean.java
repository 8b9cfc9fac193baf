package com.fenvovia.ycxsx.bean;

public class DoubleVideoCourseBean {

    public static class DataBean {

        public static class VideoListBean {
        }
    }
}
