/*
 * Carries a code string and a single DataBean of coupon-related values; unlike the paged beans,
 * data is one object rather than a list. Every field is a plain value with a getter and setter,
 * with no validation and no derived state, so unset ints and doubles read as 0 and unset strings
 * as null.
 */
package com.fenvovia.ycxsx.bean;

public class selectMemberCouponBean {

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

        private int productId;
        private int couponId;
        private String couponName;
        /**
         * couponType, discountType, showState and productType are raw ints; this class attaches no
         * meaning to their values and accepts any int.
         */
        private int couponType;
        private int discountType;
        /**
         * A double, so amounts such as 0.1 are stored in binary floating point, and a sum of
         * several can drift slightly from the decimal total.
         */
        private double discountAmount;
        /**
         * A long, so it holds values past the int limit of 2147483647 without wrapping.
         */
        private long expireTime;
        private int showState;
        private int productType;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }
    }
}
