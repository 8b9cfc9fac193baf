/*
 * Fills the fragment's five view fields with views found by id in the given root, and clears them
 * again on unbind.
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

public class BindUser_fra1_ViewBinding implements Unbinder {
  private BindUser_fra1 target;

  public BindUser_fra1_ViewBinding(BindUser_fra1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the description names
    // the field in that error.
    target.tv_promotertime = Utils.findRequiredViewAsType(source, R.id.tv_promotertime, "field 'tv_promotertime'", TextView.class);
    target.tv_expiretime = Utils.findRequiredViewAsType(source, R.id.tv_expiretime, "field 'tv_expiretime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindUser_fra1 target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the fragment.
    this.target = null;

    target.tv_promotertime = null;
    target.tv_expiretime = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.img_empty = null;
  }
}
