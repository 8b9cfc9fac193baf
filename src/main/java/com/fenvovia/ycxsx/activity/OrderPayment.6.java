package com.fenvovia.ycxsx.activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.ArithmeticUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;

public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {

    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;

    private String payType;
    private int orderId;
    private SeriesPayInfoBean seriesPayInfo;
    @BindView(R.id.pay_des)
    TextView payDes;

    /**
     * Relies on best_youhui having set dis_price first. Totals of at least 0.01 branch on payType,
     * which must then be non-null. Anything below, including zero or negative totals, always goes
     * through getPrepayInfo2.
     */
    @Override
    public void setcreateOrder(createOrderBean createOrder) {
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
     *  选择优惠券
     */
    int best_dis_po;
    /**
     * dis_po indexes couponList for the chosen coupon, or is -1 when none was chosen. dis_price is
     * the resulting payable amount and can go negative when a coupon exceeds the price.
     */
    int dis_po;
    double dis_price;
    public void best_youhui( ) {
        // Starting point is discountPrice when it is positive, otherwise seriesPrice. A coupon
        // must beat or tie this under the ranking below to be chosen.
        dis_po = -1;
        dis_price=seriesPayInfo
                .getData()
                .getSeriesPrice();
        if (seriesPayInfo.getData().getDiscountPrice()>0){
            dis_price=seriesPayInfo.getData().getDiscountPrice();
        }

        // Each coupon is priced from a fresh base. Rule 1 coupons apply on top of the limited-time
        // price when one exists; other rules always start from the list price seriesPrice.
        for (int i = 0 ;i < seriesPayInfo.getData().getCouponList().size() ; i++){
            double cur;
            double cur_dis_price=seriesPayInfo
                    .getData()
                    .getSeriesPrice();
            if (seriesPayInfo.getData().getDiscountPrice()>0){
                cur_dis_price=seriesPayInfo.getData().getDiscountPrice();
            }

            // discountType 1 multiplies by discountAmount as a rate; any other type subtracts it
            // as a fixed amount. With seriesPrice 100 and discountPrice 80: rate 0.9 under rule 1
            // gives 72, under another rule 90. A fixed 20 under rule 1 gives 60, under another
            // rule 80.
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



            // Ranking rule: a result of exactly 0 replaces anything. A negative result, where the
            // coupon exceeds the price, replaces any positive one, and among negatives the one
            // nearer zero wins. Among positives the smaller wins. Once dis_price is negative, a
            // positive result never replaces it.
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


        // No coupon chosen. If a limited-time price exists, show its saving seriesPrice −
        // discountPrice, e.g. 100 − 80 = 20. Otherwise both rows show that nothing applies.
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
                    // Other rules replace the limited-time price, so the saving is measured from
                    // seriesPrice, e.g. 100 − 90 = 10, capped at seriesPrice when dis_price is
                    // negative. The other row says the two cannot be combined.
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

        tvPayNum.setText("" +  CommonUtils.double_2(dis_price));

        updata_money();


        // The coupon icon and the "券后" label both follow whether a coupon index was chosen, not
        // whether the amount dropped.
        if (dis_po>-1){
            tv_coupon_icon.setVisibility(View.VISIBLE);
        }else {
            tv_coupon_icon.setVisibility(View.GONE);
        }

        // dis_po is reset at the start of every call; best_dis_po keeps the last chosen index and
        // is only written here.
        best_dis_po = dis_po;

        if (best_dis_po>-1){
            payDes.setText("券后");
        }else {
            payDes.setText("实际付款");
        }
    }



}
