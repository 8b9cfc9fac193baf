/*
 * Keeps the SQLite database file "download2.Db" with a single table, download_info2, that stores
 * one row of download state per entry: URL, file path, size, position reached, status and course
 * details. The schema version is the app's own version code, so an app update with a higher
 * version code runs onUpgrade, which discards all saved rows.
 */
package com.mibeto.download.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.apkfuns.logutils.LogUtils;

public class DbOpenHelper2 extends SQLiteOpenHelper {

    public static final String TAG = "DbOpenHelper2";

    public DbOpenHelper2(Context context) {
        super(context, "download2.Db", null, getVersionCode(context));
    }

    /**
     * Reads the installed package's versionCode to serve as the schema version; if the package
     * lookup throws, it logs the error and returns 0.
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
        // The table has no primary key or unique constraint, so nothing at the database level
        // stops two rows from sharing an id.
        String info = "create table if not exists download_info2(id varchar(500),downloadUrl varchar(100),filePath varchar(100),size integer,downloadLocation integer,courseId integer,otype integer,courseImgUrl varchar(300),courseName varchar(100),file_size varchar(300),file_time varchar(100),downloadStatus integer,smlimg varchar(300),bigimg varchar(300))";
        LogUtils.i(TAG, "onCreate() -> info=" + info);
        //创建表
        db.execSQL(info);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade migrates nothing: the table is dropped and onCreate rebuilds it empty, so
        // any saved download progress is lost.
        db.execSQL("drop table if exists download_info2");
        onCreate(db);
    }
}
