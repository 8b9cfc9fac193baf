/*
 * Holds a serializable object tree: a code and message string, plus a DataBean with a collection
 * flag, three counters and a list of ThemeCourseInfoListBean entries. Each entry describes one
 * item with texts, image and media links, sizes, timestamps and flags. Every class implements
 * Serializable, so the whole tree can be written with ObjectOutputStream, provided the List
 * objects stored in it are serializable too. Accessors store and return values unchanged, with no
 * checks or copies.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a member changes that value, and data written before the change then fails to read
 * back with InvalidClassException.
 */
public class VideoSetBean implements Serializable{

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
     * Must stay Serializable because it is written along with the outer bean's data field. If it
     * were not, writing a VideoSetBean with non-null data would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * An int rather than a boolean, 0 until set. It is stored apart from the isCollection
         * field each list entry has, and setting one leaves the others unchanged.
         */
        private int isCollection;
        private int commentCount;
        /**
         * fabulousCount and viewCount are Strings while commentCount is an int. The two Strings
         * hold whatever text was set and need parsing, for example with Integer.parseInt, before
         * arithmetic; parseInt throws NumberFormatException on text such as an empty string.
         */
        private String fabulousCount;
        private String viewCount;

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }


        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getFabulousCount() {
            return fabulousCount;
        }

        public void setFabulousCount(String fabulousCount) {
            this.fabulousCount = fabulousCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<ThemeCourseInfoListBean> getThemeCourseInfoList() {
            return themeCourseInfoList;
        }

        public void setThemeCourseInfoList(List<ThemeCourseInfoListBean> themeCourseInfoList) {
            this.themeCourseInfoList = themeCourseInfoList;
        }

        /**
         * Declared below its accessors and null until set. For serialization, the List
         * implementation itself must be serializable (ArrayList is), and so must its elements.
         */
        private List<ThemeCourseInfoListBean> themeCourseInfoList;

        /**
         * Leaf entry of themeCourseInfoList. Its 24 fields are independent, each with a getter and
         * setter that store and return the value unchanged. It implements Serializable for the
         * same reason DataBean does.
         */
        public static class ThemeCourseInfoListBean  implements Serializable{

            private int id;
            private String courseName;
            private String details;
            private String detailImg;
            private int otype;
            private int notice;
            private String remark;
            /**
             * Stored as given. Nothing here keeps the list ordered by sort or makes the values
             * unique.
             */
            private int sort;
            private int themeId;
            /**
             * updateTime and createTime are longs, so values above Integer.MAX_VALUE fit. Nothing
             * checks that createTime is not later than updateTime.
             */
            private long updateTime;
            private long createTime;
            private int showLook;
            private String playSmallImg;
            private String playBigImg;
            private int downLine;
            private int isCollection;
            private int isPay;
            private int flag;
            /**
             * Sizes and times are Strings, kept as the text that was set. Numeric comparison or
             * summing needs parsing first.
             */
            private String videoSize;
            private String audioTime;
            private String videoTime;
            private String audioSize;
            private String audioUrl;
            private String videoUrl;

            public String getAudioSize() {
                return audioSize;
            }

            public void setAudioSize(String audioSize) {
                this.audioSize = audioSize;
            }

            public String getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(String videoSize) {
                this.videoSize = videoSize;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }



            public String getPlaySmallImg() {
                return playSmallImg;
            }

            public void setPlaySmallImg(String playSmallImg) {
                this.playSmallImg = playSmallImg;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }


            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public int getThemeId() {
                return themeId;
            }

            public void setThemeId(int themeId) {
                this.themeId = themeId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }


            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }



            public String getPlayBigImg() {
                return playBigImg;
            }

            public void setPlayBigImg(String playBigImg) {
                this.playBigImg = playBigImg;
            }


            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getAudioTime() {
                return audioTime;
            }

            public void setAudioTime(String audioTime) {
                this.audioTime = audioTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDetailImg() {
                return detailImg;
            }

            public void setDetailImg(String detailImg) {
                this.detailImg = detailImg;
            }

            public int getShowLook() {
                return showLook;
            }

            public void setShowLook(int showLook) {
                this.showLook = showLook;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            /**
             * A plain int, 0 until set. No member of this class filters or hides entries based on
             * it.
             */
            public int getDownLine() {
                return downLine;
            }

            public void setDownLine(int downLine) {
                this.downLine = downLine;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(String videoTime) {
                this.videoTime = videoTime;
            }

            public int getOtype() {
                return otype;
            }

            public void setOtype(int otype) {
                this.otype = otype;
            }

            /**
             * Returns the stored int unchanged; like the other int flags, an unset value reads as
             * 0.
             */
            public int getNotice() {
                return notice;
            }

            public void setNotice(int notice) {
                this.notice = notice;
            }


        }
    }
}
