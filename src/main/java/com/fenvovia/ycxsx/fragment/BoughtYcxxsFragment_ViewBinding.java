/*
 * Connects a fragment to the views in its layout and disconnects it again. The constructor finds
 * each view by id with ButterKnife's findRequiredViewAsType and assigns it directly to the
 * fragment's field. This fails with an exception if an id is absent or its view has another class.
 * unbind() nulls the same fields and releases the fragment, so it must follow the constructor and
 * can succeed only once. The layout holds two separate refresh layouts and two lists, one of them
 * a MyRecycleView, and each is bound to its own field.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoughtYcxxsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is null once unbind() has run, which is what the repeated-call check
     * tests.
     */
    private BoughtYcxxsFragment target;

    public BoughtYcxxsFragment_ViewBinding(BoughtYcxxsFragment target, View source) {
        this.target = target;

        target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
        target.img_king = Utils.findRequiredViewAsType(source, R.id.img_king, "field 'img_king'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.img_subscribe = Utils.findRequiredViewAsType(source, R.id.img_subscribe, "field 'img_subscribe'", ImageView.class);
        target.lay_check = Utils.findRequiredViewAsType(source, R.id.lay_check, "field 'lay_check'", LinearLayout.class);
        target.rel_user = Utils.findRequiredViewAsType(source, R.id.rel_user, "field 'rel_user'", RelativeLayout.class);
        // The field types come from the view classes requested here, not from the names:
        // img_member_text is looked up as a TextView.
        target.img_member_text = Utils.findRequiredViewAsType(source, R.id.img_member_text, "field 'img_member_text'", TextView.class);
        // The two refresh layouts come from ids refreshLayouta and refreshLayouta2, so the
        // fragment has to keep the two fields apart.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayouta2, "field 'mRefreshLayout2'", SmartRefreshLayout.class);
        // rec_boughtAllycxxs is requested as MyRecycleView and rec_boughtycxxs as a plain
        // RecyclerView. Changing the view class in the layout needs the matching class here.
        target.rec_boughtAllycxxs = Utils.findRequiredViewAsType(source, R.id.rec_boughtAllycxxs, "field 'rec_boughtAllycxxs'", MyRecycleView.class);
        target.rec_boughtycxxs = Utils.findRequiredViewAsType(source, R.id.rec_boughtycxxs, "field 'rec_boughtycxxs'", RecyclerView.class);
        target.tv_latelypay = Utils.findRequiredViewAsType(source, R.id.tv_latelypay, "field 'tv_latelypay'", TextView.class);
        target.tv_allschedule = Utils.findRequiredViewAsType(source, R.id.tv_allschedule, "field 'tv_allschedule'", TextView.class);
        target.img_latelypay = Utils.findRequiredViewAsType(source, R.id.img_latelypay, "field 'img_latelypay'", ImageView.class);
        target.img_allschedule = Utils.findRequiredViewAsType(source, R.id.img_allschedule, "field 'img_allschedule'", ImageView.class);
        // tv_open is requested as an ImageView, and its neighbour tv_open_word as a TextView.
        target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", ImageView.class);
        target.tv_open_word = Utils.findRequiredViewAsType(source, R.id.tv_open_word, "field 'tv_open_word'", TextView.class);
        target.lay_allbook = Utils.findRequiredViewAsType(source, R.id.lay_allbook, "field 'lay_allbook'", LinearLayout.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.img_coupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'img_coupon'", ImageView.class);
        target.tv_all_title = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tv_all_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field cleared first, so a second unbind()
        // throws IllegalStateException instead of clearing twice.
        BoughtYcxxsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields in the same order they were bound. Every field bound in the constructor
        // needs a matching line here, or the fragment keeps that view.
        target.img_usericon = null;
        target.img_king = null;
        target.tv_name = null;
        target.tv_des = null;
        target.img_subscribe = null;
        target.lay_check = null;
        target.rel_user = null;
        target.img_member_text = null;
        target.mRefreshLayout = null;
        target.mRefreshLayout2 = null;
        target.rec_boughtAllycxxs = null;
        target.rec_boughtycxxs = null;
        target.tv_latelypay = null;
        target.tv_allschedule = null;
        target.img_latelypay = null;
        target.img_allschedule = null;
        target.tv_open = null;
        target.tv_open_word = null;
        target.lay_allbook = null;
        target.layout_empty = null;
        target.img_coupon = null;
        target.tv_all_title = null;
    }
}
