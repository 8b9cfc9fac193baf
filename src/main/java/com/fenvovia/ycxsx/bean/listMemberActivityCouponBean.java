/*
 * Holds a code string and a data object that lists coupons alongside a background image string and
 * an int showBgImg field. Each coupon has a name, an expiry, a discount type and an amount. Values
 * are only stored and returned, with no interpretation in this class.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class listMemberActivityCouponBean {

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

        private List<CouponsBean> coupons;
        /**
         * An int, not a boolean. No meaning is given to its values here, so reading it as a flag
         * is up to the caller, and an unset value reads 0.
         */
        private int showBgImg;
        private String backgroundImg;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public int getShowBgImg() {
            return showBgImg;
        }

        public void setShowBgImg(int showBgImg) {
            this.showBgImg = showBgImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        /**
         * Has the same four fields as the result entry in listNewPeopleCouponBean but is a
         * separate type, so a change to one does not carry over to the other.
         */
        public static class CouponsBean {

            private String couponName;
            /**
             * Defaults to 0 when never set, which cannot be told apart from a value that was set
             * to 0.
             */
            private long expireTime;
            private int discountType;
            /**
             * A double, so fractional amounts fit. Binary floating point means 0.1 + 0.2 is not
             * exactly 0.3, so sums and equality checks on this value need care.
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
