/*
 * Holds one paged audio-list reply as plain data. The top level has a status code and a message, a
 * DataBean holds the page counters, and each ResultBean in its list describes one audio entry.
 * Each class only stores what its setters receive and returns it through getters, with no checks
 * and no computed values. The one exception is the Object overload of setSize, which turns any
 * value into its text form.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getAudioList.
 */
public class AudioListBean {

    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called; the getter never creates a DataBean on demand.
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

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * Primitive int, so an unset value reads as 0 rather than null. Neither total nor pages is
         * derived from result.size(); each holds only what was set.
         */
        private int total;
        private int pages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * One element of DataBean.result. Its object fields stay null and its numeric fields stay
         * 0 until they are set.
         */
        public static class ResultBean {

            private String name;
            /**
             * A long, so values beyond the int limit of about 2.1 billion are kept intact.
             */
            private long createTime;
            private int viewCount;
            private int id;
            private String audioUrl;
            private String remark;
            /**
             * This, isPay and showlook are ints rather than booleans, so any number passed in is
             * stored as is.
             */
            private int isCollection;
            private String playSmallImg;
            private String playBigImg;
            /**
             * Stored as text, and both setSize overloads write to this one field.
             */
            private String size;
            private int isPay;
            private int showlook;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public String getPlaySmallImg() {
                return playSmallImg;
            }

            public void setPlaySmallImg(String playSmallImg) {
                this.playSmallImg = playSmallImg;
            }

            public String getPlayBigImg() {
                return playBigImg;
            }

            public void setPlayBigImg(String playBigImg) {
                this.playBigImg = playBigImg;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getShowlook() {
                return showlook;
            }

            public void setShowlook(int showlook) {
                this.showlook = showlook;
            }

            /**
             * For sources that hold the size untyped; stores its text, or null.
             */
            public void setSize(Object size) {
                // The null check matters because String.valueOf(Object) turns null into the
                // four-letter text "null"; with the check, null stays null, while for example an
                // Integer 2048 becomes "2048". A String argument, or a bare null literal, binds to
                // setSize(String) instead, because that overload is more specific.
                this.size = size == null ? null : String.valueOf(size);
            }
        }
    }
}
