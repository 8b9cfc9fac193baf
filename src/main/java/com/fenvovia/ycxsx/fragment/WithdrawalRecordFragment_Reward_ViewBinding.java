/*
 * Binds the reward withdrawal-record fragment's refresh layout, list and empty-state views by ID
 * when constructed, and clears them in unbind so the fragment drops its view references.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalRecordFragment_Reward_ViewBinding implements Unbinder {
  private WithdrawalRecordFragment_Reward target;

  public WithdrawalRecordFragment_Reward_ViewBinding(WithdrawalRecordFragment_Reward target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the ID is absent from the inflated layout or
    // the view has another type.
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
    target.rec_list = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'rec_list'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordFragment_Reward target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayouta = null;
    target.rec_list = null;
    target.layout_empty = null;
  }
}
