// Stand-in for the unpublished Umeng analytics SDK (com.umeng.analytics): page and session reporting, written from this app's calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * No analytics server is reachable: page starts/ends and session resumes/pauses are written to
 * the log instead of being sent.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onPageStart(String viewName) {
        Log.d(TAG, "page start " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.d(TAG, "page end " + viewName);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + (context == null ? null : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + (context == null ? null : context.getClass().getName()));
    }
}
