// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Fills five view fields of a TrainingCampTest from a root view and empties them again in unbind.
 * Each lookup throws at once if the id is absent or the view has another class, so a field is
 * never left silently null.
 */
public class TrainingCampTest_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards is how a repeated unbind is detected.
   */
  private TrainingCampTest target;

  @UiThread
  public TrainingCampTest_ViewBinding(TrainingCampTest target) {
    // Takes the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCampTest_ViewBinding(TrainingCampTest target, View source) {
    this.target = target;

    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", Button.class);
    // The field recyclerView is bound to the id recy; the field and id names differ here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.tv_time = null;
    target.btn_upload = null;
    target.recyclerView = null;
  }
}
