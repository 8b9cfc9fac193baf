package com.fenvovia.ycxsx;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.services.AudioNewService;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Course catalogues, detail and sales pages, bought courses, web bridge and purchase routing. */
@Config(qualifiers = "w400dp-h4000dp")
public class CatalogueTest extends AppTest {
    static final String AUDIO_HOME = "{\"code\":\"200\",\"data\":{\"id\":7,\"seriesType\":1,\"seriesTitle\":\"Sleep well\","
            + "\"seriesDetail\":\"Ten talks on sleep\",\"seriesContent\":\"<p>About</p>\",\"seriesPrice\":19.9,\"seriesViewCount\":1234,"
            + "\"seriesLearnProgress\":30,\"totalNum\":3,\"updateNum\":2,\"freeLearnNum\":1,\"remainLookNum\":2,\"isPay\":0,"
            + "\"seriesDirectoryList\":[{\"id\":1,\"seriesId\":7,\"courseNum\":0,\"directoryName\":\"All\",\"courseList\":["
            + "{\"id\":71,\"seriesId\":7,\"courseTitle\":\"Why we sleep\",\"courseTime\":300,\"gratis\":1,\"courseAudioUrl\":\"http://a/1.mp3\"},"
            + "{\"id\":72,\"seriesId\":7,\"courseTitle\":\"Dreams\",\"courseTime\":420,\"gratis\":0,\"courseAudioUrl\":\"http://a/2.mp3\"}]}]}}";

    /** A process as after a restart: no activities kept by name, no EventBus subscribers, no audio service, no user. */
    static void freshProcess() throws Exception {
        Field f = ActivityTaskManager.class.getDeclaredField("activityTaskManager");
        f.setAccessible(true);
        f.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MyApp.setAudioBinder(null);
        SPOperation.setUID(RuntimeEnvironment.getApplication(), -1);
    }

    @Before
    public void fresh() throws Exception {
        freshProcess();
    }

    @After
    public void close() {
        app.closeAll();
    }

    @Test
    public void audioCatalogueShowsLessonsPlaysAndBuys() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\"}");
        serve("api/v2/ycxsx-product/audio/homePage", AUDIO_HOME);
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        List<String> shown = app.texts();
        assertTrue(app.screen(), shown.containsAll(Arrays.asList("Sleep well", "Why we sleep", "Dreams", "更新至2讲/共3讲",
                "1234人已学", "已学30%", "本课可免费试听1讲", "剩余2次", "19.9壹贝")));
        assertEquals(JSON.parseObject("{\"seriesId\":7,\"userId\":88}"), JSON.parseObject(request("getHistoryV2").getBody().readUtf8()));

        // "play all" plays the lessons in the floating player, from the first one
        ShadowSettings.setCanDrawOverlays(true);
        MyApp.setAudioBinder((AudioNewService.AudioBinder) Robolectric.buildService(AudioNewService.class).create().get().onBind(new Intent()));
        app.tap("layout_play");
        assertEquals(71, MyApp.getAudioBinder().getCurrentAudioInfo().getId());
        assertEquals(2, MyApp.getAudioInfoBeans().size());

        app.tap("tv_pay");
        assertEquals(OrderPayment.class, app.current().getClass());
        assertEquals(7, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void audioCatalogueAsksForOverlayAndLogin() throws Exception {
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\"}");
        serve("api/v2/ycxsx-product/audio/homePage", AUDIO_HOME);
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        app.tap("layout_play");
        assertEquals("请允许悬浮框权限", ShadowToast.getTextOfLatestToast());
        app.tap("tv_pay");
        assertEquals(LoginActivity.class, app.current().getClass());
    }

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
        app.tap("tv_study");
        assertEquals(NewVideoDetailActivity.class, app.current().getClass());
        assertEquals(92, app.current().getIntent().getIntExtra("courseId", 0));
        assertTrue(app.current().getIntent().getBooleanExtra("course_duandian", false));
    }

    static final String VIDEO_DETAIL = "{\"code\":\"200\",\"data\":{\"id\":9,\"seriesType\":2,\"seriesTitle\":\"Drawing basics\",\"seriesPrice\":29,"
            + "\"seriesContent\":\"<p>About</p>\",\"totalNum\":2,\"remainLookNum\":1,\"isPay\":0,\"commentNum\":0,\"userInterest\":{\"productId\":0,\"productType\":1},"
            + "\"pageResult\":{\"totalPages\":1,\"pageSize\":10,\"totalCount\":2,\"pageNum\":1,\"result\":["
            + "{\"id\":91,\"seriesId\":9,\"courseTitle\":\"Lines\",\"courseVideoTime\":300,\"gratis\":1,\"courseVideoUrl\":\"http://v/1.mp4\"},"
            + "{\"id\":92,\"seriesId\":9,\"courseTitle\":\"Shading\",\"courseVideoTime\":420,\"gratis\":0,\"courseVideoUrl\":\"http://v/2.mp4\"}]}}}";

    @Test
    public void videoDetailShowsEpisodesAndRefusesALockedOne() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/series/getCoursePageNumV2", "{\"code\":\"200\",\"data\":{\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/video/getVideoDetailV3", VIDEO_DETAIL.replace("\"remainLookNum\":1", "\"remainLookNum\":0"));
        app.open(new Intent(app.app(), NewVideoDetailActivity.class).putExtra("seriesId", 9).putExtra("courseId", 92).putExtra("fromType", "2"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Drawing basics", "Lines", "Shading", "/共2集", "29壹贝")));
        assertEquals("购买后即可观看", ShadowToast.getTextOfLatestToast());
        assertTrue(request("getCoursePageNumV2").getBody().readUtf8().contains("\"courseId\":92"));
        assertTrue(request("getVideoDetailV3").getBody().readUtf8().contains("\"pageNum\":1"));

        // the episode sheet plays the episode tapped
        app.tap("layout_videodialog");
        RecyclerView sheet = (RecyclerView) app.find("recy");
        sheet.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(500);
        assertEquals(0, NewVideoDetailActivity.video_po);
        assertEquals(Jzvd.STATE_PREPARING, ((Jzvd) app.find("videoplayer")).state);
        ShadowDialog.getLatestDialog().dismiss();
        app.tap("tv_buy");
        assertEquals(OrderPayment.class, app.current().getClass());
        assertEquals(9, app.current().getIntent().getIntExtra("seriesId", 0));
    }
}
