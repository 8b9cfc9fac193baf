// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds FillOrder2's header, form fields and upload button under a root view, and routes taps on
 * the back image and the upload button to the activity's onViewClicked.
 */
public class FillOrder2_ViewBinding implements Unbinder {
  private FillOrder2 target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View titleReturnClickView;

  private View btnUploadClickView;

  @UiThread
  public FillOrder2_ViewBinding(FillOrder2 target) {
    // Searches under the decor view, so this constructor only works once the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillOrder2_ViewBinding(final FillOrder2 target, View source) {
    this.target = target;

    View view;
    // The back image is bound from id title_return into field img_back. findRequiredView and
    // castView are split here because the plain View is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.img_js = Utils.findRequiredViewAsType(source, R.id.img_js, "field 'img_js'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_zhiwei = Utils.findRequiredViewAsType(source, R.id.edit_zhiwei, "field 'edit_zhiwei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onViewClicked'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadClickView = view;
    // Both listeners call the same onViewClicked, which has to tell the back image and the upload
    // button apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillOrder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of running
    // again.
    this.target = null;

    target.img_back = null;
    target.img_pic = null;
    target.img_js = null;
    target.tv_title = null;
    target.tv_des = null;
    target.tv_time = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_zhiwei = null;
    target.btn_upload = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // calling into the activity.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    btnUploadClickView.setOnClickListener(null);
    btnUploadClickView = null;
  }
}
