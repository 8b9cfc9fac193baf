/*
 * Serializable pair of boolean flags, front and onBack, set together by the constructor.
 */
package com.fenvovia.ycxsx.bean.eventbus;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes a default one from the class shape.
 */
public class BackHelperBus implements Serializable{

    private boolean front;
    private boolean onBack;

    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public boolean isOnBack() {
        return onBack;
    }

    public void setOnBack(boolean onBack) {
        this.onBack = onBack;
    }

    public BackHelperBus(boolean front, boolean onBack) {
        this.front = front;
        this.onBack = onBack;
    }
}
