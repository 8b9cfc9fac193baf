/*
 * Exercises coupons against canned server answers. It covers picking a coupon at checkout and the
 * price and order that follow, the my-coupons screen with its redeem, delete and use actions, a
 * coupon's course list, and the member-coupon dialog after a payment. Every test signs in through
 * CheckoutTest, and the checkout tests reuse its payment-info answer, which gives the 159 limited
 * price and the 50 coupon checked here. The helpers find views and rows by resource name, so a row
 * must already be bound by its RecyclerView before it is read. checkoutAndPay ends each checkout
 * test by submitting the order and returning the body it sent.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvovia.ycxsx.activity.ActivityVoucher;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.activity.PayResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a coupon at checkout, my coupons with the redeem code, the coupon dialog. */
@Config(qualifiers = "w400dp-h4000dp")
public class CouponTest extends AppTest {
    /**
     * Path of the personal coupon list; MY_COUPONS is the answer served for it.
     */
    static final String COUPONS = "api/v2/ycxsx-act/coupon/listPersonalCoupon";
    /**
     * Holds two coupons. Record 601 of coupon 501 has couponState 1 and discountAmount 30, shown
     * as "30". Record 602 of coupon 502 has couponState 4 and discountType 1, and its amount 0.8
     * is shown as "8".
     */
    static final String MY_COUPONS = "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
            + "{\"couponRecordId\":601,\"couponId\":501,\"couponName\":\"新人券\",\"couponState\":1,\"couponType\":2,\"seriesType\":1,\"discountType\":2,\"discountAmount\":30,\"expireTime\":1893456000000},"
            + "{\"couponRecordId\":602,\"couponId\":502,\"couponName\":\"八折券\",\"couponState\":4,\"couponType\":2,\"seriesType\":1,\"discountType\":1,\"discountAmount\":0.8,\"expireTime\":1577808000000}]}}";

    @Before
    public void signIn() throws Exception {
        CheckoutTest.signedIn();
    }

