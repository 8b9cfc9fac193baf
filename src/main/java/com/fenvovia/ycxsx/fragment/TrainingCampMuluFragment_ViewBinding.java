// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NestedScrollView_ScrollState;

/**
 * Finds five views in a layout by resource id, stores them in fields of a
 * TrainingCampMuluFragment, and clears those fields again in unbind. The constructor must run
 * first; unbind may run only once, because it nulls the stored target and a second call then
 * throws.
 */
public class TrainingCampMuluFragment_ViewBinding implements Unbinder {
  private TrainingCampMuluFragment target;

  @UiThread
  public TrainingCampMuluFragment_ViewBinding(TrainingCampMuluFragment target, View source) {
    this.target = target;

    // A lookup throws, naming the field, when the id is missing from source or the view has
    // another class.
    target.tv_lastStudyName = Utils.findRequiredViewAsType(source, R.id.tv_lastStudyName, "field 'tv_lastStudyName'", TextView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView_ScrollState.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampMuluFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.tv_lastStudyName = null;
    target.tv_study = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.mScrollView = null;
  }
}
