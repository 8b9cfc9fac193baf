// Stand-in for the unpublished FlycoTabLayout (com.flyco.tablayout): one tab's title and icons, written from this app's calls.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** Drawable resource shown while the tab is selected, 0 for none. */
    int getTabSelectedIcon();

    /** Drawable resource shown while the tab is not selected, 0 for none. */
    int getTabUnselectedIcon();
}
