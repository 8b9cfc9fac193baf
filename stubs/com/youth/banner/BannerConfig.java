// Stand-in for the unpublished youth banner 1.x (com.youth.banner): banner settings, written from this app's calls.
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: dots at the bottom right (the app also passes this value as 7). */
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
