/*
 * Pairs a String state with an int select_id. The one-argument constructor leaves select_id at
 * Java's default of 0, so a reader cannot tell an unset id from an explicit 0.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class videoStateBean {
    public String state;

    public int getSelect_id() {
        return select_id;
    }

    public void setSelect_id(int select_id) {
        this.select_id = select_id;
    }

    public int select_id;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public videoStateBean(String state) {
        this.state = state;
    }

    public videoStateBean(String state, int select_id) {
        this.state = state;
        this.select_id = select_id;
    }
}
