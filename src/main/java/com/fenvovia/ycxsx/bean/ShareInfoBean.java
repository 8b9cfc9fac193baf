/*
 * Holds a response as a status code plus one nested DataBean carrying three text fields; every
 * member is a plain getter or setter with no checks, so fields never set stay null.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getShareInfo.
 */
public class ShareInfoBean {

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
     * columnName, synopsis and synopsisImage are all Strings that stay null when never set, so
     * callers reading them must handle null.
     */
    public static class DataBean {

        private String columnName;
        private String synopsis;
        private String synopsisImage;

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getSynopsisImage() {
            return synopsisImage;
        }

        public void setSynopsisImage(String synopsisImage) {
            this.synopsisImage = synopsisImage;
        }
    }
}
