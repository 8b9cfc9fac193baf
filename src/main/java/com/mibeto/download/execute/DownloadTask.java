/*
 * Runs one HTTP download, and run() is meant for a worker thread, resuming from a byte offset
 * saved through DbHolder. The constructor builds a FileInfo from the DownloadInfo and reconciles
 * it with any saved record and with the file on disk. download() then reads the total size,
 * requests the remaining bytes with a Range header, writes them through a RandomAccessFile, and
 * saves progress after every chunk. pause() may be called from another thread and is checked once
 * per chunk. Status values set here are 43 for starting, 44 for receiving, 45 for paused or failed
 * and 46 for finished; each change is broadcast with the FileInfo under the DownloadInfo's action.
 */
package com.mibeto.download.execute;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.bean.eventbus.PicLoadEvent;
import com.mibeto.download.FileInfo;
import com.mibeto.download.bean.DownloadInfo;
import com.mibeto.download.db.DbHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class DownloadTask implements Runnable {

    public static final String TAG = "DownloadTask";

    private DownloadInfo info;
    /**
     * Working state of this download. It is written to the database on every chunk and attached to
     * each broadcast Intent.
     */
    private FileInfo mFileInfo;

    /**
     * volatile so that a pause() call on another thread is seen by the download loop at its next
     * chunk.
     */
    private volatile boolean isPause;
    private Context context;

    private DbHolder dbHolder;

    public DownloadTask(Context context, DownloadInfo downloadInfo, DbHolder dbHolder) {
        this.context = context;
        this.info = downloadInfo;
        this.dbHolder = dbHolder;

        mFileInfo = new FileInfo();
        mFileInfo.setId(downloadInfo.getUniqueId());
        mFileInfo.setDownloadUrl(downloadInfo.getUrl());
        mFileInfo.setFilePath(downloadInfo.getFile().getAbsolutePath());
        mFileInfo.setCourseId(downloadInfo.getCourseId());
        mFileInfo.setOtype(downloadInfo.getOtype());
        mFileInfo.setCourseName(downloadInfo.getCourseName());
        mFileInfo.setCourseImgUrl(downloadInfo.getCourseImgUrl());

        mFileInfo.setSml_img(downloadInfo.getSmall_img());
        mFileInfo.setBig_img(downloadInfo.getBig_img());
        mFileInfo.setFile_size(downloadInfo.getFile_size());
        mFileInfo.setFile_time(downloadInfo.getFile_time());


        long preDownloadLocation = 0;
        long fileSize = 0;
        FileInfo fileInfo = dbHolder.getFileInfo(downloadInfo.getUniqueId());
        if (fileInfo != null) {
            preDownloadLocation = fileInfo.getDownloadLocation();
            fileSize = fileInfo.getSize();
            if (preDownloadLocation == 0) { //如果已下载的位置为0，则说明没有真正开始下载， 如果此时文件存在，那么因为可能是上次下载完成后删除了下载记录。
                if (downloadInfo.getFile().exists()) {  //需要把文件删除
                    downloadInfo.getFile().delete(); //删除文件
                }
            } else {//如果已下载的文件位置不为0, 则要开始判断本地文件是否存在
                if (!downloadInfo.getFile().exists()) {//如果文件不存在，那么说明出现了异常的状况， 这应当删除数据库记录重新开始
                    Log.i(TAG, "file = " + downloadInfo.getFile());
                    Log.e(TAG, "数据库记录表明我们下载过该文件, 但是现在该文件不存在,所以从头开始");
                    dbHolder.deleteFileInfo(downloadInfo.getUniqueId());
                    fileSize = 0;
                    preDownloadLocation = 0;
                }
                //如果文件存在,而且已下载位置不为0, 则说明上次下载没有下载完成
            }
        } else {//如果数据库中没有下载记录,那么说明之前没有下载记录或者是下载完毕之后删掉了下载记录
            if (downloadInfo.getFile().exists()) {  //需要把文件删除
                downloadInfo.getFile().delete(); //删除文件
            }
        }
        // An offset is carried forward only when the record exists, its position is nonzero and
        // the file is still present. For example, a saved location of 40960 with the file on disk
        // resumes at byte 40960, while every other case starts at 0.
        mFileInfo.setSize(fileSize);
        mFileInfo.setDownloadLocation(preDownloadLocation);
    }

    @Override
    public void run() {
        download();
    }

    public void pause() {
        isPause = true;
    }

    public void start() {
        isPause = false;
    }

    public int getStatus() {
        if (mFileInfo != null) {
            return mFileInfo.getDownloadStatus();
        }
        // 47 lies outside the statuses that download() sets (43 to 46).
        return 47;
    }

    public void setFileStatus(int status) {
        mFileInfo.setDownloadStatus(status);
    }

    public void sendBroadcast(Intent intent) {
        context.sendBroadcast(intent);
    }

    public DownloadInfo getDownLoadInfo() {
        return info;
    }

    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    private void download() {
        mFileInfo.setDownloadStatus(43);

        Log.e(TAG, "准备开始下载");

        //发送广播
        final Intent intent = new Intent();
        intent.setAction(info.getAction());
        intent.putExtra("mibeto_download_extra", mFileInfo);
        context.sendBroadcast(intent);

        final File file = new File(mFileInfo.getFilePath());

        // If the file is shorter than the saved offset, writing there would leave a gap, so the
        // download restarts from the beginning. For example, a location of 5000 with a 3000-byte
        // file resets to 0.
        if (mFileInfo.getDownloadLocation() > file.length()) {
            mFileInfo.setDownloadLocation(0);
        }

        InputStream is = null;
        RandomAccessFile raf = null;
        HttpURLConnection connection = null;
        try {
            // This first request has no Range header, so its Content-Length is the full size.
            // getContentLength gives -1 when the length is unknown, and that case, like 0, deletes
            // the file and the record.
            HttpURLConnection conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            long fileSize = conn.getContentLength();
            conn.disconnect();
            if (fileSize <= 0) {  //如果文件大小小于等于0, 删除文件和记录并终止下载
                if (info.getFile().exists()) {  //需要把文件删除
                    info.getFile().delete(); //删除文件
                }
                dbHolder.deleteFileInfo(info.getUniqueId());
                Log.e(TAG, "文件大小 = " + fileSize + "\t, 终止下载过程");
                return;
            }
            mFileInfo.setSize(fileSize);
            // "rwd" makes each write reach the storage device synchronously.
            raf = new RandomAccessFile(info.getFile(), "rwd");
            //conn 不能重复连接， 所以重新打开一个连接
            conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            connection = conn;
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setReadTimeout(10 * 1000);
            // Asks only for the bytes from the saved offset onward; an offset of 40960 sends
            // "bytes=40960-".
            conn.setRequestProperty("Range", "bytes=" + mFileInfo.getDownloadLocation() + "-");
            conn.connect();
            // A 200 reply instead of 206 means the server ignored the Range and is sending the
            // whole body, so writing must start again at byte 0.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                mFileInfo.setDownloadLocation(0);
            }
            is = conn.getInputStream();

            int len;
            byte[] buff = new byte[8 * 1024];
            raf.seek(mFileInfo.getDownloadLocation());
            long curr = SystemClock.uptimeMillis();
            while ((len = is.read(buff)) != -1) {

                // The check comes after a read, so the chunk just read is dropped without
                // advancing the position, and a resumed run requests those bytes again.
                if (isPause) {
                    Log.e(TAG, "下载过程 设置了 暂停");
                    File partialFile = new File(mFileInfo.getFilePath());
                    if (partialFile.length() == 0) {
                        partialFile.delete();
                    }
                    EventBus.getDefault().post(new DownLoadEvent(10));
                    EventBus.getDefault().post(new DownLoadEvent(11));
                    //当 期间改变了暂停的状态
                    mFileInfo.setDownloadStatus(45);
                    // Clearing the flag lets a later run of this same task download without
                    // stopping at once.
                    isPause = false;
                    dbHolder.saveFile(mFileInfo);
                    sendBroadcast(intent);
                    connection.disconnect();
                    raf.close();
                    is.close();
                    return;
                }
                raf.write(buff, 0, len);

                // The position grows only by bytes actually written, so after each save the stored
                // offset matches the data in the file.
                mFileInfo.setDownloadLocation(mFileInfo.getDownloadLocation() + len);
                mFileInfo.setDownloadStatus(44);
                dbHolder.saveFile(mFileInfo);
                //每隔500ms发送一次进度广播
                if (SystemClock.uptimeMillis() - curr >= 500) {
                    curr = SystemClock.uptimeMillis();
                    dbHolder.saveFile(mFileInfo);
                    context.sendBroadcast(intent);
                }
            }

            // Reaching the end of the stream (-1) is the only path that marks the download as
            // finished.
            mFileInfo.setDownloadStatus(46);
            dbHolder.saveFile(mFileInfo);
            //只有当下载完成的时候再通知相册刷新
            if (intent.getAction().equals("download_helper_action_pic")) {
                EventBus.getDefault().post(new PicLoadEvent(true));
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e(TAG, "下载过程发生失败");
            Log.e("aaaa", "下载过程发生失败");
            mFileInfo.setDownloadStatus(45);
            dbHolder.saveFile(mFileInfo);
            context.sendBroadcast(intent);
            e.printStackTrace();
        } finally {
            try {
                if (raf != null)
                    raf.close();
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                Log.e(TAG, "finally 块  关闭文件过程中 发生异常");
                e.printStackTrace();
            }
        }
    }
}
