/*
 * Wraps one image path string, given at construction and replaceable later through its setter.
 */
package com.fenvovia.ycxsx.bean;

public class pic_keyBean {

    private String imgPath;

    public pic_keyBean(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
