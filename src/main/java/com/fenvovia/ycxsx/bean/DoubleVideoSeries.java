/*
 * Lists series entries. Each DataBean holds one series with its recommend image, title, detail
 * text, price, discountPrice, isPay, view count, totalNum, id and productType. Unlike
 * DoubleVideoCourseBean, which carries a single series with its videos, data here is a list of
 * series and has no video entries.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getDoubleVideoSeries.
 */
public class DoubleVideoSeries {

    /**
     * String status code; compare it with equals.
     */
    private String code;
    /**
     * Null when never set; getData returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String seriesRecommendImg;
        private String seriesTitle;
        private String seriesDetail;
        /**
         * Both prices are doubles; an entry with no discount set has discountPrice 0.0, which
         * can't be told apart from a real zero.
         */
        private double seriesPrice;
        private int isPay;
        /**
         * Held as a double, so a whole value such as 1200 prints as 1200.0 unless it is formatted.
         */
        private double seriesViewCount;
        /**
         * An int count; 0 when unset.
         */
        private int totalNum;
        private double discountPrice;
        private int id;
        private int productType;

        public String getSeriesRecommendImg() {
            return seriesRecommendImg;
        }

        public void setSeriesRecommendImg(String seriesRecommendImg) {
            this.seriesRecommendImg = seriesRecommendImg;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public String getSeriesDetail() {
            return seriesDetail;
        }

        public void setSeriesDetail(String seriesDetail) {
            this.seriesDetail = seriesDetail;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public double getSeriesViewCount() {
            return seriesViewCount;
        }

        public void setSeriesViewCount(double seriesViewCount) {
            this.seriesViewCount = seriesViewCount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }
    }
}
