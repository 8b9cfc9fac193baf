/*
 * Wraps a code and a single DataBean of eleven values. Most of them are Strings, even those whose
 * names suggest times or day counts; only scoreCycle and taskNum are ints. No parsing or
 * formatting happens here, so whatever text is set is returned unchanged. A reader who needs
 * arithmetic on todayTime, totalTime or studyDay must parse it first.
 */
package com.fenvovia.ycxsx.bean;

public class shareAchievementBean {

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

        private String content;
        private String wxNickName;
        /**
         * scoreCycle and taskNum are ints that read as 0 if never set, with no range check.
         */
        private int scoreCycle;
        private String wxHeadImg;
        /**
         * todayTime and totalTime are Strings, so "12" and "12 min" are both accepted, and
         * comparing them as text orders "9" after "10".
         */
        private String todayTime;
        private String totalTime;
        private int taskNum;
        private String seriesTitle;
        /**
         * A String, not a number, so null or an empty string is possible and must be handled
         * before parsing it as an int.
         */
        private String studyDay;
        private String qrcode;
        private String img;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public int getScoreCycle() {
            return scoreCycle;
        }

        public void setScoreCycle(int scoreCycle) {
            this.scoreCycle = scoreCycle;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public String getTodayTime() {
            return todayTime;
        }

        public void setTodayTime(String todayTime) {
            this.todayTime = todayTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public String getStudyDay() {
            return studyDay;
        }

        public void setStudyDay(String studyDay) {
            this.studyDay = studyDay;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
