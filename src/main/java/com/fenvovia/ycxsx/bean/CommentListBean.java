package com.fenvovia.ycxsx.bean;

public class CommentListBean {

    public static class DataBean {
    }
}
