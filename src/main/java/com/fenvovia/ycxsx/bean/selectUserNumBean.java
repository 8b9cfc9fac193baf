/*
 * Holds a code string and a DataBean with two int counts, each set and read directly with no
 * checks.
 */
package com.fenvovia.ycxsx.bean;

public class selectUserNumBean {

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
         * Both counts are ints, so values beyond 2147483647 cannot be held, and an unset count
         * reads as 0.
         */
        private int vipNum;
        private int averageNum;

        public int getVipNum() {
            return vipNum;
        }

        public void setVipNum(int vipNum) {
            this.vipNum = vipNum;
        }

        public int getAverageNum() {
            return averageNum;
        }

        public void setAverageNum(int averageNum) {
            this.averageNum = averageNum;
        }
    }
}
