/*
 * Binds the activity's six view fields to views found by id in the layout, and sets them back to
 * null on unbind.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskRecordDetail_ViewBinding implements Unbinder {
    private TaskRecordDetail target;

    public TaskRecordDetail_ViewBinding(TaskRecordDetail target) {
        // The one-argument form searches the activity window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public TaskRecordDetail_ViewBinding(TaskRecordDetail target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has another type.
        target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_work, "field 'recyclerView'", RecyclerView.class);
        target.nest_Empty = Utils.findRequiredViewAsType(source, R.id.nest_Empty, "field 'nest_Empty'", NestedScrollView.class);
        target.tv_xlyname = Utils.findRequiredViewAsType(source, R.id.tv_xlyname, "field 'tv_xlyname'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskRecordDetail target = this.target;
        // Unbinding works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind hit the check above.
        this.target = null;

        target.title_return = null;
        target.tv_title = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.nest_Empty = null;
        target.tv_xlyname = null;
    }
}
