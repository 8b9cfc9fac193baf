/*
 * Looks up seven views of a WithdrawalRecordActivity by resource id, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set. Unbind works only once:
 * the first call nulls the target, so a second call throws IllegalStateException.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change that drops or retypes one of these views fails
    // at bind time instead of later.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tv_withdrawal'", TextView.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.order_viewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'order_viewpager'", ViewPager.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind call is refused.
    this.target = null;

    target.img_back = null;
    target.tv_record = null;
    target.tv_money = null;
    target.tv_withdrawal = null;
    target.orderTablayout = null;
    target.order_viewpager = null;
    target.tv_continue = null;
  }
}
