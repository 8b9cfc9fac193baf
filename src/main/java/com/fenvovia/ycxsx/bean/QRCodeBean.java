/*
 * Holds a response code and one string payload; getData returns it unchanged and gives null until
 * setData is called.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getQRCode2, UrlApi.getQRCode3, UrlApi.getQRCode4.
 */
public class QRCodeBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
