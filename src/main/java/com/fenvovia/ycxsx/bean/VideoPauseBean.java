package com.fenvovia.ycxsx.bean;

/**
 * Event posted when a playing video should pause.
 */
public class VideoPauseBean {

    private boolean pause;

    public VideoPauseBean(boolean pause) {
        this.pause = pause;
    }

    public boolean getPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
}
