/*
 * Centered loading dialog that inflates a progress-bar layout, cannot be closed by the back key or
 * an outside touch, and dims what lies behind it to 0.2; both constructors apply the same setup.
 */
package com.fenvovia.ycxsx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.fenvovia.ycxsx.R;

public class IOSLoadingDialog extends Dialog {

    private WindowManager.LayoutParams mLp;
    private ProgressBar pb_dialog;

    public IOSLoadingDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        setContentView(R.layout.ios_juhua_layout);
        pb_dialog = findViewById(R.id.pb_dialog);

        // Neither the back key nor outside touches close the dialog, so the caller must dismiss
        // it.
        setCancelable(false);

        setCanceledOnTouchOutside(false);

        getWindow().getAttributes().gravity = Gravity.CENTER;

        if (mLp == null) {
            mLp = getWindow().getAttributes();
        }
        mLp.dimAmount = 0.2f;
        // Writing the attributes back applies the changed gravity and dim amount to the window.
        getWindow().setAttributes(mLp);

    }
    public IOSLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.ios_juhua_layout);
        pb_dialog = findViewById(R.id.pb_dialog);

        setCancelable(false);

        setCanceledOnTouchOutside(false);

        getWindow().getAttributes().gravity = Gravity.CENTER;

        if (mLp == null) {
            mLp = getWindow().getAttributes();
        }
        mLp.dimAmount = 0.2f;
        getWindow().setAttributes(mLp);

    }
}
