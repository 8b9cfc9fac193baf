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
 * Binds nine views of the payment screen onto the activity's fields and routes clicks on the pay
 * button and the return icon to one onViewClicked method. The two clickable views are kept so that
 * unbind can remove their listeners after it nulls the activity's fields.
 */
public class SafePayment_ViewBinding implements Unbinder {
  private SafePayment target;

  private View btnPayClickView;

  private View titleReturnClickView;

  @UiThread
  public SafePayment_ViewBinding(SafePayment target) {
    // Uses the decor view as the search root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePayment_ViewBinding(final SafePayment target, View source) {
    this.target = target;

    View view;
    // These five views are display-only; they get no listeners and are just cleared again in
    // unbind.
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Fetched untyped first so the same view can be cast into btn_pay and also kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayClickView = view;
    // Debouncing drops repeat taps until the current one is handled, so the method runs once for a
    // rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any failed lookup throws before the later fields or the second listener are set.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field img_back is filled from R.id.title_return, not R.id.img_back, so the layout must
    // contain a title_return view that is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    // This is the second view sending clicks to onViewClicked, so the handler tells it from
    // btn_pay by the view it receives.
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
    SafePayment target = this.target;
    // The first unbind sets this.target to null, so any later call throws here before touching
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.btn_pay = null;
    target.webview = null;
    target.tv_title = null;
    target.img_back = null;

    // Both listeners are removed from the stored views, which drops the activity reference each
    // listener captured.
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
  }
}
