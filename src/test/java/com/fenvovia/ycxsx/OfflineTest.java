/*
 * Drives the offline-course and group-buying screens against canned server replies. Each test
 * registers JSON answers with serve, sets a user id with login, opens a screen by Intent, and then
 * taps, types and reads texts through the shared app driver. The requests a screen made are
 * fetched back with request, and their bodies are checked for the fields sent, so the tests check
 * both what is shown and what went out. Replies are written with single quotes and turned into
 * JSON by j. Team lists get end times relative to the current clock, so their countdowns can be
 * predicted.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvovia.ycxsx.activity.OfflineCourses;
import com.fenvovia.ycxsx.activity.Sign_up_activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Offline courses (list, detail, sign-up and tickets, the entry ticket QR) and group buying. */
public class OfflineTest extends AppTest {
    /**
     * Path prefix for the offline-course endpoints given to serve; SPY below is the prefix for the
     * group-buying (team) endpoints.
     */
    static final String OFF = "ycxsx-Controller/LessonOffline/";
    static final String SPY = "ycxsx-Controller/spying/";

    /**
     * Lets JSON fixtures be written with single quotes: every ' becomes ", so {'code':'200'} turns
     * into {"code":"200"}. An apostrophe inside a value would be turned into a quote as well, so
     * fixtures must not contain one.
     */
    static String j(String s) {
        return s.replace('\'', '"');
    }

    @After
    public void close() {
        // Runs after each test, so the activities one test opened are closed before the next test
        // starts.
        app.closeAll();
    }

    /**
     * Stores user id 42 as the signed-in user; the screens put it into their requests, as the
     * "userId":42 check in the first test shows.
     */
    void login() {
        SPOperation.setUID(app.app(), 42);
    }

    /** Row i of a list, laid out. */
    static View row(View list, int i) {
        // The list is measured at an exact 1080 px width and at most 5000 px height, then laid
        // out, because a RecyclerView only creates its row views during layout. getChildAt(i)
        // counts laid-out children, so it matches adapter position i only while every row up to i
        // fits in those 5000 px.
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.getChildAt(i);
    }

    /**
     * Clicks and then settles for 1500 ms, so the screen the click starts, and the requests it
     * sends, have run before the test reads the result.
     */
    void click(View v) {
        v.performClick();
        app.settle(1500);
    }

    /**
     * Three courses. 21 is paid (99.0) and 22 is free (0); both end 86400000 ms, one day, after
     * they start. 23 has endTime 1000 and overdue 1, so it is shown as ended, and it has no detail
     * link. startTime is a string here while endTime is a number.
     */
    static final String COURSES = "{'code':'200','data':[{'id':21,'type':0,'price':99.0,'courseName':'领导力沙龙','state':2,'endTime':1893542400000,"
            + "'startTime':'1893456000000','city':'上海','desc':'一天的线下课','detail':'https://example.com/offline/21','overdue':0},"
            + "{'id':22,'type':0,'price':0,'courseName':'读书会','state':1,'endTime':1893542400000,'startTime':'1893456000000','city':'北京','desc':'免费',"
            + "'detail':'https://example.com/offline/22','overdue':0},{'id':23,'type':0,'price':0,'courseName':'往期沙龙','state':1,'endTime':1000,"
            + "'startTime':'500','city':'杭州','desc':'已结束','overdue':1}]}";

