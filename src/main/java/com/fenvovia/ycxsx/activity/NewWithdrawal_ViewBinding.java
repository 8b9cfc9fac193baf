/*
 * Binds each of NewWithdrawal's seven @BindView fields to the view found by its id in the layout,
 * cast to the declared type. unbind clears them again and may be called only once.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class NewWithdrawal_ViewBinding implements Unbinder {
  private NewWithdrawal target;

  public NewWithdrawal_ViewBinding(NewWithdrawal target) {
    // Uses the activity's window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewWithdrawal_ViewBinding(NewWithdrawal target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if an id is missing or has the
    // wrong type.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_wxName = Utils.findRequiredViewAsType(source, R.id.tv_wxName, "field 'tv_wxName'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tv_withdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWithdrawal target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.img_icon = null;
    target.tv_wxName = null;
    target.edit_money = null;
    target.tv_all = null;
    target.tv_withdrawal = null;
  }
}
