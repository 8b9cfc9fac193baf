// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds six views of the SubmitJobs screen into its fields: the title, the cancel image, the
 * comment EditText, a count label, the upload text and a RecyclerView. unbind nulls all six and
 * throws if the binding was already cleared.
 */
public class SubmitJobs_ViewBinding implements Unbinder {
  private SubmitJobs target;

  @UiThread
  public SubmitJobs_ViewBinding(SubmitJobs target) {
    // Uses the decor view as the lookup root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitJobs_ViewBinding(SubmitJobs target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an IllegalStateException that
    // names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_cancle = Utils.findRequiredViewAsType(source, R.id.img_cancle, "field 'img_cancle'", ImageView.class);
    target.edi_comment = Utils.findRequiredViewAsType(source, R.id.edi_comment, "field 'edi_comment'", EditText.class);
    target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitJobs target = this.target;
    // Throws when unbind runs again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_cancle = null;
    target.edi_comment = null;
    target.tv_Num = null;
    target.tv_upload = null;
    target.recyclerView = null;
  }
}
