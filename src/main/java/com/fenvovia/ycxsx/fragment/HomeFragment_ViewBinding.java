/*
 * Fills HomeFragment's tab strip, pager and search icon from the inflated view, and sets them back
 * to null when released.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds HomeFragment's views by id. unbind() undoes it and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The layout must contain tablayout, viewpager and to_search with these types, or the matching
   * lookup throws with the field's name.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.to_search = Utils.findRequiredViewAsType(source, R.id.to_search, "field 'to_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the three view fields are null, so fragment code must not touch them once
    // unbind has run.
    target.tablayout = null;
    target.viewpager = null;
    target.to_search = null;
  }
}
