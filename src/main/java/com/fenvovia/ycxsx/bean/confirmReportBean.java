/*
 * Wraps a string status code and a DataBean carrying one int, userCertificateId.
 */
package com.fenvovia.ycxsx.bean;

public class confirmReportBean {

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
         * Primitive int, so a value that was never set reads as 0 instead of null, and 0 cannot be
         * told from a real id of zero.
         */
        private int userCertificateId;

        public int getUserCertificateId() {
            return userCertificateId;
        }

        public void setUserCertificateId(int userCertificateId) {
            this.userCertificateId = userCertificateId;
        }
    }
}
