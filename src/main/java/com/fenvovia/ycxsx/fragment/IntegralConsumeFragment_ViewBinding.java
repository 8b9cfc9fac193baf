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
 * Gives IntegralConsumeFragment its refresh layout, list and empty image from the layout, and
 * clears them on unbind.
 */
public class IntegralConsumeFragment_ViewBinding implements Unbinder {
  private IntegralConsumeFragment target;

  /**
   * Must be called on the main thread. Any id missing from source, or any view of another class,
   * makes the lookup throw with the field named.
   */
  @UiThread
  public IntegralConsumeFragment_ViewBinding(IntegralConsumeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralConsumeFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recy = null;
    target.img_empty = null;
  }
}
