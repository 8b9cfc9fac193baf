/*
 * Wraps a list of media entries, each reduced to a single play URL string, under a code and data
 * envelope; callers reach a URL by walking data, then mediaInfoList, then an element.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.selectMedia.
 */
public class JZVidAuthBean {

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
         * May be null or empty, so code that takes element 0 must check both first; nothing here
         * guarantees an entry.
         */
        private List<MediaInfoListBean> mediaInfoList;

        public List<MediaInfoListBean> getMediaInfoList() {
            return mediaInfoList;
        }

        public void setMediaInfoList(List<MediaInfoListBean> mediaInfoList) {
            this.mediaInfoList = mediaInfoList;
        }

        public static class MediaInfoListBean {

            /**
             * Stored as given, with no parsing or checking of the URL form.
             */
            private String playUrl;

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }
        }
    }
}
