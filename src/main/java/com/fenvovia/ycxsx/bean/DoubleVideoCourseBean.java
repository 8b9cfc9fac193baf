/*
 * Describes one series and its videos. data holds the series id, a price as a double, the isPay
 * int and videoList, and each VideoListBean gives one video's face image, title, detail text,
 * productType and id. The series-level fields apply to the whole list.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getDoubleVideoCourse.
 */
public class DoubleVideoCourseBean {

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

        private int seriesId;
        /**
         * A double, so sums can show binary rounding: adding 0.1 and 0.2 gives
         * 0.30000000000000004.
         */
        private double seriesPrice;
        /**
         * An int, not a boolean, and it reads 0 when never set.
         */
        private int isPay;
        /**
         * Null when never set; check before iterating.
         */
        private List<VideoListBean> videoList;

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public static class VideoListBean {

            private String courseFaceImg;
            private String courseTitle;
            private String courseDetail;
            /**
             * An int that reads 0 when unset; the same name appears on DoubleVideoSeries.DataBean.
             */
            private int productType;
            private int id;

            public String getCourseFaceImg() {
                return courseFaceImg;
            }

            public void setCourseFaceImg(String courseFaceImg) {
                this.courseFaceImg = courseFaceImg;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseDetail() {
                return courseDetail;
            }

            public void setCourseDetail(String courseDetail) {
                this.courseDetail = courseDetail;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
