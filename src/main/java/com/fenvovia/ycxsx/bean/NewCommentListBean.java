package com.fenvovia.ycxsx.bean;

public class NewCommentListBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
