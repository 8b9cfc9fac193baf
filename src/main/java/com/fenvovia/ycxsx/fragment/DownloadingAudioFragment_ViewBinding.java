// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.fenvovia.ycxsx.R;

/**
 * Gives DownloadingAudioFragment its list and refresh layout from the inflated view, and removes
 * them on unbind.
 */
public class DownloadingAudioFragment_ViewBinding implements Unbinder {
  private DownloadingAudioFragment target;

  /**
   * Runs on the main thread. Both views must exist in source with the declared types, or the
   * lookup throws.
   */
  @UiThread
  public DownloadingAudioFragment_ViewBinding(DownloadingAudioFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.recy = null;
    target.refreshLayout = null;
  }
}
