/*
 * Connects a VideoCatalogFragment to its layout: the constructor finds four views by id in the
 * given source view, casts them and stores them in the fragment's fields, and sends clicks on the
 * tv_zhankai view to the fragment's onViewClicked. unbind undoes this by clearing those fields and
 * the click listener, and it can run only once per binding.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.NoScrollWebView;

public class VideoCatalogFragment_ViewBinding implements Unbinder {
  private VideoCatalogFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field has been cleared.
   */
  private View zhankaiView;

  @UiThread
  public VideoCatalogFragment_ViewBinding(final VideoCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.recyVideoSet = Utils.findRequiredViewAsType(source, R.id.recy_video_set, "field 'recyVideoSet'", RecyclerView.class);
    target.recyVideoName = Utils.findRequiredViewAsType(source, R.id.recy_video_name, "field 'recyVideoName'", MyRecycleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.audio_webview, "field 'webview'", NoScrollWebView.class);
    // Looked up as a plain View first so that one reference serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.tv_zhankai, "field 'tv_zhankai' and method 'onViewClicked'");
    target.tv_zhankai = Utils.castView(view, R.id.tv_zhankai, "field 'tv_zhankai'", TextView.class);
    zhankaiView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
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
    VideoCatalogFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyVideoSet = null;
    target.recyVideoName = null;
    target.webview = null;
    target.tv_zhankai = null;

    zhankaiView.setOnClickListener(null);
    zhankaiView = null;
  }
}
