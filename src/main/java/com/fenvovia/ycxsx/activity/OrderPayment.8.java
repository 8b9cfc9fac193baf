package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.ArithmeticUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;

public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {
    @BindView(R.id.pay_des)
    TextView payDes;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    private SeriesPayInfoBean seriesPayInfo;
    int dis_po;
    double dis_price;
    int best_dis_po;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;

    /*
     * Picks the coupon that gives the best price for the product and updates the price
     * and coupon text views accordingly.
     */
    public void best_youhui4() {
        // -1 means no coupon is chosen, and every later lookup into the coupon list is guarded by
        // that test.
        dis_po = -1;
        // The starting price is the discount price when it is above zero, otherwise the list
        // price. With an empty coupon list this stays the final price.
        dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0.0) {
            dis_price = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
        }
        for (int i = 0; i < seriesPayInfo.getData().getSimpleProduct().getProductCouponList().size(); i++) {
            // Each coupon is priced from the same base, so coupons never stack on one another.
            double dis2 = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0.0) {
                dis2 = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
            }
            // Rule 1 applies the coupon on top of the limited-time discount price; any other rule
            // starts again from the list price. Type 1 multiplies by the amount, other types
            // subtract it. Example: with a list price of 100 and a discount price of 80, a rule 1
            // coupon subtracting 10 gives 70. A rule 2 coupon with type 1 and amount 0.6 gives 60
            // and wins.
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
            // sub > 0 means this coupon gives a lower price than the current pick. Negative
            // results are ranked apart from positive ones. A negative result replaces a positive
            // price, but among negatives the one nearer zero wins. Zero beats any negative, and a
            // positive result never replaces a negative one. A held price of exactly zero changes
            // only through the tie rules below.
            double sub = ArithmeticUtils.sub(dis_price, dis2);


            // Empty branches keep the current choice
            if (sub < 0) {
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
                    // Ties are settled only once some coupon is held, so a coupon that merely
                    // matches the no-coupon price is never picked. A held rule 1 coupon yields
                    // only to another rule 1 coupon that expires no later. Otherwise a rule 1
                    // candidate always wins, and a non-rule-1 candidate wins if it expires no
                    // later. On equal expiry the later list entry wins.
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
        // With no coupon chosen, the rows only show whether the limited-time discount applies, and
        // its saving is the list price minus the discount price.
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
            if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {


                // With a limited-time discount, a rule 1 coupon's saving is shown from the
                // discount price and the discount's own saving is shown too. Other rules measure
                // the saving from the list price and mark the coupon as not usable together with
                // the discount.
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {

                    // A negative result caps the shown saving at the whole base price instead of
                    // letting it exceed that price.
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
        tvPayNum.setText("" + CommonUtils.double_2(dis_price));

        updata_money2();

        if (dis_po > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);

        }

        // best_dis_po keeps the chosen index after this call. -1 selects the "实际付款" label instead
        // of "券后".
        best_dis_po = dis_po;

        if (best_dis_po > -1) {
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");

        }


    }
}
