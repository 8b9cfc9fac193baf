/*
 * Holds a response as a status code plus one DataBean that mixes three String fields with two int
 * fields; the accessors only read or write their field, with no validation or conversion.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getShareInfo2.
 */
public class ShareInfoBean2 {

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

    /**
     * userType and promoterId are primitive ints, so a value never set reads as 0 and cannot be
     * told apart from a real 0, while the three String fields read as null instead.
     */
    public static class DataBean {

        private int userType;
        private String shareTitle;
        private String shareDetail;
        private int promoterId;
        private String shareImg;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDetail() {
            return shareDetail;
        }

        public void setShareDetail(String shareDetail) {
            this.shareDetail = shareDetail;
        }

        public int getPromoterId() {
            return promoterId;
        }

        public void setPromoterId(int promoterId) {
            this.promoterId = promoterId;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }
    }
}
