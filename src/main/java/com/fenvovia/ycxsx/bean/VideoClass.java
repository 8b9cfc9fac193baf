/*
 * Holds a second mutable object tree: a code and message string, plus a DataBean with a price,
 * counters and flags for one seriesId and a flat list of VideoListBean entries. Getters return
 * exactly the stored value or reference, and setters overwrite it without checks or copies. Object
 * and list fields stay null until set, while numeric fields read as 0. Unlike the tree in
 * VideoCatelogBean, the list here has one level only, and each entry carries its own seriesId.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Has the same code, data and message layout as VideoCatelogBean but is an unrelated class, so an
 * instance of one cannot be cast or assigned to the other.
 */
public class VideoClass {

    private String code;
    private DataBean data;
    private String message;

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
     * showLookTime, showLookNum and remainLookNum are three independent ints. Nothing derives
     * remainLookNum from the other two, so a bean set with showLookNum 3 and remainLookNum 5 keeps
     * exactly those values.
     */
    public static class DataBean {

        /**
         * A double, so fractional values carry floating-point rounding. An == test on a computed
         * price can fail where rounded values would match.
         */
        private double seriesPrice;
        private int showLookTime;
        private int showLookNum;
        private int isPay;
        private int remainLookNum;
        private int seriesId;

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
        /**
         * Declared among the methods but an ordinary instance field, null until setVideoList. The
         * getter returns the same list object, so adding to it changes this bean's contents.
         */
        private List<VideoListBean> videoList;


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



        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }



        /**
         * Element type of videoList. Its seriesId is a separate value from DataBean.seriesId and
         * is not checked to match it.
         */
        public static class VideoListBean {

            private int id;
            private String courseTitle;
            private String courseDetail;
            private String courseFaceImg;
            private String courseVideoUrl;
            private String courseAudioUrl;
            private String courseAudioImg;
            private String courseListImg;
            private String courseAudioSize;
            private int courseViewCount;

            public int getProductType() {
                return productType;
            }
            public void setProductType(int productType) {
                this.productType = productType;
            }
            /**
             * Declared after its accessors, which Java allows because the position of a field does
             * not limit where methods can use it.
             */
            private int productType;

            private int gratis;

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

            /**
             * An int that reads as 0 until set. It is not tied to any duration value in this
             * class.
             */
            private int playerTime;
            private int isShowLook;



            private int isNew;//是否新课程
            private int seriesId;
            /**
             * Stored as plain text with no format check, so any String, including null or an empty
             * one, is kept as given.
             */
            private String labelColor;//标签颜色
            private String label;//标签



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
            /**
             * Returns the stored int unchanged; unset reads as 0, and any other int is accepted by
             * the setter.
             */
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

            public String getCourseVideoUrl() {
                return courseVideoUrl;
            }

            public void setCourseVideoUrl(String courseVideoUrl) {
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

        }
    }
}
