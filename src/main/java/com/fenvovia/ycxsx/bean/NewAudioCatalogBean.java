/*
 * Wraps one boxed Boolean, so scroll may be null as well as true or false.
 */
package com.fenvovia.ycxsx.bean;

public class NewAudioCatalogBean {

    public Boolean scroll;

    public Boolean getScroll() {
        return scroll;
    }

    public void setScroll(Boolean scroll) {
        this.scroll = scroll;
    }

    public NewAudioCatalogBean(Boolean scroll) {
        this.scroll = scroll;
    }
}
