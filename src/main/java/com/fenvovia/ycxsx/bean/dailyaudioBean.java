/*
 * Describes one series' audio listing in a single response: a code, then a data object with
 * series-level values (title, update count, paging totals, a courseHistory entry) and a result
 * list of per-course ResultBean items. Every member is a plain stored value with a getter and
 * setter; nothing is computed or checked, so totals such as totalCount are whatever was set and
 * are not tied to the size of result.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class dailyaudioBean {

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

        /**
         * Nested object with only a courseTitle; it is null until set, so reading its title needs
         * a null check on this field first.
         */
        private CourseHistoryBean courseHistory;
        private String seriesTitle;
        private int updateNum;
        /**
         * totalPages and totalCount are independent ints: for example totalCount 25 with a page of
         * 10 does not make totalPages 3, it must be set on its own.
         */
        private int totalPages;
        private int totalCount;
        /**
         * Holds only the entries of the current response; null until set, and the setter stores
         * the list it is given without building a new one.
         */
        private List<ResultBean> result;

        public CourseHistoryBean getCourseHistory() {
            return courseHistory;
        }

        public void setCourseHistory(CourseHistoryBean courseHistory) {
            this.courseHistory = courseHistory;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public int getUpdateNum() {
            return updateNum;
        }

        public void setUpdateNum(int updateNum) {
            this.updateNum = updateNum;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private int id;
            private String courseTitle;
            private int learnProgress;
            /**
             * onlineTime is a long while the other numeric fields are ints, so it can hold values
             * past the int range; its unit is not fixed by this class.
             */
            private long onlineTime;
            private String courseAudioImg;
            /**
             * isShowLook is an int rather than a boolean, so any value, not just 0 or 1, can be
             * stored.
             */
            private int isShowLook;
            private int courseViewCount;
            private String courseAudioUrl;
            private String courseDetail;
            /**
             * courseTime and learnProgress are plain ints with no range check; a negative or
             * out-of-range value is stored as given.
             */
            private int courseTime;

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

            public int getLearnProgress() {
                return learnProgress;
            }

            public void setLearnProgress(int learnProgress) {
                this.learnProgress = learnProgress;
            }

            public long getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(long onlineTime) {
                this.onlineTime = onlineTime;
            }

            public String getCourseAudioImg() {
                return courseAudioImg;
            }

            public void setCourseAudioImg(String courseAudioImg) {
                this.courseAudioImg = courseAudioImg;
            }

            public int getIsShowLook() {
                return isShowLook;
            }

            public void setIsShowLook(int isShowLook) {
                this.isShowLook = isShowLook;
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

        /**
         * Holds only a course title and no id, so it offers nothing to match it to a ResultBean
         * except the title text.
         */
        public static class CourseHistoryBean {

            private String courseTitle;

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }
        }
    }
}
