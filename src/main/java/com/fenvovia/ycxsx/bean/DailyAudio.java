/*
 * Holds one page of audio entries: data carries the result list beside totalPages, so one reply
 * gives both the rows and the page count. Each ResultBean describes a single item with its id,
 * audio URL, title, two images, size text and series id.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getAudioInfo, UrlApi.getDailyAudio.
 */
public class DailyAudio {

    /**
     * String status code; compare it with equals.
     */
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
         * Null, not empty, when never set, so a null check is needed before iterating.
         */
        private List<ResultBean> result;
        /**
         * An int defaults to 0, so a reply that has a result list but no totalPages still gives
         * getTotalPages() == 0.
         */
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

            private int id;
            private String courseAudioUrl;
            private String courseTitle;
            private String courseAudioImg;
            private String courseListImg;
            /**
             * The size is text, not a number, so any arithmetic on it needs parsing first.
             */
            private String courseAudioSize;
            /**
             * Ties the entry to a series by id; an unset value reads 0, the same as an explicit 0.
             */
            private int seriesId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourseAudioUrl() {
                return courseAudioUrl;
            }

            public void setCourseAudioUrl(String courseAudioUrl) {
                this.courseAudioUrl = courseAudioUrl;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseAudioImg() {
                return courseAudioImg;
            }

            public void setCourseAudioImg(String courseAudioImg) {
                this.courseAudioImg = courseAudioImg;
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

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }
        }
    }
}
