package com.mibeto.download.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.apkfuns.logutils.LogUtils;

/**
 * Opens the download.Db database holding the download_info table of download progress.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String TAG = "DbOpenHelper";

    public DbOpenHelper(Context context) {
        // As with DbOpenHelper2, the version is the app's versionCode, so an app upgrade runs
        // onUpgrade. SQLiteOpenHelper needs a version of at least 1.
        super(context, "download.Db", null, Math.max(1, getVersionCode(context)));
    }

    /**
     * Falls back to 0 when the package lookup throws.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            LogUtils.e(TAG, "创建数据库失败 ");
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String info = "create table if not exists download_info(id varchar(500),downloadUrl varchar(100),filePath varchar(100),size integer,downloadLocation integer,courseId integer,otype integer,courseImgUrl varchar(300),courseName varchar(100),file_size varchar(300),file_time varchar(100),downloadStatus integer,smlimg varchar(300),bigimg varchar(300))";
        LogUtils.i(TAG, "onCreate() -> info=" + info);
        //创建表
        db.execSQL(info);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading keeps no rows: the table is dropped and recreated empty.
        db.execSQL("drop table if exists download_info");
        onCreate(db);
    }
}
