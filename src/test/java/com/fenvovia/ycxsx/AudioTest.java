package com.fenvovia.ycxsx;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewDayAudioCatalog;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.services.AudioNewService;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio playback (JOBS §4): the audio engine, the lesson player, daily audio, the mini-player, camp and legacy audio. */
public class AudioTest extends AppTest {
    /** selectMedia: the play URL of a lesson (on the stand-in server). */
    static String media() {
        return "{\"code\":\"200\",\"data\":{\"mediaInfoList\":[{\"playUrl\":\"" + host() + "media/a.mp3\"}]}}";
    }

    static String host() {
        return System.getProperty("ycxsx.server").replaceAll("/*$", "/");
    }

    @Before
    public void audioHost() throws Exception {
        SPOperation.setUID(app.app(), 7);
        audioHost(app);
    }

    /** The audio service bound as MainActivity binds it, a playable MediaPlayer, overlay permission; no state of earlier tests. */
    static void audioHost(AppRunner app) throws Exception {
        Field player = AudioNewService.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        player.set(null, null);
        FloatWindow.destroy("player");
        FloatWindow.destroy();
        MyApp.setPlayerView(null);
        MyApp.setCircleView(null);
        MyApp.setAudioBinder(null);
        app.bindable(AudioNewService.class);
        app.playableMedia(3600000);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static List<AudioInfoBean> lessons(int seriesId, int... ids) {
        List<AudioInfoBean> list = new ArrayList<>();
        for (int id : ids) {
            AudioInfoBean b = new AudioInfoBean();
            b.setSeriesId(seriesId);
            b.setId(id);
            b.setAudioName("Lesson " + id);
            list.add(b);
        }
        return list;
    }

    /** getAudioDetailV3 / getAudioDetail of series 12: three lessons 101..103 on one page. */
    static String series(int isPay, int freeLearnNum) {
        StringBuilder r = new StringBuilder();
        for (int id = 101; id <= 103; id++) {
            r.append(id == 101 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":12,\"courseTitle\":\"Lesson ").append(id)
                    .append("\",\"courseDetail\":\"About lesson ").append(id).append("\",\"courseAudioUrl\":\"").append(host()).append("media/").append(id)
                    .append(".mp3\",\"courseAudioImg\":\"").append(host()).append("img/").append(id).append(".png\",\"courseAudioSize\":\"1.2M\",\"courseTime\":\"05:00\",\"courseContent\":\"https://app.example/text/")
                    .append(id).append("\",\"courseViewCount\":").append(id - 90).append(",\"gratis\":0,\"isShowLook\":0}");
        }
        return "{\"code\":\"200\",\"data\":{\"id\":12,\"seriesTitle\":\"Reading the classics\",\"isPay\":" + isPay
                + ",\"seriesType\":1,\"totalNum\":3,\"updateNum\":3,\"showLookTime\":30,\"freeLearnNum\":" + freeLearnNum
                + ",\"alreadyLearnNum\":0,\"seriesPrice\":29.9,\"pageResult\":{\"pageNum\":1,\"pageSize\":10,\"totalCount\":3,"
                + "\"totalPages\":1,\"result\":[" + r + "]}}}";
    }

    /** The main screen, which binds the audio service (the app's screens run above it). */
    private BaseActivity<?> home() throws Exception {
        serveSample();
        return (BaseActivity<?>) app.open(new Intent(app.app(), MainActivity.class));
    }

    private void serveLessonPlayer(int isPay, int freeLearnNum) throws Exception {
        home();
        serve("api/v2/ycxsx-product/series/getCoursePageNumV2", "{\"code\":\"200\",\"data\":{\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/audio/getAudioDetailV3", series(isPay, freeLearnNum));
        serve("api/v2/ycxsx-media/media/selectMedia", media());
    }

    private Intent lesson(int courseId) {
        return new Intent(app.app(), NewAudioCatalogDetail.class).putExtra("seriesId", 12).putExtra("courseId", courseId);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private JSONObject body(String path) throws InterruptedException {
        return JSON.parseObject(request(path).getBody().readUtf8());
    }

    @Test
    public void engineFetchesPlaysMovesOnAndReportsProgress() throws Exception {
        BaseActivity<?> main = home();
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        main.showFloat(true, lessons(12, 101, 102, 103), true, 0, 100);
        app.settle(1000);
        AudioNewService.AudioBinder audio = MyApp.getAudioBinder();
        assertEquals("101", body("selectMedia").getString("resourcesId"));
        assertEquals(101, body("insertHistory").getIntValue("courseId"));
        assertTrue(audio.isPlaying());
        assertEquals(101, audio.getCurrentAudioInfo().getId());
        assertEquals(3600000, audio.getCurrentAudioInfo().getAudioDuration());

        audio.changeSpeed(1.5f);
        audio.changeSeek(120000);
        app.settle(300);
        assertEquals(1.5f, audio.getSpeed(), 0);
        audio.nextAudio();
        app.settle(1000);
        JSONObject left = body("learnprogress/add");
        assertEquals(101, left.getIntValue("courseId"));
        assertTrue(left.getIntValue("playerTime") >= 120);
        assertEquals(102, body("insertHistory").getIntValue("courseId"));
        assertEquals(102, audio.getCurrentAudioInfo().getId());
        assertTrue(audio.isPlaying());

        app.settle(2000);
        audio.pause();
        assertFalse(audio.isPlaying());
        JSONObject paused = body("addHistory");
        assertEquals(102, paused.getIntValue("courseId"));
        assertEquals(12, paused.getIntValue("seriesId"));
    }

    @Test
    public void miniPlayerAsksForTheOverlayThenControlsPlaybackAndReopensThePlayer() throws Exception {
        BaseActivity<?> main = home();
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        ShadowSettings.setCanDrawOverlays(false);
        main.showFloat(true, lessons(12, 101, 102), true, 0, 100);
        assertEquals("请允许悬浮框权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertFalse(MyApp.getAudioBinder().isPlaying());

        ShadowSettings.setCanDrawOverlays(true);
        main.showFloat(true, lessons(12, 101, 102), true, 0, 100);
        app.settle(500);
        assertEquals("101", body("selectMedia").getString("resourcesId"));
        View player = MyApp.getPlayerView();
        assertTrue(FloatWindow.get().isShowing());
        assertEquals("Lesson 101", ((TextView) player.findViewById(R.id.float_audioname)).getText().toString());

        player.findViewById(R.id.player_speed3).performClick();
        assertEquals(1.5f, MyApp.getAudioBinder().getSpeed(), 0);
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.player_speed)).getText().toString());
        int before = MyApp.getAudioBinder().getCurrentPos();
        player.findViewById(R.id.img_catalog_addtime).performClick();
        assertTrue(MyApp.getAudioBinder().getCurrentPos() >= before + 15000);

        player.findViewById(R.id.check_play).performClick();
        assertFalse(MyApp.getAudioBinder().isPlaying());
        assertEquals(101, body("history/addHistory").getIntValue("courseId"));
        player.findViewById(R.id.check_play).performClick();
        assertTrue(MyApp.getAudioBinder().isPlaying());

        player.findViewById(R.id.player_next).performClick();
        app.settle(500);
        assertEquals("102", body("selectMedia").getString("resourcesId"));
        assertEquals(102, MyApp.getAudioBinder().getCurrentAudioInfo().getId());

        player.findViewById(R.id.to_audio_detail).performClick();
        app.settle(500);
        assertEquals("NewAudioCatalogDetail", app.current().getClass().getSimpleName());
        assertEquals(102, app.current().getIntent().getIntExtra("courseId", 0));
        assertFalse(FloatWindow.get("player").isShowing());
    }

