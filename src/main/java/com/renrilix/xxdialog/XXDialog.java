package com.renrilix.xxdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog built from a layout. Subclasses fill the layout in convert(DialogViewHolder), which
 * runs once when the dialog is built; the chained calls then place, size and show it, e.g.
 * {@code new XXDialog(ctx, R.layout.x) {...}.fromBottom().fullWidth().backgroundLight(0.5).showDialog()}.
 */
public abstract class XXDialog {

    private final Dialog mDialog;
    private final Window mDialogWindow;
    private final DialogViewHolder dialogVh;
    private final View mRootView;

    public XXDialog(Context context, int layoutId) {
        dialogVh = DialogViewHolder.get(context, layoutId);
        mRootView = dialogVh.getConvertView();
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(mRootView);
        mDialogWindow = mDialog.getWindow();
        convert(dialogVh);
    }

    /**
     * Fills the dialog's views.
     */
    public abstract void convert(DialogViewHolder holder);

    /**
     * Shows the dialog (if not showing yet).
     */
    public XXDialog showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    /**
     * Shows the dialog with the given window animation style.
     */
    public XXDialog showDialog(int animStyle) {
        mDialogWindow.setWindowAnimations(animStyle);
        return showDialog();
    }

    public void show() {
        showDialog();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public XXDialog fullScreen() {
        WindowManager.LayoutParams wl = mDialogWindow.getAttributes();
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialogWindow.setAttributes(wl);
        return this;
    }

    public XXDialog fullWidth() {
        WindowManager.LayoutParams wl = mDialogWindow.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialogWindow.setAttributes(wl);
        return this;
    }

    public XXDialog fullHeight() {
        WindowManager.LayoutParams wl = mDialogWindow.getAttributes();
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialogWindow.setAttributes(wl);
        return this;
    }

    public XXDialog setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams wl = mDialogWindow.getAttributes();
        wl.width = width;
        wl.height = height;
        mDialogWindow.setAttributes(wl);
        return this;
    }

    /**
     * Dims what is behind the dialog: 0 not at all, 1 black.
     */
    public XXDialog backgroundLight(double light) {
        if (light < 0.0 || light > 1.0) {
            return this;
        }
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.dimAmount = (float) light;
        mDialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Centered, sliding in from and out to the bottom.
     */
    public XXDialog fromBottomToMiddle() {
        mDialogWindow.setWindowAnimations(R.style.window_bottom_in_bottom_out);
        mDialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * At the bottom, sliding in from and out to the bottom.
     */
    public XXDialog fromBottom() {
        fromBottomToMiddle();
        mDialogWindow.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        return this;
    }

    public XXDialog setCancelAble(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public XXDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public XXDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
        return this;
    }

    public XXDialog setDialogDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }
}
