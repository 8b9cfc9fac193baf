/*
 * Connects the layout's views to LoginActivity's @BindView fields and routes clicks on six of them
 * to onViewClicked, in ButterKnife's binder form. The constructor looks up each view by id, fails
 * if one is missing or of the wrong type, and keeps the clickable views. unbind clears all eleven
 * fields, detaches those six listeners, and may be called only once.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imgFinishClickView;

  private View tvGetcodeClickView;

  private View btLoginClickView;

  private View loginWxClickView;

  private View toProtectClickView;

  private View tvPolicyClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error if the view is missing. Each clickable view is
    // also stored in its ClickView field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and forwards the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, and are not kept here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
    target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", ImageView.class);
    loginWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_protect, "field 'to_protect' and method 'onViewClicked'");
    target.to_protect = Utils.castView(view, R.id.to_protect, "field 'to_protect'", TextView.class);
    toProtectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onViewClicked'");
    target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    tvPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    target.img_yzm = Utils.findRequiredViewAsType(source, R.id.img_yzm, "field 'img_yzm'", ImageView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.btLogin = null;
    target.loginWx = null;
    target.to_protect = null;
    target.tv_policy = null;
    target.edit_yzm = null;
    target.img_yzm = null;
    target.img_check = null;

    // Removing the listeners stops the retained views from reaching the activity through the
    // anonymous listener classes.
    imgFinishClickView.setOnClickListener(null);
    imgFinishClickView = null;
    tvGetcodeClickView.setOnClickListener(null);
    tvGetcodeClickView = null;
    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;
    loginWxClickView.setOnClickListener(null);
    loginWxClickView = null;
    toProtectClickView.setOnClickListener(null);
    toProtectClickView = null;
    tvPolicyClickView.setOnClickListener(null);
    tvPolicyClickView = null;
  }
}
