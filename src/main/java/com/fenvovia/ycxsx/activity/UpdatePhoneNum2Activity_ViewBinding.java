/*
 * Binds UpdatePhoneNum2Activity's eight view fields to views found by id under a root view, and
 * clears them in unbind. A missing or wrongly typed view makes its lookup throw, and unbind throws
 * if called twice.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class UpdatePhoneNum2Activity_ViewBinding implements Unbinder {
  private UpdatePhoneNum2Activity target;

  @UiThread
  public UpdatePhoneNum2Activity_ViewBinding(UpdatePhoneNum2Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNum2Activity_ViewBinding(UpdatePhoneNum2Activity target, View source) {
    this.target = target;

    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.img_yzm = Utils.findRequiredViewAsType(source, R.id.img_yzm, "field 'img_yzm'", ImageView.class);
    target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    // The id tv_getyzm fills the field tvGetcode; any error message quotes the field name.
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getyzm, "field 'tvGetcode'", TextView.class);
    target.tv_bindnewphone = Utils.findRequiredViewAsType(source, R.id.tv_bindnewphone, "field 'tv_bindnewphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneNum2Activity target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor set; a new binding there needs a matching reset here.
    target.title_return = null;
    target.tv_title = null;
    target.edit_phone = null;
    target.img_yzm = null;
    target.edit_num = null;
    target.edit_yzm = null;
    target.tvGetcode = null;
    target.tv_bindnewphone = null;
  }
}
