/*
 * Looks up each bound view of a Cache_More by id under a root view and stores it in the matching
 * field; unbind later clears those fields.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class Cache_More_ViewBinding implements Unbinder {
    private Cache_More target;


    public Cache_More_ViewBinding(Cache_More target) {
        // Uses the window's decor view as the root, so it has to run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public Cache_More_ViewBinding(Cache_More target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type.
        target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
        target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
        target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_downNum = Utils.findRequiredViewAsType(source, R.id.tv_downNum, "field 'tv_downNum'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.layout_guanli = Utils.findRequiredViewAsType(source, R.id.layout_guanli, "field 'layout_guanli'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Cache_More target = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.orderTablayout = null;
        target.orderViewpager = null;

        target.title_return = null;
        target.tv_title = null;
        target.tv_size = null;
        target.tv_downNum = null;
        target.tv_add = null;
        target.layout_guanli = null;
    }
}
