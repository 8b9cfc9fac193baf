/*
 * Tests of audio playback that drive the app through AppRunner against the stub server prepared by
 * AppTest. Each test first fills in the responses it needs with serveSample and serve, then opens
 * a screen or calls showFloat on the main screen, and lets queued work run with settle. It then
 * checks the requests the app sent (through body and bodyIn) and the state of the audio binder and
 * views reached through MyApp. The static JSON builders are package-visible, and every media and
 * image URL in them points back at the stub server through host(). The @Config line installs
 * PlaybackMediaPlayer for every MediaPlayer the app creates.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.activity.AudioActivity;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewDayAudioCatalog;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.services.AudioNewService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio playback: the audio engine, the lesson player, daily audio, the mini-player, camp and legacy audio. */
@Config(shadows = AudioTest.PlaybackMediaPlayer.class)
public class AudioTest extends AppTest {
    /** Robolectric's MediaPlayer, keeping the playback parameters it is given as Android's does (Robolectric's has none). */
    @Implements(MediaPlayer.class)
    public static class PlaybackMediaPlayer extends ShadowMediaPlayer {
        /**
         * Each shadowed MediaPlayer starts at speed 1, so getSpeed reads 1 until changeSpeed or a
         * speed button sets another value.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        /**
         * Returns the last PlaybackParams given, which is how the speed asserted in the tests
         * (1.5, 1.25) gets back to the binder's getSpeed.
         */
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        /**
         * Keeps the reference it is given, so a later setPlaybackParams replaces the speed rather
         * than merging with it.
         */
        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /** selectMedia: the play URL of a lesson (on the stand-in server). */
    static String media() {
        // Every lesson gets the same single playUrl, so the tests tell lessons apart by the
        // courseId in the selectMedia request, not by the URL that plays.
        return "{\"code\":\"200\",\"data\":{\"mediaInfoList\":[{\"playUrl\":\"" + host() + "media/a.mp3\"}]}}";
    }

    static String host() {
        return System.getProperty("ycxsx.server").replaceAll("/+$", "") + "/";
    }

    /**
     * Runs before every test in this class, after AppTest has pointed the app at the server and
     * reset its statics.
     */
    @Before
    public void audioHost() throws Exception {
        // Passes 7 to SPOperation.setUID on the application before any screen opens.
        SPOperation.setUID(app.app(), 7);
        // The same preparation is reachable as a static method, so other test classes can call it
        // with their own AppRunner.
        audioHost(app);
    }

    /** The audio service bound as MainActivity binds it, a playable MediaPlayer, overlay permission; no state of earlier tests. */
    static void audioHost(AppRunner app) throws Exception {
        // The service keeps its MediaPlayer in a static field; setting it to null (the null target
        // means a static field) stops one test from reusing the player left by the test before it.
        Field player = AudioNewService.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        player.set(null, null);
        // Both the window named "player" and the default float window are torn down, so that
        // showFloat builds a new mini-player.
        FloatWindow.destroy("player");
        FloatWindow.destroy();
        // MyApp holds the player view, circle view and binder statically, and they outlive a test
        // unless cleared here.
        MyApp.setPlayerView(null);
        MyApp.setCircleView(null);
        MyApp.setAudioBinder(null);
        app.bindable(AudioNewService.class);
        // 3600000 ms is an hour, which is the audio duration asserted in the engine test and the
        // base of the buffered-part arithmetic in the seek-bar test.
        app.playableMedia(3600000);
        // Overlay permission starts granted; the mini-player test revokes it to see the permission
        // request.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Builds the playlist given to showFloat. The beans carry only the series, id and name
     * ("Lesson 101" for id 101) in argument order, with no URL, so the play URL has to come from
     * selectMedia.
     */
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
        // Builds three result items for lessons 101 to 103. For id 101 this gives the name "Lesson
        // 101", the URL host()+"media/101.mp3" and a view count of 101-90=11; only the first item
        // has no leading comma.
        StringBuilder r = new StringBuilder();
        for (int id = 101; id <= 103; id++) {
            r.append(id == 101 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":12,\"courseTitle\":\"Lesson ").append(id)
                    .append("\",\"courseDetail\":\"About lesson ").append(id).append("\",\"courseAudioUrl\":\"").append(host()).append("media/").append(id)
                    .append(".mp3\",\"courseAudioImg\":\"").append(host()).append("img/").append(id).append(".png\",\"courseAudioSize\":\"1.2M\",\"courseTime\":\"05:00\",\"courseContent\":\"https://app.example/text/")
                    .append(id).append("\",\"courseViewCount\":").append(id - 90).append(",\"gratis\":0,\"isShowLook\":0}");
        }
        // isPay and freeLearnNum are inserted as they are given; the locked-lesson test passes (0,
        // 0) and the other lesson tests pass (1, 0).
        return "{\"code\":\"200\",\"data\":{\"id\":12,\"seriesTitle\":\"Reading the classics\",\"isPay\":" + isPay
                + ",\"seriesType\":1,\"totalNum\":3,\"updateNum\":3,\"showLookTime\":30,\"freeLearnNum\":" + freeLearnNum
                + ",\"alreadyLearnNum\":0,\"seriesPrice\":29.9,\"pageResult\":{\"pageNum\":1,\"pageSize\":10,\"totalCount\":3,"
                + "\"totalPages\":1,\"result\":[" + r + "]}}}";
    }

