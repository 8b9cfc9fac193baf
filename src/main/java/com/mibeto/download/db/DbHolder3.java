/*
 * Queues tracking records (Maidian_Info) in the maidian_info table of the database opened by
 * DbOpenHelper3 and hands them out as MaiDianInfo objects. saveFile normalises several fields
 * before inserting, allCaseNum reports how many records are queued, and getmaidianInfos reads all
 * of them and then empties the table, so a second call with no new saves in between returns an
 * empty list.
 */
package com.mibeto.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mibeto.download.MaiDianInfo;
import com.mibeto.download.bean.Maidian_Info;

import java.util.ArrayList;
import java.util.List;

public class DbHolder3 {

    /**
     * Writable handle opened in the constructor; this class has no close method, so the handle
     * stays open for the life of the object.
     */
    private SQLiteDatabase mDb;
    private Context context;

    public DbHolder3(Context context) {
        this.context = context;
        mDb = new DbOpenHelper3(context).getWritableDatabase();
    }

    public void saveFile(Maidian_Info maidianInfo) {
        if (maidianInfo == null) {
            return;
        }
        // Every call inserts a new row with no duplicate check, so saving the same record twice
        // stores it twice.
        ContentValues values = new ContentValues();
        values.put("serial_num", maidianInfo.getSerial_num());
        values.put("level", maidianInfo.getLevel());
        values.put("name", maidianInfo.getName());
        values.put("device_type", maidianInfo.getDevice_type());
        values.put("device_id", maidianInfo.getDevice_id());
        values.put("xlytype",maidianInfo.getType());
        values.put("studyTime",maidianInfo.getStudyTime());
        values.put("campClassStudentId",maidianInfo.getCampClassStudentId());
        // Values of -1 are rewritten before storage: user_id becomes "0", and series_id and
        // course_id become empty strings. Because equals is called on the getter results, user_id,
        // series_id, course_id, is_pay and is_download must not be null.
        if (maidianInfo.getUser_id().equals("-1")){
            values.put("user_id", "0");
        }else{
            values.put("user_id", maidianInfo.getUser_id());
        }

        if (maidianInfo.getSeries_id().equals("-1")){
            values.put("series_id", "");
        }else {
            values.put("series_id", maidianInfo.getSeries_id());
        }

        if (maidianInfo.getCourse_id().equals("-1")){
            values.put("course_id", "");
        }else {
            values.put("course_id", maidianInfo.getCourse_id());
        }

        // is_pay is stored as "1" only when it is exactly "1"; any other value, an empty string
        // included, becomes "0".
        if (maidianInfo.getIs_pay().equals("1")){
            values.put("is_pay", "1");
        }else {
            values.put("is_pay", "0");
        }
        values.put("token",maidianInfo.getToken());

        // An empty is_download is stored as "0"; any other value is kept as given.
        if (maidianInfo.getIs_download().equals("")){
            values.put("is_download","0");
        }else {
            values.put("is_download", maidianInfo.getIs_download());
        }

        values.put("create_time",maidianInfo.getCreate_time());
        mDb.insert("maidian_info", null, values);
    }

    public int allCaseNum() {
        int casesNum;//案例总条数

        // count(*) always yields exactly one row, so moveToFirst succeeds and an empty table
        // returns 0.
        Cursor cur = mDb.rawQuery("select count(*) from maidian_info", null);
        cur.moveToFirst();
        casesNum = cur.getInt(0);
        cur.close();
        return casesNum;
    }

    public List<MaiDianInfo> getmaidianInfos() {
        List<MaiDianInfo> maidian_infos = new ArrayList<>();
        MaiDianInfo maidian_info;
        Cursor cursor;
            // Reads every queued row in table order, with the -1 values already rewritten by
            // saveFile.
            cursor = mDb.query("maidian_info", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            maidian_info = new MaiDianInfo();
            maidian_info.setSerialNum(cursor.getString(cursor.getColumnIndex("serial_num")));
            maidian_info.setLevel(cursor.getString(cursor.getColumnIndex("level")));
            maidian_info.setName(cursor.getString(cursor.getColumnIndex("name")));
            maidian_info.setDeviceType(cursor.getString(cursor.getColumnIndex("device_type")));
            maidian_info.setDeviceId(cursor.getString(cursor.getColumnIndex("device_id")));
            maidian_info.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
            maidian_info.setSeriesId(cursor.getString(cursor.getColumnIndex("series_id")));
            maidian_info.setCourseId(cursor.getString(cursor.getColumnIndex("course_id")));
            maidian_info.setIsPay(cursor.getString(cursor.getColumnIndex("is_pay")));
            maidian_info.setToken(cursor.getString(cursor.getColumnIndex("token")));
            maidian_info.setIsDownload(cursor.getString(cursor.getColumnIndex("is_download")));
            maidian_info.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
            maidian_info.setType(cursor.getString(cursor.getColumnIndex("xlytype")));
            maidian_info.setStudyTime(cursor.getString(cursor.getColumnIndex("studyTime")));
            maidian_info.setCampClassStudentId(cursor.getString(cursor.getColumnIndex("campClassStudentId")));
            maidian_infos.add(maidian_info);
        }
        cursor.close();
        // The table is emptied after the cursor is closed, so the returned list is the only
        // remaining copy of these records.
        deleteFileInfo();
        return maidian_infos;
    }

    public void deleteFileInfo() {

        // Removes every row unconditionally; getmaidianInfos calls it right after reading.
        mDb.execSQL("DELETE FROM maidian_info");

    }

}
