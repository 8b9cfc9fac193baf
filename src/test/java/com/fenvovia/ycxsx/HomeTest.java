/*
 * Robolectric tests drive the app's main screen from launch through the splash and guide, main
 * tabs, update and pop-up dialogs, deep links, push extras, clipboard codes, the home feed and its
 * sub-tabs. Each test stubs selected API paths with serve, opens or launches an activity through
 * the shared app helper, then checks the foreground activity, visible texts, saved preferences or
 * the bodies of requests the app sent. freshProcess runs before every test and again inside tests
 * that reopen MainActivity, so static registries left by an earlier activity cannot receive events
 * or hold stale state. The tall screen qualifier lets long feeds lay out far more rows at once, so
 * text lookups and taps can reach items low on the page.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.base.App;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Start and home: start-up, splash and guide, main tabs, update, pop-ups, deep links, home feed, sub-tabs, shortcuts. */
@Config(qualifiers = "w400dp-h4000dp")
public class HomeTest extends AppTest {
    /**
     * Version-check answer for tests whose subject is another pop-up, so that pop-up can be
     * checked without relying on the update dialog.
     */
    static final String NO_UPDATE = "{\"code\":\"200\",\"data\":{\"version\":\"3.6.12\",\"updateType\":1}}";
    /**
     * A navigation bar with a single entry of product type 6, enough for the main screen to build
     * its tabs when a test replaces the sample feed.
     */
    static final String NAV = "{\"code\":\"200\",\"data\":[{\"productId\":23,\"productType\":6,\"productName\":\"Camps\"}]}";
    /**
     * Both arrays are empty so one body serves the member coupon list, which reads coupons, and
     * the new-user coupon list, which reads result.
     */
    static final String EMPTY_LIST = "{\"code\":\"200\",\"data\":{\"coupons\":[],\"result\":[]}}";

