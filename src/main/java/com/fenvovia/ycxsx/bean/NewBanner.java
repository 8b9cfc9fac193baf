/*
 * Lists banner entries under a code, each entry an image address plus skip, source, product and
 * pay fields. The class only stores them; any choice of what to do with an entry is made by
 * whatever reads these fields.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getBanner.
 */
public class NewBanner {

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

        private String imgUrl;
        /**
         * skipType, productType and isPay are bare ints with no constants here, so the meaning of
         * each value lives in the reading code.
         */
        private int skipType;
        /**
         * Primitive, so an entry without a source id reads as 0.
         */
        private int sourceId;
        private int productType;
        private int isPay;
        /**
         * Kept as a plain String alongside sourceId; nothing here requires either one to be set.
         */
        private String skipUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }
}
