// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the notes list screen's five views by id in a root view and stores them in the
 * activity's fields. No view gets a click listener, so unbind() only clears fields.
 */
public class NotesListActivity_ViewBinding implements Unbinder {
  private NotesListActivity target;

  @UiThread
  public NotesListActivity_ViewBinding(NotesListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesListActivity_ViewBinding(NotesListActivity target, View source) {
    this.target = target;

    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The id and the field name differ here. The id, not the field name, decides which view is
    // found.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.tv_title = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.nest_Empty = null;
  }
}
