/*
 * Carries one int type, set at construction; no check limits which values it may take.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class NewAudioCatalogEvent {

    private int type;

    public NewAudioCatalogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
