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
 * Fills CustomerDetail's view fields from a root view and clears them again in unbind. It holds a
 * reference to the activity until unbind runs.
 */
public class CustomerDetail_ViewBinding implements Unbinder {
  private CustomerDetail target;

  @UiThread
  public CustomerDetail_ViewBinding(CustomerDetail target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetail_ViewBinding(CustomerDetail target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type. The
    // quoted text names the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_expectDays = Utils.findRequiredViewAsType(source, R.id.tv_expectDays, "field 'tv_expectDays'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name and the id differ here: mRefreshLayout receives the view whose id is
    // refreshLayouta.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call fails the check
    // above and throws instead of clearing twice.
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_name = null;
    target.img_icon = null;
    target.img_back = null;
    target.tv_phone = null;
    target.tv_expectDays = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.img_empty = null;
  }
}
