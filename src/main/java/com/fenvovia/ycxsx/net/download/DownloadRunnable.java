/*
 * Downloads one file over HTTP into a local directory and reports progress, completion or failure
 * through DownApkListener. The TaskInfo carries the URL, target path and name, total length and
 * bytes done. run() reads the total length from the content-length header on a first attempt, or
 * asks for the rest with a Range header when a length is already known. It then copies the body in
 * 8 KB chunks, writing from the completed offset. After the copy ends, stops or fails, the task
 * info is saved as JSON through SPOperation so a later run can resume. stop() may be called from
 * another thread.
 */
package com.fenvovia.ycxsx.net.download;

import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {
    /**
     * Volatile so that a stop() call from another thread is seen by the copy loop before its next
     * read.
     */
    private volatile boolean isStop;
    private DownApkListener downApkListener;
    private TaskInfo info;

    public DownloadRunnable(TaskInfo info, DownApkListener downApkListener) {
        this.downApkListener = downApkListener;
        this.info = info;
    }

    public interface DownApkListener {
        void inProgress(int percent);
        void onCompleta(String path);
        void onFail();
    }

    public void stop() {
        isStop = true;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024 * 8];
        RandomAccessFile fos = null;
        HttpURLConnection conn = null;
        BufferedInputStream bis = null;
        try {
            File file = new File(info.getPath());
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            File downloadFile = new File(info.getPath(), info.getName());
            // Mode "rwd" writes each update to the file content synchronously, so the saved
            // completed length matches what is on disk.
            fos = new RandomAccessFile(downloadFile, "rwd");
            URL url = new URL(info.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            // 设置超时时间为两分钟
            conn.setConnectTimeout(2 * 60 * 1000);
            conn.setReadTimeout(2 * 60 * 1000);
            // 设置请求方式为GET
            conn.setRequestMethod("GET");
            // 首次下载取总长度,否则从已完成的位置续传
            if (0 == info.getContentLen()) {
                // A missing header makes parseLong throw NumberFormatException, which the catch
                // below reports through onFail.
                long length = Long.parseLong(conn.getHeaderField("content-length"));
                info.setContentLen(length);
            } else {
                // Example: 5000 of 10000 bytes done gives "bytes=5000-10000", so only the
                // remainder is requested.
                conn.setRequestProperty("Range", "bytes=" + info.getCompletedLen() + "-" + info.getContentLen());
            }
            fos.seek(info.getCompletedLen());
            // 开始连接
            conn.connect();
            // A 200 instead of 206 means the server ignored Range and sends the whole file, so the
            // offset and counter restart at 0 to avoid appending a second copy.
            if (info.getCompletedLen() > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                info.setCompletedLen(0);
                fos.seek(0);
            }
            // 获取字节流
            bis = new BufferedInputStream(conn.getInputStream());
            int len = 0;
            while (!isStop && (-1 != (len = bis.read(buffer)))) {
                fos.write(buffer, 0, len);
                info.setCompletedLen(info.getCompletedLen() + len);
                // Example: 2500 of 10000 bytes done gives (2500 * 100.0) / 10000 = 25 percent.
                downApkListener.inProgress((int) ((info.getCompletedLen() * 100.0F) / info.getContentLen()));
            }
            // len is -1 only when the stream ended; after stop() it holds the last chunk size, or
            // 0 if no read happened.
            if(-1==len){
                info.setComplete(true);
                SPOperation.setApkTaskInfo(App.getAppContext(), CommonUtils.toJSONString(info));
                downApkListener.onCompleta(info.getPath() + File.separator + info.getName());
            }else{
                info.setComplete(false);
                SPOperation.setApkTaskInfo(App.getAppContext(), CommonUtils.toJSONString(info));
                LogUtils.i("下载停止了");
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            LogUtils.i(e);
            // 读取中断时保存已完成的长度,以便续传
            if (bis != null) {
                SPOperation.setApkTaskInfo(App.getAppContext(), CommonUtils.toJSONString(info));
            }
            downApkListener.onFail();
        } finally {
            closeQuietly(bis);
            closeQuietly(fos);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                LogUtils.i(e);
            }
        }
    }
}
