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
 * Binds AbnormalAccessActivity's views into its fields and clears them in unbind. The only state
 * it keeps is the target, which is what lets unbind refuse a second call.
 */
public class AbnormalAccessActivity_ViewBinding implements Unbinder {
  private AbnormalAccessActivity target;

  @UiThread
  public AbnormalAccessActivity_ViewBinding(AbnormalAccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalAccessActivity_ViewBinding(AbnormalAccessActivity target, View source) {
    this.target = target;

    // The layout id refreshLayouta differs from the field name. The description string only names
    // the field in the exception thrown when the view is missing or of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_share = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'title_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalAccessActivity target = this.target;
    // Clearing target before the fields turns a second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity stop holding its views once it is unbound.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.img_empty = null;
    target.title_return = null;
    target.tv_title = null;
    target.title_share = null;
  }
}
