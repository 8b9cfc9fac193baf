/*
 * Wraps a string status code and a DataBean with one int, reviewId.
 */
package com.fenvovia.ycxsx.bean;

public class addReviewBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads as 0 if unset; reach it only after checking that getData did not return null.
         */
        private int reviewId;

        public int getReviewId() {
            return reviewId;
        }

        public void setReviewId(int reviewId) {
            this.reviewId = reviewId;
        }
    }
}
