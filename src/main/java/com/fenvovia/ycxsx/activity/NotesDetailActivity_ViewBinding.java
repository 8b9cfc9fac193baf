/*
 * Fills NotesDetailActivity's six view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so it only finds the views once the
 * activity's layout has been set. unbind sets the target reference to null first, so a second call
 * throws instead of clearing fields twice.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotesDetailActivity_ViewBinding implements Unbinder {
  private NotesDetailActivity target;

  public NotesDetailActivity_ViewBinding(NotesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesDetailActivity_ViewBinding(NotesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
    target.tv_xlyname = Utils.findRequiredViewAsType(source, R.id.tv_xlyname, "field 'tv_xlyname'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesDetailActivity target = this.target;
    // Guards against unbinding twice, because the target reference is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.nest_Empty = null;
    target.tv_xlyname = null;
  }
}
