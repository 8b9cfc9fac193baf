/*
 * Binds Sign_up_activity's annotated fields to views found under a root view and routes clicks on
 * the back and sign-up views to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Each lookup goes through butterknife's Utils, which fails when the view
 * is missing or of the wrong type, naming the field in its message. unbind nulls every bound field
 * and detaches both click listeners, and may run only once per binding.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;

public class Sign_up_activity_ViewBinding implements Unbinder {
  private Sign_up_activity target;

  /**
   * Kept so unbind can detach the click listener it set on this view.
   */
  private View titleReturnClickView;

  private View btnSignUpClickView;

  public Sign_up_activity_ViewBinding(Sign_up_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Sign_up_activity_ViewBinding(final Sign_up_activity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the img_back field and the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener wraps the click so rapid repeat taps do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // The sign-up button is bound the same way as the back view: field plus click routing to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'onViewClicked'");
    target.btn_sign_up = Utils.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
    btnSignUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_zhiwei = Utils.findRequiredViewAsType(source, R.id.edit_zhiwei, "field 'edit_zhiwei'", EditText.class);
    target.edit_companyName = Utils.findRequiredViewAsType(source, R.id.edit_companyName, "field 'edit_companyName'", EditText.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    Sign_up_activity target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.layout_bottom = null;
    target.btn_sign_up = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_zhiwei = null;
    target.edit_companyName = null;
    target.img_pic = null;
    target.webview = null;
    target.scrollView = null;

    // Listeners are removed from the stored views, since the activity's own fields are already
    // null at this point.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    btnSignUpClickView.setOnClickListener(null);
    btnSignUpClickView = null;
  }
}
