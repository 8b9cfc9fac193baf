/*
 * Wires PromoterDetailActivity's fields to its views and routes taps on the return button, then
 * undoes all of it in unbind. The one-argument constructor searches from the window's decor view.
 * A single debouncing listener on title_return calls the no-argument onViewClicked and then the
 * View overload. Every lookup uses the required-view helpers, so an id missing from the layout
 * fails at bind time.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class PromoterDetailActivity_ViewBinding implements Unbinder {
  private PromoterDetailActivity target;

  private View titleReturnView;

  public PromoterDetailActivity_ViewBinding(PromoterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoterDetailActivity_ViewBinding(final PromoterDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn', method 'onViewClicked', and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    // Kept so that unbind can remove the click listener after the target's fields are cleared.
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoterDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.orderTablayout = null;
    target.orderViewpager = null;
    target.tv_sm = null;
    target.tv_title = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
