/*
 * Holds a learning-history response: a code and a message plus a list of DataBean groups, each
 * with its own dateType and a list of LearnHistoryListBean entries. Each entry describes one
 * course in a series, with playback time, payment state, media links, product type and directory
 * layout, and also carries a checked flag that starts as false. Every value sits behind a plain
 * getter and setter that does no checking.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class SeriesHistoryBean {

    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A group of history entries with a dateType of its own. Each entry also has a dateType field,
     * and nothing here keeps the two values equal.
     */
    public static class DataBean {

        private int dateType;
        /**
         * Stays null until it is set, so callers must check it before iterating.
         */
        private List<LearnHistoryListBean> learnHistoryList;

        public int getDateType() {
            return dateType;
        }

        public void setDateType(int dateType) {
            this.dateType = dateType;
        }

        public List<LearnHistoryListBean> getLearnHistoryList() {
            return learnHistoryList;
        }

        public void setLearnHistoryList(List<LearnHistoryListBean> learnHistoryList) {
            this.learnHistoryList = learnHistoryList;
        }

        /**
         * One history record. Its int fields read 0 when never set, so an unset isPay cannot be
         * told apart from an explicit 0.
         */
        public static class LearnHistoryListBean {

            private int userId;
            private int seriesId;
            private int courseId;
            private int playerTime;
            private int isPay;
            private String courseTitle;
            private String courseListImg;
            private String courseAudioUrl;
            private int seriesType;
            /**
             * Declared as Object, so whatever value is set comes back untyped and callers must
             * check it or cast it before use.
             */
            private Object courseVideoUrl;
            private int courseType;
            private int courseTime;
            /**
             * Kept as a long, unlike the int fields around it, so values past the int limit of
             * about 2.1 billion still fit.
             */
            private long createTime;
            private int dateType;
            private int currentIndex;

            /**
             * The productType accessors come before the field's declaration further down, which
             * Java allows.
             */
            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            private int productType;//    产品类型 1音频 2专题 3视频 5小程序
            /**
             * A boxed Boolean set to false at creation, so getChecked returns false rather than
             * null until setChecked is called. Passing null to setChecked brings null back, and
             * unboxing that value would throw a NullPointerException.
             */
            private Boolean checked=false;
            private int directoryStructure;//系列目录结构 1无目录 2有目录

            public Boolean getChecked() {
                return checked;
            }

            public void setChecked(Boolean checked) {
                this.checked = checked;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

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

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseListImg() {
                return courseListImg;
            }

            public void setCourseListImg(String courseListImg) {
                this.courseListImg = courseListImg;
            }

            public String getCourseAudioUrl() {
                return courseAudioUrl;
            }

            public void setCourseAudioUrl(String courseAudioUrl) {
                this.courseAudioUrl = courseAudioUrl;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public Object getCourseVideoUrl() {
                return courseVideoUrl;
            }

            public void setCourseVideoUrl(Object courseVideoUrl) {
                this.courseVideoUrl = courseVideoUrl;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(int courseTime) {
                this.courseTime = courseTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDateType() {
                return dateType;
            }

            public void setDateType(int dateType) {
                this.dateType = dateType;
            }

            public int getCurrentIndex() {
                return currentIndex;
            }

            public void setCurrentIndex(int currentIndex) {
                this.currentIndex = currentIndex;
            }

            public int getDirectoryStructure() {
                return directoryStructure;
            }

            public void setDirectoryStructure(int directoryStructure) {
                this.directoryStructure = directoryStructure;
            }
        }
    }
}
