// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.LoadingTip;

/**
 * Binds the same six views as WebActivity2 for a WebActivity, in another order: title text, web
 * view and loading tip first, then the return icon, divider and share icon. The order changes
 * nothing except which fields are already set if a lookup throws.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Remembered so unbind can detach the return icon's listener.
   */
  private View titleReturnClickView;

  private View titleShareClickView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // With the decor view as root, ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    // Looked up untyped so the same object can carry the listener and then be cast into
    // titleReturn.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks on return and share reach the same onViewClicked, with the tapped view as the
        // argument.
        target.onViewClicked(p0);
      }
    });
    // titleDivid keeps the plain View type, so no class check runs for it.
    target.titleDivid = Utils.findRequiredView(source, R.id.title_divid, "field 'titleDivid'");
    view = Utils.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = Utils.castView(view, R.id.title_share, "field 'titleShare'", ImageView.class);
    titleShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webview = null;
    target.loadingTip = null;
    target.titleReturn = null;
    target.titleDivid = null;
    target.titleShare = null;

    // Detaching the listeners drops the anonymous objects that hold the final target reference.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    titleShareClickView.setOnClickListener(null);
    titleShareClickView = null;
  }
}
