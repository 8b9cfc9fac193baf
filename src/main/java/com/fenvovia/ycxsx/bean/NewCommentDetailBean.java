package com.fenvovia.ycxsx.bean;

public class NewCommentDetailBean {

    public static class DataBean {

        public static class PageReplyListBean {

            public static class ResultBean {
            }
        }
    }
}
