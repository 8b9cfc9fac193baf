package com.fenvovia.ycxsx.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenvovia.ycxsx.base.App;

/**
 * Reads this app's package information.
 */
public class PackageUtils {

    /**
     * The versionName of this app, or "" when it can't be read.
     */
    public static String getPackageVersionName() {
        Context context = App.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
