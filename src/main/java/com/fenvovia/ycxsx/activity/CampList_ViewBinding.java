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
 * Binds CampList's title bar, list and refresh layout. It sets no listeners.
 */
public class CampList_ViewBinding implements Unbinder {
  private CampList target;

  @UiThread
  public CampList_ViewBinding(CampList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampList_ViewBinding(CampList target, View source) {
    this.target = target;

    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The recyclerView field is filled from the layout id rec_work, not from an id of the same
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout comes from refreshLayouta, the same id AbnormalAccessActivity uses.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampList target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
