package com.fenvovia.ycxsx.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import java.util.List;

/**
 * Order payment screen. Fills the payment views from the series pay info: coupons, discounts,
 * member, module and combo sections.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.img_icon)
    RoundedImageView img_icon;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_payDes)
    TextView tv_payDes;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_ybNum)
    TextView tv_ybNum;

    @BindView(R.id.layout_payDes)
    LinearLayout layout_payDes;
    @BindView(R.id.pay_des)
    TextView payDes;

    @BindView(R.id.tv_payNum)
    TextView tvPayNum;

    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;
    @BindView(R.id.tv_member_des)
    TextView tv_member_des;
    @BindView(R.id.tv_member_title)
    TextView tv_member_title;
    @BindView(R.id.lay_memberpay)
    LinearLayout lay_memberpay;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_member_price2)
    TextView tv_member_price2;

    @BindView(R.id.rel_module)
    LinearLayout rel_module;
    @BindView(R.id.tv_module_price)
    TextView tv_module_price;
    @BindView(R.id.tv_modulemore)
    TextView tv_modulemore;

    @BindView(R.id.rel_zuhe)
    LinearLayout rel_zuhe;
    @BindView(R.id.tv_zuheprice)
    TextView tv_zuheprice;
    @BindView(R.id.tv_zuhemore)
    TextView tv_zuhemore;

    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    private int productModuleId;

    private SeriesPayInfoBean seriesPayInfo;
    private int seriesType;
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list;
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list;
    private int zuhepay_id;
    double dis_price;
    private Boolean checkmenberpay;
    int dis_po;

    @Override
    public void setSeriesPayInfo(SeriesPayInfoBean seriesPayInfo) {
        this.seriesPayInfo = seriesPayInfo;
        // Runs before the member/coupon split, so a product module id above zero hides the pay
        // description and discount rows on both paths.
        if (productModuleId > 0) {
            layout_payDes.setVisibility(View.GONE);

            lay_youhui.setVisibility(View.GONE);
        }
        // When member pay is checked, only the member branch runs. Everything after the else
        // (coupon text, title, time, balance, member, module and combo sections) is then left as
        // the earlier state had it.
        if (checkmenberpay) {
            // A paid amount of exactly 0 picks best_youhui4. Any other value, including negative,
            // picks best_youhui2.
            if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() == 0) {
                best_youhui4();
            } else {
                best_youhui2();
            }
        } else {
            // With no coupons, each known deduction type sets dis_price to the prepay amount. A
            // deductionBizType outside 0..3, or a payBizType other than 1 or 2 under types 2 and
            // 3, leaves dis_price and both coupon labels at their previous values.
            if (CommonUtils.isEmpty(seriesPayInfo.getData().getCouponList())) {
                if (seriesPayInfo.getData().getDeductionBizType() == 0) {
                    dis_price = seriesPayInfo.getData().getPrePayAmount();
                    tv_coupontext.setText("暂无优惠券");
                    // The 0xff prefix is full alpha. The grey marks "no coupon", while the orange
                    // below marks an applied deduction.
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


                // A discount price above 0 shows it as the main price with the series price struck
                // through. A discount of 0 or less shows the series price instead.
                if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice())) {
                    if (seriesPayInfo.getData().getDiscountPrice() > 0) {
                        if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getDiscountPrice())) {
                            tv_money.setText("" + CommonUtils.double_0((seriesPayInfo.getData().getDiscountPrice())));
                            tv_money2.setText("¥" + CommonUtils.double_0((seriesPayInfo.getData().getSeriesPrice())));
                            tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }


                    } else {
                        if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesPrice())) {
                            tv_money.setText("" + CommonUtils.double_0((seriesPayInfo.getData().getSeriesPrice())));
                        }
                    }
                }
                // The pay amount is written with two decimals before updata_money() runs. The
                // label below reads dis_po only after that call.
                tvPayNum.setText("" + CommonUtils.double_2(dis_price));

                updata_money();

                // Any dis_po of 0 or above labels the amount as after-coupon. -1 or below labels
                // it as the actual payment.
                if (dis_po > -1) {
                    payDes.setText("券后");
                } else {
                    payDes.setText("实际付款");
                }

            } else {
                //可用优惠券
                if (seriesPayInfo.getData().getSeriesType() == 7) {

                    best_youhui();

                } else if (seriesPayInfo.getData().getSeriesType() == 8) {

                    // Only type 8 with pay biz type 2 uses best_youhui3. Every other combination
                    // falls back to best_youhui.
                    if (seriesPayInfo.getData().getPayBizType() == 2) {

                        best_youhui3();
                    } else {
                        best_youhui();
                    }

                } else {
                    best_youhui();
                }
            }


            // Each view is null-checked too, so a layout without that view skips the field instead
            // of failing.
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getPhone()) && CommonUtils.isNotEmpty(tv_phoneNum)) {
                tv_phoneNum.setText("当前登录手机号：" + seriesPayInfo.getData().getPhone());
            }

            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesTitle()) && CommonUtils.isNotEmpty(tv_name)) {
                tv_name.setText(seriesPayInfo.getData().getSeriesTitle());
            }

            // A cycle above 0 shows the unlock date and cycle number. Otherwise the valid-until
            // date is shown, but only if present.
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

            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getCash()) && CommonUtils.isNotEmpty(tv_ybNum)) {
                // A balance of 0 or less shows the insufficient-balance text instead of the
                // amount.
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
                lay_memberpay.setVisibility(View.GONE);
            } else {
                if (CommonUtils.isEmpty((seriesPayInfo.getData().getSimpleProduct()))) {
                    lay_memberpay.setVisibility(View.GONE);

                } else {
                    lay_memberpay.setVisibility(View.VISIBLE);

                    tv_member_title.setText("订阅" + seriesPayInfo.getData().getSimpleProduct().getProductName() + "本课免费学");

                    // Pay biz type 2 shows the 补差 label and always strikes through the full price.
                    if (seriesPayInfo.getData().getSimpleProduct().getProductPayBizType() == 2) {
                        tv_member_price.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount()));
                        tv_member_des.setText("补差订阅" + seriesPayInfo.getData().getSimpleProduct().getProductName());
                        tv_member_price2.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice()) + "壹贝");
                        CommonUtils.tv_adddeleteline(tv_member_price2);
                    } else {
                        // The full price is struck through only when a discount exists. Otherwise
                        // the text is cleared so an earlier value does not linger.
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

            // The list is cleared before refilling so repeated calls do not pile up items.
            // module_list must already be created before this method runs.
            module_list.clear();
            if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSubmitOrderSeriesList()) && seriesType == 9) {

                rel_module.setVisibility(View.VISIBLE);
                //模块优惠：x元
                tv_module_price.setText(CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSavingsAmount())));

                // At most three modules are listed. With more than three, the "more" view is
                // shown, so four items display the first three plus "more".
                if (seriesPayInfo.getData().getSubmitOrderSeriesList().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        module_list.add(seriesPayInfo.getData().getSubmitOrderSeriesList().get(i));
                    }
                    tv_modulemore.setVisibility(View.VISIBLE);
                } else {
                    module_list.addAll(seriesPayInfo.getData().getSubmitOrderSeriesList());
                    tv_modulemore.setVisibility(View.GONE);
                }
                setmoduleadapter();

            } else {

                rel_module.setVisibility(View.GONE);

            }


            compose_list.clear();
            // The combo section appears only with a positive combo pay id and a non-empty goods
            // list. It follows the same clear, take-three and "more" rule as modules.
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


}
