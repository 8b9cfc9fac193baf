/*
 * Shows the user's purchased growth-book series as a paged, pull-to-refresh list under a
 * membership header. Every full load runs header first: getproductTop(300, 7) comes back through
 * setproductTop, which stores the product summary, fills the header and only then asks for page
 * pageNum of the order list, answered through setData and setEmpty. Sort and progress picks arrive
 * as BoughtGrowthbookBus events, which return to page 1 and request the list again. Fields shared
 * across these paths are pageNum, sortType, filterType, orderListBean, productTopBean and
 * workAdapter; nulling workAdapter before a reload makes setData build and attach a new adapter
 * instead of only notifying the old one.
 */
package com.fenvovia.ycxsx.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.BoughtGrowthbookBus;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.addnewbook_bus;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.BoughtGrowthbookFragmentCtr;
import com.fenvovia.ycxsx.pre.BoughtGrowthbookFragmentPre;
import com.fenvovia.ycxsx.recycleritemanim.ExpandableViewHoldersUtil;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view contract that the presenter calls back into; initPresenter hands this
 * fragment to mPresenter, and row binding reads productTopBean, so it depends on setproductTop
 * having run before the first setData.
 */
public class BoughtGrowthbookFragment extends BaseFragment<BoughtGrowthbookFragmentPre> implements BoughtGrowthbookFragmentCtr.View {
    /**
     * Host activity saved in onAttach; it is read only by the empty-state link, which switches
     * MainActivity's pager.
     */
    private Activity Attach_activity;
    @BindView(R.id.img_usericon)
    ImageView img_usericon;
    @BindView(R.id.img_subscribe)
    ImageView img_subscribe;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_des2)
    TextView tv_des2;

    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_price3)
    TextView tv_price3;
    @BindView(R.id.tv_latelypay)
    TextView tv_latelypay;
    @BindView(R.id.tv_allschedule)
    TextView tv_allschedule;
    @BindView(R.id.img_latelypay)
    ImageView img_latelypay;
    @BindView(R.id.img_allschedule)
    ImageView img_allschedule;
    @BindView(R.id.rec_all_book)
    RecyclerView rec_all_book;
    @BindView(R.id.img_king)
    ImageView img_king;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_findbook)
    TextView tv_findbook;
    /**
     * Built once by setData and reused after that; null means the next setData creates a new
     * adapter and attaches it to rec_all_book again.
     */
    private CommonAdapter<myOrderListBean.DataBean.ResultBean> workAdapter;


    /**
     * One-based page index. Refresh, payment, login and every sort or filter change set it back to
     * 1, and only load-more increments it.
     */
    private int pageNum = 1;//当前页码

    private int pageSize = 10;//页面数据数量

    /**
     * Sent unchanged with every order-list request.
     */
    private int bizType = 7;//业务类型

    private int sortType = 1;//1-最近购买 2-最近学习

    /**
     * Set only from the progress dialog's label text in eventbus(BoughtGrowthbookBus), and from
     * the reset when recent study is chosen.
     */
    private int filterType = 1;//1-全部 2-未学习 3-学习中 4-已学完
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_coupon)
    ImageView img_coupon;
    /**
     * Last order-list response. Load-more reads its total page count from here, and while it is
     * empty no further page is requested.
     */
    myOrderListBean orderListBean;
    /**
     * Latest list reference. Once workAdapter exists, setData only notifies it and does not give
     * it this list.
     */
    List<myOrderListBean.DataBean.ResultBean> beanList;
    /**
     * Header summary stored by setproductTop; the tv_des2 click and each row's expiry label read
     * its memberPay.
     */
    productTopBean productTopBean;

    /**
     * Handles picks from the sort and progress dialogs, acting only on events whose from is 1, the
     * value both dialogs here are given. Type 1 carries a sort label and type 2 a progress label;
     * the label is shown and mapped to sortType or filterType, and page 1 is requested. A label
     * that matches none of the branches still shows but leaves the stored type unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(BoughtGrowthbookBus bus) {
        if (bus.getFrom() == 1) {
            if (bus.getType() == 1) {//最近购买最近学习
                tv_latelypay.setText(bus.getText());
                if (bus.getText().equals("最近购买")) {
                    sortType = 1;
                } else if (bus.getText().equals("最近学习")) {
                    sortType = 2;
                    // Picking 最近学习 while the filter reads 未学习 switches the filter back to 全部进度
                    // with filterType 1, so this handler never sends sortType 2 together with
                    // filterType 2.
                    if (tv_allschedule.getText().equals("未学习")) {
                        tv_allschedule.setText("全部进度");
                        filterType = 1;
                    }
                }
                // workAdapter is kept here, so the response is shown by notifying the existing
                // adapter.
                pageNum = 1;
                mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);
            } else if (bus.getType() == 2) {//全部进度
                tv_allschedule.setText(bus.getText());
                if (bus.getText().equals("全部进度")) {
                    filterType = 1;
                } else if (bus.getText().equals("未学习")) {
                    filterType = 2;
                } else if (bus.getText().equals("学习中")) {
                    filterType = 3;
                } else if (bus.getText().equals("已学完")) {
                    filterType = 4;
                }
                pageNum = 1;
                mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);
            }

        }
    }

    /**
     * Types 1 and 3 redraw every row so convert re-reads the player state for each play button;
     * other types are ignored, as is any event before the list exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg msg) {
        int type = msg.getType();
        if (type == 1) {
            if (workAdapter != null) {
                workAdapter.notifyDataSetChanged();
            }
        } else if (type == 3) {
            if (workAdapter != null) {
                workAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * After a payment the whole screen reloads from the header down at page 1 with a new adapter,
     * so membership state and rows are both read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent messageEvent) {
        pageNum = 1;
        workAdapter = null;
        mPresenter.getproductTop(300, 7);
    }

    /**
     * Only change types 1 and 2 trigger the same full reload; any other change type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent event) {
        if (event.getChangeType() == 1 || event.getChangeType() == 2) {
            pageNum = 1;
            workAdapter = null;
            mPresenter.getproductTop(300, 7);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(addnewbook_bus bus) {
        if (bus.isAddState()) {
            bus.getSeriesid();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bountgrowthbookfragmentlayout;
    }

    /**
     * Registration here pairs with unregister in onDestroy; the header request then starts the
     * header-then-list chain.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        addlistener();
        mPresenter.getproductTop(300, 7);
    }

    private void addlistener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh discards the adapter and restarts from the header, so the
                // first response after it rebuilds the list from page 1.
                pageNum = 1;
                workAdapter = null;
                mPresenter.getproductTop(300, 7);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Until the first page has arrived there is no total page count to compare with,
                // so the spinner is just stopped.
                if (CommonUtils.isEmpty(orderListBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Loading stops once pageNum reaches or passes the server's total page count.
                // Otherwise the next page is requested with the current sort and filter.
                if (pageNum >= orderListBean.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");

                } else {
                    pageNum++;
                    mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);
                }

            }
        });
        //最近购买最近学习
        tv_latelypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow turns from 0 to 180 degrees while the dialog is open; the dialog's
                // dismiss listener turns it back.
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_latelypay, 0, 180);
                showlatelypayDialog();
            }
        });
        //全部进度
        tv_allschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_allschedule, 0, 180);
                showallscheduleDialog();
            }
        });
        //添加一本图标
        img_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase introduction for product 300, type 7, only when isLogin()
                // returns true; the same pair is used by getproductTop.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", 300);
                    bundle.putInt("type", 7);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        tv_findbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check makes the link do nothing under any other host; index 0
                // selects the pager's first page.
                if (Attach_activity instanceof MainActivity) {
                    ((MainActivity) Attach_activity).change_viewpager(0);
                }
            }
        });
        tv_des2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also checks memberPay, matching the only case in which setproductTop makes
                // tv_des2 visible.
                if (isLogin() && productTopBean.getData().getMemberPay() == 1) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", 300);
                    bundle.putInt("type", 7);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Keeps the activity for the empty-state link; this Activity overload is the one overridden
     * here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Attach_activity = activity;
    }

    //最近购买加载
    public void showlatelypayDialog() {
        latelypaydialog_fragment dialogFragment = new latelypaydialog_fragment();
        // 设置参数
        Bundle bundle = new Bundle();
        bundle.putString("latelypaytext", tv_latelypay.getText().toString());//最近购买和最近学习
        bundle.putString("allscheduletext", tv_allschedule.getText().toString());
        bundle.putInt("from", 1);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "latelypaydialog_fragment");
        // Rotates the sort arrow back to 0 degrees however the dialog is closed.
        dialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_latelypay, 180, 0);

            }
        });
    }

    //全部进度加载
    public void showallscheduleDialog() {
        // Same arguments as the sort dialog; the two differ only in the dialog class, tag and
        // arrow they reset.
        allschedule_fragment dialogFragment = new allschedule_fragment();
        // 设置参数
        Bundle bundle = new Bundle();
        bundle.putString("latelypaytext", tv_latelypay.getText().toString());//最近购买和最近学习
        bundle.putString("allscheduletext", tv_allschedule.getText().toString());
        bundle.putInt("from", 1);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "allschedule_fragment");
        dialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_allschedule, 180, 0);
            }
        });
    }

    /**
     * Left empty; the only loading feedback on this screen comes from the refresh layout, which
     * setData stops.
     */
    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    /**
     * Unregisters what initView registered, so no bus event reaches this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void setproductTop(com.fenvovia.ycxsx.bean.productTopBean response) {
        productTopBean = response;
        //有优惠券的情况下显示按钮
        if (response.getData().getCouponsMark() == 1) {
            img_coupon.setVisibility(View.VISIBLE);
        } else {
            img_coupon.setVisibility(View.GONE);
        }
        //先加载最上面部分再加载列表
        mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);
        //头像加载
        if (CommonUtils.isNotEmpty(response.getData().getWxHeadImg())) {
            GlideUtils.load_roundCorner(getActivity(), response.getData().getWxHeadImg(), img_usericon, CommonUtils.dp2px(getActivity(), 50));
            img_king.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.load(getActivity(), "", img_usericon, R.drawable.membericon_empty);
            img_king.setVisibility(View.GONE);
        }
        //增加一本图标的更改
        if (response.getData().getMemberPay() == 1) {//会员
            img_king.setBackgroundResource(R.drawable.member_king);
            tv_price1.setVisibility(View.VISIBLE);
            tv_price2.setVisibility(View.VISIBLE);
            tv_price3.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.GONE);
            img_subscribe.setVisibility(View.GONE);
            tv_des2.setVisibility(View.VISIBLE);
            // Zero remaining days reads 今天到期; otherwise the count is prefixed, so 12 shows 12天后到期.
            if (response.getData().getSurplusDays() == 0) {
                tv_price3.setText("今天到期");
            } else {
                tv_price3.setText(response.getData().getSurplusDays() + "天后到期");
            }


            tv_price1.setText("¥" + CommonUtils.double_0(response.getData().getRenewalAmount()));
            tv_price2.setText("¥" + CommonUtils.double_0(response.getData().getProductPrice()));
            // renewalDiscount is multiplied by 100 before double_0 formats it and % is appended,
            // so 0.05 is passed to double_0 as 5.0.
            tv_des2.setText("/续费越早越优惠 每提前一个月续费优惠" + CommonUtils.double_0(response.getData().getRenewalDiscount() * 100d) + "%>");
            // Marks tv_price2, the regular product price, so it shows next to the renewal price in
            // tv_price1.
            CommonUtils.tv_adddeleteline(tv_price2);
        } else {
            img_king.setBackgroundResource(R.drawable.member_white_king);
            img_subscribe.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
            tv_price1.setVisibility(View.GONE);
            tv_price2.setVisibility(View.GONE);
            tv_price3.setVisibility(View.GONE);
            tv_des2.setVisibility(View.GONE);
            // A positive discount shows the discounted and the struck-out regular price; zero or
            // below falls back to plain text.
            if (response.getData().getDiscountPrice() > 0) {
                String discountPriceText = "¥" + CommonUtils.double_0(response.getData().getDiscountPrice());
                String productPriceText = "¥" + CommonUtils.double_0(response.getData().getProductPrice());
                SpannableString spannableString = new SpannableString("¥" + CommonUtils.double_0(response.getData().getDiscountPrice()) + " ¥" + CommonUtils.double_0(response.getData().getProductPrice()) + "/解锁全部成长书课会员权益。");
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The span offsets assume the text is exactly discountPriceText, one space, productPriceText, then the
                // suffix. For example, if discountPriceText is "¥99" and productPriceText is "¥199", bold covers 0 to 3,
                // index 3 is the space, and the strikethrough covers 4 to 8. Changing the
                // concatenation shifts both spans.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, discountPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(strikethroughSpan, discountPriceText.length() + 1, discountPriceText.length() + 1 + productPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_des.setText(spannableString);
            } else {
                // This branch puts the raw product price into the string without double_0
                // formatting.
                tv_des.setText("¥" + response.getData().getProductPrice() + "解锁全部成长书课会员权益");
            }
        }
        // Falls back to the product name when there is no nickname.
        if (CommonUtils.isNotEmpty(response.getData().getWxNickName())) {
            tv_name.setText(response.getData().getWxNickName());
        } else {
            tv_name.setText(response.getData().getProductName());
        }
    }

    @Override
    public void setData(myOrderListBean response, List<myOrderListBean.DataBean.ResultBean> beanList) {
        orderListBean = response;
        this.beanList = beanList;
        // Page 1 can follow a pull-to-refresh or a reset, so both spinners are stopped; later
        // pages come only from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
            return;
        }
        // Uses the list from this first response; later calls reach the adapter only through
        // notifyDataSetChanged.
        workAdapter = new CommonAdapter<myOrderListBean.DataBean.ResultBean>(getActivity(), R.layout.all_productlast_item, beanList) {

            @Override
            protected void convert(final ViewHolder holder, final myOrderListBean.DataBean.ResultBean data, final int p) {
                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                TextView tv_allNum = holder.itemView.findViewById(R.id.tv_allNum);
                TextView tv_disprice = holder.itemView.findViewById(R.id.tv_disprice);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_free = holder.itemView.findViewById(R.id.tv_free);
                TextView tv_leaningProgress = holder.itemView.findViewById(R.id.tv_leaningProgress);
                TextView tv_lastday = holder.itemView.findViewById(R.id.tv_lastday);
                ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);
                TextView tv_audio = holder.itemView.findViewById(R.id.tv_audio);
                TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                img_audio.setImageResource(R.drawable.icon_video_audio);
                tv_audio.setText("音频");
                // The row whose series is the one currently in the player follows the player's
                // state. Every other row shows the play label.
                if (MyApp.getAudioBinder()!=null&&MyApp.getAudioBinder().getCurrentAudioInfo() != null && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getId()) {
                    // While playing, the button offers 暂停 with the green_audio_play icon; when
                    // paused it offers 播放 with green_audio_pause.
                    if (MyApp.getAudioBinder().isPlaying()) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.green_audio_play);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set from its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_state.setCompoundDrawables(drawable, null, null, null);
                        tv_state.setText("暂停");
                    } else {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.green_audio_pause);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_state.setCompoundDrawables(drawable, null, null, null);
                        tv_state.setText("播放");

                    }
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.green_audio_pause);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                    tv_state.setText("播放");
                }

                // The listener is created on every bind and captures this row's data, so a
                // recycled holder acts on its current series.
                tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApp.getAudioBinder()!=null&&MyApp.getAudioBinder().getCurrentAudioInfo() != null && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getId()) {
                            // For the loaded series, play state is switched through the floating
                            // player's check_play checkbox: status 1 unchecks it, any other status
                            // checks it. Nothing happens if no player view exists.
                            if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                                if (MyApp.getPlayerView() != null) {
                                    CheckBox ck_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                    ck_play.setChecked(false);
                                }
                            } else {
                                if (MyApp.getPlayerView() != null) {
                                    CheckBox ck_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                    ck_play.setChecked(true);
                                }
                            }

                        } else {
                            // For another series the presenter is asked for that series' history,
                            // and the label switches to 暂停 at once rather than waiting for the
                            // player.
                            mPresenter.getHistory(data.getId());
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.green_audio_play);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_state.setCompoundDrawables(drawable, null, null, null);
                            tv_state.setText("暂停");
                        }
                    }
                });
                tv_leaningProgress.getPaint().setFakeBoldText(true);
                GlideUtils.load(getActivity(), data.getSeriesListImg(), img_pic);
                tv_title.setText(data.getSeriesTitle());
                tv_des.setText(data.getSeriesDetail());
                tv_allNum.setText("共" + data.getTotalNum() + "讲");
                //价格处理
                tv_disprice.setText("");
                tv_price.setText("");
                tv_free.setVisibility(View.GONE);
                tv_leaningProgress.setVisibility(View.VISIBLE);
                // Progress 100 shows ｜已学完, 1 to 99 shows a percentage such as ｜已学40% for 40, and 0
                // or less hides the label.
                if (data.getLearnProgress() == 100) {
                    tv_leaningProgress.setText("｜已学完");
                } else if (data.getLearnProgress() > 0) {
                    tv_leaningProgress.setText("｜已学" + data.getLearnProgress() + "%");
                } else {
                    tv_leaningProgress.setVisibility(View.GONE);
                }
                //学习期限处理
                if (productTopBean.getData().getMemberPay() == 1) {//会员则不显示
                    tv_lastday.setVisibility(View.GONE);
                } else if (data.getExpectDays() > 30) {
                    tv_lastday.setVisibility(View.GONE);
                } else {
                    tv_lastday.setVisibility(View.VISIBLE);
                    if (data.getExpectDays() == 0) {
                        tv_lastday.setText("今天到期");
                    } else {
                        tv_lastday.setText(data.getExpectDays() + "天后到期");
                    }
                }
                // Tapping the row outside the play button opens the catalog for this series id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", data.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

            // Only delegates to the parent, which calls convert for the row.
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // The layout manager is set only when a new adapter is attached, which is the only time
        // setData reaches here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rec_all_book.setLayoutManager(layoutManager);
        rec_all_book.setAdapter(workAdapter);

    }

    @Override
    public void setEmpty(Boolean isempty) {
        if (isempty) {
            lay_empty.setVisibility(View.VISIBLE);
            rec_all_book.setVisibility(View.GONE);
        } else {
            lay_empty.setVisibility(View.GONE);
            rec_all_book.setVisibility(View.VISIBLE);
        }

    }


}
