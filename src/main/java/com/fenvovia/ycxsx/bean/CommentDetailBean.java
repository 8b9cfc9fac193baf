package com.fenvovia.ycxsx.bean;

public class CommentDetailBean {

    public static class DataBean {

        public static class CommentChildListBean {
        }
    }
}
