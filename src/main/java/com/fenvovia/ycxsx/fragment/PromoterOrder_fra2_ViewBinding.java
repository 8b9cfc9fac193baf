// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Gives PromoterOrder_fra2 its list, its SmartRefreshLayout and its empty image, and clears all
 * three on unbind.
 */
public class PromoterOrder_fra2_ViewBinding implements Unbinder {
  private PromoterOrder_fra2 target;

  /**
   * Runs on the main thread. Each id must exist in source with the declared class, or the lookup
   * throws with the field named.
   */
  @UiThread
  public PromoterOrder_fra2_ViewBinding(PromoterOrder_fra2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Here too the refresh field is bound from the id refreshLayouta, not from an id matching its
    // own name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterOrder_fra2 target = this.target;
    // Only one unbind is allowed; the next finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.img_empty = null;
  }
}
