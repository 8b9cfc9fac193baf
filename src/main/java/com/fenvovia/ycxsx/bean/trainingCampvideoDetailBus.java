/*
 * Holds a single trainingCampvideoDetailBean, set by the constructor and replaceable through
 * setDetailBean. The field is package-private and may be null, since neither path checks the
 * argument.
 */
package com.fenvovia.ycxsx.bean;

public class trainingCampvideoDetailBus {
    trainingCampvideoDetailBean detailBean;

    public trainingCampvideoDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(trainingCampvideoDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public trainingCampvideoDetailBus(trainingCampvideoDetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
