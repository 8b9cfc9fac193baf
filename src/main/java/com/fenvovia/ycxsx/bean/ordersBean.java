/*
 * Collects five int values for an order request, each kept as set and read back through its
 * accessor pair, with no validation of ranges.
 */
package com.fenvovia.ycxsx.bean;

public class ordersBean {

    private int payType;
    private int productId;
    private int productType;
    /**
     * No check stops a zero or negative quantity; whatever the setter receives is what getQty
     * returns.
     */
    private int qty;
    private int userId;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
