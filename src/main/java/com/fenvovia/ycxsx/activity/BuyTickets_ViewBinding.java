/*
 * Binds BuyTickets' annotated fields to views found under a root view and routes clicks on the
 * back and sign-up views to onViewClicked; unbind releases all of them. The one-argument
 * constructor uses the activity window's decor view as the root. Each lookup uses Butter Knife's
 * required-view helpers, and the description strings passed to them name the field and method for
 * their error messages.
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

public class BuyTickets_ViewBinding implements Unbinder {
  private BuyTickets target;

  private View titleReturnView;

  private View btnSignUpView;

  public BuyTickets_ViewBinding(BuyTickets target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyTickets_ViewBinding(final BuyTickets target, View source) {
    this.target = target;

    View view;
    // The same view is cast into img_back and also kept in titleReturnView, so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnView = view;
    // The Butter Knife debouncing listener drops rapid repeat clicks before forwarding the click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'onViewClicked'");
    target.btn_sign_up = Utils.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_companyname = Utils.findRequiredViewAsType(source, R.id.edit_companyname, "field 'edit_companyname'", EditText.class);
    target.edit_zhiwei = Utils.findRequiredViewAsType(source, R.id.edit_zhiwei, "field 'edit_zhiwei'", EditText.class);
    target.edit_guimo = Utils.findRequiredViewAsType(source, R.id.edit_guimo, "field 'edit_guimo'", EditText.class);
  }

  @Override
  public void unbind() {
    BuyTickets target = this.target;
    // unbind is one-shot: a second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.btn_sign_up = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_companyname = null;
    target.edit_zhiwei = null;
    target.edit_guimo = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
