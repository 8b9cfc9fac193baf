/*
 * Adds up the sizes of the app's root data directory and its cache directory on a worker thread,
 * stores the formatted total in the activity's chache field, then posts that text to tvCache on
 * the UI thread.
 */
package com.fenvovia.ycxsx.activity;

import com.fenvovia.ycxsx.Constant;
import com.fenvovia.ycxsx.utils.FileUtils;

import java.io.File;

class CacheSizeTask implements Runnable {

    final SettingActivity activity;

    CacheSizeTask(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long CacheSize = FileUtils.getDirLength(new File(Constant.DIR_ROOT)) + FileUtils.getDirLength(activity.getCacheDir());
        if (CacheSize >= 0) {
            activity.chache = FileUtils.byte2FitMemorySize(CacheSize);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.tvCache.setText(activity.chache);
            }
        });
    }
}
