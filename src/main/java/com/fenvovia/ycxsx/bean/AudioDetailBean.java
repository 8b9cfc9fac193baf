/*
 * Carries a reply with a string code, a message and one audio entry whose eight fields match those
 * of AudioBean's entries. It is a separate class, so an object of one cannot be passed where the
 * other is expected.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getAudioDetail.
 */
public class AudioDetailBean {

    /**
     * Compare with equals; == on Strings tests identity.
     */
    private String code;
    private String message;
    /**
     * A single object, not a list; null until set.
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

        private String remark;
        /**
         * An int flag stored unchanged; 0 when never set.
         */
        private int isCollection;
        /**
         * id defaults to 0 until setId is called.
         */
        private int id;
        private String size;
        /**
         * The URL is kept as given, with no check of its form.
         */
        private String audioUrl;
        private String name;
        /**
         * Two image strings, small and big, are held side by side and set independently.
         */
        private String playSmallImg;
        private String playBigImg;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
