/*
 * Models a list of entries under a response code, each DataBean giving an image, a title and
 * numbers about one series. Values are stored as set; unlockTime is a long and state an int whose
 * values this class does not define.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class indexPortalBean {

    private String code;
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

        private String recommendImg;
        private String recommendTitle;
        /**
         * A long, so it can hold values past the int range; no unit or time zone is applied here.
         */
        private long unlockTime;
        private int learnPersonNum;
        private int state;
        /**
         * seriesId is a plain int; nothing ties it to an entry's position in data.
         */
        private int seriesId;
        /**
         * cycle is a String, not a number, so any text is kept as given.
         */
        private String cycle;

        public String getRecommendImg() {
            return recommendImg;
        }

        public void setRecommendImg(String recommendImg) {
            this.recommendImg = recommendImg;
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

        public int getLearnPersonNum() {
            return learnPersonNum;
        }

        public void setLearnPersonNum(int learnPersonNum) {
            this.learnPersonNum = learnPersonNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
    }
}
