/*
 * Drives the course screens under Robolectric: catalogues, lesson and episode players, sales and
 * membership pages, the bought-courses tab, the web bridge and push routing. Each test stubs
 * server paths with serve, opens an activity through the app helper, then checks the texts on
 * screen, the JSON bodies the screen sent, and which activity and intent extras a tap leads to.
 * Before each test, static state that would outlive a real process is reset. After each test,
 * every activity is closed and any audio service this test bound is destroyed.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.activity.AudioDetailActivity;
import com.fenvovia.ycxsx.activity.AudioListActivity;
import com.fenvovia.ycxsx.activity.AudioSeriesListActivity;
import com.fenvovia.ycxsx.activity.Combinedactivities;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.ModuleIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.VideoSeriesListActivity;
import com.fenvovia.ycxsx.activity.WebActivity;
import com.fenvovia.ycxsx.bean.push_bean;
import com.fenvovia.ycxsx.fragment.NewBoughtFragment;
import com.fenvovia.ycxsx.services.AudioNewService;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yhao.floatwindow.FloatWindow;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Course catalogues, detail and sales pages, bought courses, web bridge and purchase routing. */
@Config(qualifiers = "w400dp-h4000dp")
public class CatalogueTest extends AppTest {
    /**
     * One unbought audio series whose numbers match the texts the catalogue tests assert:
     * updateNum 2 of totalNum 3 gives "更新至2讲/共3讲", 1234 views give "1234人已学", progress 30 gives
     * "已学30%", and price 19.9 gives "19.9壹贝". Lesson 71 is free (gratis 1) and lesson 72 is not.
     */
    static final String AUDIO_HOME = "{\"code\":\"200\",\"data\":{\"id\":7,\"seriesType\":1,\"seriesTitle\":\"Sleep well\","
            + "\"seriesDetail\":\"Ten talks on sleep\",\"seriesContent\":\"<p>About</p>\",\"seriesPrice\":19.9,\"seriesViewCount\":1234,"
            + "\"seriesLearnProgress\":30,\"totalNum\":3,\"updateNum\":2,\"freeLearnNum\":1,\"remainLookNum\":2,\"isPay\":0,"
            + "\"seriesDirectoryList\":[{\"id\":1,\"seriesId\":7,\"courseNum\":0,\"directoryName\":\"All\",\"courseList\":["
            + "{\"id\":71,\"seriesId\":7,\"courseTitle\":\"Why we sleep\",\"courseTime\":300,\"gratis\":1,\"courseAudioUrl\":\"http://a/1.mp3\",\"courseAudioImg\":\"http://i/71.png\"},"
            + "{\"id\":72,\"seriesId\":7,\"courseTitle\":\"Dreams\",\"courseTime\":420,\"gratis\":0,\"courseAudioUrl\":\"http://a/2.mp3\",\"courseAudioImg\":\"http://i/72.png\"}]}]}}";

    /** A process as after a restart: no activities kept by name, no EventBus subscribers, no audio service, no user. */
    static void freshProcess() throws Exception {
        // Statics survive between tests in one JVM, so the static activityTaskManager field is
        // cleared by reflection to start as a new process would.
        Field f = ActivityTaskManager.class.getDeclaredField("activityTaskManager");
        f.setAccessible(true);
        f.set(null, null);
        // Clearing EventBus.defaultInstance makes EventBus.getDefault build a new bus, which drops
        // subscribers registered by earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MyApp.setAudioBinder(null);
        FloatWindow.destroy("player");
        FloatWindow.destroy();
        // A user id of -1 is written so tests that set no user run logged out.
        SPOperation.setUID(RuntimeEnvironment.getApplication(), -1);
    }

    /** The body of the next request to this path whose body holds this text. */
    String body(String path, String holding) throws InterruptedException {
        // Requests to the path are taken in turn, and each one whose body lacks the text is
        // dropped, so a test can wait for one request among several.
        for (String b; ; ) {
            if ((b = request(path).getBody().readUtf8()).contains(holding)) {
                return b;
            }
        }
    }

