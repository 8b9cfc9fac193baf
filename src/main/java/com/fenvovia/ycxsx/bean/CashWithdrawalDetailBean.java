/*
 * Holds a status code and one DataBean whose only field is a detail String.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getCashWithdrawalDetail.
 */
public class CashWithdrawalDetailBean {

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
         * Plain text, stored unchanged; it is null until set.
         */
        private String exchangeCertificateDetail;

        public String getExchangeCertificateDetail() {
            return exchangeCertificateDetail;
        }

        public void setExchangeCertificateDetail(String exchangeCertificateDetail) {
            this.exchangeCertificateDetail = exchangeCertificateDetail;
        }
    }
}
