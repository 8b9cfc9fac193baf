package com.fenvovia.ycxsx.activity;


import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.ordersBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class OrderPayment extends BaseActivity<OrderPaymentPre>implements OrderPaymentCtr.View {


    @BindView(R.id.tv_pay)
    TextView tv_pay;

    private String outTradeNo;


    private int seriesId = 0;

    private String payType = "wx";//默认wx

    private MyInfoBean.DataBean myInfoBean;


    private Boolean checkmenberpay = false;

    private SeriesPayInfoBean seriesPayInfo;

    /**
     * Maps a gift card id to its selected quantity. It is read when building the gift card order
     * lines.
     */
    private Map<Integer, Integer> cardid_Map = new HashMap<>();
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map = new HashMap<>();
    private List<Integer> cardid_list = new ArrayList<>();
    private List<Integer> cardid_list2 = new ArrayList<>();

    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list = new ArrayList<>();
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list = new ArrayList<>();

    /**
     * Total price of the selected gift cards. A value above 0 routes payment to the gift card
     * order.
     */
    private Double selectAllPrice = 0.0;//礼品卡支付时
    /**
     * -1 means no camp period; any value of 0 or more orders as a camp.
     */
    private int campPeriodId = -1;

    private Boolean isClick = false;

    private int fromtype = 0;
    private int relationId = 0;

    /**
     * -1 means no coupon position.
     */
    int best_dis_po = -1;//自动获取
    int dis_po = -1;//手动选择
    double dis_price = 0;
    private boolean isbackcoupon = false;
    /**
     * -1 means no coupon. It is recomputed from dis_po on every pay tap.
     */
    int couponRecordId = -1;
    private int seriesType = 0;//0默认

    private int productModuleId = 0;

    private int zuhepay_id = 0;

    /**
     * Only message 100 is acted on, and it drives the pay button. Other message codes are ignored.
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
                // The button label decides the action. Only the exact text "付款" creates an order;
                // any other label opens recharge instead, so changing this string elsewhere
                // switches paths.
                if (tv_pay.getText().toString().equals("付款")) {
                    //点击付款按钮

                    if (dis_po > -1) {

                        if (checkmenberpay) {
                            couponRecordId = seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getCouponRecordId();

                        } else {
                            couponRecordId = seriesPayInfo.getData().getCouponList().get(dis_po).getCouponRecordId();

                        }
                    } else {
                        // Later branches test couponRecordId > 0, so both -1 and 0 are treated as
                        // no coupon.
                        couponRecordId = -1;
                    }
                    // Analytics fire before any order attempt, so they are logged even when WeChat
                    // is unsupported or no order is sent.
                    Properties properties1 = new Properties();
                    properties1.setProperty("seriesId", seriesId + "");
                    StatService.trackCustomKVEvent(mContext, "PA_4_0004", properties1);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_4_0004", "4", "付款", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));
                    // Orders go through the WeChat path only when payType is "wx" and dis_price
                    // exceeds 0.0099, so 0.01 qualifies and 0.0 does not. Everything else,
                    // including zero-price WeChat orders, falls to the else branch, which passes 2
                    // where this branch passes 1.
                    if (payType.equals("wx") && dis_price > 0.0099) {
                        // 微信版本需支持支付接口
                        boolean isPaySupported = App.api.getWXAppSupportAPI() >= 570425345;
                        if (isPaySupported) {
                            // The order number is the first 14 of the UUID's 32 hex digits with
                            // hyphens removed, uppercased. For example, "3f2a9c0b1d4e5f..."
                            // becomes "3F2A9C0B1D4E5F". A new one is made on every tap, and only
                            // createOrder, createOrder2 and createOrder3 receive it.
                            outTradeNo = UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                            outTradeNo = outTradeNo.toUpperCase();
                            if (checkmenberpay) {
                                // With a coupon, the charge is the discounted dis_price. Without
                                // one, it is the product's prepay amount.
                                if (couponRecordId > 0) {
                                    mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 1, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                } else {
                                    mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 1, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                }
                            } else {

                                // A positive productModuleId takes priority over series type and
                                // orders as type 9 with that module id.
                                if (productModuleId > 0) {

                                    mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getProductId(), 1, 9, productModuleId, couponRecordId);

                                } else {
                                    // Series types 7 and 8 are ordered through createOrder4, using
                                    // the series' own type.
                                    if (seriesType == 7 || seriesType == 8) {//不是优惠券全品支付
                                        if (couponRecordId > 0) {
                                            mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesId(), 1, seriesPayInfo.getData().getSeriesType(), 0, couponRecordId);

                                        } else {

                                            // When the series has no simple product, the series'
                                            // own prepay amount, price and id are used instead of
                                            // the product's.
                                            if (CommonUtils.isEmpty(seriesPayInfo.getData().getSimpleProduct())) {
                                                mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesId(), 1, seriesPayInfo.getData().getSeriesType(), 0, couponRecordId);


                                            } else {
                                                mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 1, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                                            }
                                        }
                                    } else {
                                        // campPeriodId stays -1 unless a camp period is set. Camp
                                        // orders use type 6 and also carry the period, fromtype
                                        // and relationId.
                                        if (campPeriodId > -1) {//训练营
                                            if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {
                                                mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 6, campPeriodId, fromtype, relationId, couponRecordId);
                                            } else {
                                                mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 6, campPeriodId, fromtype, relationId, couponRecordId);

                                            }

                                        } else {
                                            // isNotEmpty runs before the > 0 test, so a missing
                                            // discount price skips to the gift card or plain
                                            // branch instead of being compared.
                                            if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {//普通入驻.专题.组合

                                                // A positive zuhepay_id replaces seriesId as the
                                                // ordered id and switches the type from 1 to 10.
                                                if (zuhepay_id > 0) {
                                                    mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), zuhepay_id, outTradeNo, 1, 10, couponRecordId);

                                                } else {
                                                    mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 1, 1, couponRecordId);

                                                }
                                            } else {//礼品卡
                                                // A positive selectAllPrice selects the gift card
                                                // purchase. Zero or less falls back to the plain
                                                // series or combo order.
                                                if (selectAllPrice > 0) {
                                                    // Without user info, no gift card order is sent and
                                                    // nothing is shown to the user.
                                                    if (!CommonUtils.isEmpty(myInfoBean)) {
                                                        List<ordersBean> orders = new ArrayList<>();
                                                        // Each id in cardid_list is expected to have a
                                                        // quantity in cardid_Map. One order line is built
                                                        // per id, so the list order sets the line order.
                                                        for (int i = 0; i < cardid_list.size(); i++) {
                                                            ordersBean ordersBeans = new ordersBean();
                                                            ordersBeans.setPayType(1);
                                                            ordersBeans.setProductId(cardid_list.get(i));
                                                            ordersBeans.setProductType(3);
                                                            ordersBeans.setQty(cardid_Map.get(cardid_list.get(i)));
                                                            ordersBeans.setUserId(SPOperation.getUID(App.getAppContext()));
                                                            orders.add(ordersBeans);
                                                        }

                                                        // The gift card total is passed as both amounts with
                                                        // product id 0, and the card lines are carried in
                                                        // orders.
                                                        mPresenter.createOrder2(myInfoBean.getPhone(), selectAllPrice, selectAllPrice, 0, outTradeNo, 1, 3, orders);
                                                    }
                                                } else {//普通入驻.专题.组合
                                                    // Nothing is sent when the pay info has not loaded.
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
                            ToastUitl.showShort("您的手机暂不支持微信支付，请先安装新版本微信");
                        }
                    } else {
                        // This path runs for non-WeChat payment types and for WeChat amounts of
                        // 0.0099 or less.
                        outTradeNo = UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                        outTradeNo = outTradeNo.toUpperCase();
                        if (checkmenberpay) {
                            if (couponRecordId > 0) {
                                mPresenter.createOrder4(dis_price, seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 2, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                            } else {
                                mPresenter.createOrder4(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount(), seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductId(), 2, seriesPayInfo.getData().getSimpleProduct().getProductType(), 0, couponRecordId);

                            }
                        } else {

                            if (productModuleId > 0) {

                                mPresenter.createOrder4(seriesPayInfo.getData().getPrePayAmount(), seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getProductId(), 2, 9, productModuleId, couponRecordId);

                            } else {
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
                                    if (campPeriodId > -1) {//训练营
                                        if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {
                                            mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 6, campPeriodId, fromtype, relationId, couponRecordId);

                                        } else {
                                            mPresenter.createOrder3(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 6, campPeriodId, fromtype, relationId, couponRecordId);

                                        }

                                    } else {
                                        if (CommonUtils.isNotEmpty(seriesPayInfo) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice()) && seriesPayInfo.getData().getDiscountPrice() > 0) {//普通入驻.专题.组合

                                            if (zuhepay_id > 0) {
                                                mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), zuhepay_id, outTradeNo, 2, 10, couponRecordId);

                                            } else {
                                                mPresenter.createOrder(seriesPayInfo.getData().getPhone(), dis_price, seriesPayInfo.getData().getSeriesPrice(), seriesId, outTradeNo, 2, 1, couponRecordId);

                                            }
                                        } else {//礼品卡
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

                    // For any other label, only the recharge event is logged and the recharge
                    // screen opened; no order is created here.
                    Properties properties1 = new Properties();
                    properties1.setProperty("seriesId", seriesId + "");
                    StatService.trackCustomKVEvent(mContext, "PA_4_0005", properties1);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_4_0005", "4", "充值并支付", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));
                    startActivity(YibeiRechargeActivity.class);
                }
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

}