    /** The main screen, which binds the audio service (the app's screens run above it). */
    private BaseActivity<?> home() throws Exception {
        // The sample data is copied before any test-specific serve call. Files.copy there does not
        // replace existing files, whereas serve overwrites, so the serve calls made after home()
        // override sample responses with the same path.
        serveSample();
        // The cast gives access to showFloat, which the engine and mini-player tests call directly
        // on the main screen.
        return (BaseActivity<?>) app.open(new Intent(app.app(), MainActivity.class));
    }

    /**
     * Opens the main screen first, so the audio service is bound, then answers the three calls
     * that NewAudioCatalogDetail makes in turn: the page number, the series detail and the play
     * URL.
     */
    private void serveLessonPlayer(int isPay, int freeLearnNum) throws Exception {
        home();
        serve("api/v2/ycxsx-product/series/getCoursePageNumV2", "{\"code\":\"200\",\"data\":{\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/audio/getAudioDetailV3", series(isPay, freeLearnNum));
        serve("api/v2/ycxsx-media/media/selectMedia", media());
    }

    /**
     * Every lesson screen here belongs to series 12, the series built by series().
     */
    private Intent lesson(int courseId) {
        return new Intent(app.app(), NewAudioCatalogDetail.class).putExtra("seriesId", 12).putExtra("courseId", courseId);
    }

    /**
     * Looks up the view by its id name through AppRunner and reads its text.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * request() takes requests off the server queue until one matches, so requests to other paths
     * that came earlier are consumed and lost; tests therefore call body in the order the app
     * sends.
     */
    private JSONObject body(String path) throws InterruptedException {
        return JSON.parseObject(request(path).getBody().readUtf8());
    }

    /** The next request to this path about this course (requests of one moment come in any order). */
    private JSONObject body(String path, int courseId) throws InterruptedException {
        // Up to five requests to the path are taken. A request about another course is dropped,
        // which suits calls sent together in any order, such as selectMedia and insertHistory
        // after a lesson change.
        for (int i = 0; i < 5; i++) {
            JSONObject b = body(path);
            // getIntValue gives 0 when courseId is absent, so requests that name the lesson only
            // through resourcesId are matched by comparing its string form.
            if (b.getIntValue("courseId") == courseId || String.valueOf(courseId).equals(b.getString("resourcesId"))) {
                return b;
            }
        }
        throw new AssertionError("no request to " + path + " about " + courseId);
    }

    /** The request to this path about this course among those sent at once (they come in any order). */
    private JSONObject bodyIn(java.util.List<okhttp3.mockwebserver.RecordedRequest> sent, String path, int courseId) {
        // Searches a list already collected by requests(), so no request is consumed and the same
        // list can answer several bodyIn calls.
        for (okhttp3.mockwebserver.RecordedRequest r : sent) {
            // The query string is cut off before the path is compared. The body buffer is cloned
            // because readUtf8 drains what it reads; reading the clone leaves the recorded body
            // whole for a later search of the same list.
            JSONObject b = r.getPath().split("\\?")[0].endsWith(path) ? JSON.parseObject(r.getBody().clone().readUtf8()) : null;
            if (b != null && (b.getIntValue("courseId") == courseId || String.valueOf(courseId).equals(b.getString("resourcesId")))) {
                return b;
            }
        }
        throw new AssertionError("no request to " + path + " about " + courseId);
    }

