/*
 * Wires a voucher activity to its layout. It finds the back arrow, the title, the remaining-count
 * and amount labels, the two row layouts and the voucher image by id, and assigns them to the
 * activity's fields. Debounced click listeners on the four tappable views each forward to
 * onViewClicked. Those four views are kept in fields so unbind can detach their listeners after
 * nulling the activity's references.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class voucher_ViewBinding implements Unbinder {
    private voucher target;

    /**
     * These hold the same view objects as the target's clickable fields and exist only so unbind
     * can remove their listeners.
     */
    private View imgBackView;
    private View layoutMxView;
    private View layoutSmView;
    private View imgVoucherView;

    /**
     * Uses the decor view as the search root, so it must run after the activity's content view is
     * set.
     */
    public voucher_ViewBinding(voucher target) {
        this(target, target.getWindow().getDecorView());
    }

    public voucher_ViewBinding(final voucher target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it appears in the exception
        // thrown when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one step, and the binding does not
        // keep its own reference to them.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
        target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_mx, "field 'layout_mx' and method 'onViewClicked'");
        target.layout_mx = Utils.castView(view, R.id.layout_mx, "field 'layout_mx'", LinearLayout.class);
        layoutMxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sm, "field 'layout_sm' and method 'onViewClicked'");
        target.layout_sm = Utils.castView(view, R.id.layout_sm, "field 'layout_sm'", LinearLayout.class);
        layoutSmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_voucher, "field 'img_voucher' and method 'onViewClicked'");
        target.img_voucher = Utils.castView(view, R.id.img_voucher, "field 'img_voucher'", ImageView.class);
        imgVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        voucher target = this.target;
        // Because this.target is nulled right after this check, any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.tv_last = null;
        target.tv_Num = null;
        target.layout_mx = null;
        target.layout_sm = null;
        target.img_voucher = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        layoutMxView.setOnClickListener(null);
        layoutMxView = null;
        layoutSmView.setOnClickListener(null);
        layoutSmView = null;
        imgVoucherView.setOnClickListener(null);
        imgVoucherView = null;
    }
}
