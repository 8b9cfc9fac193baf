/*
 * Holds a response as a code, a message and one DataBean of three numeric values; unlike
 * ShareInfoBean it also carries a message String beside the code.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getUserAccount.
 */
public class SmallChangeBean {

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
     * smallChange and promotion are doubles and integral is an int; all three are primitives, so
     * any that are never set read as 0 or 0.0 rather than null.
     */
    public static class DataBean {

        private double smallChange;
        private double promotion;
        private int integral;

        public double getSmallChange() {
            return smallChange;
        }

        public void setSmallChange(double smallChange) {
            this.smallChange = smallChange;
        }

        public double getPromotion() {
            return promotion;
        }

        public void setPromotion(double promotion) {
            this.promotion = promotion;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
