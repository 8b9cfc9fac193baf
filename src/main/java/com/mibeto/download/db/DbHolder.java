/*
 * Keeps per-download progress rows in the download_info table of the database opened by
 * DbOpenHelper, and reads them back as FileInfo objects. Writes go through saveFile, which first
 * asks a DbHolder2 whether its download_info2 table already holds the same downloadUrl and stores
 * nothing otherwise, so a record must be saved through DbHolder2 before this class will store it.
 * Status changes go through updateState, and the list queries leave out rows whose downloadStatus
 * is 46. The two single-row lookups check that the stored filePath still exists on disk and drop
 * the row when it does not. Each instance holds its database handle from construction until close
 * is called.
 */
package com.mibeto.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.mibeto.download.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 对数据库的存取操作。
 */
public class DbHolder {

    /**
     * Writable handle opened once in the constructor and shared by every method; close() releases
     * it, so close should be the last call made on an instance.
     */
    private SQLiteDatabase mDb;
    private Context context;
    /**
     * Second store that saveFile consults; it opens its own database through DbOpenHelper2, so an
     * instance holds two open handles, and close() here closes only mDb.
     */
    private DbHolder2 holder2;

    public DbHolder(Context context) {
        this.context = context;
        // Both databases are opened eagerly here, so every later method assumes mDb is non-null.
        mDb = new DbOpenHelper(context).getWritableDatabase();
        holder2 = new DbHolder2(context);
    }

    public void saveFile(FileInfo downloadFile) {
        if (downloadFile == null) {
            return;
        }
        // The row is written only if download_info2 already has a row with this exact downloadUrl;
        // for a URL absent there the call returns silently and nothing is inserted or updated.
        if (!holder2.getFileInfosByUrl(downloadFile.getDownloadUrl())) {
            return;
        }
        // Every column, size and downloadLocation included, is written on both insert and update,
        // so a save overwrites any progress stored earlier under the same id.
        ContentValues values = new ContentValues();
        values.put("id", downloadFile.getId());
        Log.e("sssssssssssssss",downloadFile.getId());
        values.put("downloadUrl", downloadFile.getDownloadUrl());
        values.put("filePath", downloadFile.getFilePath());
        values.put("size", downloadFile.getSize());
        values.put("downloadLocation", downloadFile.getDownloadLocation());
        values.put("downloadStatus", downloadFile.getDownloadStatus());
        values.put("courseId", downloadFile.getCourseId());
        values.put("courseImgUrl", downloadFile.getCourseImgUrl());
        values.put("otype",downloadFile.getOtype());
        values.put("courseName",downloadFile.getCourseName());
        values.put("smlimg",downloadFile.getSml_img());
        values.put("bigimg",downloadFile.getBig_img());
        values.put("file_size",downloadFile.getFile_size());
        values.put("file_time",downloadFile.getFile_time());
        // Upsert by id: has() runs a separate query first, then one of two writes follows.
        // Example: saving id "7" twice leaves one row holding the second call's values.
        if (has(downloadFile.getId())) {
            mDb.update("download_info", values, "id = ?", new String[]{downloadFile.getId()});
        } else {
            mDb.insert("download_info", null, values);
        }
    }

    public void updateState(String id,int state){
        // Changes only downloadStatus; an empty or null id is ignored, and an id with no row
        // updates nothing and raises no error.
        if (TextUtils.isEmpty(id)){
            return;
        }
        ContentValues values = new ContentValues();
        values.put("downloadStatus",state);
        mDb.update("download_info", values, "id = ?", new String[]{id});
    }

