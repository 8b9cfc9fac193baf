/*
 * Holds two lists under one data object: hotList with short HotListBean entries and nweList with
 * fuller NweListBean entries. Both entry types share seriesTitle, productType, seriesType, isPay
 * and id, while NweListBean adds display text, counts and a price. Nothing links the two lists;
 * the same id may appear in both and each entry is a separate object. All values are stored and
 * returned without checks.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class hotSearchdBean {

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
         * Either list may be null until set, independently of the other, so each needs its own
         * null check.
         */
        private List<HotListBean> hotList;
        private List<NweListBean> nweList;

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        public List<NweListBean> getNweList() {
            return nweList;
        }

        public void setNweList(List<NweListBean> nweList) {
            this.nweList = nweList;
        }

        /**
         * Only the fields that name a series and its kind: title, id and the productType,
         * seriesType and isPay ints.
         */
        public static class HotListBean {

            private String seriesTitle;
            private int productType;
            private int id;
            private int seriesType;
            /**
             * isPay is an int, not a boolean, so any value can be stored here.
             */
            private int isPay;

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }
        }

        /**
         * Same identifying fields as HotListBean plus display and count fields; it does not extend
         * HotListBean, so neither type can be used in place of the other.
         */
        public static class NweListBean {

            private String label;
            /**
             * labelColor is a plain String; nothing here parses or checks its format.
             */
            private String labelColor;
            private String seriesListImg;
            private String seriesTitle;
            private String seriesDetail;
            private int seriesViewCount;
            /**
             * seriesPrice is a double, so prices are held approximately: 0.1 times 3 gives
             * 0.30000000000000004, not 0.3.
             */
            private double seriesPrice;
            private int isPay;
            /**
             * showLookNum, seriesViewCount and totalNum are separate ints; none is computed from
             * another or from the lists.
             */
            private int showLookNum;
            private int seriesType;
            private int productType;
            private int id;
            /**
             * Unset it reads 0, which cannot be told apart from a real total of zero.
             */
            private int totalNum;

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

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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
