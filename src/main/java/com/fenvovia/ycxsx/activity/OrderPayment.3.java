package com.fenvovia.ycxsx.activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.eventbus.SelectCouponBus;
import com.fenvovia.ycxsx.bean.eventbus.WXEvent;
import com.fenvovia.ycxsx.bean.eventbus.YibeiRechargeEvent;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {

    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_yb)
    ImageView img_yb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rel_course)
    RelativeLayout rel_course;
    @BindView(R.id.layout_payDes)
    LinearLayout layout_payDes;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.pay_unit)
    TextView payUnit;
    @BindView(R.id.layout_ybpay)
    LinearLayout layout_ybpay;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;
    @BindView(R.id.rel_giftcard)
    LinearLayout rel_giftcard;
    @BindView(R.id.tv_payDia)
    TextView tv_payDia;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /*------------*/
    private int seriesId;
    private int campPeriodId;
    private int seriesType;
    private int productModuleId;
    private int fromtype;
    private int relationId;
    // 支付方式
    private String payType;
    // 会员
    private Boolean checkmenberpay;
    // 卡券
    private Double selectAllPrice;
    private List<Integer> cardid_list;
    /**
     * Card id mapped to the number of that card chosen.
     */
    private Map<Integer, Integer> cardid_Map;
    /**
     * Holds at most the first three card ids, for display.
     */
    private List<Integer> cardid_list2;
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map;
    private SeriesPayInfoBean seriesPayInfo;
    private MyInfoBean.DataBean myInfoBean;
    // 支付成功的订单id
    private int orderId;
    // 组合商品id
    private int zuhepay_id;
    // 支付价格
    double dis_price;
    // 是否已选择优惠券
    private boolean isbackcoupon;


    /**
     * Outcome of the WeChat payment: -2 is cancel, 0 is success, -1 is failure. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(WXEvent even) {
        int payResult = even.getPayResult();
        if (payResult == -2) {
            ToastUitl.showShort("取消支付");
            // A cancelled payment clears the coupon-selected flag.
            isbackcoupon = false;
        } else if (payResult == 0) {
            //成功
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_5_0006", "5", "立即支付", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));

            ToastUitl.showShort("支付成功");
            // Only a WeChat payment with an order id opens PayResult and closes this screen.
            // Success with any other payType only shows the toast.
            if (payType.equals("wx") && CommonUtils.isNotEmpty(orderId)) {
                Intent intent = new Intent(OrderPayment.this, PayResult.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putInt("fromtype", fromtype);
                // 套餐支付id
                if (zuhepay_id > 0) {
                    bundle.putInt("zuhepay_id", zuhepay_id);
                    // 传递组合商品数据
                    bundle.putSerializable("composeBean", (Serializable) seriesPayInfo.getData().getSubmitOrderComposeGoodsList());
                }
                // 用于微信支付成功返回
                if (checkmenberpay) {
                    // The member upgrade path takes type, id and valid time from the simple
                    // product and always sends productModuleId as 0.
                    bundle.putInt("seriesType", seriesPayInfo.getData().getSimpleProduct().getProductType());
                    bundle.putInt("productModuleId", 0);
                    bundle.putInt("seriesId", seriesPayInfo.getData().getSimpleProduct().getProductId());
                    bundle.putLong("time", seriesPayInfo.getData().getSimpleProduct().getValidTime());
                } else {
                    //传递到微信支付成功回调后弹框处使用
                    if (CommonUtils.isNotEmpty(seriesPayInfo)) {
                        // The non-member path takes valid time from the order data itself, not
                        // from the simple product.
                        bundle.putLong("time", seriesPayInfo.getData().getValidTime());
                        if (productModuleId > 0) {
                            //直播套餐的模块
                            bundle.putSerializable("modelBean", (Serializable) seriesPayInfo.getData().getSubmitOrderSeriesList());
                        }
                    }
                    bundle.putInt("seriesType", seriesType);
                    bundle.putInt("productModuleId", productModuleId);
                    //非礼品卡支付时传递系列课id
                    if (!(selectAllPrice > 0)) {
                        bundle.putInt("seriesId", seriesId);
                    }
                }
                bundle.putString("payType", payType);
                // PayResult gets either the gift card collections with their total, or the paid
                // price, never both.
                if (selectAllPrice > 0) {
                    //礼品卡集合
                    bundle.putSerializable("giftcardId", (Serializable) cardid_list);
                    //礼品卡bean
                    bundle.putSerializable("giftcardBean", (Serializable) cardBean_Map);
                    //礼品卡数量 [key==cardId, value==number]
                    bundle.putSerializable("giftcardNum", (Serializable) cardid_Map);
                    //礼品卡总价
                    bundle.putDouble("giftcardPrice", selectAllPrice);
                    //传到支付成功页面
                    bundle.putString("phoneNum", myInfoBean.getPhone());
                } else {
                    bundle.putDouble("pay_price", dis_price);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else if (payResult == -1) {
            ToastUitl.showShort("支付失败");
        }
    }

    //易贝充值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(YibeiRechargeEvent even) {
        if (even.getPayType()) {
            payType = "wx";
            img_wx.setBackgroundResource(R.drawable.new_check);
            img_yb.setBackgroundResource(R.drawable.new_nocheck);
            layout_ybpay.setVisibility(View.VISIBLE);
            payUnit.setText("元");
            tv_pay.setText("付款");
        }
    }

    //选择优惠券
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(SelectCouponBus even) {
        isbackcoupon = true;
        if (seriesPayInfo.getData().getSeriesType() != 7 && seriesPayInfo.getData().getSeriesType() != 8) {
            //除直播基础班和双师外
            if (checkmenberpay && CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct()) &&
                    CommonUtils.isNotEmpty(seriesPayInfo.getData().getSimpleProduct().getProductCouponList())) {
                //套餐升级
                if (seriesPayInfo.getData().getSimpleProduct().getProductType() == 7) {
                    updata_price4(even.getPo());
                } else if (seriesPayInfo.getData().getSimpleProduct().getProductPaidAmount() == 0) {
                    updata_price4(even.getPo());
                } else {
                    updata_price3(even.getPo());
                }
            } else {
                // 普通优惠券
                updata_price(even.getPo());
            }
        } else {
            //直播基础班
            if (seriesPayInfo.getData().getSeriesType() == 7) {
                updata_price(even.getPo());
            } else {
                //直播双师 定金和尾款
                if (seriesPayInfo.getData().getPaidAmount() == 0) {
                    updata_price(even.getPo());
                } else {
                    updata_price2(even.getPo());
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registering here lets the three event handlers receive WeChat results, recharge results
        // and coupon choices.
        EventBus.getDefault().register(this);
        tv_title.setText("订单支付");

        // Both amount fields use the same bundled font so the numbers look alike.
        tvPayNum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));
        tv_money.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));

        //获取个人信息
        mPresenter.getMyInfoByUserId();

        //获取说明
        mPresenter.get_Des(1);

        // The extras blocks run in a fixed order, and later ones overwrite earlier ones. The
        // series block shows layout_payDes again even if productModuleId hid it. The combo block
        // then replaces seriesType with 10 and hides the same rows again.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("campPeriodId")) {
                campPeriodId = extras.getInt("campPeriodId");
            }
            // seriesType must be read before the series block, which checks it for type 9.
            if (extras.containsKey("seriesType")) {
                seriesType = extras.getInt("seriesType");
            }
            if (extras.containsKey("productModuleId")) {
                productModuleId = extras.getInt("productModuleId");
                // A present productModuleId key hides the description and coupon rows even when
                // its value is 0.
                layout_payDes.setVisibility(View.GONE);
                lay_youhui.setVisibility(View.GONE);
            }
            if (extras.containsKey("fromtype")) {
                fromtype = extras.getInt("fromtype");
            }
            if (extras.containsKey("relationId")) {
                relationId = extras.getInt("relationId");
            }

            /* 系列课支付 */
            if (extras.containsKey("seriesId")) {
                payUnit.setText("元");

                if (seriesType == 9) {
                    //答疑卡
                    rel_course.setVisibility(View.GONE);
                } else {
                    //除答疑卡的系列课
                    rel_course.setVisibility(View.VISIBLE);
                }

                layout_payDes.setVisibility(View.VISIBLE);
                seriesId = extras.getInt("seriesId");
                //获取 所有信息
                mPresenter.getSeriesPayInfo(seriesId, seriesType);

                //埋点
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_3_0001", "3", "支付界面", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", seriesId + "", "", "", "", "", System.currentTimeMillis() + ""));
            }
            /* 卡券支付 */
            if (extras.containsKey("giftcardId")) {
                // Gift card purchases log the page view with series id "0".
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PA_3_0001", "3", "支付界面", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "0", "", "", "", "", System.currentTimeMillis() + ""));

                payUnit.setText("元");

                lay_youhui.setVisibility(View.GONE);
                rel_giftcard.setVisibility(View.VISIBLE);
                tv_payDia.setVisibility(View.VISIBLE);

                //1.获取【cardId】集合
                cardid_list = (List<Integer>) extras.getSerializable("giftcardId");
                //2.获取【cardId==value】
                cardBean_Map = (Map<Integer, availableGiftCardListBean.DataBean.ResultBean>) extras.getSerializable("giftcardBean");
                //3.获取【cardId=key,num=value】
                cardid_Map = (Map<Integer, Integer>) extras.getSerializable("giftcardNum");
                //4.获取【总价】
                selectAllPrice = extras.getDouble("giftcardPrice");
                // A gift card order has no coupon row, so the amount to pay is exactly the card
                // total.
                dis_price = selectAllPrice;
                tvPayNum.setText(selectAllPrice + "");
                //最多显示3个
                if (cardid_list.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        cardid_list2.add(cardid_list.get(i));
                    }
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    cardid_list2.addAll(cardid_list);
                    tv_more.setVisibility(View.GONE);
                }
                // 数据适配器
                setAdapter();
            }
            /* 组合支付 */
            if (extras.containsKey("zuhepay_id")) {
                zuhepay_id = extras.getInt("zuhepay_id");
                // Combo purchases are always treated as type 10. The combo id is used in place of
                // a series id for the info request.
                seriesType = 10;
                payUnit.setText("元");

                rel_course.setVisibility(View.GONE);
                lay_youhui.setVisibility(View.GONE);
                layout_payDes.setVisibility(View.GONE);
                //获取 所有信息
                mPresenter.getSeriesPayInfo(zuhepay_id, 10);

            }

        }
    }
}
