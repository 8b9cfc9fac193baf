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
 * Binds six views of a WebActivity2: the title bar, divider, web view and loading tip. Clicks on
 * the return and share icons go to onViewClicked, and unbind nulls the fields and then detaches
 * both listeners.
 */
public class WebActivity2_ViewBinding implements Unbinder {
  private WebActivity2 target;

  /**
   * Kept so unbind can clear the return icon's listener; the share icon has its own field below.
   */
  private View titleReturnClickView;

  private View titleShareClickView;

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target) {
    // With the decor view as root, ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity2_ViewBinding(final WebActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Return and share both end in onViewClicked, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_share, "field 'titleShare' and method 'onViewClicked'");
    target.titleShare = Utils.castView(view, R.id.title_share, "field 'titleShare'", ImageView.class);
    titleShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a class check, so titleDivid accepts any View.
    target.titleDivid = Utils.findRequiredView(source, R.id.title_divid, "field 'titleDivid'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity2 target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.titleShare = null;
    target.titleDivid = null;
    target.webview = null;
    target.loadingTip = null;

    // Listeners are removed after the fields are nulled. The anonymous listeners hold the
    // activity, so leaving them set would keep it reachable from its views.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    titleShareClickView.setOnClickListener(null);
    titleShareClickView = null;
  }
}
