/*
 * Binds EmployeenumActivity's title bar and list views through ButterKnife. The cancel and save
 * views both forward clicks to onViewClicked, which switches on the view id, and the two other
 * fields are plain lookups. unbind clears all four fields and both listeners, and it may run only
 * once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class EmployeenumActivity_ViewBinding implements Unbinder {
    private EmployeenumActivity target;

    private View titleCancelView;
    private View titleSaveView;

    public EmployeenumActivity_ViewBinding(EmployeenumActivity target) {
        // Uses the decor view, so the ids are searched in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeenumActivity_ViewBinding(final EmployeenumActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description, so the layout must
        // contain every bound id.
        view = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
        target.tv_cancle = Utils.castView(view, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
        titleCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view, R.id.title_save, "field 'tv_save'", TextView.class);
        titleSaveView = view;
        // Save clicks that come in quick succession collapse into one onViewClicked call, and so
        // into one save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec_empnum, "field 'rec'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EmployeenumActivity temp = target;
        // A second unbind throws here, because the first one set target to null.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.tv_cancle = null;
        temp.tv_title = null;
        temp.tv_save = null;
        temp.rec = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // holds through target.
        titleCancelView.setOnClickListener(null);
        titleCancelView = null;

        titleSaveView.setOnClickListener(null);
        titleSaveView = null;
    }
}
