/*
 * Shows one knowledge module: it reads a module id and a display-mode flag from the launching
 * intent, asks the presenter for the module data and the share info, and renders both when the
 * presenter calls back through setCollegeModuleBean and setShareInfo. The showwebview flag is set
 * in initView before the module request is issued, and it decides both which of two layouts is
 * visible and whether module content goes into the WebView. The share image is fetched on a worker
 * thread into mBitmap, and the share button needs it together with shareInfo. The activity
 * registers with EventBus in initView and unregisters in onDestroy. A payment-success event
 * refetches the module so the purchase state and bottom bar are redrawn.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.collegeModuleBean;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.ctr.ModuleIntroductionCtr;
import com.fenvovia.ycxsx.pre.ModuleIntroductionPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type is fixed as ModuleIntroductionPre, and the Ctr View interface is the set of
 * callbacks that presenter drives.
 */
public class ModuleIntroduction extends BaseActivity<ModuleIntroductionPre> implements ModuleIntroductionCtr.View {


    @BindView(R.id.rec_work)
    RecyclerView rec_work;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_return)
    ImageView img_return;
    @BindView(R.id.rel_noModule)
    RelativeLayout rel_noModule;
    @BindView(R.id.rel_haveModule)
    RelativeLayout rel_haveModule;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Stays false when the intent has no showwebview extra. In that case initView changes neither
     * layout's visibility, and the WebView is never loaded.
     */
    private Boolean showwebview = false;
    @BindView(R.id.tv_no_module_pay)
    TextView tv_no_module_pay;
    @BindView(R.id.tv_module_pay)
    TextView tv_module_pay;
    @BindView(R.id.lay_model_pay)
    LinearLayout lay_model_pay;
    @BindView(R.id.tv_module_price)
    TextView tv_module_price;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.img_return2)
    ImageView img_return2;
    /**
     * shareInfo and mBitmap are filled separately by setShareInfo, and sharing needs both to be
     * non-null. Module_id stays 0 if the intent carries no Module_id extra.
     */
    private ShareInfoBean2.DataBean shareInfo;
    private int Module_id;
    private Bitmap mBitmap;


    /**
     * Delivered on the main thread. It reuses the stored Module_id so setCollegeModuleBean
     * re-renders purchase state after a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent){
        mPresenter.getcollegeModule(Module_id);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view so its callbacks reach this activity.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_module_introduction;
    }


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. Without that pairing, EventBus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        SystemBarHelper.immersiveStatusBar(this,0);
        // Both pull gestures are disabled, so this layout never triggers refresh or load-more.
        refreshLayouta.setEnableLoadMore(false);
        refreshLayouta.setEnableRefresh(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Visibility is only changed when the key is present. true shows the rel_noModule
            // layout, and false shows rel_haveModule.
            if (bundle.containsKey("showwebview")) {
                showwebview = bundle.getBoolean("showwebview");
                if (showwebview){
                    rel_noModule.setVisibility(View.VISIBLE);
                    rel_haveModule.setVisibility(View.GONE);
                }else {
                    rel_noModule.setVisibility(View.GONE);
                    rel_haveModule.setVisibility(View.VISIBLE);
                }
            }

            // The module is only requested when an id was passed.
            if (bundle.containsKey("Module_id")) {
                Module_id = bundle.getInt("Module_id");
                mPresenter.getcollegeModule(Module_id);
            }
        }

        // Share info is requested even without an id, in which case Module_id is 0. The second
        // argument is a fixed 16.
        mPresenter.getShareInfo(Module_id,16);

        addlistener();
    }

    private void addlistener() {
        img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_return2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBitmap is filled on a worker thread. If the share image failed to load or has
                // not arrived yet, it is null and only the failure toast shows.
                if (mBitmap != null && shareInfo != null){
                    // For userType 2, the current user's uid goes into both pid and pmid.
                    // Otherwise pmid is the promoter id from the share info; for example, with uid
                    // 42 and promoter 7 the link gets pid=42 and pmid=7.
                    if (shareInfo.getUserType() == 2){
                        showShareDialog2(shareInfo.getShareTitle(), shareInfo.getShareDetail(), "https://share.example/m/clubMoudle?sid="+ Module_id +"&pid="+ SPOperation.getUID(mContext) + "&pmid="+ SPOperation.getUID(mContext) + "&st=9", mBitmap);
                    }else {
                        showShareDialog2(shareInfo.getShareTitle(), shareInfo.getShareDetail(), "https://share.example/m/clubMoudle?sid="+ Module_id +"&pid="+ SPOperation.getUID(mContext) + "&pmid="+ shareInfo.getPromoterId() + "&st=9", mBitmap);
                    }
                }else {
                    ToastUitl.showShort("分享失败");
                }
            }
        });

        // This button and tv_module_pay both open OrderPayment with the same fixed seriesId 301
        // and seriesType 8, independent of Module_id.
        tv_no_module_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去开通
                Intent intent = new Intent(ModuleIntroduction.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", 301);
                bundle.putInt("seriesType",8);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_module_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                Intent intent = new Intent(ModuleIntroduction.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", 301);
                bundle.putInt("seriesType",8);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Buying the module alone passes Module_id as both seriesId and productModuleId, with
        // seriesType 9.
        lay_model_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购买模块
                Intent intent = new Intent(ModuleIntroduction.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", Module_id);
                bundle.putInt("seriesType",9);
                bundle.putInt("productModuleId",Module_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }



    /**
     * Loading and error callbacks are empty, so a failed request shows nothing to the user.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setCollegeModuleBean(final collegeModuleBean response) {
        // Module content only goes into the WebView in the showwebview mode.
        if (showwebview){
            loadUrl(mContext, webview, response.getData().getModuleContent());
        }
        GlideUtils.load(mContext, response.getData().getModuleHead(), img_pic);
        // A totalNum of 12 displays as 共12课.
        tv_num.setText("共" + response.getData().getTotalNum() + "课");
        // purchasedProduct 0 means not bought, so the bottom purchase bar shows; any other value
        // hides it.
        if (response.getData().getPurchasedProduct() == 0){
            layout_bottom.setVisibility(View.VISIBLE);
            // moduleSaleState 1 shows the single-module price button and hides tv_no_module_pay.
            // Any other state shows only tv_no_module_pay. The price is formatted by
            // CommonUtils.double_0.
            if (response.getData().getModuleSaleState() == 1){
                //可单独购买
                lay_model_pay.setVisibility(View.VISIBLE);
                tv_no_module_pay.setVisibility(View.GONE);
                tv_module_price.setText("购买知识模块:"+ CommonUtils.double_0(response.getData().getModuleSalePrice()));
            }else {
                lay_model_pay.setVisibility(View.GONE);
                tv_no_module_pay.setVisibility(View.VISIBLE);
            }
        }else {
            layout_bottom.setVisibility(View.GONE);
        }
        // A new adapter is built on every callback, for example after a payment event, so the list
        // is fully replaced rather than updated.
        CommonAdapter adapter = new CommonAdapter<collegeModuleBean.DataBean.SeriesListBean>(mContext, R.layout.all_ycxxs_item_item, response.getData().getSeriesList()) {

            @Override
            protected void convert(ViewHolder holder, final collegeModuleBean.DataBean.SeriesListBean data, int position) {
                ImageView img_imgpic = holder.itemView.findViewById(R.id.img_pic);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                TextView tv_allNum = holder.itemView.findViewById(R.id.tv_allNum);
                TextView tv_price1 = holder.itemView.findViewById(R.id.tv_price1);
                TextView tv_price2 = holder.itemView.findViewById(R.id.tv_price2);
                TextView tv_free = holder.itemView.findViewById(R.id.tv_free);
                ImageView img_havepay = holder.itemView.findViewById(R.id.img_havepay);
                ProgressBar progress_bar = holder.itemView.findViewById(R.id.progress_bar);
                TextView tv_leaningProgress = holder.itemView.findViewById(R.id.tv_leaningProgress);
                TextView tv_leaningNum = holder.itemView.findViewById(R.id.tv_leaningNum);
                // The learning-count label is hidden on every row.
                tv_leaningNum.setVisibility(View.GONE);
                GlideUtils.load(mContext,data.getSeriesListImg(),img_imgpic);
                tv_title.setText(data.getSeriesTitle());
                tv_des.setText(data.getSeriesDetail());
                // A row counts as bought if that series was paid for or the whole product was
                // purchased. Bought rows drop the free tag and the trailing slash.
                if (data.getSeriesPay() == 1 || response.getData().getPurchasedProduct() == 1){
                    //已购买
                    tv_allNum.setText("共"+data.getTotalNum()+"讲");
                    tv_free.setVisibility(View.GONE);
                    // The bought badge appears only when the series was bought on its own and the
                    // product was not. For example, seriesPay 1 with purchasedProduct 0 shows it,
                    // while seriesPay 1 with purchasedProduct 1 hides it.
                    if (data.getSeriesPay() == 1 && response.getData().getPurchasedProduct() == 0){
                        img_havepay.setVisibility(View.VISIBLE);
                    }else {
                        img_havepay.setVisibility(View.GONE);
                    }
                }else {
                    //未购买
                    tv_allNum.setText("共"+data.getTotalNum()+"讲/");
                    tv_free.setVisibility(View.VISIBLE);
                    img_havepay.setVisibility(View.GONE);
                    // With a discount, tv_price1 shows the discount price and tv_price2 shows the
                    // struck-through original. For example, discount 30 and price 50 show 30 and a
                    // struck 50. Without a discount, tv_price1 shows the price and tv_price2 is
                    // emptied, so a strike flag left on a recycled row has no visible text.
                    if (data.getDiscountPrice() > 0){
                        tv_price1.setText(CommonUtils.double_0(data.getDiscountPrice())+"壹贝");
                        tv_price2.setText(CommonUtils.double_0(data.getSeriesPrice())+"壹贝");
                        tv_price2.getPaint().setFlags(tv_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 加中划线
                    }else {
                        tv_price1.setText(CommonUtils.double_0(data.getSeriesPrice())+"壹贝");
                        tv_price2.setText("");
                    }
                }

                // Tapping a row opens the video detail screen for that series, with fromType "3".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId",data.getId());
                        bundle.putString("fromType", "3");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

            }
        };
        // Nested scrolling is turned off, so the RecyclerView does not pass nested scroll events
        // on to its parent.
        rec_work.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false);
        rec_work.setLayoutManager(layoutManager);
        rec_work.setAdapter(adapter);
    }


    @Override
    public void setShareInfo(final ShareInfoBean2.DataBean shareInfo) {
        // Stored before the image thread starts, so shareInfo is set even while mBitmap is still
        // null.
        this.shareInfo = shareInfo;
        // Glide's submit().get() blocks until the image loads, so it runs on a separate thread
        // instead of the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(App.getAppContext()).asBitmap().load(shareInfo.getShareImg()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // A delivered bitmap is scaled to 100 by 100 through BitmapUtils. A
                            // null resource falls back to the launcher icon. When the load fails,
                            // onLoadFailed leaves mBitmap unchanged.
                            if (resource != null) {
                                mBitmap = BitmapUtils.getBitmapByBitmap(resource, 100, 100);
                            } else {
                                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                            }
                            // Returning false from either listener method lets Glide continue its
                            // normal handling of the result.
                            return false;
                        }
                    }).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no payment event can trigger a presenter call on
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
