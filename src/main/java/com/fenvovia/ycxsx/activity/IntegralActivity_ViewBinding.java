/*
 * Looks up IntegralActivity's back image, title, balance label, tab bar and pager under a root
 * view and stores them in the activity's fields. Taps on the back image go to onViewClicked
 * through a debouncing listener. unbind clears those fields, then removes that listener through
 * the back image it kept in its own field.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds IntegralActivity's views by id and sends their clicks to onViewClicked. unbind() undoes it and may run only once.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * The back view is kept here so its listener can still be removed after the activity's field is
   * nulled.
   */
  private View view_title_return;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done as separate steps because the plain view also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    view_title_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Throws if the view under order_tablayout is not a CommonTabLayout.
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, because target has already been cleared.
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.orderTablayout = null;
    target.orderViewpager = null;

    // Drops the listener that captures the activity.
    view_title_return.setOnClickListener(null);
    view_title_return = null;
  }
}
