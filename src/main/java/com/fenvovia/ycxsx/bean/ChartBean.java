package com.fenvovia.ycxsx.bean;

/**
 * One point of the study chart: the day label and the value plotted for it, both as text.
 */
public class ChartBean {

    private String value;
    private String date;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
