/*
 * Packs two ints, from and type, with a text string into one object built through its only
 * constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class BoughtGrowthbookBus {

    private int from;
    private int type;
    private String text;

    /**
     * Stores the arguments as given; text may be null, and the setters can replace any field
     * later.
     */
    public BoughtGrowthbookBus(int from, int type, String text) {
        this.from = from;
        this.type = type;
        this.text = text;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
