// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.SpanTextView;

/**
 * Binds four views onto the activity's fields and sends clicks from two of them to the one
 * onViewClicked method. The two clickable views are also kept here so that unbind can detach their
 * listeners after the activity's fields have been cleared.
 */
public class PromoterActivity_ViewBinding implements Unbinder {
  private PromoterActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the activity's own field is
   * already null by then.
   */
  private View promoterDetailClickView;

  private View titleReturnClickView;

  @UiThread
  public PromoterActivity_ViewBinding(PromoterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterActivity_ViewBinding(final PromoterActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same raw view can be stored as the field
    // and kept for the listener; the message names both the field and the method because both
    // bindings depend on this id.
    view = Utils.findRequiredView(source, R.id.promoter_detail, "field 'promoterDetail' and method 'onViewClicked'");
    target.promoterDetail = Utils.castView(view, R.id.promoter_detail, "field 'promoterDetail'", SuperTextView.class);
    promoterDetailClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same method, so the handler has to tell them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.promoterMoney = Utils.findRequiredViewAsType(source, R.id.promoter_money, "field 'promoterMoney'", SpanTextView.class);
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterActivity target = this.target;
    // Guards against a second unbind; the target is detached first so this path is taken only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoterDetail = null;
    target.promoterMoney = null;
    target.titleReturn = null;
    target.tvTitle = null;

    // The anonymous listeners capture the activity, so removing them from the views drops those
    // references as well as the stored views.
    promoterDetailClickView.setOnClickListener(null);
    promoterDetailClickView = null;
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
  }
}
