/*
 * Binds views with ButterKnife for UploadCommentActivity. It fills four view fields and routes
 * clicks on the cancel and send views to onViewClicked, which tells them apart by id. The two
 * clickable views are also kept in fields so that unbind can remove their listeners.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class UploadCommentActivity_ViewBinding implements Unbinder {
  private UploadCommentActivity target;

  private View tvCancleView;
  private View tvSendView;

  public UploadCommentActivity_ViewBinding(UploadCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadCommentActivity_ViewBinding(final UploadCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type; the message
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous click's
    // re-enable has run. This adds to the activity's own isFastClick and now_send guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edi_comment, "field 'editText'", EditText.class);
    target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
  }

  /**
   * Works only once: a second call throws. It nulls the fields and detaches both click listeners
   * so the views no longer hold the activity.
   */
  @Override
  public void unbind() {
    UploadCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_send = null;
    target.editText = null;
    target.tv_Num = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
