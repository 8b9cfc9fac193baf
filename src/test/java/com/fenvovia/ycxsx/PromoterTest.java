/*
 * Robolectric tests that drive the promoter and referral screens against canned JSON responses.
 * Each test serves payloads for endpoint paths and opens one activity by Intent. It then checks
 * the request bodies the screen sent, the text it renders and the activities it starts. A
 * signed-in session is set up before each test, and list rows are read through helpers imported
 * from WalletTest. ORDERS and USERS are shared payloads, reused and sometimes altered across
 * tests; paths under P serve the promoter screens and those under A the ordinary-user variants of
 * the same screens.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenvovia.ycxsx.activity.AbnormalAccessActivity;
import com.fenvovia.ycxsx.activity.BindUserActivity;
import com.fenvovia.ycxsx.activity.CustomerDetail;
import com.fenvovia.ycxsx.activity.Invitation;
import com.fenvovia.ycxsx.activity.NewPromoterDetailActivity;
import com.fenvovia.ycxsx.activity.PromoterActivity;
import com.fenvovia.ycxsx.activity.PromoterOrderActivity;
import com.fenvovia.ycxsx.activity.QRCodeActivity;
import com.fenvovia.ycxsx.activity.ShareGetMoneyActivity;
import com.fenvovia.ycxsx.activity.UserBindUserActivity;
import com.fenvovia.ycxsx.activity.UserPromoterOrderActivity;
import com.fenvovia.ycxsx.fragment.BindUser_fra1;
import com.fenvovia.ycxsx.fragment.Invitation_HavepayFragment;
import com.fenvovia.ycxsx.fragment.PromoterOrder_fra1;
import com.fenvovia.ycxsx.fragment.PromoterOrder_fra2;
import com.fenvovia.ycxsx.fragment.UserBindUser_fra1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.fenvovia.ycxsx.WalletTest.in;
import static com.fenvovia.ycxsx.WalletTest.row;
import static com.fenvovia.ycxsx.WalletTest.rows;
import static com.fenvovia.ycxsx.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promoter home, promotion orders, bound users, customer detail, abnormal access, invitations, share-to-earn. */
@Config(qualifiers = "w400dp-h4000dp")
public class PromoterTest extends AppTest {
    /**
     * Path prefix for the promoter endpoints; the tests append the endpoint name to it when
     * serving and when reading back requests.
     */
    static final String P = "api/v2/ycxsx-common/promoter/";
    /**
     * Path prefix for the ordinary-user counterparts of the promoter endpoints.
     */
    static final String A = "api/v2/ycxsx-common/average/";
    /**
     * One-row order page: resourcesType 1, isBrokerag 1 and promoterBrokerag 13.9 drive the title
     * and commission texts checked in the order tests.
     */
    static final String ORDERS = "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
            + "{\"wxNickName\":\"小王\",\"seriesTitle\":\"沟通的艺术\",\"resourcesType\":1,\"isBrokerag\":1,\"promoterBrokerag\":13.9,\"parentBrokerag\":2,\"createTime\":1714500000000}]}}";
    /**
     * Two bound users, 2001 with 30 expected days and 2002 with 5, so row 0 and row 1 can be told
     * apart by id and expiry text.
     */
    static final String USERS = "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
            + "{\"userId\":2001,\"wxNickName\":\"小王\",\"bindTime\":1714500000000,\"expectDays\":30},{\"userId\":2002,\"wxNickName\":\"小李\",\"bindTime\":1714500000000,\"expectDays\":5}]}}";

    /**
     * Runs before each test so every screen opens with a signed-in user whose id the request
     * bodies are checked against.
     */
    @Before
    public void signIn() throws Exception {
        CheckoutTest.signedIn();
    }

    /**
     * Reads the text of the view with this id on the current screen.
     */
    private String shown(String id) {
        return text(app.find(id));
    }

