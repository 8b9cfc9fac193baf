// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds a WebView and a NestedScrollView from the layout into an introduce instance and nulls them
 * in unbind, which may run once after construction.
 */
public class introduce_ViewBinding implements Unbinder {
  private introduce target;

  @UiThread
  public introduce_ViewBinding(introduce target, View source) {
    this.target = target;

    // The field webView is filled from the id webview; a missing or wrongly typed view throws with
    // the field name.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.scrollViewOn23 = Utils.findRequiredViewAsType(source, R.id.scrollViewOn23, "field 'scrollViewOn23'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    introduce target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the target's references to both views.
    target.webView = null;
    target.scrollViewOn23 = null;
  }
}
