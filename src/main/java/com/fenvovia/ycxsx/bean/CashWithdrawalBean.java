/*
 * Holds a status code and a list of entries. Each entry has an id, a creation time and a nested
 * ExchangeCertificateBean with a money text, a name, a start and end time, and a state. Every
 * level stores and returns values without checks.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getMyCashWithdrawal.
 */
public class CashWithdrawalBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Null until set, so callers check it before reading its fields.
         */
        private ExchangeCertificateBean exchangeCertificate;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ExchangeCertificateBean getExchangeCertificate() {
            return exchangeCertificate;
        }

        public void setExchangeCertificate(ExchangeCertificateBean exchangeCertificate) {
            this.exchangeCertificate = exchangeCertificate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public static class ExchangeCertificateBean {

            /**
             * Held as text, so callers must parse it before any arithmetic, and a non-numeric
             * value fails only at that point.
             */
            private String money;
            private String exchangeCertificateName;
            /**
             * The starttime and endtime fields are independent longs; nothing here checks that
             * endtime is not before starttime.
             */
            private long starttime;
            private long endtime;
            /**
             * An int that defaults to 0 when unset.
             */
            private int state;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getExchangeCertificateName() {
                return exchangeCertificateName;
            }

            public void setExchangeCertificateName(String exchangeCertificateName) {
                this.exchangeCertificateName = exchangeCertificateName;
            }

            public long getStarttime() {
                return starttime;
            }

            public void setStarttime(long starttime) {
                this.starttime = starttime;
            }

            public long getEndtime() {
                return endtime;
            }

            public void setEndtime(long endtime) {
                this.endtime = endtime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
