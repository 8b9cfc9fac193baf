/*
 * Holds a code string and an untyped data value declared as Object, so callers must cast or
 * inspect it before use.
 */
package com.fenvovia.ycxsx.bean;

public class showGiftCardBean {

    private String code;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