    public FileInfo getFileInfo(String id) {
        FileInfo downloadFile = null;
        // Only the columns set below are read back; file_size and file_time are stored by saveFile
        // but are not copied into the result.
        Cursor cursor = mDb.query("download_info", null, " id = ? ", new String[]{id}, null, null, null);
        // If several rows matched, each replaces the previous object, so the last row wins; with
        // no match the loop never runs and null is returned.
        while (cursor.moveToNext()) {
            downloadFile = new FileInfo();
            downloadFile.setId(cursor.getString(cursor.getColumnIndex("id")));
            downloadFile.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
            downloadFile.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            downloadFile.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            downloadFile.setDownloadLocation(cursor.getLong(cursor.getColumnIndex("downloadLocation")));
            downloadFile.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("downloadStatus")));
            downloadFile.setCourseId(cursor.getInt(cursor.getColumnIndex("courseId")));
            downloadFile.setOtype(cursor.getInt(cursor.getColumnIndex("otype")));
            downloadFile.setCourseImgUrl(cursor.getString(cursor.getColumnIndex("courseImgUrl")));
            downloadFile.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            downloadFile.setSml_img(cursor.getString(cursor.getColumnIndex("smlimg")));
            downloadFile.setBig_img(cursor.getString(cursor.getColumnIndex("bigimg")));
            // A row whose file is gone from disk is deleted and null returned, so a caller cannot
            // tell a missing row from a vanished file; the cursor is closed on this early path as
            // well.
            File file = new File(downloadFile.getFilePath());
            if(!file.exists()) {
                deleteFileInfo(id);
                cursor.close();
                return null;
            }
        }
        cursor.close();
        return downloadFile;
    }
    public Boolean getFileInfosByUrl(String  str_url) {
        // True when at least one row has exactly this downloadUrl; the loop walks every match
        // although the first already decides the result.
        Cursor cursor = mDb.query("download_info", null, " downloadUrl = ? ", new String[]{str_url}, null, null, null);
        boolean found=false;
        while (cursor.moveToNext()) {
            found=true;
        }
        cursor.close();
        return found;
    }
    /**
     *参考 此方法中 downloadStatus 有个46的值，代表下载完成。
     * @return 正在下载或等待下载的 课程列表
     */
    public List<FileInfo> getFileInfos(boolean isstration) {
        // isstration true selects otype 3 rows, false selects otype 1 or 2; both branches skip
        // status 46 and give an empty list, never null, when nothing matches. Example: rows (otype
        // 3, status 46) and (otype 3, status 10) yield only the second when isstration is true.
        List<FileInfo> downloadFiles = new ArrayList<>();
        FileInfo downloadFile;
        Cursor cursor;
        if (isstration) {
            cursor = mDb.query("download_info", null, " downloadStatus != ? and otype = 3 ", new String[]{"46"}, null, null, null);
        } else {
            cursor = mDb.query("download_info", null, " (otype = 1 or otype = 2)  and downloadStatus != ? ", new String[]{"46"}, null, null, null);
        }
        while (cursor.moveToNext()) {
            downloadFile = new FileInfo();
            downloadFile.setId(cursor.getString(cursor.getColumnIndex("id")));
            downloadFile.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
            downloadFile.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            downloadFile.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            downloadFile.setDownloadLocation(cursor.getLong(cursor.getColumnIndex("downloadLocation")));
            downloadFile.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("downloadStatus")));
            downloadFile.setCourseId(cursor.getInt(cursor.getColumnIndex("courseId")));
            downloadFile.setOtype(cursor.getInt(cursor.getColumnIndex("otype")));
            downloadFile.setCourseImgUrl(cursor.getString(cursor.getColumnIndex("courseImgUrl")));
            downloadFile.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            downloadFile.setSml_img(cursor.getString(cursor.getColumnIndex("smlimg")));
            downloadFile.setBig_img(cursor.getString(cursor.getColumnIndex("bigimg")));
            downloadFiles.add(downloadFile);
        }
        cursor.close();
        return downloadFiles;
    }

    /**
     * 未下载完成的所有记录（不含 otype 4）
     */
    public List<FileInfo> getFileInfos() {
        List<FileInfo> downloadFiles = new ArrayList<>();
        FileInfo downloadFile;
        // Any otype except 4, any status except 46. Rows whose otype or downloadStatus is NULL are
        // left out as well, since an SQL comparison with NULL is never true.
        Cursor cursor = mDb.query("download_info", null, " downloadStatus != ? and otype != 4 ", new String[]{"46"}, null, null, null);
        while (cursor.moveToNext()) {
            downloadFile = new FileInfo();
            downloadFile.setId(cursor.getString(cursor.getColumnIndex("id")));
            downloadFile.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
            downloadFile.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            downloadFile.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            downloadFile.setDownloadLocation(cursor.getLong(cursor.getColumnIndex("downloadLocation")));
            downloadFile.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("downloadStatus")));
            downloadFile.setCourseId(cursor.getInt(cursor.getColumnIndex("courseId")));
            downloadFile.setOtype(cursor.getInt(cursor.getColumnIndex("otype")));
            downloadFile.setCourseImgUrl(cursor.getString(cursor.getColumnIndex("courseImgUrl")));
            downloadFile.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            downloadFile.setSml_img(cursor.getString(cursor.getColumnIndex("smlimg")));
            downloadFile.setBig_img(cursor.getString(cursor.getColumnIndex("bigimg")));
            downloadFiles.add(downloadFile);
        }
        cursor.close();
        return downloadFiles;
    }

    public void deleteFileInfo(String id) {
        // Deleting an id that has no row does nothing.
        if (has(id)) {
            mDb.delete("download_info" , "id = ?", new String[]{id});
            has(id);
        }
    }
    public void deleteAllFileInfo() {
         // Empties download_info only; the download_info2 rows held by DbHolder2 are untouched.
         mDb.delete("download_info" , null, null);
    }

    private boolean has(String id) {
        // True if any row has this id; only the first row is fetched.
        Cursor cursor = mDb.query("download_info", null, " id = ? ", new String[]{id}, null, null, null);
        boolean hasNext = cursor.moveToNext();
        cursor.close();
        return hasNext;
    }

    /**
     * @param courseId 课程Id
     * @return 是否下载完了
     */
    public boolean isdownload_finish(String courseId) {
        // True as soon as one row of this course has status 46, even if other rows of the same
        // course are still unfinished.
        Cursor cursor = mDb.query("download_info", null, " downloadStatus= ? and courseId = ? ", new String[]{"46", courseId}, null, null, null);
        boolean finished = cursor.moveToNext();
        cursor.close();
        return finished;
    }

    /**
     * Closes this instance's own handle; the DbHolder2 created in the constructor keeps its
     * database open.
     */
    public void close() {
        if (mDb != null) {
            mDb.close();
        }
    }

    /**
     * Looks up by downloadUrl. A missing file deletes the row by its stored id and returns null.
     */
    public FileInfo getFileInfo2(String  downloadUrl) {
        FileInfo downloadFile = null;
        // Several rows may share a URL: the loop keeps the last one, but the file check runs on
        // each row in turn, so the first row with a missing file ends the lookup with null even if
        // a later row's file exists.
        Cursor cursor = mDb.query("download_info", null, " downloadUrl = ? ", new String[]{downloadUrl}, null, null, null);
        while (cursor.moveToNext()) {
            downloadFile = new FileInfo();
            downloadFile.setId(cursor.getString(cursor.getColumnIndex("id")));
            downloadFile.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
            downloadFile.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            downloadFile.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            downloadFile.setDownloadLocation(cursor.getLong(cursor.getColumnIndex("downloadLocation")));
            downloadFile.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("downloadStatus")));
            downloadFile.setCourseId(cursor.getInt(cursor.getColumnIndex("courseId")));
            downloadFile.setOtype(cursor.getInt(cursor.getColumnIndex("otype")));
            downloadFile.setCourseImgUrl(cursor.getString(cursor.getColumnIndex("courseImgUrl")));
            downloadFile.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            downloadFile.setSml_img(cursor.getString(cursor.getColumnIndex("smlimg")));
            downloadFile.setBig_img(cursor.getString(cursor.getColumnIndex("bigimg")));
            File file = new File(downloadFile.getFilePath());
            if(!file.exists()) {
                deleteFileInfo(downloadFile.getId());
                cursor.close();
                return null;
            }
        }
        cursor.close();
        return downloadFile;
    }
}
