/*
 * Connects PinkeFragment's fields to the views of its inflated layout and routes clicks on the
 * three option buttons to onViewClicked. The constructor must run after the layout exists, and
 * unbind releases everything and may run only once.
 */
package com.fenvovia.ycxsx.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.LoadingTip;

public class PinkeFragment_ViewBinding implements Unbinder {
  private PinkeFragment target;

  private View tvAloneView;
  private View tvOrganizeView;
  private View tvFreeView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here with a
   * message naming the field.
   */
  public PinkeFragment_ViewBinding(final PinkeFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    // The three clickable views are also kept in fields so that unbind can detach their listeners;
    // the debouncing listener suppresses back-to-back clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_alone, "field 'tv_alone' and method 'onViewClicked'");
    target.tv_alone = Utils.castView(view, R.id.tv_alone, "field 'tv_alone'", TextView.class);
    tvAloneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organize, "field 'tv_organize' and method 'onViewClicked'");
    target.tv_organize = Utils.castView(view, R.id.tv_organize, "field 'tv_organize'", TextView.class);
    tvOrganizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'onViewClicked'");
    target.tv_free = Utils.castView(view, R.id.tv_free, "field 'tv_free'", TextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    PinkeFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webview = null;
    target.tv_alone = null;
    target.tv_organize = null;
    target.tv_free = null;
    target.loadingTip = null;

    // Removing each listener drops its reference to the fragment along with the view.
    tvAloneView.setOnClickListener(null);
    tvAloneView = null;
    tvOrganizeView.setOnClickListener(null);
    tvOrganizeView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
  }
}
