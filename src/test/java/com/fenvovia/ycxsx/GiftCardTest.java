/*
 * Robolectric tests drive the gift-card screens against stubbed HTTP responses and check views,
 * toasts, dialogs, started activities and recorded request bodies. Each test signs in through the
 * @Before method, stubs only the endpoints it needs, opens an activity and steps through it.
 * Helper methods find views inside nested fragments and RecyclerView rows, and let the main looper
 * settle after each action. The class-wide qualifier gives a very tall screen, so the list rows
 * the tests address are laid out and can be reached by adapter position.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvovia.ycxsx.activity.Giftcard;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.SendFriendsGiftCard;
import com.fenvovia.ycxsx.fragment.BuyGiftcardFragment;
import com.fenvovia.ycxsx.fragment.MyGiftcard_fra1;
import com.fenvovia.ycxsx.fragment.MyGiftcard_fra2;
import com.fenvovia.ycxsx.fragment.MyGiftcard_fra3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gift cards: the centre, buying, my giftable cards (exchange, give), sent and expired cards, gifting a membership. */
@Config(qualifiers = "w400dp-h4000dp")
public class GiftCardTest extends AppTest {
    /**
     * Path prefix of the product gift-card endpoints; tests append an endpoint name when stubbing,
     * while request(...) lookups match on a shorter suffix.
     */
    static final String G = "api/v2/ycxsx-product/giftCard/";
    /**
     * Two giftable cards. The first is bought (channelType 3, orderId 31, 3 copies left, face
     * value 99) and is expected to show the exchange button. The second has channelType 1, orderId
     * 0 and no face value; it shows as an official gift and has no exchange button. The single
     * page (totalPages 1) is rewritten to 2 where paging is tested.
     */
    static final String MY_CARDS = "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
            + "{\"cardId\":21,\"cardRecordId\":11,\"orderId\":31,\"channelType\":3,\"isPay\":2,\"availabilityNumber\":3,\"alreadyNum\":1,\"faceValue\":99,"
            + "\"cardName\":\"沟通的艺术 礼品卡\",\"seriesId\":101,\"seriesType\":1,\"expireTime\":\"2030-01-01\"},"
            + "{\"cardId\":22,\"cardRecordId\":12,\"orderId\":0,\"channelType\":1,\"availabilityNumber\":1,\"alreadyNum\":0,"
            + "\"cardName\":\"新人体验卡\",\"seriesId\":102,\"seriesType\":1,\"expireTime\":\"2030-01-01\"}]}}";

    /**
     * Runs before every test. The user-info stub supplies the phone number that the pay result
     * screen is expected to echo.
     */
    @Before
    public void signIn() throws Exception {
        CheckoutTest.signedIn();
        serve(G + "giftCardPurchaseNotes", "{\"code\":\"200\",\"data\":{\"purchaseInstructions\":\"礼品卡购买后一年内有效，可转赠好友。\"}}");
        serve("api/v2/ycxsx-user/user/getMyInfoByUserId", "{\"code\":\"200\",\"data\":{\"phone\":\"13800000001\",\"cash\":500}}");
    }

