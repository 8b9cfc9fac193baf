/*
 * Checks push handling and the message centre. For a push, a broadcast is delivered to the app's
 * receiver, the activity intent it starts is captured, and that intent is then opened to follow
 * where the named series leads. The message centre tests serve interaction and notification lists,
 * click rows laid out by row, and check the markRead types (1 on opening, 0 for one notification,
 * 2 for read-all) and the badges on the main screen. start signs in as user 42 and gets past the
 * opening screens, and every test closes its activities afterwards.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.bean.push_bean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Messages and push: the message centre, a delivered push notification, the system messages asked for at start. */
public class MessageTest extends AppTest {
    /**
     * Path prefix shared by the message endpoints served below.
     */
    static final String MSG = "api/v2/ycxsx-common/msg/";

    static String j(String s) {
        // Lets JSON be written with single quotes: each ' becomes ", so {'a':1} turns into
        // {"a":1}.
        return s.replace('\'', '"');
    }

    @After
    public void close() {
        app.closeAll();
    }

    /** Row i of a list, laid out. */
    static View row(View list, int i) {
        // A RecyclerView creates its child views during layout, so it is measured at exactly 1080
        // px wide and up to 5000 px high and laid out there. getChildAt then indexes the laid-out
        // rows.
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.getChildAt(i);
    }

    void click(View v) {
        // The settle gives the click's requests and any started screen time to come through before
        // the asserts.
        v.performClick();
        app.settle(1500);
    }

    /** Signs in and starts the app to its main screen. */
    void start() throws Exception {
        serveSample();
        // UID 42 is set before launch so the main screen starts signed in; the system-message test
        // asserts this id.
        SPOperation.setUID(app.app(), 42);
        app.launch();
        app.tap("tv_skip");
        app.tap("img_close"); // the pop-up ad
    }

    /** The broadcast the push SDK sends when the user taps a notification. */
    static Intent opened(String extra) {
        // The action, category and package target the app's receiver for a tapped notification;
        // the extra is the push's JSON payload.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.fenvovia.ycxsx")
                .setPackage("com.fenvovia.ycxsx").putExtra("cn.jpush.android.EXTRA", extra);
    }

    /** The intent MyReceiver starts for a broadcast (the main looper runs the receiver). */
    Intent deliver(Intent broadcast) {
        // sendBroadcast only queues delivery, so idling the main looper runs the receiver. The
        // next started activity is what it launched, or null if it started nothing.
        app.app().sendBroadcast(broadcast);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.Shadows.shadowOf(app.app()).getNextStartedActivity();
    }

    @Test
    public void aTappedPushOpensMainThenTheCampItNames() throws Exception {
        SPOperation.setUID(app.app(), 42);
        serveSample();
        // seriesType 5 with isPay 1 leads to the camp homepage; the running-app test uses isPay 0
        // and lands on the introduction page.
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", j("{'code':'200','data':{'seriesType':5,'isPay':1,'seriesPrice':199}}"));
        serve("api/v2/ycxsx-product/camp/home", j("{'code':'200','data':{'seriesId':7,'seriesTitle':'21天阅读训练营','campPeriodId':3,'campClassId':5,'seriesDirectoryList':[]}}"));
        // The payload's stype and sid reach MainActivity as a push_bean extra, with sid kept as
        // the string "7".
        Intent main = deliver(opened(j("{'stype':5,'sid':'7'}")));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The receiver starts the activity from outside an activity context, which Android only
        // allows with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("7", ((push_bean) main.getSerializableExtra("push_bean")).getSid());
        app.open(main);
        // Once opened with the push, Main asks for series info for seriesId 7 and then for the
        // camp home of the same id.
        app.settle(2500);
        assertTrue(request("getSeriesInfoV2").getBody().readUtf8().contains("\"seriesId\":7"));
        assertEquals("TrainingCampHomepageActivity", app.current().getClass().getSimpleName());
        assertTrue(request("camp/home").getBody().readUtf8().contains("\"seriesId\":7"));
    }

