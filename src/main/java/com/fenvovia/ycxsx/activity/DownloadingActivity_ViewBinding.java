/*
 * Connects DownloadingActivity's fields to views in its layout through ButterKnife and releases
 * them again. The constructor looks up each view id under the source root and assigns it to the
 * matching field. The return button and btn_layout both forward clicks to target.onViewClicked,
 * which tells them apart by the view passed in. unbind may be called only once, after the activity
 * no longer needs its views; it nulls every bound field and detaches both listeners.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
    private DownloadingActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View titleReturnView;
    private View btnLayoutView;

    public DownloadingActivity_ViewBinding(DownloadingActivity target) {
        // Binds against the window's decor view, so each id may sit anywhere in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing, so a layout lacking any bound id fails at bind time.
        view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
        target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
        titleReturnView = view;
        // DebouncingOnClickListener collapses clicks that arrive in quick succession into a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_layout, "field 'btn_layout' and method 'onViewClicked'");
        target.btn_layout = Utils.castView(view, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
        btnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
        target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        DownloadingActivity temp = target;
        // target is nulled before anything else, so a second unbind call fails here instead of
        // touching views that were already cleared.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.titleReturn = null;
        temp.tvTitle = null;
        temp.recy = null;
        temp.img_icon = null;
        temp.tv_text = null;
        temp.btn_layout = null;
        temp.orderTablayout = null;
        temp.orderViewpager = null;
        temp.img_empty = null;

        titleReturnView.setOnClickListener(null);
        titleReturnView = null;

        btnLayoutView.setOnClickListener(null);
        btnLayoutView = null;
    }
}
