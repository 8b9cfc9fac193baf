/*
 * Holds a status code and a list of recharge entries, each pairing a price kept as text with a
 * long createTime.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getRechargeDetail.
 */
public class YibeiRechargeDetail {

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

    /**
     * Entry type; price stays a String so no numeric rounding happens in this class, and
     * createTime reads as 0 when never set.
     */
    public static class DataBean {

        private String price;
        private long createTime;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
