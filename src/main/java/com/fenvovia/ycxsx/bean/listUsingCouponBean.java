/*
 * Holds one page of series listings. The top level has a code string and a data object, and the
 * data object holds the result list and a page count. Each listing carries product and series ids
 * and types, images, a title, a view count, a state, label text and colour, a detail, a price and
 * three int counters. Nothing is computed; every method stores or returns one field.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class listUsingCouponBean {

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
         * Null until set, and stored and returned by reference without a copy.
         */
        private List<ResultBean> result;
        /**
         * 0 until set, and not checked against result.
         */
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Each entry describes a series listing with a price and counters. It holds no
         * coupon-specific fields such as discount or expiry.
         */
        public static class ResultBean {

            /**
             * productType, seriesType and state are bare ints with no constants here, so unset
             * values read 0 and any value is stored as given.
             */
            private int productType;
            private int seriesId;
            private int seriesType;
            private String seriesListImg;
            private String seriesTitle;
            private int seriesViewCount;
            private int state;
            private String label;
            /**
             * Kept as a String, not a parsed colour. Any format check falls to the code that uses
             * it.
             */
            private String labelColor;
            private String seriesDetail;
            /**
             * A double, so a price like 9.9 is stored as the nearest binary value. Totals over
             * several entries can drift slightly from the exact decimal sum.
             */
            private double seriesPrice;
            /**
             * A separate int from seriesViewCount. Nothing here derives one from the other.
             */
            private int showLookNum;
            /**
             * updateNum and totalNum are independent ints. Nothing enforces updateNum ≤ totalNum,
             * so for example 12 and 10 are stored as given.
             */
            private int updateNum;
            private int totalNum;

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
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

            public int getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(int seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            public int getShowLookNum() {
                return showLookNum;
            }

            public void setShowLookNum(int showLookNum) {
                this.showLookNum = showLookNum;
            }

            public int getUpdateNum() {
                return updateNum;
            }

            public void setUpdateNum(int updateNum) {
                this.updateNum = updateNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
