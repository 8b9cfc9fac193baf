/*
 * Binds CommentListActivity's annotated fields to the views found by id and routes clicks on the
 * back, comment and like views to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the search root. unbind clears every bound field and detaches every
 * listener; it may run once, and a second call throws IllegalStateException.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View imgBackClickView;

  private View layoutZanClickView;

  private View layoutCommentClickView;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the text given here names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec_comment = Utils.findRequiredViewAsType(source, R.id.rec_comment, "field 'rec_comment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment' and method 'onViewClicked'");
    target.layout_comment = Utils.castView(view, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    layoutCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_zanNum id is bound to the field named tv_zanNuma.
    target.tv_zanNuma = Utils.findRequiredViewAsType(source, R.id.tv_zanNum, "field 'tv_zanNuma'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.tv_allSize = Utils.findRequiredViewAsType(source, R.id.tv_allSize, "field 'tv_allSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onViewClicked'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    layoutZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.rec_comment = null;
    target.layout_comment = null;
    target.tv_zanNuma = null;
    target.img_zan = null;
    target.layout_bottom = null;
    target.tv_allSize = null;
    target.layout_zan = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    layoutCommentClickView.setOnClickListener(null);
    layoutCommentClickView = null;
    layoutZanClickView.setOnClickListener(null);
    layoutZanClickView = null;
  }
}
