/*
 * Shared by several replies listed above. It holds a code, a message and a data value, all as
 * Strings, so any data it carries is available to callers only as text.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.deleteTicket, UrlApi.useTicket, UrlApi.spotFabulous, UrlApi.addIntegral.
 */
public class BaseBean {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
