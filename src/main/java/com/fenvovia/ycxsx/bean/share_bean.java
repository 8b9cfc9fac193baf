/*
 * Wraps a code and one DataBean of three Strings, img, themeName and synopsis, each set and read
 * directly with no checks.
 */
package com.fenvovia.ycxsx.bean;

public class share_bean {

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

    /**
     * All three fields are Strings that default to null, so a caller building display text from
     * them must guard against null.
     */
    public static class DataBean {

        private String img;
        private String themeName;
        private String synopsis;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
