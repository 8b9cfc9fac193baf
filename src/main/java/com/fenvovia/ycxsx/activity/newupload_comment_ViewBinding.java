/*
 * Connects a newupload_comment screen to its views. It looks up the cancel and send text views,
 * the comment edit box and the count label by id, and stores them in the target's fields. Taps on
 * the two text views go to target.onViewClicked through debounced listeners. The binding keeps the
 * target and both clickable views so unbind can later null the fields and detach the listeners,
 * and unbind may run only once.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class newupload_comment_ViewBinding implements Unbinder {
    private newupload_comment target;

    private View tvCancleView;
    private View tvSendView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set or the
     * required lookups throw.
     */
    public newupload_comment_ViewBinding(newupload_comment target) {
        this(target, target.getWindow().getDecorView());
    }

    public newupload_comment_ViewBinding(final newupload_comment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onViewClicked'");
        target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edi_comment, "field 'editText'", EditText.class);
        target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
    }

    @Override
    public void unbind() {
        newupload_comment target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancle = null;
        target.tv_send = null;
        target.editText = null;
        target.tv_Num = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // target through the anonymous listener classes.
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
