/*
 * Holds three ints, a card id, an id and showMy, set together by the only constructor; with no
 * no-argument constructor, every instance needs all three values.
 */
package com.fenvovia.ycxsx.bean;

public class MyGiftcard_fra1Bean {
    private  int cardId;//商品卡id
    private  int id;
    private  int showMy;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getShowMy() {
        return showMy;
    }

    public void setShowMy(int showMy) {
        this.showMy = showMy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MyGiftcard_fra1Bean(int cardId, int id, int showMy) {
        this.cardId = cardId;
        this.id = id;
        this.showMy = showMy;
    }
}
