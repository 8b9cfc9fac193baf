/*
 * Binds the fragment's recyclerView and img_kong to the views with ids recy and img_kong inside
 * source, failing if either is missing or has another type; unbind sets both back to null.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class NewVideoCacheDetail_VideoFra_ViewBinding implements Unbinder {
  private NewVideoCacheDetail_VideoFra target;

  public NewVideoCacheDetail_VideoFra_ViewBinding(NewVideoCacheDetail_VideoFra target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewVideoCacheDetail_VideoFra target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_kong = null;
  }
}
