/*
 * Binds WatchSeriesActivity's annotated fields to views found under a source view, routes each of
 * the five click targets to onViewClicked, and reads the title string from resources. Every lookup
 * is required, so binding fails when the layout lacks one of the ids. The binding keeps the target
 * and the clickable views so that unbind can clear the fields and detach the listeners exactly
 * once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;

public class WatchSeriesActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null value marks the binding as already cleared.
     */
    private WatchSeriesActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View titleReturnClickView;

    private View titleCancelClickView;

    private View titleDeleteClickView;

    private View deleteSomeClickView;

    private View checkAllLayoutClickView;

    public WatchSeriesActivity_ViewBinding(WatchSeriesActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public WatchSeriesActivity_ViewBinding(final WatchSeriesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has another type, and its message
        // names the field.
        target.imgEmpty = Utils.findRequiredViewAsType(source,R.id.img_empty,"field 'imgEmpty'", ImageView.class);
        view = Utils.findRequiredView(source,R.id.title_return,"field 'titleReturn' and method 'onViewClicked'");
        target.titleReturn = Utils.castView(view, R.id.title_return,"field 'titleReturn'", ImageView.class);
        this.titleReturnClickView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source,R.id.title_cancel,"field 'titleCancel' and method 'onViewClicked'");
        target.titleCancel = Utils.castView(view, R.id.title_cancel,"field 'titleCancel'", TextView.class);
        this.titleCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.title_delete,"field 'titleDelete' and method 'onViewClicked'");
        target.titleDelete = Utils.castView(view, R.id.title_delete,"field 'titleDelete'", ImageView.class);
        this.titleDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recy = Utils.findRequiredViewAsType(source,R.id.recy,"field 'recy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field 'refreshLayout'", BGARefreshLayout.class);
        target.myTitle = Utils.findRequiredViewAsType(source,R.id.my_title,"field 'myTitle'", LinearLayout.class);
        target.checkAll = Utils.findRequiredViewAsType(source,R.id.check_all,"field 'checkAll'", ImageView.class);
        view = Utils.findRequiredView(source,R.id.delete_some,"field 'deleteSome' and method 'onViewClicked'");
        target.deleteSome = Utils.castView(view, R.id.delete_some,"field 'deleteSome'", TextView.class);
        this.deleteSomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.deleteLayout = Utils.findRequiredViewAsType(source,R.id.delete_layout,"field 'deleteLayout'", LinearLayout.class);
        // This target has no field in the activity, only a listener, so the description names just
        // the method.
        view = Utils.findRequiredView(source,R.id.check_all_layout,"method 'onViewClicked'");
        this.checkAllLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The string comes from the source view's context resources rather than from a view
        // lookup.
        target.titleName = source.getContext().getResources().getString(R.string.s_watch_history);
    }

    @Override
    public void unbind() {
        WatchSeriesActivity target = this.target;
        // A second unbind fails with a clear message instead of touching already cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Dropping the view references means the activity no longer holds the view tree after
        // unbinding.
        target.imgEmpty = null;
        target.titleReturn = null;
        target.tvTitle = null;
        target.titleCancel = null;
        target.titleDelete = null;
        target.recy = null;
        target.refreshLayout = null;
        target.myTitle = null;
        target.checkAll = null;
        target.deleteSome = null;
        target.deleteLayout = null;

        // Removing each listener stops later clicks from reaching the unbound activity's
        // onViewClicked.
        this.titleReturnClickView.setOnClickListener(null);
        this.titleReturnClickView = null;
        this.titleCancelClickView.setOnClickListener(null);
        this.titleCancelClickView = null;
        this.titleDeleteClickView.setOnClickListener(null);
        this.titleDeleteClickView = null;
        this.deleteSomeClickView.setOnClickListener(null);
        this.deleteSomeClickView = null;
        this.checkAllLayoutClickView.setOnClickListener(null);
        this.checkAllLayoutClickView = null;

    }
}
