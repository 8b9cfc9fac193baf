/*
 * Pairs an int pageNum with a type string, both set by the only constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class NewVideoUpdataPage {

    private int pageNum;
    private String type;

    /**
     * Nothing checks pageNum, so 0 or a negative value is stored as given.
     */
    public NewVideoUpdataPage(int pageNum, String type) {
        this.pageNum = pageNum;
        this.type = type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
