/*
 * Wraps a response code and a nested object holding one integer pay status; reading
 * getData().getPayStatus() needs a null check first, since data stays null until setData is
 * called.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getOrderStatus, UrlApi.getOrderStatus2.
 */
public class OrderStatusBean {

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

        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
