/*
 * Holds a response as a status code plus one DataBean with an int updateType and three Strings;
 * the accessors only store and return values.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getVersion.
 */
public class VersionBean {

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
         * updateType is a primitive int and reads as 0 when never set; nothing here restricts its
         * values.
         */
        private int updateType;
        private String updateMsg;
        /**
         * version is a String, and this bean offers no parsing or comparison of it against another
         * version.
         */
        private String version;
        private String apkUrl;

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getUpdateMsg() {
            return updateMsg;
        }

        public void setUpdateMsg(String updateMsg) {
            this.updateMsg = updateMsg;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }
    }
}
