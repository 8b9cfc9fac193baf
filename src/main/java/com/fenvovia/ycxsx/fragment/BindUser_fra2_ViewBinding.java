/*
 * Connects BindUser_fra2's five annotated view fields to views inside the given layout by id, and
 * clears them again on unbind. The constructor must run on the inflated view before the fragment
 * uses those fields, and findRequiredViewAsType fails when a view is missing or has another type.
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

public class BindUser_fra2_ViewBinding implements Unbinder {
  private BindUser_fra2 target;

  public BindUser_fra2_ViewBinding(BindUser_fra2 target, View source) {
    this.target = target;

    target.tv_promotertime = Utils.findRequiredViewAsType(source, R.id.tv_promotertime, "field 'tv_promotertime'", TextView.class);
    target.tv_expiretime = Utils.findRequiredViewAsType(source, R.id.tv_expiretime, "field 'tv_expiretime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindUser_fra2 target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_promotertime = null;
    target.tv_expiretime = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.img_empty = null;
  }
}
