/*
 * Generated ButterKnife binder for TrainingCampFineWorkFragment: the constructor looks up and
 * casts three required views, and unbind nulls them and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingCampFineWorkFragment_ViewBinding implements Unbinder {
  private TrainingCampFineWorkFragment target;

  public TrainingCampFineWorkFragment_ViewBinding(TrainingCampFineWorkFragment target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The list is bound as MyRecycleView3, so the rec_work view in this layout must be that class
    // or a subclass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", MyRecycleView3.class);
    target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TrainingCampFineWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.nest_Empty = null;
  }
}
