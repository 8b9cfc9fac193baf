/*
 * Wraps one private Boolean, scroller, supplied to the constructor and readable or replaceable
 * through getScroller and setScroller.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class newAudioCatalog_audiofragmentBus {
    private Boolean scroller;

    public Boolean getScroller() {
        return scroller;
    }

    public void setScroller(Boolean scroller) {
        this.scroller = scroller;
    }

    public newAudioCatalog_audiofragmentBus(Boolean scroller) {
        this.scroller = scroller;
    }
}
