/*
 * AppCompatTextView subclass with the three usual view constructors. Each passes its arguments
 * straight to the superclass, so the view can be inflated from XML or built in code.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class noscroller_textview extends AppCompatTextView {
    private boolean mEnabled;

    public noscroller_textview(Context context) {
        super(context);
    }

    public noscroller_textview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public noscroller_textview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
