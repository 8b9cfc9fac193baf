/*
 * Wraps one Boolean downloadState passed to the constructor; being boxed, it can be null, and
 * unboxing null throws NullPointerException.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class PicLoadEvent {
    private Boolean downloadState;

    public PicLoadEvent(Boolean downloadState){
        this.downloadState = downloadState;
    }

    public Boolean getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Boolean downloadState) {
        this.downloadState = downloadState;
    }
}
