/*
 * Holds a reply with an int code and one DataBean of six fields, read and written through getters
 * and setters that neither check nor convert values.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getPopupInfo.
 */
public class AdvertisementBean {

    /**
     * An int, unlike the String codes of the audio replies, so it is compared with == rather than
     * equals.
     */
    private int code;
    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String coverImg;
        private int id;
        /**
         * jumpType and jumpContent are stored as given, with no check linking them to each other.
         */
        private int jumpType;
        private String jumpContent;
        private int productType;
        /**
         * Like the other int fields, isPay reads 0 if it was never set.
         */
        private int isPay;

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpContent() {
            return jumpContent;
        }

        public void setJumpContent(String jumpContent) {
            this.jumpContent = jumpContent;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }
    }
}
