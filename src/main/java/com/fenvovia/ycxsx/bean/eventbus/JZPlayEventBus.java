/*
 * Pairs an int position with a savejindu boolean, both public fields also wrapped by accessors.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class JZPlayEventBus {
    public int position;
    /**
     * The true initializer is overwritten by the constructor's argument, which is required.
     */
    public boolean savejindu=true;

    public JZPlayEventBus(int position ,boolean savejindu) {
        this.position = position;
        this.savejindu=savejindu;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSavejindu() {
        return savejindu;
    }

    public void setSavejindu(boolean savejindu) {
        this.savejindu = savejindu;
    }
}
