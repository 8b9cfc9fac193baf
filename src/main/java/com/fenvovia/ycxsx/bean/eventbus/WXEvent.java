/*
 * Holds either an int payResult or a String shareType, chosen by which constructor is used; the
 * other field keeps its default.
 */
package com.fenvovia.ycxsx.bean.eventbus;

/**
 * 发布动态微信分享
 */

public class WXEvent {

    //分享0  支付100
    private int payResult = -10000;

    private String shareType;

    public WXEvent(int payResult){

        this.payResult = payResult;
    }

    /**
     * Leaves payResult at -10000 and sets shareType; the int constructor instead leaves shareType
     * null.
     */
    public WXEvent(String shareType){

        this.shareType = shareType;
    }

    //获取0  支付100
    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
