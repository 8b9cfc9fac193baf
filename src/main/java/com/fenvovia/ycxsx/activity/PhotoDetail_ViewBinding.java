// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyViewpager;

/**
 * Binds four views of the activity's layout onto its fields when constructed and sets those fields
 * back to null in unbind, keeping the target only so that unbind can run once.
 */
public class PhotoDetail_ViewBinding implements Unbinder {
  private PhotoDetail target;

  @UiThread
  public PhotoDetail_ViewBinding(PhotoDetail target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set, or each required lookup below throws because its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetail_ViewBinding(PhotoDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an instance of the given class;
    // the quoted text names the field in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewpager.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.img_download = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'img_download'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetail target = this.target;
    // Clearing this.target before the fields means a second unbind call reaches this check and
    // throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_index = null;
    target.img_download = null;
    target.img_back = null;
  }
}
