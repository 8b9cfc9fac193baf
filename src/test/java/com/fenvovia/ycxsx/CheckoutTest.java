/*
 * Drives the checkout screen through Robolectric. Each test signs a fresh app in and serves canned
 * JSON for the cashier and order endpoints. It then opens OrderPayment with intent extras, taps
 * views by id, and checks both the request bodies the screen sent and the text it shows. A paid
 * order calls submitOrder, then gatewayV2, then getOrderStatusV2, so every test that expects
 * PayResult serves all three first. The WeChat tests replace the static App.api with a proxy and
 * put the old value back, because that field is shared by every test in the process.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.widget.TextView;

import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checkout (OrderPayment) and the payment result (PayResult, WXEntryActivity's pay answer). */
public class CheckoutTest extends AppTest {
    /**
     * Cashier endpoint: it is served per test and also used as the key passed to request() to read
     * what the screen sent.
     */
    static final String PAY_INFO = "api/v2/ycxsx-order/cashier/obtainCashierInfoV2";
    /**
     * The %s takes the Yibei balance, so each test picks whether it covers the price. Coupon 71
     * has discountRule 1 and takes 20 off the limited price; coupon 72 has discountRule 0 and
     * takes 50 off the list price.
     */
    static final String SERIES = "{\"code\":\"200\",\"data\":{\"seriesId\":101,\"seriesType\":1,\"seriesTitle\":\"沟通的艺术\","
            + "\"seriesPrice\":199,\"discountPrice\":159,\"prePayAmount\":159,\"cash\":%s,\"phone\":\"13800000001\",\"validTime\":1893456000000,"
            + "\"couponList\":[{\"couponRecordId\":71,\"couponName\":\"满减券\",\"discountRule\":1,\"discountType\":2,\"discountAmount\":20,\"expireTime\":1893456000000},"
            + "{\"couponRecordId\":72,\"couponName\":\"通用券\",\"discountRule\":0,\"discountType\":2,\"discountAmount\":50,\"expireTime\":1893456000000}]}}";

