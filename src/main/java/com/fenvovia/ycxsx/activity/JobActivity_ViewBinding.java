/*
 * Connects JobActivity's title-bar views and job list to its fields and routes the cancel and save
 * views to onViewClicked. Every view is required, so a layout missing one throws when the binding
 * is built. unbind clears the fields and both listeners, and throws if it is called a second time.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class JobActivity_ViewBinding implements Unbinder {

  private JobActivity target;

  /**
   * Kept only so unbind can detach the listener, which holds a reference to the activity.
   */
  private View titleCancelClickView;

  private View titleSaveClickView;

  public JobActivity_ViewBinding(JobActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobActivity_ViewBinding(final JobActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(view, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
    titleCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.title_save, "field 'tv_save'", TextView.class);
    titleSaveClickView = view;
    // Both clickable views share onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec_job, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobActivity target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_title = null;
    target.tv_save = null;
    target.rec = null;

    // Listeners are removed so the views no longer hold the activity.
    titleCancelClickView.setOnClickListener(null);
    titleCancelClickView = null;
    titleSaveClickView.setOnClickListener(null);
    titleSaveClickView = null;
  }
}
