/*
 * Wraps one public Boolean updata set by the constructor; the getter returns it boxed, possibly
 * null.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class UpdataAudioDataEventBus {
    public Boolean updata;

    public UpdataAudioDataEventBus(Boolean updata) {
        this.updata = updata;
    }

    public Boolean getUpdata() {
        return updata;
    }

    public void setUpdata(Boolean updata) {
        this.updata = updata;
    }
}
