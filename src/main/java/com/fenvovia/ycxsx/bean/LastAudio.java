/*
 * Holds a code and message string plus one DataBean, which carries numeric ids, paging counters, a
 * price, play timing values and a list of CourseListBean entries. The nesting is three levels
 * deep: LastAudio wraps one DataBean, and DataBean wraps a list of CourseListBean records. Every
 * member is a private field with a plain getter and setter, so nothing is validated or derived;
 * unset ints read as 0, the double as 0.0, and strings, objects and the list as null.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class LastAudio {

    private String code;
    private String message;
    /**
     * Unlike BoughtListBean and MoreSeriesBean, data here is a single object rather than a list,
     * so callers read one DataBean through getData and get null until setData has run.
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
     * Static nested class, so it can be created without an enclosing LastAudio instance.
     */
    public static class DataBean {

        private int campPeriodId;
        private int campClassStudentId;
        private int showLookNum;
        /**
         * playerTime is an int here and also in CourseListBean below; the two fields are
         * independent and nothing here keeps them equal.
         */
        private int playerTime;
        private int isPay;
        private double seriesPrice;
        /**
         * totalPages and pageNum are stored as given; no code here checks that pageNum stays
         * within totalPages or that either value is positive.
         */
        private int totalPages;
        private int showLookTime;
        /**
         * remainLookNum is not computed from showLookNum or any other field; each counter is set
         * on its own through its setter.
         */
        private int remainLookNum;
        private int courseId;
        private int pageNum;
        /**
         * This seriesId belongs to the DataBean; each CourseListBean carries its own seriesId, and
         * nothing here checks that they match.
         */
        private int seriesId;
        /**
         * The course list is held by reference: getCourseList returns the same list object that
         * setCourseList received, so changes made through either reference are seen by both.
         */
        private List<CourseListBean> courseList;

        public int getCampPeriodId() {
            return campPeriodId;
        }

        public void setCampPeriodId(int campPeriodId) {
            this.campPeriodId = campPeriodId;
        }

        public int getCampClassStudentId() {
            return campClassStudentId;
        }

        public void setCampClassStudentId(int campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
        }

        public int getShowLookNum() {
            return showLookNum;
        }

        public void setShowLookNum(int showLookNum) {
            this.showLookNum = showLookNum;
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

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(int showLookTime) {
            this.showLookTime = showLookTime;
        }

        public int getRemainLookNum() {
            return remainLookNum;
        }

        public void setRemainLookNum(int remainLookNum) {
            this.remainLookNum = remainLookNum;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * One course record of the list, also static so it can be built on its own.
         */
        public static class CourseListBean {

            private int id;
            private String courseTitle;
            private String courseContent;
            private int courseType;
            private String courseAudioUrl;
            /**
             * The audio size is kept as a String, not a number, so any arithmetic on it needs the
             * caller to parse it first.
             */
            private String courseAudioSize;
            private String courseAudioImg;
            /**
             * The video URL and size are typed Object, so a reader must check and cast the runtime
             * type before using either value as text or a number.
             */
            private Object courseVideoUrl;
            private Object courseVideoSize;
            private int seriesId;
            private String courseListImg;
            private String courseDetail;
            private int playerTime;
            /**
             * isShowLook is a plain int with no constants or checks here, so any int value is
             * accepted and stored.
             */
            private int isShowLook;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseContent() {
                return courseContent;
            }

            public void setCourseContent(String courseContent) {
                this.courseContent = courseContent;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getCourseAudioUrl() {
                return courseAudioUrl;
            }

            public void setCourseAudioUrl(String courseAudioUrl) {
                this.courseAudioUrl = courseAudioUrl;
            }

            public String getCourseAudioSize() {
                return courseAudioSize;
            }

            public void setCourseAudioSize(String courseAudioSize) {
                this.courseAudioSize = courseAudioSize;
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

            public Object getCourseVideoSize() {
                return courseVideoSize;
            }

            public void setCourseVideoSize(Object courseVideoSize) {
                this.courseVideoSize = courseVideoSize;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getCourseListImg() {
                return courseListImg;
            }

            public void setCourseListImg(String courseListImg) {
                this.courseListImg = courseListImg;
            }

            public String getCourseDetail() {
                return courseDetail;
            }

            public void setCourseDetail(String courseDetail) {
                this.courseDetail = courseDetail;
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
        }
    }
}
