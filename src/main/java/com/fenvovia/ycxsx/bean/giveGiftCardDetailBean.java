/*
 * Wraps a response code and one data object that describes a single card by cover, name and an
 * availabilityNumber count, all stored as given with no checks.
 */
package com.fenvovia.ycxsx.bean;

public class giveGiftCardDetailBean {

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

        private String cardCover;
        private String cardName;
        /**
         * An int with no lower bound, so 0 or a negative value is kept as set; unset it reads 0.
         */
        private int availabilityNumber;

        public String getCardCover() {
            return cardCover;
        }

        public void setCardCover(String cardCover) {
            this.cardCover = cardCover;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getAvailabilityNumber() {
            return availabilityNumber;
        }

        public void setAvailabilityNumber(int availabilityNumber) {
            this.availabilityNumber = availabilityNumber;
        }
    }
}
