package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView for a single row of items inside a HorizontalScrollView: it measures at the full
 * width and height of its items, so the enclosing scroll view scrolls the row and this view never
 * scrolls itself.
 */
public class MyRecycleView2 extends RecyclerView {

    public MyRecycleView2(Context context) {
        super(context);
    }

    public MyRecycleView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(expandSpec, expandSpec);
    }
}
