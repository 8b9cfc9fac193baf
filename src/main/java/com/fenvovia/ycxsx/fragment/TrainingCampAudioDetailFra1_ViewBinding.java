/*
 * Generated ButterKnife binder for TrainingCampAudioDetailFra1: the constructor finds the required
 * webview by id and assigns it, and unbind clears it, throwing IllegalStateException if called a
 * second time.
 */
package com.fenvovia.ycxsx.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.CustomActionWebView;

public class TrainingCampAudioDetailFra1_ViewBinding implements Unbinder {
  private TrainingCampAudioDetailFra1 target;

  public TrainingCampAudioDetailFra1_ViewBinding(TrainingCampAudioDetailFra1 target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a CustomActionWebView with this id.
    target.mCustomActionWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mCustomActionWebView'", CustomActionWebView.class);
  }

  @Override
  public void unbind() {
    TrainingCampAudioDetailFra1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomActionWebView = null;
  }
}
