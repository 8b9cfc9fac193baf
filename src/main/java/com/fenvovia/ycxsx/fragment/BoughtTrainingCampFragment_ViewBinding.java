/*
 * Connects the training-camp fragment's refresh layout, list and empty-state layout to its fields
 * through ButterKnife lookups, and unbind() clears them. A missing id or wrong view class fails in
 * the constructor.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoughtTrainingCampFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. Null after unbind(), which makes any further unbind() throw.
     */
    private BoughtTrainingCampFragment target;

    public BoughtTrainingCampFragment_ViewBinding(BoughtTrainingCampFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rec_all_capm = Utils.findRequiredViewAsType(source, R.id.rec_all_capm, "field 'rec_all_capm'", RecyclerView.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BoughtTrainingCampFragment target = this.target;
        // Clearing target before the fields makes a repeated call fail immediately with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.rec_all_capm = null;
        target.layout_empty = null;
    }
}
