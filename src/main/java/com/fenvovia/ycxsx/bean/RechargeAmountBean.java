/*
 * Holds a response code, a message and a list of options, each pairing an int id with a price and
 * a discount stored as doubles.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getRechargeAmountDic.
 */
public class RechargeAmountBean {

    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * price and discount are binary doubles, so sums follow double rounding, for example 0.1 +
         * 0.2 gives 0.30000000000000004; nothing here relates the discount to the price.
         */
        private double price;
        private int id;
        private double discount;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }
}
