/*
 * Binds the fragment's three @BindView fields to views found in the inflated layout and sets them
 * back to null on unbind.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTrainingCampFragment_ViewBinding implements Unbinder {
  private HomeTrainingCampFragment target;

  public HomeTrainingCampFragment_ViewBinding(HomeTrainingCampFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
    // names the field in its message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rec_all_camp = Utils.findRequiredViewAsType(source, R.id.rec_all_camp, "field 'rec_all_camp'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeTrainingCampFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rec_all_camp = null;
    target.layout_empty = null;
  }
}
