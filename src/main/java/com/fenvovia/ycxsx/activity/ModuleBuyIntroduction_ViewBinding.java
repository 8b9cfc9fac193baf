/*
 * Binds the views of a ModuleBuyIntroduction activity into that activity's fields by resource id,
 * and later clears them. The one-argument constructor takes the window's decor view as the root to
 * search. It then delegates to the two-argument constructor, which looks up each required view and
 * casts it to the field's type. A missing id or a wrong view type makes the ButterKnife lookup
 * throw during construction. unbind() may run once per binding: it drops the target reference and
 * nulls every field the constructor filled.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class ModuleBuyIntroduction_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. unbind() reads it to reach the same fields and then
   * sets it to null to mark the bindings as cleared.
   */
  private ModuleBuyIntroduction target;

  public ModuleBuyIntroduction_ViewBinding(ModuleBuyIntroduction target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found. The content view must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ModuleBuyIntroduction_ViewBinding(ModuleBuyIntroduction target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message if the id is missing or the view
    // has a different type. Each line follows this pattern, so a layout change that drops or
    // retypes one of these ids fails here.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_sendgiftcard = Utils.findRequiredViewAsType(source, R.id.img_sendgiftcard, "field 'img_sendgiftcard'", ImageView.class);
    target.title_share = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'title_share'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.img_gotostudy = Utils.findRequiredViewAsType(source, R.id.img_gotostudy, "field 'img_gotostudy'", ImageView.class);
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", RelativeLayout.class);
    target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
    target.img_king = Utils.findRequiredViewAsType(source, R.id.img_king, "field 'img_king'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.rel_havepay = Utils.findRequiredViewAsType(source, R.id.rel_havepay, "field 'rel_havepay'", RelativeLayout.class);
    target.rel_bucha = Utils.findRequiredViewAsType(source, R.id.rel_bucha, "field 'rel_bucha'", RelativeLayout.class);
    target.rel_pay = Utils.findRequiredViewAsType(source, R.id.rel_pay, "field 'rel_pay'", RelativeLayout.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_des1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tv_des1'", TextView.class);
    target.tv_buchaPay = Utils.findRequiredViewAsType(source, R.id.tv_buchaPay, "field 'tv_buchaPay'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tv_des2'", TextView.class);
    target.tv_subscrib = Utils.findRequiredViewAsType(source, R.id.tv_subscrib, "field 'tv_subscrib'", TextView.class);
    target.rel_xufei = Utils.findRequiredViewAsType(source, R.id.rel_xufei, "field 'rel_xufei'", RelativeLayout.class);
    target.img_xufeiusericon = Utils.findRequiredViewAsType(source, R.id.img_xufeiusericon, "field 'img_xufeiusericon'", ImageView.class);
    target.tv_xufeiname = Utils.findRequiredViewAsType(source, R.id.tv_xufeiname, "field 'tv_xufeiname'", TextView.class);
    target.tv_xufeides = Utils.findRequiredViewAsType(source, R.id.tv_xufeides, "field 'tv_xufeides'", TextView.class);
    target.tv_xufei_price = Utils.findRequiredViewAsType(source, R.id.tv_xufei_price, "field 'tv_xufei_price'", TextView.class);
    target.tv_xufei_des = Utils.findRequiredViewAsType(source, R.id.tv_xufei_des, "field 'tv_xufei_des'", TextView.class);
    target.tv_xufei_discount = Utils.findRequiredViewAsType(source, R.id.tv_xufei_discount, "field 'tv_xufei_discount'", TextView.class);
    target.tv_xufeiPay = Utils.findRequiredViewAsType(source, R.id.tv_xufeiPay, "field 'tv_xufeiPay'", TextView.class);
    target.img_coupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'img_coupon'", ImageView.class);
    target.img_coupon2 = Utils.findRequiredViewAsType(source, R.id.img_coupon2, "field 'img_coupon2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are nulled through
    // the local.
    ModuleBuyIntroduction target = this.target;
    // A second unbind() finds the target already null and throws, so double unbinding is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means code that still touches these views after unbind fails at
    // once, rather than working on a view hierarchy that is being torn down.
    target.title_return = null;
    target.tv_title = null;
    target.img_sendgiftcard = null;
    target.title_share = null;
    target.webview = null;
    target.img_gotostudy = null;
    target.lay_bottom = null;
    target.img_usericon = null;
    target.img_king = null;
    target.tv_name = null;
    target.tv_des = null;
    target.rel_havepay = null;
    target.rel_bucha = null;
    target.rel_pay = null;
    target.tv_price1 = null;
    target.tv_price2 = null;
    target.tv_des1 = null;
    target.tv_buchaPay = null;
    target.tv_price = null;
    target.tv_des2 = null;
    target.tv_subscrib = null;
    target.rel_xufei = null;
    target.img_xufeiusericon = null;
    target.tv_xufeiname = null;
    target.tv_xufeides = null;
    target.tv_xufei_price = null;
    target.tv_xufei_des = null;
    target.tv_xufei_discount = null;
    target.tv_xufeiPay = null;
    target.img_coupon = null;
    target.img_coupon2 = null;
  }
}
