/*
 * Binds NewBoughtFragment's seven view fields (the tab layout, the pager, four header text views
 * and the search icon) to views found by id in the source view. Each lookup fails if its view is
 * missing or of another type. unbind sets the fields back to null.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class NewBoughtFragment_ViewBinding implements Unbinder {
  private NewBoughtFragment target;

  /**
   * All seven fields are set here before the fragment's initView uses to_search and before
   * setNavigationBarBean fills the tabs.
   */
  public NewBoughtFragment_ViewBinding(NewBoughtFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_growthbook = Utils.findRequiredViewAsType(source, R.id.tv_growthbook, "field 'tv_growthbook'", TextView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
    target.tv_ycxxs = Utils.findRequiredViewAsType(source, R.id.tv_ycxxs, "field 'tv_ycxxs'", TextView.class);
    target.tv_camp = Utils.findRequiredViewAsType(source, R.id.tv_camp, "field 'tv_camp'", TextView.class);
    target.to_search = Utils.findRequiredViewAsType(source, R.id.to_search, "field 'to_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewBoughtFragment target = this.target;
    // unbind may run only once. A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tv_growthbook = null;
    target.tv_book = null;
    target.tv_ycxxs = null;
    target.tv_camp = null;
    target.to_search = null;
  }
}
