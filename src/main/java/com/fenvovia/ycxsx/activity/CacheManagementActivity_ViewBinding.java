// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds CacheManagementActivity's tab bar, pager and the back, cancel and delete controls into
 * fields. No click listeners are attached here.
 */
public class CacheManagementActivity_ViewBinding implements Unbinder {
  private CacheManagementActivity target;

  @UiThread
  public CacheManagementActivity_ViewBinding(CacheManagementActivity target) {
    // Requires the content view to be set, since the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheManagementActivity_ViewBinding(CacheManagementActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    // The field viewPager maps to the layout id viewpager. The quoted name is only used in the
    // error thrown when the view is absent or of the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The back, cancel and delete views are bound only as fields, so any clicks on them must be
    // wired by the activity.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.img_del = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
    target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheManagementActivity target = this.target;
    // A repeated unbind throws, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields lets the activity drop its view references once unbound.
    target.tablayout = null;
    target.viewPager = null;
    target.layout_back = null;
    target.tv_cancle = null;
    target.img_del = null;
    target.layout_delete = null;
  }
}
