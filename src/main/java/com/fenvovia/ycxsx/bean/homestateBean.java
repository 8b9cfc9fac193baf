/*
 * Pairs an int view index with one PortalSortBean.DataBean, both set through the constructor. The
 * fields are package-private, so same-package code can change them without using the setters.
 */
package com.fenvovia.ycxsx.bean;

public class homestateBean {

    int viewIndex;
    PortalSortBean.DataBean portalSort;

    /**
     * Stores the given reference as is; a null portalSort is accepted.
     */
    public homestateBean(int viewIndex, PortalSortBean.DataBean portalSort) {
        this.viewIndex = viewIndex;
        this.portalSort = portalSort;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public PortalSortBean.DataBean getPortalSort() {
        return portalSort;
    }

    public void setPortalSort(PortalSortBean.DataBean portalSort) {
        this.portalSort = portalSort;
    }
}
