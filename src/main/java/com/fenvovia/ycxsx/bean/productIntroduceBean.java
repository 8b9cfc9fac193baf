/*
 * Models a response with a string code and a data object that nests a product record beside a
 * gift-card flag and a content string. The product record groups prices, renewal figures,
 * remaining days, a coupon flag, a nickname and a head image. Callers reach the values through
 * getData, then getProduct, then each getter, so a null data or product at either level must be
 * checked before going deeper. Nothing here computes or relates the prices; each value is whatever
 * its setter last received.
 */
package com.fenvovia.ycxsx.bean;

public class productIntroduceBean {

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
     * Holds the product record and two side values; product is null until setProduct is called.
     */
    public static class DataBean {

        private ProductBean product;
        /**
         * Kept as an int rather than a boolean, so any integer the setter receives is stored, and
         * it reads 0 when unset.
         */
        private int hasConfGiftCard;
        private String productContent;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public int getHasConfGiftCard() {
            return hasConfGiftCard;
        }

        public void setHasConfGiftCard(int hasConfGiftCard) {
            this.hasConfGiftCard = hasConfGiftCard;
        }

        public String getProductContent() {
            return productContent;
        }

        public void setProductContent(String productContent) {
            this.productContent = productContent;
        }

        /**
         * Price-related values are doubles, so amounts such as 0.1 and 0.2 can carry binary
         * rounding error when a caller adds them; no rounding is done here.
         */
        public static class ProductBean {

            private int couponsMark;
            private int memberPay;
            /**
             * Stored separately from productPrice; nothing here keeps discountPrice at or below
             * productPrice.
             */
            private double discountPrice;
            private double productPrice;
            private String wxHeadImg;
            private String wxNickName;
            /**
             * An int count that stays 0 until set; no check rejects a negative value.
             */
            private int surplusDays;
            private double renewalAmount;
            /**
             * Stored as given, not computed from productPrice or discountPrice, so it can disagree
             * with them.
             */
            private double productDifferenceMoney;
            private String productName;
            private double renewalDiscount;

            public int getCouponsMark() {
                return couponsMark;
            }

            public void setCouponsMark(int couponsMark) {
                this.couponsMark = couponsMark;
            }

            public int getMemberPay() {
                return memberPay;
            }

            public void setMemberPay(int memberPay) {
                this.memberPay = memberPay;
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

            public int getSurplusDays() {
                return surplusDays;
            }

            public void setSurplusDays(int surplusDays) {
                this.surplusDays = surplusDays;
            }

            public double getRenewalAmount() {
                return renewalAmount;
            }

            public void setRenewalAmount(double renewalAmount) {
                this.renewalAmount = renewalAmount;
            }

            public double getProductDifferenceMoney() {
                return productDifferenceMoney;
            }

            public void setProductDifferenceMoney(double productDifferenceMoney) {
                this.productDifferenceMoney = productDifferenceMoney;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getRenewalDiscount() {
                return renewalDiscount;
            }

            public void setRenewalDiscount(double renewalDiscount) {
                this.renewalDiscount = renewalDiscount;
            }
        }
    }
}
