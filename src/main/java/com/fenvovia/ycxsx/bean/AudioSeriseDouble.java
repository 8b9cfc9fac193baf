/*
 * Carries a list reply of audio series: a status code plus a list of DataBean entries, one per
 * series. Each entry holds an id, image, title, detail, price and two int flags or counters, and
 * the classes only store and return what is set.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getDoubleAudioSeries.
 */
public class AudioSeriseDouble {

    private String code;
    /**
     * Null until set, so callers treat a missing list and an empty list as separate cases.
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

        private int id;
        private String seriesRecommendImg;
        private String seriesTitle;
        private String seriesDetail;
        /**
         * A double, so a price is binary floating point; a value such as 0.1 is not held exactly,
         * and sums can drift by tiny amounts.
         */
        private double seriesPrice;
        /**
         * This and showLookNum are ints that default to 0 when never set.
         */
        private int isPay;
        private int showLookNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getShowLookNum() {
            return showLookNum;
        }

        public void setShowLookNum(int showLookNum) {
            this.showLookNum = showLookNum;
        }
    }
}
