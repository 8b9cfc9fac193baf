/*
 * Holds a response made of a string code and a nested data object carrying one double amount and
 * two int counts. Each value is read and written only through its getter and setter pair, with no
 * checks and no derived values.
 */
package com.fenvovia.ycxsx.bean;

public class obtainBonusBean {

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
     * Until a setter runs, the double is 0.0 and both counts are 0, so a missing value reads the
     * same as a zero.
     */
    public static class DataBean {

        private double totalBouns;
        private int directOrderNum;
        private int inDirectOrderNum;

        public double getTotalBouns() {
            return totalBouns;
        }

        public void setTotalBouns(double totalBouns) {
            this.totalBouns = totalBouns;
        }

        public int getDirectOrderNum() {
            return directOrderNum;
        }

        public void setDirectOrderNum(int directOrderNum) {
            this.directOrderNum = directOrderNum;
        }

        public int getInDirectOrderNum() {
            return inDirectOrderNum;
        }

        public void setInDirectOrderNum(int inDirectOrderNum) {
            this.inDirectOrderNum = inDirectOrderNum;
        }
    }
}
