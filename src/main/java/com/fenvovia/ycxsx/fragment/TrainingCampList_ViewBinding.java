/*
 * Generated ButterKnife binder for TrainingCampList that assigns its refresh layout, list and
 * empty-state view from the inflated layout and nulls them on unbind; a repeat unbind throws
 * IllegalStateException.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingCampList_ViewBinding implements Unbinder {
  private TrainingCampList target;

  public TrainingCampList_ViewBinding(TrainingCampList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Same ids as the other list fragments' binders, but here rec_work only needs to be a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
    target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TrainingCampList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.nest_Empty = null;
  }
}
