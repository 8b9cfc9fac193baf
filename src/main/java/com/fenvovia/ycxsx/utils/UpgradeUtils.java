package com.fenvovia.ycxsx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.net.download.TaskInfo;

import java.io.File;

/**
 * App upgrade: the download task of the new APK (resumed from what was saved) and its install.
 */
public class UpgradeUtils {

    public static final String AUTHORITY = "com.fenvovia.ycxsx.FileProvider";

    /**
     * The saved APK task when it is for the same url and its file is still there; otherwise a new
     * task for "<versionName>.apk" in the app's external download folder (or its files folder).
     * A completed task whose file is gone, or a partial task whose file length differs from what
     * was saved, starts over.
     */
    public static TaskInfo getTashInfo(Activity activity, String apkUrl, String versionName) {
        File dir = activity.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "apk");
        }
        String name = "app_" + versionName + ".apk";
        String saved = SPOperation.getApkTaskInfo(activity);
        if (CommonUtils.isNotEmpty(saved)) {
            try {
                TaskInfo info = JSON.parseObject(saved, TaskInfo.class);
                if (info != null && apkUrl != null && apkUrl.equals(info.getUrl())
                        && info.getPath() != null && info.getName() != null) {
                    File file = new File(info.getPath(), info.getName());
                    if (file.exists() && (info.isComplete() ? file.length() == info.getContentLen()
                            : file.length() == info.getCompletedLen())) {
                        return info;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File old = new File(dir, name);
        if (old.exists()) {
            old.delete();
        }
        TaskInfo info = new TaskInfo(name, dir.getAbsolutePath(), apkUrl);
        SPOperation.setApkTaskInfo(activity, CommonUtils.toJSONString(info));
        return info;
    }

    /**
     * Opens the package installer for apkFile.
     */
    public static void installApk(Activity activity, File apkFile) {
        install(activity, apkFile);
    }

    /**
     * Opens the package installer for apkFile, through the app's FileProvider from Android 7 on.
     */
    public static void install(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            ToastUitl.showShort("安装包不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