    /**
     * Runs before every test, so each test starts with no user, no bound audio service and no
     * float window.
     */
    @Before
    public void fresh() throws Exception {
        freshProcess();
    }

    /**
     * JUnit makes a new instance for each test, so this is null unless the current test called
     * bindAudio.
     */
    private ServiceController<AudioNewService> audio;

    /** The audio service, bound as MainActivity binds it. */
    void bindAudio() {
        // Only create is run, so the service exists without being started, and onBind hands back
        // the binder that MyApp then holds.
        audio = Robolectric.buildService(AudioNewService.class).create();
        MyApp.setAudioBinder((AudioNewService.AudioBinder) audio.get().onBind(new Intent()));
    }

    @After
    public void close() {
        // Activities are closed before the service is destroyed, so no screen is left holding a
        // dead binder.
        app.closeAll();
        if (audio != null) {
            audio.destroy();
        }
    }

    @Test
    public void audioCatalogueShowsLessonsPlaysAndBuys() throws Exception {
        // User 88 shows up again as userId in the request bodies checked below.
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\"}");
        serve("api/v2/ycxsx-product/audio/homePage", AUDIO_HOME);
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        List<String> shown = app.texts();
        assertTrue(app.screen(), shown.containsAll(Arrays.asList("Sleep well", "Why we sleep", "Dreams", "更新至2讲/共3讲",
                "1234人已学", "已学30%", "本课可免费试听1讲", "剩余2次", "19.9壹贝")));
        // Both sides are parsed as JSON, so the check ignores key order and spacing in the history
        // request.
        assertEquals(JSON.parseObject("{\"seriesId\":7,\"userId\":88}"), JSON.parseObject(request("getHistoryV2").getBody().readUtf8()));

        // "play all" plays the lessons in the floating player, from the first one
        ShadowSettings.setCanDrawOverlays(true);
        // The binder has to be in MyApp before the tap, because playing reaches the service
        // through MyApp.getAudioBinder.
        bindAudio();
        app.tap("layout_play");
        // The first request to addCount names course 71, which shows that playback starts at the
        // first lesson in the directory list.
        assertTrue(body("addCount", "").contains("\"courseId\":71"));
        assertEquals(71, MyApp.getAudioBinder().getCurrentAudioInfo().getId());
        // Both lessons from the one directory are queued, not just the free one.
        assertEquals(2, MyApp.getAudioInfoBeans().size());

