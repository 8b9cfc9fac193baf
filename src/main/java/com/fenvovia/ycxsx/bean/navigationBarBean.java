/*
 * Holds a code string and a list of DataBean entries, each naming a product by an int type, an int
 * id and a name string. Both the outer class and DataBean implement Serializable. The whole
 * object, list included, can then be serialized in one step, provided the list set into data is a
 * serializable List.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

public class navigationBarBean implements Serializable {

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
     * Needs Serializable because serializing navigationBarBean writes every element of data.
     */
    public static class DataBean implements Serializable {

        private int productType;
        private int productId;
        private String productName;

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
