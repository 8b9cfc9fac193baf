/*
 * A mutable holder for one boolean, set by the only constructor and readable through the public
 * field or the accessors.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class updataMsgPoint {
    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }

    public boolean updata;

    public updataMsgPoint(boolean updata) {
        this.updata = updata;
    }
}
