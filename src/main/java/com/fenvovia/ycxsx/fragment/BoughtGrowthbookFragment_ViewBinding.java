/*
 * Connects one fragment to the views inside its inflated layout, and later disconnects it. The
 * constructor looks up each view by id in the given root view and stores it straight into the
 * matching field of the fragment. unbind() reverses this by nulling the same fields, so the
 * fragment no longer holds views after its layout is gone. The constructor must run before the
 * fragment touches any of these fields, and unbind() may be called only once per binding.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoughtGrowthbookFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set by the constructor and cleared by unbind(), and a null
     * value marks the binding as already released.
     */
    private BoughtGrowthbookFragment target;

    /**
     * Each lookup uses ButterKnife's findRequiredViewAsType, which fails with an exception naming
     * the field if the id is missing from the layout or the view is not of the requested class.
     * Fields are filled in the order written, so a failure stops partway through the list.
     */
    public BoughtGrowthbookFragment_ViewBinding(BoughtGrowthbookFragment target, View source) {
        this.target = target;

        target.tv_latelypay = Utils.findRequiredViewAsType(source, R.id.tv_latelypay, "field 'tv_latelypay'", TextView.class);
        target.tv_allschedule = Utils.findRequiredViewAsType(source, R.id.tv_allschedule, "field 'tv_allschedule'", TextView.class);
        target.img_latelypay = Utils.findRequiredViewAsType(source, R.id.img_latelypay, "field 'img_latelypay'", ImageView.class);
        target.img_allschedule = Utils.findRequiredViewAsType(source, R.id.img_allschedule, "field 'img_allschedule'", ImageView.class);
        target.tv_findbook = Utils.findRequiredViewAsType(source, R.id.tv_findbook, "field 'tv_findbook'", TextView.class);
        target.img_coupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'img_coupon'", ImageView.class);
        target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
        target.img_king = Utils.findRequiredViewAsType(source, R.id.img_king, "field 'img_king'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.img_subscribe = Utils.findRequiredViewAsType(source, R.id.img_subscribe, "field 'img_subscribe'", ImageView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tv_des2'", TextView.class);
        target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
        // The field name and the id differ here: mRefreshLayout is filled from
        // R.id.refreshLayouta.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rec_all_book = Utils.findRequiredViewAsType(source, R.id.rec_all_book, "field 'rec_all_book'", RecyclerView.class);
        target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
        target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
        target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call sees
        // null and throws IllegalStateException rather than clearing twice.
        BoughtGrowthbookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the constructor
        // needs a matching line in this list.
        target.tv_latelypay = null;
        target.tv_allschedule = null;
        target.img_latelypay = null;
        target.img_allschedule = null;
        target.tv_findbook = null;
        target.img_coupon = null;
        target.img_usericon = null;
        target.img_king = null;
        target.tv_name = null;
        target.img_subscribe = null;
        target.tv_des = null;
        target.tv_des2 = null;
        target.lay_empty = null;
        target.mRefreshLayout = null;
        target.rec_all_book = null;
        target.tv_price3 = null;
        target.tv_price2 = null;
        target.tv_price1 = null;
    }
}
