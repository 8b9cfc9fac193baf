/*
 * Holds one Boolean that is null until setScroll_bottom runs, since no constructor sets it.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class scroll_bottom {
    Boolean scroll_bottom;

    public Boolean getScroll_bottom() {
        return scroll_bottom;
    }

    public void setScroll_bottom(Boolean scroll_bottom1) {
        this.scroll_bottom = scroll_bottom1;
    }
}
