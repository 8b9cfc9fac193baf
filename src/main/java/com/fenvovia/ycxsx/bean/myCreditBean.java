/*
 * Wraps a code string and one DataBean holding a ranking int, an int comparison value, display
 * text, a head image path, a totalCredit kept as a String and an int student id. Each field is
 * only stored and returned, with no computation.
 */
package com.fenvovia.ycxsx.bean;

public class myCreditBean {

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

        private int todayTranking;
        /**
         * An int with no sign restriction, so positive and negative values are both kept as given;
         * 0 also stands for an unset field.
         */
        private int campareYestoday;
        private String showContent;
        private String wxHeadImg;
        /**
         * A String rather than a number, so arithmetic on it needs an explicit parse.
         * Integer.parseInt throws NumberFormatException on null or on non-integer text such as
         * "12.5".
         */
        private String totalCredit;
        private int campClassStudentId;

        public int getTodayTranking() {
            return todayTranking;
        }

        public void setTodayTranking(int todayTranking) {
            this.todayTranking = todayTranking;
        }

        public int getCampareYestoday() {
            return campareYestoday;
        }

        public void setCampareYestoday(int campareYestoday) {
            this.campareYestoday = campareYestoday;
        }

        public String getShowContent() {
            return showContent;
        }

        public void setShowContent(String showContent) {
            this.showContent = showContent;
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

        public int getCampClassStudentId() {
            return campClassStudentId;
        }

        public void setCampClassStudentId(int campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
        }
    }
}
