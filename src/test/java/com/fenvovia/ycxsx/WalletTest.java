/*
 * Tests the wallet screens: the 壹贝 balance and recharge, recharge and spending records, credits,
 * small change and its records, cash withdrawal, and offline course vouchers. Every test first
 * signs in through CheckoutTest.signedIn, then serves JSON answers for API paths, opens a screen,
 * and checks both the shown text and the request bodies. The helpers in, row, rows and text are
 * package statics taking an AppRunner. They find views inside a fragment or a list row by id name
 * and read them. The w400dp-h4000dp qualifier gives a 4000dp-tall screen, which matters because
 * row reads only view holders that have been laid out.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.activity.IntegralActivity;
import com.fenvovia.ycxsx.activity.MySmallchange;
import com.fenvovia.ycxsx.activity.NewWithdrawal;
import com.fenvovia.ycxsx.activity.WithdrawalRecordActivity;
import com.fenvovia.ycxsx.activity.Withdrawals_record;
import com.fenvovia.ycxsx.activity.YibeiActivity;
import com.fenvovia.ycxsx.activity.YibeiDetailActivity;
import com.fenvovia.ycxsx.activity.YibeiRechargeActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.fragment.IntegralConsumeFragment;
import com.fenvovia.ycxsx.fragment.IntegralGetFragment;
import com.fenvovia.ycxsx.fragment.WithdrawalRecordFragment_Reward;
import com.fenvovia.ycxsx.fragment.WithdrawalRecordFragment_Withdrawal;
import com.fenvovia.ycxsx.fragment.YibeiConsumeFragment;
import com.fenvovia.ycxsx.fragment.YibeiRechargeFragment;
import com.fenvovia.ycxsx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wallet: 壹贝 balance, recharge and records, small change, withdrawals, credits. */
@Config(qualifiers = "w400dp-h4000dp")
public class WalletTest extends AppTest {
    @Before
    public void signIn() throws Exception {
        // Each test starts from the signed-in state that CheckoutTest.signedIn sets up.
        CheckoutTest.signedIn();
    }

    /**
     * Walks the current activity's fragments and returns, from the first one that is an instance
     * of cls, the view whose id is resolved by name from the app's resources. The activity must be
     * a FragmentActivity, and the fragment's view must exist. If no fragment matches, the test
     * fails with an AssertionError naming the class.
     */
    static View in(AppRunner app, Class<? extends Fragment> cls, String id) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(app.app().getResources().getIdentifier(id, "id", app.app().getPackageName()));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Returns the bound row at the adapter position, or, given a null id, the whole row so a test
     * can click it. findViewHolderForAdapterPosition gives null for a row that is not laid out,
     * which makes this fail with a NullPointerException.
     */
    static View row(AppRunner app, View list, int position, String id) {
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        return id == null ? row : row.findViewById(app.app().getResources().getIdentifier(id, "id", app.app().getPackageName()));
    }

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * A SuperTextView is read as its left and right strings joined by "|", e.g. "充值成功|+ 30壹贝"; any
     * other view is read as a TextView.
     */
    static String text(View v) {
        return v instanceof SuperTextView ? ((SuperTextView) v).getLeftString() + "|" + ((SuperTextView) v).getRightString()
                : ((TextView) v).getText().toString();
    }

    private String text(String id) {
        return text(app.find(id));
    }

    @Test
    public void yibeiBalanceShowsTheSignedInUsersCash() throws Exception {
        // The cached profile holds cash 128.5 while the intent passes 100.0, and the screen must
        // show the profile value.
        SPOperation.setMyInfo(app.app(), "{\"phone\":\"13800000001\",\"cash\":128.5}");
        app.open(new Intent(app.app(), YibeiActivity.class).putExtra("yibei", 100.0));
        assertEquals("128.5 壹贝", text("yibei_amount"));
        app.tap("yibei_recharge");
        assertEquals("YibeiRechargeActivity", app.current().getClass().getSimpleName());
    }

