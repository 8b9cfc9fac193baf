/*
 * Connects the fragment's @BindView fields to views in the inflated layout. The constructor looks
 * up each id and casts it to the field's type; unbind sets those same fields back to null and
 * drops the target, so a second unbind throws.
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

public class MessageActivity_Fra2_ViewBinding implements Unbinder {
  private MessageActivity_Fra2 target;

  public MessageActivity_Fra2_ViewBinding(MessageActivity_Fra2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description when the id is missing from
    // the layout or has another view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mess, "field 'recyclerView'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.read_all = Utils.findRequiredViewAsType(source, R.id.read_all, "field 'read_all'", TextView.class);
    target.layout_read_all = Utils.findRequiredViewAsType(source, R.id.layout_read_all, "field 'layout_read_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity_Fra2 target = this.target;
    // target is cleared just below, so this check stops bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.img_empty = null;
    target.read_all = null;
    target.layout_read_all = null;
  }
}
