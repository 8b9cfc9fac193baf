/*
 * Holds one page of records: data gives a result list and pages, and each ResultBean is one entry
 * with an amountMoney string, a courseName and a createtime long.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getIntegralConsumeDetail.
 */
public class IntegralConsumDetail {

    private String code;
    private String message;
    /**
     * Null when never set, so getData().getResult() needs a check at the first step.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * An int that is 0 when unset, so a reply without it reports no pages even if result has
         * rows.
         */
        private int pages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ResultBean {

            /**
             * Kept as text, so sums need parsing: "12.50" stays the string "12.50" until it is
             * converted.
             */
            private String amountMoney;
            private String courseName;
            /**
             * A long, so values past the int limit of 2147483647 fit; a value such as 3000000000
             * would overflow an int.
             */
            private long createtime;

            public String getAmountMoney() {
                return amountMoney;
            }

            public void setAmountMoney(String amountMoney) {
                this.amountMoney = amountMoney;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }
}
