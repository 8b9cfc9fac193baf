// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the back icon, title text, tab layout and view pager of a UserBindUserActivity from a root
 * view, and unbind sets those same four fields back to null.
 */
public class UserBindUserActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws instead of doing nothing.
   */
  private UserBindUserActivity target;

  @UiThread
  public UserBindUserActivity_ViewBinding(UserBindUserActivity target) {
    // The decor view as root lets every id be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindUserActivity_ViewBinding(UserBindUserActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another class.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.order_tablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'order_tablayout'", CommonTabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.orderViewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.order_tablayout = null;
    target.orderViewpager = null;
  }
}
