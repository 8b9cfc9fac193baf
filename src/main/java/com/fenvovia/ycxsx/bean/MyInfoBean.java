/*
 * Holds a user's profile inside a code and message envelope: a phone, the wx nickname and head
 * image fields, a cash balance, a point total and two identifier strings. Numeric members are
 * primitives, so missing values read as 0, while string members read as null. No member is
 * computed, so the balance and total are exactly as sent.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getMyInfoByUserId.
 */
public class MyInfoBean {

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

    public static class DataBean {

        private String phone;
        /**
         * Unlike the String amounts in the other records, cash is a double and can be used in
         * arithmetic directly.
         */
        private double cash;
        private String wxNickName;
        /**
         * Stored as given; nothing here loads or checks the image address.
         */
        private String wxHeadImg;
        private int userType;
        /**
         * A long, so totals past 2147483647 still fit.
         */
        private long integral;
        /**
         * unionId and uuid are two separate identifier strings, and either may be null when
         * absent.
         */
        private String unionId;
        private String uuid;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public long getIntegral() {
            return integral;
        }

        public void setIntegral(long integral) {
            this.integral = integral;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
