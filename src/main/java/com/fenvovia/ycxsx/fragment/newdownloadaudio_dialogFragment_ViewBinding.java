/*
 * Sets the fragment's refresh layout and recycler view from the inflated view by id, and fails if
 * either is missing or of the wrong type. unbind clears both fields and drops the target.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class newdownloadaudio_dialogFragment_ViewBinding implements Unbinder {
    private newdownloadaudio_dialogFragment target;

    public newdownloadaudio_dialogFragment_ViewBinding(newdownloadaudio_dialogFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        newdownloadaudio_dialogFragment target = this.target;
        // A second unbind throws, since the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
