/*
 * Holds a response code, a message and a nested object of payment-request strings plus an integer
 * order id; every value is stored and returned unchanged, and data stays null until setData is
 * called, so callers check it before reading the nested fields.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getPrepayInfo3, UrlApi.getPrepayInfo.
 */
public class PrepayInfoBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field except orderId is a String, so the timestamp and the ids reach callers as text
     * unchanged; no parsing or format check happens here.
     */
    public static class DataBean {

        private String partnerid;
        private String sign;
        private String appid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * orderId is an int, so it is 0 until setOrderId is called and cannot hold a value above
         * 2147483647.
         */
        private int orderId;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