    /**
     * Text of the view with this resource name on the current screen.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound, so this
     * throws for a row outside the laid-out part of the list.
     */
    private View row(String list, int position) {
        RecyclerView rv = (RecyclerView) app.find(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resolves the child's id from its name with getIdentifier, then reads that child's text.
     */
    private String rowText(String list, int position, String id) {
        return ((TextView) row(list, position).findViewById(app.app().getResources().getIdentifier(id, "id", app.app().getPackageName()))).getText().toString();
    }

    /**
     * A null id taps the whole row, otherwise the named child is tapped. The 1.5 s wait lets a
     * screen change or request started by the tap complete.
     */
    private void tapInRow(String list, int position, String id) {
        View row = row(list, position);
        if (id != null) {
            row = row.findViewById(app.app().getResources().getIdentifier(id, "id", app.app().getPackageName()));
        }
        row.performClick();
        app.settle(1500);
    }

    /**
     * Counts adapter items, which include a footer row where the list has one.
     */
    private int rows(String list) {
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    /**
     * Serves submitOrder with code 211, chooses layout_yb and taps pay. The 3.2 s wait covers the
     * submit, and the body is returned for the caller to search.
     */
    private String checkoutAndPay() throws Exception {
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"211\"}");
        app.tap("layout_yb");
        app.tap("tv_pay");
        app.settle(3200);
        return request("submitOrder").getBody().readUtf8();
    }

    @Test
    public void chosenCouponSetsThePriceAndTheOrder() throws Exception {
        // The payment info for series 101 is the CheckoutTest template formatted with "500".
        serve(CheckoutTest.PAY_INFO, String.format(CheckoutTest.SERIES, "500"));
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("seriesId", 101));
        app.tap("layout_Coupon1");
        // layout_Coupon1 opens the picker, which lists 2 coupons: the first labelled by its type,
        // the second worth 50.
        assertEquals("SelectCoupon", app.current().getClass().getSimpleName());
        assertEquals(2, rows("rec_coupon"));
        assertEquals("满减券", rowText("rec_coupon", 0, "tv_text"));
        assertEquals("50", rowText("rec_coupon", 1, "tv_Num"));
        // Tapping the second row marks it as chosen, which its tv_check shows.
        tapInRow("rec_coupon", 1, null);
        assertEquals("已选择", rowText("rec_coupon", 1, "tv_check"));
        app.back();
        // the list-price coupon: 199 − 50, not stacked on the limited price
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
        // The pay total shows one decimal place, and the discount is shown as "-50".
        assertEquals("149.0", text("tv_payNum"));
        assertEquals("-50", text("tv_coupontext"));
        assertEquals("不可与优惠券同时使用", text("tv_otherCoupon"));
        // The submitted order names the chosen coupon by its record id 72.
        assertTrue(checkoutAndPay().contains("\"couponRecordId\":72"));
    }

    @Test
    public void noCouponChosenPaysTheLimitedPrice() throws Exception {
        serve(CheckoutTest.PAY_INFO, String.format(CheckoutTest.SERIES, "500"));
        app.open(new Intent(app.app(), OrderPayment.class).putExtra("seriesId", 101));
        app.tap("layout_Coupon1");
        // img_select in the picker clears the choice, so no coupon applies.
        app.tap("img_select");
        app.back();
        // With no coupon the limited price 159.0 is paid, and both the coupon line and pay_des
        // show their no-coupon texts.
        assertEquals("159.0", text("tv_payNum"));
        assertEquals("不使用优惠券", text("tv_coupontext"));
        assertEquals("实际付款", text("pay_des"));
        // Without a coupon, couponRecordId is left out of the order body entirely.
        assertFalse(checkoutAndPay().contains("couponRecordId"));
    }

    @Test
    public void myCouponsListRedeemDeleteAndUse() throws Exception {
        serve(COUPONS, MY_COUPONS);
        app.open(new Intent(app.app(), ActivityVoucher.class));
        // The voucher screen asks for page 1 as soon as it opens.
        assertTrue(request(COUPONS).getBody().readUtf8().contains("\"pageNum\":1"));
        assertEquals(3, rows("recycle_voucher")); // two coupons and the footer
        assertEquals("新人券", rowText("recycle_voucher", 0, "tv_text"));
        assertEquals("30", rowText("recycle_voucher", 0, "tv_Num"));
        // The fractional amount 0.8 is shown as ten times itself, "8", while the whole amount 30
        // shows as is.
        assertEquals("8", rowText("recycle_voucher", 1, "tv_Num"));
        // The first coupon offers tv_user (use) and the second offers tv_delete.
        assertEquals(View.VISIBLE, row("recycle_voucher", 0).findViewById(R.id.tv_user).getVisibility());
        assertEquals(View.VISIBLE, row("recycle_voucher", 1).findViewById(R.id.tv_delete).getVisibility());

        // redeem code: 11 characters enable the button; sent trimmed and upper-cased
        serve("api/v2/ycxsx-user/card/byCode", "{\"code\":\"200\"}");
        app.type("et_voucher_num", "ab12cd34ef5");
        // "ab12cd34ef5" has 11 characters, so confirm is clickable right after typing.
        assertTrue(app.find("tv_voucher_comfirm").isClickable());
        app.tap("tv_voucher_comfirm");
        String redeem = request("byCode").getBody().readUtf8();
        // The body also carries changeWhere 2.
        assertTrue(redeem, redeem.contains("\"changeCode\":\"AB12CD34EF5\"") && redeem.contains("\"changeWhere\":2"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // delete the expired coupon
        serve("api/v2/ycxsx-act/coupon/deleteCoupon", "{\"code\":\"200\"}");
        tapInRow("recycle_voucher", 1, "tv_delete");
        // Delete names the coupon by its record id, 602. The row then goes, leaving 2 items: one
        // coupon and the footer.
        assertTrue(request("deleteCoupon").getBody().readUtf8().contains("\"commonId\":602"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows("recycle_voucher"));

        // use: several fitting courses → the list of them → a course
        serve("api/v2/ycxsx-act/coupon/listUsingCoupon", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"seriesId\":101,\"seriesType\":1,\"seriesTitle\":\"沟通的艺术\",\"seriesPrice\":199},{\"seriesId\":102,\"seriesType\":1,\"seriesTitle\":\"高效会议\",\"seriesPrice\":99}]}}");
        tapInRow("recycle_voucher", 0, "tv_user");
        // Use names the coupon by its couponId 501, not by its record id 601 as delete does.
        assertTrue(request("listUsingCoupon").getBody().readUtf8().contains("\"commonId\":501"));
        assertEquals("SelectCouponCourse", app.current().getClass().getSimpleName());
        // Two fitting courses lead to a list of them rather than straight to a course.
        assertEquals(2, rows("rec_couponcourse"));
        assertEquals("高效会议", rowText("rec_couponcourse", 1, "tv_title"));
        row("rec_couponcourse", 1).findViewById(R.id.layout_item).performClick();
        // peekNextStartedActivity reads the intent the row tap started without the course screen
        // opening, so its target and seriesId 102 can be checked.
        Intent course = shadowOf(app.app()).peekNextStartedActivity();
        assertEquals(NewAudioCatalog.class.getName(), course.getComponent().getClassName());
        assertEquals(102, course.getIntExtra("seriesId", 0));
    }

    @Test
    public void emptyListAndRefusedCodesAreShown() throws Exception {
        // totalPages 0 with an empty result shows img_empty.
        serve(COUPONS, "{\"code\":\"200\",\"data\":{\"totalPages\":0,\"result\":[]}}");
        app.open(new Intent(app.app(), ActivityVoucher.class));
        assertEquals(View.VISIBLE, app.find("img_empty").getVisibility());
        app.type("et_voucher_num", "AB12CD34EF");
        // Ten characters leave the button unclickable, and the eleventh typed below enables it.
        assertFalse(app.find("tv_voucher_comfirm").isClickable());
        app.type("et_voucher_num", "AB12CD34EF5");
        String[][] answers = {{"202", "该兑换码已使用"}, {"203", "兑换码已过期或作废,请联系客服"}, {"401", "兑换码不存在"}, {"500", "兑换码暂不可使用"}};
        // Each refusal code has its own toast, and the same 11-character code is sent for every
        // answer.
        for (String[] a : answers) {
            serve("api/v2/ycxsx-user/card/byCode", "{\"code\":\"" + a[0] + "\"}");
            app.tap("tv_voucher_comfirm");
            assertEquals(a[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void courseLabelWithoutAColourShowsInOrange() throws Exception {
        serve("api/v2/ycxsx-act/coupon/listUsingCoupon", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"seriesId\":101,\"seriesType\":1,\"seriesTitle\":\"沟通的艺术\",\"seriesPrice\":199,\"label\":\"新课\",\"labelColor\":\"\"}]}}");
        // Opens the course list directly for coupon 501.
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.SelectCouponCourse.class).putExtra("commonId", 501));
        TextView label = (TextView) ((android.view.ViewGroup) row("rec_couponcourse", 0).findViewById(R.id.label_layout)).getChildAt(0);
        assertEquals("新课", label.getText().toString());
        // An empty labelColor leaves the label in the ARGB colour 0xFFFF6A00.
        assertEquals(0xFFFF6A00, label.getCurrentTextColor());
    }

    @Test
    public void couponFittingNoCourseSaysSo() throws Exception {
        serve(COUPONS, MY_COUPONS);
        // An answer with no courses gives a toast, and the screen stays on the voucher list.
        serve("api/v2/ycxsx-act/coupon/listUsingCoupon", "{\"code\":\"200\",\"data\":{\"result\":[]}}");
        app.open(new Intent(app.app(), ActivityVoucher.class));
        tapInRow("recycle_voucher", 0, "tv_user");
        assertEquals("没有可使用课程", ShadowToast.getTextOfLatestToast());
        assertEquals("ActivityVoucher", app.current().getClass().getSimpleName());
    }

    @Test
    public void memberCouponDialogAfterPaymentClaimsThenGoesToCheckout() throws Exception {
        serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":1}}");
        serve("api/v2/ycxsx-act/coupon/selectMemberCoupon", "{\"code\":\"200\",\"data\":{\"productId\":300,\"couponId\":81,\"couponName\":\"会员立减券\","
                + "\"couponType\":2,\"discountType\":2,\"discountAmount\":100,\"expireTime\":1893456000000,\"showState\":1,\"productType\":7}}");
        serve("api/v2/ycxsx-act/coupon/receiveCoupon", "{\"code\":\"200\"}");
        // PayResult for order 9001 of series 101, paid by "yb" for 139.0. Order status payStatus 1
        // leads on to the member-coupon request.
        app.open(new Intent(app.app(), PayResult.class).putExtra("orderId", 9001).putExtra("seriesId", 101)
                .putExtra("seriesType", 1).putExtra("payType", "yb").putExtra("pay_price", 139.0));
        // The coupon found after payment shows at once as a dialog with its name and the amount
        // 100.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("会员立减券", text("tv_text"));
        assertEquals("100", text("tv_Num"));
        // The claim request is read before img_user is tapped. It names couponId 81 as commonId,
        // with type 2.
        String claim = request("receiveCoupon").getBody().readUtf8();
        assertTrue(claim, claim.contains("\"commonId\":81") && claim.contains("\"type\":2"));
        // The first tap on img_user gives the success toast, and the second goes on to checkout.
        app.tap("img_user");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        app.tap("img_user");
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
        // Checkout opens with seriesType 7, the coupon's productType, not the paid series' type 1.
        assertEquals(7, app.current().getIntent().getIntExtra("seriesType", 0));

        // shown once a day per course
        assertEquals(com.fenvovia.ycxsx.utils.CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"),
                SPOperation.getauto_showCoupon_time(app.app(), "membercoupon_101"));
    }
}
