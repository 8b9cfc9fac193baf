/*
 * Adds a Scroller-driven animated scroll to NestedScrollView. Each constructor creates the
 * Scroller. The start methods cancel any running animation, begin a 300 ms scroll and invalidate.
 * After that, computeScroll runs on each frame, moves the view to the scroller's current point and
 * posts another invalidate until the animation ends.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Scroller;

public class MyNestedScrollView extends NestedScrollView {

    Scroller scroller;

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initpaint(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initpaint(context);
    }

    public MyNestedScrollView(Context context) {
        super(context);
        initpaint(context);
    }

    public void initpaint(Context context) {
        scroller = new Scroller(context);
    }


    @Override
    public void computeScroll() {
        // The superclass runs first so NestedScrollView's own scrolling still advances.
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            Log.e("ssssssssssss", scroller.getCurrX() + "，，，" + scroller.getCurrY());
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public void startScrollby(int x, int y) {
        scroller.forceFinished(true);
        // Animates from y 0 to y 600 over 300 ms.
        scroller.startScroll(0, 0, 0, 600, 300);
        invalidate();
    }

    public void startScrollby2(int x, int y) {
        scroller.forceFinished(true);
        int startX = getScrollX();
        int startY = getScrollY();
        // Starts at x 0 and the current scrollY, then moves by startX + x and y: with scrollY 100
        // and y 50, it ends at 150.
        scroller.startScroll(0, startY, startX + x, y, 300);
        invalidate();
    }
}
