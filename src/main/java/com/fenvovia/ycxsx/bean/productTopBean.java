/*
 * Models a response whose data object holds one flat product record: prices, renewal figures,
 * remaining days, a coupon flag, a nickname and a head image. Every value passes straight through
 * its getter and setter with no checks or derived values, and data is null until setData runs.
 */
package com.fenvovia.ycxsx.bean;

public class productTopBean {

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

    /**
     * Flat record; ints read 0, doubles 0.0 and strings null when their setters never ran.
     */
    public static class DataBean {

        private int memberPay;
        private int couponsMark;
        /**
         * An int with no lower-bound check, so a negative value set here is returned unchanged.
         */
        private int surplusDays;
        /**
         * Both prices are doubles, so a caller adding 0.1 and 0.2 gets 0.30000000000000004;
         * nothing here rounds or compares them.
         */
        private double discountPrice;
        private double productPrice;
        private String wxNickName;
        private String productName;
        /**
         * Not computed from productPrice and discountPrice, so it can differ from their gap; it
         * holds whatever setProductDifferenceMoney received.
         */
        private double productDifferenceMoney;
        private double renewalAmount;
        private String wxHeadImg;
        /**
         * Stored beside renewalAmount as an independent double; neither value is derived from the
         * other here.
         */
        private double renewalDiscount;

        public int getMemberPay() {
            return memberPay;
        }

        public void setMemberPay(int memberPay) {
            this.memberPay = memberPay;
        }

        public int getCouponsMark() {
            return couponsMark;
        }

        public void setCouponsMark(int couponsMark) {
            this.couponsMark = couponsMark;
        }

        public int getSurplusDays() {
            return surplusDays;
        }

        public void setSurplusDays(int surplusDays) {
            this.surplusDays = surplusDays;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductDifferenceMoney() {
            return productDifferenceMoney;
        }

        public void setProductDifferenceMoney(double productDifferenceMoney) {
            this.productDifferenceMoney = productDifferenceMoney;
        }

        public double getRenewalAmount() {
            return renewalAmount;
        }

        public void setRenewalAmount(double renewalAmount) {
            this.renewalAmount = renewalAmount;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public double getRenewalDiscount() {
            return renewalDiscount;
        }

        public void setRenewalDiscount(double renewalDiscount) {
            this.renewalDiscount = renewalDiscount;
        }
    }
}
