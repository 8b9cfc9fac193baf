/*
 * Holds a package-visible deleteType string, null until setDeleteType assigns it.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class DeleteDownloadEvent {

  String deleteType;

    public String getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(String deleteType) {
        this.deleteType = deleteType;
    }
}