    /**
     * Follows the engine through a whole lesson change: fetching the URL, recording history,
     * changing speed and seeking, moving to the next lesson, and pausing.
     */
    @Test
    public void engineFetchesPlaysMovesOnAndReportsProgress() throws Exception {
        BaseActivity<?> main = home();
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        main.showFloat(true, lessons(12, 101, 102, 103), true, 0, 100);
        app.settle(1000);
        AudioNewService.AudioBinder audio = MyApp.getAudioBinder();
        // selectMedia has to be checked before insertHistory, because body discards the requests
        // it skips.
        body("selectMedia", 101);
        body("insertHistory", 101);
        assertTrue(audio.isPlaying());
        assertEquals(101, audio.getCurrentAudioInfo().getId());
        assertEquals(3600000, audio.getCurrentAudioInfo().getAudioDuration());

        // The speed reaches the shadow's PlaybackParams and comes back through getSpeed.
        audio.changeSpeed(1.5f);
        audio.changeSeek(120000);
        app.settle(300);
        assertEquals(1.5f, audio.getSpeed(), 0);
        // Leaving lesson 101 sends its progress and opens 102 in the same moment, so every request
        // within two seconds is collected and searched without regard to order.
        audio.nextAudio();
        app.settle(1000);
        java.util.List<okhttp3.mockwebserver.RecordedRequest> sent = requests(2000);
        JSONObject left = bodyIn(sent, "learnprogress/add", 101);
        assertEquals(101, left.getIntValue("courseId"));
        // The seek went to 120000 ms, so the progress of 101 reports at least 120 s of playing
        // time.
        assertTrue(left.getIntValue("playerTime") >= 120);
        bodyIn(sent, "insertHistory", 102);
        assertEquals(102, audio.getCurrentAudioInfo().getId());
        assertTrue(audio.isPlaying());

        app.settle(2000);
        audio.pause();
        assertFalse(audio.isPlaying());
        // Pausing sends a history record that names both the course and its series.
        JSONObject paused = body("history/addHistory", 102);
        assertEquals(102, paused.getIntValue("courseId"));
        assertEquals(12, paused.getIntValue("seriesId"));
    }

