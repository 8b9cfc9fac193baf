/*
 * Holds only a status code String, with no message or data.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.yiBeiConsume2.
 */
public class BuyTicketsBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
