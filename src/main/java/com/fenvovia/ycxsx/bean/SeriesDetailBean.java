/*
 * Holds a response code and one nested object of series display strings; all five fields are plain
 * text stored and returned exactly as set, with no parsing of the image reference or the color.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getSeriesDetail2.
 */
public class SeriesDetailBean {

    private String code;
    /**
     * Stays null until setData is called, so reading getData().getSeriesTitle() without a check
     * throws NullPointerException.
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

    public static class DataBean {

        private String seriesListImg;
        private String seriesTitle;
        private String seriesDetail;
        private String label;
        /**
         * labelColor is kept as a String, not parsed into a color value, so whatever format it
         * holds reaches the caller unchanged and a bad value only fails where it is parsed.
         */
        private String labelColor;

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
    }
}
