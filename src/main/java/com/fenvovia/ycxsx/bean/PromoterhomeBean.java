/*
 * Holds a response code and one nested object of promoter totals: a bonus total kept as text and
 * three integer counts, each stored and returned as set.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.Promoterhome, UrlApi.averagehome.
 */
public class PromoterhomeBean {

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
         * totalBouns is a String while the three counts below are ints, so comparing or adding the
         * total needs parsing first, whereas the counts simply stay 0 until set.
         */
        private String totalBouns;
        private int bindNum;
        private int orderNum;
        private int visitNum;

        public String getTotalBouns() {
            return totalBouns;
        }

        public void setTotalBouns(String totalBouns) {
            this.totalBouns = totalBouns;
        }

        public int getBindNum() {
            return bindNum;
        }

        public void setBindNum(int bindNum) {
            this.bindNum = bindNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }
    }
}
