// Stand-in for the unpublished FlycoTabLayout (com.flyco.tablayout): tab selection callback, written from this app's calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap selected another tab. */
    void onTabSelect(int position);

    /** A tap hit the tab that was already selected. */
    void onTabReselect(int position);
}
