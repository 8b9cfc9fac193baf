/*
 * Wraps a string status code and a DataBean holding a single int, orderId.
 */
package com.fenvovia.ycxsx.bean;

public class createOrderBean {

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
         * Reads as 0 when never set, so an unset orderId looks like an order numbered 0; getData
         * may also be null.
         */
        private int orderId;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