    /**
     * Three recharge tiers, each with a list price and a lower pay price in discount: 6/6, 30/28
     * and 98/88.
     */
    static final String AMOUNTS = "{\"code\":\"200\",\"data\":[{\"id\":1,\"price\":6,\"discount\":6},{\"id\":2,\"price\":30,\"discount\":28},{\"id\":3,\"price\":98,\"discount\":88}]}";

    @Test
    public void rechargeWithoutWeChatPaysNothing() throws Exception {
        serve("api/v2/ycxsx-user/user/getRechargeAmount", AMOUNTS);
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"200\",\"data\":{\"orderId\":9201}}");
        app.open(new Intent(app.app(), YibeiRechargeActivity.class));
        View grid = app.find("recharge_recy");
        assertEquals(3, rows(grid));
        assertEquals("30.0", text(row(app, grid, 1, "yibei_recharge_amount")));
        app.tap("layout_pay");
        // Paying before any tier is chosen only shows a toast asking for an amount.
        assertEquals("请选择充值数目", ShadowToast.getTextOfLatestToast());
        row(app, grid, 1, null).performClick();
        app.settle(300);
        // Choosing row 1 (price 30, discount 28) shows the pay amount 28.0.
        assertEquals("28.0", text("recharge_confir_payment"));
        app.tap("layout_pay");
        String order = request("submitOrder").getBody().readUtf8();
        // The order carries the tier id 2, payPrice 28.0 (the discount), originalPrice 30.0,
        // payType 3 and productType 4.
        assertTrue(order, order.contains("\"productId\":2") && order.contains("\"payPrice\":28.0") && order.contains("\"originalPrice\":30.0") && order.contains("\"payType\":3") && order.contains("\"productType\":4"));
        // The order request is sent, and then the screen reports that WeChat pay is not supported
        // and stays open.
        assertEquals("您的手机暂不支持微信支付，请先安装新版本微信", ShadowToast.getTextOfLatestToast());
        assertEquals("YibeiRechargeActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void rechargePaidByATestAnswerIsCheckedWithTheServer() throws Exception {
        // App.api is static; it is saved here and restored in finally, so the proxy below never
        // outlives this test.
        IWXAPI served = App.api;
        try {
            // a WeChat stand-in of the tests alone: supports pay and answers success
            App.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, args) -> {
                switch (m.getName()) {
                    case "getWXAppSupportAPI": return 0x22000001;
                    case "sendReq": return true;
                    case "handleIntent":
                        ((IWXAPIEventHandler) args[1]).onResp(new PayResp());
                        return true;
                    default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                }
            });
            serve("api/v2/ycxsx-user/user/getRechargeAmount", AMOUNTS);
            serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"200\",\"data\":{\"orderId\":9202}}");
            serve("api/v2/ycxsx-pay/pay/gatewayV2", "{\"code\":\"200\",\"data\":{\"appid\":\"wxapp\",\"partnerid\":\"1900000109\","
                    + "\"prepayid\":\"prepay_id=wx2014\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"sign\":\"S\"}}");
            serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":0}}");
            YibeiRechargeActivity recharge = (YibeiRechargeActivity) app.open(new Intent(app.app(), YibeiRechargeActivity.class));
            row(app, app.find("recharge_recy"), 0, null).performClick();
            app.tap("layout_pay");
            // The pay gateway is asked with the order id 9202 returned by submitOrder.
            assertTrue(request("gatewayV2").getBody().readUtf8().contains("\"orderId\":9202"));
            // Opening WXEntryActivity makes it call handleIntent, so the proxy delivers a payment
            // answer; the screen then asks the server for the order status with id 9202.
            app.open(new Intent(app.app(), WXEntryActivity.class));
            app.settle(1000);
            assertTrue(request("getOrderStatusV2").getBody().readUtf8().contains("\"id\":9202"));
            // the server has not seen the money yet
            assertEquals("充值失败", ShadowToast.getTextOfLatestToast());

            // Serving payStatus 1 and opening the entry screen again gives 充值成功, and the recharge
            // screen finishes.
            serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":1}}");
            app.open(new Intent(app.app(), WXEntryActivity.class));
            app.settle(1000);
            assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
            assertTrue(recharge.isFinishing());
        } finally {
            App.api = served;
        }
    }

    @Test
    public void yibeiRecordsListRechargesAndSpending() throws Exception {
        serve("api/v2/ycxsx-order/order/getYiBeiRechargeRecord", "{\"code\":\"200\",\"data\":[{\"price\":\"30\",\"createTime\":1714500000000}]}");
        serve("api/v2/ycxsx-order/order/getYiBeiConsumeRecord", "{\"code\":\"200\",\"data\":["
                + "{\"productType\":1,\"payType\":2,\"payPrice\":\"139\",\"seriesTitle\":\"沟通的艺术\",\"createTime\":1714500000000},"
                + "{\"productType\":3,\"payType\":1,\"payPrice\":\"99\",\"createTime\":1714500000000}]}");
        app.open(new Intent(app.app(), YibeiDetailActivity.class));
        // A recharge row shows the price as "+ 30壹贝" under the title 充值成功.
        assertEquals("充值成功|+ 30壹贝", text(row(app, in(app, YibeiRechargeFragment.class, "recy"), 0, "yibei_recharge_num")));
        View spent = in(app, YibeiConsumeFragment.class, "recy");
        // productType 1 shows as 购买 followed by the series title, in 壹贝. productType 3 shows 购买礼品卡
        // with an empty title and the 元 unit.
        assertEquals("购买 沟通的艺术|- 139壹贝", text(row(app, spent, 0, "yibei_consume_num")));
        assertEquals("购买礼品卡 |- 99元", text(row(app, spent, 1, "yibei_consume_num")));
    }

    @Test
    public void creditsShowBalanceAndBothLists() throws Exception {
        serve("api/v2/ycxsx-user/user/getUserAccount", "{\"code\":\"200\",\"data\":{\"integral\":350}}");
        serve("ycxsx-Controller/my/getMyIntegralObtainInfoList", "{\"code\":\"200\",\"data\":{\"pages\":1,\"result\":["
                + "{\"type\":1,\"amountMoney\":\"100\",\"createtime\":1714500000000},{\"type\":4,\"courseName\":\"沟通的艺术\",\"amountMoney\":\"5\",\"createtime\":1714500000000}]}}");
        serve("ycxsx-Controller/my/getMyIntegralConsumptionInfoList", "{\"code\":\"200\",\"data\":{\"pages\":1,\"result\":["
                + "{\"courseName\":\"高效会议\",\"amountMoney\":\"50\",\"createtime\":1714500000000}]}}");
        // My › 积分 passes the credits of the cached profile
        IntegralActivity credits = (IntegralActivity) app.open(new Intent(app.app(), IntegralActivity.class).putExtra("integral", 320L));
        // The account answer of 350 replaces the 320 passed by the caller.
        assertEquals("350", text("tv_integral"));
        View got = in(app, IntegralGetFragment.class, "recy");
        // Gain type 1 is shown as the sign-up bonus text; type 4 wraps the course name as 观看《…》课程.
        // Amounts get a "+" and spending gets a "-".
        assertEquals("恭喜您注册成功，获赠初始积分|+100", text(row(app, got, 0, "yibei_recharge_num")));
        assertEquals("观看《沟通的艺术》课程|+5", text(row(app, got, 1, "yibei_recharge_num")));
        assertEquals("购买 高效会议|-50", text(row(app, in(app, IntegralConsumeFragment.class, "recy"), 0, "yibei_consume_num")));
    }

    @Test
    public void creditsShownFromTheCallerWhenTheAccountFails() throws Exception {
        // No answer is served for getUserAccount here, and the screen shows the 320 passed in the
        // intent.
        app.open(new Intent(app.app(), IntegralActivity.class).putExtra("integral", 320L));
        assertEquals("320", text("tv_integral"));
    }

    @Test
    public void smallChangeShowsTotalsAndLinks() throws Exception {
        serve("api/v2/ycxsx-common/average/home", "{\"code\":\"200\",\"data\":{\"totalBouns\":\"56.5\",\"bindNum\":12,\"orderNum\":3,\"visitNum\":40}}");
        serve("api/v2/ycxsx-order/cashout/getCashOutRecord", "{\"code\":\"200\",\"data\":["
                + "{\"cashOutType\":1,\"cashOutStatus\":2,\"cashOutPrice\":5000,\"createTime\":1714500000000},{\"cashOutType\":1,\"cashOutStatus\":1,\"cashOutPrice\":1000,\"createTime\":1714500000000}]}");
        app.open(new Intent(app.app(), MySmallchange.class));
        // Each total is shown exactly as served: 56.5, 12, 3 and 40.
        assertEquals("56.5", text("tv_money"));
        assertEquals("12", text("tv_bindNum"));
        assertEquals("3", text("tv_orderNum"));
        assertEquals("40", text("tv_userNum"));
        app.tap("tv_tixian");
        assertEquals("该功能暂未开放！", ShadowToast.getTextOfLatestToast());
        app.tap("layout_tixian");
        assertEquals("Withdrawals_record", app.current().getClass().getSimpleName());
        View list = app.find("recy");
        // cashOutPrice 5000 is shown as +50, i.e. divided by 100. Status 2 reads 成功 and status 1
        // reads 审核.
        assertEquals("+50", text(row(app, list, 0, "tv_Num")));
        assertEquals("成功", text(row(app, list, 0, "tv_state")));
        assertEquals("审核", text(row(app, list, 1, "tv_state")));
        app.back();
        app.tap("tv_shuoming");
        // After going back, the explanation link opens a page titled 零钱提现活动说明 with its picture
        // visible.
        assertEquals("零钱提现活动说明", text("tv_title"));
        assertEquals(View.VISIBLE, app.find("imgview").getVisibility());
    }

    @Test
    public void noWithdrawalRecordsShowTheEmptyPicture() throws Exception {
        // A code of 300 instead of 200 leaves the list empty and shows the empty picture.
        serve("api/v2/ycxsx-order/cashout/getCashOutRecord", "{\"code\":\"300\"}");
        app.open(new Intent(app.app(), Withdrawals_record.class));
        assertEquals(View.VISIBLE, app.find("img_empty").getVisibility());
    }

    /**
     * Shared balance answer: 120.5 in cash, plus the WeChat nickname shown on the withdrawal
     * screens.
     */
    static final String BALANCE = "{\"code\":\"200\",\"data\":{\"balanceCashAmount\":120.5,\"wxNickName\":\"学习者小林\"}}";

    @Test
    public void withdrawToWeChatChecksTheAmountAndApplies() throws Exception {
        serve("api/v2/ycxsx-user/useracc/myCashBalance", BALANCE);
        serve("api/v2/ycxsx-order/cashout/apply", "{\"code\":\"200\",\"data\":{\"execNum\":1}}");
        app.open(new Intent(app.app(), NewWithdrawal.class));
        assertEquals("学习者小林", text("tv_wxName"));
        assertEquals("当前余额¥120.5", ((TextView) app.find("edit_money")).getHint().toString());
        // Each refused amount is checked in turn: empty, 5 (below the minimum of 10), 1200 (above
        // the maximum of 1000), and 200 (within the limits but above the balance of 120.5).
        String[][] refused = {{"", "提现金额为空"}, {"5", "最低限额¥10"}, {"1200", "最高限¥1000"}, {"200", "余额不足"}};
        for (String[] r : refused) {
            app.type("edit_money", r[0]);
            app.tap("tv_withdrawal");
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        app.tap("tv_all");
        // tv_all fills in the whole balance, 120.5.
        assertEquals("120.5", text("edit_money"));
        app.tap("tv_withdrawal");
        // the first time, a confirmation
        app.tap("img_continue");
        String apply = request("cashout/apply").getBody().readUtf8();
        // The applied amount is sent multiplied by 100: 120.5 becomes 12050.0, with deviceType 1.
        assertTrue(apply, apply.contains("\"amount\":12050.0") && apply.contains("\"deviceType\":1"));
        assertEquals("您发起的提现已经完成", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top)));
    }

    @Test
    public void withdrawalRefusalsAreExplained() throws Exception {
        serve("api/v2/ycxsx-user/useracc/myCashBalance", BALANCE);
        // With withdrawal_dia already true, the tap applies at once, without the confirmation that
        // the test above has to tap through.
        SPOperation.setwithdrawal_dia(app.app(), true);
        app.open(new Intent(app.app(), NewWithdrawal.class));
        app.type("edit_money", "20");
        String[][] answers = {{"6101", "提现次数超限！"}, {"6102", "未绑定微信!"}, {"6104", "奖金记录异常！"}};
        for (String[] a : answers) {
            // Each refusal code gets its own dialog text. The dialog is dismissed before the next
            // code is served, so getLatestDialog always reads the current one.
            serve("api/v2/ycxsx-order/cashout/apply", "{\"code\":\"" + a[0] + "\"}");
            app.tap("tv_withdrawal");
            assertEquals(a[1], text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top)));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Code 600 is reported by a toast rather than a dialog.
        serve("api/v2/ycxsx-order/cashout/apply", "{\"code\":\"600\"}");
        app.tap("tv_withdrawal");
        assertEquals("排队处理中！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalRecordsShowBalanceRewardsAndWithdrawals() throws Exception {
        serve("api/v2/ycxsx-user/useracc/myCashBalance", BALANCE);
        serve("api/v2/ycxsx-order/cashorder/myCashBackOrderList", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"wxNickName\":\"小王\",\"seriesTitle\":\"沟通的艺术\",\"backPrice\":13.9,\"createTime\":1714500000000}]}}");
        serve("api/v2/ycxsx-order/cashout/myCashOutList", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"cashOutPrice\":20,\"cashOutStatus\":3,\"reason\":\"微信未实名\",\"createTime\":1714500000000}]}}");
        app.open(new Intent(app.app(), WithdrawalRecordActivity.class));
        assertEquals("¥120.5", text("tv_money"));
        // The reward row shows backPrice 13.9 as 佣金13.9元.
        assertEquals("佣金13.9元", text(row(app, in(app, WithdrawalRecordFragment_Reward.class, "rec_list"), 0, "tv_money")));
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(1);
        app.settle(500);
        View out = in(app, WithdrawalRecordFragment_Withdrawal.class, "rec_list");
        // Page 1 of the pager lists withdrawals, with cashOutPrice 20 shown as 20元; the withdraw
        // button opens NewWithdrawal.
        assertEquals("20元", text(row(app, out, 0, "tv_money")));
        app.tap("tv_withdrawal");
        assertEquals("NewWithdrawal", app.current().getClass().getSimpleName());
    }

    @Test
    public void legacyWithdrawalPicksAnAmountAndNeedsWeChat() throws Exception {
        serve("api/v2/ycxsx-order/cashout/getCashOutDic", "{\"code\":\"200\",\"data\":[{\"money\":\"10\"},{\"money\":\"50\"},{\"money\":\"100\"}]}");
        serve("api/v2/ycxsx-user/user/getUserAccount", "{\"code\":\"200\",\"data\":{\"smallChange\":60.0}}");
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.Cash_withdrawal.class));
        // The legacy screen takes the balance of 60.0 from smallChange in the account answer.
        assertEquals("60.0", text("tv_money"));
        View grid = app.find("rechargeRecy");
        assertEquals("50元", text(row(app, grid, 1, "tv_Num")));
        row(app, grid, 2, null).performClick();
        app.tap("btn_tx");
        // Picking 100 against a balance of 60 is refused with 余额不足.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        row(app, grid, 1, null).performClick();
        // not bound to WeChat, and no WeChat app to sign in with
        app.tap("btn_tx");
        // Picking 50 passes the balance check, but with no openid stored the tap ends at the
        // missing WeChat client toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Once an openid is stored, the same 50 is sent as price 5000.0 (50 × 100) along with that
        // openid, and a dialog shows.
        SPOperation.setOpenid(app.app(), "o-stub-1001");
        serve("api/v2/ycxsx-common/cashOut/event/async", "{\"code\":\"200\"}");
        app.tap("btn_tx");
        String asked = request("cashOut/event/async").getBody().readUtf8();
        assertTrue(asked, asked.contains("\"price\":5000.0") && asked.contains("\"openId\":\"o-stub-1001\""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void voucherExchangeSendsTheTwoChosenVouchers() throws Exception {
        // Voucher template filled by String.format with an id and an amount; all three vouchers
        // share the state and the validity times.
        String v = "{\"id\":%d,\"createTime\":1714500000000,\"exchangeCertificate\":{\"exchangeCertificateName\":\"线下课兑换券\",\"money\":\"%s\",\"state\":0,\"starttime\":1714500000000,\"endtime\":1893456000000}}";
        serve("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawal", "{\"code\":\"200\",\"data\":[" + String.format(v, 1, "100") + "," + String.format(v, 2, "50") + "," + String.format(v, 3, "30") + "]}");
        serve("ycxsx-Controller/cashWithdrawal/employCashWithdrawal2", "{\"code\":\"200\"}");
        serve("ycxsx-Controller/LessonOffline/saveLessonOfflineInfo", "{\"code\":\"200\"}");
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.Curriculum_exchange.class).putExtra("id", "77").putExtra("name", "林一")
                .putExtra("phone", "13800000001").putExtra("companyName", "壹学").putExtra("Job", "经理"));
        View list = app.find("recy");
        // An unused voucher's row offers 立即使用.
        assertEquals("立即使用", text(row(app, list, 0, "tv_user")));
        row(app, list, 1, null).performClick();
        app.tap("btn_check");
        // Choosing only voucher 2 is refused; the exchange needs exactly two vouchers.
        assertEquals("请选择两张兑换券", ShadowToast.getTextOfLatestToast());
        row(app, list, 2, null).performClick();
        app.tap("btn_check");
        String used = request("employCashWithdrawal2").getBody().readUtf8();
        // With vouchers 2 and 3 chosen, the request sends their sum 50+30 as the string "80", the
        // ids as "2,3", and the course id "77" from the id extra.
        assertTrue(used, used.contains("\"money\":\"80\"") && used.contains("\"cashWithdrawalIdList\":\"2,3\"") && used.contains("\"courseId\":\"77\""));
        // The attendee details come from the intent extras, with the Job extra sent as job.
        assertTrue(request("saveLessonOfflineInfo").getBody().readUtf8().contains("\"job\":\"经理\""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineVouchersShowTotalAndBothLists() throws Exception {
        serve("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawalCountAndValue", "{\"code\":\"200\",\"data\":{\"totalMoney\":150,\"totalCount\":2}}");
        serve("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawalObtainList", "{\"code\":\"200\",\"data\":[{\"courseName\":\"沟通的艺术\",\"money\":\"100\",\"createTime\":1714500000000}]}");
        serve("ycxsx-Controller/cashWithdrawal/getMyCashWithdrawalConsumeList", "{\"code\":\"200\",\"data\":[{\"courseName\":\"线下领导力\",\"money\":\"50\",\"createTime\":1714500000000}]}");
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.voucher.class));
        // totalCount 2 is shown inside 剩余…张兑换券, and totalMoney 150 as 150.0.
        assertEquals("剩余2张兑换券", text("tv_last"));
        assertEquals("150.0", text("tv_Num"));
        app.tap("layout_mx");
        // layout_mx opens the details: obtained vouchers show the amount as 100券值, and used ones
        // show the course name.
        assertEquals("100券值", text(row(app, in(app, com.fenvovia.ycxsx.fragment.get_voucherFragment.class, "recy"), 0, "tv_Num")));
        assertEquals("线下领导力", text(row(app, in(app, com.fenvovia.ycxsx.fragment.pay_voucherFragment.class, "recy"), 0, "tv_des")));
    }
}
