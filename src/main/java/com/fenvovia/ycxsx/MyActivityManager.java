/*
 * Keeps one eagerly created instance that tracks the current activity through a weak reference, so
 * tracking it does not keep the activity alive. setCurrentActivity replaces the tracked activity,
 * and getCurrentActivity reads its class name back.
 */
package com.fenvovia.ycxsx;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActivityManager {
    private static MyActivityManager sInstance = new MyActivityManager();
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    /**
     * Returns only the simple class name of the tracked activity, or "" when none is tracked.
     */
    public String getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        if (currentActivity == null) {
            return "";
        }
        return currentActivity.getClass().getSimpleName();
    }

    public void setCurrentActivity(Activity activity) {
        // Each call replaces the reference, and passing null makes later reads return the empty
        // string.
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}
