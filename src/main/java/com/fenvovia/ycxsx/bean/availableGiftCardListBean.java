/*
 * Describes a list of gift cards with a page count: the outer bean holds a status code and a
 * DataBean, which pairs a list of ResultBean cards with an int totalPages. Each card carries
 * display text, several int ids and types, a double price, a text expireTime and a list of
 * GiftCardStrategyListBean rules, each rule linking a purchase count to a donation quota.
 * ResultBean and the rule class implement Serializable, so one card with its rules can be written
 * with Java serialization, while the outer bean and DataBean cannot.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

public class availableGiftCardListBean {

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
         * Primitive int, so a page count that was never set reads as 0.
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

        /**
         * Serializable so a card can be stored whole; this succeeds only when the list held in
         * giftCardStrategyList is itself serializable, as ArrayList is, since its elements are.
         */
        public static class ResultBean implements Serializable {

            private String cardCover;
            private String cardName;
            /**
             * Kept as a double, so amounts such as 0.1 are binary approximations; this class does
             * no rounding or formatting for display.
             */
            private double price;
            /**
             * Text, unlike the long createTime fields elsewhere in this package, so no date
             * parsing happens here.
             */
            private String expireTime;
            /**
             * Null until set; when present, each entry ties a purchaseNum to a donationQuota for
             * this card.
             */
            private List<GiftCardStrategyListBean> giftCardStrategyList;
            private int strategyType;
            private int cardId;
            private int seriesId;
            private int seriesType;
            private int productType;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public List<GiftCardStrategyListBean> getGiftCardStrategyList() {
                return giftCardStrategyList;
            }

            public void setGiftCardStrategyList(List<GiftCardStrategyListBean> giftCardStrategyList) {
                this.giftCardStrategyList = giftCardStrategyList;
            }

            public int getStrategyType() {
                return strategyType;
            }

            public void setStrategyType(int strategyType) {
                this.strategyType = strategyType;
            }

            public int getCardId() {
                return cardId;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            /**
             * One strategy rule; Serializable so it can travel inside a serialized ResultBean.
             */
            public static class GiftCardStrategyListBean implements Serializable {

                private int purchaseNum;
                private int donationQuota;
                private int id;
                private int giftCardId;

                /**
                 * Kept because declaring the four-argument constructor removes Java's implicit
                 * no-argument one; without it, new GiftCardStrategyListBean() would no longer
                 * compile.
                 */
                public GiftCardStrategyListBean() {
                }

                /**
                 * Arguments come in the order id, giftCardId, purchaseNum, donationQuota, not
                 * field order; for example new GiftCardStrategyListBean(1, 7, 10, 2) yields id 1,
                 * giftCardId 7, purchaseNum 10 and donationQuota 2.
                 */
                public GiftCardStrategyListBean(int id, int giftCardId, int purchaseNum, int donationQuota) {
                    this.id = id;
                    this.giftCardId = giftCardId;
                    this.purchaseNum = purchaseNum;
                    this.donationQuota = donationQuota;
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
            }
        }
    }
}
