/*
 * Binds fifteen views of the ModuleIntroduction screen to the activity's fields, and later clears
 * those fields. The constructor looks up each view by resource id under a source view and casts it
 * to the field's declared type. unbind nulls the same fields. No click listeners are attached
 * here, so unbind only drops view references. unbind must follow construction and succeeds only
 * once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModuleIntroduction_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as spent.
   */
  private ModuleIntroduction target;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout. The window must already hold the inflated content.
   */
  public ModuleIntroduction_ViewBinding(ModuleIntroduction target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent from source or
   * the view has another type. A layout missing any of these ids therefore fails here, not later
   * through a null field.
   */
  public ModuleIntroduction_ViewBinding(ModuleIntroduction target, View source) {
    this.target = target;

    target.img_return = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'img_return'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
    target.rec_work = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'rec_work'", RecyclerView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.tv_no_module_pay = Utils.findRequiredViewAsType(source, R.id.tv_no_module_pay, "field 'tv_no_module_pay'", TextView.class);
    target.tv_module_price = Utils.findRequiredViewAsType(source, R.id.tv_module_price, "field 'tv_module_price'", TextView.class);
    target.tv_module_pay = Utils.findRequiredViewAsType(source, R.id.tv_module_pay, "field 'tv_module_pay'", TextView.class);
    target.lay_model_pay = Utils.findRequiredViewAsType(source, R.id.lay_model_pay, "field 'lay_model_pay'", LinearLayout.class);
    target.rel_haveModule = Utils.findRequiredViewAsType(source, R.id.rel_haveModule, "field 'rel_haveModule'", RelativeLayout.class);
    target.rel_noModule = Utils.findRequiredViewAsType(source, R.id.rel_noModule, "field 'rel_noModule'", RelativeLayout.class);
    target.img_return2 = Utils.findRequiredViewAsType(source, R.id.img_return2, "field 'img_return2'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears the field first, so a second call finds null and throws instead of nulling
    // the fields again.
    ModuleIntroduction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_return = null;
    target.img_share = null;
    target.img_pic = null;
    target.tv_num = null;
    target.refreshLayouta = null;
    target.rec_work = null;
    target.layout_bottom = null;
    target.tv_no_module_pay = null;
    target.tv_module_price = null;
    target.tv_module_pay = null;
    target.lay_model_pay = null;
    target.rel_haveModule = null;
    target.rel_noModule = null;
    target.img_return2 = null;
    target.webview = null;
  }
}
