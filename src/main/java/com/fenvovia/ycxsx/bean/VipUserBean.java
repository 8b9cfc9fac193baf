/*
 * Holds a response whose data is a list of DataBean entries of five Strings each; the accessors
 * only store and return values, and the list is null until setData is called.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getVipDetails.
 */
public class VipUserBean {

    private String code;
    /**
     * getData returns this stored list itself, so code that edits the returned list changes the
     * bean's data.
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

        private String wxNickName;
        private String seriesTitle;
        /**
         * brokerag and bindTime are Strings, so whatever numeric or time text they hold is kept
         * verbatim with no parsing here.
         */
        private String brokerag;
        private String bindTime;
        private String wxHeadImg;

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public String getBrokerag() {
            return brokerag;
        }

        public void setBrokerag(String brokerag) {
            this.brokerag = brokerag;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }
    }
}
