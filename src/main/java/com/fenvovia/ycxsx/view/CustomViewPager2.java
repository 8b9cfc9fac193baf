package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height follows the page on screen: unless the layout fixes the height, the
 * pager takes the height of the current page and measures again whenever another page is
 * selected, so pages of different lengths fit inside a scroll view without a gap.
 */
public class CustomViewPager2 extends ViewPager {

    public CustomViewPager2(Context context) {
        this(context, null);
    }

    public CustomViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
            View current = null;
            int bestDistance = Integer.MAX_VALUE;
            int tallest = 0;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Pages are laid out side by side; the one on screen starts where the pager is
            // scrolled to. Before the first layout every page is at 0 and the tallest counts.
            int target = getCurrentItem() * (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                tallest = Math.max(tallest, child.getMeasuredHeight());
                int distance = Math.abs(child.getLeft() - getPaddingLeft() - target);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    current = child;
                }
            }
            int height = getMeasuredWidth() == 0 || current == null ? tallest : current.getMeasuredHeight();
            if (height > 0) {
                height += getPaddingTop() + getPaddingBottom();
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
