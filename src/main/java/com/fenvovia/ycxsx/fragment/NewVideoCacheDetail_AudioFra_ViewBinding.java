/*
 * Links the fragment's list and empty-state image fields to the views in its inflated layout, and
 * `unbind` clears those fields again.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class NewVideoCacheDetail_AudioFra_ViewBinding implements Unbinder {
  private NewVideoCacheDetail_AudioFra target;

  public NewVideoCacheDetail_AudioFra_ViewBinding(NewVideoCacheDetail_AudioFra target,
      View source) {
    this.target = target;

    // Fails if either view id is missing from `source` or has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewVideoCacheDetail_AudioFra target = this.target;
    // A second `unbind` throws, because `target` is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_kong = null;
  }
}