    @Test
    public void promoterHomeShowsEarningsAndOpensItsLists() throws Exception {
        serve(P + "home", "{\"code\":\"200\",\"data\":{\"totalBouns\":\"1288.5\",\"bindNum\":35,\"orderNum\":12,\"visitNum\":260}}");
        app.open(new Intent(app.app(), NewPromoterDetailActivity.class));
        // The home request must carry the promoter id 1001, the id these tests expect from the
        // signed-in setup.
        assertTrue(request(P + "home").getBody().readUtf8().contains("\"promoterId\":1001"));
        assertEquals("1288.5", shown("tv_money"));
        assertEquals("35", shown("tv_bindNum"));
        assertEquals("12", shown("tv_orderNum"));
        assertEquals("260", shown("tv_userNum"));
        // The abnormal-access entry on the promoter home must open that list in mode 2, unlike the
        // type 1 extra used when the test opens it directly.
        app.tap("layout_abnormal_access");
        assertEquals("AbnormalAccessActivity", app.current().getClass().getSimpleName());
        assertEquals(2, app.current().getIntent().getIntExtra("type", 0));
    }

    @Test
    public void promotionOrdersShowBonusAndDirectAndIndirectOrders() throws Exception {
        serve(P + "obtainBonus", "{\"code\":\"200\",\"data\":{\"totalBouns\":1288.5,\"directOrderNum\":1,\"inDirectOrderNum\":1}}");
        serve(P + "selectDirectOrder", ORDERS);
        // The indirect list reuses ORDERS with another name and resourcesType 2, so a row on the
        // second page proves it came from selectIndirectOrder and not from the direct list.
        serve(P + "selectIndirectOrder", ORDERS.replace("小王", "小赵").replace("\"resourcesType\":1", "\"resourcesType\":2"));
        app.open(new Intent(app.app(), PromoterOrderActivity.class));
        // Both order counts from obtainBonus (1 and 1) must be rendered into the tab labels.
        assertTrue(app.screen().contains("直接推广1单"));
        assertTrue(app.screen().contains("子用户推广1单"));
        View direct = in(app, PromoterOrder_fra1.class, "recyclerView");
        // resourcesType 1 in ORDERS gives the 购买 prefix joined to seriesTitle by a comma, and
        // promoterBrokerag 13.9 gives 佣金13.9元.
        assertEquals("购买,沟通的艺术", text(row(app, direct, 0, "tv_title")));
        assertEquals("佣金13.9元", text(row(app, direct, 0, "tv_money")));
        ((ViewPager) app.find("orderViewpager")).setCurrentItem(1);
        // Lets the second fragment load its page after the pager moves before its rows are read.
        app.settle(500);
        assertEquals("小赵", text(row(app, in(app, PromoterOrder_fra2.class, "recyclerView"), 0, "tv_name")));
    }

    @Test
    public void ordinaryUsersPromotionOrders() throws Exception {
        serve(A + "obtainBonus", "{\"code\":\"200\",\"data\":{\"totalBouns\":56.5}}");
        serve(A + "selectUserOrderList", ORDERS);
        app.open(new Intent(app.app(), UserPromoterOrderActivity.class));
        // The ordinary-user bonus request identifies the user as parentId rather than promoterId.
        assertTrue(request(A + "obtainBonus").getBody().readUtf8().contains("\"parentId\":1001"));
        assertEquals(1, rows(app.find("recyclerView")));
        assertEquals("小王", text(row(app, app.find("recyclerView"), 0, "tv_name")));
    }

