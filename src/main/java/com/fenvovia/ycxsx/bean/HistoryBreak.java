/*
 * Holds a saved position: data gives courseId, playerTime and pageNum, all ints, reached through
 * getData(), which is null when never set.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getHistory.
 */
public class HistoryBreak {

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

        private int courseId;
        /**
         * An int, so a reply without it yields 0, which can't be told apart from an explicit 0.
         */
        private int playerTime;
        /**
         * HistoryBreak2.DataBean carries this field on its own.
         */
        private int pageNum;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getPlayerTime() {
            return playerTime;
        }

        public void setPlayerTime(int playerTime) {
            this.playerTime = playerTime;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
