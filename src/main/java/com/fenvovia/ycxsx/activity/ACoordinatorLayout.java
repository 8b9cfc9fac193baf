/*
 * A CoordinatorLayout that logs the vertical scroll position when it acts as a scroll-change
 * listener. The constructors pass straight to the superclass and register nothing, so logging
 * happens only when this instance is set as another view's listener.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ACoordinatorLayout extends CoordinatorLayout implements View.OnScrollChangeListener {

    public ACoordinatorLayout(Context context) {
        super(context);
    }

    public ACoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY is logged, turned into a string by concatenation; the other offsets are
        // ignored.
        Log.e("bbbbbbbbb", scrollY+"");
    }
}
