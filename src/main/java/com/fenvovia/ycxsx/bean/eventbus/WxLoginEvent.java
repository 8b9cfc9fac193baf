/*
 * Carries a single code string passed to its constructor; null is stored as given.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class WxLoginEvent {

    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
