/*
 * Tests the download engine and the screens that feed and show it, using two servers: the app's
 * canned API and media, a local MockWebServer that answers every path with the same 40000-byte
 * BODY. The volatile fields slow, pace and ranges are read on the media server's dispatcher
 * threads, so a test can switch throttling or Range support during a download. Before each test
 * the engine singleton is cleared and the app's storage folder is emptied. Helpers build sheet
 * answers whose file URLs point at media, lay out list rows so they can be found, and queue tasks
 * the way the sheets do. Tests use DbHolder2 as the set of unfinished tasks and DbHolder as each
 * file's record of status, position and size, both keyed by URL plus absolute file path.
 */
package com.fenvovia.ycxsx;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.activity.CacheManagementActivity;
import com.fenvovia.ycxsx.activity.Cache_More;
import com.fenvovia.ycxsx.activity.DownloadingActivity;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.NewDayAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCacheDetail;
import com.fenvovia.ycxsx.activity.SettingActivity;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.fragment.newdownloadaudio_dialogFragment;
import com.fenvovia.ycxsx.fragment.newdownloadvideo_dialogFragment;
import com.fenvovia.ycxsx.net.download.DownloadRunnable;
import com.fenvovia.ycxsx.net.download.TaskInfo;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads and cache: the download engine, the queueing sheets, the cache manager, offline playback. */
@Config(shadows = AudioTest.PlaybackMediaPlayer.class)
public class DownloadTest extends AppTest {
    /** A media host that answers any path with BODY, honouring "Range: bytes=N-" with 206. */
    private final MockWebServer media = new MockWebServer();
    /**
     * Filled in the static block with (i * 31 + i / 7) cut to a byte. The pattern is not constant,
     * so assertArrayEquals fails on bytes written at a wrong offset.
     */
    private static final byte[] BODY = new byte[40000];
    /**
     * When set, every answer is sent in 4 KB parts pace ms apart, which gives a test time to pause
     * a download part way.
     */
    private volatile boolean slow;
    /** Milliseconds between 4 KB parts of a slow answer. */
    private volatile long pace = 60;
    /** Whether the media host honours Range (else it answers every request with the whole BODY and 200). */
    private volatile boolean ranges = true;

