/*
 * Reads intent extras to decide whether a series, a set of gift cards or a combo is being bought,
 * asks OrderPaymentPre for pay info, and turns the reply into an amount held in dis_price with the
 * chosen coupon index in dis_po. setSeriesPayInfo and the best_youhui methods pick a first coupon;
 * SelectCouponBus events and the member-pay toggle recompute it through the updata_price methods.
 * Tapping pay runs doubleClick, whose message 100 reaches the handler, which picks a createOrder
 * variant from checkmenberpay, productModuleId, seriesType, campPeriodId, zuhepay_id and
 * selectAllPrice. setcreateOrder then asks for prepay data, and a WXEvent or setyiBeiConsume opens
 * PayResult.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.List;
import java.util.Map;
import android.os.Message;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.ordersBean;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import com.fenvovia.ycxsx.bean.eventbus.SelectCouponBus;
import com.fenvovia.ycxsx.bean.eventbus.WXEvent;
import com.fenvovia.ycxsx.bean.eventbus.YibeiRechargeEvent;
import java.io.Serializable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.drawable.Drawable;
import butterknife.OnClick;
import android.graphics.Paint;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.utils.ArithmeticUtils;
import android.graphics.Color;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import android.util.DisplayMetrics;
import android.widget.Button;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;

/**
 * Screen side of the OrderPaymentCtr contract. The activity is parameterised by OrderPaymentPre,
 * and this class implements OrderPaymentCtr.View for it.
 * <p>
 * Order payment screen: shows the price, coupons, gift cards and bundled modules, and lets the
 * user choose between WeChat Pay and 壹贝 balance before paying.
 * <p>
 * Order payment screen. Fills the payment views from the series pay info: coupons, discounts,
 * member, module and combo sections.
 * <p>
 * Order payment screen: picks the best coupon and updates the payment labels.
 * <p>
 * 订单结算页
 * <p>
 * Order payment screen. It works out the amount due from a series price, an optional time-limited
 * price, an earlier paid amount and the chosen coupon, and fills the price and deduction labels to
 * match.
 * <p>
 * Order payment screen: the view side of OrderPaymentCtr, driven by OrderPaymentPre. Price figures
 * come from seriesPayInfo.getData().getSimpleProduct(), which updata_price3 reads without null
 * checks.
 * <p>
 * Order payment activity: coupon and price display, the coupon and payment-error dialogs,
 * and the cleanup on destroy.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre>implements OrderPaymentCtr.View {

    @BindView(R.id.title_return)
    ImageView img_back;

    /**
     * Its text doubles as state: the handler places an order when it reads "付款" and opens
     * YibeiRechargeActivity for any other text. The 壹贝 row sets "充值并支付" when the balance falls
     * short, and the WeChat row, a true YibeiRechargeEvent and the non-member branch of onResume
     * put "付款" back.
     */
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * Course header block; initView hides it for seriesType 9 and for combo purchases, and shows
     * it for other series purchases.
     */
    @BindView(R.id.rel_course)
    RelativeLayout rel_course;
    /**
     * Main price figure while member pay is off; setSeriesPayInfo writes it from the discount or
     * series price, and updata_money then rewrites it from dis_price.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Struck-through original series price beside tv_money; updata_money empties it when dis_price
     * equals the series price, so the strike flag stays set but shows nothing.
     */
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    /**
     * Amount for the member product; updata_money2 writes dis_price here while checkmenberpay is
     * true, and setSeriesPayInfo writes productPrePayAmount on load.
     */
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    /**
     * Struck-through product price with a "壹贝" suffix; set to an empty string when there is
     * nothing to compare against.
     */
    @BindView(R.id.tv_member_price2)
    TextView tv_member_price2;
    @BindView(R.id.img_icon)
    RoundedImageView img_icon;
    /**
     * Screen title; initView sets it to "订单支付" before any data arrives.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Shows either the camp opening date and cycle number or a valid-until date, depending on
     * whether getCycle() is above zero.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Tapping this row runs the 壹贝 case of onViewClicked, which checks the balance against the
     * amount due.
     */
    @BindView(R.id.layout_yb)
    LinearLayout layout_yb;

    /**
     * Its background is swapped between new_check and new_nocheck, mirrored against img_wx, to
     * show which of the two channels payType holds.
     */
    @BindView(R.id.img_yb)
    ImageView img_yb;
    /**
     * Filled from setMyInfo and again from setSeriesPayInfo, whichever reply arrives later.
     */
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    /**
     * Shows the balance as "余额…壹贝" or "余额不足"; setMyInfo and setSeriesPayInfo both write it, so the
     * later reply wins, and a failed 壹贝 check also writes "余额不足".
     */
    @BindView(R.id.tv_ybNum)
    TextView tv_ybNum;

    /**
     * Tapping this row selects WeChat and resets the button to "付款" and the unit to "元".
     */
    @BindView(R.id.layout_wx)
    LinearLayout layout_wx;

    @BindView(R.id.img_wx)
    ImageView img_wx;

    /**
     * Bottom total; written from double_2(dis_price) after each price change, or from
     * selectAllPrice for gift cards.
     */
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;

    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Expand or collapse control for the gift-card list, shown only when more than three card ids
     * came in.
     */
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * Module section, visible when seriesType is 9 and the reply carries a non-empty
     * submitOrderSeriesList.
     */
    @BindView(R.id.rel_module)
    LinearLayout rel_module;

    /**
     * Lists module_list through moduleAdapter with vertical scrolling turned off.
     */
    @BindView(R.id.rec_module)
    MyRecycleView rec_module;

    /**
     * Module saving amount from getSavingsAmount().
     */
    @BindView(R.id.tv_module_price)
    TextView tv_module_price;

    /**
     * Combo section, visible when zuhepay_id is above zero and the reply carries combo goods.
     */
    @BindView(R.id.rel_zuhe)
    LinearLayout rel_zuhe;

    @BindView(R.id.rec_zuhe)
    MyRecycleView rec_zuhe;

    @BindView(R.id.tv_zuheprice)
    TextView tv_zuheprice;

    /**
     * Gift-card section, made visible in initView when a "giftcardId" extra is present.
     */
    @BindView(R.id.rel_giftcard)
    LinearLayout rel_giftcard;

    /**
     * Lists cardid_list2 through giftcardAdapter.
     */
    @BindView(R.id.rec_giftcard)
    MyRecycleView rec_giftcard;

    /**
     * Member offer title built from getProductName().
     */
    @BindView(R.id.tv_member_title)
    TextView tv_member_title;

    /**
     * Member offer line; reads "补差订阅…" when productPayBizType is 2 and "订阅…" otherwise.
     */
    @BindView(R.id.tv_member_des)
    TextView tv_member_des;

    /**
     * Made visible again whenever WeChat is chosen or the 壹贝 balance covers the amount; no shown
     * code hides it.
     */
    @BindView(R.id.layout_ybpay)
    LinearLayout layout_ybpay;

    /**
     * Opens the purchase-notes dialog; shown for gift-card purchases, and needs notesBean from
     * setDialogDes first.
     */
    @BindView(R.id.tv_payDia)
    TextView tv_payDia;

    /**
     * Payment explanation text from getPayExplain(), or from the product's pay explain while
     * member pay is on.
     */
    @BindView(R.id.tv_payDes)
    TextView tv_payDes;

    /**
     * Explanation block; hidden for module and combo purchases, and shown again when member pay is
     * switched on for a module purchase.
     */
    @BindView(R.id.layout_payDes)
    LinearLayout layout_payDes;
    /**
     * Coupon summary line: a "-amount" saving when a coupon is in use, or texts such as "暂无优惠券",
     * "不使用优惠券" and "库存优惠券不可叠加限时优惠".
     */
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;

    /**
     * Badge that is visible when the coupon in effect is the one best_youhui* picked, that is when
     * dis_po equals best_dis_po and is above -1.
     */
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;

    /**
     * Opens SelectCoupon; the pick comes back as a SelectCouponBus event.
     */
    @BindView(R.id.layout_Coupon1)
    LinearLayout layout_Coupon1;

    /**
     * Second deduction line for the time-limited, renewal or top-up discount, or "不可与优惠券同时使用" when
     * the chosen coupon cannot be combined with that discount.
     */
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;

    /**
     * Member offer block; hidden for seriesType 7 or 8 and when the reply has no simpleProduct.
     */
    @BindView(R.id.lay_memberpay)
    LinearLayout lay_memberpay;

    /**
     * Tapping it flips checkmenberpay and recalculates the price from the member product.
     */
    @BindView(R.id.rel_checkmember)
    RelativeLayout rel_checkmember;

    /**
     * Shows memberpay_check while checkmenberpay is true and new_nocheck otherwise.
     */
    @BindView(R.id.img_checkmenberpay)
    ImageView img_checkmenberpay;

    @BindView(R.id.tv_zuhemore)
    TextView tv_zuhemore;

    @BindView(R.id.tv_modulemore)
    TextView tv_modulemore;

    /**
     * Coupon and deduction rows; hidden for module, gift-card and combo purchases.
     */
    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;

    /**
     * Reads "券后" when a coupon is in use and "实际付款" otherwise, so it tracks dis_po after each
     * recalculation.
     */
    @BindView(R.id.pay_des)
    TextView payDes;

    /**
     * Currency unit next to the total: "元" for WeChat, "壹贝" after a 壹贝 balance check passes.
     */
    @BindView(R.id.pay_unit)
    TextView payUnit;



    /**
     * Last pay-info reply, replaced by each setSeriesPayInfo call. Most price, click and event
     * code reads it through getData() without a null check, so those paths assume it has loaded.
     */
    private SeriesPayInfoBean seriesPayInfo;


    /**
     * Stays 0 unless the "seriesId" extra is given; used to order, to reload pay info and as the
     * analytics key.
     */
    private int seriesId = 0;

    /**
     * The shown code assigns only "wx" and "yb". The handler and setcreateOrder read it to pick
     * the pay channel, and PayResult receives it.
     */
    private String payType = "wx";//默认wx


    /**
     * When true, prices, coupons and orders come from getSimpleProduct() and its productCouponList
     * instead of the series fields and getCouponList().
     */
    private Boolean checkmenberpay = false;

    /**
     * Gift-card quantities keyed by card id, from the "giftcardNum" extra; read for order
     * quantities, item labels and give-away counts.
     */
    private Map<Integer, Integer> cardid_Map = new HashMap<>();
    /**
     * Gift-card details keyed by card id, from the "giftcardBean" extra; the item binder reads
     * cover, name, price, expiry and strategy list from it.
     */
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map = new HashMap<>();
    /**
     * Card ids in the order received from the "giftcardId" extra; gift-card order lines are built
     * in this order.
     */
    private List<Integer> cardid_list = new ArrayList<>();
    /**
     * Backing list of giftcardAdapter: the first three ids from cardid_list, or all of them once
     * expanded.
     */
    private List<Integer> cardid_list2 = new ArrayList<>();

    /**
     * Backing list of moduleAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter created over this same object sees the change after notifyDataSetChanged.
     */
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list = new ArrayList<>();
    /**
     * Backing list of composeAdapter, kept as the same object for the same reason as module_list.
     */
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list = new ArrayList<>();
    /**
     * Created by setmoduleadapter; the module expand click calls notifyDataSetChanged on it, which
     * needs the module section to have been built first.
     */
    private CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> moduleAdapter;
    private CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> composeAdapter;
    /**
     * Created by setAdapter during initView's gift-card setup.
     */
    private CommonAdapter<Integer> giftcardAdapter;

    /**
     * A value above zero marks a gift-card purchase: the handler builds createOrder2 lines, the 壹贝
     * check compares it with the cash in myInfoBean, and PayResult receives gift-card extras
     * instead of pay_price.
     */
    private Double selectAllPrice = 0.0;//礼品卡支付时
    /**
     * -1 means no training camp; above -1 the handler orders through createOrder3 with product
     * type 6.
     */
    private int campPeriodId = -1;

    /**
     * Tap guard for the pay button; doubleClick sets it and its worker thread clears it three
     * seconds later.
     */
    private Boolean isClick = false;

    /**
     * Taken from extras and handed to createOrder3 and to PayResult.
     */
    private int fromtype = 0;
    /**
     * Taken from extras and handed to createOrder3.
     */
    private int relationId = 0;
    /**
     * 7 and 8 get their own coupon routing and ordering; 9 hides the course header and enables the
     * module list; initView forces 10 for combos.
     */
    private int seriesType = 0;//0默认

    /**
     * Above zero, the handler orders with product type 9 and this id, and the coupon and
     * explanation rows are hidden.
     */
    private int productModuleId = 0;

    /**
     * Above zero, the screen is a combo: pay info is fetched with type 10, and orders pass this id
     * with product type 10 instead of seriesId.
     */
    private int zuhepay_id = 0;
    /**
     * Set by SelectCouponBus so onResume, which runs when SelectCoupon closes, does not refetch
     * pay info and so does not overwrite the user's pick with the automatic best coupon. A
     * cancelled WeChat payment clears it again.
     */
    private boolean isbackcoupon = false;
    /**
     * Amount the user pays, shared by every price method. It can go below zero when a coupon
     * exceeds the price; those results are shown as the full price being covered.
     */
    double dis_price = 0;

    /**
     * -1 when best_youhui* found no coupon; kept so the coupon badge can show when the user's pick
     * matches it.
     */
    int best_dis_po = -1;//自动获取
    /**
     * -1 means no coupon; -2 comes back from SelectCoupon as an explicit "don't use a coupon". It
     * is sent to SelectCoupon as "po" and turned into couponRecordId by the handler.
     */
    int dis_po = -1;//手动选择
    /**
     * Recomputed from dis_po just before ordering; -1 when no coupon is used. Orders without a
     * coupon pass -1.
     */
    int couponRecordId = -1;

    /**
     * Set by setMyInfo; gift-card ordering needs its phone, and the 壹贝 check for gift cards reads
     * its cash.
     */
    private MyInfoBean.DataBean myInfoBean;
    /**
     * Random trade number made per pay tap and passed to createOrder, createOrder2 and
     * createOrder3; the createOrder4 calls do not take it.
     */
    private String outTradeNo;
    /**
     * Set in setcreateOrder; a successful WXEvent needs it before opening PayResult.
     */
    private int orderId;
    /**
     * Purchase notes from setDialogDes; tapping tv_payDia shows "加载失败" while it is still empty.
     */
    private giftCardPurchaseNotesBean notesBean;

    /**
     * Built on the thread that creates the activity, which is the main thread, so message 100 sent
     * from doubleClick's worker thread is handled on the UI thread where views and presenter calls
     * are safe to touch.
     */
    Handler handler = new Handler(new Handler.Callback() {
        // 处理消息的方法:
        // msg被传递过来的Message对象
        @Override
        public boolean handleMessage(Message msg) {
            // 对传递过来的msg进行判断,
            // 然后获取到msg的参数what
            // 具体操作通过what来判断!
            if (msg.what == 100) {
                // The button text decides the action: "付款" places an order, anything else is the
                // "充值并支付" state and goes to recharge.
                if (tv_pay.getText().toString().equals("付款")) {
                    //点击付款按钮

                    if (dis_po > -1) {

                        // dis_po indexes whichever list the price came from: the product coupon
                        // list while member pay is on, the series coupon list otherwise. A dis_po
                        // of -1 or -2 skips this lookup.
                        if (checkmenberpay) {
                            couponRecordId = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getCouponRecordId();

                        } else {
                            couponRecordId = seriesPayInfo.getData().getCouponList().get(dis_po).getCouponRecordId();

                        }
                    } else {
                        couponRecordId = -1;
                    }
                    // Records the pay tap with seriesId through both StatService and MaiDianHelper
                    // before any order is made.
                    Properties properties1 = new Properties();
                    properties1.setProperty("seriesId", seriesId + "");
                    StatService.trackCustomKVEvent(mContext, "PA_4_0004", properties1);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_4_0004", "4", "付款", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));
                    // WeChat is used only above 0.0099. An amount of 0.01 qualifies; 0, or a
                    // negative coupon result, falls to the else branch, which orders with channel
                    // 2 even when payType is "wx".
                    if (payType.equals("wx") && dis_price > 0.0099) {
                        // 微信版本需支持支付接口
                        boolean isPaySupported = App.api.getWXAppSupportAPI() >= 570425345;
                        // getWXAppSupportAPI() is compared with a fixed minimum level; below it
                        // the user only sees a toast and no order is placed.
                        if (isPaySupported) {
                            // Keeps the first 14 of the 32 hex digits of a random UUID with its
                            // dashes removed, then upper-cases them, so a value looks like
                            // "3F2A9C0B7D1E4A".
                            outTradeNo = UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                            outTradeNo = outTradeNo.toUpperCase();
                            // Member orders use product fields. With a coupon the computed
                            // dis_price is sent; without one the server's productPrePayAmount is.
                            // The fourth argument is 1 in this WeChat branch and 2 in the else
                            // branch.
                            if (checkmenberpay) {
                                if (couponRecordId > 0) {
                                    mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 1, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                } else {
                                    mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 1, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                }
                            } else {

                                // Module purchases send the series prePayAmount, not dis_price,
                                // with product type 9 and productModuleId, since the coupon rows
                                // are hidden for them.
                                if (productModuleId > 0) {

                                    mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getProductId(), 1, 9, productModuleId, couponRecordId);

                                } else {
                                    if (seriesType == 7 || seriesType == 8) {//不是优惠券全品支付
                                        // With a coupon, dis_price is sent; without one,
                                        // prePayAmount, or the product's fields when the reply
                                        // carries a simpleProduct.
                                        if (couponRecordId > 0) {
                                            mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesId(), 1, seriesPayInfo.getData().getSeriesType(), 0, couponRecordId);

                                        } else {

                                            if (CommonUtils.isEmpty(seriesPayInfo.getData().getSimpleProduct())) {
                                                mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesId(), 1, seriesPayInfo.getData().getSeriesType(), 0, couponRecordId);


                                            } else {
                                                mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 1, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                            }
                                        }
                                    } else {
                                        // Both arms of the discount check below make the same
                                        // createOrder3 call with product type 6, campPeriodId,
                                        // fromtype and relationId.
                                        if (campPeriodId > -1) {//训练营
                                            if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {
                                                mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 6, campPeriodId, fromtype, relationId, couponRecordId);
                                            } else {
                                                mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 6, campPeriodId, fromtype, relationId, couponRecordId);

                                            }

                                        } else {
                                            // With a time-limited price, a combo orders under
                                            // zuhepay_id with product type 10, and anything else
                                            // under seriesId with product type 1.
                                            if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {//普通入驻.专题.组合

                                                if (zuhepay_id > 0) {
                                                    mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), zuhepay_id, outTradeNo, 1, 10, couponRecordId);

                                                } else {
                                                    mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 1, couponRecordId);

                                                }
                                            } else {//礼品卡
                                                // Gift cards send selectAllPrice as both amounts
                                                // with id 0, product type 3 and one ordersBean per
                                                // card. Nothing is ordered while myInfoBean has not
                                                // arrived.
                                                if (selectAllPrice > 0) {
                                                    if (!CommonUtils.isEmpty(myInfoBean)) {
                                                        List<ordersBean> orders = new ArrayList<>();
                                                        for (int i = 0; i < cardid_list.size(); i++) {
                                                            ordersBean ordersBeans = new ordersBean();
                                                            // Each line carries pay type 1, product type 3, the
                                                            // card id, the quantity from cardid_Map and the
                                                            // stored user id.
                                                            ordersBeans.setPayType(1);
                                                            ordersBeans.setProductId(cardid_list.get(i));
                                                            ordersBeans.setProductType(3);
                                                            ordersBeans.setQty(cardid_Map.get(cardid_list.get(i)));
                                                            ordersBeans.setUserId(SPOperation.getUID(App.getAppContext()));
                                                            orders.add(ordersBeans);
                                                        }

                                                        mPresenter.createOrder2(myInfoBean.getPhone(), selectAllPrice, selectAllPrice, 0, outTradeNo, 1, 3, orders);
                                                    }
                                                } else {//普通入驻.专题.组合
                                                    // No time-limited price and no gift cards: the same
                                                    // combo-or-series choice as above, guarded by
                                                    // seriesPayInfo being present.
                                                    if (!CommonUtils.isEmpty(seriesPayInfo)) {

                                                        if (zuhepay_id > 0) {
                                                            mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), zuhepay_id, outTradeNo, 1, 10, couponRecordId);

                                                        } else {
                                                            mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 1, couponRecordId);

                                                        }
                                                    }

                                                }

                                            }
                                        }

                                    }
                                }
                            }
                        } else {
                            // Shown when the installed WeChat is below the supported level;
                            // isClick still clears after three seconds, so the user can retry.
                            ToastUitl.showShort("您的手机暂不支持微信支付，请先安装新版本微信");
                        }
                    } else {
                        // Reached for 壹贝 payment and for WeChat amounts of 0.0099 or less. A fresh
                        // trade number is made and every order below passes channel 2.
                        outTradeNo = UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                        outTradeNo = outTradeNo.toUpperCase();
                        // Same member split as the WeChat branch: dis_price with a coupon,
                        // productPrePayAmount without.
                        if (checkmenberpay) {
                            if (couponRecordId > 0) {
                                mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 2, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                            } else {
                                mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 2, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                            }
                        } else {

                            // Module order with channel 2, again using prePayAmount.
                            if (productModuleId > 0) {

                                mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getProductId(), 2, 9, productModuleId, couponRecordId);

                            } else {
                                // Live series types 7 and 8 mirror the WeChat branch with channel
                                // 2.
                                if (seriesType == 7 || seriesType == 8) {//不是优惠券全品支付
                                    if (couponRecordId > 0) {
                                        mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesId(), 2, seriesPayInfo.getData().getSeriesType(), 0, couponRecordId);

                                    } else {
                                        if (CommonUtils.isEmpty(seriesPayInfo.getData().getSimpleProduct())) {
                                            mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesId(), 2, seriesPayInfo.getData().getSeriesType(), 0, couponRecordId);

                                        } else {
                                            mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 2, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                        }
                                    }
                                } else {
                                    // Camp order with channel 2; both arms send the same
                                    // arguments.
                                    if (campPeriodId > -1) {//训练营
                                        if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {
                                            mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 6, campPeriodId, fromtype, relationId, couponRecordId);

                                        } else {
                                            mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 6, campPeriodId, fromtype, relationId, couponRecordId);

                                        }

                                    } else {
                                        // Discounted series or combo with channel 2.
                                        if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {//普通入驻.专题.组合

                                            if (zuhepay_id > 0) {
                                                mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), zuhepay_id, outTradeNo, 2, 10, couponRecordId);

                                            } else {
                                                mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 1, couponRecordId);

                                            }
                                        } else {//礼品卡
                                            // Gift cards bought with channel 2, using the same
                                            // line items as the WeChat branch.
                                            if (selectAllPrice > 0) {
                                                if (!CommonUtils.isEmpty(myInfoBean)) {
                                                    List<ordersBean> orders = new ArrayList<>();
                                                    for (int i = 0; i < cardid_list.size(); i++) {
                                                        ordersBean ordersBeans = new ordersBean();
                                                        ordersBeans.setPayType(1);
                                                        ordersBeans.setProductId(cardid_list.get(i));
                                                        ordersBeans.setProductType(3);
                                                        ordersBeans.setQty(cardid_Map.get(cardid_list.get(i)));
                                                        ordersBeans.setUserId(SPOperation.getUID(App.getAppContext()));
                                                        orders.add(ordersBeans);
                                                    }

                                                    mPresenter.createOrder2(myInfoBean.getPhone(), selectAllPrice, selectAllPrice, 0, outTradeNo, 2, 3, orders);
                                                }
                                            } else {//普通入驻.专题.组合
                                                if (!CommonUtils.isEmpty(seriesPayInfo)) {

                                                    if (zuhepay_id > 0) {
                                                        mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), zuhepay_id, outTradeNo, 2, 10, couponRecordId);

                                                    } else {
                                                        mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 1, couponRecordId);

                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {

                    // Recharge path: records the analytics event and opens YibeiRechargeActivity.
                    // A YibeiRechargeEvent with true later switches the screen back to WeChat.
                    Properties properties1 = new Properties();
                    properties1.setProperty("seriesId", seriesId + "");
                    StatService.trackCustomKVEvent(mContext, "PA_4_0005", properties1);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_4_0005", "4", "充值并支付", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));
                    startActivity(YibeiRechargeActivity.class);
                }
            }

            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing extra here.
            return false;
        }
    });


    /**
     * Payment results from WeChat: -2 is a cancel, 0 success and -1 failure; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(WXEvent even) {
        int payResult = even.getPayResult();
        if (payResult == -2) {
            ToastUitl.showShort("取消支付");
            // Clearing the flag lets the next onResume refetch pay info and recompute the best
            // coupon.
            isbackcoupon = false;
        } else if (payResult == 0) {
            //成功
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_5_0006", "5", "立即支付", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));

            ToastUitl.showShort("支付成功");
            // PayResult opens only for WeChat payments with a known orderId; 壹贝 payments reach
            // PayResult through setyiBeiConsume instead.
            if (payType.equals("wx") && CommonUtils.isNotEmpty(orderId)) {
                Intent intent = new Intent(OrderPayment.this, PayResult.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putInt("fromtype", fromtype);
                // 套餐支付id
                if (zuhepay_id > 0) {
                    // Combo purchases also pass the goods list so PayResult can list what was
                    // bought.
                    bundle.putInt("zuhepay_id", zuhepay_id);
                    // 传递组合商品数据
                    bundle.putSerializable("composeBean", (Serializable) seriesPayInfo.getData().getSubmitOrderComposeGoodsList());
                }
                // 用于微信支付成功返回
                if (checkmenberpay) {
                    // Member purchases report the product's type, id and valid time, with
                    // productModuleId forced to 0.
                    bundle.putInt("seriesType", seriesPayInfo.getData().getSimpleProduct().getProductType());
                    bundle.putInt("productModuleId", 0);
                    bundle.putInt("seriesId", seriesPayInfo.getData().getSimpleProduct().getProductId());
                    bundle.putLong("time", seriesPayInfo.getData().getSimpleProduct().getValidTime());
                } else {
                    //传递到微信支付成功回调后弹框处使用
                    if (CommonUtils.isNotEmpty(seriesPayInfo)) {
                        // Series purchases pass the series valid time, plus the module list when a
                        // module was bought.
                        bundle.putLong("time", seriesPayInfo.getData().getValidTime());
                        if (productModuleId > 0) {
                            //直播套餐的模块
                            bundle.putSerializable("modelBean", (Serializable) seriesPayInfo.getData().getSubmitOrderSeriesList());
                        }
                    }
                    // Gift-card purchases leave seriesId out; the gift-card extras below identify
                    // them.
                    bundle.putInt("seriesType", seriesType);
                    bundle.putInt("productModuleId", productModuleId);
                    //非礼品卡支付时传递系列课id
                    if (!(selectAllPrice > 0)) {
                        bundle.putInt("seriesId", seriesId);
                    }
                }
                // payType is always "wx" here because of the check above.
                bundle.putString("payType", payType);
                // Gift cards pass their ids, details, quantities, total and phone; other purchases
                // pass the paid amount as pay_price.
                if (selectAllPrice > 0) {
                    //礼品卡集合
                    bundle.putSerializable("giftcardId", (Serializable) cardid_list);
                    //礼品卡bean
                    bundle.putSerializable("giftcardBean", (Serializable) cardBean_Map);
                    //礼品卡数量 [key==cardId, value==number]
                    bundle.putSerializable("giftcardNum", (Serializable) cardid_Map);
                    //礼品卡总价
                    bundle.putDouble("giftcardPrice", selectAllPrice);
                    //传到支付成功页面
                    bundle.putString("phoneNum", myInfoBean.getPhone());
                } else {
                    bundle.putDouble("pay_price", dis_price);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                // Closing the payment screen keeps the back button from returning to a paid order.
                finish();
            }
        } else if (payResult == -1) {
            // On failure the screen stays open with the same choices, so the user can tap pay
            // again after isClick clears.
            ToastUitl.showShort("支付失败");
        }
    }

    //易贝充值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(YibeiRechargeEvent even) {
        // A true payload puts the screen into the same WeChat state as tapping the WeChat row,
        // without the analytics event.
        if (even.getPayType()) {
            payType = "wx";
            img_wx.setBackgroundResource(R.drawable.new_check);
            img_yb.setBackgroundResource(R.drawable.new_nocheck);
            layout_ybpay.setVisibility(View.VISIBLE);
            payUnit.setText("元");
            tv_pay.setText("付款");
        }
    }

    //选择优惠券
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(SelectCouponBus even) {
        // Set first so onResume, which runs as SelectCoupon closes, keeps this pick instead of
        // reloading. The pick is then priced by one of four methods: live series 7 uses
        // updata_price; series 8 uses updata_price when nothing was paid and updata_price2
        // otherwise; member pay with product coupons uses updata_price4 for product type 7 or a
        // zero paid amount, else updata_price3; every other case uses updata_price.
        isbackcoupon = true;
        if (seriesPayInfo.getData().getSeriesType() != 7 && seriesPayInfo.getData().getSeriesType() != 8) {
            //除直播基础班和双师外
            if (checkmenberpay && CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct()) &&
                    CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct().getProductCouponList())) {
                //套餐升级
                if (seriesPayInfo.getData().getSimpleProduct().getProductType() == 7) {
                    // Product type 7 is priced without the paid amount even when one exists.
                    updata_price4(even.getPo());
                } else if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() == 0) {
                    updata_price4(even.getPo());
                } else {
                    // A member upgrade with an earlier paid amount takes that amount off through
                    // updata_price3.
                    updata_price3(even.getPo());
                }
            } else {
                // 普通优惠券
                updata_price(even.getPo());
            }
        } else {
            //直播基础班
            if (seriesPayInfo.getData().getSeriesType() == 7) {
                // Live basic class uses the plain coupon pricing.
                updata_price(even.getPo());
            } else {
                //直播双师 定金和尾款
                if (seriesPayInfo.getData().getPaidAmount() == 0) {
                    // Nothing paid yet, so plain coupon pricing applies.
                    updata_price(even.getPo());
                } else {
                    // An earlier deposit exists, so updata_price2 takes the paid amount into
                    // account.
                    updata_price2(even.getPo());
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as its view; the @Override callbacks below receive
        // its results.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registered before any request goes out so that SelectCouponBus, WXEvent and
        // YibeiRechargeEvent reach this screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tv_title.setText("订单支付");

        // Both large amount labels use the same font loaded from assets.
        tvPayNum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));
        tv_money.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));

        //获取个人信息
        mPresenter.getMyInfoByUserId();

        //获取说明
        mPresenter.get_Des(1);

        // Extras decide the purchase kind. seriesType is read before the seriesId block because
        // that block hides the course header for type 9, and the combo block runs last so its
        // seriesType of 10 overrides any passed value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("campPeriodId")) {
                campPeriodId = extras.getInt("campPeriodId");
            }
            if (extras.containsKey("seriesType")) {
                seriesType = extras.getInt("seriesType");
            }
            // A module purchase hides the coupon and explanation rows here; setSeriesPayInfo hides
            // them again after each load, and switching member pay on shows them.
            if (extras.containsKey("productModuleId")) {
                productModuleId = extras.getInt("productModuleId");
                layout_payDes.setVisibility(View.GONE);
                lay_youhui.setVisibility(View.GONE);
            }
            if (extras.containsKey("fromtype")) {
                fromtype = extras.getInt("fromtype");
            }
            if (extras.containsKey("relationId")) {
                relationId = extras.getInt("relationId");
            }

            /* 系列课支付 */
            if (extras.containsKey("seriesId")) {
                payUnit.setText("元");

                // Type 9 has no course header; other series types show it.
                if (seriesType == 9) {
                    //答疑卡
                    rel_course.setVisibility(View.GONE);
                } else {
                    //除答疑卡的系列课
                    rel_course.setVisibility(View.VISIBLE);
                }

                // Shown for series purchases; a module purchase passes both extras, and
                // setSeriesPayInfo hides this block again when the reply arrives.
                layout_payDes.setVisibility(View.VISIBLE);
                // The pay info request goes out after seriesId and seriesType are set, and the
                // reply arrives in setSeriesPayInfo.
                seriesId = extras.getInt("seriesId");
                //获取 所有信息
                mPresenter.getSeriesPayInfo(seriesId, seriesType);

                //埋点
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_3_0001", "3", "支付界面", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));
            }
            /* 卡券支付 */
            if (extras.containsKey("giftcardId")) {
                // Gift-card purchases log the same screen event with "0" in place of a series id.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_3_0001", "3", "支付界面", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "0", "", "", "", "", System.currentTimeMillis() + ""));

                payUnit.setText("元");

                // Gift cards have no coupons, so the coupon rows are hidden and the notes link is
                // shown.
                lay_youhui.setVisibility(View.GONE);
                rel_giftcard.setVisibility(View.VISIBLE);
                tv_payDia.setVisibility(View.VISIBLE);

                //1.获取【cardId】集合
                cardid_list = (List<Integer>) extras.getSerializable("giftcardId");
                //2.获取【cardId==value】
                cardBean_Map = (Map<Integer, availableGiftCardListBean.DataBean.ResultBean>) extras.getSerializable("giftcardBean");
                //3.获取【cardId=key,num=value】
                cardid_Map = (Map<Integer, Integer>) extras.getSerializable("giftcardNum");
                //4.获取【总价】
                selectAllPrice = extras.getDouble("giftcardPrice");
                // dis_price mirrors the gift-card total so the 0.0099 threshold in the handler and
                // the 0.01 threshold in setcreateOrder treat it like any other amount.
                dis_price = selectAllPrice;
                // The total is written without double_2, unlike the other amount paths.
                tvPayNum.setText(selectAllPrice + "");
                //最多显示3个
                if (cardid_list.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        cardid_list2.add(cardid_list.get(i));
                    }
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    cardid_list2.addAll(cardid_list);
                    tv_more.setVisibility(View.GONE);
                }
                // 数据适配器
                setAdapter();
            }
            /* 组合支付 */
            if (extras.containsKey("zuhepay_id")) {
                // A combo fetches its pay info under its own id with type 10; seriesId is left
                // unchanged.
                zuhepay_id = extras.getInt("zuhepay_id");
                seriesType = 10;
                payUnit.setText("元");

                // Combo purchases have no course header, coupon rows or explanation.
                rel_course.setVisibility(View.GONE);
                lay_youhui.setVisibility(View.GONE);
                layout_payDes.setVisibility(View.GONE);
                //获取 所有信息
                mPresenter.getSeriesPayInfo(zuhepay_id, 10);

            }

        }
    }

    /**
     * Each case of the switch below only fires for a view listed here; keep both in step when adding
     * or removing a clickable view.
     */
    @OnClick({R.id.tv_zuhemore, R.id.tv_modulemore, R.id.rel_checkmember, R.id.layout_Coupon1, R.id.title_return,
            R.id.tv_pay, R.id.layout_wx, R.id.layout_yb, R.id.layout_ybpay, R.id.tv_more, R.id.tv_payDia})
    public void onViewClicked(View view) {
        // Clicks that reach this switch come from the ids listed in @OnClick; layout_ybpay is
        // listed there but has no case, so it falls through unchanged.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_payDia:
                // notesBean arrives asynchronously from get_Des; before that only a failure toast
                // is shown.
                if (CommonUtils.isNotEmpty(notesBean)) {
                    show_dialog();
                } else {
                    ToastUitl.showShort("加载失败");
                }
                break;
            case R.id.layout_wx:
                //PA_4_0002 微信支付
                Properties properties0 = new Properties();
                properties0.setProperty("seriesId",seriesId+"");
                StatService.trackCustomKVEvent(mContext, "PA_4_0002", properties0);
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("PA_4_0002", "4", "微信支付", "2",
                                SPOperation.getMac(mContext), SPOperation.getUID(mContext)+"", seriesId+"", "", "", "", "", System.currentTimeMillis()+""));
                // WeChat resets the unit to "元" and the button to "付款", undoing a short-balance
                // "充值并支付" left by the 壹贝 row.
                payType = "wx";
                img_wx.setBackgroundResource(R.drawable.new_check);
                img_yb.setBackgroundResource(R.drawable.new_nocheck);
                layout_ybpay.setVisibility(View.VISIBLE);
                payUnit.setText("元");
                tv_pay.setText("付款");
                break;
            case R.id.layout_yb:
                //PA_4_0003 壹贝支付
                Properties properties1 = new Properties();
                properties1.setProperty("seriesId",seriesId+"");
                StatService.trackCustomKVEvent(mContext, "PA_4_0003", properties1);
                MaiDianHelper.getInstance().Add_data(mContext,
                        new Maidian_Info("PA_4_0003", "4", "壹贝支付", "2",
                                SPOperation.getMac(mContext), SPOperation.getUID(mContext)+"", seriesId+"", "", "", "", "", System.currentTimeMillis()+""));
                // The 壹贝 row checks the stored balance against the amount due. When it falls
                // short, the button switches to "充值并支付", so the next pay tap opens recharge
                // instead of ordering.
                payType = "yb";
                img_wx.setBackgroundResource(R.drawable.new_nocheck);
                img_yb.setBackgroundResource(R.drawable.new_check);
                // Gift cards compare the cash in myInfoBean with selectAllPrice; a balance equal
                // to the total is accepted, so 50 against 50 passes and 49.9 fails.
                if (selectAllPrice > 0) {
                    if (myInfoBean.getCash() > selectAllPrice || myInfoBean.getCash() == selectAllPrice.doubleValue()) {
                        tvPayNum.setText(selectAllPrice + "");
                        layout_ybpay.setVisibility(View.VISIBLE);
                        payUnit.setText("壹贝");
                    } else {
                        tv_ybNum.setText("余额不足");
                        tv_pay.setText("充值并支付");
                    }
                } else {
                    // Series purchases use the cash field in the pay-info reply. A balance of 100
                    // against dis_price 99.5 switches the unit to "壹贝"; a balance of 80 shows
                    // "余额不足". If any guarded field is missing, only payType and the check icons
                    // change.
                    if (seriesPayInfo != null && seriesPayInfo.getData() != null && CommonUtils.isNotEmpty(seriesPayInfo.getData().getCash()) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesPrice())) {
                        if (seriesPayInfo.getData().getCash() > dis_price || seriesPayInfo.getData().getCash() == dis_price) {
                            tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
                            updata_money();
                            layout_ybpay.setVisibility(View.VISIBLE);
                            payUnit.setText("壹贝");
                            // The label follows the coupon state in dis_po.
                            if (dis_po > -1) {
                                payDes.setText("券后");
                            }else {
                                payDes.setText("实际付款");
                            }
                        } else {
                            tv_ybNum.setText("余额不足");
                            tv_pay.setText("充值并支付");
                        }
                    }
                }
                break;
            case R.id.layout_Coupon1:
                // Series coupons open SelectCoupon with type 1 while member pay is off, and
                // product coupons with type 2 while it is on. With no list for the current mode
                // the tap does nothing. dis_po goes along as "po" so the current pick can be
                // marked.
                if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getCouponList()) && !checkmenberpay) {
                    //PA_4_0014 选择优惠券
                    StatService.trackCustomKVEvent(mContext, "PA_4_0014", null);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", seriesPayInfo);
                    bundle.putInt("po", dis_po);
                    bundle.putInt("type", 1);
                    startActivity(SelectCoupon.class, bundle);
                } else if (checkmenberpay && CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct().getProductCouponList())) {
                    //PA_4_0014 选择优惠券
                    StatService.trackCustomKVEvent(mContext, "PA_4_0014", null);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", seriesPayInfo);
                    bundle.putInt("po", dis_po);
                    bundle.putInt("type", 2);
                    startActivity(SelectCoupon.class, bundle);
                }
                break;
            case R.id.tv_pay:
                // The tap goes through the three-second guard; ordering happens in the handler.
                doubleClick();
                break;
            case R.id.rel_checkmember:
                // Turning member pay off drops the coupon pick and refetches, and setSeriesPayInfo
                // then recomputes the series price because checkmenberpay is false again.
                if (checkmenberpay) {
                    checkmenberpay = false;
                    dis_po = -1;
                    img_checkmenberpay.setBackgroundResource(R.drawable.new_nocheck);
                    if (CommonUtils.isNotEmpty(seriesId)) {
                        mPresenter.getSeriesPayInfo(seriesId, seriesType);
                    }
                } else {
                    // Turning member pay on drops the series coupon pick, since dis_po has to
                    // index the product coupon list from now on.
                    dis_po = -1;
                    if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct().getProductCouponList())) {
                        checkmenberpay = true;
                        img_checkmenberpay.setBackgroundResource(R.drawable.memberpay_check);
                        // Without an earlier paid amount, best_youhui4 prices from the product or
                        // time-limited price; with one, best_youhui2 takes the paid amount off.
                        if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() == 0) {
                            best_youhui4();
                        } else {
                            best_youhui2();
                        }
                        tv_payDes.setText(seriesPayInfo.getData().getSimpleProduct().getPayExplain());
                        // A module purchase hid these rows; member pay needs them to show the
                        // product's coupons and deductions.
                        if (productModuleId > 0) {
                            lay_youhui.setVisibility(View.VISIBLE);
                            layout_payDes.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no product coupons, the server's productPrePayAmount is taken as is
                        // and only the deduction label is derived.
                        checkmenberpay = true;
                        img_checkmenberpay.setBackgroundResource(R.drawable.memberpay_check);
                        dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount();
                        payDes.setText("实际付款");
                        tvPayNum.setText("" + CommonUtils.double_2(dis_price));
                        tv_coupon_icon.setVisibility(View.GONE);
                        tv_coupontext.setText("暂无优惠券");
                        // productDeductionBizType 0 has no deduction, 1 is time-limited, 2 is
                        // renewal or top-up depending on productPayBizType 1 or 2, and 3 combines
                        // both; the label shows productDeductionAmount.
                        if (seriesPayInfo.getData().getSimpleProduct().getProductDeductionBizType() == 0) {
                            tv_otherCoupon.setTextColor(0xff999999);
                            tv_otherCoupon.setText("暂无");
                        } else if (seriesPayInfo.getData().getSimpleProduct().getProductDeductionBizType() == 1) {
                            tv_otherCoupon.setTextColor(0xfff8812a);
                            tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDeductionAmount()));
                        } else if (seriesPayInfo.getData().getSimpleProduct().getProductDeductionBizType() == 2) {
                            if (seriesPayInfo.getData().getSimpleProduct().getProductPayBizType() == 1) {
                                tv_otherCoupon.setTextColor(0xfff8812a);
                                tv_otherCoupon.setText("续费优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDeductionAmount()));
                            } else if (seriesPayInfo.getData().getSimpleProduct().getProductPayBizType() == 2) {
                                tv_otherCoupon.setTextColor(0xfff8812a);
                                tv_otherCoupon.setText("补差优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDeductionAmount()));
                            }
                        } else if (seriesPayInfo.getData().getSimpleProduct().getProductDeductionBizType() == 3) {
                            if (seriesPayInfo.getData().getSimpleProduct().getProductPayBizType() == 1) {
                                tv_otherCoupon.setTextColor(0xfff8812a);
                                tv_otherCoupon.setText("续费+限时优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDeductionAmount()));
                            } else if (seriesPayInfo.getData().getSimpleProduct().getProductPayBizType() == 2) {
                                tv_otherCoupon.setTextColor(0xfff8812a);
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDeductionAmount()));
                            }
                        }
                        tv_payDes.setText(seriesPayInfo.getData().getSimpleProduct().getPayExplain());
                        if (productModuleId > 0) {
                            lay_youhui.setVisibility(View.VISIBLE);
                            layout_payDes.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.tv_more:
                // More than three rows means the list is expanded, so this tap collapses it to the
                // first three ids; otherwise it expands to the full list. Five ids alternate
                // between three and five rows.
                if (cardid_list2.size() > 3) {
                    cardid_list2.clear();
                    for (int i = 0; i < 3; i++) {
                        cardid_list2.add(cardid_list.get(i));
                    }
                } else {
                    //PC_5_0052 展开更多
                    MaiDianHelper.getInstance().Add_data(mContext,
                            new Maidian_Info("PC_5_0052", "5", "展开更多", "2",
                                    SPOperation.getMac(mContext), SPOperation.getUID(mContext)+"", "", "", "", "", "", System.currentTimeMillis()+""));
                    // The list is cleared and refilled in place because giftcardAdapter holds this
                    // same list object.
                    cardid_list2.clear();
                    cardid_list2.addAll(cardid_list);
                }
                giftcardAdapter.notifyDataSetChanged();
                // The label and arrow follow the new row count, not the previous state.
                if (cardid_list2.size() > 3) {
                    tv_more.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_up);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or the arrow would have no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_more.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_more.setText("展开更多");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_more.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.tv_modulemore://展开模块更多
                // Same collapse-or-expand toggle for modules, refilled from the reply's
                // submitOrderSeriesList.
                if (module_list.size() > 3) {
                    module_list.clear();
                    for (int i = 0; i < 3; i++) {
                        module_list.add(seriesPayInfo.getData().getSubmitOrderSeriesList().get(i));
                    }
                } else {
                    module_list.clear();
                    module_list.addAll(seriesPayInfo.getData().getSubmitOrderSeriesList());
                }
                // moduleAdapter exists because this control is shown only after setmoduleadapter
                // ran.
                moduleAdapter.notifyDataSetChanged();
                if (module_list.size() > 3) {
                    tv_modulemore.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_modulemore.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_modulemore.setText("展开更多");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_modulemore.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.tv_zuhemore:
                // Same toggle for combo goods, refilled from getSubmitOrderComposeGoodsList().
                if (compose_list.size() > 3) {
                    compose_list.clear();
                    for (int i = 0; i < 3; i++) {
                        compose_list.add(seriesPayInfo.getData().getSubmitOrderComposeGoodsList().get(i));
                    }
                } else {
                    compose_list.clear();
                    compose_list.addAll(seriesPayInfo.getData().getSubmitOrderComposeGoodsList());
                }
                composeAdapter.notifyDataSetChanged();
                if (compose_list.size() > 3) {
                    tv_zuhemore.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zuhemore.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_zuhemore.setText("展开更多");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zuhemore.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }

    }

    @Override
    public void setSeriesPayInfo(SeriesPayInfoBean seriesPayInfo) {
        // Later click and event handlers read this reply, so it is stored before any
        // recalculation.
        this.seriesPayInfo = seriesPayInfo;
        // Each reload hides the coupon and explanation rows again for module purchases, even if
        // member pay had shown them.
        if (productModuleId > 0) {
            layout_payDes.setVisibility(View.GONE);

            lay_youhui.setVisibility(View.GONE);
        }
        // While member pay is on, only the member price is recomputed; the series header fields,
        // member block and lists below are not refreshed.
        if (checkmenberpay) {
            if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() == 0) {
                best_youhui4();
            } else {
                best_youhui2();
            }
        } else {
            // Without series coupons, dis_price takes the server's prePayAmount and only the
            // deduction label depends on deductionBizType.
            if (CommonUtils.isEmpty(seriesPayInfo.getData().getCouponList())) {
                // 0 means no deduction, 1 time-limited, 2 renewal or top-up by payBizType 1 or 2,
                // and 3 both. Other payBizType values under 2 or 3 leave dis_price and the labels
                // as they were.
                if (seriesPayInfo.getData().getDeductionBizType() == 0) {
                    dis_price = seriesPayInfo.getData().getPrePayAmount();
                    tv_coupontext.setText("暂无优惠券");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");

                } else if (seriesPayInfo.getData().getDeductionBizType() == 1) {//限时优惠

                    dis_price = seriesPayInfo.getData().getPrePayAmount();
                    tv_coupontext.setText("暂无优惠券");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0((seriesPayInfo.getData().getDeductionAmount())));

                } else if (seriesPayInfo.getData().getDeductionBizType() == 2) {//续费优惠

                    if (seriesPayInfo.getData().getPayBizType() == 1) {

                        dis_price = seriesPayInfo.getData().getPrePayAmount();
                        tv_coupontext.setText("暂无优惠券");
                        tv_coupontext.setTextColor(0xff999999);
                        tv_otherCoupon.setTextColor(0xfff8812a);
                        tv_otherCoupon.setText("续费优惠抵扣¥" + CommonUtils.double_0((seriesPayInfo.getData().getDeductionAmount())));

                    } else if (seriesPayInfo.getData().getPayBizType() == 2) {

                        dis_price = seriesPayInfo.getData().getPrePayAmount();
                        tv_coupontext.setText("暂无优惠券");
                        tv_coupontext.setTextColor(0xff999999);
                        tv_otherCoupon.setTextColor(0xfff8812a);
                        tv_otherCoupon.setText("补差优惠抵扣¥" + CommonUtils.double_0((seriesPayInfo.getData().getDeductionAmount())));
                    }


                } else if (seriesPayInfo.getData().getDeductionBizType() == 3) {//续费 + 限时优惠

                    if (seriesPayInfo.getData().getPayBizType() == 1) {
                        dis_price = seriesPayInfo.getData().getPrePayAmount();
                        tv_coupontext.setText("暂无优惠券");
                        tv_coupontext.setTextColor(0xff999999);
                        tv_otherCoupon.setTextColor(0xfff8812a);
                        tv_otherCoupon.setText("续费+限时优惠抵扣¥" + CommonUtils.double_0((seriesPayInfo.getData().getDeductionAmount())));
                    } else if (seriesPayInfo.getData().getPayBizType() == 2) {
                        dis_price = seriesPayInfo.getData().getPrePayAmount();
                        tv_coupontext.setText("暂无优惠券");
                        tv_coupontext.setTextColor(0xff999999);
                        tv_otherCoupon.setTextColor(0xfff8812a);
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((seriesPayInfo.getData().getDeductionAmount())));

                    }

                }


                // With a time-limited price, tv_money shows it and tv_money2 shows the struck
                // series price; updata_money below rewrites both from dis_price, since member pay
                // is off in this branch.
                if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice())) {
                    if (seriesPayInfo.getData().getDiscountPrice() > 0) {
                        if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice())) {
                            tv_money.setText("" + CommonUtils.double_0((seriesPayInfo.getData().getDiscountPrice())));
                            tv_money2.setText("¥" + CommonUtils.double_0((seriesPayInfo.getData().getSeriesPrice())));
                            tv_money2.getPaint().setFlags(tv_money2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }


                    } else {
                        if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesPrice())) {
                            tv_money.setText("" + CommonUtils.double_0((seriesPayInfo.getData().getSeriesPrice())));
                        }
                    }
                }
                // The total uses prePayAmount, not the discount price shown above.
                tvPayNum.setText("" + CommonUtils.double_2(dis_price));

                updata_money();

                // dis_po keeps whatever a previous pick left, since this branch does not reset it.
                if (dis_po > -1) {
                    payDes.setText("券后");
                } else {
                    payDes.setText("实际付款");
                }

            } else {
                //可用优惠券
                if (seriesPayInfo.getData().getSeriesType() == 7) {

                    // Live basic class, type 7, uses the plain best-coupon search.
                    best_youhui();

                } else if (seriesPayInfo.getData().getSeriesType() == 8) {

                    // Series type 8 with payBizType 2 is a balance payment after a deposit, so
                    // best_youhui3 takes the paid amount off.
                    if (seriesPayInfo.getData().getPayBizType() == 2) {

                        best_youhui3();
                    } else {
                        best_youhui();
                    }

                } else {
                    best_youhui();
                }
            }


            // Header fields are filled only when both the value and the bound view are present.
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getPhone()) && CommonUtils.isNotEmpty(tv_phoneNum)) {
                tv_phoneNum.setText("当前登录手机号：" + seriesPayInfo.getData().getPhone());
            }

            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesTitle()) && CommonUtils.isNotEmpty(tv_name)) {
                tv_name.setText(seriesPayInfo.getData().getSeriesTitle());
            }

            // A positive cycle marks a camp: the label reads the opening date as yyyy-MM-dd
            // followed by "开营 第N期". Otherwise the valid-until date is shown.
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getCycle()) && seriesPayInfo.getData().getCycle() > 0) {
                if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getCycle()) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getUnlockTime())) {
                    tv_time.setText(CommonUtils.timeStamp2Date(seriesPayInfo.getData().getUnlockTime(), "yyyy-MM-dd") + "开营 第" + seriesPayInfo.getData().getCycle() + "期");
                }

            } else {
                if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getValidTime()) && CommonUtils.isNotEmpty(tv_time)) {
                    tv_time.setText("有效期至：" + CommonUtils.timeStamp2Date(seriesPayInfo.getData().getValidTime(), "yyyy-MM-dd"));
                }
            }

            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesListImg()) && CommonUtils.isNotEmpty(img_icon)) {
                GlideUtils.load(App.getAppContext(), seriesPayInfo.getData().getSeriesListImg(), img_icon);
            }

            // A balance of 0 or below reads "余额不足" instead of the figure.
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getCash()) && CommonUtils.isNotEmpty(tv_ybNum)) {
                if (seriesPayInfo.getData().getCash() > 0) {
                    tv_ybNum.setText("余额" + seriesPayInfo.getData().getCash() + "壹贝");
                } else {
                    tv_ybNum.setText("余额不足");

                }
            }

            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getPayExplain()) && CommonUtils.isNotEmpty(tv_payDes)) {
                tv_payDes.setText(seriesPayInfo.getData().getPayExplain());
            }
            //课程系列类型为7或8时不显示会员价格

            if (seriesType == 7 || seriesType == 8) {
                // Live types 7 and 8 have no member option.
                lay_memberpay.setVisibility(View.GONE);
            } else {
                // The member block needs a simpleProduct in the reply.
                if (CommonUtils.isEmpty((seriesPayInfo.getData().getSimpleProduct()))) {
                    lay_memberpay.setVisibility(View.GONE);

                } else {
                    lay_memberpay.setVisibility(View.VISIBLE);

                    // Reads as "subscribe to <product> and study this course free".
                    tv_member_title.setText("订阅" + seriesPayInfo.getData().getSimpleProduct().getProductName() + "本课免费学");

                    // A top-up purchase (productPayBizType 2) always strikes the full product
                    // price through; other purchases do so when productDiscountPrice is above zero
                    // and blank the line otherwise.
                    if (seriesPayInfo.getData().getSimpleProduct().getProductPayBizType() == 2) {
                        tv_member_price.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount()));
                        tv_member_des.setText("补差订阅" + seriesPayInfo.getData().getSimpleProduct().getProductName());
                        tv_member_price2.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()) + "壹贝");
                        CommonUtils.tv_adddeleteline(tv_member_price2);
                    } else {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {

                            tv_member_price2.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()) + "壹贝");
                            CommonUtils.tv_adddeleteline(tv_member_price2);

                        } else {
                            tv_member_price2.setText("");
                        }
                        tv_member_price.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount()));
                        tv_member_des.setText("订阅" + seriesPayInfo.getData().getSimpleProduct().getProductName());
                    }

                }
            }

            // Cleared in place because moduleAdapter, if it exists, holds this object.
            module_list.clear();
            // Modules are listed only for seriesType 9. Four or more entries show the first three
            // and the expand control.
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSubmitOrderSeriesList()) && seriesType == 9) {

                rel_module.setVisibility(View.VISIBLE);
                //模块优惠：x元
                tv_module_price.setText(CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSavingsAmount())));

                if (seriesPayInfo.getData().getSubmitOrderSeriesList().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        module_list.add(seriesPayInfo.getData().getSubmitOrderSeriesList().get(i));
                    }
                    tv_modulemore.setVisibility(View.VISIBLE);
                } else {
                    module_list.addAll(seriesPayInfo.getData().getSubmitOrderSeriesList());
                    tv_modulemore.setVisibility(View.GONE);
                }
                // A new moduleAdapter is built on each load over the same module_list.
                setmoduleadapter();

            } else {

                rel_module.setVisibility(View.GONE);

            }


            // Combo goods are listed only when zuhepay_id is set, truncated to three like modules.
            compose_list.clear();
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSubmitOrderComposeGoodsList()) && zuhepay_id > 0) {

                rel_zuhe.setVisibility(View.VISIBLE);
                //组合优惠：x元
                tv_zuheprice.setText(CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSavingsAmount())));
                if (seriesPayInfo.getData().getSubmitOrderComposeGoodsList().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        compose_list.add(seriesPayInfo.getData().getSubmitOrderComposeGoodsList().get(i));
                    }
                    tv_zuhemore.setVisibility(View.VISIBLE);
                } else {
                    compose_list.addAll(seriesPayInfo.getData().getSubmitOrderComposeGoodsList());
                    tv_zuhemore.setVisibility(View.GONE);

                }
                setcomposedapter();

            } else {
                rel_zuhe.setVisibility(View.GONE);

            }


        }


    }

    @Override
    public void setcreateOrder(createOrderBean createOrder) {
        // orderId is kept for the WeChat success handler.
        orderId=createOrder.getData().getOrderId();
        // 非免费走支付逻辑
        if (dis_price>0.01||dis_price==0.01){
            if (payType.equals("wx")){
                mPresenter.getPrepayInfo(createOrder.getData().getOrderId());
            }else {
                mPresenter.getPrepayInfo2(createOrder.getData().getOrderId());
            }
        }else {
            mPresenter.getPrepayInfo2(createOrder.getData().getOrderId());
        }
    }
    /**
     * Searches the series coupon list for the coupon giving the best price, then writes dis_price,
     * dis_po, best_dis_po and the coupon, deduction and total labels. It starts from the
     * time-limited price when one exists, otherwise the series price, with no coupon chosen.
     */
    public void best_youhui( ) {
        dis_po = -1;
        dis_price=seriesPayInfo
                .getData()
                .getSeriesPrice();
        if (seriesPayInfo.getData().getDiscountPrice()>0){
            dis_price=seriesPayInfo.getData().getDiscountPrice();
        }

        // The base is recomputed for each coupon, so every candidate is priced from the same
        // starting point.
        for (int i = 0 ;i < seriesPayInfo.getData().getCouponList().size() ; i++){
            double cur;
            double cur_dis_price=seriesPayInfo
                    .getData()
                    .getSeriesPrice();
            if (seriesPayInfo.getData().getDiscountPrice()>0){
                cur_dis_price=seriesPayInfo.getData().getDiscountPrice();
            }

            // discountRule 1 applies the coupon on top of the time-limited price; other rules
            // apply it to the full series price. discountType 1 multiplies by discountAmount as a
            // rate; other types subtract it. With 100 full and 80 limited, a rule-1 rate of 0.9
            // gives 72 and a rule-0 amount of 30 gives 70.
            if (seriesPayInfo
                    .getData()
                    .getCouponList()
                    .get(i)
                    .getDiscountRule() == 1) {
                if (seriesPayInfo
                        .getData()
                        .getCouponList()
                        .get(i)
                        .getDiscountType() == 1) {
                    cur = ArithmeticUtils.mul(cur_dis_price, seriesPayInfo
                            .getData()
                            .getCouponList()
                            .get(i)
                            .getDiscountAmount());
                } else {
                    cur = ArithmeticUtils.sub(cur_dis_price, seriesPayInfo
                            .getData()
                            .getCouponList()
                            .get(i)
                            .getDiscountAmount());
                }
            } else {
                if (seriesPayInfo
                        .getData()
                        .getCouponList()
                        .get(i)
                        .getDiscountType() == 1) {
                    cur = ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo
                            .getData()
                            .getCouponList()
                            .get(i)
                            .getDiscountAmount());
                } else {
                    cur = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo
                            .getData()
                            .getCouponList()
                            .get(i)
                            .getDiscountAmount());
                }
            }



            // Among results above zero, the lowest wins. A result at zero wins, and a negative
            // result, meaning the coupon exceeds the price, beats any positive one, with the
            // negative closest to zero kept. With 100 and coupons giving -20, -10 and 50, the
            // picks are -20, then -10, and 50 is skipped.
            if (ArithmeticUtils.sub(dis_price,cur)<0){
                // dis_price 优惠价格 小于 计算优惠券
                if (dis_price<0&&cur<0){
                    //全为负 则 dis_price = 计算优惠券
                    dis_price=cur;
                    dis_po = i;
                }else if(cur==0){
                    dis_price=cur;
                    dis_po = i;
                }

            }else if (ArithmeticUtils.sub(dis_price,cur)>0){
                // dis_price  大于 计算优惠券
                if (dis_price<0&&cur<0||
                        dis_price<0&&cur>0){
                    // 直接 dis_price 优惠价格
                }else if (dis_price>0&&cur<0){
                    // 优惠价格 >0  计算惠券<0   则 dis_price = 计算优惠券
                    dis_price=cur;
                    dis_po = i;
                }else if (dis_price>0&&cur>0){
                    //  全为 正 正常逻辑处理 并且 dis_price = 计算优惠券
                    dis_price=cur;
                    dis_po = i;
                }else if (cur==0){
                    dis_price=cur;
                    dis_po = i;
                }

            }else if (ArithmeticUtils.sub(dis_price,cur)==0&&dis_po!=-1){
                // Ties prefer a discountRule-1 coupon, then the one that expires first. With equal
                // expiry times the later coupon in the list takes the place.
                if (seriesPayInfo
                        .getData()
                        .getCouponList()
                        .get(dis_po)
                        .getDiscountRule() == 1) {
                    //如果 取出最大优惠券是组合券 在看 优惠券和组合券谁得过期时间最近
                    if (seriesPayInfo
                            .getData()
                            .getCouponList()
                            .get(i)
                            .getDiscountRule() == 1) {
                        if (seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(dis_po)
                                .getExpireTime()>seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(i)
                                .getExpireTime()){
                            dis_price=cur;
                            dis_po = i;
                        }else if (seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(dis_po)
                                .getExpireTime()==seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(i)
                                .getExpireTime()){
                            dis_price=cur;
                            dis_po = i;
                        }
                    }
                }else {
                    // 如果取出最大的不是组合支付
                    // 如果需要比较的是组合支付 直接取得
                    if (seriesPayInfo
                            .getData()
                            .getCouponList()
                            .get(i)
                            .getDiscountRule() == 1) {
                        dis_price=cur;
                        dis_po = i;
                    } else {//不是组合支付、看过期时间
                        if (seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(dis_po)
                                .getExpireTime()>seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(i)
                                .getExpireTime()){
                            dis_price=cur;
                            dis_po = i;
                        }else
                        if (seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(dis_po)
                                .getExpireTime()==seriesPayInfo
                                .getData()
                                .getCouponList()
                                .get(i)
                                .getExpireTime()){
                            dis_price=cur;
                            dis_po = i;
                        }
                    }

                }
            }

        }


        // Without a usable coupon, a time-limited price shows its saving, series price minus
        // discount price, as in 100 against 80 giving "限时优惠抵扣¥20".
        if (dis_po==-1){
            // 不叠加的情况，默认使用系统计算
            if (seriesPayInfo.getData().getDiscountPrice()>0){
                // 库存不可叠加限时优惠
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xfff8812a);
                tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo
                        .getData()
                        .getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice() ))));
            }else {
                // 暂无优惠券
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xff999999);
                tv_otherCoupon.setText("");
            }
        }else {
            // 叠加的情况，使用 最佳方案
            if (seriesPayInfo.getData().getDiscountPrice()>0){
                // 库存优惠券可叠加限时优惠啊
                if (seriesPayInfo
                        .getData()
                        .getCouponList()
                        .get(dis_po)
                        .getDiscountRule() == 1) {
                    // A stacked coupon shows its own saving below the time-limited price: 80
                    // limited and 72 due reads "-8". A negative dis_price shows the whole limited
                    // price as the coupon saving.
                    if (dis_price<0){
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(seriesPayInfo
                                .getData()
                                .getDiscountPrice()
                                )));
                    }else {
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo
                                .getData()
                                .getDiscountPrice()
                                , CommonUtils.double_3(dis_price)) )));

                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo
                            .getData()
                            .getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice() ))));
                }else {
                    // A coupon that cannot stack replaces the time-limited discount, so its saving
                    // is measured from the full price: 100 against 70 reads "-30".
                    if (dis_price<0){
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(seriesPayInfo
                                .getData()
                                .getSeriesPrice()
                                )));
                    }else {
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo
                                .getData()
                                .getSeriesPrice()
                                , CommonUtils.double_3(dis_price))) ));

                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("不可与优惠券同时使用");
                }

            }else {
                // 库存不可叠加
                if (seriesPayInfo
                        .getData()
                        .getCouponList()
                        .get(dis_po)
                        .getDiscountRule() == 1) {
                    if (dis_price<0){
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(seriesPayInfo
                                .getData()
                                .getSeriesPrice()
                                )));
                    }else {
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo
                                .getData()
                                .getSeriesPrice()
                                , CommonUtils.double_3(dis_price) ))));

                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");
                }else {
                    if (dis_price<0){
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(seriesPayInfo
                                .getData()
                                .getSeriesPrice()
                                )));
                    }else {
                        tv_coupontext.setText("-"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo
                                .getData()
                                .getSeriesPrice()
                                , CommonUtils.double_3(dis_price)))) );

                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");
                }
            }
        }

        // Total and price header follow the chosen amount.
        tvPayNum.setText("" +  CommonUtils.double_2(dis_price));

        updata_money();


        if (dis_po>-1){
            tv_coupon_icon.setVisibility(View.VISIBLE);
        }else {
            tv_coupon_icon.setVisibility(View.GONE);
        }

        // Remembered so later manual picks can show the badge when they match this choice.
        best_dis_po = dis_po;

        if (best_dis_po>-1){
            payDes.setText("券后");
        }else {
            payDes.setText("实际付款");
        }
    }
    /**
     * 计算优惠
     */
    public void best_youhui2() {
        // Member upgrade pricing: the product or time-limited price minus productPaidAmount, then
        // the best product coupon on top, feeding tv_member_price through updata_money2.
        dis_po=-1;
        // This first value is replaced on the next lines; only the paid-amount results below are
        // used.
        dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
            dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
        } else {
            dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
        }
        // When there is no time-limited price and more was paid than the product costs, nothing is
        // due: 199 price with 299 paid gives dis_price 0, no coupon, and a top-up deduction label
        // of 199.
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() == 0 && seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > 0
                && seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
            dis_po = -1;
            dis_price = 0;
            tv_otherCoupon.setText("补差优惠抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
            tv_coupontext.setText("不使用优惠");
            tv_coupontext.setTextColor(0xfff8812a);
            tv_otherCoupon.setTextColor(0xfff8812a);
        } else {
            for (int i = 0; i < seriesPayInfo.getData().getSimpleProduct().getProductCouponList().size(); i++) {
                double curr;
                // With a time-limited price, a rule-1 coupon yields whichever is lower of the
                // coupon price and the limited price, minus the paid amount. With 300 full, 280
                // limited and 100 paid, a 0.9 rate gives 270 − 100 = 170 and a 0.95 rate gives 280
                // − 100 = 180.
                if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                    //有限时优惠
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                        //可与限时优惠同享

                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {

                            if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                                //券后价格高于限时价格
                                curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            } else {
                                curr = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                                curr = ArithmeticUtils.sub(curr, seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            }

                        } else {
                            if (ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                                curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            } else {
                                curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                                curr = ArithmeticUtils.sub(curr, seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());

                            }
                        }

                    } else {
                        //不可与限时优惠同享
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {
                            // price − (price − price × rate) equals price × rate, so a
                            // non-stacking rate coupon ignores both the limited price and the paid
                            // amount: 300 at 0.8 gives 240.
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), (seriesPayInfo.getData().getSimpleProduct().getProductPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount())));
                        } else {
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                        }
                    }
                } else {
                    //无限时优惠
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                        //可与补差同享
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {
                            // Without a time-limited price, a stacking rate coupon scales what
                            // remains after the paid amount: 300 minus 100 paid at 0.8 gives 160,
                            // and a stacking 30 off gives 170.
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            curr = ArithmeticUtils.sub(curr, (curr - ArithmeticUtils.mul(curr, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount())));
                        } else {
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            curr = ArithmeticUtils.sub(curr, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                        }
                    } else {
                        //不可与补差同享
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), (seriesPayInfo.getData().getSimpleProduct().getProductPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount())));
                        } else {
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                        }
                    }

                }

                // Same choice rules as best_youhui: the lowest positive result, a zero, or a
                // negative result nearest zero, with ties settled by discountRule 1 and then the
                // earlier expiry.
                if (ArithmeticUtils.sub(dis_price, curr) < 0) {
                    if (dis_price < 0 && curr < 0) {
                        dis_price = curr;
                        dis_po = i;
                    } else if ((dis_price < 0 && curr > 0) || (dis_price > 0 && curr < 0) || (dis_price > 0 && curr > 0)) {
                        //优惠额度依旧
                    } else if (curr == 0) {
                        dis_price = curr;
                        dis_po = i;
                    }

                } else if (ArithmeticUtils.sub(dis_price, curr) > 0) {
                    if ((dis_price < 0 && curr < 0) || (dis_price < 0 && curr > 0)) {
                        //优惠额度依旧
                    } else if (dis_price > 0 && curr < 0) {
                        dis_price = curr;
                        dis_po = i;
                    } else if (dis_price > 0 && curr > 0) {
                        dis_price = curr;
                        dis_po = i;
                    } else if (curr == 0) {
                        dis_price = curr;
                        dis_po = i;
                    }
                } else if (ArithmeticUtils.sub(dis_price, curr) == 0 && dis_po != -1) {
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() > seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                                dis_price = curr;
                                dis_po = i;
                            } else if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() == seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                                dis_price = curr;
                                dis_po = i;
                            }

                        }
                    } else {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                            dis_price = curr;
                            dis_po = i;

                        } else if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() > seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                            dis_price = curr;
                            dis_po = i;
                        } else if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() == seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                            dis_price = curr;
                            dis_po = i;
                        }
                    }
                }
            }

            // Without a coupon, the deduction label reads full price minus limited price plus paid
            // amount, capped at the full price: 300, 280 and 100 read "¥120", while 300, 280 and
            // 290 read "¥300".
            if (dis_po == -1) {
                if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                    tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    if (seriesPayInfo.getData().getSimpleProduct().getProductPrice() - seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                        tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                    }
                } else {
                    tv_coupontext.setText("库存优惠券不可叠加补差");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    // Without a time-limited price, the label shows the paid amount, capped at the
                    // product price.
                    if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                        tv_otherCoupon.setText("补差优惠抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_otherCoupon.setText("补差优惠抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                    }
                }
            } else {
                if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                    //有限时优惠
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {

                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {
                            // Example for the stacking rate case where the coupon price is above
                            // the limited price: 300 full, 280 limited, 100 paid and a 0.95 rate
                            // give a coupon saving of 15, an amount due of 180 and a deduction
                            // label of 300 − 180 − 15 = 105.
                            if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                                //券后价格高于限时价格
                                double q = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                                q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), q);
                                double d23 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                                q = CommonUtils.double_4(q);
                                d23 = CommonUtils.double_3(d23);
                                if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥0");
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(q));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), d23), q)));
                                }
                            } else {
                                double q = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                                q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), q);
                                double d23 = ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                                q = CommonUtils.double_4(q);
                                d23 = CommonUtils.double_3(d23);
                                if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥0");
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(q));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), d23), q)));
                                }
                            }

                        } else {
                            if (ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                                //券后价格高于限时价格
                                double q = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                                double d23 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                                q = CommonUtils.double_3(q);
                                d23 = CommonUtils.double_3(d23);
                                if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥0");
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(q));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), d23), q)));
                                }
                            } else {
                                double q = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                                double d23 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                                d23 = ArithmeticUtils.sub(d23, seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                                q = CommonUtils.double_3(q);
                                d23 = CommonUtils.double_3(d23);
                                if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥0");
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(q));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), d23), q)));
                                }
                            }
                        }
                        tv_coupontext.setTextColor(0xfff8812a);
                        tv_otherCoupon.setTextColor(0xfff8812a);
                    } else {
                        // A coupon that does not stack shows its saving on the full price, capped
                        // at that price, and the second line explains that it cannot be combined.
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {
                            double q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()));
                            q = CommonUtils.double_4(q);
                            tv_otherCoupon.setText("不可与优惠券同时使用");
                            if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(q));
                            }
                        } else {
                            double q = CommonUtils.double_3(seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                            tv_otherCoupon.setText("不可与优惠券同时使用");
                            if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(q));
                            }
                        }
                        tv_coupontext.setTextColor(0xfff8812a);
                        // The second line's colour follows its text: the #999999 value for
                        // "不可与优惠券同时使用", the #F8812A value otherwise.
                        if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                            tv_otherCoupon.setTextColor(0xff999999);
                        } else {
                            tv_otherCoupon.setTextColor(0xfff8812a);
                        }

                    }

                } else {
                    //无限时优惠
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {
                            // q is what remains after the paid amount and d23 ends as q × (1 −
                            // rate), the coupon saving: 300 with 100 paid at 0.8 gives q 200 and
                            // "-40". A negative q means the product is covered, so the label reads
                            // "-0".
                            double q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            double d23 = ArithmeticUtils.sub(q, (q - ArithmeticUtils.mul(q, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount())));
                            d23 = ArithmeticUtils.sub(q, d23);
                            d23 = CommonUtils.double_4(d23);
                            if (q < 0) {
                                tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_coupontext.setText("-0");
                            } else {
                                tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                                if (dis_price < 0) {
                                    tv_coupontext.setText("-" + ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(d23));
                                }

                            }

                        } else {
                            double q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            double d23 = ArithmeticUtils.sub(q, ArithmeticUtils.sub(q, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()));
                            d23 = ArithmeticUtils.sub(q, d23);
                            d23 = CommonUtils.double_3(d23);
                            if (q < 0) {
                                tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_coupontext.setText("-0");
                            } else {
                                tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                                if (dis_price < 0) {
                                    tv_coupontext.setText("-" + ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(d23));
                                }

                            }
                        }
                    } else {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {
                            double q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()));
                            q = CommonUtils.double_4(q);
                            tv_otherCoupon.setText("不可与优惠券同时使用");
                            if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(q));
                            }
                        } else {
                            double q = CommonUtils.double_3(seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                            tv_otherCoupon.setText("不可与优惠券同时使用");
                            if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(q));
                            }
                        }

                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                        tv_otherCoupon.setTextColor(0xff999999);
                    } else {
                        tv_otherCoupon.setTextColor(0xfff8812a);
                    }

                }


            }
        }

        // The member figures are refreshed through updata_money2, not updata_money.
        tvPayNum.setText(CommonUtils.double_2(dis_price) + "");

        updata_money2();
        if (dis_po > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);
        }

        best_dis_po = dis_po;
        if (best_dis_po > -1) {
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");
        }

    }

    /*
     * Picks the coupon that gives the best price for the product and updates the price
     * and coupon text views accordingly.
     */
    public void best_youhui4() {
        // Member pricing without a paid amount: starts from the product's time-limited price, or
        // its full price, with no coupon chosen.
        dis_po = -1;
        dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0.0) {
            dis_price = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
        }
        // The base is reset for each coupon so candidates are compared from the same point.
        for (int i = 0; i < seriesPayInfo.getData().getSimpleProduct().getProductCouponList().size(); i++) {
            double dis2 = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0.0) {
                dis2 = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
            }
            // Same rule and type logic as best_youhui on product fields: with 500 full and 400
            // limited, a rule-1 rate of 0.9 gives 360 and a rule-0 amount of 120 gives 380.
            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {
                    dis2 = ArithmeticUtils.mul(dis2, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                } else {
                    dis2 = ArithmeticUtils.sub(dis2, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                }
            } else {
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {
                    dis2 = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                } else {
                    dis2 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount());
                }
            }
            // A negative sub means the candidate costs more than the current pick.
            double sub = ArithmeticUtils.sub(dis_price, dis2);


            // Empty branches keep the current choice
            if (sub < 0) {
                // Between two negative results the one closer to zero is kept; a candidate of
                // exactly 0 is also taken.
                if ((dis_price < 0 && dis2 < 0)) {
                    dis_price = dis2;
                    dis_po = i;
                } else if ((dis_price < 0 && dis2 > 0)) {
                } else if ((dis_price > 0 && dis2 < 0)) {
                } else if (dis_price > 0 && dis2 > 0) {
                } else if (dis2 == 0) {

                    dis_price = dis2;
                    dis_po = i;


                }

            } else if (sub > 0) {
                if (dis_price < 0 && dis2 < 0) {
                } else if ((dis_price < 0 && dis2 > 0)) {
                } else if (dis_price > 0 && dis2 < 0) {
                    // A cheaper candidate wins unless the current pick is already negative.
                    dis_price = dis2;
                    dis_po = i;
                } else if (dis_price > 0 && dis2 > 0) {
                    dis_price = dis2;
                    dis_po = i;

                } else if (dis2 == 0) {
                    dis_price = dis2;
                    dis_po = i;
                }
            } else if (sub == 0) {
                // Equal price: prefer the coupon with discount rule 1, then the one that expires sooner
                if (dis_po != -1) {
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() > seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                                dis_price = dis2;
                                dis_po = i;
                            } else if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() == seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                                dis_price = dis2;
                                dis_po = i;

                            }
                        }
                    } else {
                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                            dis_price = dis2;
                            dis_po = i;
                        } else {

                            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() > seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                                dis_price = dis2;
                                dis_po = i;

                            } else if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getExpireTime() == seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getExpireTime()) {
                                dis_price = dis2;
                                dis_po = i;

                            }
                        }

                    }

                }
            }
        }
        // Without a coupon, a time-limited product shows its saving, product price minus limited
        // price, in the deduction line.
        if (dis_po == -1) {
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(0xff999999);

                tv_otherCoupon.setTextColor(0xfff8812a);
                tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())));

            } else {
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(0xff999999);

                tv_otherCoupon.setTextColor(0xff999999);
                tv_otherCoupon.setText("");


            }
        } else {
            // Labels follow best_youhui: a stacking coupon's saving is measured from the limited
            // price and a non-stacking one's from the full product price.
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {


                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {

                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()));
                    } else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), CommonUtils.double_3(dis_price))));
                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())));

                } else {
                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), CommonUtils.double_3(dis_price))));
                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("不可与优惠券同时使用");
                }


            } else {


                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {

                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), CommonUtils.double_3(dis_price))));
                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");


                } else {

                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), CommonUtils.double_3(dis_price))));
                    }
                    tv_coupontext.setTextColor(0xfff8812a);

                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");

                }
            }
        }
        // The member figures are refreshed through updata_money2.
        tvPayNum.setText("" + CommonUtils.double_2(dis_price));

        updata_money2();

        if (dis_po > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);

        }

        best_dis_po = dis_po;

        if (best_dis_po > -1) {
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");

        }


    }
    /**
     * Balance payment on series type 8 after a deposit: like best_youhui2 but on series fields,
     * the series coupon list and getPaidAmount().
     */
    public void best_youhui3() {
        //最优优惠券的位置
        dis_po=-1;
        // This value is replaced on the next lines by the paid-amount results.
        dis_price = seriesPayInfo.getData().getSeriesPrice();
        if(seriesPayInfo.getData().getDiscountPrice()>0){
            dis_price= ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),seriesPayInfo.getData().getPaidAmount());
        }else{
            dis_price= ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount());
        }
        // With no time-limited price and a paid amount above the series price, nothing is due and
        // no coupon is applied; 2999 against 3200 paid reads "补差优惠抵扣¥2999".
        if(seriesPayInfo.getData().getDiscountPrice()==0&&seriesPayInfo.getData().getPaidAmount()>0&&seriesPayInfo.getData().getPaidAmount()>seriesPayInfo.getData().getSeriesPrice()){
        //没有限时优惠   有库存
            dis_po=-1;
            dis_price=0.00;
            tv_otherCoupon.setText("补差优惠抵扣\u00a5"+ CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
            tv_coupontext.setText("不使用优惠");
            tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
        }else{
            //库存补差   限时补差
            for(int i=0;i<seriesPayInfo.getData().getCouponList().size();i++){
                double coupon;
                // With a time-limited price, a stacking coupon gives the lower of the coupon price
                // and the limited price, minus the paid amount. With 3000 full, 2800 limited and
                // 500 paid, a 0.9 rate gives 2200 and a 0.95 rate gives 2300.
                if(seriesPayInfo.getData().getDiscountPrice()>0){
                    //限时补差
                    if(seriesPayInfo.getData().getCouponList().get(i).getDiscountRule()==1){
                        //补差满减
                        if(seriesPayInfo.getData().getCouponList().get(i).getDiscountType()==1){
                            //折扣
                            if(ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount())>seriesPayInfo.getData().getDiscountPrice()){
                                //实现优惠大于限时补差 优惠为限时补差
                                coupon= ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),seriesPayInfo.getData().getPaidAmount());
                            }else{
                                coupon=ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount()),seriesPayInfo.getData().getPaidAmount());
                            }
                        }else{
                            //起用金额
                            if(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount())>seriesPayInfo.getData().getDiscountPrice()){
                                //实现优惠大于限时补差 优惠为限时补差
                                coupon= ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),seriesPayInfo.getData().getPaidAmount());
                            }else{
                                coupon=ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount()),seriesPayInfo.getData().getPaidAmount());
                            }
                        }
                    }else{
                        //限时补差满减
                        //用户优惠券类型  1折扣 2  起用金额
                        if(seriesPayInfo.getData().getCouponList().get(i).getDiscountType()==1){
                            // Non-stacking rate coupons reduce to seriesPrice × rate, with no paid
                            // amount taken off.
                            coupon=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getSeriesPrice()-ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount())));
                        }else{
                            coupon=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount());
                        }
                    }
                }else{
                    //库存补差
                    if(seriesPayInfo.getData().getCouponList().get(i).getDiscountRule()==1){
                        //补差满减
                        if(seriesPayInfo.getData().getCouponList().get(i).getDiscountType()==1){
                            //折扣当前金额
                            coupon=ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount()),(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount())-ArithmeticUtils.mul(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount()),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount())));
                        }else{
                            // Without a time-limited price, a stacking amount coupon comes off
                            // what remains after the deposit: 3000 − 500 − 200 = 2300.
                            coupon=ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount()),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount());
                        }
                    }else{
                        //库存满减
                        if(seriesPayInfo.getData().getCouponList().get(i).getDiscountType()==1){
                            coupon=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getSeriesPrice()-ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount())));
                        }else{
                            coupon=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount());
                        }
                    }
                }
                //如果当前金额比优惠券的金额多就取 优惠券的金额  否则取之前的金额
                if(ArithmeticUtils.sub(dis_price,coupon)<0){
                    // Same selection outcomes as the other best_youhui methods, written as nested
                    // ifs: the lowest positive result, a zero, or a negative nearest zero.
                    if(dis_price<0&&coupon<0){
                        dis_price=coupon;
                        dis_po=i;
                    }else{
                        //当前最小 优惠券金额大
                        if(dis_price<0&&coupon>0){

                        }else{
                            if(dis_price>0&&coupon<0){
                                //当前金额大优惠券金额小
                            }else{
                                //当前金额大优惠券金额大
                                if(dis_price>0&&coupon>0){

                                }else{
                                    if(coupon==0){
                                        dis_price=coupon;
                                        dis_po=i;
                                    }
                                }
                            }
                        }
                    }
                }else{
                    if(ArithmeticUtils.sub(dis_price,coupon)>0){
                        if(dis_price<0&&coupon<0){

                        }else {
                            if (dis_price<0&&coupon>0){

                            }else{
                                //当前金额大优惠券金额小
                                if(dis_price>0&&coupon<0){
                                        dis_price=coupon;
                                        dis_po=i;
                                }else{
                                    //当前金额大优惠券金额大
                                    if(dis_price>0&&coupon>0){
                                            dis_price=coupon;
                                            dis_po=i;
                                    }else{
                                        if(coupon==0){
                                            dis_price=coupon;
                                            dis_po=i;
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        //金额相等
                        if(ArithmeticUtils.sub(dis_price,coupon)==0){
                            // Ties prefer discountRule 1, then the coupon that expires first;
                            // equal expiry hands the place to the later coupon.
                            if(dis_po!=-1){
                                //当前最小值是补差满减
                                if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountRule()==1){
                                    //二者都是补差满减时比较有效时长
                                    if(seriesPayInfo.getData().getCouponList().get(i).getDiscountRule()==1){
                                        if(seriesPayInfo.getData().getCouponList().get(dis_po).getExpireTime()>seriesPayInfo.getData().getCouponList().get(i).getExpireTime()){
                                            dis_price=coupon;
                                            dis_po=i;
                                        }else{
                                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getExpireTime()==seriesPayInfo.getData().getCouponList().get(i).getExpireTime()){
                                                dis_price=coupon;
                                                dis_po=i;
                                            }
                                        }
                                    }
                                }else{
                                    //得知优惠券是满减的
                                    if(seriesPayInfo.getData().getCouponList().get(i).getDiscountRule()==1){
                                        dis_price=coupon;
                                        dis_po=i;
                                    }else{
                                        if(seriesPayInfo.getData().getCouponList().get(dis_po).getExpireTime()>seriesPayInfo.getData().getCouponList().get(i).getExpireTime()){
                                            dis_price=coupon;
                                            dis_po=i;
                                        }else{
                                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getExpireTime()==seriesPayInfo.getData().getCouponList().get(i).getExpireTime()){
                                                dis_price=coupon;
                                                dis_po=i;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // When no coupon wins and nothing was paid, neither label is rewritten here.
            if(dis_po==-1){
                //没有满足的优惠券
                if(seriesPayInfo.getData().getPaidAmount()>0){
                    // The deduction label is full price minus limited price plus paid amount,
                    // capped at the full price: 3000, 2800 and 500 read "¥700".
                    if(seriesPayInfo.getData().getDiscountPrice()>0){
                        //存在限时
                        tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                        tv_coupontext.setTextColor(Color.parseColor("#999999"));
                        tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        if(((seriesPayInfo.getData().getSeriesPrice()-seriesPayInfo.getData().getDiscountPrice())+seriesPayInfo.getData().getPaidAmount())>seriesPayInfo.getData().getSeriesPrice()){
                            tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                        }else{
                            tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice())+seriesPayInfo.getData().getPaidAmount()));
                        }
                    }else{

                        //无限时
                        tv_coupontext.setText("库存优惠券不可叠加补差");
                        tv_coupontext.setTextColor(Color.parseColor("#999999"));
                        tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        if(seriesPayInfo.getData().getPaidAmount()>seriesPayInfo.getData().getSeriesPrice()){
                            tv_otherCoupon.setText("补差优惠抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                        }else{
                            tv_otherCoupon.setText("补差优惠抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getPaidAmount()));
                        }
                    }
                }
            }else{
                //有优惠券满足 对显示进行处理
                    if(seriesPayInfo.getData().getDiscountPrice()>0){
                        //限时补差
                            //用户优惠券类型  1折扣 2  起用金额
                        if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountRule()==1){
                            //补差满减
                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType()==1){
                                //折扣 --限时补差
                                if(ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount())>seriesPayInfo.getData().getDiscountPrice()){
                                    // Stacking rate coupon, coupon price above the limited price:
                                    // with 3000, 2800, 500 paid and 0.95, the coupon line reads
                                    // "-150" and the deduction 3000 − 2300 − 150 = 550.
                                    double couponcf= ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount()));
                                    double difcf= ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),seriesPayInfo.getData().getPaidAmount());

                                    double cdifcf= CommonUtils.double_4(couponcf);
                                    double ddifcf=CommonUtils.double_3(difcf);
                                    tv_coupontext.setText("-"+CommonUtils.double_0(cdifcf));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ddifcf),cdifcf)));
                                }else{
                                    double couponcf= ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount()));
                                    double difcf=ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount()),seriesPayInfo.getData().getPaidAmount());
                                    double cdifcf= CommonUtils.double_4(couponcf);
                                    double ddifcf=CommonUtils.double_3(difcf);
                                    tv_coupontext.setText("-"+CommonUtils.double_0(cdifcf));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ddifcf),cdifcf)));
                                }
                            }else{
                                //起用金额 -- 限时补差
                                if(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount())>seriesPayInfo.getData().getDiscountPrice()){
                                    double couponcf=seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount();
                                    double difcf=ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),seriesPayInfo.getData().getPaidAmount());
                                    //优惠的金额大于前当前可购买
                                    double cdifcf= CommonUtils.double_3(couponcf);
                                    double ddifcf=CommonUtils.double_3(difcf);
                                    // An amount coupon larger than the whole series price is shown
                                    // as the full price and the deduction as 0.
                                    if(cdifcf>seriesPayInfo.getData().getSeriesPrice()){
                                        tv_coupontext.setText("-"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                        tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+"0");
                                    }else{
                                        tv_coupontext.setText("-"+CommonUtils.double_0(cdifcf));
                                        tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ddifcf),cdifcf)));
                                    }
                                }else{
                                    double couponcf=seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount();
                                    double difcf=ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount()),seriesPayInfo.getData().getPaidAmount());

                                    double cdifcf= CommonUtils.double_3(couponcf);
                                    double ddifcf=CommonUtils.double_3(difcf);
                                    if(cdifcf>seriesPayInfo.getData().getSeriesPrice()){
                                        tv_coupontext.setText("-"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                        tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+"0");
                                    }else{
                                        tv_coupontext.setText("-"+CommonUtils.double_0(cdifcf));
                                        tv_otherCoupon.setText("补差+限时优惠抵扣\u00a5"+CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ddifcf),cdifcf)));
                                    }
                                }
                            }
                            tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        }else{
                            //限时补差满减  -- 限时补差不叠加
                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType()==1) {
                                // Non-stacking coupons show their own saving capped at the series
                                // price, and the deduction line reads "不可与优惠券同时使用".
                                double coupon_cf=CommonUtils.double_4(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount())));
                                tv_otherCoupon.setText("不可与优惠券同时使用");
                                if(coupon_cf>seriesPayInfo.getData().getSeriesPrice()){
                                    tv_coupontext.setText("-"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                }else{
                                    tv_coupontext.setText("-"+CommonUtils.double_0(coupon_cf));
                                }
                            }else{
                                //优惠券为起用金额
                                double coupon_cf=CommonUtils.double_3(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount());
                                tv_otherCoupon.setText("不可与优惠券同时使用");
                                if(coupon_cf>seriesPayInfo.getData().getSeriesPrice()){
                                    tv_coupontext.setText("-"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));

                                }else{
                                    tv_coupontext.setText("-"+CommonUtils.double_0(coupon_cf));
                                }
                            }
                            tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                            if(tv_otherCoupon.getText().equals("不可与优惠券同时使用")){
                                tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                            }else{
                                tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                            }
                        }
                    }else{
                        //库存优惠
                        if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountRule()==1){
                            //补差
                            //用户优惠券类型  1折扣 2  起用金额
                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType()==1){
                                //折扣
                                double cf=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount());
                                double coupon=ArithmeticUtils.sub(cf,ArithmeticUtils.mul(cf,seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount()));
                                double coupon_cf=CommonUtils.double_4(coupon);
                                // A negative cf means the deposit already exceeds the price, so
                                // the coupon saves nothing: "-0".
                                if(cf<0){
                                    tv_otherCoupon.setText("补差抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                    tv_coupontext.setText("-0");
                                }else{
                                    tv_otherCoupon.setText("补差抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getPaidAmount()));
                                    if(dis_price<0){

                                        tv_coupontext.setText("-"+ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount()));
                                    }else{
                                        tv_coupontext.setText("-"+CommonUtils.double_0(coupon_cf));
                                    }
                                }
                            }else{
                                //起用金额
                                double cf=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount());
                                double coupon_cf=CommonUtils.double_3(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount());
                                if(cf<0){
                                    tv_otherCoupon.setText("补差抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                    tv_coupontext.setText("-0");
                                }else{
                                    tv_otherCoupon.setText("补差抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getPaidAmount()));
                                    if(dis_price<0){
                                        tv_coupontext.setText("-"+ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount()));
                                    }else{
                                        tv_coupontext.setText("-"+CommonUtils.double_0(coupon_cf));
                                    }
                                }
                            }
                        }else{
                            //库存满减
                            //用户优惠券类型  1折扣 2  起用金额
                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType()==1){
                                //折扣  -- 不叠加
                                double remain_cf=CommonUtils.double_4(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount())));
                                tv_otherCoupon.setText("不可与优惠券同时使用");
                                if(remain_cf>seriesPayInfo.getData().getSeriesPrice()){
                                    tv_coupontext.setText("-"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                }else{
                                    tv_coupontext.setText("-"+CommonUtils.double_0(remain_cf));
                                }
                            }else{
                                //起用金额  -- 不叠加
                                double coupon_cf=CommonUtils.double_3(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount());
                                tv_otherCoupon.setText("不可与优惠券同时使用");
                                if(coupon_cf>seriesPayInfo.getData().getSeriesPrice()){
                                    tv_coupontext.setText("-"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                }else{
                                    tv_coupontext.setText("-"+CommonUtils.double_0(coupon_cf));
                                }
                            }
                        }
                            tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                        if(tv_otherCoupon.getText().equals("不可与优惠券同时使用")){
                            tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                        }else{
                            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        }
                    }
            }

        }
        // Series totals refresh through updata_money, not the member variant.
        tvPayNum.setText(""+CommonUtils.double_2(dis_price));
        updata_money();
        if(dis_po>-1){
            tv_coupon_icon.setVisibility(View.VISIBLE);
        }else{
            tv_coupon_icon.setVisibility(View.GONE);
        }
        best_dis_po=dis_po;
        if(best_dis_po>-1){
            payDes.setText("券后");
        }else{
            payDes.setText("实际付款");
        }
    }
    /**
     * Called once a balance order completes. It opens PayResult with the same extras the WeChat
     * success path builds, with payType placed first.
     */
    @Override
    public void setyiBeiConsume(int OrderId) {
        if (CommonUtils.isNotEmpty(OrderId)) {
            Intent intent = new Intent(this, PayResult.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", OrderId);
            bundle.putString("payType", payType);
            bundle.putInt("fromtype", fromtype);
            // Combo purchases pass the combo goods list as well.
            if (zuhepay_id>0){
                bundle.putInt("zuhepay_id", zuhepay_id);
                bundle.putSerializable("composeBean", (Serializable) seriesPayInfo.getData().getSubmitOrderComposeGoodsList());
            }
            // Member purchases report the product's type, id and valid time instead of the series
            // ones.
            if (checkmenberpay) {
                bundle.putInt("seriesType", seriesPayInfo.getData().getSimpleProduct().getProductType());
                bundle.putInt("productModuleId", 0);
                bundle.putInt("seriesId", seriesPayInfo.getData().getSimpleProduct().getProductId());
                bundle.putLong("time", seriesPayInfo.getData().getSimpleProduct().getValidTime());
            } else {
                if (CommonUtils.isNotEmpty(seriesPayInfo)) {
                    bundle.putLong("time", seriesPayInfo.getData().getValidTime());
                    if (productModuleId > 0) {
                        bundle.putSerializable("modelBean", (Serializable) seriesPayInfo.getData().getSubmitOrderSeriesList());
                    }
                }
                bundle.putInt("seriesType", seriesType);
                bundle.putInt("productModuleId", productModuleId);
                // Gift-card purchases leave seriesId out.
                if (!(selectAllPrice > 0)) {
                    bundle.putInt("seriesId", seriesId);
                }
            }
            // The gift-card branch reads the phone from myInfoBean, so it relies on setMyInfo
            // having arrived.
            if (selectAllPrice > 0) {//买了卡
                bundle.putSerializable("giftcardId", (Serializable) cardid_list);
                bundle.putSerializable("giftcardBean", (Serializable) cardBean_Map);
                bundle.putSerializable("giftcardNum", (Serializable) cardid_Map);
                bundle.putDouble("giftcardPrice", selectAllPrice);//课程卡总价
                bundle.putString("phoneNum", myInfoBean.getPhone());//手机号
            } else {//没买卡
                bundle.putDouble("pay_price", dis_price);//实付价
            }
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing prevents returning to a paid order.
            finish();
        }
    }

    @Override
    public void setMyInfo(MyInfoBean.DataBean bean) {
        // Kept for gift-card ordering and for the 壹贝 balance check on gift cards.
        myInfoBean = bean;
        if (CommonUtils.isNotEmpty(bean.getPhone())) {
            tv_phoneNum.setText("当前登录手机号：" + bean.getPhone());
            // The balance label is written only when a phone number is present, and may be
            // overwritten by a later setSeriesPayInfo.
            tv_ybNum.setText("余额" + bean.getCash() + "壹贝");
        }
    }

    @Override
    public void setDialogDes(giftCardPurchaseNotesBean response) {
        // Stored for show_dialog, which tv_payDia opens.
        notesBean = response;
    }
    @Override
    public void show_PayErrorDialog() {
        // Combo payments get the second dialog, which also posts a PaySuccessEvent; others get a
        // dialog whose button closes the screen.
        if (zuhepay_id>0){
            show_PayErrorDialog2();
        }else {
            // A 300 by 300 dp dialog whose cancel button dismisses it and finishes the activity.
            new XXDialog(this, R.layout.payerrordialog) {
                @Override
                public void convert(DialogViewHolder holder) {
                    final TextView btn_cancle = holder.getConvertView().findViewById(R.id.btn_cancle);
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                            OrderPayment.this.finish();
                        }
                    });
                }
            }.fromBottomToMiddle().backgroundLight(0.5f)
                    .setWidthAndHeight(DisplayUtils.dp2px(mContext, 300), DisplayUtils.dp2px(mContext, 300))
                    .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            }).showDialog();
        }
    }
    /**
     * Binds gift-card rows from cardid_list2, looking up details and quantities by card id in
     * cardBean_Map and cardid_Map.
     */
    public void setAdapter() {
        giftcardAdapter = new CommonAdapter<Integer>(mContext, R.layout.order_giftcard_item, cardid_list2) {
            @Override
            protected void convert(final ViewHolder viewHolder, Integer item, final int position) {
                ImageView img_line = viewHolder.itemView.findViewById(R.id.img_line);
                ImageView img_pic = viewHolder.itemView.findViewById(R.id.img_pic);
                TextView tv_title = viewHolder.itemView.findViewById(R.id.tv_title);
                TextView tv_price = viewHolder.itemView.findViewById(R.id.tv_price);
                TextView tv_time = viewHolder.itemView.findViewById(R.id.tv_time);
                TextView tv_sendNum = viewHolder.itemView.findViewById(R.id.tv_sendNum);
                TextView tv_sendSize = viewHolder.itemView.findViewById(R.id.tv_sendSize);
                // The divider is hidden under the last visible row; collapsing or expanding
                // changes which row that is.
                if (position == cardid_list2.size() - 1) {
                    img_line.setVisibility(View.INVISIBLE);
                } else {
                    img_line.setVisibility(View.VISIBLE);
                }
                GlideUtils.load_roundCorner(mContext, cardBean_Map.get(cardid_list2.get(position)).getCardCover(), img_pic, 5);
                tv_title.setText("" + cardBean_Map.get(cardid_list2.get(position)).getCardName());
                tv_price.setText("¥" + CommonUtils.double_0(Double.valueOf(cardBean_Map.get(cardid_list2.get(position)).getPrice())));
                // The expiry is appended as the bean returns it, without timeStamp2Date, unlike
                // the module rows.
                tv_time.setText("有效期至：" + cardBean_Map.get(cardid_list2.get(position)).getExpireTime());
                tv_sendSize.setText("x" + cardid_Map.get(cardid_list2.get(position)));
                if (CommonUtils.isNotEmpty(cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList())) {
                    if (cardBean_Map.get(cardid_list2.get(position)).getStrategyType() == 1) {//（区间型)
                        if (cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().size() == 1) {//只有1级
                            // A single tier gives one quota per full multiple of purchaseNum, by
                            // integer division: 7 bought with tier (3 per 1) gives 2, and 2 bought
                            // gives 0, hiding the label.
                            int sendNum = (cardid_Map.get(cardid_list2.get(position)) / cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(0).getPurchaseNum()) * cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(0).getDonationQuota();
                            if (sendNum > 0) {
                                tv_sendNum.setVisibility(View.VISIBLE);
                                tv_sendNum.setText("赠" + sendNum + "份");
                            } else {
                                tv_sendNum.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // 区间型：每一级达到购买数的赠送数量累加
                            int sendNum = 0;
                            // qty + 1 > purchaseNum is qty ≥ purchaseNum for whole numbers. Every
                            // reached tier adds its quota: tiers (3, 1) and (5, 2) with 5 bought
                            // give 3.
                            for (int i = 0; i < cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().size(); i++) {
                                if (cardid_Map.get(cardid_list2.get(position)) + 1 > cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getPurchaseNum())
                                    sendNum = sendNum + cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getDonationQuota();
                            }
                            if (sendNum > 0) {
                                tv_sendNum.setVisibility(View.VISIBLE);
                                tv_sendNum.setText("赠" + sendNum + "份");
                            } else {
                                tv_sendNum.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {//梯度型
                        // 梯度型：取最后一个达到购买数的级的赠送数量
                        int sendNum = 0;
                        // Each reached tier replaces the count, so the last reached tier in list
                        // order decides: tiers (3, 1) and (5, 2) give 2 for 5 bought and 1 for 4
                        // bought.
                        for (int i = 0; i < cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().size(); i++) {
                            if (cardid_Map.get(cardid_list2.get(position)) + 1 > cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getPurchaseNum())
                                sendNum = cardBean_Map.get(cardid_list2.get(position)).getGiftCardStrategyList().get(i).getDonationQuota();
                        }
                        if (sendNum > 0) {
                            tv_sendNum.setVisibility(View.VISIBLE);
                            tv_sendNum.setText("赠" + sendNum + "份");
                        } else {
                            tv_sendNum.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    tv_sendNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // Vertical scrolling is turned off so the list does not scroll inside the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_giftcard.setLayoutManager(layoutManager);
        rec_giftcard.setAdapter(giftcardAdapter);
    }

    /**
     * Builds moduleAdapter over module_list, the object the expand toggle refills in place.
     */
    public void setmoduleadapter() {
        moduleAdapter = new CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean>(mContext, R.layout.order_module_item, module_list) {
            @Override
            protected void convert(final ViewHolder viewHolder, SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean item, final int position) {
                ImageView img_pic = viewHolder.itemView.findViewById(R.id.img_pic);
                TextView tv_title = viewHolder.itemView.findViewById(R.id.tv_title);
                TextView tv_des = viewHolder.itemView.findViewById(R.id.tv_des);
                TextView tv_price2 = viewHolder.itemView.findViewById(R.id.tv_price2);
                // Each row shows the module's price, image, title and valid-until date formatted
                // as yyyy-MM-dd.
                tv_price2.setText(CommonUtils.double_0(Double.valueOf(item.getSeriesPrice())));
                GlideUtils.load(mContext, item.getSeriesListImg(), img_pic);
                tv_title.setText(item.getSeriesTitle());
                tv_des.setText("有效期至：" + CommonUtils.timeStamp2Date(item.getValidTime(), "yyyy-MM-dd"));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_module.setLayoutManager(layoutManager);
        rec_module.setAdapter(moduleAdapter);
    }

 /**
  * Builds composeAdapter over compose_list with the module row layout.
  */
 public void setcomposedapter(){
       composeAdapter=new CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean>(mContext,  R.layout.order_module_item, compose_list) {
            @Override
            protected void convert(final ViewHolder holder, SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean myInfoBean, final int position) {
                // The convert parameter is named myInfoBean but is the combo goods item; it hides
                // the field of the same name inside this method.
                ImageView imageView = holder.itemView.findViewById(R.id.img_pic);
             TextView name=holder.itemView.findViewById(R.id.tv_title);
             TextView shiyong=holder.itemView.findViewById(R.id.tv_des);
             TextView later =holder.itemView.findViewById(R.id.tv_price2);

                later.setText(CommonUtils.double_0( Double.valueOf(myInfoBean.getSeriesPrice())));

                GlideUtils.load(mContext, myInfoBean.getSeriesListImg(), imageView);
                name.setText(myInfoBean.getSeriesTitle());
                shiyong.setText("有效期至："+CommonUtils.timeStamp2Date(myInfoBean.getValidTime(),"yyyy-MM-dd"));
                 }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {//注意position是内部类继承抽取出的基类中mDatas的参数下标
                super.onBindViewHolder(holder, position);
            }
        };
         // Scrolling is turned off the same way as the other lists on this page.
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {//重写设置recycleview禁止上下滑动
                return false;
            }
        };
        rec_zuhe.setLayoutManager(linearLayoutManager);
        rec_zuhe.setAdapter(composeAdapter);


    }

    /**
     * Logs the notes view, then shows a dialog whose text comes from notesBean. Callers check that
     * notesBean is set before calling.
     */
    public void show_dialog(){
        Maidian_Info maidian_info=new Maidian_Info("PC_4_0047","4","购买须知","2", SPOperation.getMac(mContext), SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+"");
        MaiDianHelper.getInstance().Add_data(mContext,maidian_info);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        float he = DisplayUtils.dp2px(mContext, 80);
        int he_px = (int) (dm.widthPixels - he);
        XXDialog instructionsDialog = new XXDialog(OrderPayment.this, R.layout.pay_introduce_item) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {

                Button cancle_btn = dialogViewHolder.getConvertView().findViewById(R.id.btn_cancle);
                TextView tv_shengyu = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                ImageView img_close=dialogViewHolder.getConvertView().findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                // The close icon and the button both only dismiss the dialog.
                tv_shengyu.setText(notesBean.getData().getPurchaseInstructions());
                cancle_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });


            }


        }.fromBottomToMiddle().backgroundLight(0.5).setDialogDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface anInterface) {

            }
        }) ;

        instructionsDialog.showDialog();

    }

    /**
     * Lets one pay tap through every three seconds; taps made while isClick is true are dropped.
     */
    private void doubleClick(){
        if(!isClick){
            isClick=true;

            // The worker sends message 100 at once, so the order starts right away, and the sleep
            // only keeps the guard up.
            new Thread() {
                @Override
                public void run() {
                    try {
                        handler.sendEmptyMessage(100);

                        sleep(3000);// 休眠3秒
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // After the wait the guard is lowered so the next tap can place an order.
                    if(isClick){
                        isClick=false;
                    }

                    super.run();
                }
            }.start();
        }
    }

    /**
     * Refreshes data when the screen returns, for example from SelectCoupon, recharge or WeChat. A
     * coupon pick (isbackcoupon true) skips the refetch so the manual choice survives.
     */
    protected void onResume() {
// With member pay on, pay info is refetched if product coupons exist; payType and the button state
// are left as they were.
if(checkmenberpay){
    if (CommonUtils.isNotEmpty(seriesPayInfo)){
        if(!isbackcoupon){
            if(CommonUtils.isNotEmpty( seriesPayInfo.getData().getSimpleProduct().getProductCouponList())){
                mPresenter.getSeriesPayInfo(seriesId, seriesType);}
        }
    }
}else {
            // Without member pay, pay info is refetched under the combo id with type 10 or the
            // series id, and the channel is reset to WeChat.
            if (CommonUtils.isNotEmpty(seriesId)) {
                if (!isbackcoupon) {
                    if (zuhepay_id > 0) {
                        mPresenter.getSeriesPayInfo(zuhepay_id, 10);
                    } else {
                        mPresenter.getSeriesPayInfo(seriesId, seriesType);
                    }
                }
            }
            // The user info is refetched to pick up a balance changed by a recharge.
            mPresenter.getMyInfoByUserId();
            payType="wx";
            img_wx.setBackgroundResource(R.drawable.new_check);
            img_yb.setBackgroundResource(R.drawable.new_nocheck);
            layout_ybpay.setVisibility(View.VISIBLE);
            payUnit.setText("元");
            tv_pay.setText("付款");
        }

        super.onResume();
    }
    /**
     * Prices a manually picked series coupon index i; -2 means the user chose no coupon and -1
     * means none was available.
     */
    public void updata_price(int i) {
        // The badge shows when the pick equals best_youhui's choice.
        if(best_dis_po==i&&i>-1){
            tv_coupon_icon.setVisibility(View.VISIBLE);
        }else {
            tv_coupon_icon.setVisibility(View.GONE);
        }

        // No coupon: pay the time-limited price when one exists, else the series price. dis_po
        // becomes -2, so the label reads "实际付款".
        if(i==-2){

        if(seriesPayInfo.getData().getDiscountPrice()>0){
            dis_price=seriesPayInfo.getData().getDiscountPrice();
            tv_coupontext.setText("不使用优惠券");
            tv_coupontext.setTextColor(Color.parseColor("#999999"));
            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
            tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice()))));
        }else {
            dis_price=seriesPayInfo.getData().getSeriesPrice();
            tv_coupontext.setText("不使用优惠券");
            tv_coupontext.setTextColor(Color.parseColor("#999999"));
            tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
            tv_otherCoupon.setText("暂无");

        }


        dis_po=i;

        tvPayNum.setText(CommonUtils.double_2(dis_price )+ "");
        updata_money();
        if (dis_po>-1){
            payDes.setText("券后");
        }else {
            payDes.setText("实际付款");
        }
            return;
        }
        // Coupons stack on the time-limited price for rule 1 and on the full price otherwise; with
        // 100 full and 80 limited, a rule-1 amount of 10 gives 70 and a rule-0 rate of 0.8 gives
        // 80.
        double price=seriesPayInfo.getData().getSeriesPrice();
        if(seriesPayInfo.getData().getDiscountPrice()>0){
            price=seriesPayInfo.getData().getDiscountPrice();}
        if (i == -1) {
            // 没有可用优惠券时按原价（或限时优惠价）计算
            dis_price = price;
        } else {
        dis_price = (seriesPayInfo.getData().getCouponList().get( i).getDiscountRule() == 1) ?
                ((seriesPayInfo.getData().getCouponList().get( i).getDiscountType() == 1)
                        ? ArithmeticUtils.mul(price,seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount())
                        : ArithmeticUtils.sub(price,seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount()))
                : ((seriesPayInfo.getData().getCouponList().get( i).getDiscountType() == 1)
                ?ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount()))
                :ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount()))
        );
        }

        dis_po = i;
        // The labels repeat best_youhui's wording for the picked coupon.
        if (dis_po == -1) {
            if(seriesPayInfo.getData().getDiscountPrice()>0){
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(Color.parseColor("#999999"));
                tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice()))));
            }else {
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(Color.parseColor("#999999"));
                tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                tv_otherCoupon.setText("暂无");
            }

        } else {
            // A stacking coupon's saving is measured from the limited price, a non-stacking one's
            // from the full series price.
            if(seriesPayInfo.getData().getDiscountPrice()>0) {
                if (seriesPayInfo.getData().getCouponList().get( dis_po).getDiscountRule() == 1) {
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getDiscountPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice()))));

                } else {
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSeriesPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                    tv_otherCoupon.setText("不可与优惠券同时使用");

                }
            }else {
                if (seriesPayInfo.getData().getCouponList().get( dis_po).getDiscountRule() == 1) {
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSeriesPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                    tv_otherCoupon.setText("暂无");
                } else {
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSeriesPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                    tv_otherCoupon.setText("暂无");
                }
            }


        }

        tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
        updata_money();

        if (dis_po>-1){
            payDes.setText("券后");
        }else {
            payDes.setText("实际付款");
        }
    }


    /**
     * 选择优惠后的最终价格
     *
     * @param selectPos 选择的优惠券位置 0为优惠券中的第一个 -2为不使用优惠券
     */
    public void updata_price2(int selectPos) {
        // Prices a manual pick for series type 8 after a deposit, taking getPaidAmount() off.
        if (best_dis_po == selectPos && selectPos > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);
        }
        if (selectPos == -2) {//不使用优惠券
            // With no paid amount, the -2 pick leaves dis_price and the labels unchanged;
            // SelectCouponBus routes here only when getPaidAmount() is not 0.
            if (seriesPayInfo.getData().getPaidAmount() > 0) {//补差之前是否已经付款
                if (seriesPayInfo.getData().getDiscountPrice() > 0.00) {//是否有限时优惠
                    dis_price =
                            ArithmeticUtils
                                    .sub(seriesPayInfo.getData().getDiscountPrice()
                                            , seriesPayInfo.getData()
                                                    .getPaidAmount());
                    tv_coupontext.setText("不使用优惠券");
                    tv_coupontext.setTextColor(0xFF999999);
                    tv_otherCoupon.setTextColor(0xFFF8812A);
                    // A positive amount due shows full minus limited plus paid: 3000, 2800 and 500
                    // give 2300 due and "¥700"; otherwise the full price shows as covered.
                    if (dis_price > 0) {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" +
                                CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData()
                                        .getSeriesPrice(), seriesPayInfo.getData()
                                        .getDiscountPrice()) + seriesPayInfo.getData().getPaidAmount()));
                    } else {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" +
                                CommonUtils.double_0(seriesPayInfo.getData()
                                        .getSeriesPrice()));
                    }
                } else {//无限时优惠
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getPaidAmount());
                    tv_coupontext.setText("不使用优惠券");
                    tv_coupontext.setTextColor(0xFF999999);
                    tv_otherCoupon.setTextColor(0xFFF8812A);
                    if (dis_price > 0) {
                        tv_otherCoupon.setText("补差优惠抵扣¥" +
                                CommonUtils.double_0(seriesPayInfo.getData()
                                        .getPaidAmount()));
                    } else {
                        tv_otherCoupon.setText("补差优惠抵扣¥" +
                                CommonUtils.double_0(seriesPayInfo.getData()
                                        .getSeriesPrice()));
                    }
                }
            }
            dis_po = selectPos;
            tvPayNum.setText("" + CommonUtils.double_2(dis_price));
            updata_money();
            if (dis_po > -1) {//使用了优惠券
                payDes.setText("券后");
            } else {
                payDes.setText("实际付款");
            }
            return;
        }
        double dis_price0;


        //计算所选优惠券的优惠后金额
        if (seriesPayInfo.getData().getDiscountPrice() > 0.00) {
            // Stacking rate coupons give the lower of the coupon price and the limited price,
            // minus the deposit: 3000, 2800, 500 paid and 0.9 give 2200.
            if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountRule() == 1) {
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    if (ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos)
                                    .getDiscountAmount()) > seriesPayInfo.getData().getDiscountPrice()) {
                        dis_price0 =
                                ArithmeticUtils
                                        .sub(seriesPayInfo.getData().getDiscountPrice()
                                                , seriesPayInfo.getData()
                                                        .getPaidAmount());
                    } else {

                        dis_price0 =
                                ArithmeticUtils
                                        .sub(ArithmeticUtils.mul(seriesPayInfo.getData()
                                                        .getSeriesPrice(),
                                                seriesPayInfo.getData().getCouponList().get(selectPos)
                                                        .getDiscountAmount())
                                                , seriesPayInfo.getData()
                                                        .getPaidAmount());
                    }


                } else {
                    if (ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos)
                                    .getDiscountAmount()) > seriesPayInfo.getData().getDiscountPrice()) {
                        dis_price0 =
                                ArithmeticUtils
                                        .sub(seriesPayInfo.getData().getDiscountPrice()
                                                , seriesPayInfo.getData()
                                                        .getPaidAmount());
                    } else {

                        dis_price0 =
                                ArithmeticUtils
                                        .sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                                                seriesPayInfo.getData().getCouponList().get(selectPos)
                                                        .getDiscountAmount())
                                                , seriesPayInfo.getData()
                                                        .getPaidAmount());
                    }


                }
            } else {

                // Non-stacking coupons ignore the deposit: a 0.8 rate on 3000 gives 2400.
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    dis_price0 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountAmount()));

                } else {
                    dis_price0 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountAmount());

                }

            }

        } else {
            if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountRule() == 1) {
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    // Without a time-limited price, a stacking rate coupon scales the remainder
                    // after the deposit: 3000 minus 500 at 0.9 gives 2250.
                    double de1 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getPaidAmount());
                    dis_price0 = ArithmeticUtils.sub(de1, de1 - ArithmeticUtils.mul(de1,
                            seriesPayInfo.getData().getCouponList().get(selectPos)
                                    .getDiscountAmount()));

                } else {
                    dis_price0 = ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getPaidAmount()),
                            seriesPayInfo.getData().getCouponList().get(selectPos)
                                    .getDiscountAmount());

                }
            } else {
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    dis_price0 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountAmount()));

                } else {
                    dis_price0 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountAmount());

                }
            }
        }


        // The computed amount becomes the payable amount only after every branch has set
        // dis_price0.
        dis_price = dis_price0;

        dis_po = selectPos;
        // selectPos is -2, handled above, or a list index here, so this -1 branch is not reached
        // from the coupon screen.
        if (selectPos == -1) {
            if (seriesPayInfo.getData().getDiscountPrice() > 0.00) {
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(0xFF999999);
                tv_otherCoupon.setTextColor(0xFFF8812A);
                if ((seriesPayInfo.getData().getSeriesPrice() - seriesPayInfo.getData().getDiscountPrice())
                        + seriesPayInfo.getData().getPaidAmount() > seriesPayInfo.getData().getSeriesPrice()) {
                    tv_otherCoupon.setText("补差+限时优惠抵扣¥" +
                            CommonUtils.double_0(seriesPayInfo.getData()
                                    .getSeriesPrice()));
                } else {
                    tv_otherCoupon.setText("补差+限时优惠抵扣¥" +
                            CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData()
                                    .getSeriesPrice(), seriesPayInfo.getData()
                                    .getDiscountPrice()) + seriesPayInfo.getData()
                                    .getPaidAmount()));
                }
            } else {
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(0xFF999999);
                tv_otherCoupon.setTextColor(0xFFF8812A);
                if (seriesPayInfo.getData().getPaidAmount() > seriesPayInfo.getData().getSeriesPrice()) {
                    tv_otherCoupon.setText("补差优惠抵扣¥" +
                            CommonUtils.double_0(seriesPayInfo.getData()
                                    .getSeriesPrice()));
                } else {
                    tv_otherCoupon.setText("补差优惠抵扣¥" +
                            CommonUtils.double_0(seriesPayInfo.getData()
                                    .getPaidAmount()));
                }
            }
        } else {
            if (seriesPayInfo.getData().getDiscountPrice() > 0.00) {//判断 有品优惠
                if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountRule() == 1) {//判断 有品优惠券


                    if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType() == 1) {//判断 是折扣优惠券
                        if (ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                                seriesPayInfo.getData().getCouponList().get(dis_po)
                                        .getDiscountAmount()) > seriesPayInfo.getData().getDiscountPrice()) {
                            // Coupon saving on the full price and the limited remainder after the
                            // deposit, then the deduction line is the full price minus both.
                            double des_ku = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount()));

                            double des_ku2 = ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(), seriesPayInfo.getData().getPaidAmount());
                            double des_kuxian = CommonUtils.double_4(des_ku);
                            double des_kuxian2 = CommonUtils.double_3(des_ku2);

                            if (des_kuxian > seriesPayInfo.getData().getSeriesPrice()) {

                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + "0");

                            } else {

                                tv_coupontext.setText("-" + CommonUtils.double_0(des_kuxian));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils
                                        .sub(ArithmeticUtils
                                                        .sub(seriesPayInfo.getData().getSeriesPrice(), des_kuxian2)
                                                , des_kuxian)));

                            }
                        } else {

                            double des_ku = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount()));

                            double des_ku2 = ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount()), seriesPayInfo.getData().getPaidAmount());
                            double des_kuxian = CommonUtils.double_4(des_ku);
                            double des_kuxian2 = CommonUtils.double_3(des_ku2);

                            if (des_kuxian > seriesPayInfo.getData().getSeriesPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + "0");
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(des_kuxian));

                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils
                                        .sub(ArithmeticUtils
                                                        .sub(seriesPayInfo.getData().getSeriesPrice(), des_kuxian2)
                                                , des_kuxian)));


                            }
                        }

                    } else {//抵减券
                        if (ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                                seriesPayInfo.getData().getCouponList().get(dis_po)
                                        .getDiscountAmount()) > seriesPayInfo.getData().getDiscountPrice()) {//判断 限时优惠是否最大

                            double mj = seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount();
                            double xian = ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(), seriesPayInfo.getData()
                                    .getPaidAmount());
                            double dis_mj = CommonUtils.double_3(mj);
                            double dis_xian = CommonUtils.double_3(xian);
                            if (dis_mj > seriesPayInfo.getData().getSeriesPrice()) {//优惠券大于商品金额

                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + "0");
                            } else {//优惠券 小于商品金额

                                tv_coupontext.setText("-" + CommonUtils.double_0(dis_mj));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils
                                        .sub(ArithmeticUtils
                                                .sub(seriesPayInfo.getData().getSeriesPrice(), dis_xian), dis_mj)));


                            }
                        } else {

                            double mj = seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount();
                            double xian = ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getCouponList().get
                                    (dis_po).getDiscountAmount()), seriesPayInfo.getData()
                                    .getPaidAmount());
                            double dis_mj = CommonUtils.double_3(mj);
                            double dis_xian = CommonUtils.double_3(xian);


                            if (dis_mj > seriesPayInfo.getData().getSeriesPrice()) {//优惠券大于商品金额

                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + "0");
                            } else {//优惠券 小于商品金额

                                tv_coupontext.setText("-" + CommonUtils.double_0(dis_mj));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils
                                        .sub(ArithmeticUtils
                                                .sub(seriesPayInfo.getData().getSeriesPrice(), dis_xian), dis_mj)));


                            }
                        }

                    }
                    tv_coupontext.setTextColor(0xFFF8812A);
                    tv_otherCoupon.setTextColor(0xFFF8812A);
                } else {//判断 无品优惠券


                    // Non-stacking coupons show their saving capped at the series price, with the
                    // combination notice on the second line.
                    if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType() == 1) {//判断 是折扣券
                        double dis_kuxian = CommonUtils.double_4(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                                seriesPayInfo.getData().getCouponList().get(dis_po)
                                        .getDiscountAmount())));

                        tv_otherCoupon.setText("不可与优惠券同时使用");


                        if (dis_kuxian > seriesPayInfo.getData().getSeriesPrice()) {//库存优惠券抵扣金额大于商品金额

                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));

                        } else {
                            tv_coupontext.setText("-" + CommonUtils.double_0(dis_kuxian));

                        }
                    } else {//判断 是抵减
                        double dis_kupu = CommonUtils.double_3(seriesPayInfo.getData()
                                .getCouponList().get(dis_po).getDiscountAmount());

                        tv_otherCoupon.setText("不可与优惠券同时使用");


                        if (dis_kupu > seriesPayInfo.getData().getSeriesPrice()) {//库存优惠券抵扣金额大于商品金额

                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                        } else {//库存优惠券抵扣金额

                            tv_coupontext.setText("-" + CommonUtils.double_0(dis_kupu));
                        }
                    }
                    tv_coupontext.setTextColor(0xFFF8812A);
                    if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                        tv_otherCoupon.setTextColor(0xFF999999);
                    } else {
                        tv_otherCoupon.setTextColor(0xFFF8812A);
                    }

                }
            } else {//判断 无品优惠


                if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountRule() == 1) {//判断 有品优惠券
                    if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType() == 1) {//折扣券
                        // dis_prie is what remains after the deposit; the rate saving is taken
                        // from it, so 3000, 500 paid and 0.9 read "-250".
                        double dis_prie = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData()
                                .getPaidAmount());
                        double dis_youpxian = CommonUtils.double_4(ArithmeticUtils
                                .sub(dis_prie, ArithmeticUtils
                                        .mul(dis_prie, seriesPayInfo.getData().getCouponList().get(dis_po)
                                                .getDiscountAmount())));
                        // A deposit above the series price leaves nothing for the coupon, so it
                        // reads "-0" and the deduction shows the full price.
                        if (seriesPayInfo.getData().getPaidAmount() > seriesPayInfo.getData().getSeriesPrice()) {
                            tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData()
                                    .getSeriesPrice()));
                            tv_coupontext.setText("-" + 0);
                        } else {
                            tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData()
                                    .getPaidAmount()));
                            if (dis_price < 0) {
                                tv_coupontext.setText("-" + ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getPaidAmount()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(dis_youpxian));
                            }
                        }

                    } else {//抵减券
                        double you_mj = CommonUtils.double_3(
                                seriesPayInfo.getData().getCouponList().get(dis_po)
                                        .getDiscountAmount());
                        if (seriesPayInfo.getData().getPaidAmount() > seriesPayInfo.getData().getSeriesPrice()) {
                            tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                            tv_coupontext.setText("-" + 0);
                        } else {
                            tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getPaidAmount()));

                            if (dis_price < 0) {
                                tv_coupontext.setText("-" + ArithmeticUtils
                                        .sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getPaidAmount()));

                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(you_mj));
                            }
                        }
                    }
                } else {//判断 是无品优惠券

                    if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType() == 1) {//判断 折扣券

                        double dis_ku = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                                ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                                seriesPayInfo.getData().getCouponList().get(dis_po)
                                        .getDiscountAmount()));

                        double dis_kuxian = CommonUtils.double_4(dis_ku);
                        tv_otherCoupon.setText("不可与优惠券同时使用");
                        if (dis_kuxian > seriesPayInfo.getData().getSeriesPrice()) {

                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                        } else {
                            tv_coupontext.setText("-" + CommonUtils.double_0(dis_kuxian));
                        }
                    } else {//判断 抵减券
                        double dis_kuxian = CommonUtils.double_3(seriesPayInfo.getData()
                                .getCouponList().get(dis_po).getDiscountAmount());

                        tv_otherCoupon.setText("不可与优惠券同时使用");
                        if (dis_kuxian > seriesPayInfo.getData().getSeriesPrice()) {

                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                        } else {

                            tv_coupontext.setText("-" + CommonUtils.double_0(dis_kuxian));
                        }
                    }
                }

                tv_coupontext.setTextColor(0xFFF8812A);
                if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                    tv_otherCoupon.setTextColor(0xFF999999);
                } else {
                    tv_otherCoupon.setTextColor(0xFFF8812A);
                }
            }

        }


        // Refreshes the total and the series price header from the new amount.
        tvPayNum.setText("" + CommonUtils.double_2(dis_price));
        updata_money();
        if (dis_po > -1) {//使用了优惠券
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");
        }
    }


    //用户选择的优惠卷
    public void updata_price3(int position) {
        // Prices a manual pick of a member product coupon when an earlier paid amount exists,
        // through productPaidAmount, then updates the member labels.
        if (best_dis_po == position && position > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);
        }
        if (position == -2) {
            // With no paid amount, the -2 pick leaves dis_price unchanged; SelectCouponBus sends
            // zero-paid member picks to updata_price4 instead.
            if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > 0) {//支持补差
                if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {//有限时优惠
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());

                    tv_coupontext.setText("不使用优惠券");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    if ((seriesPayInfo.getData().getSimpleProduct().getProductPrice() - seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())) + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                    }

                } else {//没限时
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    tv_coupontext.setText("不使用优惠券");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);

                    if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                        tv_otherCoupon.setText("补差优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_otherCoupon.setText("补差优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                    }

                }
            }
            dis_po = position;
            tvPayNum.setText("" + CommonUtils.double_2(dis_price));
            updata_money2();
            if (dis_po > -1) {
                payDes.setText("券后");
            } else {
                payDes.setText("实际付款");
            }
            return;
        }


        // Same formulas as best_youhui2 for one coupon: stacking coupons give the lower of coupon
        // and limited price minus paid, non-stacking ones ignore the paid amount.
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {//有限时优惠


            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountRule() == 1) {//满减
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣

                    if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                        dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    } else {
                        dis_price = ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    }

                } else {//减钱
                    if ((seriesPayInfo.getData().getSimpleProduct().getProductPrice() - seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                        dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    } else {
                        dis_price = ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    }
                }
            } else {//无门槛
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()));

                } else {//减钱
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount());
                }
            }
        } else {//没限时

            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountRule() == 1) {//满减

                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣
                    // Remainder after the paid amount, scaled by the rate: 300 minus 100 at 0.8
                    // gives 160.
                    double sub = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    dis_price = ArithmeticUtils.sub(sub, sub - ArithmeticUtils.mul(sub, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()));

                } else {//减钱
                    dis_price = ArithmeticUtils.sub((ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount())), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount());
                }
            } else {//无门槛
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()));
                } else {//减钱
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount());
                }
            }
        }
        // The pick is stored after the price so the label code below can index the list with
        // dis_po.
        dis_po = position;


        if (position == -1) {
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {//有限时优惠
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xfff8812a);
                if (ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                    tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                } else {
                    tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())) + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                }

            } else {//没限时
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xff999999);
                if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                    tv_otherCoupon.setText("补差优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                } else {
                    tv_otherCoupon.setText("补差优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                }

            }

        } else {
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {//有限时优惠

                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) { //满减
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {//折扣

                        if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                            // Stacking rate coupon over the limited price: the coupon saving and
                            // the limited remainder are taken from the full price to get the
                            // deduction figure, as in best_youhui2.
                            double yhq = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                            double xshj = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), yhq);
                            double xsyh = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());


                            xshj = CommonUtils.double_4(xshj);
                            xsyh = CommonUtils.double_3(xsyh);
                            if (xshj > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + 0);
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(xshj));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), xsyh), xshj))));
                            }
                        } else {
                            double yhq = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                            double xshj = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), yhq);
                            double xsyh = ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());

                            xshj = CommonUtils.double_4(xshj);
                            xsyh = CommonUtils.double_3(xsyh);
                            if (xshj > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + 0);
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(xshj));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), xsyh), xshj))));
                            }
                        }

                    } else {//减钱
                        if ((ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount())) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                            double yhq = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                            double xsyh = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());

                            yhq = CommonUtils.double_3(yhq);
                            xsyh = CommonUtils.double_3(xsyh);
                            if (yhq > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + 0);
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), xsyh), yhq))));
                            }

                        } else {
                            double yhq = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                            double xsyh = ArithmeticUtils.sub((ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount())), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());

                            yhq = CommonUtils.double_3(yhq);
                            xsyh = CommonUtils.double_3(xsyh);
                            if (yhq > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + 0);
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), xsyh), yhq))));
                            }
                        }
                    }
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                } else {//无门槛
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {//折扣

                        double yhq = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount())));
                        yhq = CommonUtils.double_4(yhq);

                        tv_otherCoupon.setText("不可与优惠券同时使用");
                        if (yhq > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                        } else {
                            tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                        }
                    } else {//减钱
                        double yhq = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                        yhq = CommonUtils.double_3(yhq);

                        tv_otherCoupon.setText("不可与优惠券同时使用");
                        if (yhq > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                        } else {
                            tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                        }
                    }
                    tv_coupontext.setTextColor(0xfff8812a);

                    if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                        tv_otherCoupon.setTextColor(0xff999999);
                    } else {
                        tv_otherCoupon.setTextColor(0xfff8812a);
                    }
                }


            } else {//没限时

                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) { //满减
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {//折扣


                        double sub3 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                        double yhq = ArithmeticUtils.mul(sub3, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                        double xshj = ArithmeticUtils.sub(sub3, yhq);
                        xshj = CommonUtils.double_4(xshj);
                        // A negative remainder means the paid amount covers the product, so the
                        // coupon reads "-0".
                        if (sub3 < 0) {
                            tv_otherCoupon.setText("补差抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                            tv_coupontext.setText("-" + 0);
                        } else {
                            tv_otherCoupon.setText("补差抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                            if (dis_price < 0) {
                                tv_coupontext.setText("-" + ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(xshj));
                            }
                        }

                    } else {
                        double sub3 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                        double yhq = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                        yhq = CommonUtils.double_3(yhq);

                        if (sub3 < 0) {
                            tv_otherCoupon.setText("补差抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                            tv_coupontext.setText("-" + 0);
                        } else {
                            tv_otherCoupon.setText("补差抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                            if (dis_price < 0) {
                                tv_coupontext.setText("-" + ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                            }
                        }
                    }
                } else {//无门槛
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {//折扣

                        double sub1 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount())));
                        double yhq = CommonUtils.double_4(sub1);

                        tv_otherCoupon.setText("不可与优惠券同时使用");
                        if (yhq > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                        } else {
                            tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                        }
                    } else {//减钱
                        double yhq = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount();
                        yhq = CommonUtils.double_3(yhq);

                        tv_otherCoupon.setText("不可与优惠券同时使用");
                        if (yhq > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                            tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                        } else {
                            tv_coupontext.setText("-" + CommonUtils.double_0(yhq));
                        }
                    }
                }
                tv_coupontext.setTextColor(0xfff8812a);

                if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                    tv_otherCoupon.setTextColor(0xff999999);
                } else {
                    tv_otherCoupon.setTextColor(0xfff8812a);
                }

            }
        }

        // Member figures refresh through updata_money2.
        tvPayNum.setText("" + CommonUtils.double_2(dis_price));
        updata_money2();
        if (dis_po > -1) {
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");
        }
    }

    /**
     * Prices a manual pick of a member product coupon when nothing was paid, on product fields,
     * then updates the member labels.
     */
    public void updata_price4(int check_no) {
        if (best_dis_po == check_no && check_no > -1)
            tv_coupon_icon.setVisibility(View.VISIBLE);
        else
            tv_coupon_icon.setVisibility(View.GONE);

        // No coupon: the limited product price if there is one, else the full price; with 500 and
        // 400 the deduction line reads "¥100".
        if (check_no == -2)//不使用优惠券
        {
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                dis_price = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
                tv_coupontext.setText("不使用优惠券");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xfff8812a);
                tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())));

            } else {
                dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
                tv_coupontext.setText("不使用优惠券");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xff999999);
                tv_otherCoupon.setText("暂无");
            }

            dis_po = check_no;
            tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
            updata_money2();
            if (dis_po > -1)
                payDes.setText("券后");
            else
                payDes.setText("实际付款");
            return;
        }


        // Stacking coupons start from the limited price, others from the full product price: 500
        // and 400 with a rule-1 amount of 50 give 350.
        double basePrice = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0)
            basePrice = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
        // -1 means no coupon selected, so there is no list entry to read
        if (check_no == -1)
            dis_price = basePrice;
        else
        dis_price = (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountRule() == 1) ?
                ((seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountType() == 1) ?
                        ArithmeticUtils.mul(basePrice, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount()) :
                        ArithmeticUtils.sub(basePrice, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount())
                )
                :
                ((seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountType() == 1) ?
                        ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount()) :
                        ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount())
                );
        // Stored before the label code, which indexes the list with dis_po.
        dis_po = check_no;


        if (check_no == -1) {
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xfff8812a);
                tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())));
            } else {
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(0xff999999);
                tv_otherCoupon.setTextColor(0xff999999);
                tv_otherCoupon.setText("暂无");
            }
        } else {
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                // A stacking coupon's saving is measured from the limited price; a negative amount
                // shows the whole limited price as saved.
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {
                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()));
                    } else
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), CommonUtils.double_3(dis_price))));
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    tv_otherCoupon.setText("限时优惠抵扣¥" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())));
                } else
                {
                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), CommonUtils.double_3(dis_price))));
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("不可与优惠券同时使用");
                }
            }
            else
                {
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {
                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), CommonUtils.double_3(dis_price))));
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");
                } else
                {
                    if (dis_price < 0) {
                        tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else
                        tv_coupontext.setText("-" + CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), CommonUtils.double_3(dis_price))));
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xff999999);
                    tv_otherCoupon.setText("暂无");
                }
            }
        }

        tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
        updata_money2();
        if (dis_po > -1)
            payDes.setText("券后");
        else
            payDes.setText("实际付款");
    }

    /**
     * Shown when a coupon has expired. Its only button drops every coupon choice and reloads pay
     * info, and the dialog cannot be cancelled, so the user has to reload.
     */
    @Override
    public void show_coupondialog() {
        XXDialog dialog = new XXDialog(this, R.layout.coupon_expire_dialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                View v = holder.getConvertView();
                TextView tv_check = v.findViewById(R.id.tv_check);
                tv_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dis_price stays 0 until the reloaded reply recomputes it.
                        best_dis_po = -1;
                        dis_po = -1;
                        dis_price = 0;
                        couponRecordId = -1;
                        // Combos reload under their own id with the current seriesType, which
                        // initView set to 10 for them.
                        mPresenter.getSeriesPayInfo(zuhepay_id > 0 ? zuhepay_id : seriesId, seriesType);
                        dismiss();
                    }
                });
            }
        };
        dialog.fromBottomToMiddle()
                .backgroundLight(0.5)
                .setCancelAble(false)
                .setWidthAndHeight(DisplayUtils.dp2px(mContext, 300), DisplayUtils.dp2px(mContext, 310))
                .showDialog();
    }

    /**
     * Updates the series price header from dis_price; it does nothing while member pay is on,
     * because updata_money2 owns those labels then.
     */
    public void updata_money() {
        if (!checkmenberpay) {
            // At the series price, for example 199 against 199, the figure shows without a struck
            // price; 159 shows double_2(159) next to "¥199" struck through.
            if (seriesPayInfo.getData().getSeriesPrice() == dis_price) {
                tv_money.setText(CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()) + "");
                tv_money2.setText("");
            } else {
                tv_money.setText(CommonUtils.double_2(dis_price) + "");
                tv_money2.setText("¥" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                tv_money2.getPaint().setFlags(tv_money2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Both branches write dis_price into tv_member_price; the branch only decides whether the
     * struck product price appears beside it.
     */
    public void updata_money2() {
        //原价> 会员价
        if (seriesPayInfo.getData().getSimpleProduct().getProductPrice()==dis_price)
        {
            tv_member_price.setText(CommonUtils.double_2(dis_price)+"");
            tv_member_price2.setText("");
        }else
            {
                tv_member_price.setText(CommonUtils.double_2(dis_price)+"");
                // 159 due on a 199 product shows "199壹贝" struck through next to the amount.
                tv_member_price2.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice())+"壹贝");
                tv_member_price2.getPaint().setFlags(tv_member_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
    }


    /**
     * Combo payment dialog; its button posts a PaySuccessEvent marked successful for seriesId,
     * then closes the dialog and the screen.
     */
    public void show_PayErrorDialog2() {
        XXDialog dialog = new XXDialog(this, R.layout.payerrordialog2) {
            @Override
            public void convert(DialogViewHolder holder) {
                View v = holder.getConvertView();
                TextView btn_cancle = v.findViewById(R.id.btn_cancle);
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Posted before finish so subscribers hear of it while this screen is
                        // still in place.
                        PaySuccessEvent event = new PaySuccessEvent();
                        event.setSeriesId(seriesId);
                        event.setSuccess(true);
                        EventBus.getDefault().post(event);
                        dismiss();
                        OrderPayment.this.finish();

                    }
                });
            }
        };
        dialog.fromBottomToMiddle()
                .backgroundLight(0.5)
                .setWidthAndHeight(DisplayUtils.dp2px(mContext, 300), DisplayUtils.dp2px(mContext, 225))
                .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .showDialog();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView; without it EventBus would keep delivering to,
        // and holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Left empty, so loading and error callbacks from the presenter change nothing on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_payment;
    }
}
