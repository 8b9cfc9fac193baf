/*
 * Holds a code and message string with a list of DataBean entries, each describing one series with
 * title, price, counters, labels, an image field and type and payment ints. Every member is a
 * private field with a plain getter and setter, so unset numbers read as 0, strings and the list
 * as null, and nothing is checked or derived.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class MoreSeriesBean  {

    private String code;
    private String message;
    /**
     * getData returns the stored list itself, so edits through it change this object's list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class with nearly the same fields as BoughtListBean.DataBean but no shared
     * supertype, so code written for one cannot take the other without copying field by field.
     */
    public static class DataBean {

        private String seriesTitle;
        /**
         * Price is a double, so a value such as 0.1 is held in binary floating point and sums of
         * prices can drift slightly.
         */
        private double seriesPrice;
        private String seriesDetail;
        /**
         * int here, while BoughtListBean.DataBean declares it double; copying a value such as 2.5
         * from there needs a cast and arrives as 2.
         */
        private int showLookTime;
        /**
         * productType, seriesType and isPay are plain ints with no constants here, so any value is
         * stored without checks.
         */
        private int productType;
        private int seriesViewCount;
        private int showLookNum;
        private int totalNum;
        private int updateNum;
        private String seriesListImg;
        private String labelColor;
        private String label;
        private int id;
        private int seriesType;
        private int isPay;

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int  getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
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

        public int getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(int showLookTime) {
            this.showLookTime = showLookTime;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getUpdateNum() {
            return updateNum;
        }

        public void setUpdateNum(int updateNum) {
            this.updateNum = updateNum;
        }

        public String getSeriesListImg() {
            return seriesListImg;
        }

        public void setSeriesListImg(String seriesListImg) {
            this.seriesListImg = seriesListImg;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public int getSeriesViewCount() {
            return seriesViewCount;
        }

        public void setSeriesViewCount(int seriesViewCount) {
            this.seriesViewCount = seriesViewCount;
        }

        public int getShowLookNum() {
            return showLookNum;
        }

        public void setShowLookNum(int showLookNum) {
            this.showLookNum = showLookNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getSeriesType() {
            return seriesType;
        }

        public void setSeriesType(int seriesType) {
            this.seriesType = seriesType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
