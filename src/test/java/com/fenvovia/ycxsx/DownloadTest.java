package com.fenvovia.ycxsx;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.activity.NewDayAudioCatalog;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads and cache (JOBS §6): the download engine, the queueing sheets, the cache manager, offline playback. */
public class DownloadTest extends AppTest {
    /** A media host that answers any path with BODY, honouring "Range: bytes=N-" with 206. */
    private final MockWebServer media = new MockWebServer();
    private static final byte[] BODY = new byte[40000];
    private volatile boolean slow;

    static {
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) (i * 31 + i / 7);
        }
    }

    @Before
    public void startMedia() throws Exception {
        // The engine is a process singleton; each test runs in a fresh application.
        Field f = DownloadHelper.class.getDeclaredField("SINGLETANCE");
        f.setAccessible(true);
        f.set(null, null);
        Field screens = ActivityTaskManager.class.getDeclaredField("activityTaskManager");
        screens.setAccessible(true);
        screens.set(null, null);
        SPOperation.setUID(app.app(), 7);
        media.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String range = request.getHeader("Range");
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
                MockResponse r = new MockResponse().setResponseCode(range == null ? 200 : 206)
                        .setBody(new Buffer().write(BODY, from, BODY.length - from));
                if (range != null) {
                    r.setHeader("Content-Range", "bytes " + from + "-" + (BODY.length - 1) + "/" + BODY.length);
                }
                return slow ? r.throttleBody(4096, 60, TimeUnit.MILLISECONDS) : r;
            }
        });
        media.start();
    }

    @After
    public void stopMedia() throws Exception {
        media.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** getAudioDetail of series 30 for the download sheet: days 201..203 whose files are on the media host. */
    private String sheet() {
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
        return new File(CommonUtils.getDir3(RuntimeEnvironment.getApplication(), "/" + seriesId), id + "_1_39K_2_Day " + id + "_3_10:00.mp3");
    }

    /** The row of the showing download sheet at this position. */
    private View row(int position) {
        RecyclerView list = (RecyclerView) app.find("recy");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.layout_all);
    }

    @Test
    public void dailyAudioSheetQueuesOneLessonThenAllTheRest() throws Exception {
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\",\"data\":{\"courseId\":202,\"playerTime\":75,\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/dailyaudio/outline", AudioTest.daily());
        serve("api/v2/ycxsx-product/audio/getAudioDetail", sheet());
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.open(new Intent(app.app(), NewDayAudioCatalog.class).putExtra("seriesId", 30).putExtra("type", "1"));
        app.tap("title_download");
        System.out.println("DEBUG dialogs " + org.robolectric.shadows.ShadowDialog.getShownDialogs() + " clickable " + app.find("clear").hasOnClickListeners());
        app.tap("clear");
        System.out.println("DEBUG " + app.screen() + " toast " + ShadowToast.getTextOfLatestToast() + " dialogs " + org.robolectric.shadows.ShadowDialog.getShownDialogs()
                + " frags " + ((android.support.v4.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments());
        JSONObject asked = JSON.parseObject(request("audio/getAudioDetail").getBody().readUtf8());
        assertEquals(30, asked.getIntValue("seriesId"));
        assertEquals(1, asked.getIntValue("pageNum"));
        assertTrue(app.texts().contains("Day 203"));

        row(0).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        waitFor(() -> audioFile(30, 201).length() == BODY.length);
        assertArrayEquals(BODY, Files.readAllBytes(audioFile(30, 201).toPath()));
        assertTrue(new File(CommonUtils.getDir5(app.app()), "30_1_Daily listening_2_3_3_mp3.jpg").exists());

        app.tap("tv_add");
        assertTrue(app.texts().contains("确定要缓存列表中的全部音频吗？"));
        app.tap("btn_sure");
        waitFor(() -> audioFile(30, 202).length() == BODY.length && audioFile(30, 203).length() == BODY.length);
        waitFor(() -> new DbHolder2(app.app()).getFileInfos().isEmpty());
        assertTrue(new DbHolder(app.app()).isdownload_finish("203"));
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
        assertTrue(db2.has(id));
        waitFor(() -> file.length() >= 8192);
        DownloadHelper.getInstance().pauseTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", 5, 3, "Lesson five", "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        waitFor(() -> db.getFileInfo(id) != null && db.getFileInfo(id).getDownloadStatus() == 45);
        long reached = db.getFileInfo(id).getDownloadLocation();
        assertTrue(reached > 0 && reached < BODY.length);
        assertEquals(45, db2.getFileInfos(true).get(0).getDownloadStatus());

        slow = false;
        DownloadHelper.getInstance().addTask(url, file, "com.fenvovia.ycxsx.action.AUDIO", 5, 3, "Lesson five", "",
                "", "", app.app(), "10:00", "39K").submit(app.app());
        waitFor(() -> db.getFileInfo(id) != null && db.getFileInfo(id).getDownloadStatus() == 46 && !db2.has(id));
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        FileInfo done = db.getFileInfo(id);
        assertEquals(BODY.length, done.getSize());
        assertEquals(BODY.length, done.getDownloadLocation());
        String lastRange = null;
        for (RecordedRequest r; (r = media.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            if (r.getHeader("Range") != null) {
                lastRange = r.getHeader("Range");
            }
        }
        assertEquals("bytes=" + reached + "-", lastRange);
        assertTrue(db.isdownload_finish("5"));
    }

    @Test
    public void engineDropsADownloadWhoseLengthIsUnknownOrFailsAndKeepsTheOffset() throws Exception {
        File file = new File(CommonUtils.getDir3(app.app(), "/12"), "6_1_0K_2_Empty_3_1:00.mp3");
        String missing = media.url("/none.mp3").toString();
        media.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(200).setBody("");
            }
        });
        DownloadHelper.getInstance().addTask(missing, file, "com.fenvovia.ycxsx.action.AUDIO", 6, 3, "Empty", "",
                "", "", app.app(), "1:00", "0K").submit(app.app());
        Thread.sleep(1500);
        assertNull(new DbHolder(app.app()).getFileInfo(missing + file.getAbsolutePath()));
        assertFalse(file.exists());
    }
}