    @Test
    public void lessonPlayerPlaysTheOpenedLessonAndSteps() throws Exception {
        serveLessonPlayer(1, 0);
        app.open(lesson(102));
        assertEquals(12, body("getCoursePageNumV2").getIntValue("seriesId"));
        assertEquals(1, body("getAudioDetailV3").getIntValue("pageNum"));
        assertEquals("102", body("selectMedia").getString("resourcesId"));
        app.settle(500);
        assertEquals("Reading the classics", text("tv_title"));
        assertEquals("Lesson 102", text("tv_audioName"));
        assertEquals("About lesson 102", text("tv_audiotitle"));
        assertTrue(MyApp.getAudioBinder().isPlaying());

        app.tap("img_catalog_next");
        assertEquals("103", body("selectMedia").getString("resourcesId"));
        app.settle(500);
        assertEquals("Lesson 103", text("tv_audioName"));
        assertFalse(app.find("img_catalog_next").isEnabled());

        app.tap("layout_bs");
        app.tap("tv_bs3");
        assertEquals(1.5f, MyApp.getAudioBinder().getSpeed(), 0);
        assertEquals("1.5倍速", text("tv_bs"));

        app.tap("audio_play");
        assertFalse(MyApp.getAudioBinder().isPlaying());
        assertEquals(103, body("addHistory").getIntValue("courseId"));
    }

