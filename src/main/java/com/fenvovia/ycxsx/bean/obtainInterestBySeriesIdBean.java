/*
 * Carries a string code plus a nested data object holding two int values, each stored and returned
 * unchanged by plain accessors.
 */
package com.fenvovia.ycxsx.bean;

public class obtainInterestBySeriesIdBean {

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
     * Both ints start at 0, so a caller cannot tell an unset value from one set to 0.
     */
    public static class DataBean {

        private int memberPay;
        private int joinBookClass;

        public int getMemberPay() {
            return memberPay;
        }

        public void setMemberPay(int memberPay) {
            this.memberPay = memberPay;
        }

        public int getJoinBookClass() {
            return joinBookClass;
        }

        public void setJoinBookClass(int joinBookClass) {
            this.joinBookClass = joinBookClass;
        }
    }
}