    /**
     * As a new process of a user past the first-run guide (MainActivity then starts the SDKs) and signed in:
     * the app's static registries (open activities, event subscribers, tracking queue) start empty.
     */
    static void signedIn() throws Exception {
        // Each pair is a class and the name of its static singleton field, set to null below so
        // that nothing registered by an earlier test survives into this one.
        for (Object[] f : new Object[][]{{com.fenvovia.ycxsx.utils.ActivityTaskManager.class, "activityTaskManager"},
                {org.greenrobot.eventbus.EventBus.class, "defaultInstance"}, {com.mibeto.download.MaiDianHelper.class, "SINGLETANCE"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        SPOperation.isGuide(c, true);
        App.initSDK();
        // A nonzero user id is what the app treats as signed in.
        SPOperation.setUID(c, 1001);
    }

    @Before
    public void signIn() throws Exception {
        signedIn();
    }

    private void openSeries(String cash) throws Exception {
        // The balance goes into both the cashier answer and the user-info answer so the two
        // sources agree on it.
        serve(PAY_INFO, String.format(SERIES, cash));
        serve("api/v2/ycxsx-user/user/getMyInfoByUserId", "{\"code\":\"200\",\"data\":{\"phone\":\"13800000001\",\"cash\":" + cash + "}}");
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("seriesId", 101));
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private int rows(String id) {
        return ((android.support.v7.widget.RecyclerView) app.find(id)).getAdapter().getItemCount();
    }

    private void pay() {
        app.tap("tv_pay");
        app.settle(3200); // the pay button takes one tap per 3 s
    }

    /**
     * Yibei is chosen explicitly because without that tap the screen pays by WeChat, as
     * weChatPayWithoutWeChatPaysNothing shows.
     */
    @Test
    public void seriesCheckoutPicksBestCouponAndPaysWithYibei() throws Exception {
        openSeries("500");
        assertTrue(request(PAY_INFO).getBody().readUtf8().contains("\"seriesId\":101"));
        // limited price 159, stackable coupon −20 beats the list-price coupon (199 − 50)
        assertEquals("139.0", text("tv_payNum"));
        // The label reads 40 because 199 list price minus 159 limited price is 40.
        assertEquals("券后", text("pay_des"));
        assertEquals("-20", text("tv_coupontext"));
        assertEquals("限时优惠抵扣¥40", text("tv_otherCoupon"));
        assertEquals("沟通的艺术", text("tv_name"));

        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"200\",\"data\":{\"orderId\":9001}}");
        serve("api/v2/ycxsx-pay/pay/gatewayV2", "{\"code\":\"200\",\"data\":{\"orderId\":9001}}");
        serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":1}}");
        // Switches the pay method to Yibei; the pay unit label follows the choice.
        app.tap("layout_yb");
        assertEquals("壹贝", text("pay_unit"));
        pay();
        String order = request("submitOrder").getBody().readUtf8();
        // payType 2 is Yibei (WeChat sends 1). The coupon id sent is 71, the one that produced
        // 139.
        assertTrue(order, order.contains("\"payType\":2") && order.contains("\"payPrice\":139.0") && order.contains("\"couponRecordId\":71"));
        assertTrue(request("gatewayV2").getBody().readUtf8().contains("\"orderId\":9001"));
        assertEquals("PayResult", app.current().getClass().getSimpleName());
        // The status poll sends the orderId that submitOrder returned, under the key "id".
        assertTrue(request("getOrderStatusV2").getBody().readUtf8().contains("\"id\":9001"));
        assertEquals("支付成功", text("tv_payResult"));
        assertEquals("壹贝支付", text("tv_payType"));
        assertEquals("139.0壹贝", text("tv_money"));
    }

    @Test
    public void weChatPayWithoutWeChatPaysNothing() throws Exception {
        openSeries("500");
        pay();
        assertEquals("您的手机暂不支持微信支付，请先安装新版本微信", ShadowToast.getTextOfLatestToast());
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
    }

    /** A WeChat stand-in of the tests alone: supports pay, keeps the request, answers with this code. */
    private List<BaseReq> weChatAnswering(int errCode) {
        List<BaseReq> sent = new ArrayList<>();
        // Replaces the shared API with a dynamic proxy that answers only the calls the pay flow
        // makes; sendReq records what the screen sends.
        App.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "getWXAppSupportAPI": return 0x22000001;
                case "sendReq": sent.add((BaseReq) args[0]); return true;
                // Answers at once by calling the handler's onResp, which is how WXEntryActivity
                // receives the pay result when it is opened.
                case "handleIntent":
                    PayResp resp = new PayResp();
                    resp.errCode = errCode;
                    ((IWXAPIEventHandler) args[1]).onResp(resp);
                    return true;
                // Unhandled calls still return false or 0 for primitive return types, because
                // returning null there would throw a NullPointerException when unboxed.
                default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
        return sent;
    }

    @Test
    public void weChatPayAnswerOpensResultOrToastsCancel() throws Exception {
        // Keeps the API set up by initSDK so the finally block can restore it even if an assertion
        // fails.
        IWXAPI served = App.api;
        try {
            weChatPayAnswer();
        } finally {
            App.api = served;
        }
    }

    private void weChatPayAnswer() throws Exception {
        // -2 is the WeChat SDK's user-cancel code, so the first answer is a cancellation.
        List<BaseReq> sent = weChatAnswering(-2);
        openSeries("500");
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"200\",\"data\":{\"orderId\":9002}}");
        serve("api/v2/ycxsx-pay/pay/gatewayV2", "{\"code\":\"200\",\"data\":{\"appid\":\"wxapp\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"prepay_id=wx201410272009395522657a690389285100\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"sign\":\"S\"}}");
        serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":1}}");
        pay();
        assertTrue(request("submitOrder").getBody().readUtf8().contains("\"payType\":1"));
        // The first request sent through the proxy is the pay request built from the gatewayV2
        // answer.
        PayReq req = (PayReq) sent.get(0);
        // The served prepayid carries a "prepay_id=" prefix; the screen strips it before sending.
        assertEquals("wx201410272009395522657a690389285100", req.prepayId);
        // The served sign is the single letter S, so a 32-character value shows the app computed
        // its own signature.
        assertEquals(32, req.sign.length());

