/*
 * Binds a voucher_mx activity to its layout. The back arrow gets a debounced click listener that
 * forwards to onViewClicked, while the title, tab bar and pager are only found and assigned.
 * unbind nulls those four fields, removes the arrow's listener and refuses a second call.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class voucher_mx_ViewBinding implements Unbinder {
    private voucher_mx target;

    private View titleReturnView;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public voucher_mx_ViewBinding(voucher_mx target) {
        this(target, target.getWindow().getDecorView());
    }

    public voucher_mx_ViewBinding(final voucher_mx target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
        target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
        titleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These lookups throw if the id is missing or the view is not of the requested class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
        target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        voucher_mx target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleReturn = null;
        target.tvTitle = null;
        target.orderTablayout = null;
        target.orderViewpager = null;

        // Dropping the listener releases the anonymous class that holds the target.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
    }
}
