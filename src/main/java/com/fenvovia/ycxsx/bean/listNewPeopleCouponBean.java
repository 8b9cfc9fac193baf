/*
 * Holds a code string and a data object whose result list holds coupons. Each coupon has a name, a
 * long expireTime, an int discountType and a double discountAmount. Unlike listPersonalCouponBean,
 * there is no page count here.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class listNewPeopleCouponBean {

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
         * Null until set, and stored and returned by reference without copying. An empty list and
         * a missing list are different states.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String couponName;
            private long expireTime;
            /**
             * A plain int with no range check, so any value is stored as given, and an unset one
             * reads 0.
             */
            private int discountType;
            /**
             * A double, with the usual floating point rounding, for example 0.1 + 0.2 does not
             * equal 0.3 exactly.
             */
            private double discountAmount;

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
        }
    }
}
