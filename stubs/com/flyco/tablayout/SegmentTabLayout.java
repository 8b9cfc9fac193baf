// Stand-in for the unpublished FlycoTabLayout (com.flyco.tablayout): segmented tab bar of plain titles, written from this app's calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * A row of text-only segments built from an array of titles.
 */
public class SegmentTabLayout extends TabBar {
    private int mIndicatorColor;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#ffffff"), Color.parseColor("#333333"));
        mIndicatorColor = readColor(attrs, "tl_indicatorColor", Color.parseColor("#222831"));
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /** The selected segment is filled with the indicator colour. */
    @Override
    protected void onTabStateChanged(View tab, boolean selected) {
        tab.setBackgroundColor(selected ? mIndicatorColor : Color.TRANSPARENT);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        buildTabs(Arrays.asList(titles), new int[titles.length], new int[titles.length]);
    }
}
