/*
 * Looks up the guide's pager, dot row and start and skip texts under a root view, stores them in
 * GuideActivity's fields, and routes taps on the two texts to onViewClicked through debouncing
 * listeners. The start and skip views are also kept in this class's own fields, so unbind can
 * remove their listeners after the activity's fields are cleared.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

/**
 * Binds GuideActivity's views by id and sends their clicks to onViewClicked. unbind() undoes it and may run only once.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept here so the listener can be removed in unbind.
   */
  private View view_tv_start;

  private View view_tv_skip;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ViewPager; the quoted text names the field
    // in the error.
    target.guide_viewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guide_viewpager'", ViewPager.class);
    target.layout_point = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layout_point'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view_tv_start = view;
    // A second tap before the posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onViewClicked'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    view_tv_skip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.guide_viewpager = null;
    target.layout_point = null;
    target.tv_start = null;
    target.tv_skip = null;

    // Detaching the listeners stops these views from reaching the activity through the captured
    // target.
    view_tv_start.setOnClickListener(null);
    view_tv_start = null;
    view_tv_skip.setOnClickListener(null);
    view_tv_skip = null;
  }
}
