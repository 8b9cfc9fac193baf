/*
 * Wraps a status code and a DataBean whose single field, isFabulous, is kept as a String rather
 * than a boolean.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.isZan.
 */
public class ZanBean {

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
         * Null until setIsFabulous runs, and getData itself is null until setData runs, so both
         * levels need a check before use.
         */
        private String isFabulous;

        public String getIsFabulous() {
            return isFabulous;
        }

        public void setIsFabulous(String isFabulous) {
            this.isFabulous = isFabulous;
        }
    }
}
