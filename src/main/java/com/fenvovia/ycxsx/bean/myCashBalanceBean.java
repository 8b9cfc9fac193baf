/*
 * Wraps a code string and a single DataBean holding a double balanceCashAmount plus a nickname and
 * a head image path. Unlike the list classes beside it, it has no page count or result list, only
 * getters and setters over three fields.
 */
package com.fenvovia.ycxsx.bean;

public class myCashBalanceBean {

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
         * Defaults to 0.0 if never set, so an absent value reads the same as an empty balance.
         */
        private double balanceCashAmount;
        private String wxHeadImg;
        private String wxNickName;

        public double getBalanceCashAmount() {
            return balanceCashAmount;
        }

        public void setBalanceCashAmount(double balanceCashAmount) {
            this.balanceCashAmount = balanceCashAmount;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }
    }
}
