/*
 * Generated ButterKnife binder for TrainingCampAudioDetailFra2. It assigns four required views
 * from the inflated layout: a refresh layout, a list, an empty-state scroll view and a task label.
 * unbind nulls them and may run once; a repeat call throws IllegalStateException.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingCampAudioDetailFra2_ViewBinding implements Unbinder {
  private TrainingCampAudioDetailFra2 target;

  public TrainingCampAudioDetailFra2_ViewBinding(TrainingCampAudioDetailFra2 target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
    // The field Mytv_task is bound to the tv_task id; the field name comes from the fragment and
    // the id from the layout, so the two can differ.
    target.Mytv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'Mytv_task'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingCampAudioDetailFra2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.nest_Empty = null;
    target.Mytv_task = null;
  }
}
