/*
 * Carries a list reply of audio series: a status code plus a list of DataBean entries, one per
 * series. Compared with the two-column variant, each entry adds a label, a label colour, a view
 * count and totalNum, and it lacks showLookNum. Values pass through setters and getters unchanged.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getSingleAudioSeries.
 */
public class AudioSeriseSingle {

    private String code;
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

        private int id;
        /**
         * The label and labelColor are plain Strings, and nothing here checks the format of the
         * colour text before it is stored.
         */
        private String label;
        private String labelColor;
        private String seriesRecommendImg;
        private String seriesTitle;
        private String seriesDetail;
        /**
         * An int that defaults to 0, so an entry whose count was never set shows no views.
         */
        private int seriesViewCount;
        /**
         * A double, so a price such as 0.1 is not held exactly in binary floating point.
         */
        private double seriesPrice;
        /**
         * Stored on its own and not tied to the length of any list in this class.
         */
        private int totalNum;
        /**
         * An int rather than a boolean, so any number set is kept unchanged.
         */
        private int isPay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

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

        public int getSeriesViewCount() {
            return seriesViewCount;
        }

        public void setSeriesViewCount(int seriesViewCount) {
            this.seriesViewCount = seriesViewCount;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }
    }
}
