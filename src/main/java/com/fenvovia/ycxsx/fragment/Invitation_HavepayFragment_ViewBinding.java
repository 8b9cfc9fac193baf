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
 * Gives Invitation_HavepayFragment its list, empty image and refresh layout from the inflated
 * layout, and nulls them on unbind.
 */
public class Invitation_HavepayFragment_ViewBinding implements Unbinder {
  private Invitation_HavepayFragment target;

  /**
   * Runs on the main thread. Every id must be present in source with the expected view class, or
   * the lookup throws with the field named.
   */
  @UiThread
  public Invitation_HavepayFragment_ViewBinding(Invitation_HavepayFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Invitation_HavepayFragment target = this.target;
    // Throws on a second unbind, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.img_empty = null;
    target.refreshLayout = null;
  }
}
