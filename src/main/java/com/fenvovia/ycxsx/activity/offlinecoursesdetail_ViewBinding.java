// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;

/**
 * Binds a web view, back icon, title and sign-up button of an offlinecoursesdetail, and sends
 * clicks on the back icon and sign-up button to its onViewClicked. unbind nulls the four fields
 * and removes both listeners.
 */
public class offlinecoursesdetail_ViewBinding implements Unbinder {
  private offlinecoursesdetail target;

  /**
   * Holds the view with id title_return, which the activity knows as img_back, so unbind can
   * remove its listener.
   */
  private View titleReturnClickView;

  private View btnSignUpClickView;

  @UiThread
  public offlinecoursesdetail_ViewBinding(offlinecoursesdetail target) {
    // The decor view as root lets ids be found across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public offlinecoursesdetail_ViewBinding(final offlinecoursesdetail target, View source) {
    this.target = target;

    View view;
    // The web view must be a NoScrollWebView; a plain WebView under this id would fail the cast.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    // The field img_back and the id title_return have different names; the lookup goes by the id.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'onViewClicked'");
    target.btn_sign_up = Utils.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
    btnSignUpClickView = view;
    // Both listeners debounce rapid taps and forward the tapped view to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    offlinecoursesdetail target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.img_back = null;
    target.tv_title = null;
    target.btn_sign_up = null;

    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    btnSignUpClickView.setOnClickListener(null);
    btnSignUpClickView = null;
  }
}
