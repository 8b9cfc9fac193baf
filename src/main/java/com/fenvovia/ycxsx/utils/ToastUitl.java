package com.fenvovia.ycxsx.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenvovia.ycxsx.base.App;

/**
 * Short toasts on the application context. A call from a worker thread is posted to the main
 * thread, and a new text replaces the toast still showing.
 */
public class ToastUitl {

    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(final CharSequence message) {
        if (App.getAppContext() == null || message == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showShort(message);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showShort(int strResId) {
        if (App.getAppContext() == null) {
            return;
        }
        showShort(App.getAppContext().getResources().getText(strResId));
    }
}
