/*
 * Binds the list view, title text and cancel and save text views of SalesamountActivity, and
 * routes taps on cancel and save to onViewClicked through debouncing listeners. The two clickable
 * views are also kept in fields so that unbind can detach their listeners. unbind clears the
 * activity's four view fields and the listeners, and throws if it is called a second time.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class SalesamountActivity_ViewBinding implements Unbinder {
    private SalesamountActivity target;

    private View viewTitleCancel;
    private View viewTitleSave;

    @UiThread
    public SalesamountActivity_ViewBinding(SalesamountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesamountActivity_ViewBinding(final SalesamountActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast, so the same reference receives both the field
        // assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
        target.tv_cancle = Utils.castView(view, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
        viewTitleCancel = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive right after
        // one it has handled. This keeps a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view, R.id.title_save, "field 'tv_save'", TextView.class);
        viewTitleSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec_productnum, "field 'rec'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesamountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancle = null;
        target.tv_title = null;
        target.tv_save = null;
        target.rec = null;

        // Each listener captures the activity. Detaching the listeners stops the views from
        // keeping the activity reachable after unbind.
        viewTitleCancel.setOnClickListener(null);
        viewTitleCancel = null;
        viewTitleSave.setOnClickListener(null);
        viewTitleSave = null;
    }
}
