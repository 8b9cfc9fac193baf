package com.fenvovia.ycxsx.bean;

/**
 * One row of a sticky-header list drawn by RecyclerView_StickyHead_divider2: the key of the group
 * it belongs to, whether it starts the group and whether it ends it.
 */
public class RecyclerView_StickyHead_entity2 {
    public String zimu;//分类的key
    public boolean top;//是否是置顶
    public boolean bottom;

    public RecyclerView_StickyHead_entity2(String zimu, boolean top) {
        this.zimu = zimu;
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getZimu() {
        return zimu;
    }

    public void setZimu(String zimu) {
        this.zimu = zimu;
    }
}
