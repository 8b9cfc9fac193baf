/*
 * Connects MyGiftcardFragment's annotated fields to the views in its inflated layout, and sends
 * clicks on the three titles to onViewClicked. The constructor looks up each id in the source view
 * and fails when a view is missing or has the wrong type. unbind reverses all of this exactly
 * once.
 */
package com.fenvovia.ycxsx.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.CustomViewPager;

public class MyGiftcardFragment_ViewBinding implements Unbinder {
  private MyGiftcardFragment target;

  /**
   * These views are kept separately because unbind clears the target's fields but still needs them
   * to remove the click listeners.
   */
  private View title1View;
  private View title2View;
  private View title3View;

  /**
   * tv_title1 to tv_title3 are each stored in the target and given a debouncing click listener
   * that suppresses rapid repeat clicks.
   */
  public MyGiftcardFragment_ViewBinding(final MyGiftcardFragment target, View source) {
    this.target = target;

    View view;
    target.Vp_mygiftcard = Utils.findRequiredViewAsType(source, R.id.Vp_mygiftcard, "field 'Vp_mygiftcard'", CustomViewPager.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tv_title1' and method 'onViewClicked'");
    target.tv_title1 = Utils.castView(view, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tv_title2' and method 'onViewClicked'");
    target.tv_title2 = Utils.castView(view, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tv_title3' and method 'onViewClicked'");
    target.tv_title3 = Utils.castView(view, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    title3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null. Clearing the fields and listeners stops
   * the views and the fragment from holding references to each other.
   */
  @Override
  public void unbind() {
    MyGiftcardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Vp_mygiftcard = null;
    target.orderTablayout = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;

    title1View.setOnClickListener(null);
    title1View = null;
    title2View.setOnClickListener(null);
    title2View = null;
    title3View.setOnClickListener(null);
    title3View = null;
  }
}
