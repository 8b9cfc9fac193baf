package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getFissionPoster.
 */
public class FissionPosterBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
