/*
 * Holds a code string, a message string and a list of DataBean entries, each describing one series
 * with price, counters, labels, an image field and payment ints. Every member is a private field
 * behind a plain getter and setter, so nothing is validated, computed or defaulted beyond Java's
 * own zero for numbers and null for strings and the list.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class BoughtListBean {

    private String code;
    private String message;
    /**
     * The list is stored and returned by reference, so a caller that edits the list from getData
     * changes the list this object holds; it stays null until setData is called.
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
     * One entry of the list; a static nested class, so instances can be created without an outer
     * BoughtListBean.
     */
    public static class DataBean {

        private int id;
        private String seriesTitle;
        /**
         * Price is a double, so a value such as 9.9 is kept as binary floating point and may not
         * be exact.
         */
        private double seriesPrice;
        private String seriesDetail;
        /**
         * Declared double here, while MoreSeriesBean and LastAudio in this package declare a field
         * of this name as int, so assigning this value to those fields needs an explicit cast that
         * drops any fraction, e.g. 2.5 becomes 2.
         */
        private double showLookTime;
        private int seriesViewCount;
        private int showLookNum;
        private int totalNum;
        private int updateNum;
        private String seriesListImg;
        private String labelColor;
        private String label;
        /**
         * payType and isPay are plain ints with no constants or checks here, so any int value is
         * accepted.
         */
        private int payType;
        private int isPay;
        private int expectDays;

        public int getExpectDays() {
            return expectDays;
        }

        public void setExpectDays(int expectDays) {
            this.expectDays = expectDays;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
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

        public double getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(double showLookTime) {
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

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
