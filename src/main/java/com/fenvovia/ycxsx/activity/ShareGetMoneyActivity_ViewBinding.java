/*
 * Looks up the share screen's views and stores each one in the matching field of the activity.
 * These include a back image, a record text, a horizontal scroller, three image and price pairs, a
 * list, four time labels, a web view, a mask image and several containers. This binding attaches
 * no click listeners and keeps no listener state, so any click handling must be set by the
 * activity itself. For the same reason, unbind only has to null the fields.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MaskImageView;

public class ShareGetMoneyActivity_ViewBinding implements Unbinder {
  private ShareGetMoneyActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set.
   */
  public ShareGetMoneyActivity_ViewBinding(ShareGetMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup both requires the id to exist and checks the view's type. A layout change that
   * swaps a widget class therefore fails here rather than later, where the field is used.
   */
  public ShareGetMoneyActivity_ViewBinding(ShareGetMoneyActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    // Field names differ from the ids here: the id sv fills mSv and the id ll fills mLl.
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", HorizontalScrollView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.img_bd1 = Utils.findRequiredViewAsType(source, R.id.img_bd1, "field 'img_bd1'", ImageView.class);
    target.img_bd2 = Utils.findRequiredViewAsType(source, R.id.img_bd2, "field 'img_bd2'", ImageView.class);
    target.img_bd3 = Utils.findRequiredViewAsType(source, R.id.img_bd3, "field 'img_bd3'", ImageView.class);
    target.tv_bd1_price = Utils.findRequiredViewAsType(source, R.id.tv_bd1_price, "field 'tv_bd1_price'", TextView.class);
    target.tv_bd2_price = Utils.findRequiredViewAsType(source, R.id.tv_bd2_price, "field 'tv_bd2_price'", TextView.class);
    target.tv_bd3_price = Utils.findRequiredViewAsType(source, R.id.tv_bd3_price, "field 'tv_bd3_price'", TextView.class);
    target.tv_bd_detail = Utils.findRequiredViewAsType(source, R.id.tv_bd_detail, "field 'tv_bd_detail'", TextView.class);
    // The field type is the support-library RecyclerView, so the layout must use that class for
    // the cast to pass.
    target.rel_data = Utils.findRequiredViewAsType(source, R.id.rel_data, "field 'rel_data'", RecyclerView.class);
    target.lay_time = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'lay_time'", LinearLayout.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // MaskImageView is the app's own view class; the type check fails if the layout holds a plain
    // ImageView at this id.
    target.img_mc = Utils.findRequiredViewAsType(source, R.id.img_mc, "field 'img_mc'", MaskImageView.class);
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", RelativeLayout.class);
    target.layout_center = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layout_center'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareGetMoneyActivity target = this.target;
    // Stops a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later use of them in the
    // activity sees null.
    target.img_back = null;
    target.tv_record = null;
    target.mSv = null;
    target.mLl = null;
    target.img_bd1 = null;
    target.img_bd2 = null;
    target.img_bd3 = null;
    target.tv_bd1_price = null;
    target.tv_bd2_price = null;
    target.tv_bd3_price = null;
    target.tv_bd_detail = null;
    target.rel_data = null;
    target.lay_time = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_time4 = null;
    target.webview = null;
    target.img_mc = null;
    target.layout_pic = null;
    target.layout_center = null;
    target.layout_bottom = null;
  }
}
