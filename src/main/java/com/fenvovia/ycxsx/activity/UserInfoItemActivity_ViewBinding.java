/*
 * Connects UserInfoItemActivity's title bar, edit field and clear button to its layout, and routes
 * every click to the activity's onViewClicked. The constructor finds each required id under the
 * source view and stores it on the activity, keeping four clickable views in private fields.
 * unbind, which may run only once, clears the activity fields and detaches those listeners.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

/**
 * The four ...ClickView fields exist only so unbind can remove listeners from the same views that
 * received them.
 */
public class UserInfoItemActivity_ViewBinding implements Unbinder {
    private UserInfoItemActivity target;
    private View titleCancelClickView;
    private View titleSaveClickView;
    private View infoitemValueClickView;
    private View infoitemClearClickView;

    public UserInfoItemActivity_ViewBinding(UserInfoItemActivity target) {
        // The decor view is the lookup root, so the ids can sit anywhere in the activity's window
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException naming the quoted field when the id is absent or
     * the widget class differs from the one requested.
     */
    public UserInfoItemActivity_ViewBinding(final UserInfoItemActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_cancel, "field 'infoitemCancel' and method 'onViewClicked'");
        target.infoitemCancel = Utils.castView(view, R.id.title_cancel, "field 'infoitemCancel'", TextView.class);
        titleCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title view is bound without a click listener, so it has no matching ...ClickView
        // field.
        target.infoitemTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'infoitemTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_save, "field 'infoitemSave' and method 'onViewClicked'");
        target.infoitemSave = Utils.castView(view, R.id.title_save, "field 'infoitemSave'", TextView.class);
        titleSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit field also gets a debouncing click listener, and that is why it has an entry in
        // onViewClicked's annotation list.
        view = Utils.findRequiredView(source, R.id.infoitem_value, "field 'infoitemValue' and method 'onViewClicked'");
        target.infoitemValue = Utils.castView(view, R.id.infoitem_value, "field 'infoitemValue'", EditText.class);
        infoitemValueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoitem_clear, "field 'infoitemClear' and method 'onViewClicked'");
        target.infoitemClear = Utils.castView(view, R.id.infoitem_clear, "field 'infoitemClear'", Button.class);
        infoitemClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoItemActivity target = this.target;
        // Calling unbind twice throws instead of clearing already released fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoitemCancel = null;
        target.infoitemTitle = null;
        target.infoitemSave = null;
        target.infoitemValue = null;
        target.infoitemClear = null;

        // Detaching each listener removes the view's reference to the activity through the
        // anonymous listener.
        titleCancelClickView.setOnClickListener(null);
        titleCancelClickView = null;
        titleSaveClickView.setOnClickListener(null);
        titleSaveClickView = null;
        infoitemValueClickView.setOnClickListener(null);
        infoitemValueClickView = null;
        infoitemClearClickView.setOnClickListener(null);
        infoitemClearClickView = null;
    }
}
