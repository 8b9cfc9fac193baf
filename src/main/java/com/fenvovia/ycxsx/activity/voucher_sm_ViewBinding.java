// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;

/**
 * Binds the back icon, title, web view and an image of a voucher_sm. Only the back icon gets a
 * click listener, so unbind has one listener to remove.
 */
public class voucher_sm_ViewBinding implements Unbinder {
  private voucher_sm target;

  /**
   * Holds the view with id title_return so its listener can be cleared in unbind.
   */
  private View titleReturnClickView;

  @UiThread
  public voucher_sm_ViewBinding(voucher_sm target) {
    // The decor view as root lets ids be found across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public voucher_sm_ViewBinding(final voucher_sm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    // The view with id title_return is stored in the field img_back after a check that it is an
    // ImageView.
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    // The field imageView is bound to the id imgview.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    voucher_sm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.webview = null;
    target.imageView = null;

    // Removing the listener drops the anonymous object that refers to the activity.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
  }
}
