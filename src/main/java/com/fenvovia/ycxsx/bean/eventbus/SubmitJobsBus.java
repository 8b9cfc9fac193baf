/*
 * Wraps one package-visible Boolean uploadState, set by the constructor and replaceable through
 * setUploadState.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class SubmitJobsBus {
    Boolean uploadState;

    public Boolean getUploadState() {
        return uploadState;
    }

    public void setUploadState(Boolean uploadState) {
        this.uploadState = uploadState;
    }

    public SubmitJobsBus(Boolean uploadState) {
        this.uploadState = uploadState;
    }
}
