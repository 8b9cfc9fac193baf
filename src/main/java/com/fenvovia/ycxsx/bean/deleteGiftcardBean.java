/*
 * Bundles the three ints orderId, cardId and channelType into one object.
 */
package com.fenvovia.ycxsx.bean;

public class deleteGiftcardBean {

    private int orderId;
    private int cardId;
    private int channelType;

    /**
     * The only constructor takes all three values, so there is no no-argument form; the setters
     * can still change each one afterwards.
     */
    public deleteGiftcardBean(int orderId, int cardId, int channelType) {
        this.orderId = orderId;
        this.cardId = cardId;
        this.channelType = channelType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
