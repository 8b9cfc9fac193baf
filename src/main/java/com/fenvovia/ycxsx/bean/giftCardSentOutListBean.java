/*
 * Models one page of card entries: a code and a data object holding a result list and totalPages.
 * Each ResultBean has the same card fields as the expired list type (name, cover, channelType,
 * faceValue), but instead of ids and an expiry it stores a nickname, a phone string and a
 * receiveTime string. All values are stored and returned unchanged.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class giftCardSentOutListBean {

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

        private List<ResultBean> result;
        /**
         * An int defaulting to 0 when unset; it is not derived from result.
         */
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public static class ResultBean {

            private String cardName;
            private String cardCover;
            private int channelType;
            /**
             * A double, so decimal amounts are approximate: 19.9 is stored as the nearest binary
             * value, not exactly 19.9.
             */
            private double faceValue;
            private String wxNickName;
            /**
             * phone is a String, so leading zeros and symbols such as + are kept as given.
             */
            private String phone;
            /**
             * receiveTime is text; ordering entries by it compares characters, not times.
             */
            private String receiveTime;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardCover() {
                return cardCover;
            }

            public void setCardCover(String cardCover) {
                this.cardCover = cardCover;
            }

            public int getChannelType() {
                return channelType;
            }

            public void setChannelType(int channelType) {
                this.channelType = channelType;
            }

            public double getFaceValue() {
                return faceValue;
            }

            public void setFaceValue(double faceValue) {
                this.faceValue = faceValue;
            }

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }
        }
    }
}
