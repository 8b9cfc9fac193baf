/*
 * Fills photo_fra's PhotoView field from the inflated layout and clears it again on unbind. A
 * second unbind throws, because the first one sets target to null.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenvovia.ycxsx.R;

public class photo_fra_ViewBinding implements Unbinder {
  private photo_fra target;

  @UiThread
  public photo_fra_ViewBinding(photo_fra target, View source) {
    this.target = target;

    // Throws when the layout has no photo_view of type PhotoView, so a layout mismatch fails at
    // bind time, not at first use.
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
  }

  @Override
  public void unbind() {
    photo_fra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_view = null;
  }
}
