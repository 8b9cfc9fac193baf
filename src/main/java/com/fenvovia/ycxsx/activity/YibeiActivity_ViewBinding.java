/*
 * Looks up YibeiActivity's five views by id and sends clicks on the back, recharge and
 * recharge-detail views to a single onViewClicked. Each clickable view is kept in its own field so
 * unbind can detach its listener. The title and amount views are only assigned and later nulled.
 * The content view must exist before binding, and unbind may run only once.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.SpanTextView;

public class YibeiActivity_ViewBinding implements Unbinder {
  private YibeiActivity target;

  private View titleReturnView;

  private View yibeiRechargeView;

  private View yibeiRechargeDetailView;

  public YibeiActivity_ViewBinding(YibeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YibeiActivity_ViewBinding(final YibeiActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an error for a missing id shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnView = view;
    // Debouncing ignores a second click until the first one has been handled. For example, a quick
    // double tap on recharge starts the recharge screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // yibeiAmount has no click handling, so only the cast is checked.
    target.yibeiAmount = Utils.findRequiredViewAsType(source, R.id.yibei_amount, "field 'yibeiAmount'", SpanTextView.class);
    view = Utils.findRequiredView(source, R.id.yibei_recharge, "field 'yibeiRecharge' and method 'onViewClicked'");
    target.yibeiRecharge = Utils.castView(view, R.id.yibei_recharge, "field 'yibeiRecharge'", SuperTextView.class);
    yibeiRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yibei_recharge_detail, "field 'yibeiRechargeDetail' and method 'onViewClicked'");
    target.yibeiRechargeDetail = Utils.castView(view, R.id.yibei_recharge_detail, "field 'yibeiRechargeDetail'", SuperTextView.class);
    yibeiRechargeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YibeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.yibeiAmount = null;
    target.yibeiRecharge = null;
    target.yibeiRechargeDetail = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners is what lets these views stop referring to it.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    yibeiRechargeView.setOnClickListener(null);
    yibeiRechargeView = null;
    yibeiRechargeDetailView.setOnClickListener(null);
    yibeiRechargeDetailView = null;
  }
}
