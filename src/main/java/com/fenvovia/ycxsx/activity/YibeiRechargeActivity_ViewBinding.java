/*
 * Binds YibeiRechargeActivity's Butter Knife fields. The constructor looks up each required view
 * by id in a root view, casts it to the field's type and stores it in the activity. It also
 * attaches debouncing click listeners to the back arrow and the pay row, and both forward to
 * onViewClicked. unbind nulls those fields and removes both listeners; it runs once, and a second
 * call throws.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;

public class YibeiRechargeActivity_ViewBinding implements Unbinder {
  private YibeiRechargeActivity target;

  private View titleReturnView;

  private View layoutPayView;

  public YibeiRechargeActivity_ViewBinding(YibeiRechargeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public YibeiRechargeActivity_ViewBinding(final YibeiRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // missing view shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rechargeRecy = Utils.findRequiredViewAsType(source, R.id.recharge_recy, "field 'rechargeRecy'", MyRecycleView.class);
    target.confirmPayment = Utils.findRequiredViewAsType(source, R.id.confirm_payment, "field 'confirmPayment'", TextView.class);
    target.rechargeConfirPayment = Utils.findRequiredViewAsType(source, R.id.recharge_confir_payment, "field 'rechargeConfirPayment'", TextView.class);
    target.paymentUnit = Utils.findRequiredViewAsType(source, R.id.payment_unit, "field 'paymentUnit'", TextView.class);
    // The pay row is the second clickable view; both listeners end in onViewClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layout_pay' and method 'onViewClicked'");
    target.layout_pay = Utils.castView(view, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    layoutPayView = view;
    // Debouncing keeps a fast double tap on the pay row from reaching onViewClicked twice and
    // creating two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YibeiRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.rechargeRecy = null;
    target.confirmPayment = null;
    target.rechargeConfirPayment = null;
    target.paymentUnit = null;
    target.layout_pay = null;

    // The clickable views were saved in their own fields so their listeners can be removed here,
    // after the activity's references are gone.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    layoutPayView.setOnClickListener(null);
    layoutPayView = null;
  }
}
