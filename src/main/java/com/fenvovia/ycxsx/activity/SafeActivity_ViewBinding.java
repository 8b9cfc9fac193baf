/*
 * Binds five views of SafeActivity from its layout and releases them again. The one-argument
 * constructor searches under the activity window's decor view, while the two-argument one searches
 * any given root. Each lookup fails at once if its view is missing or has another type. unbind
 * drops the activity reference first, so the activity's view fields return to null and a second
 * unbind call throws.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class SafeActivity_ViewBinding implements Unbinder {
    private SafeActivity target;

    @UiThread
    public SafeActivity_ViewBinding(SafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeActivity_ViewBinding(SafeActivity target, View source) {
        this.target = target;

        // The string names the field so that a missing R.id.title_return view, or one that is not
        // an ImageView, gives an error that says which binding failed.
        target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeActivity target = this.target;
        // Binding is one-shot: after the first unbind the target is null, so a repeated call fails
        // here and nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleReturn = null;
        target.tvTitle = null;
        target.tv_phoneNum = null;
        target.ll_phone = null;
        target.ll_wechat = null;
    }
}