    @Test
    public void boundUsersSortAndOpenTheCustomer() throws Exception {
        serve(P + "selectUserNum", "{\"code\":\"200\",\"data\":{\"vipNum\":2,\"averageNum\":7}}");
        serve(P + "selectVipUserList", USERS);
        serve(P + "selectAverageUserList", USERS);
        app.open(new Intent(app.app(), BindUserActivity.class));
        String first = request(P + "selectVipUserList").getBody().readUtf8();
        // The first VIP list request asks for type 1 with sort 2; the message argument prints the
        // body if the check fails.
        assertTrue(first, first.contains("\"type\":1") && first.contains("\"sort\":2"));
        View list = in(app, BindUser_fra1.class, "recyclerView");
        assertEquals("30天后到期", text(row(app, list, 0, "tv_expiretime")));
        // Tapping the expiry header re-sorts the list, which must fetch again with type 2 and sort
        // 1.
        WalletTest.in(app, BindUser_fra1.class, "tv_expiretime").performClick();
        // Gives the re-sorted request time to be sent and the list to rebind before reading it.
        app.settle(800);
        String sorted = request(P + "selectVipUserList").getBody().readUtf8();
        assertTrue(sorted, sorted.contains("\"type\":2") && sorted.contains("\"sort\":1"));
        // Row 1 is user 2002 from USERS; a null id clicks the row's root view.
        row(app, in(app, BindUser_fra1.class, "recyclerView"), 1, null).performClick();
        // Robolectric records started activities, so the intent can be inspected without the
        // customer screen running.
        Intent customer = shadowOf(app.app()).peekNextStartedActivity();
        assertEquals(CustomerDetail.class.getName(), customer.getComponent().getClassName());
        assertEquals(2002, customer.getIntExtra("user_id", 0));
        // Promoter lists hand the customer screen type 2, while the ordinary-user list below hands
        // it type 1.
        assertEquals(2, customer.getIntExtra("type", 0));
    }

    @Test
    public void ordinaryUsersBoundUsers() throws Exception {
        serve(A + "selectUserNum", "{\"code\":\"200\",\"data\":{\"vipNum\":2,\"averageNum\":7}}");
        serve(A + "selectPurchaUserList", USERS);
        serve(A + "selectUnpurchaUserList", USERS);
        app.open(new Intent(app.app(), UserBindUserActivity.class));
        assertEquals("小王", text(row(app, in(app, UserBindUser_fra1.class, "recyclerView"), 0, "tv_name")));
        row(app, in(app, UserBindUser_fra1.class, "recyclerView"), 0, null).performClick();
        Intent customer = shadowOf(app.app()).peekNextStartedActivity();
        assertEquals(2001, customer.getIntExtra("user_id", 0));
        assertEquals(1, customer.getIntExtra("type", 0));
    }

    @Test
    public void customerDetailShowsProfileAndOrders() throws Exception {
        serve(P + "selectUserInfo", "{\"code\":\"200\",\"data\":{\"wxNickName\":\"小李\",\"phone\":\"138****0002\",\"bindTime\":1714500000000,\"bindWay\":2,"
                + "\"expectDays\":5,\"seriesTitle\":\"沟通的艺术\"}}");
        serve(P + "selectUserOrder", ORDERS);
        app.open(new Intent(app.app(), CustomerDetail.class).putExtra("user_id", 2002).putExtra("type", 2));
        // The detail request is keyed by the user_id extra passed in the Intent.
        assertTrue(request(P + "selectUserInfo").getBody().readUtf8().contains("\"userId\":2002"));
        assertEquals("小李", shown("tv_name"));
        assertEquals("5天后到期", shown("tv_expectDays"));
        // With bindWay 2 the binding title is built from seriesTitle inside 购买“…”绑定归属.
        assertEquals("购买“沟通的艺术”绑定归属", shown("tv_title"));
        // selectUserOrder returns ORDERS, whose single row must become one list row.
        assertEquals(1, rows(app.find("recyclerView")));
    }

