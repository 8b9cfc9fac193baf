/*
 * Carries a reply with a string code, a message and a list of audio entries. Each entry has a
 * name, id, audio URL, remark, collection flag, two images and a size. Getters and setters only
 * store and return values, and the list is returned as stored, not copied.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getAudioResultList, UrlApi.getHomeAudio.
 */
public class AudioBean {

    /**
     * A String code, so it is compared with equals, not ==.
     */
    private String code;
    private String message;
    /**
     * Null until set, and returned as is, so changes made through getData affect this object.
     */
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

    public static class DataBean {

        private String name;
        /**
         * int fields such as id read 0 when never set.
         */
        private int id;
        private String audioUrl;
        private String remark;
        /**
         * Kept as an int flag rather than a boolean; any int passes through unchanged.
         */
        private int isCollection;
        private String playSmallImg;
        private String playBigImg;
        /**
         * size is text, not a number, so no arithmetic can use it directly.
         */
        private String size;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
