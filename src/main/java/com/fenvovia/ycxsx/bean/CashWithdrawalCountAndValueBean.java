/*
 * Holds a status code and one DataBean with a money total and a count; the two values are stored
 * independently.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getMyCashWithdrawalCountAndValue.
 */
public class CashWithdrawalCountAndValueBean {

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
         * A double total beside an int count; the total is not computed from any records here.
         */
        private double totalMoney;
        private int totalCount;

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
