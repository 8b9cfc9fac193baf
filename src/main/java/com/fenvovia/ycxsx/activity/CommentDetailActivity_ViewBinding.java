// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds CommentDetailActivity's views and attaches the same onViewClicked handler to three views:
 * back, like and comment.
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Each clicked view is stored so unbind can detach its listener, even when the view has no field
   * of its own.
   */
  private View imgBackClickView;

  private View layoutZanClickView;

  private View layoutCommentClickView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Starts from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is bound as a field and as a click source in one lookup, then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rec_comment = Utils.findRequiredViewAsType(source, R.id.rec_comment, "field 'rec_comment'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // The like row is both a field and a click source, like the back button.
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onViewClicked'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    layoutZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.tv_zanNum = Utils.findRequiredViewAsType(source, R.id.tv_zanNum, "field 'tv_zanNum'", TextView.class);
    // The comment row has no field and is bound only for its click. The description string
    // accordingly names just the method.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    // This reference is the only one kept to that view, and unbind needs it to remove the
    // listener.
    layoutCommentClickView = view;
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
    CommentDetailActivity target = this.target;
    // A second unbind throws, because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_icon = null;
    target.layout_bottom = null;
    target.tv_time = null;
    target.rec_comment = null;
    target.tv_name = null;
    target.tv_comment = null;
    target.layout_zan = null;
    target.img_zan = null;
    target.tv_zanNum = null;

    // All three listeners capture the activity, so each is removed to release it.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    layoutZanClickView.setOnClickListener(null);
    layoutZanClickView = null;
    // Detaching here is the only cleanup for the comment row, since there is no field to null.
    layoutCommentClickView.setOnClickListener(null);
    layoutCommentClickView = null;
  }
}
