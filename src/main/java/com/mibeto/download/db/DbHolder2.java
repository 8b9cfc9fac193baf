/*
 * Stores one row per downloaded item in the download_info2 table of the database opened by
 * DbOpenHelper2 and returns them as FileInfo objects. DbHolder calls getFileInfosByUrl here before
 * writing its own download_info row, so a URL must be present in this table first. saveFile
 * refreshes the descriptive fields on every call but sets size and downloadLocation only when it
 * inserts a new row; after that those two change only through updateFile. Unlike DbHolder, the
 * reads here apply no status filter and do not check for files on disk.
 */
package com.mibeto.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mibeto.download.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 对数据库的存取操作。
 */
public class DbHolder2 {

    /**
     * Writable handle opened once in the constructor and used by every method until close().
     */
    private SQLiteDatabase mDb;
    private Context context;

    public DbHolder2(Context context) {
        this.context = context;
        mDb = new DbOpenHelper2(context).getWritableDatabase();
    }

    public void saveFile(FileInfo downloadFile) {
        if (downloadFile == null) {
            return;
        }
        // The descriptive columns below are written on both insert and update.
        ContentValues values = new ContentValues();
        values.put("id", downloadFile.getId());
        values.put("downloadUrl", downloadFile.getDownloadUrl());
        values.put("filePath", downloadFile.getFilePath());
        values.put("downloadStatus", downloadFile.getDownloadStatus());
        values.put("courseId", downloadFile.getCourseId());
        values.put("courseImgUrl", downloadFile.getCourseImgUrl());
        values.put("otype",downloadFile.getOtype());
        values.put("courseName",downloadFile.getCourseName());
        values.put("smlimg",downloadFile.getSml_img());
        values.put("bigimg",downloadFile.getBig_img());
        values.put("file_size",downloadFile.getFile_size());
        values.put("file_time",downloadFile.getFile_time());
        // On update the stored size and downloadLocation are kept, because values does not contain
        // them; they are added only for a fresh insert. Example: a row inserted with size 500
        // still has 500 after a later saveFile carrying 900, unless updateFile is called.
        if (has(downloadFile.getId())) {
            mDb.update("download_info2", values, "id = ?", new String[]{downloadFile.getId()});
        } else {
            values.put("size", downloadFile.getSize());
            values.put("downloadLocation", downloadFile.getDownloadLocation());
            mDb.insert("download_info2", null, values);
        }
    }

    public void updateFile(FileInfo downloadFile) {
        if (downloadFile == null) {
            return;
        }
            // Writes only size and downloadLocation, and only for an id that already has a row;
            // for an unknown id nothing is inserted.
            ContentValues values = new ContentValues();
            values.put("size", downloadFile.getSize());
            values.put("downloadLocation", downloadFile.getDownloadLocation());
            if (has(downloadFile.getId())) {
                mDb.update("download_info2", values, "id = ?", new String[]{downloadFile.getId()});
            }
    }
    /**
     * 按类型查询：音频（otype 3）或视频（otype 1、2）
     */
    public List<FileInfo> getFileInfos(boolean isstration) {
        List<FileInfo> downloadFiles = new ArrayList<>();
        FileInfo downloadFile;
        Cursor cursor;
        // true selects otype 3 rows and false selects otype 1 or 2; no downloadStatus filter
        // applies, so unfinished items are included.
        if (isstration) {
            cursor = mDb.query("download_info2", null, " otype = ? ", new String[]{"3"}, null, null, null);
        } else {
            cursor = mDb.query("download_info2", null, " (otype = 1 or otype = 2)  ", null, null, null, null);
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
            // Unlike the readers in DbHolder, file_time and file_size are copied back here.
            downloadFile.setFile_time(cursor.getString(cursor.getColumnIndex("file_time")));
            downloadFile.setFile_size(cursor.getString(cursor.getColumnIndex("file_size")));
            downloadFiles.add(downloadFile);
        }
        cursor.close();
        return downloadFiles;
    }

    /**
     * 下载过的所有
     */
    public List<FileInfo> getFileInfos() {
        List<FileInfo> downloadFiles = new ArrayList<>();
        FileInfo downloadFile;
        // A null selection returns every row; an empty table gives an empty list.
        Cursor cursor = mDb.query("download_info2", null, null, null, null, null, null);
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
            downloadFile.setFile_time(cursor.getString(cursor.getColumnIndex("file_time")));
            downloadFile.setFile_size(cursor.getString(cursor.getColumnIndex("file_size")));
            downloadFiles.add(downloadFile);
        }
        cursor.close();
        return downloadFiles;
    }

    public Boolean getFileInfosByUrl(String  str_url) {
        // Same check as DbHolder.getFileInfosByUrl but against download_info2; DbHolder.saveFile
        // relies on this result to decide whether to write.
        Cursor cursor = mDb.query("download_info2", null, " downloadUrl = ? ", new String[]{str_url}, null, null, null);
        boolean found=false;
        while (cursor.moveToNext()) {
            found=true;
        }
        cursor.close();
        return found;
    }
    public Boolean getFileInfosByfilepath(String  filepath) {
        // True if any row stores exactly this filePath string; the match is textual, so two
        // spellings of the same path count as different.
        Cursor cursor = mDb.query("download_info2", null, " filePath = ? ", new String[]{filepath}, null, null, null);
        boolean found=false;
        while (cursor.moveToNext()) {
            found=true;
        }
        cursor.close();
        return found;
    }

    public void deleteFileInfo(String id) {
        // Ids with no row are ignored.
        if (has(id)) {
            mDb.delete("download_info2" , "id = ?", new String[]{id});
        }
    }

    public void deleteAllFileInfo() {
        mDb.delete("download_info2" , null, null);
    }

    /**
     * Public, unlike DbHolder.has; it reads at most the first matching row.
     */
    public boolean has(String id) {
        Cursor cursor = mDb.query("download_info2", null, " id = ? ", new String[]{id}, null, null, null);
        boolean hasNext = cursor.moveToNext();
        cursor.close();
        return hasNext;
    }

    public void close() {
        // Closes only this instance's handle; a DbHolder that created this object does not close
        // it.
        if (mDb != null) {
            mDb.close();
        }
    }
}
