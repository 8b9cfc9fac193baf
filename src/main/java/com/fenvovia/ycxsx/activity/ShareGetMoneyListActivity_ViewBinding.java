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

/**
 * Binds the back image, the title and the list of ShareGetMoneyListActivity into its fields and
 * nulls them in unbind, which throws if it is called a second time.
 */
public class ShareGetMoneyListActivity_ViewBinding implements Unbinder {
  private ShareGetMoneyListActivity target;

  @UiThread
  public ShareGetMoneyListActivity_ViewBinding(ShareGetMoneyListActivity target) {
    // The decor view is the lookup root, so this works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGetMoneyListActivity_ViewBinding(ShareGetMoneyListActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list field rel_data is filled from the rec_work id; a layout without that id makes the
    // constructor throw.
    target.rel_data = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'rel_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGetMoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.rel_data = null;
  }
}
