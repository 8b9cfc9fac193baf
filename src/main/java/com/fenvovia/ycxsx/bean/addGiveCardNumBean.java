/*
 * Wraps a string status code and a DataBean holding a single int, redisCardId.
 */
package com.fenvovia.ycxsx.bean;

public class addGiveCardNumBean {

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
         * Defaults to 0 when never set, and getData returns null until setData stores a DataBean.
         */
        private int redisCardId;

        public int getRedisCardId() {
            return redisCardId;
        }

        public void setRedisCardId(int redisCardId) {
            this.redisCardId = redisCardId;
        }
    }
}