    @Test
    public void abnormalAccessListsWhyUsersWereNotBound() throws Exception {
        serve(A + "bindExceptionList", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"wxNickName\":\"小王\",\"seriesTitle\":\"沟通的艺术\",\"exceptionType\":2,\"createTime\":1714500000000},{\"wxNickName\":\"小赵\",\"exceptionType\":7,\"createTime\":1714500000000}]}}");
        app.open(new Intent(app.app(), AbnormalAccessActivity.class).putExtra("type", 1));
        View list = app.find("recyclerView");
        // exceptionType 2 must map to 已被其他人推广.
        assertEquals("已被其他人推广", text(row(app, list, 0, "tv_type")));
        // Row 1 has no seriesTitle, so the title falls back to a fixed message instead of an empty
        // field.
        assertEquals("无法获取课程信息", text(row(app, list, 1, "tv_title")));
        // An exceptionType with no specific text here (7) shows the generic 其它异常.
        assertEquals("其它异常", text(row(app, list, 1, "tv_type")));
    }

    /**
     * Two poster cards for the same learner with different course titles, giving the pager two
     * pages.
     */
    static final String CARDS = "{\"code\":\"200\",\"data\":[{\"wxNickName\":\"学习者小林\",\"seriesTitle\":\"沟通的艺术\",\"qrcode\":\"\"},"
            + "{\"wxNickName\":\"学习者小林\",\"seriesTitle\":\"高效会议\",\"qrcode\":\"\"}]}";

