/*
 * Wires YibeiDetailActivity's Butter Knife fields. The constructor finds each required view in the
 * given root, casts it into the activity's field and makes the back arrow call onViewClicked.
 * unbind undoes this, and a second call throws.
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

public class YibeiDetailActivity_ViewBinding implements Unbinder {
  private YibeiDetailActivity target;

  private View titleReturnView;

  public YibeiDetailActivity_ViewBinding(YibeiDetailActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YibeiDetailActivity_ViewBinding(final YibeiDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    // Kept apart from the target field so unbind can still reach the view and remove its listener
    // after that field is nulled.
    titleReturnView = view;
    // The debouncing listener drops a rapid second tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Nulling target first marks the binding as cleared, which is what makes a repeated unbind
    // throw.
    YibeiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.orderTablayout = null;
    target.orderViewpager = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
