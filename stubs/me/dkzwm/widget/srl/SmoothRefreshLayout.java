// Stand-in for the unpublished dkzwm SmoothRefreshLayout (me.dkzwm.widget.srl): the refresh container the app's spinner header/footer measure against, written from this app's calls.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container around refreshable content. The app's refresh views (view.aMaterialHeader/Footer)
 * only ask it for its scroll axis; this one scrolls vertically.
 */
public class SmoothRefreshLayout extends FrameLayout {
    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** View.SCROLL_AXIS_VERTICAL (2) or View.SCROLL_AXIS_HORIZONTAL (1). */
    public int getSupportScrollAxis() {
        return View.SCROLL_AXIS_VERTICAL;
    }
}
