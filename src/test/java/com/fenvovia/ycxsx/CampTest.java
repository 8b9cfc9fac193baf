/*
 * Drives the app's training-camp screens under Robolectric with canned JSON replies and checks
 * both the text shown and the bodies of the requests sent. Each test registers replies with serve,
 * signs in through login when the flow needs a user, then opens an activity or launches the app.
 * It then taps views found by id name and settles before asserting. The shared helpers turn
 * single-quoted JSON into real JSON, lay out list rows so they can be tapped, and find views
 * inside a shown fragment. The HOME, INTRO and AUDIO fixtures share ids (series 7, period 3, class
 * 5, student 11), so request bodies can be checked against them.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Training camps: browse, enrol, homepage and catalogue, credits, homework, tests, records, certificates. */
public class CampTest extends AppTest {
    /**
     * Endpoint prefixes without a leading slash; tests append an endpoint name to them when
     * registering replies.
     */
    static final String CAMP = "api/v2/ycxsx-product/camp/";
    static final String TASK = "api/v2/ycxsx-product/task/";

    /** JSON written with single quotes. */
    static String j(String s) {
        // Swaps every single quote for a double quote so fixtures need no escaping, which means no
        // fixture string value can hold an apostrophe. Example: {'code':'200'} becomes
        // {"code":"200"}.
        return s.replace('\'', '"');
    }

    @org.junit.After
    public void close() {
        // Runs after each test so activities opened in one test are not still the current screen
        // when the next test starts.
        app.closeAll();
    }

    void login() {
        // Stores 42 as the signed-in user id. Tests that skip this call run as a visitor, and
        // fixtures give a review userId 42 wherever the user's own review must be deletable.
        SPOperation.setUID(app.app(), 42);
    }

    /** Taps row i of the list with this id name. */
    void tapRow(String list, int i) {
        // Lays the list out through row and clicks the child at index i. The index counts laid-out
        // children, so in lists with a header row that header is index 0.
        click(row(app.find(list), i));
    }

