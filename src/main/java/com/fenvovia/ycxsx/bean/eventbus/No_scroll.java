/*
 * Wraps one package-visible Boolean, type, set by the constructor and replaceable by setType.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class No_scroll {
    Boolean type;

    public Boolean getType() {
        return type;
    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public No_scroll(Boolean type) {
        this.type = type;
    }
}
