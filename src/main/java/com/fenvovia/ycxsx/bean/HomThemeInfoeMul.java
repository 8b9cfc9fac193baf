/*
 * Flattens module and theme data into one item class for a multi-type list. The type field drives
 * getItemType, and the other fields repeat those of HomeModuleBean.DataBean.ThemeInfoListBean, so
 * a theme row can carry the same values field for field.
 */
package com.fenvovia.ycxsx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home module list built by ParseHealper.parseModul: type 1 is a module header
 * (id and title of the module), type 2 a theme of that module that opens its detail.
 */
public class HomThemeInfoeMul implements MultiItemEntity {

    private int type;
    private int id;
    private String themeName;
    private String detailImg;
    private String synopsis;
    /**
     * A String here as in ThemeInfoListBean, so the value copies across without conversion.
     */
    private String price;
    private String img;
    private String details;
    /**
     * Defaults to 0 when never set.
     */
    private int payRegularId;

    /**
     * The multi-type adapter from com.chad.library reads this to choose each row's layout. It
     * returns the same field as getType, so setType changes both, and an unset type gives 0, which
     * matches neither row kind.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getPayRegularId() {
        return payRegularId;
    }

    public void setPayRegularId(int payRegularId) {
        this.payRegularId = payRegularId;
    }
}
