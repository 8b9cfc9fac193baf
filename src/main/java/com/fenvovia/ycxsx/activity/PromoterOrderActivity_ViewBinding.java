// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds nine views of the order screen onto the activity's fields, and only img_back gets a click
 * listener. Its view is stored separately because unbind clears the fields first and then still
 * needs that view to remove the listener.
 */
public class PromoterOrderActivity_ViewBinding implements Unbinder {
  private PromoterOrderActivity target;

  private View imgBackClickView;

  @UiThread
  public PromoterOrderActivity_ViewBinding(PromoterOrderActivity target) {
    // Uses the window decor view as the search root, so the layout must already be inflated into
    // the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterOrderActivity_ViewBinding(final PromoterOrderActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned one by one; if any lookup throws, the fields already set stay set and
    // the constructor ends without a usable binder.
    target.order_tablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'order_tablayout'", CommonTabLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.orderViewpager, "field 'orderViewpager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // title_return is bound only as a field with no listener, so taps on it do nothing here; the
    // click path is img_back below.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    // Looked up as a plain View first so it can be both cast into the field and kept in
    // imgBackClickView for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // Debouncing drops repeat clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only view that reaches onViewClicked from this binder is img_back.
        target.onViewClicked(p0);
      }
    });
    target.layout_guding = Utils.findRequiredViewAsType(source, R.id.layout_guding, "field 'layout_guding'", RelativeLayout.class);
    target.noContainer = Utils.findRequiredViewAsType(source, R.id.noContainer, "field 'noContainer'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterOrderActivity target = this.target;
    // A second unbind throws here because this.target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_tablayout = null;
    target.tv_money = null;
    target.orderViewpager = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.title_return = null;
    target.img_back = null;
    target.layout_guding = null;
    target.noContainer = null;

    // This is the one listener to detach; calling unbind again never gets this far because the
    // guard throws first.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
