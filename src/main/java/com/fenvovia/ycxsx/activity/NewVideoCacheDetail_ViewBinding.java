/*
 * Looks up the views of a NewVideoCacheDetail screen by resource id and stores each one in the
 * matching field of that object. unbind sets those fields back to null. The constructor does every
 * lookup at once, so the layout must already be in place when it runs. A binder can be unbound
 * only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class NewVideoCacheDetail_ViewBinding implements Unbinder {
  private NewVideoCacheDetail target;

  /**
   * Uses the window's decor view as the root, so the content view must already hold every id
   * below.
   */
  public NewVideoCacheDetail_ViewBinding(NewVideoCacheDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewVideoCacheDetail_ViewBinding(NewVideoCacheDetail target, View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted field text in its message, if the id is absent
    // under source or the view is not of the given class.
    target.lay_back = Utils.findRequiredViewAsType(source, R.id.lay_back, "field 'lay_back'", LinearLayout.class);
    target.tv_cache_more = Utils.findRequiredViewAsType(source, R.id.tv_cache_more, "field 'tv_cache_more'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", ImageView.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    // The field dialog_viewpager is filled from the id dialog_viewpager2.
    target.dialog_viewpager = Utils.findRequiredViewAsType(source, R.id.dialog_viewpager2, "field 'dialog_viewpager'", ViewPager.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVideoCacheDetail target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_back = null;
    target.tv_cache_more = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_des = null;
    target.img_ba = null;
    target.commonTabLayout = null;
    target.dialog_viewpager = null;
    target.tv_size = null;
  }
}
