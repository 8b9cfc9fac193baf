package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.utils.ArithmeticUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.List;

public class OrderPayment extends BaseActivity<OrderPaymentPre> implements OrderPaymentCtr.View {
    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;
    
    @BindView(R.id.rec_zuhe)
    MyRecycleView rec_zuhe;

    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_yb)
    ImageView img_yb;
    @BindView(R.id.layout_ybpay)
    LinearLayout layout_ybpay;
    @BindView(R.id.pay_des)
    TextView payDes;
    @BindView(R.id.pay_unit)
    TextView payUnit;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;
    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    private SeriesPayInfoBean seriesPayInfo;
    private boolean isbackcoupon;
    private int zuhepay_id;
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list;
    private CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> composeAdapter;
    private int seriesType;
    private giftCardPurchaseNotesBean notesBean;
    private int seriesId;
    private String payType;
    private Boolean checkmenberpay;

    private Boolean isClick;
    Handler handler;

 /**
  * The adapter holds compose_list itself, so compose_list must be set before this call.
  */
 public void setcomposedapter(){
       composeAdapter=new CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean>(mContext,  R.layout.order_module_item, compose_list) {
            @Override
            protected void convert(final ViewHolder holder, SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean myInfoBean, final int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.img_pic);
             TextView name=holder.itemView.findViewById(R.id.tv_title);
             TextView shiyong=holder.itemView.findViewById(R.id.tv_des);
             TextView later =holder.itemView.findViewById(R.id.tv_price2);

                later.setText(CommonUtils.double_0( Double.valueOf(myInfoBean.getSeriesPrice())));

                GlideUtils.load(mContext, myInfoBean.getSeriesListImg(), imageView);
                name.setText(myInfoBean.getSeriesTitle());
                // validTime is shown as a yyyy-MM-dd date.
                shiyong.setText("有效期至："+CommonUtils.timeStamp2Date(myInfoBean.getValidTime(),"yyyy-MM-dd"));
                 }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {//注意position是内部类继承抽取出的基类中mDatas的参数下标
                super.onBindViewHolder(holder, position);
            }
        };
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {//重写设置recycleview禁止上下滑动
                return false;
            }
        };
        rec_zuhe.setLayoutManager(linearLayoutManager);
        rec_zuhe.setAdapter(composeAdapter);


    }

    /**
     * notesBean must be loaded before this is called, because the dialog text is read from it
     * without a check.
     */
    public void show_dialog(){
        // Records a tracking event each time the dialog is opened.
        Maidian_Info maidian_info=new Maidian_Info("PC_4_0047","4","购买须知","2", SPOperation.getMac(mContext), SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+"");
        MaiDianHelper.getInstance().Add_data(mContext,maidian_info);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        float he = DisplayUtils.dp2px(mContext, 80);
        int he_px = (int) (dm.widthPixels - he);
        XXDialog aa = new XXDialog(OrderPayment.this, R.layout.pay_introduce_item) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {

                Button cancle_btn = (Button) dialogViewHolder.getConvertView().findViewById(R.id.btn_cancle);
                TextView tv_shengyu = (TextView) dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                ImageView img_close=dialogViewHolder.getConvertView().findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                tv_shengyu.setText(notesBean.getData().getPurchaseInstructions());
                cancle_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });


            }


        }.fromBottomToMiddle().backgroundLight(0.5).setDialogDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface anInterface) {

            }
        }) ;

        aa.showDialog();

    }

    /**
     * isClick and handler must be assigned before this runs, since the Boolean is unboxed. While
     * the flag is set, further calls do nothing.
     */
    private void doubleClick(){
        if(!isClick){
            isClick=true;

            new Thread() {
                @Override
                public void run() {
                    try {
                        // Message 100 goes out at once; the 3 s sleep only delays clearing the
                        // flag.
                        handler.sendEmptyMessage(100);

                        sleep(3000);// 休眠3秒
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The flag is cleared even if the sleep is interrupted.
                    if(isClick){
                        isClick=false;
                    }

                    super.run();
                }
            }.start();
        }
    }

    /**
     * checkmenberpay must be non-null here, as it is unboxed.
     */
    protected void onResume() {
// On this path the info is reloaded only when it is already loaded, the screen is not returning
// from coupon selection, and the product has coupons.
if(checkmenberpay){
    if (CommonUtils.isNotEmpty(seriesPayInfo)){
        if(!isbackcoupon){
            if(CommonUtils.isNotEmpty( seriesPayInfo.getData().getSimpleProduct().getProductCouponList())){
                mPresenter.getSeriesPayInfo(seriesId, seriesType);}
        }
    }
}else {
            if (CommonUtils.isNotEmpty(seriesId)) {
                if (!isbackcoupon) {
                    // A positive zuhepay_id takes priority and is requested with type 10 instead
                    // of seriesType.
                    if (zuhepay_id > 0) {
                        mPresenter.getSeriesPayInfo(zuhepay_id, 10);
                    } else {
                        mPresenter.getSeriesPayInfo(seriesId, seriesType);
                    }
                }
            }
            mPresenter.getMyInfoByUserId();
            // Every resume on this path resets the payment choice to wx, dropping any earlier
            // choice of the other method.
            payType="wx";
            img_wx.setBackgroundResource(R.drawable.new_check);
            img_yb.setBackgroundResource(R.drawable.new_nocheck);
            layout_ybpay.setVisibility(View.VISIBLE);
            payUnit.setText("元");
            tv_pay.setText("付款");
        }

        super.onResume();
    }



    int dis_po;
    int best_dis_po;
    double dis_price;
    /**
     * i is an index into getCouponList(), or -1 for no coupon, or -2 for "don't use a coupon". Any
     * other value must be a valid index, because the list is read with get(i).
     */
    public void updata_price(int i) {
        // The coupon badge shows only when the chosen coupon is the best one, and never for -1 or
        // -2.
        if(best_dis_po==i&&i>-1){
            tv_coupon_icon.setVisibility(View.VISIBLE);
        }else {
            tv_coupon_icon.setVisibility(View.GONE);
        }

        // The -2 path charges the limited-time price if one exists, else the series price, and
        // returns before any coupon is read.
        if(i==-2){

        if(seriesPayInfo.getData().getDiscountPrice()>0){
            dis_price=seriesPayInfo.getData().getDiscountPrice();
            tv_coupontext.setText("不使用优惠券");
            tv_coupontext.setTextColor(Color.parseColor("#999999"));
            tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
            tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice()))));
        }else {
            dis_price=seriesPayInfo.getData().getSeriesPrice();
            tv_coupontext.setText("不使用优惠券");
            tv_coupontext.setTextColor(Color.parseColor("#999999"));
            tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
            tv_otherCoupon.setText("暂无");

        }


        // dis_po is set to -2 here, so payDes below always reads "实际付款" on this path.
        dis_po=i;

        tvPayNum.setText(CommonUtils.double_2(dis_price )+ "");
        updata_money();
        if (dis_po>-1){
            payDes.setText("券后");
        }else {
            payDes.setText("实际付款");
        }
            return;
        }
        // The limited-time price replaces the series price only when it is above zero.
        double price=seriesPayInfo.getData().getSeriesPrice();
        if(seriesPayInfo.getData().getDiscountPrice()>0){
            price=seriesPayInfo.getData().getDiscountPrice();}
        if (i == -1) {
            // 没有可用优惠券时按原价（或限时优惠价）计算
            dis_price = price;
        } else {
        // DiscountRule 1 applies the coupon to price, which is the limited-time price when one
        // exists; any other rule applies it to the series price. DiscountType 1 multiplies by the
        // amount as a rate; any other type subtracts it. Example: series 100, limited 80, rate 0.9
        // gives 72 under rule 1 and 90 otherwise; amount 20 gives 60 under rule 1 and 80
        // otherwise.
        dis_price = (seriesPayInfo.getData().getCouponList().get( i).getDiscountRule() == 1) ?
                ((seriesPayInfo.getData().getCouponList().get( i).getDiscountType() == 1)
                        ? ArithmeticUtils.mul(price,seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount())
                        : ArithmeticUtils.sub(price,seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount()))
                : ((seriesPayInfo.getData().getCouponList().get( i).getDiscountType() == 1)
                ?ArithmeticUtils.mul(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount()))
                :ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),(seriesPayInfo.getData().getCouponList().get( i).getDiscountAmount()))
        );
        }

        dis_po = i;
        if (dis_po == -1) {
            if(seriesPayInfo.getData().getDiscountPrice()>0){
                tv_coupontext.setText("库存优惠券不可叠加限时优惠");
                tv_coupontext.setTextColor(Color.parseColor("#999999"));
                tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice()))));
            }else {
                tv_coupontext.setText("暂无优惠券");
                tv_coupontext.setTextColor(Color.parseColor("#999999"));
                tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                tv_otherCoupon.setText("暂无");
            }

        } else {
            // With a limited-time price present, the saving label depends on whether the coupon
            // stacks on it (rule 1) or replaces it.
            if(seriesPayInfo.getData().getDiscountPrice()>0) {
                if (seriesPayInfo.getData().getCouponList().get( dis_po).getDiscountRule() == 1) {
                    // A result below zero shows the whole base price as the saving, so the label
                    // never goes past the price the coupon was applied to.
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getDiscountPrice())));}
                    else {
                        // The saving is measured against the limited-time price, using dis_price
                        // cut to three decimals. Example: 80 and 72 show "-8".
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getDiscountPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setText("限时优惠抵扣¥"+CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),seriesPayInfo.getData().getDiscountPrice()))));

                } else {
                    // The coupon does not stack here, so the saving is counted from the series
                    // price and the limited-time offer is marked as not combinable.
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSeriesPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                    tv_otherCoupon.setText("不可与优惠券同时使用");

                }
            }else {
                if (seriesPayInfo.getData().getCouponList().get( dis_po).getDiscountRule() == 1) {
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSeriesPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                    tv_otherCoupon.setText("暂无");
                } else {
                    if(dis_price<0){
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(seriesPayInfo.getData().getSeriesPrice())));}
                    else {
                        tv_coupontext.setText("-" + CommonUtils.double_0(Double.valueOf(ArithmeticUtils.sub(seriesPayInfo.getData().getSeriesPrice(),CommonUtils.double_3(dis_price)))));}

                    tv_coupontext.setTextColor(Color.parseColor("#F8812A"));
                    tv_otherCoupon.setTextColor(Color.parseColor("#999999"));
                    tv_otherCoupon.setText("暂无");
                }
            }


        }

        tvPayNum.setText(CommonUtils.double_2(dis_price) + "");
        updata_money();

        if (dis_po>-1){
            payDes.setText("券后");
        }else {
            payDes.setText("实际付款");
        }
    }


}
