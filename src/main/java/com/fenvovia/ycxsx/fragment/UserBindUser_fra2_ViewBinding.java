/*
 * Connects UserBindUser_fra2's view fields to the inflated layout. The constructor looks up each
 * required view by id and casts it to the field's type, and unbind clears the same five fields.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserBindUser_fra2_ViewBinding implements Unbinder {
    private UserBindUser_fra2 target;

    public UserBindUser_fra2_ViewBinding(UserBindUser_fra2 target, View source) {
        this.target = target;

        target.tv_promotertime = Utils.findRequiredViewAsType(source, R.id.tv_promotertime, "field 'tv_promotertime'", TextView.class);
        target.tv_expiretime = Utils.findRequiredViewAsType(source, R.id.tv_expiretime, "field 'tv_expiretime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserBindUser_fra2 target = this.target;
        // A second unbind throws, because the first call sets target to null; the fragment's
        // fields are cleared only after this check passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_promotertime = null;
        target.tv_expiretime = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.img_empty = null;
    }
}
