// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Wires MainActivity's tab layout and marker image fields to their views when constructed, and
 * sets both fields back to null on unbind after dropping its own reference to the activity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the lookups search the whole window through its decor view, so
    // the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainTablayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mainTablayout'", CommonTabLayout.class);
    target.img_point3 = Utils.findRequiredViewAsType(source, R.id.img_point3, "field 'img_point3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTablayout = null;
    target.img_point3 = null;
  }
}
