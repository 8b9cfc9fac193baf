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

/**
 * Order payment screen: the view side of OrderPaymentCtr, driven by OrderPaymentPre. Price figures
 * come from seriesPayInfo.getData().getSimpleProduct(), which updata_price3 reads without null
 * checks.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {


    @BindView(R.id.tv_payNum)
    TextView tvPayNum;

    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;

    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;

    @BindView(R.id.pay_des)
    TextView payDes;


    private SeriesPayInfoBean seriesPayInfo;


    /**
     * The amount to pay for the current selection, written to tvPayNum. It can be negative when
     * the paid amount or the coupon exceeds the remaining price.
     */
    double dis_price;
    /**
     * -2 means no coupon chosen; a non-negative value is the selected index in the coupon list.
     * The label code at 138 gives -1 its own labels.
     */
    int dis_po;//不用优惠卷-2


    //用户选择的优惠卷
    public void updata_price3(int position) {
        // Recomputes dis_price and every price label for the coupon at position. -2 means no
        // coupon; any other value is read as an index into getProductCouponList(), so it must be
        // valid for that list. The best-coupon icon shows only when position equals best_dis_po
        // and is not negative.
        if (best_dis_po == position && position > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);
        }
        // Position -2 means no coupon. This path sets its own price and labels, then returns
        // early, so none of the coupon-list lookups below ever run with -2.
        if (position == -2) {
            // When the paid amount is 0 or less, nothing below runs for -2. dis_price and both
            // coupon labels keep whatever the previous selection left.
            if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > 0) {//支持补差
                if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {//有限时优惠
                    // Example: price 100, limited-time 80, paid 30 gives 50 to pay.
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());

                    tv_coupontext.setText("不使用优惠券");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                    // The shown deduction is (price - limited-time price) + paid, capped at the
                    // price. With paid 30 it is 20 + 30 = 50; with paid 90 it would be 110, so 100
                    // is shown.
                    if ((seriesPayInfo.getData().getSimpleProduct().getProductPrice() - seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                    } else {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice())) + seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                    }

                } else {//没限时
                    // Example: 100 - 30 = 70. A paid amount above the price gives a negative value
                    // here.
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    tv_coupontext.setText("不使用优惠券");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);

                    // The deduction shown is the paid amount, capped at the price.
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
            // dis_po was just set to -2, so this always shows "实际付款".
            if (dis_po > -1) {
                payDes.setText("券后");
            } else {
                payDes.setText("实际付款");
            }
            return;
        }


        // Branches first on whether a limited-time price exists (above 0). Then discountRule 1
        // (threshold) is checked against any other value (no threshold). Then discountType 1 (rate
        // multiplied into the price) is checked against any other value (fixed amount subtracted).
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {//有限时优惠


            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountRule() == 1) {//满减
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣

                    // With a limited-time price, a threshold coupon does not stack with it. The
                    // lower of price * rate and the limited-time price is used, then the paid
                    // amount is subtracted. Example: price 100, rate 0.9, limited-time 80, paid 10
                    // gives 80 - 10 = 70; with rate 0.7 it gives 70 - 10 = 60.
                    if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                        dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    } else {
                        dis_price = ArithmeticUtils.sub(ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    }

                } else {//减钱
                    // Same rule for a fixed amount: min(price - amount, limited-time price) -
                    // paid. Example: 100 - 15 = 85 is above 80, so the result is 80 - 10 = 70.
                    if ((seriesPayInfo.getData().getSimpleProduct().getProductPrice() - seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                        dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    } else {
                        dis_price = ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    }
                }
            } else {//无门槛
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣
                    // This reduces to price * rate, e.g. 100 * 0.8 = 80. Neither the limited-time
                    // price nor the paid amount is applied, which fits the "不可与优惠券同时使用" label set
                    // at 236.
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()));

                } else {//减钱
                    // A fixed-amount no-threshold coupon gives price - amount only, e.g. 100 - 15
                    // = 85. The paid amount is not subtracted.
                    dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount());
                }
            }
        } else {//没限时

            if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountRule() == 1) {//满减

                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountType() == 1) {//折扣
                    // Without a limited-time price, the rate applies after the paid amount is
                    // removed rather than to the full price: (100 - 30) * 0.9 = 63.
                    double sub = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                    dis_price = ArithmeticUtils.sub(sub, sub - ArithmeticUtils.mul(sub, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(position).getDiscountAmount()));

                } else {//减钱
                    // This is (price - paid) - amount, e.g. 100 - 30 - 15 = 55. It can drop below
                    // zero, which 295 checks when choosing the coupon label.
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
        // Set before the label code, which reads the coupon through dis_po rather than position.
        dis_po = position;


        // -1 shows the no-coupon labels. With a limited-time price, the note says stored coupons
        // do not stack with it. Without one, it shows "暂无优惠券" with 0xff999999 on both labels.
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

                        // The two labels split the total saving: the coupon label plus the other
                        // label equals price minus dis_price, apart from the double_3/double_4
                        // calls. Example: price 100, rate 0.9, limited-time price 80, paid 10
                        // gives yhq 90, xshj 10 and xsyh 70, so the labels read "-10" and "¥20",
                        // which sum to 100 - 70.
                        if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                            double yhq = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                            double xshj = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), yhq);
                            double xsyh = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());


                            xshj = CommonUtils.double_4(xshj);
                            xsyh = CommonUtils.double_3(xsyh);
                            // Caps the shown coupon saving at the price; the other label then
                            // shows 0.
                            if (xshj > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + 0);
                            } else {
                                tv_coupontext.setText("-" + CommonUtils.double_0(xshj));
                                tv_otherCoupon.setText("补差+限时优惠抵扣¥" + CommonUtils.double_0((ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), xsyh), xshj))));
                            }
                        } else {
                            // Same split when the coupon beats the limited-time price. With rate
                            // 0.7: yhq 70, xshj 30, xsyh 60, so the labels read "-30" and "¥10"
                            // (the paid amount), and 30 + 10 = 100 - 60.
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
                        // Example: price 100, amount 15, limited-time price 80, paid 10. Since 85
                        // > 80, xsyh is 70 and the labels read "-15" and "¥15", which sum to 100 -
                        // 70.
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
                    // Threshold coupons with a limited-time price keep both labels at 0xfff8812a.
                    tv_coupontext.setTextColor(0xfff8812a);
                    tv_otherCoupon.setTextColor(0xfff8812a);
                } else {//无门槛
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {//折扣

                        // The saving from a no-threshold rate coupon is price - price * rate, e.g.
                        // 100 - 80 = 20. It is shown capped at the price, and the other label only
                        // states that the two cannot be combined.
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

                    // The color follows the text just set. Both sub-branches here set this exact
                    // string, so the result is 0xff999999. Rewording the string at 236 or 246
                    // without changing it here switches the color.
                    if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                        tv_otherCoupon.setTextColor(0xff999999);
                    } else {
                        tv_otherCoupon.setTextColor(0xfff8812a);
                    }
                }


            } else {//没限时

                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) { //满减
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountType() == 1) {//折扣


                        // sub3 is what remains after the paid amount. If it is negative, the paid
                        // amount covered more than the price, so the other label shows the price
                        // and the coupon label shows "-0".
                        double sub3 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                        double yhq = ArithmeticUtils.mul(sub3, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                        double xshj = ArithmeticUtils.sub(sub3, yhq);
                        xshj = CommonUtils.double_4(xshj);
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
                            // A negative dis_price means the coupon exceeds what remains after the
                            // paid amount, so the label shows that remainder instead. Example:
                            // price 100, paid 90, amount 15 gives dis_price -5 and the label
                            // "-10".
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

                // Same text check. Threshold coupons set "补差抵扣¥..." and get 0xfff8812a.
                // No-threshold coupons set the fixed string and get 0xff999999.
                if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                    tv_otherCoupon.setTextColor(0xff999999);
                } else {
                    tv_otherCoupon.setTextColor(0xfff8812a);
                }

            }
        }

        // Both exits set tvPayNum and call updata_money2 only after dis_price and dis_po hold the
        // new selection.
        tvPayNum.setText("" + CommonUtils.double_2(dis_price));
        updata_money2();
        // Any real coupon index is 0 or more, so this shows "券后".
        if (dis_po > -1) {
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");
        }
    }

    /**
     * Compared with position at 44 to decide whether the best-coupon icon shows.
     */
    int best_dis_po;


}
