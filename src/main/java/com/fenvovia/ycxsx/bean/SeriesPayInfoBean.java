/*
 * Holds the payment details for a series purchase as a serializable object graph: a response code
 * and a nested object with prices, amounts, business-type codes, times and text, plus one product
 * summary with its own coupon list and three lists of coupon and series rows. Every class in the
 * graph implements Serializable, so the whole response can be written with Java object
 * serialization. No method computes or checks anything; each getter returns exactly what the
 * matching setter stored.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server response of UrlApi.getSeriesPayInfo.
 */
public class SeriesPayInfoBean implements Serializable {

    private String code;
    /**
     * The nested payload; Java serialization writes it with the outer object because DataBean also
     * implements Serializable, and without that, writing a non-null value would throw
     * NotSerializableException.
     */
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
     * Declares no serialVersionUID, like every class in this file, so the JVM computes one from
     * the class structure; adding or removing fields or methods changes it, and bytes written with
     * the old structure then fail to read with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * A separate product summary with its own prices, coupons and valid time; nothing here
         * keeps its values in step with the series fields below, so the two sets can differ
         * freely.
         */
        private SimpleProductBean simpleProduct;
        /**
         * The list is written by serialization only if the concrete List instance is itself
         * serializable, as ArrayList is; the interface type alone does not guarantee that.
         */
        private List<CouponListBean> couponList;
        /**
         * Amounts here are doubles with no relation enforced between them: setting seriesPrice
         * does not update prePayAmount, discountPrice, paidAmount, cash or deductionAmount, so
         * each must be set on its own.
         */
        private double prePayAmount;
        private double seriesPrice;
        private int productId;
        private int seriesId;
        /**
         * seriesType, deductionBizType and payBizType are plain int codes; this class neither
         * checks their range nor names their values, and each is 0 until set.
         */
        private int seriesType;
        private double discountPrice;
        /**
         * phone is kept as a String, so leading zeros and any separators stay exactly as set.
         */
        private String phone;
        /**
         * Its element class declares the same four fields as SubmitOrderSeriesListBean but is a
         * distinct type, so a List of one cannot be assigned to this field.
         */
        private List<submitOrderComposeGoodsListBean> submitOrderComposeGoodsList;
        /**
         * validTime and unlockTime are longs, so they hold values beyond the int range; DataBean,
         * SimpleProductBean and both row types each keep their own validTime, and none is copied
         * from another.
         */
        private long validTime;
        private List<SubmitOrderSeriesListBean> submitOrderSeriesList;
        private double paidAmount;
        private double cash;
        private int deductionBizType;
        private double deductionAmount;
        private int payBizType;
        private String seriesTitle;
        /**
         * cycle is an int that stays 0 until set; nothing here derives it from validTime or
         * unlockTime.
         */
        private int cycle;
        private long unlockTime;
        private String seriesListImg;
        private String payExplain;
        /**
         * savingsAmount is a String while the other amounts are doubles, so adding it to them
         * needs parsing first; it is not derived from seriesPrice and discountPrice here.
         */
        private String savingsAmount;

        public SimpleProductBean getSimpleProduct() {
            return simpleProduct;
        }

        public void setSimpleProduct(SimpleProductBean simpleProduct) {
            this.simpleProduct = simpleProduct;
        }

        /**
         * Returns the stored list reference itself, so a caller that adds or removes coupons
         * changes this bean's list; the same holds for the other list getters in this file.
         */
        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public double getPrePayAmount() {
            return prePayAmount;
        }