    /** The view with this id name inside the shown fragment of this class. */
    View inFragment(Class<?> fragment, String idName) {
        // Walks the current activity's support fragments in manager order and takes the first one
        // of the given class. The cast only works while the current screen is a FragmentActivity.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                // The id is resolved from its name at run time, so a misspelt name gives 0 and a
                // null view instead of failing here.
                return f.getView().findViewById(app.app().getResources().getIdentifier(idName, "id", app.app().getPackageName()));
            }
        }
        // Reached when no fragment of that class is attached, for example a ViewPager page not yet
        // created; callers switch the pager and settle first.
        throw new AssertionError("no fragment " + fragment.getSimpleName());
    }

    /** Row i of a list, laid out. */
    static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // Forces a measure at exactly 1080 px wide and at most 5000 px tall, then a layout, so the
        // RecyclerView creates child views for the items that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        // Returns the i-th laid-out child, not adapter position i. The result is null when fewer
        // than i+1 rows fit in the 5000 px.
        return rv.getChildAt(i);
    }

    void click(View v) {
        v.performClick();
        // Settles for 1500 ms after the click so the request it starts and any screen it opens are
        // done before the next assertion.
        app.settle(1500);
    }

    /**
     * Introduction reply for unpaid series 7, period 3. The %s is the price, filled with 199 for a
     * paid camp or 0 for a free one; the fixture has no other percent sign, so String.format
     * changes only the price.
     */
    static final String INTRO = "{'code':'200','data':{'seriesId':7,'campPeriodId':3,'seriesTitle':'21天阅读训练营','seriesViewCount':88,"
            + "'cycle':3,'isPay':0,'seriesPrice':%s,'discountPrice':0,'headImgList':['h1.png']}}";

    /**
     * Homepage reply for bought series 7, period 3, class 5, student 11, with a camp unlockTime in
     * the past. The catalogue has one week header and two lessons: 101 is fully learned, unlocked
     * and carries test paper 9, while 102 is unstarted and locked. Tests change it with replace on
     * exact substrings.
     */
    static final String HOME = "{'code':'200','data':{'seriesId':7,'seriesTitle':'21天阅读训练营','cycle':3,'className':'一班','campPeriodId':3,"
            + "'campClassId':5,'campClassStudentId':11,'unlockTime':1000,'isPay':1,"
            + "'courseHistory':{'courseId':101,'courseTitle':'第一课 选书'},"
            + "'courseLevels':[{'progressBarName':'入门','progressBar':50},{'progressBarName':'结业','progressBar':100}],"
            + "'seriesDirectoryList':[{'id':1,'seriesId':7,'directoryName':'第一周','courseNum':2,'courseList':["
            + "{'id':101,'seriesId':7,'courseTitle':'第一课 选书','courseType':5,'courseTime':125,'learnProgress':100,'unlockState':1,'unlockTime':1000,"
            + "'campExam':{'userExaminationId':0,'courseId':101,'examinationName':'第一周测试','usageStatus':1,'testResults':-1,'subjectNumber':2,'examinationPapersId':9}},"
            + "{'id':102,'seriesId':7,'courseTitle':'第二课 精读','courseType':5,'courseTime':300,'learnProgress':0,'unlockState':0,'unlockTime':1000}]}]}}";

    @Test
    public void browseCampsFromTheHomeTab() throws Exception {
        serveSample();
        // The first card has 12345 learners, shown as 1.2万 (12345 / 10000 ≈ 1.2). Its far-future
        // unlockTime gives the opening-day text, and cycle '3' feeds both the countdown and the
        // period label.
        serve(CAMP + "campAllList", j("{'code':'200','data':{'totalPages':1,'result':["
                + "{'seriesId':7,'recommendTitle':'21天阅读训练营','recommendDetail':'每天读一章','cycle':'3','state':4,'isPay':0,'learnPersonNum':12345,'unlockTime':1893456000000},"
                + "{'seriesId':8,'recommendTitle':'写作营','recommendDetail':'每天写一段','cycle':'1','state':2,'isPay':1,'learnPersonNum':30,'unlockTime':1893456000000}]}}"));
        serve(CAMP + "introduct", j(String.format(INTRO, "199")));
        login();
        app.launch();
        // tv_skip is tapped first so the main screen with its ViewPager becomes current.
        app.tap("tv_skip");
        ((ViewPager) app.find("viewpager")).setCurrentItem(3);
        // Page 3 of the main pager holds the camp list; the settle lets its request and binding
        // finish before the texts are read.
        app.settle(1500);
        // The exact strings matter: the period label has a trailing space and the detail is
        // indented with five ideographic spaces.
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("距离第3期报名结束仅剩", "1.2万人学习", "　　　　　每天读一章", "3期 ", "2030-01-01开营")));
        // Both cards from the reply are bound, the unpaid one and the paid one.
        assertEquals(2, ((RecyclerView) app.find("rec_all_camp")).getAdapter().getItemCount());
        tapRow("rec_all_camp", 0);
        assertEquals(app.screen(), TrainingCampIntroductionActivity.class, app.current().getClass());
        // The introduction request must carry the seriesId 7 of the tapped card.
        assertTrue(request("introduct").getBody().readUtf8().contains("\"seriesId\":7"));
    }

    @Test
    public void enrolInAFreeCampPaysZeroAndOpensItsHomepage() throws Exception {
        // A price of 0 makes the camp free, so the button reads 免费报名 and enrolment goes through
        // submitOrder and gatewayV2 without the cashier screen.
        serve(CAMP + "introduct", j(String.format(INTRO, "0")));
        serve("api/v2/ycxsx-order/order/submitOrder", j("{'code':'200','data':{'orderId':555}}"));
        serve("api/v2/ycxsx-pay/pay/gatewayV2", j("{'code':'200','data':{'orderId':555}}"));
        serve(CAMP + "home", j(HOME));
        login();
        app.open(new Intent(app.app(), TrainingCampIntroductionActivity.class).putExtra("seriesId", 7));
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("21天阅读训练营", "88人已报名", "免费报名")));
        app.tap("layout_pay");
        request("introduct");
        String order = request("submitOrder").getBody().readUtf8();
        // The order must be for price 0.0, product type 6, product 7 and period 3. The
        // campPeriodId comes from the introduction reply, not from the intent.
        assertTrue(order, order.contains("\"payPrice\":0.0") && order.contains("\"productType\":6") && order.contains("\"campPeriodId\":3") && order.contains("\"productId\":7"));
        // The gateway call uses the orderId 555 returned by submitOrder, so the two calls must
        // happen in that order.
        assertTrue(request("gatewayV2").getBody().readUtf8().contains("\"orderId\":555"));
        assertTrue(ShadowToast.showedToast("报名成功"));
        // After the success toast the homepage, served from HOME, is the current screen.
        assertEquals(TrainingCampHomepageActivity.class, app.current().getClass());
    }

    /**
     * A paid camp goes through the payment screen instead of ordering directly.
     */
    @Test
    public void enrolInAPaidCampGoesToWeChatPayAndStaysUnpaid() throws Exception {
        serveSample();
        serve(CAMP + "introduct", j(String.format(INTRO, "199")));
        serve("api/v2/ycxsx-order/cashier/obtainCashierInfoV2", j("{'code':'200','data':{'seriesId':7,'seriesTitle':'21天阅读训练营','seriesPrice':199,'prePayAmount':199,'deductionBizType':0,'couponList':[]}}"));
        login();
        SPOperation.isGuide(app.app(), true);
        com.fenvovia.ycxsx.base.App.initSDK();
        app.open(new Intent(app.app(), TrainingCampIntroductionActivity.class).putExtra("seriesId", 7));
        // The price 199 and the enrol label form one text, so a paid camp's button shows its
        // price.
        assertTrue(app.screen(), app.texts().contains("199 立即报名"));
        app.tap("layout_pay");
        assertEquals(OrderPayment.class, app.current().getClass());
        // The payment screen receives campPeriodId 3 from the introduction reply as an intent
        // extra.
        assertEquals(3, app.current().getIntent().getIntExtra("campPeriodId", -1));
        app.tap("tv_pay");
        app.settle(1500);
        // No payment app is present in the test environment, so tapping pay ends in this toast and
        // no order is paid.
        assertEquals("您的手机暂不支持微信支付，请先安装新版本微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campHomepageShowsTheCampProgressTabsAndTeacher() throws Exception {
        // Inserts a QR code and a card name in front of className so the add-teacher dialog has
        // content; the rest of HOME is unchanged.
        serve(CAMP + "home", j(HOME.replace("'className'", "'assistantQrCode':'qr.png','wxCard':'ycx_helper','className'")));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        // Period 3 and class 一班 are joined as 第3期 一班, the last lesson comes from courseHistory,
        // and the two level names come from courseLevels.
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("21天阅读训练营", "第3期 一班", "上次学到：第一课 选书", "课程", "精选作业", "学分", "入门", "结业")));
        // one of two lessons past 90 %: the first level (50) is reached, the second (100) not
        assertEquals(50, ((android.widget.ProgressBar) app.find("progress_bar")).getProgress());
        // The first level marker is shown as reached and the second stays hidden, matching a
        // progress of 50.
        assertEquals(View.VISIBLE, app.find("img_big1").getVisibility());
        assertEquals(View.GONE, app.find("img_big2").getVisibility());
        app.tap("img_addteacher");
        // Tapping the add-teacher image shows the wxCard value from the reply.
        assertTrue(app.screen(), app.texts().contains("ycx_helper"));
    }

    @Test
    public void sharingACampWhoseShareInfoHasNoDataKeepsTheAppRunning() throws Exception {
        serve(CAMP + "home", j(HOME));
        // Code 200 with no data field: the share tap must cope with the missing data.
        serve("api/v2/ycxsx-user/share/getShareInfo", j("{'code':'200'}"));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        // an exception the app leaves uncaught on the main thread ends the app on a phone
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        // The previous handler is kept so the finally block can restore it for later tests.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Collects any exception thrown on this thread instead of letting it escape, so the test
        // can assert that none occurred.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            app.tap("img_topshare");
            assertTrue(request("getShareInfo").getBody().readUtf8().contains("\"seriesId\":7"));
            // Settles inside the try so the reply is handled while the collecting handler is still
            // installed.
            app.settle(500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
        // The homepage is still current, so the app neither crashed nor left the screen.
        assertEquals(TrainingCampHomepageActivity.class, app.current().getClass());
    }

    @Test
    public void campCatalogueOpensLessonsAndKeepsLockedOnesShut() throws Exception {
        serve(CAMP + "home", j(HOME));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        // courseTime 125 s is shown as 2分5秒 (125 = 2·60 + 5), and learnProgress 100 as 已学完. The
        // week header and the test name share the list with the lessons.
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("第一周", "第一周测试", "第一课 选书", "2分5秒", "已学完", "第二课 精读")));
        // Index 2 is lesson 102, locked (unlockState 0) behind lesson 101's test, so the tap only
        // raises a toast and no screen opens.
        tapRow("recyclerView2", 2);
        assertEquals("需要通过考试才能解锁", ShadowToast.getTextOfLatestToast());
        // Index 1 is the unlocked lesson 101. It opens the audio lesson with courseId 101 and the
        // homepage's campPeriodId 3.
        tapRow("recyclerView2", 1);
        assertEquals("TrainingCampAudioDetailActivity", app.current().getClass().getSimpleName());
        assertEquals(101, app.current().getIntent().getIntExtra("courseId", 0));
        assertEquals(3, app.current().getIntent().getIntExtra("campPeriodId", 0));
    }

    @Test
    public void creditsRankingDetailAndAchievementCard() throws Exception {
        serve(CAMP + "home", j(HOME));
        // campareYestoday -2 is the user's change in rank since the day before; the list shows it
        // as -2 and another row's 2 as +2.
        serve("api/v2/ycxsx-product/credit/myCredit", j("{'code':'200','data':{'todayTranking':5,'campareYestoday':-2,'showContent':'超过了80%的同学','totalCredit':'36','campClassStudentId':11}}"));
        serve("api/v2/ycxsx-product/credit/creditList", j("{'code':'200','data':{'totalPages':1,'result':["
                + "{'todayTranking':1,'wxNickName':'小林','campareYestoday':2,'totalCredit':'50'},{'todayTranking':5,'wxNickName':'阿青','campareYestoday':-2,'totalCredit':'36'}]}}"));
        serve("api/v2/ycxsx-product/credit/shareAchievement", j("{'code':'200','data':{'content':'坚持就是胜利','wxNickName':'阿青','scoreCycle':1,"
                + "'seriesTitle':'21天阅读训练营','studyDay':'5','todayTime':'30','totalTime':'300','taskNum':4,'qrcode':'aGVsbG8='}}"));
        serve("api/v2/ycxsx-product/credit/creditDetail", j("{'code':'200','data':{'totalPages':1,'result':[{'createTime':1700000000000,'records':[{'title':'完成作业','totalCredit':'5'}]}]}}"));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        // the three credit requests go out together, in no fixed order
        java.util.Map<String, String> sent = new java.util.HashMap<>();
        for (okhttp3.mockwebserver.RecordedRequest r : requests(3000)) {
            sent.put(r.getPath().replaceAll(".*/", ""), r.getBody().readUtf8());
        }
        // myCredit is asked for class 5 and shareAchievement for student 11, both from HOME;
        // creditList starts at page 1.
        assertTrue(sent.get("myCredit").contains("\"campClassId\":5"));
        assertTrue(sent.get("creditList").contains("\"pageNum\":1"));
        assertTrue(sent.get("shareAchievement").contains("\"campClassStudentId\":11"));
        // the credits tab shows the day's achievement card once
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(2);
        app.settle(500);
        // Day 5 comes from studyDay '5' and the camp name from seriesTitle; the ranking sentence
        // and the total 36 come from myCredit.
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("坚持就是胜利", "超过了80%的同学", "加入《21天阅读训练营》 训练营第5天~", "36")));
        // Closes the achievement card so the ranking list under it is shown.
        app.tap("img_cancle");
        View list = inFragment(com.fenvovia.ycxsx.fragment.TrainingCampList.class, "rec_work");
        assertTrue(list.isShown());
        // Row 0 is the user's own entry from myCredit (36 credits, -2). The creditList rows follow
        // it, so 小林 is at row 1.
        View me = row(list, 0);
        assertEquals("36", ((android.widget.TextView) me.findViewById(R.id.tv_xf_Num)).getText().toString());
        assertEquals("-2", ((android.widget.TextView) me.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("小林", ((android.widget.TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+2", ((android.widget.TextView) row(list, 1).findViewById(R.id.tv_rank)).getText().toString());
        // The detail link on the user's row asks creditDetail for student 11. Its record of 5
        // credits is then shown as +5学分.
        click(me.findViewById(R.id.tv_detail));
        assertTrue(request("creditDetail").getBody().readUtf8().contains("\"campClassStudentId\":11"));
        app.settle(500);
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("完成作业", "+5学分")));
    }

    /**
     * Lesson reply for lesson 101 in class 5. Its single course entry names 102 as
     * unlockCoursewareId, which a homework submission must pass on.
     */
    static final String AUDIO = "{'code':'200','data':{'id':101,'seriesId':7,'campPeriodId':3,'campClassId':5,'campClassStudentId':11,'courseTitle':'第一课 选书',"
            + "'seriesTitle':'21天阅读训练营','taskContent':'写下你选的书','courseType':5,'unlockState':1,'courseList':[{'id':101,'seriesId':7,'courseTitle':'第一课 选书',"
            + "'taskContent':'写下你选的书','unlockCoursewareId':102,'courseType':5,'unlockState':1}]}}";

    @Test
    public void lessonHomeworkShowsOthersWorkAndTakesLikesAndReviews() throws Exception {
        serve(CAMP + "audioDetail", j(AUDIO));
        serve(TASK + "courseTaskList", j("{'code':'200','data':{'totalPages':1,'result':[{'id':31,'userId':8,'courseId':101,'wxNickName':'小林','content':'我选了《活着》',"
                + "'isLike':0,'updateTime':1700000000000,'imgList':[],'likedList':[{'wxNickName':'阿青'},{'wxNickName':'老王'}],"
                + "'reviewList':[{'id':71,'userId':42,'wxNickName':'我','commentContent':'写得好'}]}]}}"));
        serve(TASK + "touchLike", j("{'code':'200','data':1}"));
        serve(TASK + "addReview", j("{'code':'200','data':{'reviewId':72}}"));
        serve(TASK + "delReview", j("{'code':'200','data':{'execNum':1}}"));
        login();
        app.open(new Intent(app.app(), TrainingCampAudioDetailActivity.class).putExtra("seriesId", 7).putExtra("courseId", 101).putExtra("fromType", 2));
        request("audioDetail");
        // The homework list is asked for lesson 101 in class 5, both taken from the lesson reply.
        String q = request("courseTaskList").getBody().readUtf8();
        assertTrue(q, q.contains("\"courseId\":101") && q.contains("\"campClassId\":5"));
        // The first piece of work sits at index 1 of the homework tab's list; index 0 is not a
        // work row.
        View work = row(inFragment(com.fenvovia.ycxsx.fragment.TrainingCampAudioDetailFra2.class, "rec_work"), 1);
        assertEquals("我选了《活着》", ((android.widget.TextView) work.findViewById(R.id.tv_content)).getText().toString());
        // The names of those who liked the work are joined with a comma and no space.
        assertEquals("阿青,老王", ((android.widget.TextView) work.findViewById(R.id.tv_allZanName)).getText().toString());
        // someone else's work: the upload entry stays for the user's own homework
        assertEquals(View.VISIBLE, app.find("img_uploadTask").getVisibility());
        // Liking work 31 sends its id as studentTaskId. The toast follows the work's earlier
        // isLike 0: the reply data is 1 both here and in the selected-work test, where isLike 1
        // gives 取消点赞 instead.
        click(work.findViewById(R.id.layout_zan));
        assertTrue(request("touchLike").getBody().readUtf8().contains("\"studentTaskId\":31"));
        assertEquals("点赞成功!", ShadowToast.getTextOfLatestToast());
        click(work.findViewById(R.id.layout_comment));
        app.type("edi_comment", "同感");
        app.tap("btn_upload");
        // The typed comment is posted for work 31 when btn_upload is tapped.
        String review = request("addReview").getBody().readUtf8();
        assertTrue(review, review.contains("\"commentContent\":\"同感\"") && review.contains("\"studentTaskId\":31"));
        assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());
        // the user's own review can be deleted
        click(row(work.findViewById(R.id.rel_comment), 0).findViewById(R.id.tv_commentText));
        app.tap("tv_delete");
        // The deletion sends review id 71, and execNum 1 is reported as a success.
        assertTrue(request("delReview").getBody().readUtf8().contains("\"id\":71"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campSelectedHomeworkTabShowsWorkAndTakesLikes() throws Exception {
        serve(CAMP + "home", j(HOME));
        serve(TASK + "refinementList", j("{'code':'200','data':{'totalPages':1,'result':[{'id':41,'wxNickName':'小林','content':'今天读完了第一章',"
                + "'isLike':1,'updateTime':1700000000000,'imgList':[{'imgPath':'a.png'},{'imgPath':'b.png'}],'likedList':[{'wxNickName':'阿青'}],"
                + "'reviewList':[{'id':81,'userId':9,'wxNickName':'助教','commentContent':'很棒'}]}]}}"));
        serve(TASK + "touchLike", j("{'code':'200','data':1}"));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        String q = request("refinementList").getBody().readUtf8();
        // The request spells the key campPeroidId, and the check uses that spelling. Period 3 and
        // class 5 come from HOME.
        assertTrue(q, q.contains("\"campPeroidId\":3") && q.contains("\"campClassId\":5"));
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(1);
        app.settle(500);
        View work = row(inFragment(com.fenvovia.ycxsx.fragment.TrainingCampFineWorkFragment.class, "rec_work"), 0);
        assertEquals("今天读完了第一章", ((android.widget.TextView) work.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("阿青", ((android.widget.TextView) work.findViewById(R.id.tv_allZanName)).getText().toString());
        // Two imgList entries give two picture cells.
        assertEquals(2, ((RecyclerView) work.findViewById(R.id.rel_pic)).getAdapter().getItemCount());
        // isLike 1 shows the work as already liked, so tapping it again unlikes it.
        assertEquals("已点赞", ((android.widget.TextView) work.findViewById(R.id.tv_zan)).getText().toString());
        click(work.findViewById(R.id.layout_zan));
        assertTrue(request("touchLike").getBody().readUtf8().contains("\"studentTaskId\":41"));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        // After the like, the list is requested again from page 1.
        assertTrue(request("refinementList").getBody().readUtf8().contains("\"pageNum\":1"));
    }

    @Test
    public void submitHomeworkWithAPictureUploadsItAndSendsItsKey() throws Exception {
        serve(CAMP + "audioDetail", j(AUDIO));
        serve(TASK + "courseTaskList", j("{'code':'200','data':{'totalPages':1,'result':[]}}"));
        // The upload token has three colon-separated parts. The last is a URL-safe, unwrapped
        // Base64 encoding of a JSON policy with a scope and a deadline.
        String policy = android.util.Base64.encodeToString("{\"scope\":\"ycx-task\",\"deadline\":1900000000}".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        serve("api/v2/ycxsx-product/file/simpleUpToken", j("{'code':'200','data':{'upToken':'ak:sign:" + policy + "'}}"));
        // The upload reply returns the key task/pic1.jpg, which must reach addTask as the image
        // path.
        serve("upload.qiniup.com", j("{'key':'task/pic1.jpg','hash':'Fh8x'}"));
        serve(TASK + "addTask", j("{'code':'200','data':{'execNum':1}}"));
        login();
        app.open(new Intent(app.app(), TrainingCampAudioDetailActivity.class).putExtra("seriesId", 7).putExtra("courseId", 101).putExtra("fromType", 2));
        app.tap("img_uploadTask");
        assertEquals("SubmitJobs", app.current().getClass().getSimpleName());
        app.type("edi_comment", "我选了《平凡的世界》");
        // The counter shows typed length over the 1200 limit; the typed text is 10 characters
        // long.
        assertEquals("10/1200", ((android.widget.TextView) app.find("tv_Num")).getText().toString());
        // a picture from the gallery
        click(row(app.find("recyclerView"), 0).findViewById(R.id.img_pic));
        app.tap("tv_pic");
        java.io.File pic = java.io.File.createTempFile("pic", ".jpg");
        java.nio.file.Files.write(pic.toPath(), new byte[]{1, 2, 3});
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(app.current());
        // Answers the picker intent the screen started with RESULT_OK and the URI of a three-byte
        // file, as a gallery would.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(pic)));
        app.settle(300);
        // The picture list holds two items after the pick.
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        app.tap("tv_upload");
        // The long settle covers the token request, the multipart upload and addTask, which run
        // one after another.
        app.settle(3000);
        request("simpleUpToken");
        RecordedRequest upload = request("upload.qiniup.com");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        String task = request("addTask").getBody().readUtf8();
        // addTask carries the upload key as imgPath, the typed text, lesson 101, the next lesson
        // 102 from unlockCoursewareId, and student 11.
        assertTrue(task, task.contains("\"imgList\":[{\"imgPath\":\"task/pic1.jpg\"}]") && task.contains("\"content\":\"我选了《平凡的世界》\"")
                && task.contains("\"courseId\":101") && task.contains("\"unlockCoursewareId\":102") && task.contains("\"campClassStudentId\":11"));
        assertTrue(ShadowToast.showedToast("发布成功!"));
        // back on the lesson, its homework list reloads
        assertEquals("TrainingCampAudioDetailActivity", app.current().getClass().getSimpleName());
        // Returning to the lesson makes it request its homework list again.
        request("courseTaskList");
    }

    @Test
    public void campTestIsAnsweredScoredAndGivesACertificate() throws Exception {
        serve(CAMP + "home", j(HOME));
        serve(CAMP + "examPage", j("{'code':'200','data':[{'id':61,'topicContent':'作者是谁？','campQuestionStemList':[{'id':611,'stemOption':'A','content':'余华'},{'id':612,'stemOption':'B','content':'路遥'}]},"
                + "{'id':62,'topicContent':'主人公是谁？','campQuestionStemList':[{'id':621,'stemOption':'A','content':'福贵'},{'id':622,'stemOption':'B','content':'孙少平'}]}]}"));
        serve(CAMP + "addExam", j("{'code':'200','data':{'userExaminationId':77}}"));
        serve(CAMP + "schoolReport", j("{'code':'200','data':{'seriesId':7,'seriesTitle':'21天阅读训练营','examinationName':'第一周测试','wxNickName':'阿青','answerTime':125,"
                + "'subjectNumber':2,'passSubjectNumber':2,'testResults':1,'state':0,'isDiplomaRelation':1,'userExamId':77,'certificateDetailId':0,'qrcode':'aGVsbG8=',"
                + "'reportDetailList':[{'topicContent':'作者是谁？','selectedAnswer':'A','answerResults':1},{'topicContent':'主人公是谁？','selectedAnswer':'A','answerResults':1}]}}"));
        serve(CAMP + "confirmReport", j("{'code':'200','data':{'userCertificateId':5}}"));
        serve(CAMP + "userCertificate", j("{'code':'200','data':{'wxNickName':'阿青','certificateContent':'完成21天阅读训练营第一周','createTime':1700000000000,'courseNum':2,'studyTime':'35','qrcode':'aGVsbG8='}}"));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        // The test cell sits inside lesson 101's row at index 1. It opens because learnProgress is
        // 100, while 50 is refused in theCatalogueKeepsLessonsAndTestsShutUntilDue.
        click(row(app.find("recyclerView2"), 1).findViewById(R.id.rel_test));
        assertEquals("TrainingCampTest", app.current().getClass().getSimpleName());
        String page = request("examPage").getBody().readUtf8();
        // examPage is asked for paper 9 from campExam, student 11, and num 2 taken from
        // subjectNumber.
        assertTrue(page, page.contains("\"examinationPapersId\":9") && page.contains("\"campClassStudentId\":11") && page.contains("\"num\":2"));
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("第一周测试", "作者是谁？", "A、余华", "B、路遥")));
        // Row 0 of the question list is not a question; the first question is row 1 and is
        // numbered 1.
        assertEquals("1.", ((android.widget.TextView) row(app.find("recy"), 1).findViewById(R.id.tv_Num)).getText().toString());
        app.tap("btn_upload");
        // Submitting is refused until every question has an answer.
        assertEquals("您还没有答完所有题!", ShadowToast.getTextOfLatestToast());
        // In each question row, row 0 of the nested options list is option A: stem 611 for
        // question 61 and stem 621 for question 62.
        click(row(row(app.find("recy"), 1).findViewById(R.id.recy), 0).findViewById(R.id.layout_chcek1));
        click(row(row(app.find("recy"), 2).findViewById(R.id.recy), 0).findViewById(R.id.layout_chcek1));
        app.tap("btn_upload");
        String answers = request("addExam").getBody().readUtf8();
        assertTrue(answers, answers.contains("{\"questionBankId\":61,\"questionStemId\":611}") && answers.contains("{\"questionBankId\":62,\"questionStemId\":621}")
                && answers.contains("\"courseId\":101"));
        assertEquals("TrainingCampTestResult", app.current().getClass().getSimpleName());
        // The report is fetched with the userExaminationId 77 that addExam returned.
        assertTrue(request("schoolReport").getBody().readUtf8().contains("\"userExaminationId\":77"));
        // testResults 1 gives the pass title. answerTime 125 s appears as 2 and 5, the minutes and
        // seconds.
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("考试通过！", "第一周测试", "2", "5")));
        // sharing a passed report confirms it and brings the certificate
        app.tap("btn_testShare");
        // Sharing confirms report 77, then loads certificate 5, the id confirmReport returned.
        assertTrue(request("confirmReport").getBody().readUtf8().contains("\"userExaminationId\":77"));
        assertTrue(request("userCertificate").getBody().readUtf8().contains("\"userCertificateId\":5"));
        assertTrue(app.screen(), app.texts().contains("完成21天阅读训练营第一周"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.btn_success_share).getVisibility());
    }

    /** Signs in, starts the app and opens the My tab. */
    void openMyTab() throws Exception {
        login();
        app.launch();
        app.tap("tv_skip");
        app.tap("img_close"); // the pop-up ad
        // Child 2 of the tab layout is the My tab.
        click(((android.view.ViewGroup) app.find("main_tablayout")).getChildAt(2));
    }

    @Test
    public void myCampsAndHomeworkRecordsOpenTheirCampAndRecords() throws Exception {
        serveSample();
        // The first camp is open (isOpenCamp 1), in class 一班, with 4 of 12 lessons unlocked. The
        // second is not open and has defaultShift 0, so it shows as waiting for a class and not
        // yet started.
        serve(CAMP + "myCampList", j("{'code':'200','data':{'totalPages':1,'result':[{'seriesId':7,'seriesTitle':'21天阅读训练营','isOpenCamp':1,'cycle':'3',"
                + "'className':'一班','totalCourseNum':12,'alreadyUnlockNum':4,'unlockTime':1893456000000},{'seriesId':8,'seriesTitle':'写作营','isOpenCamp':0,'defaultShift':0,"
                + "'cycle':'1','totalCourseNum':10,'unlockTime':1893456000000}]}}"));
        serve(CAMP + "home", j(HOME));
        serve(TASK + "myTaskList", j("{'code':'200','data':{'totalPages':1,'result':[{'seriesId':7,'campClassId':5,'campPeriodId':3,'directoryStructure':1,"
                + "'seriesTitle':'21天阅读训练营','cycle':'3','className':'一班','courseTitle':'第一课 选书','content':'我选了《活着》'}]}}"));
        serve(TASK + "myTaskDetailList", j("{'code':'200','data':{'totalPages':1,'result':[{'courseTitle':'第一课 选书','taskContent':'写下你选的书',"
                + "'content':'我选了《活着》','updateTime':1700000000000,'imgList':[{'imgPath':'a.png'}]}]}}"));
        openMyTab();
        app.tap("my_xly");
        assertEquals("MyTrainingCamp", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("我的训练营", "21天阅读训练营", "第3期-一班", "共12讲·已解锁4讲", "2030-01-01开课",
                "写作营", "第1期-等待分班", "共10讲·还未开营")));
        // Tapping the first camp opens its homepage, which requests series 7.
        tapRow("rec_work", 0);
        assertEquals(TrainingCampHomepageActivity.class, app.current().getClass());
        assertTrue(request("camp/home").getBody().readUtf8().contains("\"seriesId\":7"));
        app.back();
        // Two back presses leave the homepage and the camp list, returning to the My tab.
        app.back();
        app.tap("my_xlyTask");
        assertEquals("TaskRecord", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("全部作业记录", "21天阅读训练营第3期一班", "第一课 选书", "【作业内容】我选了《活着》")));
        tapRow("rec_work", 0);
        assertEquals("TaskRecordDetail", app.current().getClass().getSimpleName());
        String q = request("myTaskDetailList").getBody().readUtf8();
        // The detail request takes series, class, period and directoryStructure from the tapped
        // record, with the key spelt campPeroidId.
        assertTrue(q, q.contains("\"seriesId\":7") && q.contains("\"campClassId\":5") && q.contains("\"campPeroidId\":3") && q.contains("\"directoryStructure\":1"));
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("课程作业记录", "21天阅读训练营第3期一班", "写下你选的书", "我选了《活着》")));
    }

    @Test
    public void myCertificatesShowEachCertificateAndShareIt() throws Exception {
        serveSample();
        serve(CAMP + "myCertificate", j("{'code':'200','data':[{'wxNickName':'阿青','certificateContent':'完成21天阅读训练营','createTime':1700000000000,'courseNum':21,"
                + "'studyTime':'300','qrcode':'aGVsbG8=','seriesTitle':'21天阅读训练营'},{'wxNickName':'阿青','certificateContent':'完成写作营','createTime':1700000000000,"
                + "'courseNum':10,'studyTime':'120','qrcode':'aGVsbG8=','seriesTitle':'写作营'}]}"));
        openMyTab();
        app.tap("my_Certificate");
        assertEquals("MyCertificate", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("我的证书", "完成21天阅读训练营", "正在参加《21天阅读训练营》训练营", "21", "300")));
        // There is one indicator dot per certificate, so two certificates give two dots.
        assertEquals(2, ((android.view.ViewGroup) app.find("layout_point")).getChildCount());
        assertEquals(View.VISIBLE, app.find("layout_bottom").getVisibility());
        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        app.settle(300);
        assertTrue(app.screen(), app.texts().contains("完成写作营"));
        // Saving the shown certificate picture ends in the saved-to-album toast.
        app.tap("tv_savePic");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules and error paths

    @Test
    public void campCardsAskAVisitorToLogIn() throws Exception {
        serve(CAMP + "campList", j("{'code':'200','data':{'totalPages':1,'result':[{'seriesId':7,'seriesTitle':'21天阅读训练营','cycle':'3','state':4,'learnPersonNum':30}]}}"));
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.CampList.class).putExtra("portalId", 15));
        // campList is requested with portalId 15 from the intent.
        assertTrue(request("campList").getBody().readUtf8().contains("\"portalId\":15"));
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("更多训练营", "21天阅读训练营", "30人学习", "3期", "报名学习")));
        // No login call comes before this, so tapping a card sends the visitor to LoginActivity.
        tapRow("rec_work", 0);
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void aRefusedOrUnpaidEnrolmentLetsTheUserTryAgain() throws Exception {
        serve(CAMP + "introduct", j(String.format(INTRO, "0")));
        // Code 211 refuses the order; the screen must stay usable for another try.
        serve("api/v2/ycxsx-order/order/submitOrder", j("{'code':'211'}"));
        login();
        app.open(new Intent(app.app(), TrainingCampIntroductionActivity.class).putExtra("seriesId", 7));
        app.tap("layout_pay");
        assertEquals("报名失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Replies are registered again between taps. Now the order succeeds, but the gateway
        // answers 302, which is shown as insufficient balance.
        serve("api/v2/ycxsx-order/order/submitOrder", j("{'code':'200','data':{'orderId':556}}"));
        serve("api/v2/ycxsx-pay/pay/gatewayV2", j("{'code':'302'}"));
        app.tap("layout_pay");
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(TrainingCampIntroductionActivity.class, app.current().getClass());
        // A third tap shows the button still works after both failures; three submitOrder requests
        // must have been made.
        app.tap("layout_pay");
        request("submitOrder");
        request("submitOrder");
        request("submitOrder");
    }

    @Test
    public void theIntroBottomFollowsPurchaseAndDiscount() throws Exception {
        // isPay 1 marks the camp as bought, so the bottom bar is hidden and tv_havepay leads to
        // the homepage.
        serve(CAMP + "introduct", j(INTRO.replace("'isPay':0", "'isPay':1").replace("%s", "199")));
        serve(CAMP + "home", j(HOME));
        login();
        app.open(new Intent(app.app(), TrainingCampIntroductionActivity.class).putExtra("seriesId", 7));
        assertEquals(View.GONE, app.find("rel_bottom").getVisibility());
        app.tap("tv_havepay");
        assertEquals(TrainingCampHomepageActivity.class, app.current().getClass());
        app.back();
        // Two back presses close the homepage and the introduction before the introduction is
        // opened again with a new reply.
        app.back();
        // The discount ends 2 days and 1 hour from now (2·86400000 + 3600000 ms), so the
        // countdown's day figure is 2.
        long end = System.currentTimeMillis() + 2 * 86400000L + 3600000L;
        // A discount of 99 against a price of 199 appears as 99 beside ¥199.
        serve(CAMP + "introduct", j(INTRO.replace("'discountPrice':0", "'discountPrice':99,'discountEndTime':" + end).replace("%s", "199")));
        app.open(new Intent(app.app(), TrainingCampIntroductionActivity.class).putExtra("seriesId", 7));
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("距结束", "99", "¥199", "2")));
        // During a discount, both the pay layout and the bought layout are hidden.
        assertEquals(View.GONE, app.find("layout_pay").getVisibility());
        assertEquals(View.GONE, app.find("layout_havepay").getVisibility());
    }

    @Test
    public void theCatalogueKeepsLessonsAndTestsShutUntilDue() throws Exception {
        // Lesson 101 is only half learned, so its test stays shut.
        serve(CAMP + "home", j(HOME.replace("'learnProgress':100", "'learnProgress':50")));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        click(row(app.find("recyclerView2"), 1).findViewById(R.id.rel_test));
        assertEquals("学习完上一集才能考试哦", ShadowToast.getTextOfLatestToast());
        app.back();
        // Only the camp-level unlockTime moves to the future: the substring
        // 'unlockTime':1000,'isPay' occurs once in HOME, and the lessons keep 1000.
        serve(CAMP + "home", j(HOME.replace("'unlockTime':1000,'isPay'", "'unlockTime':1893456000000,'isPay'")));
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        // Lesson 101 now refuses to open because the camp has not started, and the homepage stays
        // current.
        tapRow("recyclerView2", 1);
        assertEquals("未到开营时间,无法解锁", ShadowToast.getTextOfLatestToast());
        assertEquals(TrainingCampHomepageActivity.class, app.current().getClass());
    }

    @Test
    public void homeworkNeedsContentWithinTheLimitAndAWorkingUpload() throws Exception {
        serve(TASK + "addTask", j("{'code':'200','data':{'execNum':1}}"));
        String policy = android.util.Base64.encodeToString("{\"scope\":\"ycx-task\",\"deadline\":1900000000}".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        serve("api/v2/ycxsx-product/file/simpleUpToken", j("{'code':'200','data':{'upToken':'ak:sign:" + policy + "'}}"));
        login();
        // The submit screen is opened directly with lesson 101 and student 11, without a lesson
        // screen in front of it.
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.SubmitJobs.class).putExtra("courseId", 101).putExtra("campClassStudentId", 11));
        // Empty text is refused before any upload starts.
        app.tap("tv_upload");
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        app.settle(2100);
        // 1201 characters is one more than the limit, so the counter reads 1201/1200 and
        // submission is refused.
        char[] longText = new char[1201];
        java.util.Arrays.fill(longText, '读');
        app.type("edi_comment", new String(longText));
        assertEquals("1201/1200", ((android.widget.TextView) app.find("tv_Num")).getText().toString());
        app.tap("tv_upload");
        assertEquals("最多输入1200个字", ShadowToast.getTextOfLatestToast());
        app.settle(2100);
        // a picture Qiniu's stand-in does not take: nothing is handed in
        app.type("edi_comment", "我的作业");
        java.io.File pic = java.io.File.createTempFile("pic", ".jpg");
        java.nio.file.Files.write(pic.toPath(), new byte[]{1, 2, 3});
        click(row(app.find("recyclerView"), 0).findViewById(R.id.img_pic));
        app.tap("tv_pic");
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(app.current());
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pic)));
        app.settle(300); // the picture shows before a finger reaches 提交
        app.tap("tv_upload");
        app.settle(3000);
        // No reply is registered for the upload host in this test, so the upload fails, addTask is
        // never reached and the screen stays open.
        assertEquals("提交失败,请检查图片是否正确", ShadowToast.getTextOfLatestToast());
        request("upload.qiniup.com");
        assertEquals("SubmitJobs", app.current().getClass().getSimpleName());
    }

    @Test
    public void aFailedTestOffersARetest() throws Exception {
        // testResults 0 with 1 of 2 questions passed gives the fail title, and answerTime 45 is
        // shown as 45.
        serve(CAMP + "schoolReport", j("{'code':'200','data':{'seriesTitle':'21天阅读训练营','examinationName':'第一周测试','answerTime':45,'subjectNumber':2,"
                + "'passSubjectNumber':1,'testResults':0,'state':0,'isDiplomaRelation':1,'userExamId':77,'reportDetailList':[]}}"));
        serve(CAMP + "examPage", j("{'code':'200','data':[]}"));
        login();
        // The result screen gets the ids a retest needs: paper 9, student 11, num 2 and lesson
        // 101.
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.TrainingCampTestResult.class).putExtra("userExaminationId", 77)
                .putExtra("examinationPapersId", 9).putExtra("campClassStudentId", 11).putExtra("num", 2).putExtra("courseId", 101));
        assertTrue(app.screen(), app.texts().containsAll(java.util.Arrays.asList("考试未通过！", "第一周测试", "45")));
        // A failed report has no share button.
        assertEquals(View.GONE, app.find("btn_testShare").getVisibility());
        app.tap("btn_fail_testAgain");
        assertEquals("TrainingCampTest", app.current().getClass().getSimpleName());
        // The retest asks for paper 9 again.
        assertTrue(request("examPage").getBody().readUtf8().contains("\"examinationPapersId\":9"));
    }

    @Test
    public void creditsWithoutTheUsersCreditShowTheEmptyPage() throws Exception {
        serve(CAMP + "home", j(HOME));
        // A non-200 myCredit reply makes the credits tab fall back to its empty view.
        serve("api/v2/ycxsx-product/credit/myCredit", j("{'code':'500'}"));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(2);
        app.settle(500);
        assertEquals(View.VISIBLE, inFragment(com.fenvovia.ycxsx.fragment.TrainingCampList.class, "nest_Empty").getVisibility());
        assertEquals(View.GONE, inFragment(com.fenvovia.ycxsx.fragment.TrainingCampList.class, "rec_work").getVisibility());
    }

    @Test
    public void reviewsNeedTextAndOnlyCountWhenDeleted() throws Exception {
        serve(CAMP + "home", j(HOME));
        // The review has userId 42, matching login, so the user may delete it.
        serve(TASK + "refinementList", j("{'code':'200','data':{'totalPages':1,'result':[{'id':41,'wxNickName':'小林','content':'读完了','isLike':0,"
                + "'updateTime':1700000000000,'reviewList':[{'id':81,'userId':42,'wxNickName':'我','commentContent':'加油'}]}]}}"));
        // execNum 0 means nothing was deleted and is shown as 删除失败; execNum 1 counts as deleted.
        serve(TASK + "delReview", j("{'code':'200','data':{'execNum':0}}"));
        login();
        app.open(new Intent(app.app(), TrainingCampHomepageActivity.class).putExtra("seriesId", 7));
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(1);
        app.settle(500);
        View work = row(inFragment(com.fenvovia.ycxsx.fragment.TrainingCampFineWorkFragment.class, "rec_work"), 0);
        click(work.findViewById(R.id.layout_comment));
        // Sending without text is refused with a prompt.
        app.tap("btn_upload");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Closes the comment box before the delete.
        app.tap("img_cancle");
        click(row(work.findViewById(R.id.rel_comment), 0).findViewById(R.id.tv_commentText));
        app.tap("tv_delete");
        request("delReview");
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCertificatesShowTheEmptyPicture() throws Exception {
        serve(CAMP + "myCertificate", j("{'code':'200','data':[]}"));
        login();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.MyCertificate.class));
        // An empty data array shows the empty picture and hides the bottom bar.
        assertEquals(View.VISIBLE, app.find("img_empty").getVisibility());
        assertEquals(View.GONE, app.find("layout_bottom").getVisibility());
    }
}
