/*
 * Keeps the SQLite database file "maidian.Db" with a single table, maidian_info, whose rows are
 * keyed by an autoincrementing md_id and otherwise hold only text columns: user, device, course,
 * token and timing fields. The schema version follows the app's version code, so an app update
 * with a higher code runs onUpgrade and wipes every stored row.
 */
package com.mibeto.download.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.apkfuns.logutils.LogUtils;

public class DbOpenHelper3 extends SQLiteOpenHelper {

    public static final String TAG = "DbOpenHelper3";

    public DbOpenHelper3(Context context) {
        super(context, "maidian.Db", null, getVersionCode(context));
    }

    /**
     * Same lookup as the download helper: the package versionCode becomes the schema version, and
     * 0 is returned if the lookup throws.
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
        // md_id is filled in by SQLite on insert, so callers leave it out. Every other column is
        // varchar, so numbers and flags are stored as text.
        String info = "create table maidian_info(md_id INTEGER PRIMARY KEY AUTOINCREMENT ,serial_num varchar(100),level varchar(100),name varchar(100),device_type varchar(100),device_id varchar(100),user_id varchar(100),series_id varchar(100),course_id varchar(100),is_pay varchar(100),token varchar(300),is_download varchar(100),create_time varchar(100),xlytype varchar(100),studyTime varchar(100),campClassStudentId varchar(100))";
        LogUtils.i(TAG, "onCreate() -> info=" + info);
        //创建表
        db.execSQL(info);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All rows are discarded on upgrade, because the table is dropped and then recreated
        // empty.
        db.execSQL("drop table if exists maidian_info");
        onCreate(db);
    }
}