    /** Static registries of the app (open activities, event subscribers, tracking queue) start empty, as in a new process. */
    static void freshProcess() throws Exception {
        // Each pair names a class and its private static field; getDeclaredField throws if a field
        // is renamed, and since this runs before every test that would fail the whole class.
        for (Object[] f : new Object[][]{{com.fenvovia.ycxsx.utils.ActivityTaskManager.class, "activityTaskManager"},
                {org.greenrobot.eventbus.EventBus.class, "defaultInstance"}, {com.mibeto.download.MaiDianHelper.class, "SINGLETANCE"}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            // The null receiver is accepted because the fields are static; clearing EventBus's
            // default instance makes the next getDefault build a new bus, dropping subscribers
            // registered by earlier activities.
            field.set(null, null);
        }
    }

    /** The body of the next request to this path. */
    String body(String path) throws InterruptedException {
        // readUtf8 drains the Okio buffer of the recorded body, so reading the same request a
        // second time yields an empty string.
        return request(path).getBody().readUtf8();
    }

    /** The body of the request to this path among those sent at once. */
    static String bodyIn(java.util.List<okhttp3.mockwebserver.RecordedRequest> sent, String path) {
        for (okhttp3.mockwebserver.RecordedRequest r : sent) {
            // The query string is cut off before matching, so a path such as
            // selectCodeByLinks?shortLinks=... still matches by its suffix; the first match in
            // list order wins.
            if (r.getPath().split("\\?")[0].endsWith(path)) {
                return r.getBody().readUtf8();
            }
        }
        // Failing with AssertionError makes a missing request read as a test failure, not a test
        // error.
        throw new AssertionError("no request to " + path);
    }

    @Before
    public void fresh() throws Exception {
        freshProcess();
    }

    /**
     * Index 1 of the tab layout is the bought tab in the tests below; the settle gives the tab's
     * fragment time to load after the click.
     */
    private void tab(int position) {
        ((ViewGroup) app.find("main_tablayout")).getChildAt(position).performClick();
        app.settle(1500);
    }

    /**
     * Simple names keep the assertions independent of package moves of the activity classes.
     */
    private String current() {
        return app.current().getClass().getSimpleName();
    }

    @Test
    public void firstStartShowsGuideAndStartsSdksOnMain() throws Exception {
        serveSample();
        app.launch();
        assertEquals("GuideActivity", current());
        // The guide flag starts false on a first launch and must flip only when the guide is left.
        assertFalse(SPOperation.getGuide(app.app()));
        // Clearing the static api first means the non-null check below proves it is set on the way
        // from guide to main, not left over from launch.
        App.api = null;
        app.tap("tv_skip");
        assertEquals("MainActivity", current());
        assertTrue(SPOperation.getGuide(app.app()));
        assertNotNull(App.api);
    }

    @Test
    public void laterStartSkipsGuideAndUploadsHeldTracking() throws Exception {
        // Marking the guide as seen makes launch go straight to the main screen, where tracking
        // held from earlier is uploaded.
        SPOperation.isGuide(app.app(), true);
        serveSample();
        app.launch();
        assertThat(body("insertBuryPoint"), containsString("buryPoints"));
        assertEquals("MainActivity", current());
    }

    @Test
    public void boughtTabSendsLoggedOutUserToLogin() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), MainActivity.class));
        tab(1);
        assertEquals("LoginActivity", current());
    }

    @Test
    public void boughtTabSkipsAnUnknownProductTypeAndStillFindsTheVideoCourses() throws Exception {
        serveSample();
        SPOperation.setUID(app.app(), 88);
        // Three products arrive, but type 9 is not one the bought tab builds a page for, so only
        // the video course and growth book make pages.
        serve("api/v2/ycxsx-product/member/navigationBar/type=2", "{\"code\":\"200\",\"data\":[{\"productId\":29,\"productType\":9,\"productName\":\"直播\"},"
                + "{\"productId\":22,\"productType\":8,\"productName\":\"视频课\"},{\"productId\":21,\"productType\":7,\"productName\":\"成长书\"}]}");
        app.open(new Intent(app.app(), MainActivity.class));
        app.tap("img_close"); // the pop-up ad
        tab(1);
        com.fenvovia.ycxsx.fragment.NewBoughtFragment bought = null;
        // The last NewBoughtFragment found is kept; if none is attached, bought stays null and the
        // next line fails.
        for (android.support.v4.app.Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fenvovia.ycxsx.fragment.NewBoughtFragment) {
                bought = (com.fenvovia.ycxsx.fragment.NewBoughtFragment) f;
            }
        }
        android.support.v4.view.ViewPager pages = bought.getView().findViewById(R.id.viewpager);
        // Two pages confirm the unknown type was skipped, not turned into a blank page or an
        // error.
        assertEquals(2, pages.getAdapter().getCount());
        // after a purchase the main screen turns to the page of its product: growth book, then video course
        bought.change_viewpager(0);
        // With type 9 dropped, the video course sits at page 0 and the growth book at page 1, so
        // argument 0 lands on 1 and argument 2 lands on 0.
        assertEquals(1, pages.getCurrentItem());
        bought.change_viewpager(2);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void newVersionShowsUpdateDialogAndInstallsDownloadedApk() throws Exception {
        // The APK link is built from the server under test, trailing slash removed, so the
        // download is fetched from the same server that answers the API.
        String apk = System.getProperty("ycxsx.server").replaceAll("/$", "") + "/apk/app-3.7.0.apk";
        serve("api/v2/ycxsx-product/version/getVersionInfo", "{\"code\":\"200\",\"data\":{\"version\":\"3.7.0\",\"updateType\":1,"
                + "\"updateMsg\":\"1. Faster\\\\n2. Fixes\",\"apkUrl\":\"" + apk + "\"}}");
        serve("apk/app-3.7.0.apk", "PK-apk-bytes");
        app.open(new Intent(app.app(), MainActivity.class));
        assertTrue(app.texts().contains("V3.7.0"));
        // The offered version is stored when the dialog shows, which later lets an optional update
        // be skipped.
        assertEquals("3.7.0", SPOperation.getVersion(app.app()));
        // Storage permissions are granted before the tap so the download starts without a
        // permission prompt.
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("iv_upgrade_now");
        // Waiting for the APK fetch, then settling, lets the download task write its file and
        // record its state.
        request("apk/app-3.7.0.apk");
        app.settle(1500);
        // The download state is kept in preferences as JSON; its path and name locate the written
        // file.
        com.fenvovia.ycxsx.net.download.TaskInfo task = com.alibaba.fastjson.JSON.parseObject(SPOperation.getApkTaskInfo(app.app()),
                com.fenvovia.ycxsx.net.download.TaskInfo.class);
        assertTrue(task.isComplete());
        assertEquals("PK-apk-bytes", new String(java.nio.file.Files.readAllBytes(new java.io.File(task.getPath(), task.getName()).toPath())));
        // After the download the dialog is expected to still show its update-now label.
        assertTrue(app.texts().contains("立即更新"));
    }

    @Test
    public void seenOptionalUpdateIsSkippedButForcedUpdateCannotBeDismissed() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // The stored version equals the one served with updateType 1, so the optional dialog
        // counts as already seen.
        SPOperation.setVersion(app.app(), "3.7.0");
        serve("api/v2/ycxsx-product/version/getVersionInfo", "{\"code\":\"200\",\"data\":{\"version\":\"3.7.0\",\"updateType\":1}}");
        app.open(new Intent(app.app(), MainActivity.class));
        // Waiting for the coupon request shows start-up got past the version check, so the missing
        // dialog text is not just a matter of timing.
        request("listMemberActivityCoupon");
        assertFalse(app.texts().contains("V3.7.0"));

        app.closeAll();
        // Clearing static state before reopening MainActivity makes the second open behave like a
        // new process start.
        freshProcess();
        serve("api/v2/ycxsx-product/version/getVersionInfo", "{\"code\":\"200\",\"data\":{\"version\":\"3.7.0\",\"updateType\":2}}");
        app.open(new Intent(app.app(), MainActivity.class));
        assertTrue(app.texts().contains("V3.7.0"));
        assertEquals(android.view.View.VISIBLE, app.find("tv_upgrade").getVisibility());
        // A forced update (updateType 2) shows the dialog even though the version was seen, and
        // offers no not-now button.
        assertFalse(app.texts().contains("暂不更新"));
        ShadowDialog.getLatestDialog().onBackPressed();
        // Back is ignored by the forced dialog, so it stays showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggedInUserGetsAdPopupThatOpensItsCourse() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/version/getVersionInfo", NO_UPDATE);
        serve("api/v2/ycxsx-act/coupon/listMemberActivityCoupon", EMPTY_LIST);
        // Unlike most answers this one carries a numeric code 200, and the popup is still expected
        // to show.
        serve("api/v2/ycxsx-act/advert/popup/getPopupInfo", "{\"code\":200,\"data\":{\"id\":5,\"coverImg\":\"/img/ad.png\","
                + "\"jumpType\":1,\"jumpContent\":\"301\",\"productType\":1,\"isPay\":0}}");
        app.open(new Intent(app.app(), MainActivity.class));
        request("listMemberActivityCoupon");
        // The ad is shown only after the coupon list comes back empty, so both requests are
        // awaited before tapping.
        request("getPopupInfo");
        app.tap("img");
        // The ad id 5 is reported as a string in the click record.
        assertThat(body("addPopupUserInfo"), containsString("\"advertId\":\"5\""));
        assertEquals("NewAudioCatalog", current());
        // jumpContent arrives as the string 301 and reaches the course screen as the int extra
        // seriesId.
        assertEquals(301, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void memberCouponsShowInsteadOfTheAd() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/version/getVersionInfo", NO_UPDATE);
        serve("api/v2/ycxsx-act/coupon/listMemberActivityCoupon", "{\"code\":\"200\",\"data\":{\"showBgImg\":0,\"coupons\":["
                + "{\"couponName\":\"Member gift\",\"expireTime\":1767225600000,\"discountType\":1,\"discountAmount\":0.85}]}}");
        app.open(new Intent(app.app(), MainActivity.class));
        assertTrue(app.texts().contains("Member gift"));
        // A discount of type 1 with amount 0.85 is expected on screen as 8.5.
        assertTrue(app.texts().contains("8.5"));
        // With member coupons present, the coupon dialog takes the ad's place and its receive
        // button opens the voucher screen.
        app.tap("btn_receive");
        assertEquals("ActivityVoucher", current());
    }

    @Test
    public void loggedOutUserGetsConfigPopupThatAsksForLogin() throws Exception {
        serve("api/v2/ycxsx-product/version/getVersionInfo", NO_UPDATE);
        serve("api/v2/ycxsx-product/common/configInfo", "{\"code\":\"200\",\"data\":{\"content\":\"/img/newuser.png\"}}");
        app.open(new Intent(app.app(), MainActivity.class));
        // A logged-out start asks for the config pop-up with type 2 in the request body.
        assertThat(body("configInfo"), containsString("\"type\":2"));
        // The coupon state flag is set once the pop-up has been shown.
        assertTrue(SPOperation.getcouponState(app.app()));
        app.tap("img");
        assertEquals("LoginActivity", current());
        // The from extra lets the login screen know it was opened from the coupon dialog.
        assertEquals("xxDialog_Coupon", app.current().getIntent().getStringExtra("from"));
    }

    @Test
    public void loginShowsNewUserCouponsOrSaysTheyWereTaken() throws Exception {
        serve("api/v2/ycxsx-act/coupon/listNewPeopleCoupon", "{\"code\":\"200\",\"data\":{\"result\":["
                + "{\"couponName\":\"Welcome\",\"expireTime\":1767225600000,\"discountType\":2,\"discountAmount\":10}]}}");
        app.open(new Intent(app.app(), MainActivity.class));
        // The UID is set before the login event is posted, so the handler sees a logged-in user
        // when it fetches new-user coupons.
        SPOperation.setUID(app.app(), 88);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.fenvovia.ycxsx.bean.eventbus.LoginEvent(1));
        app.settle(1500);
        assertTrue(app.texts().contains("Welcome"));
        assertTrue(app.texts().contains("壹贝"));
        // Handling login also sends a login log request, awaited here so it does not spill into
        // the second half.
        request("appLoginLog");
        ShadowDialog.getLatestDialog().dismiss();
        serve("api/v2/ycxsx-act/coupon/listNewPeopleCoupon", EMPTY_LIST);
        // With the list now empty and a different event argument, the user is told by toast that
        // the coupons were already taken.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.fenvovia.ycxsx.bean.eventbus.LoginEvent(100));
        app.settle(1500);
        assertEquals("已领取过", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinkOpensTheBoughtLessonAndCountsTheVisit() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", "{\"code\":\"200\",\"data\":{\"id\":301,\"seriesType\":1,"
                + "\"isPay\":1,\"seriesPrice\":19.9,\"productType\":1}}");
        // The link's query carries sid 301, cid 501, stype 1 and ptype 1, which the main screen
        // reads when opened with ACTION_VIEW.
        app.open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://h5.example.com/share?sid=301&cid=501&stype=1&ptype=1"),
                app.app(), MainActivity.class));
        // The visit record and the series lookup go out together, so each is found by path in the
        // gathered list, not by order.
        java.util.List<okhttp3.mockwebserver.RecordedRequest> sent = requests(1000);
        // openWay 2 marks the visit as coming through a link.
        assertThat(bodyIn(sent, "addVisitor"), containsString("\"openWay\":2"));
        assertThat(bodyIn(sent, "getSeriesInfoV2"), containsString("\"seriesId\":301"));
        assertEquals("NewAudioCatalogDetail", current());
        // Since the series is paid for (isPay 1), the lesson detail opens directly with cid 501 as
        // courseId and type as the string 2.
        assertEquals(501, app.current().getIntent().getIntExtra("courseId", 0));
        assertEquals("2", app.current().getIntent().getStringExtra("type"));
    }

    @Test
    public void pushOpensPackageIntroOrUnboughtPaidVideoIntro() throws Exception {
        SPOperation.setUID(app.app(), 88);
        com.fenvovia.ycxsx.bean.push_bean push = new com.fenvovia.ycxsx.bean.push_bean();
        // Push type 7 opens the package introduction straight from sid, with no series lookup
        // served.
        push.setStype(7);
        push.setSid("21");
        push.setCid("0");
        app.open(new Intent(app.app(), MainActivity.class).putExtra("push_bean", push));
        app.settle(2000);
        assertEquals("ModuleBuyIntroduction", current());
        assertEquals(21, app.current().getIntent().getIntExtra("productId", 0));

        // Static state is reset before the second open so the first MainActivity's subscribers do
        // not act on this push.
        freshProcess();
        // An unpaid series (isPay 0) at price 99 sends the user to the introduction screen instead
        // of a lesson.
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", "{\"code\":\"200\",\"data\":{\"id\":302,\"seriesType\":2,"
                + "\"isPay\":0,\"seriesPrice\":99,\"productType\":3}}");
        push.setStype(2);
        push.setSid("302");
        app.open(new Intent(app.app(), MainActivity.class).putExtra("push_bean", push));
        app.settle(2000);
        assertEquals("IntroductionActivity", current());
        assertEquals(302, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void clipboardCodeShowsHelpDialogThatOpensTheSharedPage() throws Exception {
        SPOperation.setUID(app.app(), 88);
        // The code between the two currency signs, AbC123, is what the main screen extracts from
        // the clipboard.
        com.fenvovia.ycxsx.utils.CommonUtils.copy(app.app(), "Help me! ￥AbC123￥");
        serve("api/v2/ycxsx-product/version/getVersionInfo", NO_UPDATE);
        serve("api/v2/ycxsx-act/coupon/listMemberActivityCoupon", EMPTY_LIST);
        serve("api/v2/ycxsx-product/longShortLinks/selectCodeByLinks", "{\"code\":200,\"data\":{\"longLinks\":"
                + "\"https://h5.example.com/help?upid=9&tuid=77\"}}");
        serve("api/v2/ycxsx-user/user/getMyUserInfoDetail", "{\"code\":\"200\",\"data\":{\"phone\":\"13812345678\",\"wxHeadImg\":\"/img/u77.png\"}}");
        app.open(new Intent(app.app(), MainActivity.class));
        // The code is expanded into a short link ending in /AbC123 and sent URL-encoded as the
        // shortLinks query parameter.
        assertThat(request("selectCodeByLinks").getPath(), containsString("shortLinks=https%3A%2F%2Fdwz.cn%2FAbC123"));
        // The tuid of the resolved long link, 77, becomes the userId whose details the dialog
        // shows.
        assertThat(body("getMyUserInfoDetail"), containsString("\"userId\":77"));
        // The phone number is expected masked, keeping only its first three and last four digits.
        assertTrue(app.texts().contains("138****5678"));
        // The clipboard is emptied after the code is read, so the same code does not raise the
        // dialog again.
        assertEquals("", com.fenvovia.ycxsx.utils.CommonUtils.getCopy(app.app()));
        app.tap("img_btn");
        assertEquals("WebActivity2", current());
        // Opening the shared page appends uuid=88, the logged-in user's UID, to the long link.
        assertEquals("https://h5.example.com/help?upid=9&tuid=77&uuid=88", app.current().getIntent().getStringExtra("WebUrl"));
    }

    private android.view.View home() {
        // The home tab wraps the feed fragment, whose root view holds the sections.
        return ((MainActivity) app.current()).gethomenewfragment().getHomeNewFragment().getView();
    }

    private java.util.List<String> textsOf(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Any non-VISIBLE view, INVISIBLE or GONE, hides its whole subtree, so hidden error or
        // empty states add no text.
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts are left out.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are visited depth-first in order, so list positions follow layout
                // order, which the section-order check relies on.
                out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void homeFeedShowsSectionsInServerOrderAndBannerOpensCourse() throws Exception {
        serveSample();
        SPOperation.setUID(app.app(), 88);
        app.open(new Intent(app.app(), MainActivity.class));
        java.util.List<String> t = textsOf(home());
        int daily = t.indexOf("每日一听"), album = t.indexOf("精选音频专辑"), camp = t.indexOf("训练营");
        // The list itself is the failure message, showing what order the sections actually came
        // in.
        assertTrue(t.toString(), daily >= 0 && daily < album && album < camp);
        assertTrue(t.contains("第2讲 时间管理的四个象限"));
        assertTrue(t.contains("职场沟通十二讲"));
        assertTrue(t.contains("2.4万人学习"));
        // The reload label is part of the error state, so its absence means the feed loaded.
        assertFalse(t.contains("重新加载"));
        com.youth.banner.Banner banner = home().findViewById(R.id.item_banner);
        // The banner's first child is its ViewPager, which keeps neighbouring pages as children
        // too.
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // Jumping to page 0 without animation, then settling, puts that page at the pager's scroll
        // offset.
        pages.setCurrentItem(0, false);
        app.settle(100);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Only the child whose left edge equals scrollX is the page on screen, so only it is
            // clicked.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        app.settle(1500);
        assertEquals("NewAudioCatalog", current());
        assertEquals(301, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void audioRowOpensItsCourseBeforeTheAudioServiceIsBound() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/member/navigationBar", NAV);
        serve("api/v2/ycxsx-product/portal/getPortalSort", "{\"code\":\"200\",\"data\":[{\"id\":18,\"portalType\":7,"
                + "\"portalName\":\"Audio picks\",\"showMore\":0}]}");
        serve("api/v2/ycxsx-product/audio/getSingleAudioCourse", "{\"code\":\"200\",\"data\":{\"seriesId\":301,\"seriesPrice\":0,"
                + "\"isPay\":1,\"audioList\":[{\"id\":501,\"seriesId\":301,\"courseTitle\":\"Goal setting\"}]}}");
        app.open(new Intent(app.app(), MainActivity.class));
        // With the binder cleared the tap runs as if the audio service connection had not arrived.
        MyApp.setAudioBinder(null); // the service's connection has not come yet
        app.tap("Goal setting");
        assertEquals("NewAudioCatalogDetail", current());
        assertEquals(501, app.current().getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void failedSectionListShowsTheErrorStateAndReloadAsksAgain() throws Exception {
        serve("api/v2/ycxsx-product/member/navigationBar", NAV);
        serve("api/v2/ycxsx-product/portal/getPortalSort", "{\"code\":\"500\",\"message\":\"busy\"}");
        app.open(new Intent(app.app(), MainActivity.class));
        request("getPortalSort");
        app.settle(500);
        // The failed portal list leaves the content layout without any section views.
        assertEquals(0, ((ViewGroup) home().findViewById(R.id.home_conentlayout)).getChildCount());
        assertEquals(android.view.View.VISIBLE, home().findViewById(R.id.loading_tip).getVisibility());
        app.tap("重新加载");
        // Tapping reload must send a second portal request; request waits for it and fails the
        // test if none comes.
        request("getPortalSort");
    }

    @Test
    public void subTabsShowGrowthBookCollegeAndCamps() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), MainActivity.class));
        app.settle(1500);
        // The home sub-tabs are reached by tapping their visible labels.
        app.tap("成长书");
        java.util.List<String> t = app.texts();
        // The failure message prints every visible text on the screen to show what the tab
        // rendered instead.
        assertTrue(t.toString(), t.contains("¥99 ¥199/解锁全部成长书课会员权益。"));
        assertTrue(t.contains("原则：生活和工作"));
        assertTrue(t.contains("2.5万人已学"));
        app.tap("视频课");
        t = app.texts();
        assertTrue(t.toString(), t.contains("全部成长书课"));
        assertTrue(t.contains("管理者的第一堂课"));
        app.tap("训练营");
        t = app.texts();
        assertTrue(t.toString(), t.contains("8期 "));
        assertTrue(t.contains("进入学习"));
        ((com.fenvovia.ycxsx.fragment.HomeFragment) ((MainActivity) app.current()).gethomenewfragment()).change_viewpager(1);
        assertEquals(1, ((android.support.v4.view.ViewPager) app.find("viewpager")).getCurrentItem());
    }

    @Test
    public void collegeTabPagesMoreThanTwelveExcellentSeries() throws Exception {
        serveSample();
        // The sample college answer is read from its JSON file under the working directory, so the
        // test must run from the project root.
        com.alibaba.fastjson.JSONObject college = com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/api/v2/ycxsx-product/member/collegeCenter.json")), java.nio.charset.StandardCharsets.UTF_8));
        com.alibaba.fastjson.JSONArray series = college.getJSONObject("data").getJSONArray("excellentSeries");
        // With i from 1 to 12, twelve copies of the first series are appended, with ids 801 to
        // 812.
        for (int i = 1; i < 13; i++) {
            com.alibaba.fastjson.JSONObject copy = (com.alibaba.fastjson.JSONObject) series.getJSONObject(0).clone();
            copy.put("id", 800 + i);
            series.add(copy);
        }
        serve("api/v2/ycxsx-product/member/collegeCenter", college.toJSONString());
        app.open(new Intent(app.app(), MainActivity.class));
        app.settle(1500);
        app.tap("视频课");
        // With the extra series, the excellent-series pager is expected to split them over three
        // pages.
        assertEquals(3, ((android.support.v4.view.ViewPager) app.find("book_viewpager")).getAdapter().getCount());
    }

    @Test
    public void collegeModuleCardPictureOpensTheModule() throws Exception {
        serveSample();
        SPOperation.setUID(app.app(), 88);
        app.open(new Intent(app.app(), MainActivity.class));
        app.tap("img_close"); // the pop-up ad
        app.tap("视频课");
        app.tap("img_pic 2"); // the 职业发展 card (1 is the 精品系列 picture)
        assertEquals("ModuleIntroduction", current());
        assertEquals(71, app.current().getIntent().getIntExtra("Module_id", 0));
        // Back from the module screen must return to the main screen rather than leave the app.
        app.back();
        assertEquals("MainActivity", current());
    }

    @Test
    public void shortcutsNeedLoginThenOpenHistoryDownloadsSearchAndScan() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), MainActivity.class));
        // The watch record shortcut needs a login, so a logged-out tap opens the login screen.
        app.tap("iv_home_record");
        assertEquals("LoginActivity", current());
        app.back();
        // Setting the UID in place lets the same main screen open history without logging in
        // again.
        SPOperation.setUID(app.app(), 88);
        app.tap("iv_home_record");
        assertEquals("WatchSeriesActivity", current());
        app.back();
        app.tap("iv_home_download");
        assertEquals("CacheManagementActivity", current());
        app.back();
        app.tap("to_search");
        assertEquals("SearchActivity", current());
        app.back();
        // Camera permission is granted before the tap so the scanner opens directly rather than
        // asking.
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA);
        app.tap("iv_code_scan");
        assertEquals("RQCodeScanAtivity", current());
    }

    @Test
    public void homeVideoPlaysInlineSavesProgressAndStopsOnTabSwitch() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/member/navigationBar", NAV);
        // Portal type 10 is the video section, whose first course plays inline in the feed.
        serve("api/v2/ycxsx-product/portal/getPortalSort", "{\"code\":\"200\",\"data\":[{\"id\":16,\"portalType\":10,"
                + "\"portalName\":\"Video picks\",\"showMore\":1}]}");
        serve("api/v2/ycxsx-product/video/getSingleVideoCourse", "{\"code\":\"200\",\"data\":{\"seriesId\":302,\"seriesPrice\":0,"
                + "\"isPay\":0,\"videoList\":[{\"id\":801,\"seriesId\":302,\"courseTitle\":\"Reading a balance sheet\","
                + "\"courseFaceImg\":\"/img/v801.png\",\"courseVideoUrl\":\"/video/801.mp4\",\"productType\":3}]}}");
        app.open(new Intent(app.app(), MainActivity.class));
        assertTrue(textsOf(home()).contains("Reading a balance sheet"));
        com.alivcplayerexpand.widget.HomeAliyunVodPlayerView player = home().findViewById(R.id.video_view);
        app.tap("播放");
        assertTrue(player.isPlaying());
        // mCurrentPosition is declared on the base player class; getDeclaredField on the subclass
        // would not find it.
        java.lang.reflect.Field position = com.alivcplayerexpand.widget.AliyunVodPlayerView.class.getDeclaredField("mCurrentPosition");
        position.setAccessible(true);
        // 65000 milliseconds of progress is expected to be saved as playerTime 65, in seconds.
        position.set(player, 65000);
        com.fenvovia.ycxsx.fragment.HomeNewFragment feed = ((MainActivity) app.current()).gethomenewfragment().getHomeNewFragment();
        assertEquals(player, feed.getHomeAliyunVodPlayerView());
        // Posting this event makes the feed save the inline video's history.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.fenvovia.ycxsx.bean.eventbus.BackHelperBus(false, true));
        String saved = body("addHistory");
        assertThat(saved, containsString("\"seriesId\":302"));
        assertThat(saved, containsString("\"courseId\":801"));
        assertThat(saved, containsString("\"playerTime\":65"));
        tab(1);
        // Switching to the bought tab stops the inline player.
        assertFalse(player.isPlaying());
    }
}