    /**
     * With overlay permission off, showFloat asks for it and plays nothing; once it is on, the
     * mini-player's controls drive the binder.
     */
    @Test
    public void miniPlayerAsksForTheOverlayThenControlsPlaybackAndReopensThePlayer() throws Exception {
        BaseActivity<?> main = home();
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        ShadowSettings.setCanDrawOverlays(false);
        main.showFloat(true, lessons(12, 101, 102), true, 0, 100);
        assertEquals("请允许悬浮框权限", ShadowToast.getTextOfLatestToast());
        // The permission request is started for a result from the main screen, with the system
        // overlay-permission settings action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertFalse(MyApp.getAudioBinder().isPlaying());

        ShadowSettings.setCanDrawOverlays(true);
        main.showFloat(true, lessons(12, 101, 102), true, 0, 100);
        app.settle(500);
        body("selectMedia", 101);
        View player = MyApp.getPlayerView();
        assertTrue(FloatWindow.get().isShowing());
        assertEquals("Lesson 101", ((TextView) player.findViewById(R.id.float_audioname)).getText().toString());

        player.findViewById(R.id.player_speed3).performClick();
        assertEquals(1.5f, MyApp.getAudioBinder().getSpeed(), 0);
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.player_speed)).getText().toString());
        int before = MyApp.getAudioBinder().getCurrentPos();
        // The add-time button moves the position forward by at least 15000 ms; it is measured from
        // the position read just before the click.
        player.findViewById(R.id.img_catalog_addtime).performClick();
        app.settle(100);
        assertTrue(MyApp.getAudioBinder().getCurrentPos() >= before + 15000);

        // The play button toggles both the playback and its own label, and a pause sends
        // addHistory for lesson 101.
        player.findViewById(R.id.check_play).performClick();
        assertFalse(MyApp.getAudioBinder().isPlaying());
        assertEquals("播放", ((TextView) player.findViewById(R.id.check_play)).getText().toString());
        body("history/addHistory", 101);
        player.findViewById(R.id.check_play).performClick();
        assertTrue(MyApp.getAudioBinder().isPlaying());
        assertEquals("暂停", ((TextView) player.findViewById(R.id.check_play)).getText().toString());

        player.findViewById(R.id.player_next).performClick();
        app.settle(500);
        body("selectMedia", 102);
        assertEquals(102, MyApp.getAudioBinder().getCurrentAudioInfo().getId());

        // Opening the full player from the mini-player shows NewAudioCatalogDetail at the current
        // lesson, 102, and hides the window named "player".
        player.findViewById(R.id.to_audio_detail).performClick();
        app.settle(500);
        assertEquals("NewAudioCatalogDetail", app.current().getClass().getSimpleName());
        assertEquals(102, app.current().getIntent().getIntExtra("courseId", 0));
        assertFalse(FloatWindow.get("player").isShowing());
    }

    /**
     * A reply with code "500" is a refusal: the app shows the failure toast and nothing plays.
     */
    @Test
    public void engineStaysSilentWhenThePlayUrlIsRefused() throws Exception {
        BaseActivity<?> main = home();
        serve("api/v2/ycxsx-media/media/selectMedia", "{\"code\":\"500\",\"message\":\"no right\"}");
        main.showFloat(true, lessons(12, 101), true, 0, 100);
        app.settle(500);
        body("selectMedia", 101);
        assertEquals("获取播放资源失败", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApp.getAudioBinder().isPlaying());
    }

    /**
     * A 502 body without a code field must also end the mini-player's loading state, not only show
     * the toast.
     */
    @Test
    public void miniPlayerStopsLoadingWhenThePlayUrlRequestFails() throws Exception {
        BaseActivity<?> main = home();
        serve("api/v2/ycxsx-media/media/selectMedia", "{\"status\":502,\"error\":\"Bad Gateway\"}");
        main.showFloat(true, lessons(12, 101), true, 0, 100);
        app.settle(500);
        body("selectMedia", 101);
        assertEquals("获取播放资源失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, MyApp.getPlayerView().findViewById(R.id.loading_layout).getVisibility());
        assertFalse(MyApp.getAudioBinder().isPlaying());
    }

    /**
     * Buffering is reported straight to the binder with a null player, as MediaPlayer's listener
     * would report it.
     */
    @Test
    public void seekBarsShowTheBufferedPartOfTheLesson() throws Exception {
        serveLessonPlayer(1, 0);
        app.open(lesson(102));
        body("selectMedia", 102);
        app.settle(500);
        MyApp.getAudioBinder().onBufferingUpdate(null, 50);
        app.settle(300);
        // 50% of the 3600000 ms duration gives 1800000 as the secondary progress of both the
        // screen's bar and the mini-player's bar.
        assertEquals(1800000, ((SeekBar) app.find("indicator_seek_bar")).getSecondaryProgress());
        assertEquals(1800000, ((SeekBar) MyApp.getPlayerView().findViewById(R.id.seekbar)).getSecondaryProgress());
    }

    /**
     * Opening lesson 102 asks for the page number, then the series page, then the play URL, and
     * the body calls follow that order.
     */
    @Test
    public void lessonPlayerPlaysTheOpenedLessonAndSteps() throws Exception {
        serveLessonPlayer(1, 0);
        app.open(lesson(102));
        assertEquals(12, body("getCoursePageNumV2").getIntValue("seriesId"));
        assertEquals(1, body("getAudioDetailV3").getIntValue("pageNum"));
        body("selectMedia", 102);
        app.settle(500);
        assertEquals("Reading the classics", text("tv_title"));
        assertEquals("Lesson 102", text("tv_audioName"));
        assertEquals("About lesson 102", text("tv_audiotitle"));
        assertTrue(MyApp.getAudioBinder().isPlaying());

        app.tap("img_catalog_next");
        body("selectMedia", 103);
        app.settle(500);
        assertEquals("Lesson 103", text("tv_audioName"));
        // 103 is the last of the three lessons, so the next button turns disabled there.
        assertFalse(app.find("img_catalog_next").isEnabled());

        app.tap("layout_bs");
        app.tap("tv_bs3");
        assertEquals(1.5f, MyApp.getAudioBinder().getSpeed(), 0);
        assertEquals("1.5倍速", text("tv_bs"));

        assertEquals("暂停", text("tv_audio_play"));
        app.tap("audio_play");
        assertFalse(MyApp.getAudioBinder().isPlaying());
        assertEquals("播放", text("tv_audio_play"));
        body("history/addHistory", 103);
    }

    /**
     * The first comment page claims two pages, so loading more asks for page 2, which fails; the
     * refresh layout must still leave its loading state.
     */
    @Test
    public void lessonCommentsStopLoadingWhenTheNextPageFails() throws Exception {
        serveLessonPlayer(1, 0);
        serve("api/v2/ycxsx-user/comment/courseCommentList/pageNum=1", CommentsTest.COMMENTS.replace("\"totalPages\":1", "\"totalPages\":2"));
        serve("api/v2/ycxsx-user/comment/courseCommentList/pageNum=2", "{\"status\":502,\"error\":\"Bad Gateway\"}");
        app.open(lesson(102));
        SmartRefreshLayout comments = (SmartRefreshLayout) app.find("refreshLayouta");
        comments.autoLoadMore();
        app.settle(1000);
        assertFalse(comments.isLoading());
    }

    /** dailyaudio/outline of series 30: three days 201..203, the user last heard day 202. */
    static String daily() {
        // Builds three days, 201 to 203. Only day 201 has learnProgress 100 (the screen then shows
        // a finished label); the history entry names day 202.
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

    /**
     * The history says day 202 at 75 s. The outline request then carries courseId 202 and sort 2,
     * and playing resumes at 75 s, that is at least 75000 ms.
     */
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
        body("selectMedia", 202);
        assertTrue(MyApp.getAudioBinder().isPlaying());
        assertTrue(MyApp.getAudioBinder().getCurrentPos() >= 75000);
        assertTrue(app.texts().contains("暂停"));

        // Tapping the sort control switches to sort 1, stores it in SPOperation and reloads the
        // outline from page 1.
        app.tap("layout_px");
        assertEquals("正序", text("tv_px"));
        assertEquals(1, SPOperation.getSort(app.app()));
        JSONObject sorted = body("dailyaudio/outline");
        assertEquals(1, sorted.getIntValue("sort"));
        assertEquals(1, sorted.getIntValue("pageNum"));
    }

    /**
     * History puts day 212 on page 2. A pull-down then adds page 1 in front, so the list holds 201
     * to 203 and 211 to 213, and adapter position 5 is day 213, the last day loaded.
     */
    @Test
    public void dailyAudioLoadsTheNextPageAtTheEndOfTheQueueAfterAnEarlierPageCameIn() throws Exception {
        home();
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\",\"data\":{\"courseId\":212,\"playerTime\":0,\"pageNum\":2}}");
        for (int page = 1; page <= 3; page++) {
            serve("api/v2/ycxsx-product/dailyaudio/outline/pageNum=" + page, dailyPage(page));
        }
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        app.open(new Intent(app.app(), NewDayAudioCatalog.class).putExtra("seriesId", 30).putExtra("type", "1"));
        // Opening goes straight to the page the history names, not to page 1.
        assertEquals(2, body("dailyaudio/outline").getIntValue("pageNum"));
        // pulling down brings in the earlier page
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("refreshLayouta")).autoRefresh();
        app.settle(1000);
        assertEquals(1, body("dailyaudio/outline").getIntValue("pageNum"));
        assertTrue(app.texts().contains("Day 201"));
        app.scroll("rec_audio", false);

        // the last loaded day ends the player's queue, so the page after it is asked for
        ((android.support.v7.widget.RecyclerView) app.find("rec_audio")).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.layout_bf).performClick();
        // Day 213 is the last item in the player's queue, so after it starts the screen asks for
        // page 3.
        body("selectMedia", 213);
        app.settle(1500);
        assertEquals(3, body("dailyaudio/outline").getIntValue("pageNum"));
    }

    /** dailyaudio/outline of series 30 in three pages of three days: 201..203, 211..213, 221..223; the user last heard day 212. */
    static String dailyPage(int page) {
        // Page p holds ids 200+10p-9 to 200+10p-7: page 1 gives 201 to 203, page 2 gives 211 to
        // 213, and page 3 gives 221 to 223.
        StringBuilder r = new StringBuilder();
        for (int id = 200 + page * 10 - 9; id <= 200 + page * 10 - 7; id++) {
            r.append(r.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"courseTitle\":\"Day ").append(id)
                    .append("\",\"courseDetail\":\"Morning talk\",\"courseAudioUrl\":\"").append(host()).append("media/").append(id)
                    .append(".mp3\",\"courseAudioImg\":\"").append(host()).append("img/").append(id).append(".png\",\"courseTime\":600,")
                    .append("\"onlineTime\":1700000000000,\"courseViewCount\":5,\"learnProgress\":0}");
        }
        // Every page reports three pages and nine days in all, which is why a page 3 request is
        // expected after day 213.
        return "{\"code\":\"200\",\"data\":{\"seriesTitle\":\"Daily listening\",\"updateNum\":9,\"totalPages\":3,\"totalCount\":9,"
                + "\"courseHistory\":{\"courseTitle\":\"Day 212\"},\"result\":[" + r + "]}}";
    }

    /** camp/audioDetail of series 40 at lesson 402: 401 done, 402 under way (heard to 1:30), 403 not unlocked yet. */
    static String campAudio() {
        // Builds the camp list: 401 at progress 100, 402 and 403 at 40; 403 alone has unlockState
        // 0.
        StringBuilder r = new StringBuilder();
        for (int id = 401; id <= 403; id++) {
            r.append(id == 401 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":40,\"courseTitle\":\"Camp lesson ").append(id)
                    .append("\",\"courseDetail\":\"Week one\",\"courseAudioImg\":\"").append(host()).append("img/").append(id)
                    .append(".png\",\"courseContent\":\"https://app.example/camp/").append(id).append("\",\"taskContent\":\"Write a summary\",")
                    .append("\"learnProgress\":").append(id == 401 ? 100 : 40).append(",\"unlockState\":").append(id == 403 ? 0 : 1)
                    .append(",\"unlockTime\":").append(id == 403 ? "4102444800000" : "1700000000000").append("}");
        }
        // The history places lesson 402 at 90 s; campPeriodId 3 and campClassStudentId 88 are the
        // values expected back in the progress report.
        return "{\"code\":\"200\",\"data\":{\"id\":402,\"seriesId\":40,\"seriesTitle\":\"Speaking camp\",\"courseTitle\":\"Camp lesson 402\","
                + "\"courseDetail\":\"Week one\",\"courseContent\":\"https://app.example/camp/402\",\"taskContent\":\"Write a summary\","
                + "\"campPeriodId\":3,\"campClassStudentId\":88,\"courseHistory\":{\"courseId\":402,\"playerTime\":90},\"courseList\":[" + r + "]}}";
    }

    /**
     * The camp screen resumes 402 at the stored 90 s (90000 ms) and refuses to move on to the
     * locked 403.
     */
    @Test
    public void campAudioLessonResumesAndKeepsTheNextLessonLocked() throws Exception {
        home();
        serve("api/v2/ycxsx-product/camp/audioDetail", campAudio());
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        app.open(new Intent(app.app(), TrainingCampAudioDetailActivity.class).putExtra("seriesId", 40).putExtra("courseId", 402));
        assertEquals(402, body("camp/audioDetail").getIntValue("courseId"));
        body("selectMedia", 402);
        app.settle(300);
        assertEquals("Camp lesson 402", text("tv_audioName"));
        assertEquals("Speaking camp", text("tv_title"));
        assertTrue(app.texts().contains("课程作业"));
        assertTrue(MyApp.getAudioBinder().getCurrentPos() >= 90000);
        assertEquals(110, MyApp.getAudioBinder().getCurrentAudioInfo().getPlay_type());

        // The next lesson is locked, so the tap shows a toast, the current lesson stays 402, and
        // playback is not running.
        app.tap("img_catalog_next");
        assertEquals("下一集还未解锁", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApp.getAudioBinder().isPlaying());
        assertEquals(402, MyApp.getAudioBinder().getCurrentAudioInfo().getId());
        // Progress for 402 is still reported, and it carries the camp period and class-student ids
        // taken from the detail response.
        JSONObject progress = body("learnprogress/add", 402);
        assertEquals(3, progress.getIntValue("campPeriodId"));
        assertEquals(88, progress.getIntValue("campClassStudentId"));
    }

    /**
     * After a seek to 200000 ms, a pause and a refused move to the locked lesson, play has to
     * continue from at least 200000 ms rather than from the start or from the stored 90 s.
     */
    @Test
    public void pausedCampLessonResumesWhereItStoppedAfterTheLockedNextOneIsTried() throws Exception {
        home();
        serve("api/v2/ycxsx-product/camp/audioDetail", campAudio());
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        app.open(new Intent(app.app(), TrainingCampAudioDetailActivity.class).putExtra("seriesId", 40).putExtra("courseId", 402));
        body("selectMedia", 402);
        app.settle(300);
        MyApp.getAudioBinder().changeSeek(200000);
        app.tap("audio_play");
        assertFalse(MyApp.getAudioBinder().isPlaying());
        app.tap("img_catalog_next");
        assertEquals("下一集还未解锁", ShadowToast.getTextOfLatestToast());

        app.tap("audio_play");
        app.settle(300);
        assertTrue(MyApp.getAudioBinder().isPlaying());
        assertTrue(MyApp.getAudioBinder().getCurrentPos() >= 200000);
    }

    /**
     * The legacy screen reads its track from the older controller path; isCollection 0 means the
     * first favourite tap adds a record and the second one deletes it.
     */
    @Test
    public void legacyAudioPlayerPlaysTheTrackAndTogglesTheFavourite() throws Exception {
        home();
        serve("ycxsx-Controller/homePage/getAudioDetail", "{\"code\":\"200\",\"data\":{\"id\":55,\"name\":\"Morning news\","
                + "\"remark\":\"Five minutes of news\",\"isCollection\":0,\"size\":\"4.1M\",\"audioUrl\":\"" + host() + "media/55.mp3\","
                + "\"playSmallImg\":\"" + host() + "img/55.png\",\"playBigImg\":\"" + host() + "img/55b.png\"}}");
        serve("api/v2/ycxsx-media/media/selectMedia", media());
        serve("ycxsx-Controller/homePage/insCollectRecord", "{\"code\":\"200\"}");
        serve("ycxsx-Controller/homePage/delCollection", "{\"code\":\"200\"}");
        app.open(new Intent(app.app(), AudioActivity.class).putExtra("audioId", 55).putExtra("otype", 3));
        assertEquals(55, body("homePage/getAudioDetail").getIntValue("audioId"));
        body("selectMedia", 55);
        app.settle(300);
        assertEquals("Morning news", text("tv_coursename"));
        assertEquals("4.1M", text("audio_size"));
        assertTrue(MyApp.getAudioBinder().isPlaying());
        assertEquals("暂停", text("tv_check_play"));

        app.tap("audio_college");
        JSONObject added = body("insCollectRecord");
        assertEquals(55, added.getIntValue("oid"));
        // The otype given in the intent, 3, is sent back with the record that is added.
        assertEquals(3, added.getIntValue("otype"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        app.tap("audio_college");
        assertEquals(55, body("delCollection").getIntValue("oid"));

        // The second speed option sets 1.25, both in the label and in the binder.
        app.tap("double_speed");
        app.tap("speed_2");
        assertEquals("1.25倍速", text("double_speed"));
        assertEquals(1.25f, MyApp.getAudioBinder().getSpeed(), 0);
    }

    /**
     * Series 12 is served unpaid with no free lessons, so opening lesson 101 shows the purchase
     * panel instead of playing, and its pay button opens the order screen.
     */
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
