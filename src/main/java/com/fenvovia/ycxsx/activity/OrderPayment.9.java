package com.fenvovia.ycxsx.activity;
import android.graphics.Color;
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
 * Order payment screen: picks the best coupon and updates the payment labels.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {
    @BindView(R.id.tv_otherCoupon)    TextView tv_otherCoupon;
    @BindView(R.id.tv_coupontext)    TextView tv_coupontext;
    @BindView(R.id.tv_payNum)   TextView tvPayNum;
    @BindView(R.id.pay_des)    TextView payDes;
    @BindView(R.id.tv_coupon_icon)    TextView tv_coupon_icon;
    private SeriesPayInfoBean seriesPayInfo;
    /**
     * Index into the coupon list of the last chosen coupon, or -1 when none was chosen.
     */
    int best_dis_po;
    /**
     * Working index of the best coupon so far. -1 means paying without a coupon.
     */
    int dis_po;
    /**
     * Amount left to pay for the current choice; may be below zero.
     */
    double dis_price;
    /**
     * Picks the coupon that leaves the best amount to pay, shows it in tvPayNum and fills the
     * coupon, deduction and description labels. seriesPayInfo and its data must be set before
     * calling, and the coupon list must be non-null unless the overpaid path below is taken.
     */
    public void best_youhui3() {
        //最优优惠券的位置
        dis_po=-1;
        dis_price = seriesPayInfo.getData().getSeriesPrice();
        // The amount due with no coupon is the limited-time price if there is one, else the series
        // price, minus what was already paid. Example: series 100, limited-time 70, paid 20 gives
        // 50; with no limited-time price it gives 80. It goes below zero when the paid amount
        // exceeds the base.
        if(seriesPayInfo.getData().getDiscountPrice()>0){
            dis_price= ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),seriesPayInfo.getData().getPaidAmount());
        }else{
            dis_price= ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount());
        }
        // With no limited-time price and a paid amount above the series price, nothing is left to
        // pay. No coupon is chosen, the amount due is 0, and the deduction shown is capped at the
        // series price. Example: series 99, paid 120 shows 99. The coupon list is not read on this
        // path.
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
                // coupon holds the amount left to pay if coupon i were applied, not the size of
                // the saving. It is compared with dis_price, which starts as the amount to pay
                // with no coupon, so a coupon is chosen only if it beats paying without one.
                double coupon;
                // Under a limited-time price, a rule-1 coupon stacks with the paid amount, but the
                // price after the coupon is capped at the limited-time price. Type 1 multiplies
                // the series price by discountAmount. Example: series 100, amount 0.8,
                // limited-time 70, paid 20: 80 exceeds 70, so 70 - 20 = 50 is due.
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
                                // Type 2 subtracts a fixed amount before the same cap. Example:
                                // series 100, limited-time 70, paid 20: amount 15 gives 85, capped
                                // to 70 - 20 = 50; amount 40 gives 60, so 60 - 20 = 40 is due.
                                coupon=ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount()),seriesPayInfo.getData().getPaidAmount());
                            }
                        }
                    }else{
                        //限时补差满减
                        //用户优惠券类型  1折扣 2  起用金额
                        if(seriesPayInfo.getData().getCouponList().get(i).getDiscountType()==1){
                            // Coupons of other rules do not stack. The paid amount and the
                            // limited-time price are ignored, and this works out to series price
                            // times discountAmount, e.g. 100 × 0.8 = 80.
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
                            // Without a limited-time price, rule-1 coupons apply to what is left
                            // after the paid amount. The type-1 branch above works out to (series
                            // - paid) × discountAmount, e.g. (100 - 30) × 0.8 = 56. This branch
                            // gives 70 - 15 = 55 for amount 15.
                            coupon=ArithmeticUtils.sub(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getPaidAmount()),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount());
                        }
                    }else{
                        //库存满减
                        if(seriesPayInfo.getData().getCouponList().get(i).getDiscountType()==1){
                            // Same non-stacking result as under a limited-time price: series ×
                            // amount for type 1, series - amount otherwise.
                            coupon=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getSeriesPrice()-ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount())));
                        }else{
                            coupon=ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getCouponList().get(i).getDiscountAmount());
                        }
                    }
                }
                //如果当前金额比优惠券的金额多就取 优惠券的金额  否则取之前的金额
                if(ArithmeticUtils.sub(dis_price,coupon)<0){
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
                            // On an exact tie the no-coupon amount is kept while no coupon has
                            // been chosen. Otherwise a rule-1 coupon beats one of another rule,
                            // and a rule-1 best is never replaced by another rule. Within the same
                            // rule the coupon expiring earlier wins, and equal expiry goes to the
                            // later list entry.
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
            // dis_po is still -1 when the list was empty or no coupon beat the no-coupon amount.
            // The labels change only if something was already paid; otherwise they keep their
            // previous text.
            if(dis_po==-1){
                //没有满足的优惠券
                if(seriesPayInfo.getData().getPaidAmount()>0){
                    if(seriesPayInfo.getData().getDiscountPrice()>0){
                        //存在限时
                        tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                        tv_coupontext.setTextColor(Color.parseColor("#999999"));
                        tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        // The left side exceeds the series price exactly when the paid amount
                        // exceeds the limited-time price, and the deduction shown is then capped
                        // at the series price. Example: series 100, limited-time 70: paid 20 shows
                        // 50, paid 80 shows 100.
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
                        // The deduction shown is the paid amount, capped at the series price.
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
                                    // couponcf is the saving from the rate, and difcf is what
                                    // remains due on the limited-time price. The second label
                                    // shows the series price minus both, each rounded first.
                                    // Example: series 100, rate 0.8, limited-time 70, paid 20:
                                    // saving 20, due 50, label 30.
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
                                    // A fixed amount above the series price is shown as the series
                                    // price, and the second label shows 0.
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
                            // The same orange color applies to every rule-1 display branch above.
                            tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        }else{
                            //限时补差满减  -- 限时补差不叠加
                            if(seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountType()==1) {
                                // For a non-stacking coupon the label shows only the coupon
                                // saving, capped at the series price, and the second label says it
                                // cannot be combined.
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
                            // The second label's color follows its exact text, so this literal
                            // must match the one passed to setText above. Any other text is shown
                            // in orange.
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
                                // The saving is taken on the remainder after the paid amount.
                                // Example: series 100, paid 30, rate 0.8 gives 70 - 56 = 14.
                                double coupon=ArithmeticUtils.sub(cf,ArithmeticUtils.mul(cf,seriesPayInfo.getData().getCouponList().get(dis_po).getDiscountAmount()));
                                double coupon_cf=CommonUtils.double_4(coupon);
                                // When the paid amount exceeds the series price, the deduction is
                                // capped at the series price and the coupon saving shown is 0.
                                if(cf<0){
                                    tv_otherCoupon.setText("补差抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                                    tv_coupontext.setText("-0");
                                }else{
                                    tv_otherCoupon.setText("补差抵扣\u00a5"+CommonUtils.double_0(seriesPayInfo.getData().getPaidAmount()));
                                    // When the chosen amount due is below zero, the label shows
                                    // series minus paid instead of the coupon saving, without
                                    // going through double_0.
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
                        // As above, only the exact literal turns the second label grey; the rule-1
                        // branches set other text and get orange.
                        if(tv_otherCoupon.getText().equals("不可与优惠券同时使用")){
                            tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                        }else{
                            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                        }
                    }
            }

        }
        // dis_price is shown as chosen, including a value below zero. This method does not clamp
        // it.
        tvPayNum.setText(""+CommonUtils.double_2(dis_price));
        updata_money();
        if(dis_po>-1){
            tv_coupon_icon.setVisibility(View.VISIBLE);
        }else{
            tv_coupon_icon.setVisibility(View.GONE);
        }
        // best_dis_po keeps the chosen index after this call, or -1 for none. dis_po is reset to
        // -1 at the start of every call.
        best_dis_po=dis_po;
        if(best_dis_po>-1){
            payDes.setText("券后");
        }else{
            payDes.setText("实际付款");
        }
    }

    }
