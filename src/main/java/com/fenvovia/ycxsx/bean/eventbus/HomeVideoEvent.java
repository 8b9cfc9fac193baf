/*
 * Carries a reference to a HomeJZVideoPlayerStandard instance, so a receiver works on that same
 * player object.
 */
package com.fenvovia.ycxsx.bean.eventbus;

import com.fenvovia.ycxsx.view.videoplayer.HomeJZVideoPlayerStandard;

public class HomeVideoEvent {
    private HomeJZVideoPlayerStandard homeJZVideoPlayerStandard;

    /**
     * Stores the reference as given, without a null check or copy.
     */
    public HomeVideoEvent(HomeJZVideoPlayerStandard jZVideoPlayerStandard){
        homeJZVideoPlayerStandard=jZVideoPlayerStandard;
    }

    public void setHomeJZVideoPlayerStandard(HomeJZVideoPlayerStandard homeJZVideoPlayerStandard) {
        this.homeJZVideoPlayerStandard = homeJZVideoPlayerStandard;
    }

    public HomeJZVideoPlayerStandard getHomeJZVideoPlayerStandard() {
        return homeJZVideoPlayerStandard;
    }
}
