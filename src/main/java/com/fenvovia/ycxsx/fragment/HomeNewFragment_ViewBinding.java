/*
 * Binds a HomeNewFragment to its layout: it fills five view fields and routes clicks on four
 * controls to the fragment's single onViewClicked method. Each clickable view is kept in a private
 * field so unbind() can detach its listener later. unbind() then clears the fragment's view
 * fields, removes the four listeners and drops those references. unbind() must be called at most
 * once.
 */
package com.fenvovia.ycxsx.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.fenvovia.ycxsx.view.ScrollViewOn23;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * These four references exist only so unbind() can find the views again; the fragment itself has
   * no field for them.
   */
  private View toSearchView;
  private View ivCodeScanView;
  private View ivHomeRecordView;
  private View ivHomeDownloadView;

  /**
   * target is final because each anonymous listener below captures it to forward clicks.
   */
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    target.homeConentlayout = Utils.findRequiredViewAsType(source, R.id.home_conentlayout, "field 'homeConentlayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'homeScrollView'", ScrollViewOn23.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    View view;
    // The quoted description names the handler method, so a missing id throws with a message
    // pointing at onViewClicked.
    view = Utils.findRequiredView(source, R.id.to_search, "method 'onViewClicked'");
    toSearchView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one has finished dispatching, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four controls share this handler, so onViewClicked must tell them apart from the
        // view passed in, usually by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_scan, "method 'onViewClicked'");
    ivCodeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_record, "method 'onViewClicked'");
    ivHomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_download, "method 'onViewClicked'");
    ivHomeDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeConentlayout = null;
    target.refreshLayout = null;
    target.homeScrollView = null;
    target.homeSearch = null;
    target.loadingTip = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable; this relies on the fields still being set, which the guard above ensures.
    toSearchView.setOnClickListener(null);
    toSearchView = null;
    ivCodeScanView.setOnClickListener(null);
    ivCodeScanView = null;
    ivHomeRecordView.setOnClickListener(null);
    ivHomeRecordView = null;
    ivHomeDownloadView.setOnClickListener(null);
    ivHomeDownloadView = null;
  }
}
