/*
 * Binds views with ButterKnife for UpdatePhoneNumActivity. The constructor looks up each view id
 * and stores the view in the matching activity field. unbind later clears those fields, so the
 * pair must run in that order and only once.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class UpdatePhoneNumActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNumActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public UpdatePhoneNumActivity_ViewBinding(UpdatePhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneNumActivity_ViewBinding(UpdatePhoneNumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.img_yzm = Utils.findRequiredViewAsType(source, R.id.img_yzm, "field 'img_yzm'", ImageView.class);
    target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    // The view id tv_getyzm is stored in the field named tvGetcode.
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getyzm, "field 'tvGetcode'", TextView.class);
    target.tv_bindnewphone = Utils.findRequiredViewAsType(source, R.id.tv_bindnewphone, "field 'tv_bindnewphone'", TextView.class);
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", ImageView.class);
  }

  /**
   * Works only once: the first call drops the target and nulls every field, and a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    UpdatePhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.edit_phone = null;
    target.img_yzm = null;
    target.edit_num = null;
    target.edit_yzm = null;
    target.tvGetcode = null;
    target.tv_bindnewphone = null;
    target.img_ba = null;
  }
}