    @Test
    public void offlineCoursesListLeadsToTheirDetail() throws Exception {
        // The expected price line is "价格：" + 99.0 + two spaces + "地点：" + city, and the time line
        // joins the start and end dates with " - ".
        serve(OFF + "getMyLessonOffline", j(COURSES));
        login();
        app.open(new Intent(app.app(), OfflineCourses.class));
        assertTrue(request("getMyLessonOffline").getBody().readUtf8().contains("\"userId\":42"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我的线下课程", "领导力沙龙", "一天的线下课", "价格：99.0  地点：上海", "2030-01-01 - 2030-01-02", "读书会")));
        // Row 0 is course 21. Its layout_all view opens the detail screen, which offers "购买门票" for
        // a paid course.
        click(row(app.find("recy"), 0).findViewById(R.id.layout_all));
        assertEquals("offlinecoursesdetail", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("领导力沙龙", "购买门票")));
        app.back();
        // a course already over is shown as ended, and its button does nothing
        click(row(app.find("recy"), 2).findViewById(R.id.layout_all));
        assertTrue(app.screen(), app.texts().contains("活动结束"));
        app.tap("btn_sign_up");
        assertEquals("offlinecoursesdetail", app.current().getClass().getSimpleName());
    }

    /**
     * Profile reply with the Yibei balance left as %s. A balance of 128.5 covers the 99 price of
     * course 21; the balance of 10 in the balance test does not.
     */
    static final String ME = "{'code':'200','data':{'wxNickName':'阿青','cash':%s}}";

    @Test
    public void signUpForAFreeCourseAndBuyATicketWithYibei() throws Exception {
        serve(OFF + "getMyLessonOffline", j(COURSES));
        serve("api/v2/ycxsx-user/user/getMyInfoByUserId", j(String.format(ME, "128.5")));
        serve(OFF + "saveLessonOfflineInfo", j("{'code':'200','message':'报名成功'}"));
        serve(OFF + "buySaveLessonOfflineInfo", j("{'code':'200'}"));
        login();
        // BuyTickets puts this stored phone into edit_phone, so only the name and company need
        // typing.
        SPOperation.setUserPhone(app.app(), "13800001111");
        app.open(new Intent(app.app(), OfflineCourses.class));
        // free: the ticket is taken at once
        click(row(app.find("recy"), 1).findViewById(R.id.layout_all));
        assertTrue(app.screen(), app.texts().contains("领取门票"));
        app.tap("btn_sign_up");
        assertEquals("BuyTickets", app.current().getClass().getSimpleName());
        assertEquals("13800001111", ((android.widget.TextView) app.find("edit_phone")).getText().toString());
        // Submitting with an empty name is refused with a toast; the sign-up goes out only after
        // the name is filled.
        app.tap("btn_sign_up");
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        app.type("edit_name", "阿青");
        app.type("edit_companyname", "青年书店");
        app.tap("btn_sign_up");
        // courseId is sent as a string ("22"), so the checks match that exact JSON form.
        String free = request("saveLessonOfflineInfo").getBody().readUtf8();
        assertTrue(free, free.contains("\"courseId\":\"22\"") && free.contains("\"name\":\"阿青\"") && free.contains("\"phone\":\"13800001111\"")
                && free.contains("\"companyName\":\"青年书店\""));
        // A successful free sign-up returns to the course list itself.
        assertEquals(OfflineCourses.class, app.current().getClass());
        // paid: the price is taken from the Yibei balance
        click(row(app.find("recy"), 0).findViewById(R.id.layout_all));
        app.tap("btn_sign_up");
        app.type("edit_name", "阿青");
        app.tap("btn_sign_up");
        // The balance of 128.5 covers 99, so buySaveLessonOfflineInfo is sent with price 99,
        // courseId "21" and paymentType 2, and the flow returns to the list.
        app.tap("btn_pay");
        String paid = request("buySaveLessonOfflineInfo").getBody().readUtf8();
        assertTrue(paid, paid.contains("\"price\":99") && paid.contains("\"courseId\":\"21\"") && paid.contains("\"paymentType\":2"));
        assertEquals(OfflineCourses.class, app.current().getClass());
    }

    /**
     * Data-URI PNG served where a QR image is expected; the tests only check that it ends up in
     * img_pic as a BitmapDrawable.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @Test
    public void signUpShowsTheEntryTicketQr() throws Exception {
        // The form screen leads to SafePayment. Its price line is "需支付：¥" followed by the price
        // string '99' from getMyLessonOfflineDetail.
        serve(OFF + "getOneImage", j("{'code':'200','data':{'image':'https://example.com/signup.png'}}"));
        serve(OFF + "getMyLessonOfflineDetail", j("{'code':'200','data':{'courseName':'领导力沙龙','price':'99'}}"));
        serve(OFF + "generateQRCode", j("{'code':'200','data':'" + PNG + "'}"));
        serve(OFF + "saveLessonOfflineInfo", j("{'code':'200'}"));
        login();
        // Here the phone is read from the stored user-info JSON and shown on the form.
        SPOperation.setUserInfo(app.app(), j("{'phone':'13800001111'}"));
        app.open(new Intent(app.app(), Sign_up_activity.class));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("线下课报名", "13800001111")));
        // Called only so that the opening image request has been made before the form is
        // submitted; its body is not checked.
        request("getOneImage");
        app.tap("btn_sign_up");
        assertEquals("SafePayment", app.current().getClass().getSimpleName());
        // SafePayment loads the course detail after it opens, so the screen is settled again
        // before its texts are read.
        app.settle(1500);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("安全支付", "领导力沙龙", "需支付：¥99")));
        app.tap("btn_pay");
        // the dialog shows the ticket's QR code, ready to share
        assertTrue(((android.widget.ImageView) app.find("img_pic")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(app.find("tv_wx").isShown());
    }

    @Test
    public void signUpSendsTheFormBeforePayment() throws Exception {
        // Only the form endpoint is served: the name, job and company go out in
        // saveLessonOfflineInfo before SafePayment is opened.
        serve(OFF + "saveLessonOfflineInfo", j("{'code':'200'}"));
        login();
        SPOperation.setUserInfo(app.app(), j("{'phone':'13800001111'}"));
        app.open(new Intent(app.app(), Sign_up_activity.class));
        app.type("edit_name", "阿青");
        app.type("edit_zhiwei", "经理");
        app.type("edit_companyName", "青禾");
        app.tap("btn_sign_up");
        String sent = request("saveLessonOfflineInfo").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"name\":\"阿青\"") && sent.contains("\"job\":\"经理\"") && sent.contains("\"companyName\":\"青禾\""));
        assertEquals("SafePayment", app.current().getClass().getSimpleName());
    }

    /**
     * Lesson fixture. lessonCollageInfo id 1 is what later screens receive as id or hd_id; price
     * 99 is the solo price and minPrice 69 the team price.
     */
    static final String LESSON = "{'code':'200','data':{'lessonCollageInfo':{'id':1},'price':'99','minPrice':'69','course_name':'管理者的一天',"
            + "'details':'https://example.com/lesson/1'}}";
    /**
     * Two open teams whose end times are left as %d, so each test sets them against the current
     * clock. Team 501 needs 2 more people at 69, and team 502 needs 1 more at 79.
     */
    static final String TEAMS = "{'code':'200','data':[{'id':501,'nickName':'小林','lesson_collage_number':'2','lesson_collage_price':'69',"
            + "'groupEndTime':%d},{'id':502,'nickName':'老王','lesson_collage_number':'1','lesson_collage_price':'79','groupEndTime':%d}]}";

    @Test
    public void lessonDetailOffersSoloTeamAndFreeTeam() throws Exception {
        serve(SPY + "getCourseInfoAndPrice", j(LESSON));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.Lessondetails.class));
        // The lesson request sends lessonCollageInfoId 1. tv_alone passes the solo price "99" to
        // FillOrder, and tv_free passes the lesson id 1 to FreeTeam.
        assertTrue(request("getCourseInfoAndPrice").getBody().readUtf8().contains("\"lessonCollageInfoId\":1"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("管理者的一天", "99元 单独参课", "69元 与好友组队加入")));
        app.tap("tv_alone");
        assertEquals("FillOrder", app.current().getClass().getSimpleName());
        assertEquals("99", app.current().getIntent().getStringExtra("price"));
        app.back();
        app.tap("tv_free");
        assertEquals("FreeTeam", app.current().getClass().getSimpleName());
        assertEquals(1, app.current().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void openTeamsListCountsDownAndJoinsATeam() throws Exception {
        // The clock is read once, so end times are fixed offsets. 90061000 ms is 1 day + 1 h + 1
        // min + 1 s (86400000 + 3600000 + 60000 + 1000), so team 501 counts down from 1天01:01:01;
        // 3600000 ms is one hour.
        long now = System.currentTimeMillis();
        serve(SPY + "getCourseInfoAndPrice", j(LESSON));
        // six teams fill the short list, so its link to all teams shows
        String team = ",{'id':503,'nickName':'小张','lesson_collage_number':'1','lesson_collage_price':'79','groupEndTime':" + (now + 3600000L) + "}";
        // replace("]}", ...) hits only the array's closing bracket, so four copies of team 503 are
        // appended to the two teams, which gives six.
        serve(SPY + "getSpyingListSix", j(String.format(TEAMS, now + 90061000L, now + 3600000L).replace("]}", team + team + team + team + "]}")));
        serve(SPY + "getSpyingListAll", j(String.format(TEAMS, now + 90061000L, now + 3600000L)));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.Lessondetails.class));
        app.tap("tv_organize");
        assertEquals("AllPinke", app.current().getClass().getSimpleName());
        // The short-list request only has to contain the lesson id 1 somewhere in its body.
        assertTrue(request("getSpyingListSix").getBody().readUtf8().contains("1"));
        app.settle(1500);
        View first = row(app.find("rec_view"), 0);
        assertEquals("小林", ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("还差2人拼成", ((android.widget.TextView) first.findViewById(R.id.tv_text1)).getText().toString());
        // Only the prefix is checked. A few seconds pass before the row is read, so 1天01:01:01 may
        // already read 01:00:5x, and "01:0" matches either.
        assertTrue(((android.widget.TextView) first.findViewById(R.id.tv_time)).getText().toString().startsWith("剩余1天01:0"));
        // Joining team 501 shows its nickname and price. Its btn_pinke then hands FillOrder the
        // team id 501 as id, the lesson id 1 as hd_id and the team price "69".
        click(first.findViewById(R.id.btn_pinke));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("参与小林的拼课", "参与拼课69元")));
        app.tap("btn_pinke");
        assertEquals("FillOrder", app.current().getClass().getSimpleName());
        assertEquals(501, app.current().getIntent().getIntExtra("id", 0));
        assertEquals(1, app.current().getIntent().getIntExtra("hd_id", 0));
        assertEquals("69", app.current().getIntent().getStringExtra("price"));
        app.back();
        // tv_more opens the full list, which is filled from getSpyingListAll with only teams 501
        // and 502.
        app.tap("tv_more");
        assertEquals("AllPinkeList", app.current().getClass().getSimpleName());
        request("getSpyingListAll");
        app.settle(1500);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("小林", "老王")));
    }

    @Test
    public void anEndedTeamLeavesTheOtherCountdownsRunning() throws Exception {
        long now = System.currentTimeMillis();
        serve(SPY + "getCourseInfoAndPrice", j(LESSON));
        // Team 501 ended 60000 ms ago and team 502 ends in an hour. Row 1 (team 502) must still
        // read 0天00:59: and must change within 2.5 s, so the expired row does not stop the other
        // timers.
        serve(SPY + "getSpyingListSix", j(String.format(TEAMS, now - 60000L, now + 3600000L)));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.Lessondetails.class));
        app.tap("tv_organize");
        app.settle(1500);
        String before = ((android.widget.TextView) row(app.find("rec_view"), 1).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(before, before.startsWith("剩余0天00:59:"));
        app.settle(2500);
        String after = ((android.widget.TextView) row(app.find("rec_view"), 1).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(before + " / " + after, after.startsWith("剩余0天00:59:") && !after.equals(before));
    }

    @Test
    public void payingForATeamShowsItsPaymentQr() throws Exception {
        // FillOrder takes the course name from getCourseInfoByLessonCollageId and shows the price
        // extra as "需支付：¥69"; btn_upload fetches the payment QR into img_pic.
        serve(SPY + "getCourseInfoByLessonCollageId", j("{'code':'200','data':{'courseInfo':{'courseName':'管理者的一天'}}}"));
        serve(SPY + "generateQRCode", j("{'code':'200','data':'" + PNG + "'}"));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.FillOrder.class).putExtra("id", 501).putExtra("hd_id", 1).putExtra("price", "69"));
        app.settle(1500);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("管理者的一天", "需支付：¥69")));
        app.tap("btn_upload");
        assertTrue(((android.widget.ImageView) app.find("img_pic")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aFreeTeamIsOpenedAndShownAsAnOrder() throws Exception {
        // Two team-size options. Row 1 (id 602) is chosen, and freeTeam answers with the new team
        // id 701, which OrderDetails then requests as lessonCollageOpenId.
        serve(SPY + "getNumberAndMoneyList", j("{'code':'200','data':[{'id':601,'lessonCollageNumber':'3','lessonCollagePrice':'0','money':'199'},"
                + "{'id':602,'lessonCollageNumber':'5','lessonCollagePrice':'0','money':'299'}]}"));
        serve(SPY + "freeTeam", j("{'code':'200','data':701}"));
        serve(SPY + "getLessonCollageOpenInfoDetail", j("{'code':'200','data':{'lessonCollageInfoId':1,'courseInfo':{'courseName':'管理者的一天'},"
                + "'lessonCollageOrderInfo':{'createTime':1893456000000,'state':0},'lesson_collage_number':'2','lesson_collage_price':'0',"
                + "'groupEndTime':" + (System.currentTimeMillis() + 3600000L) + ",'totalCount':3,'lessonCollageUserInfoList':[{'name':'阿青'}]}}"));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.FreeTeam.class).putExtra("id", 1));
        assertTrue(request("getNumberAndMoneyList").getBody().readUtf8().contains("\"lessonCollageInfoId\":1"));
        click(row(app.find("recy"), 1));
        app.tap("btn_free");
        String team = request("freeTeam").getBody().readUtf8();
        assertTrue(team, team.contains("\"lessonCollagePriceInfoId\":\"602\"") && team.contains("\"lessonCollageInfoId\":\"1\""));
        assertEquals("OrderDetails", app.current().getClass().getSimpleName());
        assertTrue(request("getLessonCollageOpenInfoDetail").getBody().readUtf8().contains("\"lessonCollageOpenId\":701"));
        // Order state 0 is shown as "待拼课".
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("订单详情", "管理者的一天", "待拼课", "下单时间：2030-01-01 00:00:00")));
    }

    @Test
    public void aFreeTeamIsNotOpenedWithoutAnOption() throws Exception {
        // With no size options nothing can be chosen, so btn_free starts nothing. The request and
        // the 500 ms settle make sure the empty list has arrived before the tap.
        serve(SPY + "getNumberAndMoneyList", j("{'code':'200','data':[]}"));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.FreeTeam.class).putExtra("id", 1));
        request("getNumberAndMoneyList");
        app.settle(500);
        app.tap("btn_free");
        assertEquals("FreeTeam", app.current().getClass().getSimpleName());
    }

    @Test
    public void groupOrdersListTheirStateAndOpenTheirDetail() throws Exception {
        // Two orders: 701 in state 1 is shown as "已成功", and 702 in state 3 as "已取消". They also
        // differ in groupType; row 0 opens OrderDetails, while row 1 opens OrderDetails2.
        serve("ycxsx-Controller/LessonOfflineOrder/getOrderList", j("{'code':'200','data':[{'lesson_name':'管理者的一天','create_time':1893456000000,'price':'69',"
                + "'state':1,'groupType':1,'openid':701},{'lesson_name':'读书会','create_time':1893456000000,'price':'0','state':3,'groupType':2,'openid':702}]}"));
        serve(SPY + "getLessonCollageOpenInfoDetail", j("{'code':'200','data':{'lessonCollageInfoId':1,'courseInfo':{'courseName':'管理者的一天'},"
                + "'lessonCollageOrderInfo':{'createTime':1893456000000,'state':1},'lesson_collage_number':'0','lesson_collage_price':'69',"
                + "'groupEndTime':1893456000000,'totalCount':3,'lessonCollageUserInfoList':[{'name':'阿青'},{'name':'小林'},{'name':'老王'}]}}"));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.ClassOrder.class));
        request("getOrderList");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("管理者的一天", "已成功", "69元", "读书会", "已取消", "下单时间：2030-01-01 00:00:00")));
        click(row(app.find("recy"), 0));
        assertEquals("OrderDetails", app.current().getClass().getSimpleName());
        assertTrue(request("getLessonCollageOpenInfoDetail").getBody().readUtf8().contains("\"lessonCollageOpenId\":701"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("管理者的一天", "已成功")));
        app.back();
        click(row(app.find("recy"), 1));
        assertEquals("OrderDetails2", app.current().getClass().getSimpleName());
        app.back();
        // from the order, the lesson it belongs to, where a free team can be started
        serve(SPY + "getCourseInfoAndPrice", j(LESSON));
        click(row(app.find("recy"), 0));
        app.tap("tv_detail");
        assertEquals("OrderClassDetail", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.texts().contains("管理者的一天"));
        app.tap("tv_text");
        assertEquals("FreeTeam", app.current().getClass().getSimpleName());
    }

    // ---- rules and error paths

    @Test
    public void buyingATicketChecksTheFormAndTheBalance() throws Exception {
        serve(OFF + "getMyLessonOffline", j(COURSES));
        serve("api/v2/ycxsx-user/user/getMyInfoByUserId", j(String.format(ME, "10")));
        login();
        app.open(new Intent(app.app(), OfflineCourses.class));
        click(row(app.find("recy"), 0).findViewById(R.id.layout_all));
        app.tap("btn_sign_up");
        app.type("edit_name", "阿青");
        // Ten digits are refused with a format toast; the eleven-digit number typed next is
        // accepted.
        app.type("edit_phone", "1380000111");
        app.tap("btn_sign_up");
        assertEquals("电话号码格式错误", ShadowToast.getTextOfLatestToast());
        app.type("edit_phone", "13800001111");
        app.tap("btn_sign_up");
        // a voucher can't pay: no voucher ids came with the list
        assertEquals(View.INVISIBLE, app.find("layout_b").getVisibility());
        // With a balance of 10 and a price of 99, the payment is refused and BuyTickets stays
        // open.
        app.tap("btn_pay");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("BuyTickets", app.current().getClass().getSimpleName());
    }

    @Test
    public void aVoucherPaysForATicket() throws Exception {
        serve(OFF + "getMyLessonOffline", j(COURSES));
        serve("api/v2/ycxsx-user/user/getMyInfoByUserId", j(String.format(ME, "10")));
        // byTicket replies with code GLOBALSUCCESS_200 rather than '200', and the screen treats
        // that as success before also sending the sign-up for course 21.
        serve("ycxsx-Controller/change/byTicket", j("{'code':'GLOBALSUCCESS_200','message':'ok'}"));
        serve(OFF + "saveLessonOfflineInfo", j("{'code':'200'}"));
        login();
        SPOperation.setUserPhone(app.app(), "13800001111");
        // The voucher id "v88" and the start time are given to the list screen as extras and reach
        // the byTicket body. courseId is a number there but a string in saveLessonOfflineInfo.
        app.open(new Intent(app.app(), OfflineCourses.class).putExtra("virtualIds", "v88").putExtra("startTime", 1893456000000L));
        click(row(app.find("recy"), 0).findViewById(R.id.layout_all));
        app.tap("btn_sign_up");
        app.type("edit_name", "阿青");
        app.tap("btn_sign_up");
        // Choosing layout_b switches the pay button to "立即兑换", so btn_pay exchanges the voucher
        // instead of spending the balance of 10.
        app.tap("layout_b");
        assertEquals("立即兑换", ((android.widget.TextView) app.find("btn_pay")).getText().toString());
        app.tap("btn_pay");
        String ticket = request("byTicket").getBody().readUtf8();
        assertTrue(ticket, ticket.contains("\"virtualIds\":\"v88\"") && ticket.contains("\"courseId\":21") && ticket.contains("\"startTime\":1893456000000"));
        assertTrue(ShadowToast.showedToast("兑换成功"));
        assertTrue(request("saveLessonOfflineInfo").getBody().readUtf8().contains("\"courseId\":\"21\""));
        assertEquals(OfflineCourses.class, app.current().getClass());
    }

    @Test
    public void aVisitorIsSentToLogInBeforeBuying() throws Exception {
        // Without login(), BuyTickets gives way to LoginActivity at once.
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.BuyTickets.class));
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void withoutAQrNothingIsPaidAndAFullTeamIsRefused() throws Exception {
        serve(SPY + "getCourseInfoByLessonCollageId", j("{'code':'200','data':{'courseInfo':{'courseName':'管理者的一天'}}}"));
        // A QR reply with code 500 ends the payment with "付款失败". A freeTeam reply with code 201
        // shows the server's message and keeps FreeTeam open.
        serve(SPY + "generateQRCode", j("{'code':'500'}"));
        serve(SPY + "getNumberAndMoneyList", j("{'code':'200','data':[{'id':601,'lessonCollageNumber':'3','lessonCollagePrice':'0','money':'199'}]}"));
        serve(SPY + "freeTeam", j("{'code':'201','message':'您已开过免费团'}"));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.FillOrder.class).putExtra("id", 501).putExtra("hd_id", 1).putExtra("price", "69"));
        app.tap("btn_upload");
        assertEquals("付款失败", ShadowToast.getTextOfLatestToast());
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.FreeTeam.class).putExtra("id", 1));
        app.tap("btn_free");
        assertEquals("您已开过免费团", ShadowToast.getTextOfLatestToast());
        assertEquals("FreeTeam", app.current().getClass().getSimpleName());
    }
}
