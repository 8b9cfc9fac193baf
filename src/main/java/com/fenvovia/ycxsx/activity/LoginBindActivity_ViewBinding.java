/*
 * Wires LoginBindActivity's views by id. The constructor looks up each required view under the
 * source and assigns the seven fields. For img_finish, tv_getcode and bt_login_bind it installs a
 * click listener that forwards to onViewClicked and keeps those views so unbind can detach them.
 * unbind clears the fields and listeners and may run once.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class LoginBindActivity_ViewBinding implements Unbinder {
    private LoginBindActivity target;

    private View imgFinishView;
    private View tvGetcodeView;
    private View btLoginBindView;

    public LoginBindActivity_ViewBinding(LoginBindActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginBindActivity_ViewBinding(final LoginBindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string appears in
        // that error.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
        imgFinishView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers need only a typed lookup.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
        target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
        tvGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_bind, "field 'btLoginBind' and method 'onViewClicked'");
        target.btLoginBind = Utils.castView(view, R.id.bt_login_bind, "field 'btLoginBind'", Button.class);
        btLoginBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
        target.img_yzm = Utils.findRequiredViewAsType(source, R.id.img_yzm, "field 'img_yzm'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginBindActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFinish = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetcode = null;
        target.btLoginBind = null;
        target.edit_yzm = null;
        target.img_yzm = null;

        // Detaching listeners stops the three views from keeping the activity reachable through
        // them.
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        tvGetcodeView.setOnClickListener(null);
        tvGetcodeView = null;
        btLoginBindView.setOnClickListener(null);
        btLoginBindView = null;
    }
}
