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
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;
    private SeriesPayInfoBean seriesPayInfo;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    int dis_po;
    int best_dis_po;
    /**
     * 最优应付金额
     */
    double dis_price;
    /**
     * 计算优惠
     */
    public void best_youhui2() {
        // dis_po -1 means no coupon. dis_price starts as the no-coupon payable, and a coupon is
        // selected only if it beats that value under the ranking below.
        dis_po=-1;
        dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
        // The baseline is the limited-time price minus the paid amount when a limited-time price
        // above zero exists, otherwise the list price minus the paid amount. Example: price 100,
        // limited 80, paid 30 gives 50. It goes negative when the paid amount is larger.
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
            dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
        } else {
            dis_price = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
        }
        // With no limited-time price and a paid amount above the list price, the payable is 0, no
        // coupon is picked and the coupon list is not read.
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() == 0 && seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > 0
                && seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
            dis_po = -1;
            dis_price = 0;
            tv_otherCoupon.setText("补差优惠抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
            tv_coupontext.setText("不使用优惠");
            tv_coupontext.setTextColor(0xfff8812a);
            tv_otherCoupon.setTextColor(0xfff8812a);
        } else {
            // seriesPayInfo and the coupon list must be non-null by now. An empty list leaves
            // dis_po at -1 and the baseline stands.
            for (int i = 0; i < seriesPayInfo.getData().getSimpleProduct().getProductCouponList().size(); i++) {
                double curr;
                // Each branch sets curr, the payable if coupon i were applied. DiscountType 1 is
                // used as a multiplier on the price, any other type as a fixed amount taken off.
                // DiscountRule 1 marks a coupon that stacks with the limited-time price or the
                // paid amount.
                if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0) {
                    //有限时优惠
                    if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountRule() == 1) {
                        //可与限时优惠同享

                        if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountType() == 1) {

                            // For a stacking coupon with a limited-time price, the lower of the
                            // coupon price and the limited-time price is used, then the paid
                            // amount is taken off. Example: price 100, factor 0.8, limited 90,
                            // paid 10 gives 80 - 10 = 70.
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
                            // price - (price - price*factor) equals price*factor, and the paid
                            // amount is ignored for a non-stacking coupon. Example: price 100,
                            // factor 0.8 gives 80.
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
                            // The factor applies to the balance left after the paid amount.
                            // Example: price 100, paid 30, factor 0.8 gives 70, then 56.
                            curr = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            curr = ArithmeticUtils.sub(curr, (curr - ArithmeticUtils.mul(curr, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(i).getDiscountAmount())));
                        } else {
                            // A fixed coupon comes off the balance after the paid amount. Example:
                            // price 100, paid 30, amount 20 gives 50.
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

                // Ranking of payable amounts: zero beats everything and is never displaced by a
                // nonzero result, a negative amount beats a positive one, between two negatives
                // the one nearer zero wins, and between two positives the smaller wins. Example:
                // baseline 50 against a coupon result of -10 picks the coupon; baseline -10
                // against 5 keeps the baseline.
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
                    // Tie-break: a stacking coupon (rule 1) is preferred over a non-stacking one.
                    // Between two of the same kind, the earlier or equal expiry time wins, so on
                    // equal expiry the later list entry is kept.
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

            // With no coupon chosen, the second label shows the limited-time saving plus the paid
            // amount, capped at the list price. Example: price 100, limited 80, paid 30 shows 50;
            // with paid 90 the sum of 110 is capped to 100.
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
                    // Paid-amount deduction alone, capped at the list price.
                    tv_coupontext.setText("库存优惠券不可叠加补差");
                    tv_coupontext.setTextColor(0xff999999);
                    tv_otherCoupon.setTextColor(0xfff8812a);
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
                            if (ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount()) > seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice()) {
                                //券后价格高于限时价格
                                double q = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                                q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), q);
                                double d23 = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                                q = CommonUtils.double_4(q);
                                d23 = CommonUtils.double_3(d23);
                                // The coupon figure is capped at the list price, and in that case
                                // the other deduction shows 0.
                                if (q > seriesPayInfo.getData().getSimpleProduct().getProductPrice()) {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥0");
                                } else {
                                    tv_coupontext.setText("-" + CommonUtils.double_0(q));
                                    // The other deduction is price - (limited - paid) - q, so both
                                    // labels together add up to price minus the payable. Example:
                                    // price 100, limited 70, paid 10, factor 0.8 gives 100 - 60 -
                                    // 20 = 20.
                                    tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), d23), q)));
                                }
                            } else {
                                double q = ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount());
                                q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), q);
                                // d23 here equals the payable computed in the loop for this case,
                                // so the other deduction below comes out as the paid amount.
                                // Example: price 100, factor 0.8, paid 10 gives q 20, d23 70, and
                                // 100 - 70 - 20 = 10.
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
                                // As in the percentage case, d23 equals the loop's payable, so the
                                // other deduction below works out to the paid amount. Example:
                                // price 100, amount 15, paid 10 gives d23 75 and 100 - 75 - 15 =
                                // 10.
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
                        // A non-stacking coupon stands alone, so only its saving is shown, capped
                        // at the list price, and the second label carries the notice that it
                        // cannot be combined.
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
                            // The saving is taken on the remaining balance: q = price - paid, d23
                            // = q*factor, then q - q*factor. Example: price 100, paid 30, factor
                            // 0.8 gives q 70, d23 56, then 14.
                            double q = ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount());
                            double d23 = ArithmeticUtils.sub(q, (q - ArithmeticUtils.mul(q, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountAmount())));
                            d23 = ArithmeticUtils.sub(q, d23);
                            d23 = CommonUtils.double_4(d23);
                            // A negative balance means the paid amount exceeds the price. The
                            // deduction then shows the list price and the coupon shows zero.
                            if (q < 0) {
                                tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()));
                                tv_coupontext.setText("-0");
                            } else {
                                tv_otherCoupon.setText("补差抵扣" + "¥" + CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount()));
                                // When the chosen payable is negative, the coupon label shows the
                                // whole remaining balance instead of the coupon's nominal saving.
                                // Example: price 100, paid 30 shows -70.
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

        // This is the payable of the chosen option. It can be negative, since the ranking may pick
        // a negative result.
        tvPayNum.setText(CommonUtils.double_2(dis_price) + "");

        updata_money2();
        if (dis_po > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);
        }

        // best_dis_po keeps the chosen index, or -1 for none, after this method returns. The
        // description switches between the after-coupon and actual-payment wording to match.
        best_dis_po = dis_po;
        if (best_dis_po > -1) {
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");
        }

    }
}