        public void setPrePayAmount(double prePayAmount) {
            this.prePayAmount = prePayAmount;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public int getSeriesType() {
            return seriesType;
        }

        public void setSeriesType(int seriesType) {
            this.seriesType = seriesType;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<submitOrderComposeGoodsListBean> getSubmitOrderComposeGoodsList() {
            return submitOrderComposeGoodsList;
        }

        public void setSubmitOrderComposeGoodsList(List<submitOrderComposeGoodsListBean> submitOrderComposeGoodsList) {
            this.submitOrderComposeGoodsList = submitOrderComposeGoodsList;
        }

        public long getValidTime() {
            return validTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        public List<SubmitOrderSeriesListBean> getSubmitOrderSeriesList() {
            return submitOrderSeriesList;
        }

        public void setSubmitOrderSeriesList(List<SubmitOrderSeriesListBean> submitOrderSeriesList) {
            this.submitOrderSeriesList = submitOrderSeriesList;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public int getDeductionBizType() {
            return deductionBizType;
        }

        public void setDeductionBizType(int deductionBizType) {
            this.deductionBizType = deductionBizType;
        }

        public double getDeductionAmount() {
            return deductionAmount;
        }

        public void setDeductionAmount(double deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public int getPayBizType() {
            return payBizType;
        }

        public void setPayBizType(int payBizType) {
            this.payBizType = payBizType;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public long getUnlockTime() {
            return unlockTime;
        }

        public void setUnlockTime(long unlockTime) {
            this.unlockTime = unlockTime;
        }

        public String getSeriesListImg() {
            return seriesListImg;
        }

        public void setSeriesListImg(String seriesListImg) {
            this.seriesListImg = seriesListImg;
        }

        public String getPayExplain() {
            return payExplain;
        }

        public void setPayExplain(String payExplain) {
            this.payExplain = payExplain;
        }

        public String getSavingsAmount() {
            return savingsAmount;
        }

        public void setSavingsAmount(String savingsAmount) {
            this.savingsAmount = savingsAmount;
        }

        /**
         * Declares the same eight fields as ProductCouponListBean but is a separate type, so
         * converting between them means copying each field.
         */
        public static class CouponListBean implements Serializable {

            private int couponRecordId;
            private String couponDescription;
            private String couponName;
            private int couponType;
            /**
             * expireTime is a long, kept as set with no check against the current time.
             */
            private long expireTime;
            /**
             * discountType and discountRule are int codes that this class neither validates nor
             * interprets; together with discountAmount they are only carried, and no discount is
             * computed here.
             */
            private int discountType;
            /**
             * discountAmount uses double, so arithmetic on it follows binary rounding; for example
             * 0.3 - 0.1 yields 0.19999999999999998.
             */
            private double discountAmount;
            private int discountRule;

            public int getCouponRecordId() {
                return couponRecordId;
            }

            public void setCouponRecordId(int couponRecordId) {
                this.couponRecordId = couponRecordId;
            }

            public String getCouponDescription() {
                return couponDescription;
            }

            public void setCouponDescription(String couponDescription) {
                this.couponDescription = couponDescription;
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

            public int getDiscountRule() {
                return discountRule;
            }

            public void setDiscountRule(int discountRule) {
                this.discountRule = discountRule;
            }
        }

        /**
         * Mirrors the series payment fields for a single product, each name prefixed with product;
         * its values are independent of the outer DataBean's and must be set separately.
         */
        public static class SimpleProductBean implements Serializable {

            /**
             * The product's own coupon list, typed with the nested ProductCouponListBean rather
             * than CouponListBean, so coupons from the outer list cannot be added here without
             * copying.
             */
            private List<ProductCouponListBean> productCouponList;
            private double productPrice;
            private int productId;
            private int productType;
            private double productPrePayAmount;
            private long validTime;
            private double productPaidAmount;
            /**
             * payExplain here is a separate field from DataBean.payExplain; setting one leaves the
             * other unchanged.
             */
            private String payExplain;
            private int productDeductionBizType;
            private double productDeductionAmount;
            private int productPayBizType;
            private String productName;
            /**
             * productDiscountPrice is a double like productPrice; nothing here checks that it is
             * at most the price or at least zero.
             */
            private double productDiscountPrice;

            public List<ProductCouponListBean> getProductCouponList() {
                return productCouponList;
            }

            public void setProductCouponList(List<ProductCouponListBean> productCouponList) {
                this.productCouponList = productCouponList;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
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

            public double getProductPrePayAmount() {
                return productPrePayAmount;
            }

            public void setProductPrePayAmount(double productPrePayAmount) {
                this.productPrePayAmount = productPrePayAmount;
            }

            public long getValidTime() {
                return validTime;
            }

            public void setValidTime(long validTime) {
                this.validTime = validTime;
            }

            public double getProductPaidAmount() {
                return productPaidAmount;
            }

            public void setProductPaidAmount(double productPaidAmount) {
                this.productPaidAmount = productPaidAmount;
            }

            public String getPayExplain() {
                return payExplain;
            }

            public void setPayExplain(String payExplain) {
                this.payExplain = payExplain;
            }

            public int getProductDeductionBizType() {
                return productDeductionBizType;
            }

            public void setProductDeductionBizType(int productDeductionBizType) {
                this.productDeductionBizType = productDeductionBizType;
            }

            public double getProductDeductionAmount() {
                return productDeductionAmount;
            }

            public void setProductDeductionAmount(double productDeductionAmount) {
                this.productDeductionAmount = productDeductionAmount;
            }

            public int getProductPayBizType() {
                return productPayBizType;
            }

            public void setProductPayBizType(int productPayBizType) {
                this.productPayBizType = productPayBizType;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getProductDiscountPrice() {
                return productDiscountPrice;
            }

            public void setProductDiscountPrice(double productDiscountPrice) {
                this.productDiscountPrice = productDiscountPrice;
            }

            /**
             * Element type of productCouponList; each instance is written by serialization along
             * with its SimpleProductBean because it too implements Serializable.
             */
            public static class ProductCouponListBean implements Serializable {

                private int couponRecordId;
                private String couponDescription;
                private String couponName;
                private int couponType;
                /**
                 * Stored as a long with no conversion, so the unit and epoch are whatever the
                 * setter received.
                 */
                private long expireTime;
                private int discountType;
                private double discountAmount;
                /**
                 * discountRule stays 0 until setDiscountRule is called, so a coupon never set
                 * cannot be told apart from one explicitly set to 0.
                 */
                private int discountRule;

                public int getCouponRecordId() {
                    return couponRecordId;
                }

                public void setCouponRecordId(int couponRecordId) {
                    this.couponRecordId = couponRecordId;
                }

                public String getCouponDescription() {
                    return couponDescription;
                }

                public void setCouponDescription(String couponDescription) {
                    this.couponDescription = couponDescription;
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

                public int getDiscountRule() {
                    return discountRule;
                }

                public void setDiscountRule(int discountRule) {
                    this.discountRule = discountRule;
                }
            }
        }

        /**
         * A series row with price as text, image, title and a long valid time; the price here is a
         * String while DataBean.seriesPrice is a double, so copying between them needs conversion.
         */
        public static class SubmitOrderSeriesListBean implements Serializable {

            /**
             * Kept as text, so a value such as 19.90 keeps its trailing zero, unlike a double,
             * which would print as 19.9.
             */
            private String seriesPrice;
            private String seriesListImg;
            private String seriesTitle;
            /**
             * validTime stays 0 until set; nothing here checks it against DataBean.validTime.
             */
            private long validTime;

            public String getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(String seriesPrice) {
                this.seriesPrice = seriesPrice;
            }

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public long getValidTime() {
                return validTime;
            }

            public void setValidTime(long validTime) {
                this.validTime = validTime;
            }
        }

        /**
         * Holds the same four fields as SubmitOrderSeriesListBean, so filling one from the other
         * means copying field by field, since neither type extends the other.
         */
        public static class submitOrderComposeGoodsListBean implements Serializable {

            /**
             * seriesPrice is text here too, so it is not the same type as DataBean.seriesPrice and
             * must be parsed before any arithmetic.
             */
            private String seriesPrice;
            private String seriesListImg;
            private String seriesTitle;
            /**
             * A long, so it is 0L until setValidTime runs, and it is carried through serialization
             * with the rest of the row.
             */
            private long validTime;

            public String getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(String seriesPrice) {
                this.seriesPrice = seriesPrice;
            }

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public long getValidTime() {
                return validTime;
            }

            public void setValidTime(long validTime) {
                this.validTime = validTime;
            }
        }
    }
}
