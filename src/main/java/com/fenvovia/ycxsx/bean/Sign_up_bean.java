/*
 * Holds a response as a status code plus a DataBean with a single image String; the getters return
 * whatever was last stored, or null if nothing was.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getSignup_img.
 */
public class Sign_up_bean {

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

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
