/*
 * Carries an int otype and an optional url string.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class DownLoadEvent {
    private int otype;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves url null; getUrl returns null after this constructor until setUrl is called.
     */
    public DownLoadEvent(int otype){
        this.otype = otype;
    }

    public DownLoadEvent(int otype,String url) {
        this.otype = otype;
        this.url = url;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }
}
