/*
 * Describes a list of records with a page count: a status code plus a DataBean holding int
 * totalPages and a list of ResultBean entries, each with a nickname, a long createTime, a series
 * title and an exceptionType.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class bindExceptionListBean {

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
         * Reads as 0 when unset, being a primitive int.
         */
        private int totalPages;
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

        /**
         * Entry for one record; all four fields come only from the setters, with no validation.
         */
        public static class ResultBean {

            private String wxNickName;
            /**
             * Long value, 0 when unset; no conversion to a date is done in this class.
             */
            private long createTime;
            private String seriesTitle;
            /**
             * Boxed Integer, unlike the int fields nearby, so it can be null; unboxing it, as in
             * int t = getExceptionType(), throws NullPointerException when it is null.
             */
            private Integer exceptionType;

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public Integer getExceptionType() {
                return exceptionType;
            }

            public void setExceptionType(Integer exceptionType) {
                this.exceptionType = exceptionType;
            }
        }
    }
}