    static {
        // For example, i = 100 gives 3100 + 14 = 3114, and the cast keeps its low 8 bits, 42.
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) (i * 31 + i / 7);
        }
    }

    @Before
    public void startMedia() throws Exception {
        // The engine is a process singleton; each test runs in a fresh application.
        Field f = DownloadHelper.class.getDeclaredField("SINGLETANCE");
        // Nulls the static SINGLETANCE field by reflection, so the engine instance of an earlier
        // test is not reused.
        f.setAccessible(true);
        f.set(null, null);
        // A fresh install: no files of earlier tests in the app's storage folder.
        try (Stream<Path> old = Files.walk(Paths.get(Constant.DIR_ROOT))) {
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (NoSuchFileException e) {
            // nothing stored yet
        }
        SPOperation.setUID(app.app(), 7);
        media.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // With ranges off the header is ignored, and every answer is the whole body with
                // code 200.
                String range = ranges ? request.getHeader("Range") : null;
                // Takes the number before '-': "bytes=8192-" gives from = 8192, and no header
                // gives 0.
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
                MockResponse r = new MockResponse().setResponseCode(range == null ? 200 : 206)
                        .setBody(new Buffer().write(BODY, from, BODY.length - from));
                // A ranged answer names its span. From 8192 that is "bytes 8192-39999/40000", with
                // 31808 body bytes.
                if (range != null) {
                    r.setHeader("Content-Range", "bytes " + from + "-" + (BODY.length - 1) + "/" + BODY.length);
                }
                // throttleBody sends 4096 bytes and then sleeps pace ms, so 40000 bytes take 10
                // parts: about 0.6 s at the default 60, about 20 s at 2000.
                return slow ? r.throttleBody(4096, pace, TimeUnit.MILLISECONDS) : r;
            }
        });
        // Started once the dispatcher is in place, so media.url gives a live address for the
        // sheets built later.
        media.start();
    }

    @After
    public void stopMedia() throws Exception {
        media.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms up to 200 times, about 10 s, and fails with "timed out" if the
        // condition is still false at the last check.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** getAudioDetail of series 30 for the download sheet: days 201..203 whose files are on the media host. */
    private String sheet() {
        // Three lessons 201..203, comma-separated after the first, each with its audio and image
        // on media, size "39K" and time "10:00". The series is paid (isPay 1) and fits on one
        // page.
        StringBuilder r = new StringBuilder();
        for (int id = 201; id <= 203; id++) {
            r.append(id == 201 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":30,\"courseTitle\":\"Day ").append(id)
                    .append("\",\"courseAudioUrl\":\"").append(media.url("/audio/" + id + ".mp3"))
                    .append("\",\"courseAudioImg\":\"").append(media.url("/img/" + id + ".png"))
                    .append("\",\"courseAudioSize\":\"39K\",\"courseTime\":\"10:00\"}");
        }
        return "{\"code\":\"200\",\"data\":{\"id\":30,\"seriesTitle\":\"Daily listening\",\"seriesListImg\":\"" + media.url("/img/30.png")
                + "\",\"isPay\":1,\"totalNum\":3,\"pageResult\":{\"pageNum\":1,\"totalCount\":3,\"totalPages\":1,\"result\":[" + r + "]}}}";
    }

    private static File audioFile(int seriesId, int id) {
        // For example, series 30 and id 201 give "201_1_39K_2_Day 201_3_10:00.mp3" in getDir3's
        // "/30" folder.
        return new File(CommonUtils.getDir3(RuntimeEnvironment.getApplication(), "/" + seriesId), id + "_1_39K_2_Day " + id + "_3_10:00.mp3");
    }

    /** The row of the showing download sheet at this position (laid out as on a screen). */
    private View row(int position) {
        // The download sheet's list has the resource name recy on the current screen.
        return row((RecyclerView) app.find("recy"), position);
    }

    /** The row of the list of this page of the current screen (fragment class name) at this position. */
    private View row(String page, int position) {
        // Searches the current screen's fragments by simple class name, because the pager's pages
        // all use the view id recy. It throws when none matches.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(page)) {
                return row((RecyclerView) f.getView().findViewById(R.id.recy), position);
            }
        }
        throw new AssertionError("no page " + page);
    }

    private static View row(RecyclerView list, int position) {
        // A negative position returns the list itself, for callers that need its adapter or its
        // parent.
        if (position < 0) {
            return list;
        }
        // Measures 1000 px wide and at most 5000 px tall, then lays out, so the layout manager has
        // placed the rows. findViewByPosition returns null for a row it has not placed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void dailyAudioSheetQueuesOneLessonThenAllTheRest() throws Exception {
        // History names lesson 202 at 75 s, and the outline comes from AudioTest.
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\",\"data\":{\"courseId\":202,\"playerTime\":75,\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/dailyaudio/outline", AudioTest.daily());
        serve("api/v2/ycxsx-product/audio/getAudioDetail", sheet());
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.open(new Intent(app.app(), NewDayAudioCatalog.class).putExtra("seriesId", 30).putExtra("type", "1"));
        app.tap("title_download");
        app.tap("clear");
        // The sheet asks for series 30 from page 1.
        JSONObject asked = JSON.parseObject(request("audio/getAudioDetail").getBody().readUtf8());
        assertEquals(30, asked.getIntValue("seriesId"));
        assertEquals(1, asked.getIntValue("pageNum"));
        assertEquals("Day 203", ((TextView) row(2).findViewById(R.id.tv_name)).getText().toString());

        // Tapping the first row queues lesson 201, and the engine writes it while the test polls.
        row(0).findViewById(R.id.layout_all).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        waitFor(() -> audioFile(30, 201).length() == BODY.length);
        assertArrayEquals(BODY, Files.readAllBytes(audioFile(30, 201).toPath()));
        // Queuing a lesson also stores the series cover in getDir5, under a name built from the
        // series id, title and counts.
        assertTrue(new File(CommonUtils.getDir5(app.app()), "30_1_Daily listening_2_3_3_mp3.jpg").exists());

        // tv_add asks to queue the whole list, and btn_sure confirms.
        app.tap("tv_add");
        assertTrue(app.texts().contains("确定要缓存列表中的全部音频吗？"));
        app.tap("btn_sure");
        waitFor(() -> audioFile(30, 202).length() == BODY.length && audioFile(30, 203).length() == BODY.length);
        // DbHolder2 empties once every queued task is done, while DbHolder still marks lesson 203
        // as finished.
        waitFor(() -> new DbHolder2(app.app()).getFileInfos().isEmpty());
        assertTrue(new DbHolder(app.app()).isdownload_finish("203"));
    }

    /** getAudioDetail page PAGE of 2 of series 30 for the download sheet: three days each (201..203, then 204..206). */
    private String sheetPage(int page) {
        // Page n holds ids 198 + 3n to 200 + 3n, so page 1 gives 201..203 and page 2 gives
        // 204..206. There are no image URLs, and the total is 6 lessons over 2 pages.
        StringBuilder r = new StringBuilder();
        for (int id = 198 + page * 3; id <= 200 + page * 3; id++) {
            r.append(id == 198 + page * 3 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":30,\"courseTitle\":\"Day ").append(id)
                    .append("\",\"courseAudioUrl\":\"").append(media.url("/audio/" + id + ".mp3"))
                    .append("\",\"courseAudioSize\":\"39K\",\"courseTime\":\"10:00\"}");
        }
        return "{\"code\":\"200\",\"data\":{\"id\":30,\"seriesTitle\":\"Daily listening\",\"isPay\":1,\"totalNum\":6,"
                + "\"pageResult\":{\"pageNum\":" + page + ",\"totalCount\":6,\"totalPages\":2,\"result\":[" + r + "]}}}";
    }

    @Test
    public void dailyAudioSheetLoadsAPageAgainAfterItFailed() throws Exception {
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\",\"data\":{\"courseId\":202,\"playerTime\":75,\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/dailyaudio/outline", AudioTest.daily());
        // Only page 1 has an answer at first.
        serve("api/v2/ycxsx-product/audio/getAudioDetail/pageNum=1", sheetPage(1));
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.open(new Intent(app.app(), NewDayAudioCatalog.class).putExtra("seriesId", 30).putExtra("type", "1"));
        app.tap("title_download");
        app.tap("clear");
        assertEquals(1, JSON.parseObject(request("audio/getAudioDetail").getBody().readUtf8()).getIntValue("pageNum"));

        // Page 2 fails (the server has no answer for it yet), then the user pulls up again.
        SmartRefreshLayout sheet = (SmartRefreshLayout) app.find("refreshLayouta");
        // autoLoadMore starts the same load as a pull-up drag, and the wait lets the unanswered
        // page 2 request finish.
        sheet.autoLoadMore();
        app.settle(1000);
        assertEquals(2, JSON.parseObject(request("audio/getAudioDetail").getBody().readUtf8()).getIntValue("pageNum"));
        serve("api/v2/ycxsx-product/audio/getAudioDetail/pageNum=2", sheetPage(2));
        sheet.autoLoadMore();
        app.settle(1000);
        // The second pull asks for page 2 again, not page 3, so the failed page was not counted as
        // loaded.
        assertEquals(2, JSON.parseObject(request("audio/getAudioDetail").getBody().readUtf8()).getIntValue("pageNum"));
        // Three rows from each page make 6, and the last one is Day 206.
        assertEquals(6, ((RecyclerView) app.find("recy")).getAdapter().getItemCount());
        assertEquals("Day 206", ((TextView) row(5).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Queues a lesson file of series 30 as the app's sheets do (and waits for it unless paused). */
    private void queue(int id, boolean pauseHalfWay) throws Exception {
        queue(audioFile(30, id), id, pauseHalfWay);
    }

    private void queue(File file, int id, boolean pauseHalfWay) throws Exception {
        String url = media.url("/audio/" + id + ".mp3").toString();
        // Throttling only the downloads that will be paused leaves time to pause them after their
        // first bytes.
        slow = pauseHalfWay;
        // Passes the same arguments the sheets do: action, id, type 3, title, time and size.
        // submit hands the task to the engine.
        DownloadHelper.getInstance().addTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", id, 3, "Day " + id, "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        if (pauseHalfWay) {
            // Pauses only once some bytes are on disk, so the saved position is above 0.
            waitFor(() -> file.length() > 0);
            DownloadHelper.getInstance().pauseTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", id, 3, "Day " + id, "",
                    "", "", app.app(), "10:00", "39K").submit(app.app());
            // Returns only when the record shows status 45, the value every pause in these tests
            // waits for, so later steps find the pause settled.
            waitFor(() -> new DbHolder(app.app()).getFileInfo(url + file.getAbsolutePath()).getDownloadStatus() == 45);
        } else {
            // A finished task is the full 40000 bytes on disk and is gone from DbHolder2.
            waitFor(() -> file.length() == BODY.length && !new DbHolder2(app.app()).has(url + file.getAbsolutePath()));
        }
    }

    @Test
    public void cacheManagerListsCachedSeriesAndResumesAPausedDownload() throws Exception {
        // The series cover goes in first as an image task of type 4, before the lessons.
        DownloadHelper.getInstance().addTask(media.url("/img/30.png").toString(), new File(CommonUtils.getDir5(app.app()),
                "30_1_Daily listening_2_3_3_mp3.jpg"), "com.fenvovia.ycxsx.action.IMG", 30, 4, "", "", "", "", app.app(), "", "").submit(app.app());
        queue(201, false);
        // Lesson 201 finishes and 202 is paused part way, giving one row on each page of the
        // manager.
        queue(202, true);
        app.open(new Intent(app.app(), CacheManagementActivity.class));
        View series = row("CacheManagement_have", 0);
        assertEquals("Daily listening", ((TextView) series.findViewById(R.id.video_name)).getText().toString());
        // The count shows only the finished lesson.
        assertEquals("已缓存1节音频", ((TextView) series.findViewById(R.id.tv_des)).getText().toString());

        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        // Pager page 1 is the downloading list, and the wait lets it bind.
        app.settle(800);
        View paused = row("CacheManagement_loading", 0);
        assertEquals("Day 202", ((TextView) paused.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("暂停下载", ((TextView) paused.findViewById(R.id.tv_speed)).getText().toString());
        // layout_delete is visible while the list holds the paused row.
        assertEquals(View.VISIBLE, app.find("layout_delete").getVisibility());

        // Throttling is turned off before the resume, so the rest of the body arrives at once.
        slow = false;
        paused.findViewById(R.id.layout_all).performClick();
        // Tapping a paused row resumes it and shows the resume toast.
        assertEquals("下载", ShadowToast.getTextOfLatestToast());
        waitFor(() -> audioFile(30, 202).length() == BODY.length);
        app.settle(1000);
        assertArrayEquals(BODY, Files.readAllBytes(audioFile(30, 202).toPath()));
        // When the download is done its row leaves the downloading list. Position -1 returns the
        // list so its adapter can be read.
        assertEquals(0, ((RecyclerView) row("CacheManagement_loading", -1)).getAdapter().getItemCount());
    }

    @Test
    public void cacheManagerRowPausesAndResumesARunningDownloadThatIsThenDeleted() throws Exception {
        // The lesson sheet names the file with the title's '/' turned into '-'.
        String url = media.url("/audio/204.mp3").toString();
        File file = new File(CommonUtils.getDir3(app.app(), "/30"), "204_1_39K_2_Day 204-A_3_10:00.mp3");
        String id = url + file.getAbsolutePath();
        // At pace 2000 each 4 KB part waits 2 s, which keeps the download running through the
        // pause and resume below.
        slow = true;
        pace = 2000;
        DownloadHelper.getInstance().addTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", 204, 3, "Day 204/A", "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        // The task is running once the file has bytes.
        waitFor(() -> file.length() > 0);
        // The lesson's picture (which the app's server lacks) waits behind it, and is no row of the downloading list.
        DownloadHelper.getInstance().addTask(AudioTest.host() + "img/204.png", new File(CommonUtils.getDir4(app.app()), "204_1_204.png"),
                "com.fenvovia.ycxsx.action.IMG", 204, 4, "Day 204/A", "", "", "", app.app(), "", "").submit(app.app());
        app.open(new Intent(app.app(), CacheManagementActivity.class));
        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        app.settle(800);
        // The image task waits behind the audio task, but only the audio task becomes a row.
        assertEquals(1, ((RecyclerView) row("CacheManagement_loading", -1)).getAdapter().getItemCount());
        row("CacheManagement_loading", 0).findViewById(R.id.layout_all).performClick();
        assertEquals("暂停", ShadowToast.getTextOfLatestToast());
        // After the pause tap the record reaches status 45, and the row shows its paused speed
        // text and continue state.
        waitFor(() -> new DbHolder(app.app()).getFileInfo(id).getDownloadStatus() == 45);
        app.settle(800);
        assertEquals("暂停下载", ((TextView) row("CacheManagement_loading", 0).findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("继续", ((TextView) row("CacheManagement_loading", 0).findViewById(R.id.tv_state)).getText().toString());

        row("CacheManagement_loading", 0).findViewById(R.id.layout_all).performClick();
        assertEquals("下载", ShadowToast.getTextOfLatestToast());
        // A second tap resumes the download, and the record shows status 44 while the throttled
        // body is still coming.
        waitFor(() -> new DbHolder(app.app()).getFileInfo(id).getDownloadStatus() == 44);
        app.settle(800);
        // Enters delete mode, selects the row with layout_chcek and deletes. The 1 s sleep gives
        // the engine time to stop the running task and remove the file.
        app.tap("layout_delete");
        row("CacheManagement_loading", 0).findViewById(R.id.layout_chcek).performClick();
        app.tap("tv_delete");
        Thread.sleep(1000);
        assertFalse(file.exists());
        assertTrue(new DbHolder2(app.app()).getFileInfos().isEmpty());
    }

    @Test
    public void cacheManagerDeletesASelectedDownload() throws Exception {
        // The one paused task is the only row.
        queue(203, true);
        app.open(new Intent(app.app(), CacheManagementActivity.class));
        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        app.settle(800);
        app.tap("layout_delete");
        row("CacheManagement_loading", 0).findViewById(R.id.layout_chcek).performClick();
        app.tap("tv_delete");
        assertFalse(audioFile(30, 203).exists());
        assertTrue(new DbHolder2(app.app()).getFileInfos().isEmpty());
        // With nothing left, the parent of img_del, the empty view, is shown.
        assertEquals(View.VISIBLE, ((View) app.find("img_del").getParent()).getVisibility());
    }

    @Test
    public void cachedLessonPlaysOfflineAndIsDeleted() throws Exception {
        // Playback setup comes from AudioTest, and selectMedia is answered with its media list.
        AudioTest.audioHost(app);
        serveSample();
        serve("api/v2/ycxsx-media/media/selectMedia", AudioTest.media());
        app.open(new Intent(app.app(), MainActivity.class));
        DownloadHelper.getInstance().addTask(media.url("/img/30.png").toString(), new File(CommonUtils.getDir5(app.app()),
                "30_1_Daily listening_2_3_3_mp3.jpg"), "com.fenvovia.ycxsx.action.IMG", 30, 4, "", "", "", "", app.app(), "", "").submit(app.app());
        queue(201, false);
        app.open(new Intent(app.app(), CacheManagementActivity.class));
        // The cached series row opens the cached-audio detail.
        row("CacheManagement_have", 0).performClick();
        app.settle(1000);
        assertEquals("NewAudioCacheDetail", app.current().getClass().getSimpleName());
        assertTrue(app.texts().contains("Daily listening"));
        // 1 of the series' 3 lessons is cached.
        assertTrue(app.texts().contains("共3节已缓存1节音频"));
        View lesson = row((RecyclerView) app.find("recy"), 0);
        assertEquals("Day 201", ((TextView) lesson.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("10:00", ((TextView) lesson.findViewById(R.id.tv_time)).getText().toString());

        // Tapping the lesson plays it from the local file: the binder's current audio has id 201
        // and the file path as its URL.
        lesson.findViewById(R.id.layout_all).performClick();
        app.settle(1000);
        AudioInfoBean playing = MyApp.getAudioBinder().getCurrentAudioInfo();
        assertEquals(201, playing.getId());
        assertEquals(audioFile(30, 201).getPath(), playing.getAudioUrl());
        assertTrue(MyApp.getAudioBinder().isPlaying());

        // The row's delete removes the file, and with no lesson left img_kong is shown.
        lesson.findViewById(R.id.layout_delete).performClick();
        app.settle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(audioFile(30, 201).exists());
        assertEquals(View.VISIBLE, app.find("img_kong").getVisibility());
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        // A 40000-byte file in the cache gives a nonzero size in tv_cache.
        Files.write(audioFile(30, 201).toPath(), BODY);
        app.open(new Intent(app.app(), SettingActivity.class));
        String size = ((TextView) app.find("tv_cache")).getText().toString();
        assertTrue(size, size.matches("[0-9.]+[KM]?B") && !size.equals("0.0M"));
        // ll_clear asks for confirmation, and clear confirms.
        app.tap("ll_clear");
        app.tap("clear");
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertFalse(audioFile(30, 201).exists());
        // After clearing the size reads "0.0M", and a second ll_clear finds nothing to clear.
        assertEquals("0.0M", ((TextView) app.find("tv_cache")).getText().toString());
        app.tap("ll_clear");
        assertEquals("暂无缓存数据", ShadowToast.getTextOfLatestToast());
    }

    /** getVideoDetailV3 of series 50 for the video sheet: episodes 601..603 with video and audio files on the media host. */
    private String videoSheet() {
        // Three episodes 601..603, each with an mp4 and an mp3 on media, sizes "39K" and time
        // "12:00". The page totals say one page.
        StringBuilder r = new StringBuilder();
        for (int id = 601; id <= 603; id++) {
            r.append(id == 601 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":50,\"courseTitle\":\"Episode ").append(id)
                    .append("\",\"courseVideoUrl\":\"").append(media.url("/video/" + id + ".mp4")).append("\",\"courseAudioUrl\":\"")
                    .append(media.url("/audio/" + id + ".mp3")).append("\",\"courseVideoSize\":\"39K\",\"courseAudioSize\":\"39K\",\"courseTime\":\"12:00\"}");
        }
        return "{\"code\":\"200\",\"data\":{\"id\":50,\"seriesTitle\":\"Drawing basics\",\"seriesListImg\":\"" + media.url("/img/50.png")
                + "\",\"isPay\":1,\"totalNum\":3,\"updateNum\":3,\"pageResult\":{\"pageNum\":1,\"totalCount\":3,\"totalPages\":1,\"result\":[" + r + "]}}}";
    }

    /** The page of the showing video sheet (its child fragment of this class). */
    private View sheetPage(String page, int position) {
        // The video sheet is a DialogFragment with the tag videodialog. Its pages are child
        // fragments, so they are looked up in its child manager, and a negative position returns a
        // page's list.
        Fragment sheet = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("videodialog");
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(page)) {
                return row((RecyclerView) f.getView().findViewById(R.id.recy), position);
            }
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void videoSeriesSheetQueuesOneVideoThenAllTheAudio() throws Exception {
        serve("api/v2/ycxsx-product/video/getVideoDetailV3", videoSheet());
        // A cover file in getDir5 stands for the cached series, and the detail screen is opened
        // with its file name.
        File cover = new File(CommonUtils.getDir5(app.app()), "50_1_Drawing basics_2_3_3_mp4.jpg");
        Files.write(cover.toPath(), BODY);
        app.open(new Intent(app.app(), NewVideoCacheDetail.class).putExtra("path", cover.getName()));
        assertTrue(app.texts().contains("Drawing basics"));
        // tv_cache_more opens the sheet.
        app.tap("tv_cache_more");
        // Robolectric's network is a mobile one: the app asks before using it.
        app.tap("img_continue");
        JSONObject asked = JSON.parseObject(request("video/getVideoDetailV3").getBody().readUtf8());
        assertEquals(50, asked.getIntValue("seriesId"));
        // The sheet asks for series 50 with an empty courseId.
        assertEquals("", asked.getString("courseId"));

        View first = sheetPage("newdownloadvideo_dialogFragment", 0);
        assertEquals("Episode 601", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.findViewById(R.id.layout_all).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        File video = new File(CommonUtils.getDir2(app.app(), "/50"), "601_1_39K_2_Episode 601_3_12:00.mp4");
        // Tapping the first episode downloads only its video, into getDir2.
        waitFor(() -> video.length() == BODY.length);

        ((ViewPager) ((DialogFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("videodialog"))
                .getView().findViewById(R.id.dialog_viewpager2)).setCurrentItem(1);
        // Page 1 of dialog_viewpager2 is the audio page.
        app.settle(500);
        app.tap("tv_add");
        assertTrue(app.texts().contains("确定要缓存列表中的全部音频吗？"));
        app.tap("btn_sure");
        for (int id = 601; id <= 603; id++) {
            File audio = new File(CommonUtils.getDir3(app.app(), "/50"), id + "_1_39K_2_Episode " + id + "_3_12:00.mp3");
            waitFor(() -> audio.length() == BODY.length);
        }
        // Queuing all the audio leaves the other videos undownloaded, for example episode 602's
        // mp4.
        assertFalse(new File(CommonUtils.getDir2(app.app(), "/50"), "602_1_39K_2_Episode 602_3_12:00.mp4").exists());
    }

    /** Opens the download sheet of cached series 50 (its pages ask for getVideoDetailV3). */
    private void openVideoSheet() throws Exception {
        // Same cover and taps as the test above.
        File cover = new File(CommonUtils.getDir5(app.app()), "50_1_Drawing basics_2_3_3_mp4.jpg");
        Files.write(cover.toPath(), BODY);
        app.open(new Intent(app.app(), NewVideoCacheDetail.class).putExtra("path", cover.getName()));
        app.tap("tv_cache_more");
        app.tap("img_continue");
    }

    @Test
    public void videoSheetPagesLoadAPageAgainAfterTheServerRefusedIt() throws Exception {
        // totalPages 2 lets both pages ask for page 2.
        String pageOne = videoSheet().replace("\"totalPages\":1", "\"totalPages\":2");
        serve("api/v2/ycxsx-product/video/getVideoDetailV3/pageNum=1", pageOne);
        // Page 2 first gets code 500.
        serve("api/v2/ycxsx-product/video/getVideoDetailV3/pageNum=2", "{\"code\":\"500\",\"message\":\"busy\"}");
        openVideoSheet();
        String[] pages = {"newdownloadvideo_dialogFragment", "newdownloadaudio_dialogFragment"};
        for (String page : pages) {
            ((SmartRefreshLayout) sheetPage(page, -1).getParent()).autoLoadMore();
        }
        app.settle(1000);
        // Page 2 now answers with page 1's episodes relabelled as page 2. Each page must then hold
        // 6 rows, so ids repeated across pages are kept.
        serve("api/v2/ycxsx-product/video/getVideoDetailV3/pageNum=2", pageOne.replace("\"pageNum\":1", "\"pageNum\":2"));
        for (String page : pages) {
            ((SmartRefreshLayout) sheetPage(page, -1).getParent()).autoLoadMore();
        }
        app.settle(1000);
        for (String page : pages) {
            assertEquals(page, 6, ((RecyclerView) sheetPage(page, -1)).getAdapter().getItemCount());
        }
    }

    @Test
    public void videoSheetClosedWhileAPageLoadsKeepsNoRows() throws Exception {
        serve("api/v2/ycxsx-product/video/getVideoDetailV3", videoSheet());
        openVideoSheet();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("videodialog");
        // Each page asks for a page again, and the user closes the sheet before the answers come.
        for (Fragment page : sheet.getChildFragmentManager().getFragments()) {
            // Each page's get_videodetail starts a new page request. The sheet is then dismissed
            // and its transaction run before the answers arrive.
            if (page instanceof newdownloadvideo_dialogFragment) {
                ((newdownloadvideo_dialogFragment) page).get_videodetail(50, -1, 1, "right");
            } else if (page instanceof newdownloadaudio_dialogFragment) {
                ((newdownloadaudio_dialogFragment) page).get_videodetail(50, -1, 1, "right");
            }
        }
        sheet.dismiss();
        sheet.getFragmentManager().executePendingTransactions();
        app.settle(1000);
        // videolist is static on both page classes, so it must be empty once the late answers have
        // come in.
        assertTrue(newdownloadvideo_dialogFragment.videolist.isEmpty());
        assertTrue(newdownloadaudio_dialogFragment.videolist.isEmpty());
    }

    @Test
    public void cacheMoreSheetDownloadsEveryTappedLesson() throws Exception {
        // Both legacy paths are answered: saving the download info, and the download list entry
        // for theme 70 with 2 lessons.
        serve("ycxsx-Controller/my/saveDownLoadInfo", "{\"code\":\"200\"}");
        serve("ycxsx-Controller/my/getMyDownLoadInfoList", "{\"code\":\"200\",\"data\":[{\"themeId\":70,\"oType\":2,"
                + "\"resultMap\":{\"themeName\":\"Sketching\",\"count\":2,\"img\":\"" + media.url("/img/70.png") + "\"}}]}");
        ArrayList<VideoSetBean.DataBean.ThemeCourseInfoListBean> lessons = new ArrayList<>();
        // Lessons 701 and 702 of theme 70, with video and audio on media, each "05:00" long.
        for (int id = 701; id <= 702; id++) {
            VideoSetBean.DataBean.ThemeCourseInfoListBean lesson = new VideoSetBean.DataBean.ThemeCourseInfoListBean();
            lesson.setId(id);
            lesson.setThemeId(70);
            lesson.setOtype(2);
            lesson.setCourseName("Lesson " + id);
            lesson.setVideoUrl(media.url("/video/" + id + ".mp4").toString());
            lesson.setAudioUrl(media.url("/audio/" + id + ".mp3").toString());
            lesson.setVideoSize("39K");
            lesson.setAudioSize("39K");
            lesson.setVideoTime("05:00");
            lesson.setAudioTime("05:00");
            lessons.add(lesson);
        }
        app.open(new Intent(app.app(), Cache_More.class).putExtra("data", lessons));
        // Both lessons of each page are tapped before the server has answered the first tap.
        row("downloadvideo_dialogFragment", 0).performClick();
        row("downloadvideo_dialogFragment", 1).performClick();
        row("downloadaudio_dialogFragment", 0).findViewById(R.id.layout_all).performClick();
        row("downloadaudio_dialogFragment", 1).findViewById(R.id.layout_all).performClick();
        app.settle(1500);
        for (int id = 701; id <= 702; id++) {
            // The legacy names keep the time as minutes, so "05:00" becomes "_3_5".
            File video = new File(CommonUtils.getDir2(app.app(), "/70"), id + "_1_39K_2_Lesson " + id + "_3_5.mp4");
            File audio = new File(CommonUtils.getDir3(app.app(), "/70"), id + "_1_39K_2_Lesson " + id + "_3_5.mp3");
            waitFor(() -> video.length() == BODY.length && audio.length() == BODY.length);
        }
    }

    @Test
    public void cachedVideosAreListedOpenInThePlayerAndAreDeleted() throws Exception {
        // The cover for series 50. The two episodes are then downloaded through the engine one
        // after the other.
        File cover = new File(CommonUtils.getDir5(app.app()), "50_1_Drawing basics_2_2_3_mp4.jpg");
        Files.write(cover.toPath(), BODY);
        DbHolder2 downloading = new DbHolder2(app.app());
        for (int id = 601; id <= 602; id++) {
            File video = new File(CommonUtils.getDir2(app.app(), "/50"), id + "_1_39K_2_Episode " + id + "_3_12:00.mp4");
            DownloadHelper.getInstance().addTask(media.url("/video/" + id + ".mp4").toString(), video, "com.fenvovia.ycxsx.action.VIDEO",
                    id, 2, "Episode " + id, "", "", "", app.app(), "12:00", "39K").submit(app.app());
            // Each episode waits until its file is complete and no task is left before the next
            // one is queued.
            waitFor(() -> video.length() == BODY.length && downloading.getFileInfos().isEmpty());
        }
        app.open(new Intent(app.app(), NewVideoCacheDetail.class).putExtra("path", cover.getName()));
        assertTrue(app.texts().contains("Drawing basics"));
        assertTrue(app.texts().containsAll(Arrays.asList("Episode 601", "Episode 602", "12:00", "39K")));

        // Tapping the episode title opens the player on 602's local mp4 path.
        app.tap("Episode 602");
        File second = new File(CommonUtils.getDir2(app.app(), "/50"), "602_1_39K_2_Episode 602_3_12:00.mp4");
        assertEquals(second.getPath(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        app.back();
        // layout_delete removes episode 601's file and row and keeps 602.
        app.find("layout_delete").performClick();
        app.settle(500);
        assertFalse(new File(CommonUtils.getDir2(app.app(), "/50"), "601_1_39K_2_Episode 601_3_12:00.mp4").exists());
        assertFalse(app.texts().contains("Episode 601"));
        assertTrue(app.texts().contains("Episode 602"));
    }

    @Test
    public void aCachedVideoPlaysOnIntoTheNextFileWhenItEnds() throws Exception {
        File cover = new File(CommonUtils.getDir5(app.app()), "50_1_Drawing basics_2_2_3_mp4.jpg");
        Files.write(cover.toPath(), BODY);
        File[] videos = new File[2];
        for (int id = 601; id <= 602; id++) {
            videos[id - 601] = new File(CommonUtils.getDir2(app.app(), "/50"), id + "_1_39K_2_Episode " + id + "_3_12:00.mp4");
            // Both episodes are written straight to disk without the engine.
            Files.write(videos[id - 601].toPath(), BODY);
        }
        app.playableMedia(6000);
        app.open(new Intent(app.app(), NewVideoCacheDetail.class).putExtra("path", cover.getName()));
        app.tap("Episode 601");
        assertEquals(videos[0].getPath(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        // After 6 s the player has moved from 601's file to 602's.
        app.settle(6000);
        assertEquals(videos[1].getPath(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void legacyDownloadingScreenResumesAllPausedDownloads() throws Exception {
        // The old sheets name a file with its length in minutes.
        File file = new File(CommonUtils.getDir3(app.app(), "/30"), "203_1_39K_2_Day 203_3_10.mp3");
        // The paused task takes the legacy file name ending "_3_10".
        queue(file, 203, true);
        app.open(new Intent(app.app(), DownloadingActivity.class));
        View row = row((RecyclerView) app.find("recy"), 0);
        assertEquals("Day 203", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The legacy row shows the length in minutes with a unit, and a paused state.
        assertEquals("10分钟", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("暂停中", ((TextView) row.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("全部开始", ((TextView) app.find("tv_text")).getText().toString());

        slow = false;
        // btn_layout resumes every paused task and shows a toast with its own label.
        app.tap("btn_layout");
        assertEquals("全部开始", ShadowToast.getTextOfLatestToast());
        waitFor(() -> file.length() == BODY.length);
        app.settle(1500);
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        // When the last task ends the list is empty and img_empty is shown.
        assertEquals(View.VISIBLE, app.find("img_empty").getVisibility());
    }

    @Test
    public void engineResumesAPausedDownloadWithARangeRequest() throws Exception {
        String url = media.url("/media/5.mp3").toString();
        File file = new File(CommonUtils.getDir3(app.app(), "/12"), "5_1_39K_2_Lesson five_3_10:00.mp3");
        String id = url + file.getAbsolutePath();
        DbHolder db = new DbHolder(app.app());
        DbHolder2 db2 = new DbHolder2(app.app());
        slow = true;
        DownloadHelper.getInstance().addTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", 5, 3, "Lesson five", "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        // The task is in DbHolder2 as soon as submit returns.
        assertTrue(db2.has(id));
        // 8192 bytes are two throttled 4 KB parts, so the pause comes part way through.
        waitFor(() -> file.length() >= 8192);
        DownloadHelper.getInstance().pauseTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", 5, 3, "Lesson five", "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        waitFor(() -> db.getFileInfo(id) != null && db.getFileInfo(id).getDownloadStatus() == 45);
        // reached is where the record says the file stopped, and it must lie strictly between 0
        // and 40000.
        long reached = db.getFileInfo(id).getDownloadLocation();
        assertTrue(reached > 0 && reached < BODY.length);
        // getFileInfos(true) lists the paused task with the same status 45.
        assertEquals(45, db2.getFileInfos(true).get(0).getDownloadStatus());

        slow = false;
        // Adding the same URL and file again resumes the task, now without throttling.
        DownloadHelper.getInstance().addTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", 5, 3, "Lesson five", "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        // Waits for status 46 and for the task to leave DbHolder2.
        waitFor(() -> db.getFileInfo(id) != null && db.getFileInfo(id).getDownloadStatus() == 46 && !db2.has(id));
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        FileInfo done = db.getFileInfo(id);
        assertEquals(BODY.length, done.getSize());
        // Size and position both equal BODY's 40000.
        assertEquals(BODY.length, done.getDownloadLocation());
        String lastRange = null;
        // takeRequest with a zero timeout returns null once no request is left, so this drains
        // every request media received and keeps the last Range header.
        for (RecordedRequest r; (r = media.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            if (r.getHeader("Range") != null) {
                lastRange = r.getHeader("Range");
            }
        }
        // The resume asked from exactly the saved position, e.g. "bytes=8192-" for a pause at
        // 8192.
        assertEquals("bytes=" + reached + "-", lastRange);
        assertTrue(db.isdownload_finish("5"));
    }

    @Test
    public void engineRestartsAPausedDownloadFromAServerIgnoringRange() throws Exception {
        File file = audioFile(30, 7);
        String id = media.url("/audio/7.mp3").toString() + file.getAbsolutePath();
        DbHolder db = new DbHolder(app.app());
        queue(file, 7, true);
        // The pause left a saved position above 0.
        assertTrue(db.getFileInfo(id).getDownloadLocation() > 0);

        // From here media ignores Range and answers 200 with the whole body.
        ranges = false;
        queue(file, 7, false);
        // The file must be exactly BODY, so the engine started over instead of appending the full
        // body after the saved part.
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        assertEquals(BODY.length, db.getFileInfo(id).getDownloadLocation());
    }

    @Test
    public void engineDropsADownloadOfAnEmptyFile() throws Exception {
        File file = new File(CommonUtils.getDir3(app.app(), "/12"), "6_1_0K_2_Empty_3_1:00.mp3");
        String missing = media.url("/none.mp3").toString();
        // Every path now answers 200 with an empty body.
        media.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(200).setBody("");
            }
        });
        DownloadHelper.getInstance().addTask(missing, file, "com.fenvovia.ycxsx.action.AUDIO", 6, 3, "Empty", "",
                "", "", app.app(), "1:00", "0K").submit(app.app());
        // There is no state to poll for a dropped task, so the test sleeps 1.5 s.
        Thread.sleep(1500);
        // Neither a record nor a file remains for the empty download.
        assertNull(new DbHolder(app.app()).getFileInfo(missing + file.getAbsolutePath()));
        assertFalse(file.exists());
    }

    @Test
    public void upgradeDownloadKeepsWhatItGotWhenTheConnectionBreaks() throws Exception {
        File dir = app.app().getExternalFilesDir("apk");
        // The first 8192 bytes of BODY are already on disk, matching completedLen below.
        Files.write(new File(dir, "app_3.7.0.apk").toPath(), Arrays.copyOf(BODY, 8192));
        TaskInfo task = new TaskInfo("app_3.7.0.apk", dir.getPath(), media.url("/apk/app.apk").toString());
        task.setContentLen(BODY.length);
        task.setCompletedLen(8192);
        // A download paused at 8192 bytes goes on; the host sends the rest in chunks and the connection breaks half way.
        media.setDispatcher(new Dispatcher() {
            // Answers 206 with the remaining 31808 bytes in 4096-byte chunks and drops the
            // connection part way through the body.
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(206).setChunkedBody(new Buffer().write(BODY, 8192, BODY.length - 8192), 4096)
                        .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
            }
        });
        // A one-element array lets the anonymous listener set a flag the test can read.
        boolean[] failed = {false};
        // run() is called directly, so the download runs on the test thread and failed is set by
        // the time it returns.
        new DownloadRunnable(task, new DownloadRunnable.DownApkListener() {
            @Override
            public void inProgress(int percent) {
            }

            @Override
            public void onCompleta(String path) {
            }

            @Override
            public void onFail() {
                failed[0] = true;
            }
        }).run();
        assertTrue(failed[0]);
        // The task saved as JSON in preferences keeps the bytes received before the break: more
        // than 8192, equal to the file's length, and not complete.
        TaskInfo saved = JSON.parseObject(SPOperation.getApkTaskInfo(app.app()), TaskInfo.class);
        assertTrue(saved.getCompletedLen() > 8192);
        assertEquals(new File(dir, "app_3.7.0.apk").length(), saved.getCompletedLen());
        assertFalse(saved.isComplete());
    }
}
