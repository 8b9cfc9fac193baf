/*
 * Wraps one int, showLookNum, required by the constructor and replaceable through setShowLookNum;
 * there is no no-argument constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class showLookNumBean {


    /**
     * showLookNum : 0
     */


    int showLookNum;

    public int getShowLookNum() {
        return showLookNum;
    }

    public void setShowLookNum(int showLookNum) {
        this.showLookNum = showLookNum;
    }

    public showLookNumBean(int showLookNum) {
        this.showLookNum = showLookNum;
    }
}