    @Test
    public void invitationShowsPosterCardsAndSavesOne() throws Exception {
        serve("api/v2/ycxsx-user/user/inviteFriendsList", CARDS);
        app.open(new Intent(app.app(), Invitation.class).putExtra("userType", 1));
        assertTrue(request("inviteFriendsList").getBody().readUtf8().contains("\"userId\":1001"));
        // One pager page per card returned by inviteFriendsList.
        assertEquals(2, ((ViewPager) app.find("viewpager")).getAdapter().getCount());
        assertEquals(View.VISIBLE, app.find("layout_bottom").getVisibility());
        // The poster text combines a fixed invitation phrase with the first card's seriesTitle.
        assertTrue(app.screen().contains("邀请您一起学习沟通的艺术"));
        app.tap("tv_savePic");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        app.tap("title_pay_invitation");
        // The title button leads to a screen checked only by simple name, since its class is not
        // imported here.
        assertEquals("PromoterDetailActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void invitationWithoutCardsOffersNoSharing() throws Exception {
        serve("api/v2/ycxsx-user/user/inviteFriendsList", "{\"code\":\"200\",\"data\":[]}");
        app.open(new Intent(app.app(), Invitation.class));
        // An empty card list hides the bottom bar; this Intent carries no userType extra.
        assertEquals(View.GONE, app.find("layout_bottom").getVisibility());
    }

    @Test
    public void legacyPromoterShowsRewardAndInvitedUsers() throws Exception {
        serve("api/v2/ycxsx-user/user/getUserAccount", "{\"code\":\"200\",\"data\":{\"promotion\":88.0}}");
        serve("api/v2/ycxsx-user/promoter/getInviteNum", "{\"code\":\"200\",\"data\":{\"vipNum\":1,\"commonNum\":1}}");
        serve("api/v2/ycxsx-user/promoter/getPromoteList", "{\"code\":\"200\",\"data\":[{\"wxNickName\":\"小王\",\"seriesTitle\":\"沟通的艺术\",\"brokerag\":\"13.9\",\"bindTime\":\"1714500000000\"}]}");
        app.open(new Intent(app.app(), PromoterActivity.class));
        // The promotion amount is shown as served, followed by a space and 元.
        assertEquals("88.0 元", shown("promoter_money"));
        app.tap("promoter_detail");
        // The invite counts from getInviteNum (vipNum 1, commonNum 1) fill the two summary lines.
        assertTrue(app.screen().contains("已邀请VIP学员1位"));
        assertTrue(app.screen().contains("已邀请普通学员1位"));
        // The course in the invited-user row is wrapped as 购买《…》.
        assertEquals("购买《沟通的艺术》", text(row(app, in(app, Invitation_HavepayFragment.class, "recy"), 0, "tv_des")));
    }

    @Test
    public void qrCodeScreenAsksForTheCodeAndSharesNothingWithoutIt() throws Exception {
        app.open(new Intent(app.app(), QRCodeActivity.class));
        // Nothing is served for this path, so only the outgoing request and the empty-code toast
        // are checked.
        assertTrue(request("generateMyCodeFixed").getBody().readUtf8().contains("\"userId\":1001"));
        app.tap("title_share");
        assertEquals("二维码为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeScreenShowsTheCodeOverItsBackground() throws Exception {
        String png = OfflineTest.PNG;
        // This endpoint's payload is a bare object with image and bgImage rather than a code/data
        // wrapper; both use the same PNG.
        serve("ycxsx-Controller/my/generateMyCodeFixed", "{\"image\":\"" + png + "\",\"bgImage\":\"" + png + "\"}");
        app.open(new Intent(app.app(), QRCodeActivity.class));
        // The longer settle gives both images time to be decoded and set.
        app.settle(2000);
        assertTrue(app.find("layout_ba").getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(((android.widget.ImageView) app.find("img_qrcode")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void shareToEarnShowsRankingCoursesAndPoster() throws Exception {
        String c = "api/v2/ycxsx-product/cashBack/";
        serve(c + "ranking", "{\"code\":\"200\",\"data\":{\"rankingBeanList\":[{\"wxNickName\":\"小王\",\"bonus\":320,\"recommendPeopleNumber\":12},"
                + "{\"wxNickName\":\"小赵\",\"bonus\":150.5,\"recommendPeopleNumber\":6}],\"myRanking\":{\"ranking\":8,\"recommendPeopleNumber\":1,\"bonus\":13.9}}}");
        // endTime is now plus 2 days (2 × 86400000 ms) plus one hour, so the day count shows 2
        // with an hour's margin against the test's own running time.
        serve(c + "shareMakeMoney", "{\"code\":\"200\",\"data\":{\"rule\":\"<p>好友购买即返现</p>\",\"endTime\":" + (System.currentTimeMillis() + 2 * 86400000L + 3600000L)
                + ",\"cashBackCoursesList\":[{\"id\":31,\"seriesTitle\":\"沟通的艺术\",\"cashBackAmount\":20}]}}");
        serve(c + "sharePoster", "{\"code\":\"200\",\"data\":\"/img/poster31.png\"}");
        app.open(new Intent(app.app(), ShareGetMoneyActivity.class));
        assertEquals("¥320", shown("tv_bd1_price"));
        assertEquals("¥150.5", shown("tv_bd2_price"));
        // Only two ranking entries are served, so the third podium price stays empty.
        assertEquals("", shown("tv_bd3_price"));
        // Days left until endTime, from the sum traced above.
        assertEquals("2", shown("tv_time1"));
        View courses = app.find("rel_data");
        // cashBackAmount 20 becomes 分享赚¥20.
        assertEquals("分享赚¥20", text(row(app, courses, 0, "tv_money")));
        row(app, courses, 0, "tv_share").performClick();
        app.settle(1000);
        // The poster request names the course by its id, 31, as cashBackId.
        assertTrue(request(c + "sharePoster").getBody().readUtf8().contains("\"cashBackId\":31"));
        assertEquals(View.VISIBLE, app.find("layout_pic").getVisibility());
        app.tap("layout_pic");
        // After the poster layer is tapped, the ranking detail link opens the full ranking list.
        app.tap("tv_bd_detail");
        assertEquals("ShareGetMoneyListActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen().contains("小赵"));
        // the first place (after the list's header) shows the medal, not "00"
        assertEquals(View.VISIBLE, row(app, app.find("rec_work"), 1, "img_Num").getVisibility());
        assertEquals(View.GONE, row(app, app.find("rec_work"), 1, "tv_Num").getVisibility());
    }
}
