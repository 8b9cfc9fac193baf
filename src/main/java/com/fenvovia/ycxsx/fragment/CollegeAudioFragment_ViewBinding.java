// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.fenvovia.ycxsx.R;

/**
 * Gives CollegeAudioFragment its empty image, refresh layout and list from the layout passed in,
 * and takes them back on unbind.
 */
public class CollegeAudioFragment_ViewBinding implements Unbinder {
  private CollegeAudioFragment target;

  /**
   * Main-thread only. A missing id or a view of the wrong class makes the lookup throw, with a
   * message naming the field.
   */
  @UiThread
  public CollegeAudioFragment_ViewBinding(CollegeAudioFragment target, View source) {
    this.target = target;

    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeAudioFragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_empty = null;
    target.refreshLayout = null;
    target.recy = null;
  }
}
