// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Gives NewAudioCatalog_contentfragment its single web view from the layout, and drops it on
 * unbind.
 */
public class NewAudioCatalog_contentfragment_ViewBinding implements Unbinder {
  private NewAudioCatalog_contentfragment target;

  /**
   * Main-thread only. The layout must hold a WebView under this id, or the lookup throws.
   */
  @UiThread
  public NewAudioCatalog_contentfragment_ViewBinding(NewAudioCatalog_contentfragment target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAudioCatalog_contentfragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
