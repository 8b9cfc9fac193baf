/*
 * Holds one page of coupons. The top level has a code string and a data object, and the data
 * object holds totalPages and the result list. Each coupon carries a description, several int type
 * and state fields, the discount, a name, an expiry and two ids. Every method only stores or
 * returns a field, and any reading of the int fields happens in the code that uses them.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class listPersonalCouponBean {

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
         * 0 until set, and not checked against the size of result.
         */
        private int totalPages;
        /**
         * Null until set, and stored and returned by reference, so edits through getResult()
         * change this object.
         */
        private List<ResultBean> result;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String couponDescription;
            /**
             * The couponType, seriesType, couponState and discountType fields are all bare ints
             * with no constants or checks in this class. Any value is accepted, and an unset one
             * reads 0.
             */
            private int couponType;
            private int seriesType;
            private int couponState;
            private int discountType;
            /**
             * A double, so fractional amounts fit, subject to binary floating point rounding when
             * summed or compared.
             */
            private double discountAmount;
            private String couponName;
            /**
             * A long that defaults to 0 when never set. Nothing here compares it with the current
             * time.
             */
            private long expireTime;
            /**
             * couponRecordId and couponId are separate ints that this class does not relate.
             * Nothing here requires either to be unique within result.
             */
            private int couponRecordId;
            private int couponId;

            public String getCouponDescription() {
                return couponDescription;
            }

            public void setCouponDescription(String couponDescription) {
                this.couponDescription = couponDescription;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public int getCouponState() {
                return couponState;
            }

            public void setCouponState(int couponState) {
                this.couponState = couponState;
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

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public int getCouponRecordId() {
                return couponRecordId;
            }

            public void setCouponRecordId(int couponRecordId) {
                this.couponRecordId = couponRecordId;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }
        }
    }
}
