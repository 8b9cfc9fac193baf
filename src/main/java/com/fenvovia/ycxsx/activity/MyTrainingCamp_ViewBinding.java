// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTrainingCamp_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this binder keeps.
   */
  private MyTrainingCamp target;

  @UiThread
  public MyTrainingCamp_ViewBinding(MyTrainingCamp target) {
    // Binds against the decor view, so every view in the activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrainingCamp_ViewBinding(MyTrainingCamp target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type; the quoted text only
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // Field and id names differ here: recyclerView is bound from rec_work and mRefreshLayout from
    // refreshLayouta, so renaming either id in the layout must be matched in these lookups.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainingCamp target = this.target;
    // target is read into a local and nulled before any field is cleared, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.title_return = null;
    target.layout_empty = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
