/*
 * Binds the fragment's RecyclerView for ButterKnife: the constructor requires R.id.recy in the
 * given view, and unbind nulls it; a second unbind throws because target was already cleared.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class downloadvideo_dialogFragment_ViewBinding implements Unbinder {
  private downloadvideo_dialogFragment target;

  public downloadvideo_dialogFragment_ViewBinding(downloadvideo_dialogFragment target,
      View source) {
    this.target = target;

	target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    downloadvideo_dialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

	target.recy = null;
  }
}
