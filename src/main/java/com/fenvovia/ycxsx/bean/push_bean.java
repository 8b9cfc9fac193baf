/*
 * Carries one int and two strings, and implements Serializable so an instance can pass through
 * Java serialization; all three fields are of serializable types.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;

public class push_bean implements Serializable {

    private int stype;
    private String sid;
    private String cid;

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
