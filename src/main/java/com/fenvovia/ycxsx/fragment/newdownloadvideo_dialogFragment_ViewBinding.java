/*
 * Finds the fragment's refresh layout and list by id when constructed and sets both fields to null
 * on unbind.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bind to {@link newdownloadvideo_dialogFragment}
 */
public class newdownloadvideo_dialogFragment_ViewBinding implements Unbinder {

    private newdownloadvideo_dialogFragment target;

    public newdownloadvideo_dialogFragment_ViewBinding(newdownloadvideo_dialogFragment target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        newdownloadvideo_dialogFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
