/*
 * Holds a code, a message and a DataBean payload. The payload has a seriesId, view counters, a pay
 * flag, a price and a flat list of AudioListBean entries, each with course text, audio fields,
 * labels and flags. Like AudioCatelogBean, it is a logic-free holder of getter/setter pairs.
 * Neither this class nor its nested classes implement Serializable, so writing an instance to an
 * ObjectOutputStream throws NotSerializableException.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class AudioClass {

    private String code;
    private String message;
    /**
     * Stays null until setData runs, so callers must check getData() before reading the list or
     * counters.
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

    /**
     * A different type from AudioCatelogBean.DataBean despite the same simple name, and there is
     * no conversion between them. Its audioList is flat, with no directory level in between.
     */
    public static class DataBean {

        private int seriesId;
        private int showLookNum;
        private int remainLookNum;
        private int showLookTime;
        private int isPay;
        /**
         * As a double it carries binary rounding: 1.1 * 3 yields 3.3000000000000003, so totals
         * need rounding by the caller.
         */
        private double seriesPrice;
        /**
         * The getter returns this exact list and the setter keeps the caller's reference, so edits
         * through either side are shared. It stays null until set.
         */
        private List<AudioListBean> audioList;

        public int getShowLookNum() {
            return showLookNum;
        }

        public void setShowLookNum(int showLookNum) {
            this.showLookNum = showLookNum;
        }

        public int getRemainLookNum() {
            return remainLookNum;
        }

        public void setRemainLookNum(int remainLookNum) {
            this.remainLookNum = remainLookNum;
        }

        public int getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(int showLookTime) {
            this.showLookTime = showLookTime;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public List<AudioListBean> getAudioList() {
            return audioList;
        }

        public void setAudioList(List<AudioListBean> audioList) {
            this.audioList = audioList;
        }

        /**
         * equals and hashCode are not overridden, so two entries with the same id stay distinct in
         * List.contains and HashSet.
         */
        public static class AudioListBean {

            private int id;
            private int seriesId;
            private String courseTitle;
            private String courseDetail;
            /**
             * Typed Object while courseAudioUrl is a String, so readers need an instanceof String
             * check before casting, or a ClassCastException follows.
             */
            private Object courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseFaceImg;
            private String courseAudioSize;
            private String courseAudioImg;
            private String courseListImg;
            private int courseViewCount;
            /**
             * Kept as raw text and never parsed here, so a malformed value only fails where a
             * caller converts it.
             */
            private String labelColor;
            /**
             * isNew, isShowLook and gratis are ints, not booleans, so any int is accepted and an
             * unset one reads 0.
             */
            private int isNew;
            private String label;
            private int isShowLook;
            private int gratis;
            /**
             * playerTime and courseTime are separate ints. Nothing keeps playerTime within
             * courseTime, and both read 0 until set.
             */
            private int playerTime;

            public int getGratis() {
                return gratis;
            }

            public void setGratis(int gratis) {
                this.gratis = gratis;
            }

            public int getPlayerTime() {
                return playerTime;
            }

            public void setPlayerTime(int playerTime) {
                this.playerTime = playerTime;
            }

            public int getIsShowLook() {
                return isShowLook;
            }

            public void setIsShowLook(int isShowLook) {
                this.isShowLook = isShowLook;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getIsNew() {
                return isNew;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getLabelColor() {
                return labelColor;
            }

            public void setLabelColor(String labelColor) {
                this.labelColor = labelColor;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public int getCourseViewCount() {
                return courseViewCount;
            }

            public void setCourseViewCount(int courseViewCount) {
                this.courseViewCount = courseViewCount;
            }

            public String getCourseAudioUrl() {
                return courseAudioUrl;
            }

            public void setCourseAudioUrl(String courseAudioUrl) {
                this.courseAudioUrl = courseAudioUrl;
            }

            public String getCourseFaceImg() {
                return courseFaceImg;
            }

            public void setCourseFaceImg(String courseFaceImg) {
                this.courseFaceImg = courseFaceImg;
            }

            public String getCourseAudioImg() {
                return courseAudioImg;
            }

            public void setCourseAudioImg(String courseAudioImg) {
                this.courseAudioImg = courseAudioImg;
            }

            public Object getCourseVideoUrl() {
                return courseVideoUrl;
            }

            public void setCourseVideoUrl(Object courseVideoUrl) {
                this.courseVideoUrl = courseVideoUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourseListImg() {
                return courseListImg;
            }

            public void setCourseListImg(String courseListImg) {
                this.courseListImg = courseListImg;
            }

            public String getCourseAudioSize() {
                return courseAudioSize;
            }

            public void setCourseAudioSize(String courseAudioSize) {
                this.courseAudioSize = courseAudioSize;
            }

            public String getCourseDetail() {
                return courseDetail;
            }

            public void setCourseDetail(String courseDetail) {
                this.courseDetail = courseDetail;
            }

            public int getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(int courseTime) {
                this.courseTime = courseTime;
            }
        }
    }
}
