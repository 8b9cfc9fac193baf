/*
 * Holds a recommendation response as plain data: a code and message pair wrapped around a
 * DataBean, which in turn carries one BannerBean and a list of RecommendsBean entries. Every
 * member is a getter or setter that reads or writes one field directly, with no validation,
 * defaults or derived values, so the bean holds exactly what was last set. The two nested item
 * types share many field names but differ in typing: BannerBean keeps most values as Object, while
 * RecommendsBean uses String, int and double.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable while its nested types do, so Java serialization
 * can write a DataBean and its contents but not this wrapper.
 */
public class productRecommendsBean {

    /**
     * Both strings are kept exactly as set; nothing here checks or interprets the code value.
     */
    private String code;
    private String message;
    /**
     * Stays null until setData is called, so callers reading getData().getRecommends() must allow
     * for a null data first.
     */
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
     * Writing this object with Java serialization also writes banner, seriesList and every element
     * of recommends, so each must hold a serializable value or null at that moment, or the write
     * fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private BannerBean banner;
        /**
         * Declared as Object, so it can hold a value of any type; callers must check the runtime
         * type before casting, and a wrong cast throws ClassCastException.
         */
        private Object seriesList;
        /**
         * The getter returns the stored list reference itself, so adding or removing items through
         * it changes this bean's contents too; it is null until set.
         */
        private List<RecommendsBean> recommends;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public Object getSeriesList() {
            return seriesList;
        }

        public void setSeriesList(Object seriesList) {
            this.seriesList = seriesList;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public void setRecommends(List<RecommendsBean> recommends) {
            this.recommends = recommends;
        }

        /**
         * Only resourcesType and seriesRecommendImg have concrete types here; every other field is
         * Object, so its value keeps whatever type the setter received.
         */
        public static class BannerBean implements Serializable{

            /**
             * An int field defaults to 0, so a banner whose type was never set reads back as 0,
             * indistinguishable from an explicit 0.
             */
            private int resourcesType;
            private String seriesRecommendImg;
            /**
             * Because id and the fields after it are Object, a numeric value may arrive as
             * Integer, Long, Double or something else; cast only after an instanceof check.
             */
            private Object id;
            private Object seriesTitle;
            private Object seriesType;
            private Object seriesDetail;
            private Object seriesListImg;
            private Object seriesViewCount;
            private Object totalNum;
            private Object seriesPrice;
            private Object discountPrice;
            private Object isPay;
            private Object showLookNum;
            private Object resourceId;
            private Object showLookTime;

            public String getSeriesRecommendImg() {
                return seriesRecommendImg;
            }

            public void setSeriesRecommendImg(String seriesRecommendImg) {
                this.seriesRecommendImg = seriesRecommendImg;
            }

            /**
             * Accessors in this class follow a different order from the field list; order has no
             * effect on behavior.
             */
            public Object getResourceId() {
                return resourceId;
            }

            public void setResourceId(Object resourceId) {
                this.resourceId = resourceId;
            }

            public int getResourcesType() {
                return resourcesType;
            }

            public void setResourcesType(int resourcesType) {
                this.resourcesType = resourcesType;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(Object seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public Object getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(Object seriesType) {
                this.seriesType = seriesType;
            }

            public Object getSeriesDetail() {
                return seriesDetail;
            }

            public void setSeriesDetail(Object seriesDetail) {
                this.seriesDetail = seriesDetail;
            }

            public Object getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(Object seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public Object getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(Object seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }

            public Object getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(Object totalNum) {
                this.totalNum = totalNum;
            }

            public Object getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(Object seriesPrice) {
                this.seriesPrice = seriesPrice;
            }

            public Object getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(Object discountPrice) {
                this.discountPrice = discountPrice;
            }

            public Object getIsPay() {
                return isPay;
            }

            public void setIsPay(Object isPay) {
                this.isPay = isPay;
            }

            public Object getShowLookNum() {
                return showLookNum;
            }

            public void setShowLookNum(Object showLookNum) {
                this.showLookNum = showLookNum;
            }

            public Object getShowLookTime() {
                return showLookTime;
            }

            public void setShowLookTime(Object showLookTime) {
                this.showLookTime = showLookTime;
            }
        }

        /**
         * Same field names as BannerBean for most values, but with concrete types, so values can
         * be read without casting.
         */
        public static class RecommendsBean implements Serializable{

            private String seriesRecommendImg;
            /**
             * Each int field defaults to 0 when never set, so a missing id, count or flag reads as
             * 0 rather than as absent.
             */
            private int id;
            private String seriesTitle;
            private int seriesType;
            private String seriesDetail;
            private String seriesListImg;
            private int seriesViewCount;
            private int totalNum;
            /**
             * Prices are binary doubles, which cannot hold most decimal fractions exactly; for
             * example 0.1 + 0.2 yields 0.30000000000000004, so round or format before showing or
             * comparing amounts.
             */
            private double seriesPrice;
            private double discountPrice;
            /**
             * Stored as an int rather than a boolean, so any integer is accepted; nothing here
             * limits it to 0 or 1.
             */
            private int isPay;
            private int showLookNum;
            private int showLookTime;
            /**
             * These three trailing fields are Object and, like BannerBean's, need a type check
             * before any cast.
             */
            private Object memberTabState;
            private Object learnProgress;
            private Object learnedNum;

            public String getSeriesRecommendImg() {
                return seriesRecommendImg;
            }

            public void setSeriesRecommendImg(String seriesRecommendImg) {
                this.seriesRecommendImg = seriesRecommendImg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public String getSeriesDetail() {
                return seriesDetail;
            }

            public void setSeriesDetail(String seriesDetail) {
                this.seriesDetail = seriesDetail;
            }

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public int getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(int seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public double getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(double seriesPrice) {
                this.seriesPrice = seriesPrice;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getShowLookNum() {
                return showLookNum;
            }

            public void setShowLookNum(int showLookNum) {
                this.showLookNum = showLookNum;
            }

            public int getShowLookTime() {
                return showLookTime;
            }

            public void setShowLookTime(int showLookTime) {
                this.showLookTime = showLookTime;
            }

            public Object getMemberTabState() {
                return memberTabState;
            }

            public void setMemberTabState(Object memberTabState) {
                this.memberTabState = memberTabState;
            }

            public Object getLearnProgress() {
                return learnProgress;
            }

            public void setLearnProgress(Object learnProgress) {
                this.learnProgress = learnProgress;
            }

            public Object getLearnedNum() {
                return learnedNum;
            }

            public void setLearnedNum(Object learnedNum) {
                this.learnedNum = learnedNum;
            }
        }
    }
}
