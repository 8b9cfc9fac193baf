/*
 * Fills the payment result screen from the intent extras, then asks the presenter for the order's
 * pay status and, for course orders, the series info. The presenter answers through the set…
 * callbacks. Pay status 1 marks the order paid, posts a PaySuccessEvent and starts the follow-up
 * requests; any other answer keeps the refresh row visible so the user can ask again. Each of the
 * three lists (gift cards, modules, combo goods) shows up to three rows of a full list and expands
 * or collapses through toggleMore. The paid flag gates the study button.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.CSQrcodBean;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.campWxQrCodeBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.Changemainfragment;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;
import com.fenvovia.ycxsx.bean.showGiftCardBean;
import com.fenvovia.ycxsx.ctr.PayResultCtr;
import com.fenvovia.ycxsx.pre.PayResultPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//支付结果
/**
 * Result of an order paid on OrderPayment: the order's payment state (asked from the server,
 * with a retry while it is not confirmed), what was bought (a course with its modules or combo
 * goods, or gift cards) and the next steps: start studying, the camp assistant's WeChat, a member
 * coupon or the service QR code. The extras are the ones OrderPayment sends.
 */
public class PayResult extends BaseActivity<PayResultPre> implements PayResultCtr.View {
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_payDia)
    TextView tv_payDia;
    @BindView(R.id.rel_course)
    RelativeLayout rel_course;
    @BindView(R.id.rel_giftcard)
    LinearLayout rel_giftcard;
    @BindView(R.id.rec_giftcard)
    MyRecycleView rec_giftcard;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.layout_wx)
    LinearLayout layout_wx;
    @BindView(R.id.tv_wxNum)
    TextView tv_wxNum;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.img_payResult)
    ImageView img_payResult;
    @BindView(R.id.tv_payResult)
    TextView tv_payResult;
    @BindView(R.id.tv_payType)
    TextView tv_payType;
    @BindView(R.id.tv_backhome)
    TextView tv_backhome;
    @BindView(R.id.btn_study)
    Button btn_study;
    @BindView(R.id.layout_refresh)
    LinearLayout layout_refresh;
    @BindView(R.id.layout_success)
    LinearLayout layout_success;
    @BindView(R.id.rel_module)
    LinearLayout rel_module;
    @BindView(R.id.rec_module)
    MyRecycleView rec_module;
    @BindView(R.id.tv_modulemore)
    TextView tv_modulemore;
    @BindView(R.id.rel_zuhe)
    LinearLayout rel_zuhe;
    @BindView(R.id.rec_zuhe)
    MyRecycleView rec_zuhe;
    @BindView(R.id.tv_zuhemore)
    TextView tv_zuhemore;
    @BindView(R.id.tv_zuhe_price)
    TextView tv_zuhe_price;
    @BindView(R.id.lay_top)
    LinearLayout lay_top;

    /**
     * The order whose status is asked for at start and on each tap of the refresh row. It stays 0
     * if the extra is absent.
     */
    private int orderId;
    private int fromtype;
    private int seriesId;
    /**
     * Picks the follow-up in afterPaid and the destination in study(). Values 5 and 6 take the
     * same branch in both places.
     */
    private int seriesType;
    /**
     * A value above 0 is sent as the member flag of the PaySuccessEvent, lets setSeriesPayInfo
     * fill the module list, and sends study() to the home screen.
     */
    private int productModuleId;
    /**
     * When above 0, it replaces seriesId in the series info request (with type 10) and lets the
     * combo list be filled from the answer.
     */
    private int zuhepay_id;
    /**
     * An expiry passed in by the caller. When above 0 it wins over the one in the series info.
     */
    private long validTime;
    /**
     * Only "wx" is told apart; any other value is shown with the other payment label and unit.
     */
    private String payType = "wx";
    /**
     * For gift card orders this is overwritten by the giftcardPrice extra.
     */
    private double payPrice;
    private boolean isGiftcard = false;
    /**
     * Set only by an answer that reports pay status 1. study() shows a waiting toast until then.
     */
    private boolean paid = false;
    /**
     * Gift card ids in display order; each id is a key into cardBean_Map and cardid_Map.
     */
    private List<Integer> cardid_list = new ArrayList<>();
    private Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map = new HashMap<>();
    /**
     * The count bought for each card id, shown as "x" plus the count on the card's row.
     */
    private Map<Integer, Integer> cardid_Map = new HashMap<>();
    /**
     * Rows shown: at most three until "more" is tapped.
     */
    private List<Integer> cardid_list2 = new ArrayList<>();
    /**
     * The full module list. module_list holds the rows actually shown and is the adapter's backing
     * list.
     */
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> allModules = new ArrayList<>();
    private List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> module_list = new ArrayList<>();
    /**
     * The full combo goods list. compose_list holds the shown rows and is the adapter's backing
     * list.
     */
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> allCompose = new ArrayList<>();
    private List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> compose_list = new ArrayList<>();
    private CommonAdapter<Integer> giftcardAdapter;
    private CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean> moduleAdapter;
    private CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean> composeAdapter;
    /**
     * The purchase notes. Null until setDialogDes stores them; before then, tapping tv_payDia only
     * shows a failure toast.
     */
    private giftCardPurchaseNotesBean notesBean;
    /**
     * The number from setcampWxQrCode. tv_copy copies only once this is set.
     */
    private String serviceWx;
    private ShareInfoBean2 shareInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        tv_title.setText("支付结果");
        // Extras are null when the activity starts without a bundle. All fields then keep their
        // defaults and the order id stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getInt("orderId");
            fromtype = extras.getInt("fromtype");
            seriesId = extras.getInt("seriesId");
            seriesType = extras.getInt("seriesType");
            productModuleId = extras.getInt("productModuleId");
            zuhepay_id = extras.getInt("zuhepay_id");
            // The expiry travels under the key "time".
            validTime = extras.getLong("time");
            payPrice = extras.getDouble("pay_price");
            if (extras.containsKey("payType")) {
                payType = extras.getString("payType");
            }
            // The presence of giftcardId alone marks a gift card order. setGiftcardAdapter calls
            // size() on the id list, so that list must then be present.
            if (extras.containsKey("giftcardId")) {
                isGiftcard = true;
                cardid_list = (List<Integer>) extras.getSerializable("giftcardId");
                cardBean_Map = (Map<Integer, availableGiftCardListBean.DataBean.ResultBean>) extras.getSerializable("giftcardBean");
                cardid_Map = (Map<Integer, Integer>) extras.getSerializable("giftcardNum");
                // Gift card orders show giftcardPrice instead of pay_price.
                payPrice = extras.getDouble("giftcardPrice");
                tv_phoneNum.setText("礼品卡已放入账号：" + extras.getString("phoneNum"));
            }
            if (extras.containsKey("modelBean")) {
                allModules = (List<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean>) extras.getSerializable("modelBean");
            }
            if (extras.containsKey("composeBean")) {
                allCompose = (List<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean>) extras.getSerializable("composeBean");
            }
        }
        tv_payType.setText("wx".equals(payType) ? "微信支付" : "壹贝支付");
        tv_money.setText(CommonUtils.double_2(payPrice) + ("wx".equals(payType) ? "元" : "壹贝"));
        // All three result rows start hidden; setOrderStatus decides whether the success row or
        // the refresh row shows.
        layout_wx.setVisibility(View.GONE);
        layout_success.setVisibility(View.GONE);
        layout_refresh.setVisibility(View.GONE);

        if (isGiftcard) {
            rel_course.setVisibility(View.GONE);
            rel_giftcard.setVisibility(View.VISIBLE);
            tv_payDia.setVisibility(View.VISIBLE);
            btn_study.setText("去赠送");
            // Loads the purchase notes for the tv_payDia dialog; the answer arrives in
            // setDialogDes.
            mPresenter.get_Des(1);
            setGiftcardAdapter();
        } else {
            rel_giftcard.setVisibility(View.GONE);
            tv_payDia.setVisibility(View.GONE);
            rel_course.setVisibility(View.VISIBLE);
            btn_study.setText("开始学习");
            // A combo order uses its own id with type 10 instead of the series. For example,
            // zuhepay_id 42 with seriesId 7 requests (42, 10), while zuhepay_id 0 with seriesId 7
            // and seriesType 2 requests (7, 2). If neither id is above 0, nothing is requested.
            int id = zuhepay_id > 0 ? zuhepay_id : seriesId;
            int type = zuhepay_id > 0 ? 10 : seriesType;
            if (id > 0) {
                mPresenter.getSeriesPayInfo(id, type);
            }
        }
        // Both list setups run in every case, so lists passed in the extras show right away. Each
        // hides its own section when its list is empty.
        setModuleAdapter();
        setComposeAdapter();
        // Requested after all fields are set, because the answer path through afterPaid reads the
        // gift card flag, seriesType, seriesId and productModuleId.
        mPresenter.getOrderStatus(orderId);
    }

    @Override
    public void setOrderStatus(OrderStatusBean bean) {
        // Only payStatus 1 counts as paid. Empty data or any other status shows the waiting state
        // with the refresh row.
        if (CommonUtils.isNotEmpty(bean.getData()) && bean.getData().getPayStatus() == 1) {
            paid = true;
            img_payResult.setImageResource(R.drawable.pay_success);
            tv_payResult.setText("支付成功");
            layout_success.setVisibility(View.VISIBLE);
            layout_refresh.setVisibility(View.GONE);
            // Pages that show what the user owns reload.
            PaySuccessEvent event = new PaySuccessEvent();
            event.setSuccess(true);
            event.setSeriesId(seriesId);
            event.setPay_member(productModuleId > 0);
            EventBus.getDefault().post(event);
            afterPaid();
        } else {
            img_payResult.setImageResource(R.drawable.pay_wait);
            tv_payResult.setText("支付结果确认中");
            layout_success.setVisibility(View.GONE);
            layout_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follow-ups of a paid order: the camp assistant for a camp, a member coupon (or else the
     * service QR code) for a course, and any gift card the order earned.
     */
    private void afterPaid() {
        // Gift card orders get none of the follow-ups, including the gift card check below.
        if (isGiftcard) {
            return;
        }
        // Types 5 and 6 request the WeChat number (the answer goes to setcampWxQrCode). Other
        // orders with a series request a member coupon (the answer goes to setselectMemberCoupon).
        // Either way, the gift card check follows.
        if (seriesType == 5 || seriesType == 6) {
            mPresenter.getcampWxQrCode(orderId);
        } else if (seriesId > 0) {
            mPresenter.getselectMemberCoupon(productModuleId, seriesId, 2, seriesId, seriesType, 1, orderId);
        }
        mPresenter.showGiftCard(orderId);
    }

    @Override
    public void setSeriesPayInfo(SeriesPayInfoBean bean) {
        // With no data, the course row keeps its layout defaults.
        if (CommonUtils.isEmpty(bean.getData())) {
            return;
        }
        SeriesPayInfoBean.DataBean data = bean.getData();
        tv_name.setText(data.getSeriesTitle());
        GlideUtils.load_roundCorner(mContext, data.getSeriesListImg(), img_icon, 5);
        // For example, validTime 0 from the extras falls back to the server's value. If both are
        // 0, the expiry line is left unset.
        long time = validTime > 0 ? validTime : data.getValidTime();
        if (time > 0) {
            tv_time.setText("有效期至：" + CommonUtils.timeStamp2Date(time, "yyyy-MM-dd"));
        }
        tv_money2.setText("¥" + CommonUtils.double_0(data.getSeriesPrice()));
        // Lists from the extras win. The server's module list is used only when none came in and
        // productModuleId is above 0.
        if (CommonUtils.isEmpty(allModules) && productModuleId > 0 && CommonUtils.isNotEmpty(data.getSubmitOrderSeriesList())) {
            allModules = data.getSubmitOrderSeriesList();
            setModuleAdapter();
        }
        // In the same way, the server's combo list is used only when the extras had none and
        // zuhepay_id is above 0.
        if (CommonUtils.isEmpty(allCompose) && zuhepay_id > 0 && CommonUtils.isNotEmpty(data.getSubmitOrderComposeGoodsList())) {
            allCompose = data.getSubmitOrderComposeGoodsList();
            setComposeAdapter();
        }
    }

    private void setGiftcardAdapter() {
        cardid_list2.clear();
        // Copies at most the first three ids. For example, five ids give three rows and make
        // tv_more visible.
        for (int i = 0; i < cardid_list.size() && i < 3; i++) {
            cardid_list2.add(cardid_list.get(i));
        }
        tv_more.setVisibility(cardid_list.size() > 3 ? View.VISIBLE : View.GONE);
        giftcardAdapter = new CommonAdapter<Integer>(mContext, R.layout.order_giftcard_item, cardid_list2) {
            @Override
            protected void convert(ViewHolder holder, Integer cardId, int position) {
                ImageView img_line = holder.itemView.findViewById(R.id.img_line);
                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_sendNum = holder.itemView.findViewById(R.id.tv_sendNum);
                TextView tv_sendSize = holder.itemView.findViewById(R.id.tv_sendSize);
                // The divider is hidden under the last shown row. It is decided at each bind, so
                // it follows the list's current length after expanding or collapsing.
                img_line.setVisibility(position == cardid_list2.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                availableGiftCardListBean.DataBean.ResultBean card = cardBean_Map.get(cardId);
                // An id missing from the bean map leaves that row with its layout defaults.
                if (card == null) {
                    return;
                }
                GlideUtils.load_roundCorner(mContext, card.getCardCover(), img_pic, 5);
                tv_title.setText(card.getCardName());
                tv_price.setText("¥" + CommonUtils.double_0(card.getPrice()));
                tv_time.setText("有效期至：" + card.getExpireTime());
                tv_sendSize.setText("x" + cardid_Map.get(cardId));
                tv_sendNum.setVisibility(View.INVISIBLE);
            }
        };
        rec_giftcard.setLayoutManager(new LinearLayoutManager(mContext));
        rec_giftcard.setAdapter(giftcardAdapter);
    }

    private void setModuleAdapter() {
        // Runs from initView and again from setSeriesPayInfo. Each run rebuilds the shown list and
        // creates a new adapter.
        if (CommonUtils.isEmpty(allModules)) {
            rel_module.setVisibility(View.GONE);
            return;
        }
        rel_module.setVisibility(View.VISIBLE);
        module_list.clear();
        for (int i = 0; i < allModules.size() && i < 3; i++) {
            module_list.add(allModules.get(i));
        }
        tv_modulemore.setVisibility(allModules.size() > 3 ? View.VISIBLE : View.GONE);
        moduleAdapter = new CommonAdapter<SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean>(mContext, R.layout.order_module_item, module_list) {
            @Override
            protected void convert(ViewHolder holder, SeriesPayInfoBean.DataBean.SubmitOrderSeriesListBean item, int position) {
                bindGoods(holder, item.getSeriesListImg(), item.getSeriesTitle(), item.getSeriesPrice(), item.getValidTime());
            }
        };
        rec_module.setLayoutManager(new LinearLayoutManager(mContext));
        rec_module.setAdapter(moduleAdapter);
    }

    private void setComposeAdapter() {
        if (CommonUtils.isEmpty(allCompose)) {
            rel_zuhe.setVisibility(View.GONE);
            return;
        }
        rel_zuhe.setVisibility(View.VISIBLE);
        compose_list.clear();
        // The total sums every item's price, not only the three shown rows. For example, prices
        // "10", "20", "30" and "40" give three rows and a total of 100 before formatting.
        double total = 0;
        for (int i = 0; i < allCompose.size(); i++) {
            if (i < 3) {
                compose_list.add(allCompose.get(i));
            }
            // Prices arrive as strings, and Double.valueOf throws on a price that is not a number.
            total += Double.valueOf(allCompose.get(i).getSeriesPrice());
        }
        tv_zuhe_price.setText("¥" + CommonUtils.double_0(total));
        tv_zuhemore.setVisibility(allCompose.size() > 3 ? View.VISIBLE : View.GONE);
        composeAdapter = new CommonAdapter<SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean>(mContext, R.layout.order_module_item, compose_list) {
            @Override
            protected void convert(ViewHolder holder, SeriesPayInfoBean.DataBean.submitOrderComposeGoodsListBean item, int position) {
                bindGoods(holder, item.getSeriesListImg(), item.getSeriesTitle(), item.getSeriesPrice(), item.getValidTime());
            }
        };
        rec_zuhe.setLayoutManager(new LinearLayoutManager(mContext));
        rec_zuhe.setAdapter(composeAdapter);
    }

    /**
     * Shared by module and combo rows, which use the same item layout. The price is parsed from
     * its string form and the expiry is formatted as year-month-day.
     */
    private void bindGoods(ViewHolder holder, String img, String title, String price, long validTime) {
        ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
        TextView tv_price2 = holder.itemView.findViewById(R.id.tv_price2);
        GlideUtils.load(mContext, img, img_pic);
        tv_title.setText(title);
        tv_price2.setText(CommonUtils.double_0(Double.valueOf(price)));
        tv_des.setText("有效期至：" + CommonUtils.timeStamp2Date(validTime, "yyyy-MM-dd"));
    }

    /**
     * Shows all rows of a list, or its first three again, and flips the "more" label.
     */
    private <T> void toggleMore(List<T> all, List<T> shown, CommonAdapter<T> adapter, TextView more) {
        // The choice comes from the current state: expand only when at most three rows are shown
        // and more exist. For example, with 5 items and 3 shown, a tap shows all 5; the next tap
        // sees 5 shown and goes back to the first 3.
        boolean expand = shown.size() <= 3 && all.size() > shown.size();
        // The shown list is the adapter's own backing list, so it is cleared and refilled in place
        // rather than replaced.
        shown.clear();
        if (expand) {
            shown.addAll(all);
        } else {
            for (int i = 0; i < all.size() && i < 3; i++) {
                shown.add(all.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        more.setText(expand ? "收起" : "展开更多");
        // setCompoundDrawables draws a drawable within its bounds, so the bounds are set to the
        // drawable's own minimum size first.
        Drawable drawable = getResources().getDrawable(expand ? R.drawable.giftcard_up : R.drawable.giftcard_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        more.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void setcampWxQrCode(campWxQrCodeBean bean) {
        // Stores the number so tv_copy can copy it, then shows the WeChat row.
        serviceWx = bean.getData();
        layout_wx.setVisibility(View.VISIBLE);
        tv_wxNum.setText(serviceWx);
    }

    /**
     * The service QR code, for courses that come with no member coupon.
     */
    @Override
    public void setCSQrcodeInfo(CSQrcodBean bean) {
        // Final so the dialog's convert can read it.
        final String qrCode = bean.getData();
        new XXDialog(mContext, R.layout.dialog_addteacher) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_qrcode = holder.getConvertView().findViewById(R.id.img_qrcode);
                TextView tv_wxNum = holder.getConvertView().findViewById(R.id.tv_wxNum);
                TextView tv_copy = holder.getConvertView().findViewById(R.id.tv_copy);
                GlideUtils.load(mContext, qrCode, img_qrcode);
                // Reuses the add-teacher dialog: its text view shows a hint instead of a number,
                // and the copy button is hidden.
                tv_wxNum.setText("长按识别二维码，添加客服");
                tv_copy.setVisibility(View.GONE);
            }
        }.backgroundLight(0.4).fromBottomToMiddle().showDialog();
    }

    @Override
    public void setselectMemberCoupon(selectMemberCouponBean bean) {
        // Without coupon data, no dialog is shown.
        if (CommonUtils.isEmpty(bean.getData())) {
            return;
        }
        selectMemberCouponBean.DataBean data = bean.getData();
        // showMemberCouponDialog is not defined in this class, so it comes from the base activity.
        // It receives the series id and the coupon's fields as they arrive.
        showMemberCouponDialog(seriesId, data.getCouponId(), data.getCouponName(), data.getCouponType(), data.getDiscountType(),
                data.getDiscountAmount(), data.getExpireTime(), data.getShowState(), data.getProductType());
    }

    /**
     * An order that earned a gift card says so; the cards are in the user's gift card list.
     */
    @Override
    public void setShowGiftCard(showGiftCardBean bean) {
        if (CommonUtils.isNotEmpty(bean.getData())) {
            ToastUitl.showShort("获得礼品卡，可在我的礼品卡中查看");
        }
    }

    @Override
    public void setconfigInfoBean(configInfoBean bean) {
        // The config content is loaded as an image into the dialog, and the close icon dismisses
        // it.
        final String content = bean.getData().getContent();
        new XXDialog(mContext, R.layout.main_coupon_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img = holder.getConvertView().findViewById(R.id.img);
                ImageView img_close = holder.getConvertView().findViewById(R.id.img_close);
                GlideUtils.load(mContext, content, img);
                img_close.setOnClickListener(v -> dismiss());
            }
        }.backgroundLight(0.6).fromBottomToMiddle().showDialog();
    }

    @Override
    public void setShareInfo(ShareInfoBean2 bean) {
        shareInfo = bean;
    }

    @Override
    public void setDialogDes(giftCardPurchaseNotesBean bean) {
        // Kept for the tv_payDia tap, which shows a load-failure toast until this arrives.
        notesBean = bean;
    }

    /**
     * Only the ids listed here reach this handler, so a case added to the switch also needs its id
     * in this list.
     */
    @OnClick({R.id.tv_payDia, R.id.tv_more, R.id.tv_copy, R.id.title_return, R.id.tv_backhome, R.id.btn_study, R.id.layout_refresh,
            R.id.tv_modulemore, R.id.tv_zuhemore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_payDia:
                // Shows the notes dialog only after setDialogDes has stored the notes.
                if (CommonUtils.isNotEmpty(notesBean)) {
                    final String notes = notesBean.getData().getPurchaseInstructions();
                    new XXDialog(mContext, R.layout.dialog_giftcard_des) {
                        @Override
                        public void convert(DialogViewHolder holder) {
                            TextView tv_content = holder.getConvertView().findViewById(R.id.tv_content);
                            TextView tv_confirm = holder.getConvertView().findViewById(R.id.tv_confirm);
                            tv_content.setText(notes);
                            tv_confirm.setOnClickListener(v -> dismiss());
                        }
                    }.backgroundLight(0.4).fromBottomToMiddle().showDialog();
                } else {
                    ToastUitl.showShort("加载失败");
                }
                break;
            case R.id.tv_more:
                // Each "more" label passes its own full list, shown list and adapter to the shared
                // toggle.
                toggleMore(cardid_list, cardid_list2, giftcardAdapter, tv_more);
                break;
            case R.id.tv_modulemore:
                toggleMore(allModules, module_list, moduleAdapter, tv_modulemore);
                break;
            case R.id.tv_zuhemore:
                toggleMore(allCompose, compose_list, composeAdapter, tv_zuhemore);
                break;
            case R.id.tv_copy:
                // Copies only after a number has arrived.
                if (CommonUtils.isNotEmpty(serviceWx)) {
                    CommonUtils.copy(mContext, serviceWx);
                    ToastUitl.showShort("复制成功!");
                }
                break;
            case R.id.layout_refresh:
                // Asks again; the answer goes through setOrderStatus just like the first one.
                mPresenter.getOrderStatus(orderId);
                break;
            case R.id.tv_backhome:
                ActivityTaskManager.getInstance().finishAll_main();
                break;
            case R.id.btn_study:
                study();
                break;
        }
    }

    /**
     * Opens what was bought: the gift cards to give away, the camp, the video or audio course, or
     * for a member product the matching tab of the home page.
     */
    private void study() {
        // Nothing opens until an answer has reported the order paid.
        if (!paid) {
            ToastUitl.showShort("支付结果确认中");
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle is used only by the branches that open a camp, video or audio page.
        bundle.putInt("seriesId", seriesId);
        if (isGiftcard) {
            startActivity(Giftcard.class);
        } else if (seriesType == 5 || seriesType == 6) {
            startActivity(TrainingCampHomepageActivity.class, bundle);
        } else if (seriesType == 2) {
            startActivity(NewVideoCatalog.class, bundle);
        } else if (seriesType == 7 || seriesType == 8 || seriesType == 9 || seriesType == 10 || productModuleId > 0 || zuhepay_id > 0) {
            ActivityTaskManager.getInstance().finishAll_main();
            EventBus.getDefault().post(new Changemainfragment(seriesType == 7 ? 0 : 1, seriesType));
        } else {
            startActivity(NewAudioCatalog.class, bundle);
        }
        // Runs after every branch, including the home-screen one.
        finish();
    }

    /**
     * The presenter's loading and error callbacks have no visible effect on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
