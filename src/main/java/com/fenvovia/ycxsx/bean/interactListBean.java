/*
 * Holds one page of interaction records. The top level has a code string and a data object, and
 * the data object holds the record list and a page count. Each record carries a user's display
 * name and image, the course it concerns, comment text and image paths. Nothing here computes
 * anything: every method stores or returns one field, so a caller reaches a record through
 * getData().getResult() and must check each step for null.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class interactListBean {

    /**
     * Kept as a String, so callers compare it with equals rather than ==. It stays null until set.
     */
    private String code;
    /**
     * Null until set. getData() never creates a DataBean on demand.
     */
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

    /**
     * Static nested, so it can be constructed on its own without an enclosing interactListBean
     * instance.
     */
    public static class DataBean {

        /**
         * The list is stored and returned by reference with no copy, so changes made through
         * getResult() show up in this object. It is null until set, which is not the same as an
         * empty list.
         */
        private List<ResultBean> result;
        /**
         * Stays 0 until set. Nothing here ties it to result, so for example a value of 3 can sit
         * beside a result list of any size, and it is only as accurate as whatever set it.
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

        /**
         * One interaction record. Primitive fields default to 0 and String fields to null when
         * never set, so a missing id reads as 0 rather than as absent.
         */
        public static class ResultBean {

            private String wxHeadImg;
            private String wxNickName;
            private String courseAudioImg;
            private String courseTitle;
            /**
             * A long, so values past 2,147,483,647 fit without overflow. This class does not fix
             * the unit of the value.
             */
            private long createTime;
            /**
             * A bare int with no constants or range check here; any value is stored as given, and
             * an unset one reads 0.
             */
            private int bizDetailType;
            private String commentContent;
            /**
             * The commentId, seriesId, courseId and userMessageId fields are independent ints.
             * Nothing here requires them to be unique across the result list or relates one to
             * another.
             */
            private int commentId;
            private int seriesId;
            private int courseId;
            private int seriesType;
            private int userMessageId;
            private String yourContent;
            /**
             * Follows the same by-reference rule as result: setImgPathList keeps the caller's list
             * itself, and the field is null when no paths were set.
             */
            private List<String> imgPathList;

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public String getCourseAudioImg() {
                return courseAudioImg;
            }

            public void setCourseAudioImg(String courseAudioImg) {
                this.courseAudioImg = courseAudioImg;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getBizDetailType() {
                return bizDetailType;
            }

            public void setBizDetailType(int bizDetailType) {
                this.bizDetailType = bizDetailType;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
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

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public int getUserMessageId() {
                return userMessageId;
            }

            public void setUserMessageId(int userMessageId) {
                this.userMessageId = userMessageId;
            }

            public String getYourContent() {
                return yourContent;
            }

            public void setYourContent(String yourContent) {
                this.yourContent = yourContent;
            }

            public List<String> getImgPathList() {
                return imgPathList;
            }

            public void setImgPathList(List<String> imgPathList) {
                this.imgPathList = imgPathList;
            }
        }
    }
}
