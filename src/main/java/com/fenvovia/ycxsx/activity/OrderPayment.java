package com.fenvovia.ycxsx.activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.ctr.OrderPaymentCtr;
import com.fenvovia.ycxsx.pre.OrderPaymentPre;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.List;
import java.util.Map;

/**
 * Screen side of the OrderPaymentCtr contract. The activity is parameterised by OrderPaymentPre,
 * and this class implements OrderPaymentCtr.View for it.
 */
public class OrderPayment extends BaseActivity<OrderPaymentPre>implements OrderPaymentCtr.View {

    /**
     * ButterKnife assigns these fields directly from generated code, so they must stay non-private
     * and non-static. Each one is set only after binding runs in the activity's setup, and is null
     * before that.
     */
    @BindView(R.id.title_return)
    ImageView img_back;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.rel_course)
    RelativeLayout rel_course;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_member_price2)
    TextView tv_member_price2;
    @BindView(R.id.img_icon)
    RoundedImageView img_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_yb)
    LinearLayout layout_yb;

    @BindView(R.id.img_yb)
    ImageView img_yb;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_ybNum)
    TextView tv_ybNum;

    @BindView(R.id.layout_wx)
    LinearLayout layout_wx;

    @BindView(R.id.img_wx)
    ImageView img_wx;

    @BindView(R.id.tv_payNum)
    TextView tvPayNum;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.rel_module)
    LinearLayout rel_module;

    @BindView(R.id.rec_module)
    MyRecycleView rec_module;

    @BindView(R.id.tv_module_price)
    TextView tv_module_price;

    @BindView(R.id.rel_zuhe)
    LinearLayout rel_zuhe;

    @BindView(R.id.rec_zuhe)
    MyRecycleView rec_zuhe;

    @BindView(R.id.tv_zuheprice)
    TextView tv_zuheprice;

    @BindView(R.id.rel_giftcard)
    LinearLayout rel_giftcard;

    @BindView(R.id.rec_giftcard)
    MyRecycleView rec_giftcard;

    @BindView(R.id.tv_member_title)
    TextView tv_member_title;

    @BindView(R.id.tv_member_des)
    TextView tv_member_des;

    @BindView(R.id.layout_ybpay)
    LinearLayout layout_ybpay;

    @BindView(R.id.tv_payDia)
    TextView tv_payDia;

    @BindView(R.id.tv_payDes)
    TextView tv_payDes;

    @BindView(R.id.layout_payDes)
    LinearLayout layout_payDes;
    @BindView(R.id.tv_coupontext)
    TextView tv_coupontext;

    @BindView(R.id.tv_coupon_icon)
    TextView tv_coupon_icon;

    @BindView(R.id.layout_Coupon1)
    LinearLayout layout_Coupon1;

    @BindView(R.id.tv_otherCoupon)
    TextView tv_otherCoupon;

    @BindView(R.id.lay_memberpay)
    LinearLayout lay_memberpay;

    @BindView(R.id.rel_checkmember)
    RelativeLayout rel_checkmember;

    @BindView(R.id.img_checkmenberpay)
    ImageView img_checkmenberpay;

    @BindView(R.id.tv_zuhemore)
    TextView tv_zuhemore;

    @BindView(R.id.tv_modulemore)
    TextView tv_modulemore;

    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;

    @BindView(R.id.pay_des)
    TextView payDes;

    @BindView(R.id.pay_unit)
    TextView payUnit;



    private SeriesPayInfoBean seriesPayInfo;
    private int seriesId;
    private String payType;
    /**
     * This is a boxed Boolean with no initializer, so it starts as null. Testing it in a condition
     * before it is assigned throws a NullPointerException on unboxing.
     */
    private Boolean checkmenberpay;
    private Map<Integer, Integer> cardid_Map;
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map;
    private List<Integer> cardid_list;
    private List<Integer> cardid_list2;
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list;
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list;
    private CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> moduleAdapter;
    private CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> composeAdapter;
    private CommonAdapter<Integer> giftcardAdapter;
    /**
     * This is a boxed Double that starts as null, so arithmetic on it before assignment throws a
     * NullPointerException.
     */
    private Double selectAllPrice;
    private int campPeriodId;
    /**
     * Like checkmenberpay, this starts as null and must be assigned before it is unboxed.
     */
    private Boolean isClick;
    private int fromtype;
    private int relationId;
    private int seriesType;
    private int productModuleId;
    private int zuhepay_id;
    private boolean isbackcoupon;
    double dis_price;

    //代金券
    int best_dis_po;
    int dis_po;
    int couponRecordId;

    private MyInfoBean.DataBean myInfoBean;
    private String outTradeNo;
    private int orderId;
    private giftCardPurchaseNotesBean notesBean;

    /**
     * This field has no initializer and stays null until it is assigned.
     */
    Handler handler;

}
