/*
 * Stores an image path and a type string, plus two optional int ids. Both constructors fill the
 * strings, but only the four-argument one sets the ids.
 */
package com.fenvovia.ycxsx.bean;

public class pic_keyBean2 {

    private String imgPath;
    private String type;
    private int id;
    private int publicId;

    /**
     * With this constructor, id and publicId stay 0 until their setters run.
     */
    public pic_keyBean2(String imgPath, String type) {
        this.imgPath = imgPath;
        this.type = type;
    }

    /**
     * Sets all four fields in one call; the values are stored without checks.
     */
    public pic_keyBean2(String imgPath, String type, int id, int publicId) {
        this.imgPath = imgPath;
        this.type = type;
        this.id = id;
        this.publicId = publicId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPublicId() {
        return publicId;
    }

    public void setPublicId(int publicId) {
        this.publicId = publicId;
    }
}
