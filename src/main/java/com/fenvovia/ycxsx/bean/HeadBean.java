/*
 * Holds only data, with no code or message field, so the reply's sole readable value is
 * data.wxHeadImg; getData() returns null when data was never set.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.updateUserAvatar.
 */
public class HeadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String wxHeadImg;

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }
    }
}
