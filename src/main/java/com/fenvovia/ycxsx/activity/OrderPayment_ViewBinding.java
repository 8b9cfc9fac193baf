/*
 * Binds the payment screen's views to fields of an OrderPayment activity and sends clicks from
 * eleven of them to its single onViewClicked method. The constructor looks up each view by id
 * under a root view, casts it to the declared widget type and stores it on the target. For
 * clickable views it also keeps the view in a private field and installs a debouncing listener.
 * unbind reverses this: it clears all target fields, then removes each listener. unbind may run
 * only once per binding, because the cleared target field acts as the guard.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderPayment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, so a second unbind throws.
   */
  private OrderPayment target;

  /**
   * These eleven views are held here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners after it has nulled the target's references.
   */
  private View payDiaClickView;
  private View titleReturnClickView;
  private View layoutWxClickView;
  private View layoutYbClickView;
  private View payClickView;
  private View layoutYbpayClickView;
  private View moreClickView;
  private View coupon1ClickView;
  private View zuhemoreClickView;
  private View modulemoreClickView;
  private View checkmemberClickView;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the activity's
   * content view has been set; called earlier, the required lookups fail.
   */
  public OrderPayment_ViewBinding(OrderPayment target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent from
   * source, and each cast throws when the view has a different type. A layout change that drops or
   * retypes any of these ids therefore stops binding at the first mismatch, and fields assigned
   * before that point stay set.
   */
  public OrderPayment_ViewBinding(final OrderPayment target, View source) {
    this.target = target;

    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    View view;
    // Clickable views are looked up untyped first and then cast, so the same instance serves both
    // as the target field and as the listener owner stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_payDia, "field 'tv_payDia' and method 'onViewClicked'");
    target.tv_payDia = Utils.castView(view, R.id.tv_payDia, "field 'tv_payDia'", TextView.class);
    payDiaClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap on this control reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners forward the clicked view to the same onViewClicked, so the activity
        // must tell them apart, for example by id: a tap on tv_pay arrives with the tv_pay view as
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.layout_payDes = Utils.findRequiredViewAsType(source, R.id.layout_payDes, "field 'layout_payDes'", LinearLayout.class);
    target.rel_course = Utils.findRequiredViewAsType(source, R.id.rel_course, "field 'rel_course'", RelativeLayout.class);
    target.rel_giftcard = Utils.findRequiredViewAsType(source, R.id.rel_giftcard, "field 'rel_giftcard'", LinearLayout.class);
    // The id title_return is bound to the field img_back; renaming either side must keep this
    // pairing, and onViewClicked sees this view under the title_return id.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    // Typed as RoundedImageView rather than ImageView, so the layout element under img_icon must
    // be that class or a subclass for the cast to pass.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layout_wx' and method 'onViewClicked'");
    target.layout_wx = Utils.castView(view, R.id.layout_wx, "field 'layout_wx'", LinearLayout.class);
    layoutWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_wx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'img_wx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_yb, "field 'layout_yb' and method 'onViewClicked'");
    target.layout_yb = Utils.castView(view, R.id.layout_yb, "field 'layout_yb'", LinearLayout.class);
    layoutYbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ybNum = Utils.findRequiredViewAsType(source, R.id.tv_ybNum, "field 'tv_ybNum'", TextView.class);
    target.img_yb = Utils.findRequiredViewAsType(source, R.id.img_yb, "field 'img_yb'", ImageView.class);
    target.payDes = Utils.findRequiredViewAsType(source, R.id.pay_des, "field 'payDes'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_payNum, "field 'tvPayNum'", TextView.class);
    target.payUnit = Utils.findRequiredViewAsType(source, R.id.pay_unit, "field 'payUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ybpay, "field 'layout_ybpay' and method 'onViewClicked'");
    target.layout_ybpay = Utils.castView(view, R.id.layout_ybpay, "field 'layout_ybpay'", LinearLayout.class);
    layoutYbpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_payDes = Utils.findRequiredViewAsType(source, R.id.tv_payDes, "field 'tv_payDes'", TextView.class);
    // The three list views bound in this constructor are MyRecycleView instances; a view of
    // another class under these ids fails the cast and stops binding.
    target.rec_giftcard = Utils.findRequiredViewAsType(source, R.id.rec_giftcard, "field 'rec_giftcard'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_Coupon1, "field 'layout_Coupon1' and method 'onViewClicked'");
    target.layout_Coupon1 = Utils.castView(view, R.id.layout_Coupon1, "field 'layout_Coupon1'", LinearLayout.class);
    coupon1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_coupontext = Utils.findRequiredViewAsType(source, R.id.tv_coupontext, "field 'tv_coupontext'", TextView.class);
    target.tv_otherCoupon = Utils.findRequiredViewAsType(source, R.id.tv_otherCoupon, "field 'tv_otherCoupon'", TextView.class);
    target.tv_coupon_icon = Utils.findRequiredViewAsType(source, R.id.tv_coupon_icon, "field 'tv_coupon_icon'", TextView.class);
    target.lay_youhui = Utils.findRequiredViewAsType(source, R.id.lay_youhui, "field 'lay_youhui'", LinearLayout.class);
    target.rel_zuhe = Utils.findRequiredViewAsType(source, R.id.rel_zuhe, "field 'rel_zuhe'", LinearLayout.class);
    target.rec_zuhe = Utils.findRequiredViewAsType(source, R.id.rec_zuhe, "field 'rec_zuhe'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_zuhemore, "field 'tv_zuhemore' and method 'onViewClicked'");
    target.tv_zuhemore = Utils.castView(view, R.id.tv_zuhemore, "field 'tv_zuhemore'", TextView.class);
    zuhemoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zuheprice = Utils.findRequiredViewAsType(source, R.id.tv_zuheprice, "field 'tv_zuheprice'", TextView.class);
    target.rel_module = Utils.findRequiredViewAsType(source, R.id.rel_module, "field 'rel_module'", LinearLayout.class);
    target.rec_module = Utils.findRequiredViewAsType(source, R.id.rec_module, "field 'rec_module'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_modulemore, "field 'tv_modulemore' and method 'onViewClicked'");
    target.tv_modulemore = Utils.castView(view, R.id.tv_modulemore, "field 'tv_modulemore'", TextView.class);
    modulemoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_module_price = Utils.findRequiredViewAsType(source, R.id.tv_module_price, "field 'tv_module_price'", TextView.class);
    target.lay_memberpay = Utils.findRequiredViewAsType(source, R.id.lay_memberpay, "field 'lay_memberpay'", LinearLayout.class);
    target.tv_member_title = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tv_member_title'", TextView.class);
    target.tv_member_des = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tv_member_des'", TextView.class);
    target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tv_member_price'", TextView.class);
    target.tv_member_price2 = Utils.findRequiredViewAsType(source, R.id.tv_member_price2, "field 'tv_member_price2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_checkmember, "field 'rel_checkmember' and method 'onViewClicked'");
    // Cast to RelativeLayout, unlike the LinearLayout rows above, so the layout element under
    // rel_checkmember must be a RelativeLayout or a subclass.
    target.rel_checkmember = Utils.castView(view, R.id.rel_checkmember, "field 'rel_checkmember'", RelativeLayout.class);
    checkmemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; once it returns, every bound field on the target is non-null until unbind.
    target.img_checkmenberpay = Utils.findRequiredViewAsType(source, R.id.img_checkmenberpay, "field 'img_checkmenberpay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null its views while a second call sees null and throws.
    OrderPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all forty-five view fields so the activity no longer holds views after unbind;
    // touching any of them afterwards gives a NullPointerException.
    target.tv_money2 = null;
    target.tv_payDia = null;
    target.layout_payDes = null;
    target.rel_course = null;
    target.rel_giftcard = null;
    target.img_back = null;
    target.tv_title = null;
    target.tv_phoneNum = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_money = null;
    target.layout_wx = null;
    target.img_wx = null;
    target.layout_yb = null;
    target.tv_ybNum = null;
    target.img_yb = null;
    target.payDes = null;
    target.tvPayNum = null;
    target.payUnit = null;
    target.tv_pay = null;
    target.layout_ybpay = null;
    target.tv_payDes = null;
    target.rec_giftcard = null;
    target.tv_more = null;
    target.layout_Coupon1 = null;
    target.tv_coupontext = null;
    target.tv_otherCoupon = null;
    target.tv_coupon_icon = null;
    target.lay_youhui = null;
    target.rel_zuhe = null;
    target.rec_zuhe = null;
    target.tv_zuhemore = null;
    target.tv_zuheprice = null;
    target.rel_module = null;
    target.rec_module = null;
    target.tv_modulemore = null;
    target.tv_module_price = null;
    target.lay_memberpay = null;
    target.tv_member_title = null;
    target.tv_member_des = null;
    target.tv_member_price = null;
    target.tv_member_price2 = null;
    target.rel_checkmember = null;
    target.img_checkmenberpay = null;

    // Listeners are detached after the fields are cleared; without this the views would keep
    // listeners that still call onViewClicked on the captured target.
    payDiaClickView.setOnClickListener(null);
    payDiaClickView = null;
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    layoutWxClickView.setOnClickListener(null);
    layoutWxClickView = null;
    layoutYbClickView.setOnClickListener(null);
    layoutYbClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    layoutYbpayClickView.setOnClickListener(null);
    layoutYbpayClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    coupon1ClickView.setOnClickListener(null);
    coupon1ClickView = null;
    zuhemoreClickView.setOnClickListener(null);
    zuhemoreClickView = null;
    modulemoreClickView.setOnClickListener(null);
    modulemoreClickView = null;
    checkmemberClickView.setOnClickListener(null);
    checkmemberClickView = null;
  }
}
