/*
 * Models a search response whose data is a list of series entries rather than a single object.
 * Each entry carries display text, a label color string, an image, a view count, a price, and
 * several int ids, types and flags, all passed through plain accessors. The list is null until
 * setData runs, and the getter returns that same list, so callers must handle null and will see
 * any edits they make to it.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class searchSeriesBean {

    private String code;
    /**
     * A List, so an empty result is an empty or null list rather than a missing object.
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

        private String label;
        /**
         * Kept as a raw string; nothing here parses it or checks its format.
         */
        private String labelColor;
        private String seriesTitle;
        private String seriesDetail;
        private int seriesType;
        private String seriesListImg;
        private int seriesViewCount;
        /**
         * The only double on an entry; when unset it reads 0.0, indistinguishable from a set 0.0.
         */
        private double seriesPrice;
        private int showLookNum;
        /**
         * id, productType and courseId are separate ints; nothing ties one to another, and each
         * reads 0 when unset.
         */
        private int id;
        private int productType;
        private int courseId;
        /**
         * state, isPay and seriesType are ints stored as given, with no check against a fixed set
         * of values.
         */
        private int state;
        /**
         * Stored beside updateNum with no rule linking the two, so updateNum may exceed totalNum
         * if the setters say so.
         */
        private int totalNum;
        private int isPay;
        private int updateNum;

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

        public int getShowLookNum() {
            return showLookNum;
        }

        public void setShowLookNum(int showLookNum) {
            this.showLookNum = showLookNum;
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

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public int getUpdateNum() {
            return updateNum;
        }

        public void setUpdateNum(int updateNum) {
            this.updateNum = updateNum;
        }
    }
}
