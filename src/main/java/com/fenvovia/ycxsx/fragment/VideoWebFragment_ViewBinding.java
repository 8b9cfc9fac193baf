/*
 * Connects the fragment's bound fields and its click handler to views from its layout, in the
 * ButterKnife style. The constructor looks up each required view by id and casts it to the field's
 * type. For the four clickable views it also keeps the view in a field of its own and routes
 * clicks to onViewClicked through a debouncing listener. unbind reverses this: it nulls the
 * fragment's fields, then detaches and drops each listener, and it can only run once per binding.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;

public class VideoWebFragment_ViewBinding implements Unbinder {
  private VideoWebFragment target;

  private View tvZhankaiView;
  private View imgZanView;
  private View tvCommentNumView;
  private View layoutCommentView;

  /**
   * ButterKnife's findRequiredView methods throw IllegalStateException when an id is missing from
   * source, so every listed view must exist in the layout.
   */
  public VideoWebFragment_ViewBinding(final VideoWebFragment target, View source) {
    this.target = target;

    View view;
    target.videoWebview = Utils.findRequiredViewAsType(source, R.id.video_webview, "field 'videoWebview'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhankai, "field 'tv_zhankai' and method 'onViewClicked'");
    target.tv_zhankai = Utils.castView(view, R.id.tv_zhankai, "field 'tv_zhankai'", TextView.class);
    tvZhankaiView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so one burst of taps
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_zan = Utils.findRequiredViewAsType(source, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    target.tv_zanNum = Utils.findRequiredViewAsType(source, R.id.tv_zanNum, "field 'tv_zanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'img_zan' and method 'onViewClicked'");
    target.img_zan = Utils.castView(view, R.id.img_zan, "field 'img_zan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commentNum, "field 'tv_commentNum' and method 'onViewClicked'");
    target.tv_commentNum = Utils.castView(view, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment' and method 'onViewClicked'");
    target.layout_comment = Utils.castView(view, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec_comment = Utils.findRequiredViewAsType(source, R.id.rec_comment, "field 'rec_comment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoWebFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoWebview = null;
    target.tv_zhankai = null;
    target.layout_zan = null;
    target.tv_zanNum = null;
    target.img_zan = null;
    target.tv_commentNum = null;
    target.layout_comment = null;
    target.rec_comment = null;

    // Listeners are removed through the views kept in this class, because the fragment's own
    // fields were already cleared above.
    tvZhankaiView.setOnClickListener(null);
    tvZhankaiView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
