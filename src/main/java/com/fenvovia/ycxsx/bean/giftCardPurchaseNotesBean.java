/*
 * Wraps a response code and a data object holding one string, purchaseInstructions.
 */
package com.fenvovia.ycxsx.bean;

public class giftCardPurchaseNotesBean {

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
         * Null until set; reading it needs getData() to be non-null first, as the data object is
         * also null until set.
         */
        private String purchaseInstructions;

        public String getPurchaseInstructions() {
            return purchaseInstructions;
        }

        public void setPurchaseInstructions(String purchaseInstructions) {
            this.purchaseInstructions = purchaseInstructions;
        }
    }
}
