// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.CustomActionWebView;

/**
 * Binds a CustomActionWebView and a TextView from the layout into a TrainingCampVideoDetailFra1
 * and nulls them again in unbind, which is allowed once after construction.
 */
public class TrainingCampVideoDetailFra1_ViewBinding implements Unbinder {
  private TrainingCampVideoDetailFra1 target;

  @UiThread
  public TrainingCampVideoDetailFra1_ViewBinding(TrainingCampVideoDetailFra1 target, View source) {
    this.target = target;

    // Both views must be in source with these classes, or construction throws with the field name
    // in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomActionWebView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampVideoDetailFra1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the target from holding views after unbind.
    target.webview = null;
    target.tv_des = null;
  }
}
