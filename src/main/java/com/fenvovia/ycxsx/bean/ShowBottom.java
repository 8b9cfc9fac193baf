/*
 * Pairs a boxed show flag, which is null until set, with a show type that starts at -1.
 */
package com.fenvovia.ycxsx.bean;

public class ShowBottom {

    Boolean show;

    int show_type=-1;

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

}