    /** The view with this id in the shown fragment of this class (the pages of 我的礼品卡 are MyGiftcardFragment's children). */
    private View in(Class<? extends Fragment> cls, String id) {
        // Breadth-first search from the current activity's top-level fragments down through each
        // child fragment manager, because the my-cards pages sit inside another fragment; the
        // first instance of the class wins.
        java.util.Deque<Fragment> all = new java.util.ArrayDeque<>(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments());
        // poll returns null once the queue is empty, which ends the search.
        for (Fragment f; (f = all.poll()) != null; ) {
            if (cls.isInstance(f)) {
                // The id is resolved from its resource name at run time, so tests can name ids as
                // plain strings.
                return f.getView().findViewById(app.app().getResources().getIdentifier(id, "id", app.app().getPackageName()));
            }
            // Children are queued behind their parents, so outer fragments are always checked
            // before nested ones.
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        // Reached only when no fragment of the class exists anywhere in the tree.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this works
     * only for bound rows. A null id returns the whole row; the batch-delete test uses this to
     * select a card by tapping it.
     */
    private View row(View list, int position, String id) {
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        return id == null ? row : row.findViewById(app.app().getResources().getIdentifier(id, "id", app.app().getPackageName()));
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * The 1500 ms settle lets stubbed network callbacks and posted UI work finish before the
     * caller asserts.
     */
    private void click(View v) {
        v.performClick();
        app.settle(1500);
    }

    /**
     * Moves the outer pager to its second tab, then the inner pager to sub: 0 giftable cards, 1
     * sent, 2 expired. Each change is settled before the next step.
     */
    private void minePage(int sub) {
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(1);
        app.settle(500);
        ((ViewPager) app.find("Vp_mygiftcard")).setCurrentItem(sub);
        app.settle(800);
    }

    @Test
    public void centreShowsPurchaseNotesAndMarksWaitingCards() throws Exception {
        // A card waiting in the giving list should make the centre show its dot. The info dialog
        // shows the notes stubbed in @Before and is dismissed before switching tabs; on the
        // my-cards tab the info button is expected to be hidden.
        serve(G + "giftCardBestowingListV2", MY_CARDS);
        app.open(new Intent(app.app(), Giftcard.class));
        assertEquals(View.VISIBLE, app.find("img_point").getVisibility());
        app.tap("title_pay_introduce");
        assertEquals("礼品卡购买后一年内有效，可转赠好友。", text(app.find("tv_text")));
        ShadowDialog.getLatestDialog().dismiss();
        ((ViewPager) app.find("order_viewpager")).setCurrentItem(1);
        app.settle(500);
        assertEquals(View.GONE, app.find("title_pay_introduce").getVisibility());
    }

    @Test
    public void boughtCardsGoThroughCheckoutToTheResult() throws Exception {
        // Prices 99 and 199. Two adds on the first row and one on the second give 3 cards: 2×99 +
        // 199 = 397. One delete on the first row leaves 99 + 199 = 298.
        serve(G + "availableGiftCardListV2", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"cardId\":41,\"cardName\":\"沟通的艺术 礼品卡\",\"price\":99,\"expireTime\":\"2030-01-01\",\"seriesId\":101,\"seriesType\":1},"
                + "{\"cardId\":42,\"cardName\":\"年度会员 礼品卡\",\"price\":199,\"expireTime\":\"2030-01-01\",\"seriesId\":300,\"seriesType\":7}]}}");
        app.open(new Intent(app.app(), Giftcard.class));
        View list = in(BuyGiftcardFragment.class, "rec_giftcard");
        assertEquals("￥99", text(row(list, 0, "tv_price")));
        click(row(list, 0, "layout_add"));
        click(row(list, 0, "layout_add"));
        click(row(list, 1, "layout_add"));
        assertEquals("3", text(in(BuyGiftcardFragment.class, "tv_giftNum")));
        assertEquals("合计：397元", text(in(BuyGiftcardFragment.class, "tv_allPrice")));
        click(row(list, 0, "layout_delete"));
        assertEquals("合计：298元", text(in(BuyGiftcardFragment.class, "tv_allPrice")));
        click(in(BuyGiftcardFragment.class, "tv_pay"));

        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
        // Checkout carries the cart total as a float and lists one row per card type, not per
        // copy.
        assertEquals("298.0", text(app.find("tv_payNum")));
        assertEquals(2, ((RecyclerView) app.find("rec_giftcard")).getAdapter().getItemCount());
        serve("api/v2/ycxsx-order/order/submitOrder", "{\"code\":\"200\",\"data\":{\"orderId\":9101}}");
        serve("api/v2/ycxsx-pay/pay/gatewayV2", "{\"code\":\"200\",\"data\":{\"orderId\":9101}}");
        serve("api/v2/ycxsx-order/order/getOrderStatusV2", "{\"code\":\"200\",\"data\":{\"payStatus\":1}}");
        // Picks a payment option on the checkout screen before paying. The long settle covers the
        // submit, gateway and status requests in turn.
        app.tap("layout_yb");
        app.tap("tv_pay");
        app.settle(3200);
        // The submitted order should be typed as a gift-card product, priced at the 298 total,
        // with qty 1 for card 41 after the delete, and should also include card 42.
        String order = request("submitOrder").getBody().readUtf8();
        assertTrue(order, order.contains("\"productType\":3") && order.contains("\"payPrice\":298.0")
                && order.contains("\"productId\":41") && order.contains("\"qty\":1") && order.contains("\"productId\":42"));
        assertEquals("PayResult", app.current().getClass().getSimpleName());
        // The result screen echoes the phone from the @Before user-info stub and offers to go and
        // give the cards.
        assertEquals("礼品卡已放入账号：13800000001", text(app.find("tv_phoneNum")));
        assertEquals(2, ((RecyclerView) app.find("rec_giftcard")).getAdapter().getItemCount());
        assertEquals("去赠送", text(app.find("btn_study")));
    }

    @Test
    public void emptyCartIsNotOrdered() throws Exception {
        // With an empty list, the empty layout shows; paying is refused with a toast that the
        // count is 0, and no checkout opens.
        serve(G + "availableGiftCardListV2", "{\"code\":\"200\",\"data\":{\"totalPages\":0,\"result\":[]}}");
        app.open(new Intent(app.app(), Giftcard.class));
        assertEquals(View.VISIBLE, in(BuyGiftcardFragment.class, "layout_empty").getVisibility());
        click(in(BuyGiftcardFragment.class, "tv_pay"));
        assertEquals("购买礼品卡为0", ShadowToast.getTextOfLatestToast());
        assertEquals("Giftcard", app.current().getClass().getSimpleName());
    }

    @Test
    public void myCardExchangedForItsCourse() throws Exception {
        // Row texts come from MY_CARDS: 3 copies left and face value 99 for the bought card,
        // official-gift wording for the other.
        serve(G + "giftCardBestowingListV2", MY_CARDS);
        app.open(new Intent(app.app(), Giftcard.class));
        minePage(0);
        View list = in(MyGiftcard_fra1.class, "rec_giftcard");
        assertEquals("余额3份", text(row(list, 0, "tv_balance")));
        assertEquals("面值￥99", text(row(list, 0, "tv_text1")));
        assertEquals(View.VISIBLE, row(list, 0, "btn_sendMy").getVisibility());
        assertEquals("官方赠送", text(row(list, 1, "tv_text1")));
        assertEquals(View.GONE, row(list, 1, "btn_sendMy").getVisibility());

        // obtainState 0 with msgCode 2 is expected to produce the already-a-paying-user toast. The
        // claim must carry the first card's cardId, cardRecordId, channelType and orderId.
        serve("api/v2/ycxsx-user/user/receiveGiftCardV2", "{\"code\":\"200\",\"data\":{\"obtainState\":0,\"msgCode\":2}}");
        click(row(list, 0, "btn_sendMy"));
        app.tap("btn_Determine");
        String claim = request("receiveGiftCardV2").getBody().readUtf8();
        assertTrue(claim, claim.contains("\"cardId\":21") && claim.contains("\"cardRecordId\":11") && claim.contains("\"channelType\":3") && claim.contains("\"orderId\":31"));
        assertEquals("您已经是付费用户", ShadowToast.getTextOfLatestToast());

        // With obtainState 1 a dialog opens instead. Its cancel button is expected to open the
        // course catalogue for the card's seriesId, 101.
        serve("api/v2/ycxsx-user/user/receiveGiftCardV2", "{\"code\":\"200\",\"data\":{\"obtainState\":1}}");
        click(row(list, 0, "btn_sendMy"));
        app.tap("btn_Determine");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).performClick();
        Intent course = shadowOf(app.app()).peekNextStartedActivity();
        assertEquals(NewAudioCatalog.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("seriesId", 0));
    }

    @Test
    public void failedNextPageOfMyCardsStopsTheSpinner() throws Exception {
        // Stubs keyed by page number: page 1 claims 2 pages, so load-more is allowed; page 2
        // answers with a gateway error body that has no code field. The spinner must stop, not
        // keep loading.
        serve(G + "giftCardBestowingListV2/pageNum=1", MY_CARDS.replace("\"totalPages\":1", "\"totalPages\":2"));
        serve(G + "giftCardBestowingListV2/pageNum=2", "{\"status\":502,\"error\":\"Bad Gateway\"}");
        app.open(new Intent(app.app(), Giftcard.class));
        minePage(0);
        SmartRefreshLayout cards = (SmartRefreshLayout) in(MyGiftcard_fra1.class, "refreshLayouta");
        cards.autoLoadMore();
        app.settle(1000);
        assertFalse(cards.isLoading());
    }

    @Test
    public void myCardGivenToFriends() throws Exception {
        // Card 22 has one copy, so giving it sends giveNum 1 at once and asks for share info of
        // type 7, with no count screen.
        serve(G + "giftCardBestowingListV2", MY_CARDS);
        serve(G + "giveGiftCardDetail", "{\"code\":\"200\",\"data\":{\"cardName\":\"沟通的艺术 礼品卡\",\"availabilityNumber\":3}}");
        serve(G + "addGiveCardNum", "{\"code\":\"200\",\"data\":{\"redisCardId\":7001}}");
        serve(G + "exchangeGiftCard", "{\"code\":\"200\"}");
        app.open(new Intent(app.app(), Giftcard.class));
        minePage(0);
        // a single copy is given at once
        click(row(in(MyGiftcard_fra1.class, "rec_giftcard"), 1, "btn_sendFriend"));
        String give = request("addGiveCardNum").getBody().readUtf8();
        assertTrue(give, give.contains("\"giveNum\":1") && give.contains("\"cardId\":22"));
        assertTrue(request("share/getShareInfo").getBody().readUtf8().contains("\"shareType\":7"));

        // several copies: choose how many on the give screen
        click(row(in(MyGiftcard_fra1.class, "rec_giftcard"), 0, "btn_sendFriend"));
        assertEquals("SendFriends", app.current().getClass().getSimpleName());
        assertTrue(request("giveGiftCardDetail").getBody().readUtf8().contains("\"orderId\":31"));
        assertEquals("当前可赠送余额:3", text(app.find("tv_allNum")));
        // Three taps leave the count at 3, the available balance. Sending then uses giveNum 3 and
        // share type 9.
        app.tap("img_add");
        app.tap("img_add");
        app.tap("img_add");
        assertEquals("3", text(app.find("tv_Num")));
        app.tap("img_sendFri");
        give = request("addGiveCardNum").getBody().readUtf8();
        assertTrue(give, give.contains("\"giveNum\":3") && give.contains("\"cardId\":21"));
        assertTrue(request("share/getShareInfo").getBody().readUtf8().contains("\"shareType\":9"));
    }

    @Test
    public void sentAndExpiredCardsWithBatchDelete() throws Exception {
        // Sent cards: one with a receiver nickname shows that name after the receiver label; one
        // without shows as waiting to be received. Expired cards: the channelType 1 entry shows as
        // an official gift.
        serve(G + "giftCardBestowingListV2", MY_CARDS);
        serve(G + "giftCardSentOutList", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"cardName\":\"沟通的艺术 礼品卡\",\"channelType\":3,\"faceValue\":99,\"wxNickName\":\"小王\",\"receiveTime\":\"2024-05-01 10:00\"},"
                + "{\"cardName\":\"沟通的艺术 礼品卡\",\"channelType\":3,\"faceValue\":99}]}}");
        serve(G + "giftCardExpiredListV2", "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"result\":["
                + "{\"cardName\":\"旧课礼品卡\",\"channelType\":3,\"faceValue\":49,\"expireTime\":\"2023-01-01\",\"orderId\":51,\"cardId\":61},"
                + "{\"cardName\":\"体验卡\",\"channelType\":1,\"expireTime\":\"2023-02-01\",\"orderId\":52,\"cardId\":62}]}}");
        app.open(new Intent(app.app(), Giftcard.class));
        minePage(1);
        View sent = in(MyGiftcard_fra2.class, "rec_giftcard");
        assertEquals("领取人：小王", text(row(sent, 0, "tv_receiver")));
        assertEquals("待领取", text(row(sent, 1, "tv_receiver")));

        minePage(2);
        View expired = in(MyGiftcard_fra3.class, "rec_giftcard");
        assertEquals("官方赠送", text(row(expired, 1, "tv_text1")));
        assertEquals(View.VISIBLE, app.find("layout_delete").getVisibility());
        // Enters delete mode, which shows the bottom bar. Deleting with nothing selected gives the
        // no-card-selected toast.
        app.tap("layout_delete");
        assertEquals(View.VISIBLE, in(MyGiftcard_fra3.class, "layout_bottom").getVisibility());
        click(in(MyGiftcard_fra3.class, "tv_delete"));
        assertEquals("没有选中礼品卡", ShadowToast.getTextOfLatestToast());

        serve("api/v2/ycxsx-product/giftCardRecord/batchDelCardRecordV2", "{\"code\":\"200\"}");
        // Selecting only the second expired card sends a JSON array holding just its cardId,
        // channelType and orderId. On success the toast shows and the bottom bar hides again.
        click(row(expired, 1, null));
        click(in(MyGiftcard_fra3.class, "tv_delete"));
        assertEquals("[{\"cardId\":62,\"channelType\":1,\"orderId\":52}]", request("batchDelCardRecordV2").getBody().readUtf8());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, in(MyGiftcard_fra3.class, "layout_bottom").getVisibility());
    }

    @Test
    public void noCardsSentSaysWhatToDo() throws Exception {
        // An empty sent list shows the empty layout with its hint text.
        serve(G + "giftCardSentOutList", "{\"code\":\"200\",\"data\":{\"totalPages\":0,\"result\":[]}}");
        app.open(new Intent(app.app(), Giftcard.class));
        minePage(1);
        assertEquals(View.VISIBLE, in(MyGiftcard_fra2.class, "layout_empty").getVisibility());
        assertEquals("您还没有任何礼品卡哦", text(in(MyGiftcard_fra2.class, "tv_text")));
    }

    @Test
    public void membershipGiftedToAFriendGoesToCheckout() throws Exception {
        // The seriesId and seriesType extras are forwarded in the availableBuyGiftCard request.
        serve(G + "availableBuyGiftCard", "{\"code\":\"200\",\"data\":{\"cardId\":43,\"cardName\":\"年度会员 礼品卡\",\"price\":365,\"seriesId\":300,"
                + "\"seriesType\":7,\"expireTime\":\"2030-01-01\",\"purchaseInstructions\":\"好友领取后即可开通会员。\"}}");
        app.open(new Intent(app.app(), SendFriendsGiftCard.class).putExtra("seriesId", 300).putExtra("seriesType", 7));
        String asked = request("availableBuyGiftCard").getBody().readUtf8();
        assertTrue(asked, asked.contains("\"seriesId\":300") && asked.contains("\"seriesType\":7"));
        assertEquals("年度会员 礼品卡", text(app.find("tv_name")));
        // The count starts at 1 and cannot go below it; the decrement is refused with a
        // must-be-greater-than-0 toast. One add gives 2, so checkout shows 2 × 365 = 730.0.
        assertEquals("1", text(app.find("tv_Num")));
        app.tap("img_delete");
        assertEquals("购买数量必须大于0", ShadowToast.getTextOfLatestToast());
        app.tap("img_add");
        assertEquals("2", text(app.find("tv_Num")));
        app.tap("tv_pay");
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
        assertEquals("730.0", text(app.find("tv_payNum")));
    }
}
