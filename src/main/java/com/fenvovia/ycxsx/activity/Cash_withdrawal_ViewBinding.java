/*
 * Connects the withdrawal screen's fields to views from its layout and sends taps on the back
 * icon, record link and withdraw button to onViewClicked through debouncing listeners. unbind
 * clears every field and listener and can run only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class Cash_withdrawal_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private Cash_withdrawal target;

    /**
     * These views are kept only so unbind can remove the click listeners it attached.
     */
    private View titleReturnView;
    private View tvRecordView;
    private View btnTxView;

    public Cash_withdrawal_ViewBinding(Cash_withdrawal target) {
        // With no explicit root, views are looked up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public Cash_withdrawal_ViewBinding(final Cash_withdrawal target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.title_return, "field 'title_return' and method 'onViewClicked'");
        target.title_return = Utils.castView(view, R.id.title_return, "field 'title_return'", ImageView.class);
        titleReturnView = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onViewClicked'");
        target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views only receive fields; they get no click handling.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.rechargeRecy = Utils.findRequiredViewAsType(source, R.id.rechargeRecy, "field 'rechargeRecy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btn_tx' and method 'onViewClicked'");
        target.btn_tx = Utils.castView(view, R.id.btn_tx, "field 'btn_tx'", Button.class);
        btnTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Cash_withdrawal target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_return = null;
        target.tv_record = null;
        target.tv_money = null;
        target.rechargeRecy = null;
        target.btn_tx = null;

        // The anonymous listeners hold target, so clearing them drops that reference from the
        // views.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
        btnTxView.setOnClickListener(null);
        btnTxView = null;
    }
}
