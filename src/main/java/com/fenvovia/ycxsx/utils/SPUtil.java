package com.fenvovia.ycxsx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access for SPOperation. The plain getters and setters use one file; the "2"
 * pairs use a second file of their own.
 */
public class SPUtil {

    public static final String FILE_NAME = "sp_config";
    public static final String FILE_NAME2 = "sp_config2";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp2(Context context) {
        return context.getSharedPreferences(FILE_NAME2, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * -1 when nothing is stored (for the user id: not logged in).
     */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        sp(context).edit().putBoolean(key, value != null && value).apply();
    }

    /**
     * false when nothing is stored.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putString2(Context context, String key, String value) {
        sp2(context).edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public static String getString2(Context context, String key) {
        return sp2(context).getString(key, "");
    }

    public static void putBoolean2(Context context, String key, Boolean value) {
        sp2(context).edit().putBoolean(key, value != null && value).apply();
    }

    /**
     * false when nothing is stored.
     */
    public static boolean getBoolean2(Context context, String key) {
        return sp2(context).getBoolean(key, false);
    }
}
