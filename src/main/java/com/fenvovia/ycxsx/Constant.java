package com.fenvovia.ycxsx;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants.
 */
public class Constant {

    /**
     * Root folder of everything the app stores on external storage (downloaded audio, video and
     * their images, saved pictures). Its size counts as cache in the settings screen.
     */
    public static final String DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ycxsx";

    /**
     * Merchant API key that signs WeChat pay requests (CommonUtils.createSign). Placeholder, like
     * the WeChat app id in App.
     */
    public static final String WX_PAY_KEY = "WX_PAY_KEY_PLACEHOLDER";
}
