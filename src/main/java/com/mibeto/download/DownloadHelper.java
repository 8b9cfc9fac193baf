package com.mibeto.download;

import android.content.Context;
import android.util.Log;

import com.mibeto.download.bean.DownloadInfo;
import com.mibeto.download.bean.RequestInfo;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.execute.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Front of the download engine. addTask / pauseTask queue a command and return the helper, and
 * submit(context) carries the queued commands out:
 * <ul>
 * <li>a lesson's download is listed in download_info2 (the "downloading" list that the cache screens
 * read, and which DbHolder.saveFile requires; a picture, otype 4, is not listed, so it keeps no
 * progress and is fetched whole) and its DownloadTask queued; tasks run one after the
 * other on a single worker thread, and each reports its progress through download_info
 * (DbHolder), broadcasts of its action and EventBus as DownloadTask does;</li>
 * <li>a finished download leaves download_info2 (its file stays in its folder); a file already
 * downloaded completely is not fetched again;</li>
 * <li>a pause stops the running task after its current read, or drops a task still waiting, and
 * marks the download paused (45).</li>
 * </ul>
 */
public class DownloadHelper {

    public static final String TAG = "DownloadHelper";

    private volatile static DownloadHelper SINGLETANCE;

    /**
     * Commands added since the last submit.
     */
    private final List<RequestInfo> requests = new ArrayList<>();
    /**
     * Tasks waiting or running, by DownloadInfo.getUniqueId().
     */
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Context appContext;
    private DbHolder dbHolder;
    private DbHolder2 holder2;

    private DownloadHelper() {
    }

    public static DownloadHelper getInstance() {
        if (SINGLETANCE == null) {
            synchronized (DownloadHelper.class) {
                if (SINGLETANCE == null) {
                    SINGLETANCE = new DownloadHelper();
                }
            }
        }
        return SINGLETANCE;
    }

    /**
     * Queues the download of url to file. action is the broadcast action of its progress;
     * courseId, otype (2 video, 3 audio, 4 picture …), names, pictures, duration and size are kept
     * with the record.
     */
    public synchronized DownloadHelper addTask(String url, File file, String action, int courseId, int otype,
                                               String courseName, String courseImgUrl, String small_img, String big_img,
                                               Context context, String file_time, String file_size) {
        init(context);
        DownloadInfo info = new DownloadInfo(url, file, action, courseId, courseImgUrl, otype, courseName,
                small_img, big_img, file_time, file_size);
        requests.add(new RequestInfo(RequestInfo.COMMAND_DOWNLOAD, info));
        return this;
    }

    /**
     * Queues the pause of the download of url to file (same arguments as addTask).
     */
    public synchronized DownloadHelper pauseTask(String url, File file, String action, int courseId, int otype,
                                                 String courseName, String courseImgUrl, String small_img, String big_img,
                                                 Context context, String file_time, String file_size) {
        init(context);
        DownloadInfo info = new DownloadInfo(url, file, action, courseId, courseImgUrl, otype, courseName,
                small_img, big_img, file_time, file_size);
        requests.add(new RequestInfo(RequestInfo.COMMAND_PAUSE, info));
        return this;
    }

    /**
     * Carries out the queued commands in the order they were added.
     */
    public synchronized void submit(Context context) {
        init(context);
        List<RequestInfo> pending = new ArrayList<>(requests);
        requests.clear();
        for (RequestInfo request : pending) {
            DownloadInfo info = request.getDownloadInfo();
            if (info == null || info.getUrl() == null || info.getFile() == null) {
                continue;
            }
            if (request.getDictate() == RequestInfo.COMMAND_PAUSE) {
                pause(info);
            } else {
                start(info);
            }
        }
    }

    private void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (appContext != null && dbHolder == null) {
            dbHolder = new DbHolder(appContext);
            holder2 = new DbHolder2(appContext);
        }
    }

    private FileInfo toFileInfo(DownloadInfo info, int status) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setId(info.getUniqueId());
        fileInfo.setDownloadUrl(info.getUrl());
        fileInfo.setFilePath(info.getFile().getAbsolutePath());
        fileInfo.setCourseId(info.getCourseId());
        fileInfo.setOtype(info.getOtype());
        fileInfo.setCourseName(info.getCourseName());
        fileInfo.setCourseImgUrl(info.getCourseImgUrl());
        fileInfo.setSml_img(info.getSmall_img());
        fileInfo.setBig_img(info.getBig_img());
        fileInfo.setFile_size(info.getFile_size());
        fileInfo.setFile_time(info.getFile_time());
        fileInfo.setDownloadStatus(status);
        return fileInfo;
    }

    private void start(DownloadInfo info) {
        if (dbHolder == null) {
            return;
        }
        final String id = info.getUniqueId();
        if (tasks.containsKey(id)) {
            return;
        }
        // A file downloaded completely before is not fetched again.
        FileInfo saved = dbHolder.getFileInfo(id);
        if (saved != null && saved.getDownloadStatus() == 46 && saved.getSize() > 0
                && info.getFile().length() == saved.getSize()) {
            holder2.deleteFileInfo(id);
            return;
        }
        File parent = info.getFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (info.getOtype() != 4) {
            holder2.saveFile(toFileInfo(info, saved != null ? saved.getDownloadStatus() : 47));
        }
        final DownloadTask task = new DownloadTask(appContext, info, dbHolder);
        tasks.put(id, task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (DownloadHelper.this) {
                    // Paused while it was waiting.
                    if (tasks.get(id) != task) {
                        return;
                    }
                }
                try {
                    task.run();
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + id, e);
                }
                synchronized (DownloadHelper.this) {
                    if (tasks.get(id) == task) {
                        tasks.remove(id);
                    }
                    if (task.getStatus() == 46) {
                        // Finished: it leaves the downloading list.
                        holder2.deleteFileInfo(id);
                    }
                }
            }
        });
    }

    private void pause(DownloadInfo info) {
        if (dbHolder == null) {
            return;
        }
        String id = info.getUniqueId();
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.pause();
        }
        dbHolder.updateState(id, 45);
        if (holder2.has(id)) {
            holder2.saveFile(toFileInfo(info, 45));
        }
    }
}
