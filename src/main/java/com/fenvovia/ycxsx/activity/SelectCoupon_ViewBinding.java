// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds the coupon list and two image views of a SelectCoupon screen into its fields and nulls
 * them in unbind, which throws if the bindings were already cleared.
 */
public class SelectCoupon_ViewBinding implements Unbinder {
  private SelectCoupon target;

  @UiThread
  public SelectCoupon_ViewBinding(SelectCoupon target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCoupon_ViewBinding(SelectCoupon target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if rec_coupon is missing or is not a
    // RecyclerView, so the layout must contain all three ids.
    target.rec_coupon = Utils.findRequiredViewAsType(source, R.id.rec_coupon, "field 'rec_coupon'", RecyclerView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCoupon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields marks this binding as used up for the check
    // above.
    this.target = null;

    target.rec_coupon = null;
    target.img_back = null;
    target.img_select = null;
  }
}
