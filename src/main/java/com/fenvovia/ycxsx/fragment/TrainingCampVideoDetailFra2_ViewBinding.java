/*
 * Binds the view fields of TrainingCampVideoDetailFra2 with ButterKnife: the constructor looks up
 * four views by id in the inflated layout and assigns them, and unbind clears them again.
 * findRequiredViewAsType throws an exception that names the field when an id is missing or the
 * view has the wrong type.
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

public class TrainingCampVideoDetailFra2_ViewBinding implements Unbinder {
  private TrainingCampVideoDetailFra2 target;

  public TrainingCampVideoDetailFra2_ViewBinding(TrainingCampVideoDetailFra2 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
    target.Mytv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'Mytv_task'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingCampVideoDetailFra2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a repeated call is detected.
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.nest_Empty = null;
    target.Mytv_task = null;
  }
}
