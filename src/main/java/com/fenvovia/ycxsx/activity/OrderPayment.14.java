package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.ArithmeticUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Order payment activity: coupon and price display, the coupon and payment-error dialogs,
 * and the cleanup on destroy.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {
    @BindView(R.id.pay_des)
    TextView payDes;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;

    private int seriesId;
    private int seriesType;
    private Boolean checkmenberpay;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_member_price2)
    TextView tv_member_price2;
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;

    int best_dis_po;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;
    int dis_po;
    double dis_price;
    int couponRecordId;
    private SeriesPayInfoBean seriesPayInfo;

    /**
     * check_no is -2 for "no coupon", -1 for "none selected", or an index into the product coupon
     * list. Any other negative value reaches the list lookup and throws.
     */
    public void updata_price4(int check_no) {
        // The best-coupon badge only shows when the selection is a real index equal to
        // best_dis_po.
        if (best_dis_po == check_no && check_no > -1)
            tv_coupon_icon.setVisibility(View.VISIBLE);
        else
            tv_coupon_icon.setVisibility(View.GONE);

        // The "no coupon" path returns early and keeps any limited-time price. dis_po becomes -2,
        // so payDes always reads "实际付款" here.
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


        // The base for rule 1 coupons is the limited-time price when one is set (greater than 0),
        // otherwise the list price. For example, a list price of 100 with a discount price of 80
        // gives a base of 80.
        double a = seriesPayInfo.getData().getSimpleProduct().getProductPrice();
        if (seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice() > 0)
            a = seriesPayInfo.getData().getSimpleProduct().getProductDiscountPrice();
        // -1 means no coupon selected, so there is no list entry to read
        if (check_no == -1)
            dis_price = a;
        else
        dis_price = (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountRule() == 1) ?
                ((seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountType() == 1) ?
                        ArithmeticUtils.mul(a, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount()) :
                        ArithmeticUtils.sub(a, seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount())
                )
                :
                ((seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountType() == 1) ?
                        ArithmeticUtils.mul(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount()) :
                        ArithmeticUtils.sub(seriesPayInfo.getData().getSimpleProduct().getProductPrice(), seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(check_no).getDiscountAmount())
                );
        // Rule 1 coupons stack on that base and other rules start from the list price. Type 1
        // multiplies by the amount and other types subtract it. With a list price of 100 and a
        // discount price of 80, a rule 1 type 1 coupon of 0.8 gives 64 and a rule 1 coupon
        // subtracting 10 gives 70. A coupon of any other rule subtracting 10 gives 90.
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
                if (seriesPayInfo.getData().getSimpleProduct().getProductCouponList().get(dis_po).getDiscountRule() == 1) {
                    // A subtracted amount larger than its base makes dis_price negative. The shown
                    // deduction is then the whole base rather than the difference.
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

        // The payable amount is shown with double_2 while the deductions use double_0.
        tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
        updata_money2();
        if (dis_po > -1)
            payDes.setText("券后");
        else
            payDes.setText("实际付款");
    }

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
                        // The expired-coupon dialog cannot be cancelled, so this tap is the only
                        // way out. It clears every coupon selection before the pay info is
                        // reloaded.
                        best_dis_po = -1;
                        dis_po = -1;
                        dis_price = 0;
                        couponRecordId = -1;
                        // The price fields are reset first so nothing from the old selection is
                        // shown while the reload is pending.
                        mPresenter.getSeriesPayInfo(seriesId, seriesType);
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

    public void updata_money() {
        // checkmenberpay must be set before this runs, because unboxing a null Boolean throws.
        if (!checkmenberpay) {
            // This is an exact double comparison. Only an identical value hides the struck-through
            // original price.
            if (seriesPayInfo.getData().getSeriesPrice() == dis_price) {
                tv_money.setText(CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()) + "");
                tv_money2.setText("");
            } else {
                tv_money.setText(CommonUtils.double_2(dis_price) + "");
                tv_money2.setText("¥" + CommonUtils.double_0(seriesPayInfo.getData().getSeriesPrice()));
                tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    public void updata_money2() {
        //原价> 会员价
        if (seriesPayInfo.getData().getSimpleProduct().getProductPrice()==dis_price)
        {
            tv_member_price.setText(CommonUtils.double_2(dis_price)+"");
            tv_member_price2.setText("");
        }else
            {
                tv_member_price.setText(CommonUtils.double_2(dis_price)+"");
                tv_member_price2.setText(CommonUtils.double_0(seriesPayInfo.getData().getSimpleProduct().getProductPrice())+"壹贝");
                tv_member_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
    }


    public void show_PayErrorDialog2() {
        XXDialog dialog = new XXDialog(this, R.layout.payerrordialog2) {
            @Override
            public void convert(DialogViewHolder holder) {
                View v = holder.getConvertView();
                TextView btn_cancle = v.findViewById(R.id.btn_cancle);
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancelling this dialog still posts a successful PaySuccessEvent for
                        // seriesId before the activity finishes.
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
        // Unregistering before super.onDestroy() stops the bus from delivering events to, or
        // holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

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