        // The series is unbought (isPay 0) and a user is set, so paying leads to the order screen
        // with the series id.
        app.tap("tv_pay");
        assertEquals(OrderPayment.class, app.current().getClass());
        assertEquals(7, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void audioCatalogueAsksForOverlayAndLogin() throws Exception {
        // No user id is set and overlays are not allowed here, so the same two taps as above lead
        // to a toast and to the login screen.
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\"}");
        serve("api/v2/ycxsx-product/audio/homePage", AUDIO_HOME);
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        app.tap("layout_play");
        assertEquals("请允许悬浮框权限", ShadowToast.getTextOfLatestToast());
        app.tap("tv_pay");
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void audioCatalogueSharesItsPoster() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\"}");
        serve("api/v2/ycxsx-product/audio/homePage", AUDIO_HOME);
        serve("api/v2/ycxsx-user/share/getShareInfo", "{\"code\":\"200\",\"data\":{\"userType\":1,\"promoterId\":5,\"shareTitle\":\"Sleep well\"}}");
        // A real 4×4 PNG is built so the poster data URI decodes to a valid image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 on one line, as a JSON string with a data URI needs.
        serve("api/v2/ycxsx-user/share/getPosterInfo", "{\"code\":\"200\",\"data\":\"data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        app.tap("tv_share");
        // shareType 1 in the share request matches the series being an audio one (seriesType 1).
        assertTrue(body("getShareInfo", "").contains("\"shareType\":1"));
        // The poster query puts together sid 7 (the series), pid 88 (the user) and pmid 5 (the
        // promoterId from the share response), so getShareInfo has to finish before getPosterInfo
        // is sent.
        assertTrue(body("getPosterInfo", "").contains("sid=7&pid=88&pmid=5"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.find("web_chat") != null);
    }

    /**
     * One unbought video series. 52000 views give "5.2万人已学", and courseHistory points at lesson
     * 92, the one "继续学习" is expected to resume.
     */
    static final String VIDEO_HOME = "{\"code\":\"200\",\"data\":{\"id\":9,\"seriesType\":2,\"seriesTitle\":\"Drawing basics\","
            + "\"seriesDetail\":\"Pencil and paper\",\"seriesPrice\":29,\"seriesViewCount\":52000,\"seriesLearnProgress\":0,"
            + "\"totalNum\":2,\"updateNum\":2,\"freeLearnNum\":1,\"remainLookNum\":1,\"isPay\":0,"
            + "\"courseHistory\":{\"courseId\":92,\"courseTitle\":\"Shading\"},"
            + "\"seriesDirectoryList\":[{\"id\":1,\"seriesId\":9,\"courseNum\":2,\"directoryName\":\"Part one\",\"courseList\":["
            + "{\"id\":91,\"seriesId\":9,\"courseTitle\":\"Lines\",\"courseTime\":300,\"gratis\":1,\"courseVideoUrl\":\"http://v/1.mp4\"},"
            + "{\"id\":92,\"seriesId\":9,\"courseTitle\":\"Shading\",\"courseTime\":420,\"gratis\":0,\"courseVideoUrl\":\"http://v/2.mp4\"}]}]}}";

    @Test
    public void videoCatalogueShowsChaptersAndOpensLastLesson() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/video/homePage", VIDEO_HOME);
        app.open(new Intent(app.app(), NewVideoCatalog.class).putExtra("seriesId", 9));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Drawing basics", "Part one", "Lines", "Shading",
                "5.2万人已学", "本课可免费试学1集", "剩余1次", "¥29 购买课程", "上次学到：Shading", "继续学习")));
        // The study button opens the lesson from courseHistory (92), and course_duandian true asks
        // the player to resume rather than start over.
        app.tap("tv_study");
        assertEquals(NewVideoDetailActivity.class, app.current().getClass());
        assertEquals(92, app.current().getIntent().getIntExtra("courseId", 0));
        assertTrue(app.current().getIntent().getBooleanExtra("course_duandian", false));
    }

    /**
     * One unbought video series with both episodes on one page of pageResult. Lesson 91 is free
     * and 92 is not.
     */
    static final String VIDEO_DETAIL = "{\"code\":\"200\",\"data\":{\"id\":9,\"seriesType\":2,\"seriesTitle\":\"Drawing basics\",\"seriesPrice\":29,"
            + "\"seriesContent\":\"<p>About</p>\",\"totalNum\":2,\"remainLookNum\":1,\"isPay\":0,\"commentNum\":0,\"userInterest\":{\"productId\":0,\"productType\":1},"
            + "\"pageResult\":{\"totalPages\":1,\"pageSize\":10,\"totalCount\":2,\"pageNum\":1,\"result\":["
            + "{\"id\":91,\"seriesId\":9,\"courseTitle\":\"Lines\",\"courseVideoTime\":300,\"gratis\":1,\"courseVideoUrl\":\"http://v/1.mp4\"},"
            + "{\"id\":92,\"seriesId\":9,\"courseTitle\":\"Shading\",\"courseVideoTime\":420,\"gratis\":0,\"courseVideoUrl\":\"http://v/2.mp4\"}]}}}";

    @Test
    public void videoDetailShowsEpisodesAndRefusesALockedOne() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/series/getCoursePageNumV2", "{\"code\":\"200\",\"data\":{\"pageNum\":1}}");
        // remainLookNum is set to 0, so opening the paid lesson 92 has no free looks left and the
        // screen refuses to play it.
        serve("api/v2/ycxsx-product/video/getVideoDetailV3", VIDEO_DETAIL.replace("\"remainLookNum\":1", "\"remainLookNum\":0"));
        app.open(new Intent(app.app(), NewVideoDetailActivity.class).putExtra("seriesId", 9).putExtra("courseId", 92).putExtra("fromType", "2"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Drawing basics", "Lines", "Shading", "/共2集", "29壹贝")));
        assertEquals("购买后即可观看", ShadowToast.getTextOfLatestToast());
        // The screen first asks which page lesson 92 is on, and then sends that pageNum (1) in the
        // detail request.
        assertTrue(request("getCoursePageNumV2").getBody().readUtf8().contains("\"courseId\":92"));
        assertTrue(request("getVideoDetailV3").getBody().readUtf8().contains("\"pageNum\":1"));

        // the episode sheet plays the episode tapped
        app.tap("layout_videodialog");
        // The episode sheet is a RecyclerView inside the dialog opened by layout_videodialog.
        RecyclerView sheet = (RecyclerView) app.find("recy");
        // Row 0 is the free lesson 91, so unlike 92 it is allowed to play.
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pause gives the click's work time to reach the player.
        app.settle(500);
        // video_po is a static on the activity and records the index of the episode now selected.
        assertEquals(0, NewVideoDetailActivity.video_po);
        assertEquals(Jzvd.STATE_PREPARING, ((Jzvd) app.find("videoplayer")).state);
        // The sheet is dismissed so the next tap reaches tv_buy on the activity.
        ShadowDialog.getLatestDialog().dismiss();
        app.tap("tv_buy");
        assertEquals(OrderPayment.class, app.current().getClass());
        assertEquals(9, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void videoCommentsStopLoadingWhenTheNextPageFails() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/series/getCoursePageNumV2", "{\"code\":\"200\",\"data\":{\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/video/getVideoDetailV3", VIDEO_DETAIL);
        // Page 1 now claims two pages, so a load-more asks for page 2.
        serve("api/v2/ycxsx-user/comment/getCommentList/pageNum=1", CommentsTest.COMMENTS.replace("\"totalPages\":1", "\"totalPages\":2"));
        // Page 2 answers with a gateway error body that has no code field.
        serve("api/v2/ycxsx-user/comment/getCommentList/pageNum=2", "{\"status\":502,\"error\":\"Bad Gateway\"}");
        app.open(new Intent(app.app(), NewVideoDetailActivity.class).putExtra("seriesId", 9).putExtra("courseId", 91).putExtra("fromType", "2"));
        // Comments live on the tab labelled "评论", and refreshLayouta exists only once that tab is
        // shown.
        app.tap("评论");
        SmartRefreshLayout comments = (SmartRefreshLayout) app.find("refreshLayouta");
        comments.autoLoadMore();
        // The test waits for the failed page to come back before it checks that the load-more
        // indicator has stopped.
        app.settle(1000);
        // If the failure path did not finish the load-more, isLoading would stay true here.
        assertFalse(comments.isLoading());
    }

    @Test
    public void introductionShowsPriceAndBuysOrStudies() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // updateNum 2 of totalNum 4 gives "更新至2集/共4集". isPay 0 labels the button "立即购买".
        String info = "{\"code\":\"200\",\"data\":{\"id\":9,\"seriesTitle\":\"Drawing basics\",\"seriesType\":2,\"seriesPrice\":29,"
                + "\"totalNum\":4,\"updateNum\":2,\"isPay\":0,\"seriesContent\":\"<p>About</p>\"}}";
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", info);
        app.open(new Intent(app.app(), IntroductionActivity.class).putExtra("seriesId", 9));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Drawing basics", "更新至2集/共4集", "29壹贝", "立即购买")));
        app.tap("tv_buy");
        assertEquals(OrderPayment.class, app.current().getClass());
        // The series type (2) is passed to the order screen along with the buy.
        assertEquals(2, app.current().getIntent().getIntExtra("seriesType", 0));

        // a bought series leads to its catalogue
        app.closeAll();
        // The same series marked bought (isPay 1) turns the button into "进入学习", and seriesType 2
        // sends it to the video catalogue.
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", info.replace("\"isPay\":0", "\"isPay\":1"));
        app.open(new Intent(app.app(), IntroductionActivity.class).putExtra("seriesId", 9));
        assertTrue(app.screen(), app.texts().contains("进入学习"));
        app.tap("tv_buy");
        assertEquals(NewVideoCatalog.class, app.current().getClass());
    }

    @Test
    public void introductionToastsWhenTheSeriesCannotLoad() throws Exception {
        // A non-200 code gives the "加载失败" toast, and the try button still works without series
        // data.
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", "{\"code\":\"500\",\"message\":\"gone\"}");
        app.open(new Intent(app.app(), IntroductionActivity.class).putExtra("seriesId", 9));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        app.tap("tv_try");
        assertEquals(NewVideoDetailActivity.class, app.current().getClass());
        // fromType "3" marks an entry from the introduction. Elsewhere in these tests the detail
        // screen is opened with "2".
        assertEquals("3", app.current().getIntent().getStringExtra("fromType"));
    }

    @Test
    public void membershipIntroOffersTheProductAndItsCoupon() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // productPrice 365 gives "¥365", and productName fills "解锁全部Book club权益".
        serve("api/v2/ycxsx-product/member/productIntroduce", "{\"code\":\"200\",\"data\":{\"hasConfGiftCard\":1,\"productContent\":\"<p>Club</p>\","
                + "\"product\":{\"couponsMark\":0,\"memberPay\":0,\"discountPrice\":0,\"productPrice\":365,\"productName\":\"Book club\"}}}");
        // The screen asks for a coupon for product 300 and shows it in a dialog.
        serve("api/v2/ycxsx-act/coupon/selectMemberCoupon", "{\"code\":\"200\",\"data\":{\"productId\":300,\"couponId\":4,\"couponName\":\"New member\","
                + "\"couponType\":2,\"discountType\":1,\"discountAmount\":30,\"expireTime\":4102444800000,\"showState\":1,\"productType\":7}}");
        app.open(new Intent(app.app(), ModuleBuyIntroduction.class).putExtra("productId", 300).putExtra("type", 7));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("¥365", "解锁全部Book club权益", "立即开通会员")));
        assertTrue(request("selectMemberCoupon").getBody().readUtf8().contains("\"productId\":300"));
        // The coupon dialog has to be closed before tv_subscrib can be tapped.
        app.tap("img_close"); // the coupon dialog
        app.tap("tv_subscrib");
        assertEquals(OrderPayment.class, app.current().getClass());
        // The product id travels as seriesId and the type extra (7) as seriesType.
        assertEquals(300, app.current().getIntent().getIntExtra("seriesId", 0));
        assertEquals(7, app.current().getIntent().getIntExtra("seriesType", 0));
    }

    @Test
    public void knowledgeModuleListsSeriesWithItsPayBar() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // The module is unbought (purchasedProduct 0) and on sale at 99, which gives "购买知识模块:99".
        // Its two series show their own price or bought state.
        serve("api/v2/ycxsx-product/member/collegeModule", "{\"code\":\"200\",\"data\":{\"id\":4,\"productId\":301,\"totalNum\":2,"
                + "\"purchasedProduct\":0,\"moduleSaleState\":1,\"moduleSalePrice\":99,\"seriesList\":["
                + "{\"id\":11,\"seriesTitle\":\"Leading teams\",\"seriesType\":2,\"totalNum\":8,\"seriesPrice\":49,\"seriesPay\":0},"
                + "{\"id\":12,\"seriesTitle\":\"Hiring\",\"seriesType\":2,\"totalNum\":5,\"seriesPrice\":39,\"seriesPay\":1}]}}");
        app.open(new Intent(app.app(), ModuleIntroduction.class).putExtra("Module_id", 4));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("共2课", "购买知识模块:99", "Leading teams", "共8讲/", "49壹贝", "Hiring", "共5讲")));
        app.tap("lay_model_pay");
        assertEquals(OrderPayment.class, app.current().getClass());
        // Buying the module sends seriesType 9 with the module id 4 from the intent as
        // productModuleId, not the productId 301.
        assertEquals(9, app.current().getIntent().getIntExtra("seriesType", 0));
        assertEquals(4, app.current().getIntent().getIntExtra("productModuleId", 0));
    }

    @Test
    public void combinedPackageSellsItsItemsTogether() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // One compose item used as a template. Replacing "T", "S" and the seriesId turns it into
        // the two different goods of the package.
        String item = "{\"productId\":0,\"title\":\"T\",\"seriesTitle\":\"S\",\"wxHeadImgs\":[],\"publicType\":1,\"isPay\":0,\"seriesId\":1,\"price\":20}";
        serve("api/v2/ycxsx-product/composeActivity/selectCompose/list", "{\"code\":\"200\",\"data\":{\"id\":5,\"isOnline\":1,\"title\":\"Summer pack\","
                + "\"outline\":\"Two courses\",\"salePrice\":30,\"originalPrice\":40,\"composeGoodsList\":["
                + item.replace("\"T\"", "\"First\"").replace("\"S\"", "\"Sleep well\"") + ","
                + item.replace("\"T\"", "\"Second\"").replace("\"S\"", "\"Drawing basics\"").replace("\"seriesId\":1", "\"seriesId\":2") + "]}}");
        app.open(new Intent(app.app(), Combinedactivities.class).putExtra("composeActivityId", 5));
        // salePrice 30 is shown bare and originalPrice 40 as "¥40".
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Summer pack", "Two courses", "Sleep well", "Drawing basics", "30", "¥40")));
        app.tap("tv_payzuhe");
        assertEquals(OrderPayment.class, app.current().getClass());
        // The package is bought as a whole: the order gets the compose activity id 5 as
        // zuhepay_id.
        assertEquals(5, app.current().getIntent().getIntExtra("zuhepay_id", 0));
    }

    @Test
    public void seriesListsOpenTheRightCourseScreen() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/video/getVideoSeriesList", "{\"code\":\"200\",\"data\":["
                + "{\"id\":9,\"seriesTitle\":\"Drawing basics\",\"seriesPrice\":29,\"isPay\":0,\"totalNum\":2,\"seriesType\":2}]}");
        // portalId from the intent is passed on in the series-list request.
        app.open(new Intent(app.app(), VideoSeriesListActivity.class).putExtra("portalId", 6).putExtra("portalType", 2));
        assertTrue(app.screen(), app.texts().contains("Drawing basics"));
        assertTrue(request("getVideoSeriesList").getBody().readUtf8().contains("\"portalId\":6"));
        ((RecyclerView) app.find("series_recy")).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pause lets the click's navigation finish. The unbought series (isPay 0) opens its
        // introduction, not the player.
        app.settle(1500);
        assertEquals(IntroductionActivity.class, app.current().getClass());

        app.closeAll();
        // An empty data array shows the empty-state image instead of a list.
        serve("api/v2/ycxsx-product/audio/getAudioSeriesList", "{\"code\":\"200\",\"data\":[]}");
        app.open(new Intent(app.app(), AudioSeriesListActivity.class).putExtra("portalId", 6).putExtra("portalType", 1));
        assertEquals(View.VISIBLE, app.find("img_empty").getVisibility());
    }

    @Test
    public void boughtTabListsPurchasesWithTheirFilters() throws Exception {
        // Screen texts asserted below that this test does not serve itself, such as the camp row
        // and the "PPT 设计入门" series, depend on serveSample.
        serveSample();
        serve("api/v2/ycxsx-product/member/productTop", "{\"code\":\"200\",\"data\":{\"memberPay\":0,\"productPrice\":365,"
                + "\"productName\":\"成长书会员\"}}");
        serve("api/v2/ycxsx-order/order/myOrderList", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"id\":7,\"seriesType\":1,\"seriesTitle\":\"Sleep well\",\"totalNum\":3,\"learnProgress\":30,\"expectDays\":12}]}}");
        SPOperation.isGuide(app.app(), true);
        SPOperation.setUID(app.app(), 88);
        // The user (88) and the isGuide flag are written before launch, so the main screen starts
        // with them already in place.
        app.launch();
        app.tap("img_close"); // the pop-up ad
        ((ViewGroup) app.find("main_tablayout")).getChildAt(1).performClick();
        // Tab index 1 is the bought tab, and the pause lets its first order list load.
        app.settle(1500);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("成长书", "视频课", "训练营", "成长书会员", "¥365.0解锁全部成长书课会员权益",
                "Sleep well", "共3讲", "｜已学30%", "12天后到期")));
        // The first order request uses filterType 1.
        assertTrue(request("myOrderList").getBody().readUtf8().contains("\"filterType\":1"));

        // progress filter: "学习中" asks again for the books being learned
        app.tap("tv_allschedule");
        app.tap("tv_study");
        // Picking the filter sends a new first-page request (pageNum 1) with filterType 3 and the
        // default sortType 1.
        assertEquals(JSON.parseObject("{\"bizType\":7,\"sortType\":1,\"pageSize\":10,\"filterType\":3,\"pageNum\":1,\"userId\":88}"),
                JSON.parseObject(body("myOrderList", "\"filterType\":3")));
        assertTrue(app.texts().contains("学习中"));
        // recency filter: "最近学习" sorts by study time and keeps the progress filter
        app.tap("tv_latelypay");
        app.tap("tv_latelystudy");
        // Changing the sort to 2 keeps the progress filter at 3 in the same request.
        assertTrue(body("myOrderList", "\"sortType\":2").contains("\"filterType\":3"));
        // the camp page lists the camps bought
        View bought = null;
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            bought = f instanceof NewBoughtFragment ? f.getView() : bought;
        }
        ((ViewGroup) bought.findViewById(R.id.tablayout)).getChildAt(2).performClick();
        // Tab 2 of the bought fragment's own tab layout is the camp page, and the pause lets its
        // list load.
        app.settle(500);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("写作表达训练营", "第3期-一班", "共3讲·已解锁2讲", "2026-01-01开课")));

        ((RecyclerView) app.find("rec_all_book")).getChildAt(0).performClick();
        // Row 0 is the served order with id 7 and seriesType 1, so it opens the audio catalogue
        // for series 7.
        app.settle(1500);
        assertEquals(NewAudioCatalog.class, app.current().getClass());
        assertEquals(7, app.current().getIntent().getIntExtra("seriesId", 0));
        // the camp and the video series bought open their own screens
        app.back();
        app.tap("写作表达训练营");
        // A bought camp opens the camp home page with its id as seriesId.
        assertEquals(TrainingCampHomepageActivity.class, app.current().getClass());
        assertEquals(402, app.current().getIntent().getIntExtra("seriesId", 0));
        app.back();
        app.tap("视频课");
        app.tap("PPT 设计入门");
        // A bought video series opens straight into the player with its series id, not the
        // introduction.
        assertEquals(NewVideoDetailActivity.class, app.current().getClass());
        assertEquals(601, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void boughtPagesComeBackAfterTheCampPage() throws Exception {
        serveSample();
        SPOperation.isGuide(app.app(), true);
        SPOperation.setUID(app.app(), 88);
        app.launch();
        ((ViewGroup) app.find("main_tablayout")).getChildAt(1).performClick();
        app.settle(1500);
        View bought = null;
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            bought = f instanceof NewBoughtFragment ? f.getView() : bought;
        }
        // swiped to the camp page (the growth-book page's view goes) and back
        ViewPager pages = bought.findViewById(R.id.viewpager);
        // smoothScroll false jumps from page 0 to page 2 at once, with no animation frames in
        // between.
        pages.setCurrentItem(2, false);
        app.settle(500);
        // The pager has to rebuild page 0 after its view was dropped, and the test passes only if
        // that lands back on item 0.
        pages.setCurrentItem(0, false);
        app.settle(500);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void webPageBridgeChecksThePurchaseBeforeOpeningACourse() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // Title and URL come only from the intent extras, and both are checked on screen and in
        // the WebView shadow.
        WebActivity web = (WebActivity) app.open(new Intent(app.app(), WebActivity.class)
                .putExtra("WebUrl", "https://pages.example/act.html").putExtra("WebTitle", "Summer"));
        assertTrue(app.texts().contains("Summer"));
        assertEquals("https://pages.example/act.html", Shadows.shadowOf((WebView) app.find("webview")).getLastLoadedUrl());

        // the page's "buy" for a book series: bought opens the catalogue, else the introduction
        serve("api/v2/ycxsx-order/interest/findOneInterest", "{\"code\":\"200\",\"data\":{\"orderId\":5}}");
        // The bridge method is called directly, as the page's script would call it. Series 7 is
        // then looked up in findOneInterest.
        web.liveBuyAction("2", "1", "7");
        app.settle(1500);
        assertEquals(NewAudioCatalog.class, app.current().getClass());
        // A response carrying orderId counts as bought, so the catalogue opens.
        assertEquals(JSON.parseObject("{\"seriesId\":7,\"userId\":88}"), JSON.parseObject(body("findOneInterest", "")));
        app.closeAll();
        // A new WebActivity is opened because closeAll closed the previous one.
        web = (WebActivity) app.open(new Intent(app.app(), WebActivity.class).putExtra("WebUrl", "https://pages.example/act.html"));
        // An empty data object means no purchase, so the same call opens the introduction instead.
        serve("api/v2/ycxsx-order/interest/findOneInterest", "{\"code\":\"200\",\"data\":{}}");
        web.liveBuyAction("2", "1", "7");
        app.settle(1500);
        assertEquals(IntroductionActivity.class, app.current().getClass());
    }

    @Test
    public void pushOpensTheCourseScreenByPurchaseAndPrice() throws Exception {
        serveSample();
        SPOperation.isGuide(app.app(), true);
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", "{\"code\":\"200\",\"data\":{\"id\":9,\"seriesType\":2,\"productType\":3,"
                + "\"seriesPrice\":29,\"isPay\":0,\"seriesTitle\":\"Drawing basics\"}}");
        // A push for stype 2 with series "9" and course "92" as strings.
        push_bean push = new push_bean();
        push.setStype(2);
        push.setSid("9");
        push.setCid("92");
        app.open(new Intent(app.app(), MainActivity.class).putExtra("push_bean", push));
        // The main screen handles the push after it starts, so the wait covers both its startup
        // and the series lookup.
        app.settle(2000);
        assertEquals(IntroductionActivity.class, app.current().getClass());
        assertEquals(9, app.current().getIntent().getIntExtra("seriesId", 0));
        // Series and course ids arrive as strings in the push and reach the introduction as int
        // extras. The unbought series (isPay 0) is sent there rather than to the player.
        assertEquals(92, app.current().getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void legacyAudioListOpensTheDetailThatPlaysFromTheRow() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // total 2 gives "(已更新2讲)" and viewCount 12 gives "12人学过". Both rows are marked bought.
        serve("ycxsx-Controller/homePage/getAudioList", "{\"code\":\"200\",\"data\":{\"total\":2,\"pages\":1,\"result\":["
                + "{\"id\":31,\"name\":\"Morning calm\",\"createTime\":1577836800000,\"viewCount\":12,\"audioUrl\":\"http://a/31.mp3\",\"playSmallImg\":\"http://i/31.png\",\"playBigImg\":\"http://i/31.png\",\"isPay\":1},"
                + "{\"id\":32,\"name\":\"Evening calm\",\"createTime\":1577836800000,\"viewCount\":8,\"audioUrl\":\"http://a/32.mp3\",\"playSmallImg\":\"http://i/32.png\",\"playBigImg\":\"http://i/32.png\",\"isPay\":1}]}}");
        app.open(new Intent(app.app(), AudioListActivity.class));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("(已更新2讲)", "Morning calm", "12人学过", "Evening calm")));
        ((RecyclerView) app.find("recy_audio")).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The pause lets the row tap open the detail screen. Row 1 is audio 32.
        app.settle(1500);
        assertEquals(AudioDetailActivity.class, app.current().getClass());
        assertEquals(32, app.current().getIntent().getIntExtra("audioId", 0));

        ShadowSettings.setCanDrawOverlays(true);
        bindAudio();
        // The image is tapped after bindAudio has put the binder in MyApp, as in the catalogue
        // test.
        app.tap("audio_detail_img");
        // The whole list is queued, and playback starts from the row that was opened (32), not
        // from the first row.
        assertEquals(2, MyApp.getAudioInfoBeans().size());
        assertEquals(32, MyApp.getAudioBinder().getCurrentAudioInfo().getId());
    }
}
