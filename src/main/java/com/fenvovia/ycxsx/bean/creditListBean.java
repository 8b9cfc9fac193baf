/*
 * Holds a paged list response: a code string plus a data object whose result list carries one
 * ResultBean per entry and whose totalPages gives the page count. The types only store values
 * through getters and setters, with no checks or derived fields, so reaching an entry takes
 * getData().getResult().get(i), and each step may return null until it has been set.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class creditListBean {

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

        private List<ResultBean> result;
        /**
         * An int, so it reads 0 rather than null when the value was never set.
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

        public static class ResultBean {

            /**
             * todayTranking and campareYestoday are ints and default to 0 when unset, which cannot
             * be told apart from a real 0.
             */
            private int todayTranking;
            private String wxNickName;
            private int campareYestoday;
            private String wxHeadImg;
            /**
             * totalCredit is kept as a String, unlike the int fields beside it, so any arithmetic
             * on it needs a parse first.
             */
            private String totalCredit;

            public int getTodayTranking() {
                return todayTranking;
            }

            public void setTodayTranking(int todayTranking) {
                this.todayTranking = todayTranking;
            }

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public int getCampareYestoday() {
                return campareYestoday;
            }

            public void setCampareYestoday(int campareYestoday) {
                this.campareYestoday = campareYestoday;
            }

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public String getTotalCredit() {
                return totalCredit;
            }

            public void setTotalCredit(String totalCredit) {
                this.totalCredit = totalCredit;
            }
        }
    }
}
