package com.fenvovia.ycxsx.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.List;
import java.util.Properties;

/**
 * Order payment screen: shows the price, coupons, gift cards and bundled modules, and lets the
 * user choose between WeChat Pay and 壹贝 balance before paying.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {

    private CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> composeAdapter;
    private CommonAdapter<Integer> giftcardAdapter;
    private CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> moduleAdapter;
    private MyInfoBean.DataBean myInfoBean;
    private giftCardPurchaseNotesBean notesBean;
    private SeriesPayInfoBean seriesPayInfo;

    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_checkmenberpay)
    ImageView img_checkmenberpay;
    @BindView(R.id.img_yb)
    ImageView img_yb;
    @BindView(R.id.layout_ybpay)
    LinearLayout layout_ybpay;
    @BindView(R.id.pay_unit)
    TextView payUnit;
    @BindView(R.id.tv_ybNum)
    TextView tv_ybNum;
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.pay_des)
    TextView payDes;
    @BindView(R.id.layout_payDes)
    LinearLayout layout_payDes;
    @BindView(R.id.tv_payDes)
    TextView tv_payDes;
    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_zuhemore)
    TextView tv_zuhemore;
    @BindView(R.id.tv_modulemore)
    TextView tv_modulemore;//模块更多

    private int seriesId;
    private String payType;
    /**
     * Boxed, so it must be assigned before the member-pay or coupon rows are clicked; unboxing
     * null throws.
     */
    private Boolean checkmenberpay;
    private List<Integer> cardid_list;
    /**
     * The subset of cardid_list currently shown: either its first three entries or all of them.
     */
    private List<Integer> cardid_list2;
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list;
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list;
    /**
     * Boxed; the 壹贝 branch unboxes it, so it must be set before that row is clicked.
     */
    private Double selectAllPrice;
    /**
     * Index of the selected coupon; -1 means none, which switches the price label from "券后" to
     * "实际付款".
     */
    int dis_po;
    /**
     * Price after the selected coupon and deductions, compared against the 壹贝 balance.
     */
    double dis_price;
    private int seriesType;
    private int productModuleId;

    /**
     * The handler is bound to literal ids while the switch below matches R.id constants, so each
     * case only fires if its view's id value is in this list; keep both in step when adding or
     * removing a clickable view.
     */
    @OnClick({2131232450, 2131232251, 2131231822, 2131231417, 2131232036, 2131232289, 2131231519, 2131231521,
            2131231522, 2131232255, 2131232291})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_payDia:
                // notesBean arrives asynchronously, so a tap before it loads shows a failure toast
                // instead of an empty dialog.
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
                payType = "wx";
                img_wx.setBackgroundResource(R.drawable.new_check);
                img_yb.setBackgroundResource(R.drawable.new_nocheck);
                // Paying by WeChat always re-shows the balance row and resets the unit and button
                // text that the 壹贝 branch may have changed.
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
                payType = "yb";
                img_wx.setBackgroundResource(R.drawable.new_nocheck);
                img_yb.setBackgroundResource(R.drawable.new_check);
                if (selectAllPrice > 0) {
                    // Balance must be at least the price; doubleValue() keeps the equality a
                    // numeric comparison rather than an object comparison.
                    if (myInfoBean.getCash() > selectAllPrice || myInfoBean.getCash() == selectAllPrice.doubleValue()) {
                        tvPayNum.setText(selectAllPrice + "");
                        layout_ybpay.setVisibility(View.VISIBLE);
                        payUnit.setText("壹贝");
                    } else {
                        // When the balance is short, the pay row is left as it was and the button
                        // switches to top-up-and-pay.
                        tv_ybNum.setText("余额不足");
                        tv_pay.setText("充值并支付");
                    }
                } else {
                    // With no positive selectAllPrice, this falls back to the discounted price
                    // checked against the balance in seriesPayInfo; if that data is incomplete,
                    // only the checkmarks change.
                    if (seriesPayInfo != null && seriesPayInfo.getData() != null && CommonUtils.isNotEmpty(seriesPayInfo.getData().getCash()) && CommonUtils.isNotEmpty(seriesPayInfo.getData().getSeriesPrice())) {
                        if (seriesPayInfo.getData().getCash() > dis_price || seriesPayInfo.getData().getCash() == dis_price) {
                            tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
                            updata_money();
                            layout_ybpay.setVisibility(View.VISIBLE);
                            payUnit.setText("壹贝");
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
                // Type 1 opens the series coupon list when member pay is off, and type 2 opens the
                // product coupon list when it is on. "po" carries the current selection, and if
                // the matching list is empty nothing opens.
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
                doubleClick();
                break;
            case R.id.rel_checkmember:
                // Unchecking clears the coupon choice and reloads pay info from the presenter, so
                // prices are rebuilt from server data rather than reverted locally.
                if (checkmenberpay) {
                    checkmenberpay = false;
                    dis_po = -1;
                    img_checkmenberpay.setBackgroundResource(R.drawable.new_nocheck);
                    if (CommonUtils.isNotEmpty(seriesId)) {
                        mPresenter.getSeriesPayInfo(seriesId, seriesType);
                    }
                } else {
                    // Cleared before the best-coupon pick so a coupon chosen in series mode is
                    // never carried into product mode.
                    dis_po = -1;
                    if (CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct().getProductCouponList())) {
                        checkmenberpay = true;
                        img_checkmenberpay.setBackgroundResource(R.drawable.memberpay_check);
                        // The best-coupon routine depends on whether anything has already been
                        // paid toward the product.
                        if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() == 0) {
                            best_youhui4();
                        } else {
                            best_youhui2();
                        }
                        tv_payDes.setText(seriesPayInfo.getData().getSimpleProduct().getPayExplain());
                        if (productModuleId > 0) {
                            lay_youhui.setVisibility(View.VISIBLE);
                            layout_payDes.setVisibility(View.VISIBLE);
                        }
                    } else {
                        checkmenberpay = true;
                        img_checkmenberpay.setBackgroundResource(R.drawable.memberpay_check);
                        // With no product coupons, the price is the prepay amount as given, with
                        // no coupon applied.
                        dis_price = seriesPayInfo.getData().getSimpleProduct().getProductPrePayAmount();
                        payDes.setText("实际付款");
                        tvPayNum.setText("" + CommonUtils.double_2(dis_price));
                        tv_coupon_icon.setVisibility(View.GONE);
                        tv_coupontext.setText("暂无优惠券");
                        // Deduction biz type 0 means none (grey). Type 1 is a limited-time
                        // deduction, type 2 is a renewal or price-difference deduction depending
                        // on pay biz type 1 or 2, and type 3 combines both. Other values leave the
                        // label unchanged.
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
                        // The discount and explanation rows are only shown for a positive module
                        // id and are never hidden here.
                        if (productModuleId > 0) {
                            lay_youhui.setVisibility(View.VISIBLE);
                            layout_payDes.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.tv_more:
                // Collapsing copies the first three items from the full list; this is sound
                // because more than three are shown only after they were copied from it.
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
                    cardid_list2.clear();
                    cardid_list2.addAll(cardid_list);
                }
                giftcardAdapter.notifyDataSetChanged();
                // The label follows the size after the toggle, so a full list of three or fewer
                // keeps "展开更多" even after expanding.
                if (cardid_list2.size() > 3) {
                    tv_more.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.giftcard_up);
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the arrow would have zero size.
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
                // Same collapse and expand as the gift cards, but the full list is re-read from
                // seriesPayInfo each time.
                if (module_list.size() > 3) {
                    module_list.clear();
                    for (int i = 0; i < 3; i++) {
                        module_list.add(seriesPayInfo.getData().getSubmitOrderSeriesList().get(i));
                    }
                } else {
                    module_list.clear();
                    module_list.addAll(seriesPayInfo.getData().getSubmitOrderSeriesList());
                }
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


}
