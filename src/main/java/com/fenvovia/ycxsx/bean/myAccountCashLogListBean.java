/*
 * Holds a two-level record: a code string, and a DataBean that pairs a page count with a list of
 * ResultBean entries. Each entry carries a creation time, two int type codes, two double amounts
 * and a series title. Every member is a plain field with a getter and setter, so values are read
 * back exactly as they were set, and nothing is checked or derived.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class myAccountCashLogListBean {

    private String code;
    /**
     * Null until setData is called, so a caller going through getData().getResult() must handle
     * both a null data and a null list.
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

        private int totalPages;
        /**
         * Returned by reference from getResult, so changes a caller makes to the list show up in
         * this bean as well.
         */
        private List<ResultBean> result;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * A boxed Long, unlike the primitive long time fields in the other classes here, so
             * getCreateTime can return null. Assigning that null to a long unboxes it and throws
             * NullPointerException.
             */
            private Long createTime;
            private int bizType;
            private int changeType;
            /**
             * Both amounts default to 0.0 when never set, so an unset value cannot be told apart
             * from a real zero.
             */
            private double increData;
            private double changedData;
            private String seriesTitle;

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public int getBizType() {
                return bizType;
            }

            public void setBizType(int bizType) {
                this.bizType = bizType;
            }

            public int getChangeType() {
                return changeType;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public double getIncreData() {
                return increData;
            }

            public void setIncreData(double increData) {
                this.increData = increData;
            }

            public double getChangedData() {
                return changedData;
            }

            public void setChangedData(double changedData) {
                this.changedData = changedData;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }
        }
    }
}