    @Test
    public void aPushWhileTheAppRunsGoesToTheOpenMainScreen() throws Exception {
        start();
        serve("api/v2/ycxsx-product/series/getSeriesInfoV2", j("{'code':'200','data':{'seriesType':5,'isPay':0,'seriesPrice':199}}"));
        serve("api/v2/ycxsx-product/camp/introduct", j("{'code':'200','data':{'seriesId':8,'seriesTitle':'写作营','seriesPrice':99}}"));
        // Kept so the push can be handed to this same running instance below.
        android.app.Activity main = app.current();
        Intent push = deliver(opened(j("{'stype':6,'sid':'8','cid':'0'}")));
        // MainActivity is single-task: Android hands the intent to the running one
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                app.app().getPackageManager().getActivityInfo(push.getComponent(), 0).launchMode);
        // Hands the push to the open MainActivity through onNewIntent, as the single-task check
        // above allows.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, push);
        app.settle(1500);
        assertTrue(request("getSeriesInfoV2").getBody().readUtf8().contains("\"seriesId\":8"));
        assertEquals("TrainingCampIntroductionActivity", app.current().getClass().getSimpleName());
        // The introduction page shows the title from the camp/introduct answer.
        assertTrue(app.screen(), app.texts().contains("写作营"));
    }

    @Test
    public void aPushWithoutReadableExtrasOpensNothing() throws Exception {
        // A payload that is not JSON starts nothing, and neither does a NOTIFICATION_RECEIVED
        // broadcast with a valid payload; only a tapped notification opens a screen.
        assertNull(deliver(opened("not json")));
        assertNull(deliver(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory("com.fenvovia.ycxsx").setPackage("com.fenvovia.ycxsx")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3).putExtra("cn.jpush.android.EXTRA", j("{'stype':5,'sid':'7'}"))));
    }

    @Test
    public void messageCentreListsInteractionsAndNotificationsAndClearsTheBadge() throws Exception {
        start();
        assertEquals(View.VISIBLE, app.find("img_point3").getVisibility());
        serve(MSG + "interactList", j("{'code':'200','data':{'totalPages':1,'result':[{'userMessageId':81,'bizDetailType':5,'wxNickName':'小林','commentContent':'说得对',"
                + "'courseTitle':'第1讲 如何高效设定目标','commentId':301,'seriesId':12,'courseId':34,'createTime':1700000000000,'yourContent':'我的笔记'},"
                + "{'userMessageId':82,'bizDetailType':6,'wxNickName':'助教','commentContent':'作业很认真','courseTitle':'第一课 选书','seriesId':7,'courseId':101,"
                + "'seriesType':5,'createTime':1700000000000,'yourContent':'我选了《活着》'}]}}"));
        serve(MSG + "notifyList", j("{'code':'200','data':{'totalPages':1,'result':[{'userMessageId':91,'state':0,'bizDetailType':2,'seriesId':7,"
                + "'content':'21天阅读训练营今天开营','createTime':1700000000000},{'userMessageId':92,'state':1,'bizDetailType':4,'seriesId':7,'courseId':101,"
                + "'seriesType':5,'content':'你的作业被加精','createTime':1700000000000}]}}"));
        serve(MSG + "markRead", j("{'code':'200','data':1}"));
        // Third tab of the main tab bar; its message entry shows its own dot.
        click(((ViewGroup) app.find("main_tablayout")).getChildAt(2));
        assertEquals(View.VISIBLE, app.find("my_message_point").getVisibility());
        app.tap("my_message");
        assertEquals("MessageActivity", app.current().getClass().getSimpleName());
        // Opening the message centre marks interactions read with type 1.
        assertTrue(request("markRead").getBody().readUtf8().contains("\"type\":1"));
        // Interaction rows show the nickname, a line chosen by bizDetailType (5 gives 评论了你, 6
        // gives 评论了你的作业), the comment, and "你：" before the user's own content.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("互动", "通知", "小林", "评论了你", "说得对", "你：我的笔记", "助教", "评论了你的作业")));
        // a review of the user's homework opens that camp lesson on its homework tab
        click(row(app.find("recy_mess"), 1));
        assertEquals("TrainingCampAudioDetailActivity", app.current().getClass().getSimpleName());
        // fromType 2 and courseId 101 come from row 82, a homework review in series 7.
        assertEquals(2, app.current().getIntent().getIntExtra("fromType", 0));
        assertEquals(101, app.current().getIntent().getIntExtra("courseId", 0));
        app.back();
        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        app.settle(500);
        // The notifications page is child 1 of the pager, and its list is looked up inside that
        // page.
        View notices = ((ViewGroup) ((ViewPager) app.find("viewpager")).getChildAt(1)).findViewById(R.id.recy_mess);
        View unread = row(notices, 0);
        // bizDetailType 2 is titled 训练营开课; state 0 shows the unread dot and state 1 leaves it
        // INVISIBLE.
        assertEquals("训练营开课", ((android.widget.TextView) unread.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.img_point).getVisibility());
        assertEquals(View.INVISIBLE, row(notices, 1).findViewById(R.id.img_point).getVisibility());
        // newMsgCount answers 0 from here on, so counts fetched after reading show nothing unread.
        serve(MSG + "newMsgCount", j("{'code':'200','data':{'newMsgCount':0}}"));
        click(unread);
        String read = request("markRead").getBody().readUtf8();
        // Reading one notification sends only its userMessageId with type 0, then opens the camp
        // homepage for series 7.
        assertTrue(read, read.contains("\"userMessageIds\":[91]") && read.contains("\"type\":0"));
        assertEquals("TrainingCampHomepageActivity", app.current().getClass().getSimpleName());
        app.back();
        assertEquals(View.INVISIBLE, row(notices, 0).findViewById(R.id.img_point).getVisibility());
        app.back();
        // leaving the message centre updates the badges
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(View.INVISIBLE, app.find("img_point3").getVisibility());
        assertEquals(View.INVISIBLE, app.find("my_message_point").getVisibility());
    }

    @Test
    public void theStartAsksForTheUsersSystemMessages() throws Exception {
        start();
        // The start request for system messages carries the signed-in UID 42.
        assertTrue(request("loadSysMsg").getBody().readUtf8().contains("\"userId\":42"));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void allNotificationsAreMarkedReadAndAFailedListShowsEmpty() throws Exception {
        SPOperation.setUID(app.app(), 42);
        // interactList fails with code 500, so the interaction page shows its empty image.
        serve(MSG + "interactList", j("{'code':'500'}"));
        // newMsgCount 3 keeps the dot on the notification tab (img_point2) visible.
        serve(MSG + "newMsgCount", j("{'code':'200','data':{'newMsgCount':3}}"));
        serve(MSG + "notifyList", j("{'code':'200','data':{'totalPages':1,'result':[{'userMessageId':91,'state':0,'bizDetailType':1,'content':'新课上线',"
                + "'createTime':1700000000000}]}}"));
        serve(MSG + "markRead", j("{'code':'200','data':1}"));
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.MessageActivity.class));
        ViewGroup pages = (ViewGroup) app.find("viewpager");
        assertEquals(View.VISIBLE, pages.getChildAt(0).findViewById(R.id.img_empty).getVisibility());
        assertEquals(View.VISIBLE, app.find("img_point2").getVisibility());
        ((ViewPager) pages).setCurrentItem(1);
        app.settle(500);
        assertEquals(View.VISIBLE, pages.getChildAt(1).findViewById(R.id.layout_read_all).getVisibility());
        // read_all asks for confirmation, img_continue confirms it, and the toast follows.
        click(pages.getChildAt(1).findViewById(R.id.read_all));
        app.tap("img_continue");
        assertTrue(ShadowToast.showedToast("已全部已读"));
        // The first markRead is the type-1 one sent on opening; the second is read-all with type
        // 2.
        request("markRead");
        assertTrue(request("markRead").getBody().readUtf8().contains("\"type\":2"));
    }
}