        // Opening the entry activity makes it call handleIntent; the cancel answer leaves the user
        // on the checkout with a toast.
        app.open(new Intent(app.app(), WXEntryActivity.class));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());

        // A second proxy now answers 0 (success); the list returned by the first proxy receives
        // nothing further.
        weChatAnswering(0);
        app.open(new Intent(app.app(), WXEntryActivity.class));
        assertEquals("PayResult", app.current().getClass().getSimpleName());
        assertEquals("支付成功", text("tv_payResult"));
        assertEquals("微信支付", text("tv_payType"));
        // The amount is shown with the yuan unit for WeChat, where the Yibei payment above showed
        // the Yibei unit.
        assertEquals("139.0元", text("tv_money"));
    }

    @Test
    public void shortBalanceOffersRecharge() throws Exception {
        // A balance of 100 is below the 139 price, so the Yibei option reports the balance as
        // short and the pay button changes to recharge-and-pay.
        openSeries("100");
        app.tap("layout_yb");
        assertEquals("余额不足", text("tv_ybNum"));
        assertEquals("充值并支付", text("tv_pay"));
        pay();
        // Paying with a short balance opens the recharge screen instead of the pay result.
        assertEquals("YibeiRechargeActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void refusedOrdersShowTheirDialogs() throws Exception {
        openSeries("500");
        app.tap("layout_yb");
        // 215: a coupon expired; confirming reloads the cashier
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"215\"}");
        pay();
        request("submitOrder");
        // Confirming the expired-coupon dialog fetches the cashier again and closes the dialog.
        app.tap("tv_check");
        request(PAY_INFO);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 211: the pay error dialog; cancelling closes the checkout
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"211\"}");
        app.tap("layout_yb");
        pay();
        request("submitOrder");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        OrderPayment checkout = (OrderPayment) app.current();
        // Cancelling the code-211 dialog finishes the checkout activity itself.
        app.tap("btn_cancle");
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void expiredCouponOnABundleReloadsTheBundle() throws Exception {
        // The served productId is 55, but the order must use the bundle id from the intent extra.
        serve(PAY_INFO, "{\"code\":\"200\",\"data\":{\"seriesId\":55,\"productId\":55,\"seriesPrice\":396,\"prePayAmount\":276,\"cash\":500,"
                + "\"savingsAmount\":\"120\",\"couponList\":[{\"couponRecordId\":73,\"couponName\":\"满减券\",\"discountRule\":1,\"discountType\":2,"
                + "\"discountAmount\":20,\"expireTime\":1893456000000}],\"submitOrderComposeGoodsList\":" + GOODS + "}}");
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("zuhepay_id", 12));
        request(PAY_INFO);
        // the coupon expired meanwhile; confirming reloads the bundle's cashier
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"215\"}");
        app.tap("layout_yb");
        pay();
        String order = request("submitOrder").getBody().readUtf8();
        // productId 12 comes from the zuhepay_id extra, not from the served 55.
        assertTrue(order, order.contains("\"productId\":12") && order.contains("\"couponRecordId\":73"));
        app.tap("tv_check");
        String reload = request(PAY_INFO).getBody().readUtf8();
        // For a bundle, the reload sends the bundle id as seriesId with seriesType 10.
        assertTrue(reload, reload.contains("\"seriesId\":12") && reload.contains("\"seriesType\":10"));
    }

    static final String OK_ORDER = "{\"code\":\"200\",\"data\":{\"orderId\":9003}}";

    private void servePaid() throws Exception {
        serve("api/v2/ycxsx-order/order/submitOrder", OK_ORDER);
        serve("api/v2/ycxsx-pay/pay/gatewayV2", OK_ORDER);
        serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":1}}");
    }

    @Test
    public void memberPriceOrdersTheMembership() throws Exception {
        // The empty couponList keeps the series price at prePayAmount 199. The member product
        // costs 299 against a list price of 365, a deduction of 66.
        serve(PAY_INFO, "{\"code\":\"200\",\"data\":{\"seriesId\":101,\"seriesTitle\":\"沟通的艺术\",\"seriesPrice\":199,\"prePayAmount\":199,"
                + "\"cash\":500,\"couponList\":[],\"simpleProduct\":{\"productId\":8,\"productType\":4,\"productName\":\"年度会员\",\"productPrice\":365,"
                + "\"productPrePayAmount\":299,\"productDiscountPrice\":299,\"productDeductionBizType\":1,\"productDeductionAmount\":66,\"productCouponList\":[]}}}");
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("seriesId", 101));
        assertEquals("199.0", text("tv_payNum"));
        assertEquals("订阅年度会员本课免费学", text("tv_member_title"));
        assertEquals("299", text("tv_member_price"));
        assertEquals("365壹贝", text("tv_member_price2"));

        // Checking the membership switches the payable amount and the discount line to the member
        // product.
        app.tap("rel_checkmember");
        assertEquals("299.0", text("tv_payNum"));
        assertEquals("限时优惠抵扣¥66", text("tv_otherCoupon"));
        servePaid();
        app.tap("layout_yb");
        pay();
        String order = request("submitOrder").getBody().readUtf8();
        // The order names the membership product (id 8, type 4) at 299 instead of the course.
        assertTrue(order, order.contains("\"productId\":8") && order.contains("\"productType\":4") && order.contains("\"payPrice\":299.0"));
        assertEquals("PayResult", app.current().getClass().getSimpleName());
    }

    /**
     * Four courses, so a collapsed list showing three rows leaves one behind the more toggle.
     */
    static final String GOODS = "[{\"seriesTitle\":\"课一\",\"seriesPrice\":\"99\",\"validTime\":1893456000000},{\"seriesTitle\":\"课二\",\"seriesPrice\":\"99\",\"validTime\":1893456000000},"
            + "{\"seriesTitle\":\"课三\",\"seriesPrice\":\"99\",\"validTime\":1893456000000},{\"seriesTitle\":\"课四\",\"seriesPrice\":\"99\",\"validTime\":1893456000000}]";

    private void serveGoods() throws Exception {
        // Both course lists carry the same four entries. savingsAmount 120 equals 396 minus 276.
        serve(PAY_INFO, "{\"code\":\"200\",\"data\":{\"seriesId\":55,\"productId\":55,\"seriesPrice\":396,\"prePayAmount\":276,\"cash\":500,"
                + "\"savingsAmount\":\"120\",\"couponList\":[],\"submitOrderSeriesList\":" + GOODS + ",\"submitOrderComposeGoodsList\":" + GOODS + "}}");
        servePaid();
    }

    @Test
    public void moduleCheckoutListsItsCoursesAndOrdersTheModule() throws Exception {
        serveGoods();
        // a module of a live course (ModuleIntroduction › buy module)
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("seriesId", 55).putExtra("seriesType", 9).putExtra("productModuleId", 55));
        // The seriesType extra is passed on to the cashier request.
        assertTrue(request(PAY_INFO).getBody().readUtf8().contains("\"seriesType\":9"));
        // The module price label shows savingsAmount, 120.
        assertEquals("120", text("tv_module_price"));
        assertEquals(3, rows("rec_module"));
        // Expanding shows all four courses, and the toggle then reads as collapse.
        app.tap("tv_modulemore");
        assertEquals(4, rows("rec_module"));
        assertEquals("收起", text("tv_modulemore"));
        app.tap("layout_yb");
        pay();
        String order = request("submitOrder").getBody().readUtf8();
        // A module order sends productType 9, the module id from the extra, and prePayAmount 276
        // as the price.
        assertTrue(order, order.contains("\"productType\":9") && order.contains("\"productModuleId\":55") && order.contains("\"payPrice\":276.0"));
        assertEquals("PayResult", app.current().getClass().getSimpleName());
    }

    @Test
    public void bundleCheckoutListsItsCoursesAndOrdersTheBundle() throws Exception {
        serveGoods();
        // Combinedactivities › buy the bundle
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("zuhepay_id", 12));
        // The bundle list also starts collapsed at three of the four courses.
        assertEquals(3, rows("rec_zuhe"));
        assertEquals("120", text("tv_zuheprice"));
        app.tap("layout_yb");
        pay();
        String order = request("submitOrder").getBody().readUtf8();
        // A bundle order is type 10, with the bundle id from the intent as productId.
        assertTrue(order, order.contains("\"productType\":10") && order.contains("\"productId\":12"));
    }
}
