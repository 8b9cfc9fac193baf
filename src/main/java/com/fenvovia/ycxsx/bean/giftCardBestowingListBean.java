/*
 * Holds a paged list of ResultBean records inside a DataBean, under a code and a message. All
 * three levels implement Serializable. Each method only returns or replaces its field. The paging
 * numbers are stored as given rather than derived from the list. Many ResultBean fields are typed
 * Object, so their runtime type depends on whatever was assigned.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable together with both nested types. Serialization still throws
 * NotSerializableException if the result list, or a value held in one of the Object fields of a
 * ResultBean, is not serializable.
 */
public class giftCardBestowingListBean implements Serializable {

    private String code;
    private DataBean data;
    private String message;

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

    public static class DataBean implements Serializable {

        /**
         * The four paging values are independent ints. Nothing computes totalPages from totalCount
         * and pageSize: 25 items at 10 per page would need 3 pages, but whatever was set is
         * returned. Nothing checks pageNum against totalPages either.
         */
        private int pageNum;
        private int pageSize;
        private int totalCount;
        private int totalPages;
        /**
         * Kept by reference and null until set. Its size need not match pageSize or totalCount.
         */
        private List<ResultBean> result;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One record of the paged result. Its int fields default to 0 and its reference fields to
         * null when the source leaves them out.
         */
        public static class ResultBean implements Serializable {

            private int productType;
            private int cardId;
            private int seriesType;
            private int seriesId;
            private int channelType;
            private String cardName;
            private int purchaseNum;
            private int giftDays;
            private int donationQuota;
            /**
             * The fields typed Object here (termOfValidity, wxNickName, phone, receiveTime,
             * receiveUsersId, userId, strategyType, giftCardStrategyList) accept any value.
             * Callers must test the runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object termOfValidity;
            private String cardCover;
            /**
             * A binary double, so a price such as 0.1 is stored only approximately; use rounding
             * or BigDecimal for exact totals.
             */
            private double price;
            private int cardRecordId;
            private int state;
            /**
             * Kept as a String, not a date type, so no format is checked, and any comparison by
             * time must parse it first.
             */
            private String expireTime;
            private int availabilityNumber;
            private Object wxNickName;
            private Object phone;
            private Object receiveTime;
            private int purchaseType;
            private Object receiveUsersId;
            /**
             * An int, not a boolean, so any int value is stored; no meaning of particular values
             * is fixed here.
             */
            private int isPay;
            private int orderId;
            /**
             * A boxed Double, unlike price, so it can be null. Passing getFaceValue() where a
             * double is expected unboxes it and throws NullPointerException when it is null.
             */
            private Double faceValue;
            /**
             * alreadyNum, purchaseNum and availabilityNumber are separate ints, and no code here
             * keeps one equal to the difference of the others. For example, purchaseNum 5,
             * alreadyNum 2 and availabilityNumber 4 can coexist.
             */
            private int alreadyNum;
            private Object userId;
            private Object strategyType;
            private Object giftCardStrategyList;

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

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

            public int getPurchaseNum() {
                return purchaseNum;
            }

            public void setPurchaseNum(int purchaseNum) {
                this.purchaseNum = purchaseNum;
            }

            public int getGiftDays() {
                return giftDays;
            }

            public void setGiftDays(int giftDays) {
                this.giftDays = giftDays;
            }

            public int getDonationQuota() {
                return donationQuota;
            }

            public void setDonationQuota(int donationQuota) {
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

            public int getCardRecordId() {
                return cardRecordId;
            }

            public void setCardRecordId(int cardRecordId) {
                this.cardRecordId = cardRecordId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public int getAvailabilityNumber() {
                return availabilityNumber;
            }

            public void setAvailabilityNumber(int availabilityNumber) {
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

            public int getPurchaseType() {
                return purchaseType;
            }

            public void setPurchaseType(int purchaseType) {
                this.purchaseType = purchaseType;
            }

            public Object getReceiveUsersId() {
                return receiveUsersId;
            }

            public void setReceiveUsersId(Object receiveUsersId) {
                this.receiveUsersId = receiveUsersId;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public Double getFaceValue() {
                return faceValue;
            }

            public void setFaceValue(Double faceValue) {
                this.faceValue = faceValue;
            }

            public int getAlreadyNum() {
                return alreadyNum;
            }

            public void setAlreadyNum(int alreadyNum) {
                this.alreadyNum = alreadyNum;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getStrategyType() {
                return strategyType;
            }

            public void setStrategyType(Object strategyType) {
                this.strategyType = strategyType;
            }

            public Object getGiftCardStrategyList() {
                return giftCardStrategyList;
            }

            public void setGiftCardStrategyList(Object giftCardStrategyList) {
                this.giftCardStrategyList = giftCardStrategyList;
            }
        }
    }
}
