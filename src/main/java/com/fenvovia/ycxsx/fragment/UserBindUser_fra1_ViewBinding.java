/*
 * Binds the five view fields of UserBindUser_fra1 with ButterKnife. The constructor finds each
 * required view by id in the inflated layout and casts it, throwing an exception that names the
 * field if a view is missing or of the wrong type. unbind sets them all back to null.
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

public class UserBindUser_fra1_ViewBinding implements Unbinder {
  private UserBindUser_fra1 target;

  public UserBindUser_fra1_ViewBinding(UserBindUser_fra1 target, View source) {
    this.target = target;

    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.tv_promotertime = Utils.findRequiredViewAsType(source, R.id.tv_promotertime, "field 'tv_promotertime'", TextView.class);
    target.tv_expiretime = Utils.findRequiredViewAsType(source, R.id.tv_expiretime, "field 'tv_expiretime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserBindUser_fra1 target = this.target;
    // Throws on a second unbind, because the first call clears target. The fragment must not use
    // these fields after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_empty = null;
    target.tv_promotertime = null;
    target.tv_expiretime = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
