/*
 * Wraps a gift card result: a code string, a message string and a single DataBean. The DataBean
 * holds the card's own fields plus a list of GiftCardStrategyListBean entries. Data moves only
 * through setters and getters, and nested objects are stored and returned by reference, so a
 * change made through a returned DataBean or list is seen by every holder of it. Unset fields read
 * as null or zero.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class availableBuyGiftCardBean {

    /**
     * code is a String, so comparisons against it need equals rather than ==, and a null code must
     * be handled before calling methods on it.
     */
    private String code;
    private String message;
    /**
     * data holds one DataBean, not a list as in chuangxin_bookBean; it stays null until setData is
     * called.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance can be created without an enclosing
     * availableBuyGiftCardBean.
     */
    public static class DataBean {

        private int cardId;
        private int seriesType;
        private int seriesId;
        private int channelType;
        private String cardName;
        /**
         * purchaseNum, giftDays, donationQuota and other Object fields accept any value type. In
         * GiftCardStrategyListBean, purchaseNum and donationQuota are int, so comparing the two
         * levels needs a type check and a conversion.
         */
        private Object purchaseNum;
        private Object giftDays;
        private Object donationQuota;
        private Object termOfValidity;
        private String cardCover;
        /**
         * price and faceValue are double, so decimal amounts are binary approximations; sums and
         * equality checks can show rounding error, for example 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double price;
        private Object cardRecordId;
        private Object state;
        /**
         * expireTime (a String) and expireTime2 (a long) are separate fields: neither is derived
         * from the other, so setting one leaves the other unchanged.
         */
        private String expireTime;
        private Object availabilityNumber;
        private Object wxNickName;
        private Object phone;
        private Object receiveTime;
        private Object purchaseType;
        private Object receiveUsersId;
        private Object isPay;
        private Object orderId;
        private double faceValue;
        private Object alreadyNum;
        private Object userId;
        /**
         * This strategyType and the strategyType of each list entry are independent ints; nothing
         * keeps them equal.
         */
        private int strategyType;
        private String purchaseInstructions;
        private long expireTime2;
        /**
         * The list stays null until set, so callers must check for null before iterating. The
         * setter keeps the reference it is given, and the getter returns that same list.
         */
        private List<GiftCardStrategyListBean> giftCardStrategyList;

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getSeriesType() {
            return seriesType;
        }

        public void setSeriesType(int seriesType) {
            this.seriesType = seriesType;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public Object getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(Object purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public Object getGiftDays() {
            return giftDays;
        }

        public void setGiftDays(Object giftDays) {
            this.giftDays = giftDays;
        }

        public Object getDonationQuota() {
            return donationQuota;
        }

        public void setDonationQuota(Object donationQuota) {
            this.donationQuota = donationQuota;
        }

        public Object getTermOfValidity() {
            return termOfValidity;
        }

        public void setTermOfValidity(Object termOfValidity) {
            this.termOfValidity = termOfValidity;
        }

        public String getCardCover() {
            return cardCover;
        }

        public void setCardCover(String cardCover) {
            this.cardCover = cardCover;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getCardRecordId() {
            return cardRecordId;
        }

        public void setCardRecordId(Object cardRecordId) {
            this.cardRecordId = cardRecordId;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public Object getAvailabilityNumber() {
            return availabilityNumber;
        }

        public void setAvailabilityNumber(Object availabilityNumber) {
            this.availabilityNumber = availabilityNumber;
        }

        public Object getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(Object wxNickName) {
            this.wxNickName = wxNickName;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(Object receiveTime) {
            this.receiveTime = receiveTime;
        }

        public Object getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(Object purchaseType) {
            this.purchaseType = purchaseType;
        }

        public Object getReceiveUsersId() {
            return receiveUsersId;
        }

        public void setReceiveUsersId(Object receiveUsersId) {
            this.receiveUsersId = receiveUsersId;
        }

        public Object getIsPay() {
            return isPay;
        }

        public void setIsPay(Object isPay) {
            this.isPay = isPay;
        }

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public Object getAlreadyNum() {
            return alreadyNum;
        }

        public void setAlreadyNum(Object alreadyNum) {
            this.alreadyNum = alreadyNum;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public int getStrategyType() {
            return strategyType;
        }

        public void setStrategyType(int strategyType) {
            this.strategyType = strategyType;
        }

        public String getPurchaseInstructions() {
            return purchaseInstructions;
        }

        public void setPurchaseInstructions(String purchaseInstructions) {
            this.purchaseInstructions = purchaseInstructions;
        }

        public long getExpireTime2() {
            return expireTime2;
        }

        public void setExpireTime2(long expireTime2) {
            this.expireTime2 = expireTime2;
        }

        public List<GiftCardStrategyListBean> getGiftCardStrategyList() {
            return giftCardStrategyList;
        }

        public void setGiftCardStrategyList(List<GiftCardStrategyListBean> giftCardStrategyList) {
            this.giftCardStrategyList = giftCardStrategyList;
        }

        /**
         * Static nested entry type for giftCardStrategyList. All six fields are int, so an unset
         * field reads as 0 and cannot be told apart from an explicit zero.
         */
        public static class GiftCardStrategyListBean {

            private int id;
            /**
             * giftCardId is a plain int; nothing links it to the cardId of the DataBean whose list
             * holds this entry.
             */
            private int giftCardId;
            private int strategyType;
            private int purchaseNum;
            private int donationQuota;
            private int strategyState;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGiftCardId() {
                return giftCardId;
            }

            public void setGiftCardId(int giftCardId) {
                this.giftCardId = giftCardId;
            }

            public int getStrategyType() {
                return strategyType;
            }

            public void setStrategyType(int strategyType) {
                this.strategyType = strategyType;
            }

            public int getPurchaseNum() {
                return purchaseNum;
            }

            public void setPurchaseNum(int purchaseNum) {
                this.purchaseNum = purchaseNum;
            }

            public int getDonationQuota() {
                return donationQuota;
            }

            public void setDonationQuota(int donationQuota) {
                this.donationQuota = donationQuota;
            }

            public int getStrategyState() {
                return strategyState;
            }

            public void setStrategyState(int strategyState) {
                this.strategyState = strategyState;
            }
        }
    }
}
