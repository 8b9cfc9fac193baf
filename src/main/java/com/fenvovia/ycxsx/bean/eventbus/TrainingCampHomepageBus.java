/*
 * Carries one TrainingCampHomepageBean reference, response, stored as passed to the constructor
 * and returned unchanged by getResponse, so holders share the same object.
 */
package com.fenvovia.ycxsx.bean.eventbus;

import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;

public class TrainingCampHomepageBus {
    TrainingCampHomepageBean response;

    public TrainingCampHomepageBean getResponse() {
        return response;
    }

    public void setResponse(TrainingCampHomepageBean response) {
        this.response = response;
    }

    public TrainingCampHomepageBus(TrainingCampHomepageBean response) {
        this.response = response;
    }
}
