/*
 * Holds a code and a DataBean with a paged list of ResultBean rows and a totalPages count. Each
 * row mixes display Strings, int counters and flags, and two time values. Unlike the rows of the
 * other list beans, endTime is a boxed Long while unlockTime is a primitive long, so only endTime
 * can be absent. Values are stored and returned as given, with no check.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class xcxCampListBean {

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

            private String recommendImg;
            private String hotLabelImg;
            private int learnPersonNum;
            private String recommendTitle;
            /**
             * A primitive long, so an unset value reads as 0 and cannot be told apart from a real
             * 0.
             */
            private long unlockTime;
            /**
             * state and isPay are raw ints with no range check, so any int is accepted.
             */
            private int state;
            private int isPay;
            private int seriesId;
            /**
             * cycle is a String, so a value like "7" must be parsed before any arithmetic.
             */
            private String cycle;
            private String recommendDetail;
            /**
             * A boxed Long that stays null when never set; assigning getEndTime() to a long, or
             * comparing it with <, unboxes it and throws NullPointerException on null.
             */
            private Long endTime;

            public String getRecommendImg() {
                return recommendImg;
            }

            public void setRecommendImg(String recommendImg) {
                this.recommendImg = recommendImg;
            }

            public String getHotLabelImg() {
                return hotLabelImg;
            }

            public void setHotLabelImg(String hotLabelImg) {
                this.hotLabelImg = hotLabelImg;
            }

            public int getLearnPersonNum() {
                return learnPersonNum;
            }

            public void setLearnPersonNum(int learnPersonNum) {
                this.learnPersonNum = learnPersonNum;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public void setRecommendTitle(String recommendTitle) {
                this.recommendTitle = recommendTitle;
            }

            public long getUnlockTime() {
                return unlockTime;
            }

            public void setUnlockTime(long unlockTime) {
                this.unlockTime = unlockTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getCycle() {
                return cycle;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public String getRecommendDetail() {
                return recommendDetail;
            }

            public void setRecommendDetail(String recommendDetail) {
                this.recommendDetail = recommendDetail;
            }

            public Long getEndTime() {
                return endTime;
            }

            /**
             * Accepts null, which clears the value, unlike setUnlockTime, whose long parameter
             * cannot take null.
             */
            public void setEndTime(Long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
