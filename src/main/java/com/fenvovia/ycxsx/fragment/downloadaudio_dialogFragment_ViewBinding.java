/*
 * Generated view binding for the download list fragment: the constructor looks up the RecyclerView
 * by id in the root view and assigns it, and unbind clears it, throwing if called a second time.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class downloadaudio_dialogFragment_ViewBinding implements Unbinder {
  private downloadaudio_dialogFragment target;

  public downloadaudio_dialogFragment_ViewBinding(downloadaudio_dialogFragment target,
      View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    downloadaudio_dialogFragment target = this.target;
    // The target is nulled first, which makes the binding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
