/*
 * Shows one bundle of items, fetched by the id passed in the launching intent. It builds a
 * coloured header, a detail web view, a list with one row per item, and a bottom purchase bar, and
 * it sends taps to catalog, training-camp, membership and payment screens. initView reads
 * composeActivityId and asks the presenter for the bundle and its share info. The presenter
 * answers through setData, setShareInfo2 and, after getintroduct, setintroductionBean.
 * composelistBean is stored by setData and is read by every click handler, by setBottomState and
 * by the two counting helpers. A PaySuccessEvent re-requests the bundle so the page redraws with
 * the new paid states.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.eventbus.Changemainfragment;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.selectComposelistBean;
import com.fenvovia.ycxsx.ctr.CombinedactivitiesCtr;
import com.fenvovia.ycxsx.pre.CombinedactivitiesPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of the CombinedactivitiesCtr contract. The base class supplies mPresenter,
 * mContext and the layout from getLayoutId, and initPresenter links the presenter back to this
 * view.
 */
public class Combinedactivities extends BaseActivity<CombinedactivitiesPre> implements CombinedactivitiesCtr.View {
    @BindView(R.id.rel_1)
    RelativeLayout rel_1;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * Stays 0 unless the intent carries the extra. The same id is reused for the pay-success
     * reload, for the share re-request and for the share link.
     */
    private int composeActivityId = 0;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.rec_activities)
    RecyclerView rec_activities;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Pixel width handed to loadUrl2 for the detail web view. It is computed once in initView.
     */
    private int webview_width;
    /**
     * Rebuilt from scratch on every setData call, so a reload after payment replaces the whole
     * list rather than updating rows.
     */
    private CommonAdapter<selectComposelistBean.DataBean.ComposeGoodsListBean> CombinedAdapter;
    /**
     * Stays null until the presenter's first setData call. The pay and free-trial buttons,
     * setBottomState, isOnlyCamp and getCanPayCount all read it.
     */
    private selectComposelistBean composelistBean; //存储 组合列表
    @BindView(R.id.img_tuijian)
    ImageView img_tuijian;
    @BindView(R.id.lay_payzuhe)
    LinearLayout lay_payzuhe;
    @BindView(R.id.tv_payzuhe)
    TextView tv_payzuhe;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_price3)
    TextView tv_price3;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_free2)
    TextView tv_free2;
    @BindView(R.id.lay_top)
    LinearLayout lay_top;
    @BindView(R.id.lay_rec)
    RelativeLayout lay_rec;
    @BindView(R.id.tv_outline)
    TextView tv_outline;
    @BindView(R.id.lay_bottom)
    LinearLayout lay_bottom;
    @BindView(R.id.lay_bottom1)
    LinearLayout lay_bottom1;
    @BindView(R.id.lay_bottom2)
    LinearLayout lay_bottom2;
    @BindView(R.id.lay_bottom3)
    LinearLayout lay_bottom3;
    @BindView(R.id.lay_bottom4)
    LinearLayout lay_bottom4;
    /**
     * A null value means sharing is not ready. The share button checks it, and setShareInfo2
     * clears it before loading a new image on a worker thread.
     */
    private Bitmap img_bitmap2;
    /**
     * Holds the title and detail text used by the share dialog. It is set in setShareInfo2 before
     * the bitmap load starts, so a non-null img_bitmap2 always comes with a stored share info.
     */
    private ShareInfoBean2 shareInfo2;

    /**
     * Runs on the main thread after a payment succeeds anywhere in the app. It fetches the same
     * bundle again, so setData repaints the paid badges, the button labels and the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent){
        mPresenter.getdata(composeActivityId);
    }

    /**
     * Links the presenter to this view so that its results come back through setData,
     * setShareInfo2 and setintroductionBean.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_combinedactivities;

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initView() {
        // Registration happens even when the intent has no bundle id. It is balanced by the
        // unregister call in onDestroy, before the superclass teardown.
        EventBus.getDefault().register(this);
        // Full screen width minus 30 dp, presumably 15 dp of side margin each. For example, if 30
        // dp converts to 90 px on a 1080-px-wide screen, the web view gets 990 px.
        webview_width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 30);
        SystemBarHelper.immersiveStatusBar(this, 0);//状态栏透明
        // Both requests and every click listener depend on the "composeActivityId" extra. Without
        // the extra nothing is loaded and no listener is attached, not even the back arrow.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("composeActivityId")) {
            composeActivityId = bundle.getInt("composeActivityId");
            mPresenter.getdata(composeActivityId);
            // Share info is requested in parallel with the bundle data. The same two arguments are
            // reused when a share attempt finds no bitmap yet.
            mPresenter.getShareInfo2(composeActivityId, 18);
            addlistener();
        }
    }

    /**
     * Wires the header and bottom-bar buttons. The pay and free-trial handlers read
     * composelistBean at tap time, so they rely on setData having run first.
     */
    private void addlistener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the scaled bitmap from setShareInfo2. The link passed to the
                // dialog is the share page address with composeActivityId appended as the package
                // id.
                if (CommonUtils.isNotEmpty(img_bitmap2)) {
                    showShareDialog2(shareInfo2.getData().getShareTitle(),
                            shareInfo2.getData().getShareDetail(),
                            "https://share.example/m/pkg?pkgId=" + composeActivityId,
                            img_bitmap2
                    );
                } else {
                    // With no bitmap yet, the user sees a failure toast and the share info is
                    // requested again. A later tap can then succeed once the new image has loaded.
                    ToastUitl.showShort("分享失败");
                    mPresenter.getShareInfo2(composeActivityId, 18);
                }
            }
        });
        // Pays for the whole bundle. OrderPayment receives the bundle's own id under "zuhepay_id",
        // not an item's series id.
        tv_payzuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("zuhepay_id", composelistBean.getData().getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Same bundle payment as tv_payzuhe, so a tap anywhere in the layout behaves like a tap on
        // its label.
        lay_payzuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("zuhepay_id", composelistBean.getData().getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Opens the purchase introduction for the first list item only. This expects a non-empty
        // goods list.
        tv_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectComposelistBean.DataBean.ComposeGoodsListBean bean = composelistBean.getData().getComposeGoodsList().get(0);
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", bean.getProductId());
                // Product 300 maps to type 7 and every other product id to type 8. For example,
                // productId 301 sends type 8.
                if (bean.getProductId() == 300) {
                    bundle.putInt("type", 7);
                } else {
                    bundle.putInt("type", 8);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Duplicate of the tv_free handler for the second free-trial label. It applies the same
        // first-item rule and the same 300 to 7, otherwise 8, mapping.
        tv_free2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectComposelistBean.DataBean.ComposeGoodsListBean bean = composelistBean.getData().getComposeGoodsList().get(0);
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", bean.getProductId());
                if (bean.getProductId() == 300) {
                    bundle.putInt("type", 7);
                } else {
                    bundle.putInt("type", 8);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Called by the presenter each time bundle data arrives, both at start and after a payment. It
     * paints the header, then the bottom bar, then rebuilds the list adapter.
     */
    @Override
    public void setData(selectComposelistBean bean) {
        this.composelistBean = bean;
        // Fallback colour used when the bundle has no background colour. A non-empty but malformed
        // colour string makes Color.parseColor throw.
        String bg = "#2e324d";
        if (CommonUtils.isNotEmpty(bean.getData().getBackgroundColor())) {
            bg = bean.getData().getBackgroundColor();
        }
        // A 15 dp rounded rectangle in the same colour, so the list card matches the header
        // background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonUtils.dp2px(mContext, 15));
        drawable.setColor(Color.parseColor(bg));
        lay_rec.setBackgroundDrawable(drawable);
        rel_1.setBackgroundColor(Color.parseColor(bg));
        // With an empty outline the description, top block and recommendation image are hidden,
        // and the list card moves up to 195 dp. With an outline it sits at 270 dp, leaving 75 dp
        // more room for that block.
        if (CommonUtils.isEmpty(bean.getData().getOutline())) {
            tv_des.setVisibility(View.GONE);
            lay_top.setVisibility(View.GONE);
            img_tuijian.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lay_rec.getLayoutParams();
            layoutParams.setMargins(0, CommonUtils.dp2px(mContext, 195), 0, 0);
            lay_rec.setLayoutParams(layoutParams);
        } else {
            tv_des.setVisibility(View.VISIBLE);
            lay_top.setVisibility(View.VISIBLE);
            img_tuijian.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lay_rec.getLayoutParams();
            layoutParams.setMargins(0, CommonUtils.dp2px(mContext, 270), 0, 0);
            lay_rec.setLayoutParams(layoutParams);
        }
        // The detail content is laid out at the precomputed webview_width.
        loadUrl2(this, webview, bean.getData().getDetail(), webview_width);
        // Must run before the adapter below binds rows. The row button labels choose between the
        // "now" and "separately" wording by reading lay_bottom1 and lay_bottom3 visibility, which
        // this call sets.
        setBottomState();
        // The title icon is only made visible here and is never hidden again, so an empty title
        // after a reload leaves the earlier state.
        if (CommonUtils.isNotEmpty(bean.getData().getTitle())) {
            tv_title.setText(bean.getData().getTitle());
            img_icon.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isNotEmpty(bean.getData().getOutline())) {
            tv_des.setText(bean.getData().getOutline());
        }
        if (CommonUtils.isNotEmpty(bean.getData().getBanner())) {
            GlideUtils.load(mContext, bean.getData().getBanner(), img_pic);
        }
        // Each goods item becomes one row built from rec_activities_item. Row behaviour depends on
        // productId, seriesId, publicType, isPay and campPeriodState.
        CombinedAdapter = new CommonAdapter<selectComposelistBean.DataBean.ComposeGoodsListBean>(mContext, R.layout.rec_activities_item, bean.getData().getComposeGoodsList()) {

            // These row views are shared by the whole adapter and reassigned at the top of every
            // convert call. They are only read within the same call that assigned them.
            private TextView tv_title;
            private LinearLayout lay_huiyuan;
            private TextView tv_huiyuantitle;
            private ImageView img_huiyuan;
            private LinearLayout lay_center;
            private ImageView img_tx1, img_tx2, img_tx3, img_tx4, img_tx5;
            private TextView tv_studyNum;
            private TextView tv_havepay, tv_days;
            private ImageView img_pic, img_havepay, img_nopay;
            private Button btn_state;
            private TextView tv_des;
            private TextView tv_des_title;

            @Override
            protected void convert(final ViewHolder holder, final selectComposelistBean.DataBean.ComposeGoodsListBean data, final int position) {
                img_pic = holder.itemView.findViewById(R.id.img_pic);
                lay_huiyuan = holder.itemView.findViewById(R.id.lay_huiyuan);
                tv_huiyuantitle = holder.itemView.findViewById(R.id.tv_huiyuantitle);
                img_huiyuan = holder.itemView.findViewById(R.id.img_huiyuan);
                tv_title = holder.itemView.findViewById(R.id.tv_title);
                lay_center = holder.itemView.findViewById(R.id.lay_center);
                img_tx1 = holder.itemView.findViewById(R.id.img_tx1);
                img_tx2 = holder.itemView.findViewById(R.id.img_tx2);
                img_tx3 = holder.itemView.findViewById(R.id.img_tx3);
                img_tx4 = holder.itemView.findViewById(R.id.img_tx4);
                img_tx5 = holder.itemView.findViewById(R.id.img_tx5);
                tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                tv_havepay = holder.itemView.findViewById(R.id.tv_havepay);
                tv_days = holder.itemView.findViewById(R.id.tv_days);
                img_havepay = holder.itemView.findViewById(R.id.img_havepay);
                img_nopay = holder.itemView.findViewById(R.id.img_nopay);
                btn_state = holder.itemView.findViewById(R.id.btn_state);
                tv_des_title = holder.itemView.findViewById(R.id.tv_des_title);
                tv_des = holder.itemView.findViewById(R.id.tv_des);
                tv_des_title.setText(data.getTitle());
                // Plain series row. publicType 5 or 6 is treated as a training camp, and any other
                // value as audio (1) or video.
                if (data.getProductId() == 0) {
                    GlideUtils.load_roundCorner(mContext, data.getSeriesListImg(), img_pic, 4);
                    // Avatars are loaded only when exactly five URLs are present. Otherwise the
                    // five image views keep whatever a recycled row showed before.
                    if (data.getWxHeadImgs().size() == 5) {
                        GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(0), img_tx1, 40);
                        GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(1), img_tx2, 40);
                        GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(2), img_tx3, 40);
                        GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(3), img_tx4, 40);
                        GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(4), img_tx5, 40);
                    }
                    // Counts above 9999 are shown in units of ten thousand with one decimal. For
                    // example, 12345 becomes 1.2345, which formats as "1.2万人已学", while 9999 stays
                    // "9999人已学".
                    if (data.getSeriesViewCount() > 9999) {
                        tv_studyNum.setText(new DecimalFormat(".0").format(data.getSeriesViewCount() / 10000f) + "万人已学");
                    } else {
                        tv_studyNum.setText(data.getSeriesViewCount() + "人已学");
                    }
                    tv_des.setText(data.getOutline());
                    lay_huiyuan.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(data.getSeriesTitle());
                    // Camp rows never show the purchased badge or the unpaid icon's container.
                    // Paid state is shown instead through tv_havepay or the start-date line.
                    if (data.getPublicType() == 5 || data.getPublicType() == 6) {
                        img_havepay.setVisibility(View.GONE);
                        ((View) img_nopay.getParent()).setVisibility(View.GONE);
                        // A paid camp hides the start-date line and offers the enter-study label,
                        // which leads to the camp homepage.
                        if (data.getIsPay() == 1) {
                            tv_havepay.setVisibility(View.VISIBLE);
                            tv_days.setVisibility(View.GONE);
                            btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                            btn_state.setTextColor(Color.WHITE);
                            btn_state.setText("进入学习");
                        } else {
                            tv_havepay.setVisibility(View.GONE);
                            tv_days.setVisibility(View.VISIBLE);
                            // campPeriodState 4 is the only state in which an unpaid camp shows a
                            // price and stays enrollable. This matches the rule used by
                            // getCanPayCount.
                            if (data.getCampPeriodState() == 4) {
                                btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                                btn_state.setTextColor(Color.WHITE);
                                // The wording reads "enroll now" when no bundle price bar
                                // (lay_bottom1 or lay_bottom3) is showing, and "enroll separately"
                                // when the bundle can be bought as a whole.
                                if (lay_bottom1.getVisibility() != View.VISIBLE && lay_bottom3.getVisibility() != View.VISIBLE) {
                                    btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "现在报名");
                                } else {
                                    btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "单独报名");
                                }
                            } else {
                                // Any other period state gets the grey style and the
                                // enrollment-stopped text. Tapping it still opens the camp
                                // introduction rather than payment.
                                btn_state.setBackgroundResource(R.drawable.ro_5a6e7b_50);
                                btn_state.setTextColor(0xfffaf6ee);
                                btn_state.setText("本期停止报名");
                            }
                            // Builds the start line by concatenation. For example, cycle 3, month
                            // "05" and day "09" give "3期05月09日开班".
                            String month = CommonUtils.timeStamp2Date(data.getUnlockTime(), "MM");
                            String day = CommonUtils.timeStamp2Date(data.getUnlockTime(), "dd");
                            String cycle = String.valueOf(data.getCycle());
                            SpannableString ss = new SpannableString(cycle + "期" + month + "月" + day + "日开班");

                            tv_days.setText(ss);
                        }
                        // Paid camps open the homepage. Unpaid enrollable camps first fetch
                        // introduction data, whose result arrives in setintroductionBean and opens
                        // payment. Other camps open the introduction screen.
                        btn_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getIsPay() == 1) {
                                    Intent intent1 = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {
                                    if (data.getCampPeriodState() == 4) {
                                        // The period id needed for payment is not on the row data,
                                        // so it is fetched first. setintroductionBean then carries
                                        // the seriesId and campPeriodId into OrderPayment.
                                        mPresenter.getintroduct(data.getSeriesId());
                                    } else {
                                        Intent intent1 = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        mContext.startActivity(intent1);
                                    }
                                }
                            }
                        });
                        // The cover and the title lead to the homepage when paid and to the
                        // introduction otherwise. Unlike the button, they never go straight to
                        // payment.
                        img_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getIsPay() == 1) {
                                    Intent intent1 = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                }
                            }
                        });
                        tv_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getIsPay() == 1) {
                                    Intent intent1 = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                }
                            }
                        });
                    } else {
                        // Audio or video series row. The camp-only start-date and purchased texts
                        // are hidden, and the paid state shows through img_havepay versus the
                        // unpaid icon container.
                        tv_havepay.setVisibility(View.GONE);
                        tv_days.setVisibility(View.GONE);
                        if (data.getIsPay() == 1) {
                            img_havepay.setVisibility(View.VISIBLE);
                            ((View) img_nopay.getParent()).setVisibility(View.GONE);
                            btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                            btn_state.setTextColor(Color.WHITE);
                            btn_state.setText("进入学习");
                        } else {
                            img_havepay.setVisibility(View.GONE);
                            ((View) img_nopay.getParent()).setVisibility(View.VISIBLE);
                            btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                            btn_state.setTextColor(Color.WHITE);
                            // Same now-or-separately wording rule as for camps, applied to the buy
                            // label.
                            if (lay_bottom1.getVisibility() != View.VISIBLE && lay_bottom3.getVisibility() != View.VISIBLE) {
                                btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "立即购买");
                            } else {
                                btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "单独购买");
                            }
                        }
                        // The unpaid icon opens the audio catalog for publicType 1 and the video
                        // catalog for every other type, without checking isPay.
                        img_nopay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getPublicType() == 1) {//音频
                                    Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {//视频
                                    Intent intent1 = new Intent(mContext, NewVideoCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                }
                            }
                        });
                        // Paid rows open the matching catalog. Unpaid rows open payment for this
                        // single series by seriesId, independent of the bundle payment.
                        btn_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getIsPay() == 1) {
                                    if (data.getPublicType() == 1) {//音频
                                        Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        mContext.startActivity(intent1);
                                    } else {//视频
                                        Intent intent1 = new Intent(mContext, NewVideoCatalog.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        startActivity(intent1);
                                    }
                                } else {
                                    // OrderPayment gets "seriesId" here, while the bundle buttons
                                    // pass "zuhepay_id". The extra's key decides which purchase is
                                    // made.
                                    Intent intent1 = new Intent(mContext, OrderPayment.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                }
                            }
                        });
                        // Audio always opens its catalog. Video opens its catalog only when paid,
                        // and the introduction screen otherwise.
                        img_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getPublicType() == 1) {//音频
                                    Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {//视频
                                    if (data.getIsPay() == 1) {
                                        Intent intent1 = new Intent(mContext, NewVideoCatalog.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        startActivity(intent1);
                                    } else {
                                        Intent intent1 = new Intent(mContext, IntroductionActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        mContext.startActivity(intent1);
                                    }
                                }
                            }
                        });
                        tv_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getPublicType() == 1) {//音频
                                    Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {//视频
                                    if (data.getIsPay() == 1) {
                                        Intent intent1 = new Intent(mContext, NewVideoCatalog.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        startActivity(intent1);
                                    } else {
                                        Intent intent1 = new Intent(mContext, IntroductionActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        mContext.startActivity(intent1);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Series tied to product 300 or 301. It is drawn like a plain audio or video
                    // row, but video targets NewVideoDetailActivity with fromType "3" instead of
                    // the video catalog or introduction.
                    if (data.getSeriesId() > 0 && (data.getProductId() == 300 || data.getProductId() == 301)) {
                        GlideUtils.load_roundCorner(mContext, data.getSeriesListImg(), img_pic, 4);
                        if (data.getWxHeadImgs().size() == 5) {
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(0), img_tx1, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(1), img_tx2, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(2), img_tx3, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(3), img_tx4, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(4), img_tx5, 40);
                        }
                        if (data.getSeriesViewCount() > 9999) {
                            tv_studyNum.setText(new DecimalFormat(".0").format(data.getSeriesViewCount() / 10000f) + "万人已学");
                        } else {
                            tv_studyNum.setText(data.getSeriesViewCount() + "人已学");
                        }
                        tv_des.setText(data.getOutline());
                        lay_huiyuan.setVisibility(View.GONE);
                        tv_title.setVisibility(View.VISIBLE);
                        tv_title.setText(data.getSeriesTitle());
                        tv_havepay.setVisibility(View.GONE);
                        tv_days.setVisibility(View.GONE);
                        if (data.getIsPay() == 1) {
                            img_havepay.setVisibility(View.VISIBLE);
                            ((View) img_nopay.getParent()).setVisibility(View.GONE);
                            btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                            btn_state.setTextColor(Color.WHITE);
                            btn_state.setText("进入学习");
                        } else {
                            img_havepay.setVisibility(View.GONE);
                            ((View) img_nopay.getParent()).setVisibility(View.VISIBLE);
                            btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                            btn_state.setTextColor(Color.WHITE);
                            // Same now-or-separately wording rule, driven by the bottom bar state
                            // set before the adapter was built.
                            if (lay_bottom1.getVisibility() != View.VISIBLE && lay_bottom3.getVisibility() != View.VISIBLE) {
                                btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "立即购买");
                            } else {
                                btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "单独购买");
                            }
                        }
                        img_nopay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getPublicType() == 1) {//音频
                                    Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {//视频
                                    // For these product-linked series, both paid and unpaid video
                                    // taps on the icon go to the detail screen.
                                    Intent intent1 = new Intent(mContext, NewVideoDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromType", "3");
                                    bundle.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle);
                                    startActivity(intent1);
                                }
                            }
                        });
                        btn_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getIsPay() == 1) {
                                    if (data.getPublicType() == 1) {//音频
                                        Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        mContext.startActivity(intent1);
                                    } else {//视频
                                        Intent intent1 = new Intent(mContext, NewVideoDetailActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("fromType", "3");
                                        bundle1.putInt("seriesId", data.getSeriesId());
                                        intent1.putExtras(bundle1);
                                        startActivity(intent1);
                                    }
                                } else {
                                    // Single-series payment by seriesId, matching the plain-series
                                    // rows.
                                    Intent intent1 = new Intent(mContext, OrderPayment.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                }
                            }
                        });
                        img_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getPublicType() == 1) {//音频
                                    Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {//视频
                                    Intent intent1 = new Intent(mContext, NewVideoDetailActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("fromType", "3");
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                }
                            }
                        });
                        tv_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getPublicType() == 1) {//音频
                                    Intent intent1 = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    mContext.startActivity(intent1);
                                } else {//视频
                                    Intent intent1 = new Intent(mContext, NewVideoDetailActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("fromType", "3");
                                    bundle1.putInt("seriesId", data.getSeriesId());
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                }
                            }
                        });
                    } else if (data.getSeriesId() == 0 && (data.getProductId() == 300 || data.getProductId() == 301)) {
                        // Membership card for product 300 or 301 with no series. It shows the
                        // membership title block instead of tv_title, and the bought and unpaid
                        // indicators are all hidden.
                        GlideUtils.load_roundCorner(mContext, data.getSeriesListImg(), img_pic, 4);
                        if (data.getWxHeadImgs().size() == 5) {
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(0), img_tx1, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(1), img_tx2, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(2), img_tx3, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(3), img_tx4, 40);
                            GlideUtils.load_roundCorner(mContext, data.getWxHeadImgs().get(4), img_tx5, 40);
                        }
                        // These study counts are fixed text per product, not computed from
                        // seriesViewCount: 300 gets "5万+" and 301 gets "4万+".
                        if (data.getProductId() == 300) {
                            tv_studyNum.setText("5万+人已学");
                        } else {
                            tv_studyNum.setText("4万+人已学");
                        }
                        tv_des.setText(data.getOutline());
                        tv_title.setVisibility(View.GONE);
                        lay_huiyuan.setVisibility(View.VISIBLE);
                        if (data.getIsPay() == 1) {
                            img_huiyuan.setVisibility(View.VISIBLE);
                            btn_state.setBackgroundResource(R.drawable.ro_9bfece_1eefae);
                            btn_state.setTextColor(Color.WHITE);
                            btn_state.setText("进入学习");
                        } else {
                            img_huiyuan.setVisibility(View.GONE);
                            // Unpaid memberships use the cream style with dark text and a price
                            // plus the open-membership label, in place of the green buy button.
                            btn_state.setBackgroundResource(R.drawable.ro_fff5df_f9e7c1);
                            btn_state.setTextColor(0xff312a21);
                            btn_state.setText("¥" + CommonUtils.double_0(data.getPrice()) + "开通会员");
                        }
                        tv_huiyuantitle.setText(data.getSeriesTitle());
                        tv_havepay.setVisibility(View.GONE);
                        tv_days.setVisibility(View.GONE);
                        img_havepay.setVisibility(View.GONE);
                        ((View) img_nopay.getParent()).setVisibility(View.GONE);
                        // Paid members are sent back to the main screen. Non-members pay with
                        // productId and publicType.
                        btn_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getIsPay() == 1) {
                                    // finishAll_main closes the activity stack down to the main
                                    // screen. The posted Changemainfragment then selects the tab,
                                    // (0, 7) for publicType 7 and (1, 8) for any other type.
                                    if (data.getPublicType() == 7) {
                                        //音频会员//跳转首页音频NAV
                                        ActivityTaskManager.getInstance().finishAll_main();
                                        EventBus.getDefault().post(new Changemainfragment(0,7));
                                    } else {
                                        //视频会员//跳转首页视频NAV
                                        ActivityTaskManager.getInstance().finishAll_main();
                                        EventBus.getDefault().post(new Changemainfragment(1,8));
                                    }
                                } else {
                                    // The product id is passed under the "seriesId" key, with
                                    // publicType as "seriesType", so OrderPayment is given a
                                    // membership product rather than a series.
                                    Intent intent1 = new Intent(Combinedactivities.this, OrderPayment.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("seriesId", data.getProductId());
                                    bundle1.putInt("seriesType", data.getPublicType());
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                }
                            }
                        });
                        // The cover and the membership title both open the purchase introduction,
                        // typed by this row's own publicType, unlike the header free-trial
                        // buttons, which map 300 to 7, otherwise 8.
                        img_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent1 = new Intent(mContext, ModuleBuyIntroduction.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("productId", data.getProductId());
                                bundle1.putInt("type", data.getPublicType());
                                intent1.putExtras(bundle1);
                                startActivity(intent1);
                            }
                        });
                        tv_huiyuantitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent1 = new Intent(mContext, ModuleBuyIntroduction.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("productId", data.getProductId());
                                bundle1.putInt("type", data.getPublicType());
                                intent1.putExtras(bundle1);
                                startActivity(intent1);
                            }
                        });
                    }
                }
            }

            // Adds nothing beyond the base binding. All row setup happens in convert.
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // Default vertical linear layout, one row per goods item in list order.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rec_activities.setLayoutManager(manager);
        rec_activities.setAdapter(CombinedAdapter);
    }

    /**
     * Shows at most one of the four bottom variants, or none. lay_bottom1 and lay_bottom3 carry
     * bundle prices, and their visibility later drives the row button wording.
     */
    private void setBottomState() {
        // An isOnline value of 0 shows only a non-purchase variant: lay_bottom2 when all items
        // share camp product 300 or 301, otherwise lay_bottom4.
        if (composelistBean.getData().getIsOnline() == 0) {//组合包已经下线
            if (isOnlyCamp()) {//组合包中只有成长营
                lay_bottom1.setVisibility(View.GONE);
                lay_bottom2.setVisibility(View.VISIBLE);
                lay_bottom3.setVisibility(View.GONE);
                lay_bottom4.setVisibility(View.GONE);
                lay_bottom.setVisibility(View.VISIBLE);
            } else {//组合包含有其他商品
                lay_bottom1.setVisibility(View.GONE);
                lay_bottom2.setVisibility(View.GONE);
                lay_bottom3.setVisibility(View.GONE);
                lay_bottom4.setVisibility(View.VISIBLE);
                lay_bottom.setVisibility(View.VISIBLE);
            }
        } else {//组合包上线
            // The two tests together mean a count below two. For example, a count of 1 lands here,
            // while 2 or 3 takes the priced branch.
            if (getCanPayCount() != 2 && getCanPayCount() <= 2) {//少于两个可供购买的商品
                if (isOnlyCamp()) {//组合包中只有成长营
                    lay_bottom1.setVisibility(View.GONE);
                    lay_bottom2.setVisibility(View.VISIBLE);
                    lay_bottom3.setVisibility(View.GONE);
                    lay_bottom4.setVisibility(View.GONE);
                    lay_bottom.setVisibility(View.VISIBLE);
                } else {//组合包含有其他商品
                    // With fewer than two payable items and mixed goods, the whole bottom bar is
                    // hidden, so rows use the "now" wording.
                    lay_bottom1.setVisibility(View.GONE);
                    lay_bottom2.setVisibility(View.GONE);
                    lay_bottom3.setVisibility(View.GONE);
                    lay_bottom4.setVisibility(View.GONE);
                    lay_bottom.setVisibility(View.GONE);
                }
            } else {//两个及以上
                // Two or more payable items show a price bar: lay_bottom3 for a camp-only bundle
                // and lay_bottom1 otherwise. The sale price goes in the large text and the
                // original price, prefixed with ¥, goes to tv_adddeleteline.
                if (isOnlyCamp()) {//组合包中只有成长营
                    lay_bottom1.setVisibility(View.GONE);
                    lay_bottom2.setVisibility(View.GONE);
                    lay_bottom3.setVisibility(View.VISIBLE);
                    lay_bottom4.setVisibility(View.GONE);
                    lay_bottom.setVisibility(View.VISIBLE);
                    tv_price2.setText(CommonUtils.double_0(composelistBean.getData().getSalePrice()));
                    tv_price3.setText("¥" + CommonUtils.double_0(composelistBean.getData().getOriginalPrice()));
                    CommonUtils.tv_adddeleteline(tv_price3);
                } else {//组合包含有其他商品
                    lay_bottom1.setVisibility(View.VISIBLE);
                    lay_bottom2.setVisibility(View.GONE);
                    lay_bottom3.setVisibility(View.GONE);
                    lay_bottom4.setVisibility(View.GONE);
                    lay_bottom.setVisibility(View.VISIBLE);
                    tv_price.setText(CommonUtils.double_0(composelistBean.getData().getSalePrice()));
                    tv_price1.setText("¥" + CommonUtils.double_0(composelistBean.getData().getOriginalPrice()));
                    CommonUtils.tv_adddeleteline(tv_price1);
                }
            }
        }
    }

    /**
     * True only when the first item's productId is 300 or 301 and every item has that same id. For
     * example, [300, 300] gives true, [300, 301] gives false and [0, 300] gives false. This
     * expects a non-empty goods list.
     */
    private boolean isOnlyCamp() {
        Boolean onlyCamp = false;
        List<selectComposelistBean.DataBean.ComposeGoodsListBean> composeGoodsList = composelistBean.getData().getComposeGoodsList();
        int i = composeGoodsList.get(0).getProductId();
        onlyCamp = i == 300 || i == 301;
        if (onlyCamp) {
            // Stops at the first id that differs from the first item's. The loop includes index 0,
            // which always matches.
            for (int w = 0; w < composelistBean.getData().getComposeGoodsList().size(); w++) {
                if (i != composelistBean.getData().getComposeGoodsList().get(w).getProductId()) {
                    onlyCamp = false;
                    break;
                } else {
                    onlyCamp = true;
                }
            }
        }
        return onlyCamp;
    }

    /**
     * 筛选出现在可以进行购买操作的个数。
     * 成长营开班前都可以买。
     * 其余视频音频筛选出isPay==0
     */
    public int getCanPayCount() {
        // Counts items still purchasable one by one. For example, an unpaid camp in state 4, an
        // unpaid camp in state 2 and an unpaid video give 2, which is enough for the priced bottom
        // bar.
        int count = 0;
        for (int i = 0; i < composelistBean.getData().getComposeGoodsList().size(); ++i) {
            // This camp test looks at productId 0 with publicType 5 or 6, a different rule from
            // isOnlyCamp's product ids 300 and 301.
            if (composelistBean.getData().getComposeGoodsList().get(i).getProductId() == 0
                    && (composelistBean.getData().getComposeGoodsList().get(i).getPublicType() == 5
                    || composelistBean.getData().getComposeGoodsList().get(i).getPublicType() == 6)) {//成长营
                if (composelistBean.getData().getComposeGoodsList().get(i).getCampPeriodState() == 4 //并且是开班前
                        && composelistBean.getData().getComposeGoodsList().get(i).getIsPay() == 0//并且是没有支付了的
                        ) {
                    count++;
                }
            } else {
                // Every non-camp item, membership products included, counts whenever isPay is 0.
                if (composelistBean.getData().getComposeGoodsList().get(i).getIsPay() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Result of the getintroduct call made by an unpaid, enrollable camp row. It opens payment
     * with the series, the period id from the response, and 0 for fromtype and relationId.
     */
    @Override
    public void setintroductionBean(TrainingCampIntroductionBean bean) {
        Intent intent = new Intent(mContext, OrderPayment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("seriesId", bean.getData().getSeriesId());
        bundle.putInt("fromtype", 0);
        bundle.putInt("relationId", 0);
        bundle.putInt("campPeriodId", bean.getData().getCampPeriodId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Stores the share info first so the share dialog can read it, then loads the share image on a
     * worker thread into img_bitmap2.
     */
    @Override
    public void setShareInfo2(ShareInfoBean2 shareInfoBean2) {
        shareInfo2 = shareInfoBean2;
        // Clearing the field blocks sharing until the new image finishes, so an old bitmap is
        // never paired with new share text.
        img_bitmap2 = null;
        // submit().get() blocks until Glide finishes, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Glide.with(App.getAppContext())
                            .asBitmap()
                            .load(shareInfo2.getData().getShareImg())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null) {
                                        // The loaded image is passed to
                                        // BitmapUtils.getBitmapByBitmap with 100 by 100 before
                                        // being stored for sharing. A null resource falls back to
                                        // the launcher icon.
                                        img_bitmap2 = BitmapUtils.getBitmapByBitmap(resource, 100, 100);
                                    } else {
                                        img_bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                    }
                                    // Returning false lets Glide go on to complete the request
                                    // normally, so get() returns.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed load returns false, so get() then throws
                                    // ExecutionException, which is caught below. img_bitmap2 stays
                                    // null and the share button falls back to its retry path.
                                    return false;
                                }
                            })
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Unregisters from EventBus before the superclass teardown, matching the register call in
     * initView.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
