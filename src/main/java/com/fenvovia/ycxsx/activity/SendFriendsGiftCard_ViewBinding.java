/*
 * Binds the gift-card sending screen's views to the fields of a SendFriendsGiftCard instance by
 * looking up each resource id and casting it to the expected widget type, and clears those fields
 * again on unbind. Construction does all the lookups at once, so the layout holding every listed
 * id must already be inflated into the source view. The target reference is the only state kept,
 * and it doubles as the flag that makes unbind usable only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class SendFriendsGiftCard_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, so a non-null value means
   * the bindings are still live.
   */
  private SendFriendsGiftCard target;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs, or the required lookups below fail.
   */
  public SendFriendsGiftCard_ViewBinding(SendFriendsGiftCard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent from the source hierarchy or the
   * view is not of the given class. The quoted field name is used only in that error message, so
   * one missing or mistyped view aborts the whole binding.
   */
  public SendFriendsGiftCard_ViewBinding(SendFriendsGiftCard target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'container'", RelativeLayout.class);
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.img_line1 = Utils.findRequiredViewAsType(source, R.id.img_line1, "field 'img_line1'", ImageView.class);
    target.layout_send = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'layout_send'", LinearLayout.class);
    target.tv_send1 = Utils.findRequiredViewAsType(source, R.id.tv_send1, "field 'tv_send1'", TextView.class);
    target.tv_send2 = Utils.findRequiredViewAsType(source, R.id.tv_send2, "field 'tv_send2'", TextView.class);
    target.tv_send3 = Utils.findRequiredViewAsType(source, R.id.tv_send3, "field 'tv_send3'", TextView.class);
    target.img_line2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'img_line2'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.tv_giftNum = Utils.findRequiredViewAsType(source, R.id.tv_giftNum, "field 'tv_giftNum'", TextView.class);
    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.img_ = Utils.findRequiredViewAsType(source, R.id.img_, "field 'img_'", ImageView.class);
    target.layout_dia = Utils.findRequiredViewAsType(source, R.id.layout_dia, "field 'layout_dia'", LinearLayout.class);
    target.img_cancle = Utils.findRequiredViewAsType(source, R.id.img_cancle, "field 'img_cancle'", ImageView.class);
    target.recy_select = Utils.findRequiredViewAsType(source, R.id.recy_select, "field 'recy_select'", RecyclerView.class);
    target.rel_showNum = Utils.findRequiredViewAsType(source, R.id.rel_showNum, "field 'rel_showNum'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the activity stops holding its view tree after the screen is torn
   * down.
   */
  @Override
  public void unbind() {
    SendFriendsGiftCard target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title_return = null;
    target.tv_title = null;
    target.img_ba = null;
    target.tv_name = null;
    target.tv_price = null;
    target.img_delete = null;
    target.tv_Num = null;
    target.img_add = null;
    target.img_line1 = null;
    target.layout_send = null;
    target.tv_send1 = null;
    target.tv_send2 = null;
    target.tv_send3 = null;
    target.img_line2 = null;
    target.tv_text = null;
    target.layout_bottom = null;
    target.tv_giftNum = null;
    target.tv_allPrice = null;
    target.tv_pay = null;
    target.img_ = null;
    target.layout_dia = null;
    target.img_cancle = null;
    target.recy_select = null;
    target.rel_showNum = null;
  }
}
