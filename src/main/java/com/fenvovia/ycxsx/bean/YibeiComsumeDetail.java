/*
 * Holds a status code and a list of DataBean entries, one per consumption record. The getters hand
 * back the stored list itself, not a copy, so edits made through it change the bean.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getConsumeDetail.
 */
public class YibeiComsumeDetail {

    private String code;
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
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
     * One record: productType and payType are raw ints, payPrice is kept as text so its amount is
     * not parsed here, and createTime is a long that reads as 0 when unset.
     */
    public static class DataBean {

        private int productType;
        private int payType;
        private String payPrice;
        private String seriesTitle;
        private long createTime;

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