    /** dailyaudio/outline of series 30: three days 201..203, the user last heard day 202. */
    static String daily() {
        StringBuilder r = new StringBuilder();
        for (int id = 201; id <= 203; id++) {
            r.append(id == 201 ? "" : ",").append("{\"id\":").append(id).append(",\"courseTitle\":\"Day ").append(id)
                    .append("\",\"courseDetail\":\"Morning talk\",\"courseAudioUrl\":\"").append(host()).append("media/").append(id)
                    .append(".mp3\",\"courseAudioImg\":\"").append(host()).append("img/").append(id).append(".png\",\"courseTime\":600,")
                    .append("\"onlineTime\":1700000000000,\"courseViewCount\":5,\"learnProgress\":").append(id == 201 ? 100 : 0).append("}");
        }
        return "{\"code\":\"200\",\"data\":{\"seriesTitle\":\"Daily listening\",\"updateNum\":3,\"totalPages\":1,\"totalCount\":3,"
                + "\"courseHistory\":{\"courseTitle\":\"Day 202\"},\"result\":[" + r + "]}}";
    }

    @Test
    public void dailyAudioResumesWhereTheUserStoppedAndSorts() throws Exception {
        home();
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\",\"data\":{\"courseId\":202,\"playerTime\":75,\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/dailyaudio/outline", daily());
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        app.open(new Intent(app.app(), NewDayAudioCatalog.class).putExtra("seriesId", 30).putExtra("type", "1"));
        assertEquals(30, body("getHistoryV2").getIntValue("seriesId"));
        JSONObject outline = body("dailyaudio/outline");
        assertEquals(202, outline.getIntValue("courseId"));
        assertEquals(2, outline.getIntValue("sort"));
        assertTrue(app.texts().contains("Daily listening"));
        assertEquals("已更新至3集", text("tv_updataNum"));
        assertEquals("继续播放:Day 202", text("tv_duandian"));
        assertTrue(app.texts().contains("已学完"));

        app.tap("layout_play");
        assertEquals("202", body("selectMedia").getString("resourcesId"));
        assertTrue(MyApp.getAudioBinder().isPlaying());
        assertTrue(MyApp.getAudioBinder().getCurrentPos() >= 75000);
        assertTrue(app.texts().contains("暂停"));

        app.tap("layout_px");
        assertEquals("正序", text("tv_px"));
        assertEquals(1, SPOperation.getSort(app.app()));
        JSONObject sorted = body("dailyaudio/outline");
        assertEquals(1, sorted.getIntValue("sort"));
        assertEquals(1, sorted.getIntValue("pageNum"));
    }

    @Test
    public void lockedLessonWithoutTrialsDoesNotPlay() throws Exception {
        serveLessonPlayer(0, 0);
        app.open(lesson(101));
        app.settle(500);
        assertEquals("试听结束购买后可畅听", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, app.find("layout_pay").getVisibility());
        assertFalse(MyApp.getAudioBinder().isPlaying());
        app.tap("btn_pay");
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
    }
}
