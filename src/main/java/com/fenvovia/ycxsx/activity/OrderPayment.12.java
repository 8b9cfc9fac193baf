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
 * Order payment screen. It works out the amount due from a series price, an optional time-limited
 * price, an earlier paid amount and the chosen coupon, and fills the price and deduction labels to
 * match.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {

    @BindView(R.id.pay_des)
    TextView payDes;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;

    /**
     * Must be loaded, with a non-null getData(), before updata_price2 is called; every branch
     * reads it.
     */
    private SeriesPayInfoBean seriesPayInfo;

    double dis_price;//优惠后金额

    /**
     * Position of the coupon that gets tv_coupon_icon when it is the one selected.
     */
    int best_dis_po;
    /**
     * Last selected position; -2 means no coupon.
     */
    int dis_po;


    /**
     * 选择优惠后的最终价格
     *
     * @param selectPos 选择的优惠券位置 0为优惠券中的第一个 -2为不使用优惠券
     */
    public void updata_price2(int selectPos) {
        // The icon shows only when the chosen coupon is the one at best_dis_po; negative positions
        // always hide it.
        if (best_dis_po == selectPos && selectPos > -1) {
            tv_coupon_icon.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_icon.setVisibility(View.GONE);
        }
        // The -2 path returns early, before the coupon list would be indexed with a negative
        // position.
        if (selectPos == -2) {//不使用优惠券
            // When paidAmount is 0 or less, dis_price and both labels keep whatever the previous
            // call left.
            if (seriesPayInfo.getData().getPaidAmount() > 0) {//补差之前是否已经付款
                if (seriesPayInfo.getData().getDiscountPrice() > 0.00) {//是否有限时优惠
                    // The due is the time-limited price less what was paid: 80 - 30 = 50. The
                    // label then shows seriesPrice - discountPrice + paidAmount, 100 - 80 + 30 =
                    // 50, so deduction and due add up to the series price.
                    dis_price =
                            ArithmeticUtils
                                    .sub(seriesPayInfo.getData().getDiscountPrice()
                                            , seriesPayInfo.getData()
                                                    .getPaidAmount());
                    tv_coupontext.setText("不使用优惠券");
                    // The 0xFF prefix in these ARGB colours is full opacity; setTextColor takes an
                    // ARGB int, so leaving it off would make the text transparent.
                    tv_coupontext.setTextColor(0xFF999999);
                    tv_otherCoupon.setTextColor(0xFFF8812A);
                    if (dis_price > 0) {
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" +
                                CommonUtils.double_0(ArithmeticUtils.sub(seriesPayInfo.getData()
                                        .getSeriesPrice(), seriesPayInfo.getData()
                                        .getDiscountPrice()) + seriesPayInfo.getData().getPaidAmount()));
                    } else {
                        // Once paidAmount covers the time-limited price, the shown deduction is
                        // capped at seriesPrice.
                        tv_otherCoupon.setText("补差+限时优惠抵扣¥" +
                                CommonUtils.double_0(seriesPayInfo.getData()
                                        .getSeriesPrice()));
                    }
                } else {//无限时优惠
                    // The due is seriesPrice less paidAmount. The deduction label shows
                    // paidAmount, or seriesPrice once the paid amount reaches the price.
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
            // dis_po is -2 on this path, so this always picks "实际付款"; the check mirrors the end of
            // the method.
            if (dis_po > -1) {//使用了优惠券
                payDes.setText("券后");
            } else {
                payDes.setText("实际付款");
            }
            return;
        }
        // From here on selectPos is used directly as an index into getCouponList(), so it must lie
        // within the list.
        double dis_price0;


        //计算所选优惠券的优惠后金额
        if (seriesPayInfo.getData().getDiscountPrice() > 0.00) {
            // discountType 1 treats discountAmount as a rate multiplied into the price; any other
            // type subtracts it as a fixed sum.
            if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountRule() == 1) {
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    // For discountRule 1 with a time-limited price, the lower of the couponed
                    // price and discountPrice is taken, then paidAmount is subtracted. Price 100,
                    // rate 0.8, discountPrice 70 and paid 20 give 70 - 20 = 50.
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

                // For a discountRule other than 1, the coupon works on the full seriesPrice alone;
                // discountPrice and paidAmount are not used.
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    // P - (P - P*rate) equals P*rate, so price 100 at rate 0.8 gives 80.
                    dis_price0 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getSeriesPrice() - ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountAmount()));

                } else {
                    // No lower bound is applied here, so a fixed amount above seriesPrice leaves
                    // dis_price0 negative.
                    dis_price0 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountAmount());

                }

            }

        } else {
            // Without a time-limited price, a discountRule 1 coupon applies to what is left after
            // paidAmount: price 100, paid 20, rate 0.8 gives 80 * 0.8 = 64.
            if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountRule() == 1) {
                if (seriesPayInfo.getData().getCouponList().get(selectPos).getDiscountType() == 1) {
                    double de1 = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),
                            seriesPayInfo.getData().getPaidAmount());
                    dis_price0 = ArithmeticUtils.sub(de1, de1 - ArithmeticUtils.mul(de1,
                            seriesPayInfo.getData().getCouponList().get(selectPos)
                                    .getDiscountAmount()));

                } else {
                    // Fixed-amount variant: 100 - 20 - 30 = 50. It turns negative when the amount
                    // exceeds the remainder, which the labels below test through dis_price < 0.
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


        // dis_price has to be set before the label branches, because the dis_price < 0 checks
        // below read it.
        dis_price = dis_price0;

        // The label code below indexes the coupon list through dis_po, so it is assigned first.
        dis_po = selectPos;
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
                            // des_ku is the coupon's saving on the full series price, P - P*rate;
                            // price 100 at rate 0.8 saves 20. des_ku2 is what is still due,
                            // discountPrice minus paidAmount.
                            double des_ku = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount()));

                            double des_ku2 = ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(), seriesPayInfo.getData().getPaidAmount());
                            double des_kuxian = CommonUtils.double_4(des_ku);
                            double des_kuxian2 = CommonUtils.double_3(des_ku2);

                            // A saving larger than seriesPrice is shown capped at the price, and
                            // the other deduction is then shown as 0.
                            if (des_kuxian > seriesPayInfo.getData().getSeriesPrice()) {

                                tv_coupontext.setText("-" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + "0");

                            } else {

                                tv_coupontext.setText("-" + CommonUtils.double_0(des_kuxian));
                                // The two labels add up to seriesPrice minus the amount due. With
                                // price 100, rate 0.8, discountPrice 70 and paid 20, the due is
                                // 50, the coupon label shows -20, and this label shows 100 - 50 -
                                // 20 = 30.
                                tv_otherCoupon.setText("补差+限时优惠抵扣" + "¥" + CommonUtils.double_0(ArithmeticUtils
                                        .sub(ArithmeticUtils
                                                        .sub(seriesPayInfo.getData().getSeriesPrice(), des_kuxian2)
                                                , des_kuxian)));

                            }
                        } else {

                            double des_ku = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData().getCouponList().get(dis_po)
                                    .getDiscountAmount()));

                            // Here the couponed price is the lower one, so the due is that price
                            // minus paidAmount, and the other label reduces to paidAmount: 100 -
                            // (80 - 20) - 20 = 20.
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
                            // xian is the amount due when the time-limited price is the lower one.
                            // The other label is seriesPrice - due - coupon, e.g. 100 - (70 - 10)
                            // - 20 = 20.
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
                            // xian is the due when the couponed price is the lower one, so the
                            // other label below works out to paidAmount.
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


                    if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType() == 1) {//判断 是折扣券
                        // For a discountRule other than 1, the other label only carries the
                        // not-combinable message, and the coupon label shows the saving capped at
                        // seriesPrice.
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
                    // This compares against the exact text set in the branches above, so changing
                    // one wording without the other changes the colour. On this path the text is
                    // always that message, so it ends up grey.
                    if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                        tv_otherCoupon.setTextColor(0xFF999999);
                    } else {
                        tv_otherCoupon.setTextColor(0xFFF8812A);
                    }

                }
            } else {//判断 无品优惠


                if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountRule() == 1) {//判断 有品优惠券
                    if (seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType() == 1) {//折扣券
                        double dis_prie = ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(), seriesPayInfo.getData()
                                .getPaidAmount());
                        // Saving on the remainder after paidAmount: (100 - 20) - (100 - 20) * 0.8
                        // = 16.
                        double dis_youpxian = CommonUtils.double_4(ArithmeticUtils
                                .sub(dis_prie, ArithmeticUtils
                                        .mul(dis_prie, seriesPayInfo.getData().getCouponList().get(dis_po)
                                                .getDiscountAmount())));
                        // When paidAmount exceeds seriesPrice, the deduction is capped at the
                        // price and the coupon saving shows as 0.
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

                            // A dis_price below 0 means the fixed amount exceeds the remainder
                            // (price 100, paid 20, coupon 90 gives -10). The saving shown is then
                            // capped at seriesPrice - paidAmount, here 80.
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
                // Same coupling as above: the grey colour depends on the label text matching the
                // message set in both branches word for word.
                if (tv_otherCoupon.getText().equals("不可与优惠券同时使用")) {
                    tv_otherCoupon.setTextColor(0xFF999999);
                } else {
                    tv_otherCoupon.setTextColor(0xFFF8812A);
                }
            }

        }


        // This runs only after dis_price and dis_po hold the current selection; the -2 path
        // repeats the same three steps before returning.
        tvPayNum.setText("" + CommonUtils.double_2(dis_price));
        updata_money();
        if (dis_po > -1) {//使用了优惠券
            payDes.setText("券后");
        } else {
            payDes.setText("实际付款");
        }
    }


}
