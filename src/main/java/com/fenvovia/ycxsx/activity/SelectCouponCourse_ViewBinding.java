// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the four views of a SelectCouponCourse screen in a root view and stores them in the
 * activity's fields; unbind clears them again. The constructor must run after the layout is set,
 * and unbind may run once only, since a second call throws.
 */
public class SelectCouponCourse_ViewBinding implements Unbinder {
  private SelectCouponCourse target;

  @UiThread
  public SelectCouponCourse_ViewBinding(SelectCouponCourse target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponCourse_ViewBinding(SelectCouponCourse target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or its view has another class.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy_ = Utils.findRequiredViewAsType(source, R.id.rec_couponcourse, "field 'recy_'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.recy_ = null;
    target.mRefreshLayout = null;
  }
}
