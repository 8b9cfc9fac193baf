/*
 * Carries a reply with a string code and a data object holding a single orderId, set and read
 * through plain getters and setters.
 */
package com.fenvovia.ycxsx.base;

public class findOneInterestBean {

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
         * Integer, not int, so it can stay null; unboxing a null value throws.
         */
        private Integer orderId;

        public Integer getOrderId() {
            return orderId;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }
    }
}
