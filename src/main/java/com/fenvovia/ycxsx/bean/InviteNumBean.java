/*
 * Carries two counters inside one data block, with no code or message fields alongside them.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getInviteNum.
 */
public class InviteNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counters are primitive ints, so a missing key leaves 0 rather than null and cannot
         * be told apart from a real zero count.
         */
        private int vipNum;
        private int commonNum;

        public int getVipNum() {
            return vipNum;
        }

        public void setVipNum(int vipNum) {
            this.vipNum = vipNum;
        }

        public int getCommonNum() {
            return commonNum;
        }

        public void setCommonNum(int commonNum) {
            this.commonNum = commonNum;
        }
    }
}
