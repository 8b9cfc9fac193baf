// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Wires MessageActivity's back button, icon row, tab layout, two marker images and view pager to
 * their views, and nulls those fields again on unbind. Each field is found in the source view by
 * its id and cast to the declared type.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // A view missing from source, or of another type, makes the lookup throw at once instead of
    // leaving the field null.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.layout_icon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'layout_icon'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.img_point2 = Utils.findRequiredViewAsType(source, R.id.img_point2, "field 'img_point2'", ImageView.class);
    target.img_point1 = Utils.findRequiredViewAsType(source, R.id.img_point1, "field 'img_point1'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above and
    // throws.
    this.target = null;

    // Nulling each field that the constructor set removes this binding's view references from the
    // activity.
    target.img_back = null;
    target.layout_icon = null;
    target.tablayout = null;
    target.img_point2 = null;
    target.img_point1 = null;
    target.viewpager = null;
  }
}
