/*
 * Builds a product home screen from three presenter responses: the user's membership and price
 * header, a member-center block (banner, module tiles, recent learning, a new-series card, hot
 * picks), and a stack of module sections, each listing its series. initView and pull-to-refresh
 * request the header and the sections together, and setproductTop requests the member center only
 * after the header arrives, because the new-series card reads the stored productTopBean. The
 * stored beans and the list of section adapters are shared with click handlers and EventBus
 * subscribers. Audio events re-bind every section row and the new-series button so play and pause
 * labels follow the shared audio binder, while login and payment events reload the data.
 */
package com.fenvovia.ycxsx.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.Combinedactivities;
import com.fenvovia.ycxsx.activity.Giftcard;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.Invitation;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.activity.WebActivity;
import com.fenvovia.ycxsx.activity.WebActivity2;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.addnewbook_bus;
import com.fenvovia.ycxsx.bean.memberCenterBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.HomeGrowthbookFragmentCtr;
import com.fenvovia.ycxsx.pre.HomeGrowthbookFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideImageLoader;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.ObservableScrollView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of the controller contract: the presenter delivers results through
 * setproductTop, setmemberCenter, setproductLast and setAddbooklistBeanResult, and this class
 * turns each result into visible sections and click targets.
 */
public class HomeGrowthbookFragment extends BaseFragment<HomeGrowthbookFragmentPre> implements HomeGrowthbookFragmentCtr.View {
    /**
     * Carousel fed from the member-center banner list; its click listener turns a position into a
     * MemberBanner entry and hands it to jumpToOtherPage.
     */
    @BindView(R.id.item_banner)
    Banner banner;
    /**
     * Field named exactly like its type; it wraps the banner and is hidden whenever the
     * member-center response carries no banner images.
     */
    @BindView(R.id.CardView)
    CardView CardView;
    /**
     * Four-column grid of module tiles; a tile at index n scrolls the page to the child at index n
     * of lay_productLast, so the two lists rely on matching order.
     */
    @BindView(R.id.rec_module)
    MyRecycleView rec_module;
    /**
     * Holds one inflated section per module from setproductLast, replaced in place on every reload
     * so child indexes stay aligned with the module tiles above.
     */
    @BindView(R.id.lay_productLast)
    LinearLayout lay_productLast;


    /**
     * The new-series card, filled from NewSeriesOnline and hidden entirely when that object is
     * empty.
     */
    @BindView(R.id.lay_newBook)
    RelativeLayout lay_newBook;
    @BindView(R.id.layout_hotstudy)
    LinearLayout layout_hotstudy;
    @BindView(R.id.recy_hotstudy)
    RecyclerView recy_hotstudy;
    /**
     * Pull-to-refresh container; the spinner stops in setproductTop, or directly in the logged-out
     * branch of the payment event.
     */
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Outer scroll view; its vertical offset decides whether return_top shows, and
     * scrollToPosition animates its scroll properties.
     */
    @BindView(R.id.home_scrollView)
    ObservableScrollView home_scrollView;

    @BindView(R.id.img_usericon)
    ImageView img_usericon;

    @BindView(R.id.img_newbook_icon)
    ImageView img_newbook_icon;
    @BindView(R.id.img_king)
    ImageView img_king;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_new_title)
    TextView tv_new_title;
    @BindView(R.id.tv_new_des)
    TextView tv_new_des;
    @BindView(R.id.tv_book_allNum)
    TextView tv_book_allNum;
    @BindView(R.id.tv_newbook_price)
    TextView tv_newbook_price;
    @BindView(R.id.tv_newbook_price2)
    TextView tv_newbook_price2;
    @BindView(R.id.tv_newbook_seeNum)
    TextView tv_newbook_seeNum;




    /**
     * Built afresh each time showdialog runs; the button inside reads this field to dismiss the
     * dialog it belongs to.
     */
    private XXDialog xxDialog;
    @BindView(R.id.layout_latelystudy)
    LinearLayout layout_latelystudy;
    @BindView(R.id.recy_latelystudy)
    RecyclerView recy_latelystudy;
    /**
     * Play or trial button of the new-series card; setmemberCenter sets its first label and icon,
     * and the AudioEventMsg handler later keeps it in step with the player.
     */
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * Membership status line written by setproductTop; tapping it opens the purchase introduction
     * only while membership is active.
     */
    @BindView(R.id.tv_des)
    TextView tv_des;
    /**
     * Subscribe entry shown only when the header response reports no active membership.
     */
    @BindView(R.id.img_subscribe)
    ImageView img_subscribe;
    @BindView(R.id.img_addbook)
    ImageView img_addbook;
    @BindView(R.id.tv_addbook)
    TextView tv_addbook;
    /**
     * Coupon badge shown only when the header's CouponsMark equals 1.
     */
    @BindView(R.id.img_coupon)
    ImageView img_coupon;
    @BindView(R.id.layout_que)
    LinearLayout layout_que;
    @BindView(R.id.tv_que)
    TextView tv_que;
    @BindView(R.id.tv_xianshi)
    TextView tv_xianshi;
    @BindView(R.id.tv_newbook_free)
    ImageView tv_newbook_free;
    // 标题头部分滑动到顶部
    @BindView(R.id.img_topline)
    ImageView img_topline;
    /**
     * Back-to-top button; it and its parent view appear only after the page has scrolled past
     * 800dp.
     */
    @BindView(R.id.return_top)
    ImageView return_top;
    /**
     * Paid-state block of the new-series card, shown in place of layout_nopay once the series or
     * membership is paid.
     */
    @BindView(R.id.layout_havepay)
    LinearLayout layout_havepay;
    /**
     * Unpaid-state block with prices, coupon tag and view count; the two blocks are always toggled
     * as a pair.
     */
    @BindView(R.id.layout_nopay)
    LinearLayout layout_nopay;
    @BindView(R.id.tv_studyprogress)
    TextView tv_studyprogress;
    /**
     * Read from the "ProductId" argument and sent with every header, section and member-center
     * request; it keeps the int default 0 when the argument is absent.
     */
    private int ProductId;
    /**
     * Last member-center response, null until setmemberCenter first runs; the add-to-shelf clicks
     * and the audio handler read its new series, and a successful add updates its JoinBookClass
     * flag in place.
     */
    memberCenterBean memberCenterBean;
    /**
     * Last header response; setproductTop stores it before requesting the member center, which is
     * what lets setmemberCenter and its click handler read the membership flag.
     */
    productTopBean productTopBean;
    /**
     * One adapter per section built by setproductLast, cleared and refilled on each reload so
     * audio events re-bind only rows that are still on screen.
     */
    List<CommonAdapter> adapterList=new ArrayList<>();

    /**
     * Runs on the main thread because it touches views. Only event types 1 and 3 do anything;
     * every section row is re-bound, and the new-series button is updated only when that series is
     * paid or the user is a member and the binder's current audio belongs to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg busEvent) {
        // 音频播放状态改变了，其他的也要更新
        if (busEvent.getType() == 1 || busEvent.getType() == 3) {
            // 更新模块
            if (adapterList.size() > 0) {
                for (int i = 0; i < adapterList.size(); i++) {
                    // notifyDataSetChanged makes each row run convert again, and convert reads the
                    // binder's current series and playing state, so each row recomputes its own
                    // label.
                    adapterList.get(i).notifyDataSetChanged();
                }
            }
            // 更新新上架
            if (CommonUtils.isNotEmpty(memberCenterBean) && CommonUtils.isNotEmpty(memberCenterBean.getData().getNewSeriesOnline())) {
                // The header bean is needed here because the paid test combines the series flag
                // with the header's membership flag.
                if (CommonUtils.isNotEmpty(productTopBean)) {
                    if (memberCenterBean.getData().getNewSeriesOnline().getSeriesPay() == 1 || productTopBean.getData().getMemberPay() == 1) {
                        // Another series loaded, or nothing loaded at all, leaves the button
                        // exactly as it was.
                        if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                                && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == memberCenterBean.getData().getNewSeriesOnline().getId()) {
                            // While playing, the green_audio_play icon pairs with the 暂停 (pause)
                            // label; otherwise green_audio_pause pairs with 播放 (play). Every place
                            // in this class that sets these labels keeps the same pairing.
                            if (MyApp.getAudioBinder().isPlaying()) {
                                Drawable stopplay =
                                        getResources().getDrawable(R.drawable.green_audio_play);
                                // setCompoundDrawables draws a drawable at its own bounds, so the
                                // bounds must be set first or the icon is drawn with zero size.
                                stopplay.setBounds(0, 0, stopplay.getMinimumWidth(), stopplay.getMinimumHeight());
                                tv_state.setCompoundDrawables(stopplay, null, null, null);
                                tv_state.setText("暂停");

                            } else {
                                Drawable playdraw =
                                        getResources().getDrawable(R.drawable.green_audio_pause);
                                playdraw.setBounds(0, 0, playdraw.getMinimumWidth(), playdraw.getMinimumHeight());
                                tv_state.setCompoundDrawables(playdraw, null, null, null);
                                tv_state.setText("播放");

                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * A UID of -1 means no one is logged in, so only the spinner is stopped; otherwise the header
     * and sections are reloaded, and the header reply chains the member-center reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent event) {
        if (SPOperation.getUID(getActivity()) == -1) {//未登录
            mRefreshLayout.finishRefresh();
        } else {
            mPresenter.getproductTop(ProductId, 7);
            mPresenter.getproductLast(ProductId, 7);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent event) {
        // Only change types 1 and 2 trigger a reload; any other login change is ignored.
        if (event.getChangeType() == 1 || event.getChangeType() == 2) {
            mPresenter.getproductTop(ProductId, 7);
            mPresenter.getproductLast(ProductId, 7);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(addnewbook_bus bus) {
        if(bus.isAddState()){
        }
    }


    /**
     * Hands this view to the presenter so its responses reach the set* callbacks; BaseFragment is
     * expected to call this before initView issues requests.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.homegrowthbookfragmentlayout;
    }


    /**
     * Registers for EventBus, reads the product id, starts the first two requests and then wires
     * the listeners; the registration is undone in onDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Only pull-down refresh is used; the page has no paging to load more.
        mRefreshLayout.setEnableLoadMore(false);
        Bundle bundle = getArguments();
        // ProductId must be read before the requests below, since every request carries it.
        if (bundle != null && bundle.containsKey("ProductId")) {
            ProductId = bundle.getInt("ProductId");
        }
        // Both requests are issued here, while the member center is only requested once
        // setproductTop receives the header.
        mPresenter.getproductTop(ProductId, 7);
        mPresenter.getproductLast(ProductId, 7);
        addlistener();

    }

    private void addlistener() {
        // A refresh repeats the first load; the spinner stops when the header response reaches
        // setproductTop.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getproductTop(ProductId, 7);
                mPresenter.getproductLast(ProductId, 7);
            }
        });
        // Opens the purchase introduction for this page's ProductId with type 7, but only when
        // isLogin() returns true.
        img_subscribe.setOnClickListener(new View.OnClickListener() {//内容介绍
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", ProductId);
                    bundle.putInt("type", 7);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        img_addbook.setOnClickListener(new View.OnClickListener() {// 加入书架
            @Override
            public void onClick(View view) {
                // The first tap while the shelf flag is false shows the hint dialog, and
                // showdialog sets the flag to true, so the add request only goes out on a later
                // tap. Example: first tap shows the dialog, second tap calls add_booklist.
                if (SPOperation.getbookState(getActivity())) {
                    // JoinBookClass 1 means already on the shelf, so only a toast appears and no
                    // request is sent; otherwise the add goes out with the new series id and its
                    // result returns through setAddbooklistBeanResult.
                    if (memberCenterBean.getData().getNewSeriesOnline().getJoinBookClass() == 1) {
                        ToastUitl.showShort("已加入");
                    } else {
                        mPresenter.add_booklist(memberCenterBean.getData().getNewSeriesOnline().getId());
                    }

                } else {
                    showdialog();
                }

            }
        });
        // Same flow as the icon above, so the icon and its text label behave as one target.
        tv_addbook.setOnClickListener(new View.OnClickListener() {//加入书架
            @Override
            public void onClick(View view) {
                if (SPOperation.getbookState(getActivity())) {
                    if (memberCenterBean.getData().getNewSeriesOnline().getJoinBookClass() == 1) {
                        ToastUitl.showShort("已加入");
                    } else {
                        mPresenter.add_booklist(memberCenterBean.getData().getNewSeriesOnline().getId());
                    }

                } else {
                    showdialog();
                }

            }
        });
        // For members only, opens the purchase introduction with the fixed product id 300 and type
        // 7, not this page's ProductId; for non-members the tap does nothing here.
        tv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    if (productTopBean.getData().getMemberPay() == 1) {
                        Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", 300);
                        bundle.putInt("type", 7);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        return_top.setOnClickListener(new View.OnClickListener() {//返回顶部
            @Override
            public void onClick(View view) {
                // Scrolls to the top of img_topline rather than to zero, so the page stops at the
                // header line.
                scrollToPosition(home_scrollView, 0, img_topline.getTop());
            }
        });
        // The vertical offset y is in pixels, so the 800dp threshold is turned into pixels with
        // DisplayUtils.dp2px before the comparison.
        home_scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

                if (y > DisplayUtils.dp2px(getActivity(), 800)) {
                    // The parent is shown and hidden together with the button, so a wrapper around
                    // it never stays visible on its own.
                    return_top.setVisibility(View.VISIBLE);
                    ((View) return_top.getParent()).setVisibility(View.VISIBLE);
                } else {
                    return_top.setVisibility(View.GONE);
                    ((View) return_top.getParent()).setVisibility(View.GONE);
                }
            }
        });


    }


    @Override
    public void setproductTop(productTopBean response) {
        productTopBean = response;
        // CouponsMark 1 shows the coupon badge; any other value hides it.
        if (response.getData().getCouponsMark() == 1) {//未购买，优惠券
            img_coupon.setVisibility(View.VISIBLE);
        } else {
            img_coupon.setVisibility(View.GONE);
        }
        // Asked here rather than in initView because setmemberCenter reads productTopBean; as a
        // result every refresh also reloads the member center.
        mPresenter.getmemberCenter(ProductId, 7);
        mRefreshLayout.finishRefresh();
        // With an avatar URL the image is loaded with corners rounded by 50dp and the crown is
        // shown; without one a placeholder is shown and the crown is hidden.
        if (CommonUtils.isNotEmpty(response.getData().getWxHeadImg())) {
            GlideUtils.load_roundCorner(getActivity(), response.getData().getWxHeadImg(),
                    img_usericon, CommonUtils.dp2px(getActivity(), 50));
            img_king.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.load(getActivity(), "",
                    img_usericon, R.drawable.membericon_empty);
            img_king.setVisibility(View.GONE);

        }
        // 会员vip
        if (response.getData().getMemberPay() == 1) {//会员未到期
            // MemberPay 1 means active membership: gold crown, days-left text and no subscribe
            // button.
            img_king.setBackgroundResource(R.drawable.member_king);
            // SurplusDays 0 gives the expires-today text; otherwise the count goes into the
            // sentence, e.g. 5 gives 还剩5天到期 >.
            if (response.getData().getSurplusDays() == 0) { // 今天到期
                tv_des.setText("成长书课会员权益今天到期 >");

            } else {
                tv_des.setText("成长书课会员权益还剩" + response.getData().getSurplusDays() + "天到期 >");
            }
            img_subscribe.setVisibility(View.GONE);
        } else {//过期
            // Lapsed or never paid: white crown, subscribe button shown, and the price line below.
            img_king.setBackgroundResource(R.drawable.member_white_king);
            img_subscribe.setVisibility(View.VISIBLE);
            // A positive discount price shows the discount in bold with the full price struck
            // through; zero or less shows only the plain product price.
            if (response.getData().getDiscountPrice() > 0) {
                String disprice = "¥" + CommonUtils.double_0(response.getData().getDiscountPrice());
                String price = "¥" + CommonUtils.double_0(response.getData().getProductPrice());
                // The text is built from the same pieces as disprice and price, so those lengths
                // give the span offsets; changing one without the other would shift the spans.
                SpannableString spannableString = new SpannableString("¥"
                        + CommonUtils.double_0(response.getData().getDiscountPrice()) + " "
                        + "¥" + CommonUtils.double_0(response.getData().getProductPrice()) + "/解锁全部成长书课会员权益。");
                StrikethroughSpan span = new StrikethroughSpan();

                // Bold covers the discount. Example: if double_0 yields 99 and 199, disprice is
                // ¥99 (length 3) and is bold over 0 to 3.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        0, disprice.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                // The +1 skips the separating space. Continuing the example, the strike runs from
                // 4 to 4 + 4 = 8, covering ¥199 exactly.
                spannableString.setSpan(span, disprice.length() + 1,
                        disprice.length() + 1 + price.length(),
                        Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                tv_des.setText(spannableString);
            } else {

                // Here the price is concatenated as returned, without going through double_0.
                tv_des.setText("¥" + response.getData().getProductPrice() + "解锁全部成长书课会员权益");

            }
        }
        // The WeChat nickname is preferred; the product name fills the slot when it is empty.
        if (CommonUtils.isNotEmpty(response.getData().getWxNickName())) {
            // 名字，书籍
            tv_name.setText(response.getData().getWxNickName());
        } else {
            tv_name.setText(response.getData().getProductName());

        }
    }

    @Override
    public void setmemberCenter(memberCenterBean response) {
        memberCenterBean = response;
        //滚动图
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        if (CommonUtils.isNotEmpty(response.getData().getMemberBanner())) {
            CardView.setVisibility(View.VISIBLE);
            // URLs are collected in banner order, so a carousel position indexes the same
            // MemberBanner entry in the click listener.
            List<String> images = new ArrayList<>();
            for (int i = 0; i < response.getData().getMemberBanner().size(); i++) {
                images.add(response.getData().getMemberBanner().get(i).getImgUrl());

            }
            banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
        } else {
            CardView.setVisibility(View.GONE);
        }
        // The lambda captures this response, so taps use this response's banner list even after a
        // newer member center arrives but before the carousel is rebuilt.
        banner.setOnBannerListener((position) -> jumpToOtherPage(response.getData().getMemberBanner().get(position)));
        // 模块
        if (CommonUtils.isNotEmpty(response.getData().getClassifyChannel())) {
            rec_module.setVisibility(View.VISIBLE);
            // The tile adapter is not added to adapterList, so audio events do not re-bind these
            // tiles.
            CommonAdapter adapter = new CommonAdapter<memberCenterBean.DataBean.ClassifyChannelBean>(getActivity(), R.layout.growthbook_module_item, response.getData().getClassifyChannel()) {
                @Override
                public void convert(ViewHolder holder, memberCenterBean.DataBean.ClassifyChannelBean data, int position) {
                    ImageView img_static = holder.getView(R.id.img_static);
                    GlideUtils.load(mContext, data.getBannerUrl(), img_static, R.drawable.icon_default_banner);
                    // The child's top is relative to lay_productLast, so the container's own top
                    // is added. Example: container at 1200 and child at 300 scrolls to 1500. A
                    // tile with no section at its index does nothing.
                    img_static.setOnClickListener((view) -> {
                        if (lay_productLast.getChildAt(position) != null) {
                            View view_child = lay_productLast.getChildAt(position);
                            scrollToPosition(home_scrollView, 0,
                                    view_child.getTop() + lay_productLast.getTop());
                        }
                    });
                }
            };
            rec_module.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Four tiles per row, laid out with the application context.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(App.getAppContext(), 4);
            rec_module.setLayoutManager(gridLayoutManager);
            rec_module.setAdapter(adapter);
        } else {
            rec_module.setVisibility(View.GONE);
        }
        // 最近学习
        if (CommonUtils.isNotEmpty(response.getData().getRecentLearning())) {
            layout_latelystudy.setVisibility(View.VISIBLE);
            // Horizontal list of recently studied series; tapping an item while isLogin() is true
            // opens that series' catalog through the adapter's context.
            CommonAdapter adapter = new CommonAdapter<memberCenterBean.DataBean.RecentLearningBean>(getActivity(), R.layout.growthbook_latelystudy_item, response.getData().getRecentLearning()) {
                @Override
                public void convert(ViewHolder holder, memberCenterBean.DataBean.RecentLearningBean data, int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    GlideUtils.load_roundCorner(mContext, data.getSeriesListImg(), img_pic, 4);
                    tv_title.setText(data.getSeriesTitle());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin()) {
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            };
            recy_latelystudy.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
            recy_latelystudy.setLayoutManager(linearLayoutManager);
            recy_latelystudy.setAdapter(adapter);
        } else {
            layout_latelystudy.setVisibility(View.GONE);
        }
        // 讲新上架
        if (CommonUtils.isNotEmpty(response.getData().getNewSeriesOnline())) {
            // Fills the card's image, title and description before choosing its paid or unpaid
            // look.
            lay_newBook.setVisibility(View.VISIBLE);
            GlideUtils.load(getActivity(), response.getData().getNewSeriesOnline().getSeriesListImg(),
                    img_newbook_icon);
            tv_new_title.setText(response.getData().getNewSeriesOnline().getSeriesTitle());
            tv_new_des.setText(response.getData().getNewSeriesOnline().getSeriesDetail());
            // Unpaid non-members are sent to the catalog. For paid access, the same series already
            // in the binder toggles the shared player's check_play box, while a different series
            // asks the presenter for its play history and shows the pause state at once.
            tv_state.setOnClickListener(new View.OnClickListener() {//试听，播放
                @Override
                public void onClick(View view) {
                    // productTopBean is read at click time, so the latest header response decides
                    // the branch.
                    if ((response.getData().getNewSeriesOnline().getSeriesPay() != 1 && productTopBean.getData().getMemberPay() != 1)) {
                        if (isLogin()) {
                            Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", response.getData().getNewSeriesOnline().getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                                && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == response.getData().getNewSeriesOnline().getId()) { //同一个专辑 ,只是暂停播放
                            // PlayStatus 1 unchecks the player box and any other status checks it;
                            // nothing changes when the shared player view is missing.
                            if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                                if (MyApp.getPlayerView() != null) {
                                    CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                    check_play.setChecked(false);
                                }

                            } else {
                                if (MyApp.getPlayerView() != null) {
                                    CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                    check_play.setChecked(true);
                                }
                            }


                        } else {//不是同一个专辑
                            // 获取播放记录
                            mPresenter.getHistory(response.getData().getNewSeriesOnline().getId());
                            // The pause label is set before the history reply arrives; later audio
                            // events correct it if playback does not start.
                            Drawable stopplay =
                                    getResources().getDrawable(R.drawable.green_audio_play);
                            stopplay.setBounds(0, 0, stopplay.getMinimumWidth(), stopplay.getMinimumHeight());
                            tv_state.setCompoundDrawables(stopplay, null, null, null);
                            tv_state.setText("暂停");

                        }
                    }

                }
            });
            // Unpaid and not a member: the card offers a listen with the pause-icon pairing,
            // labelled play when the price is 0 and trial otherwise.
            if (response.getData().getNewSeriesOnline().getSeriesPay() != 1 && productTopBean.getData().getMemberPay() != 1) {//过期，试听
                Drawable playdraw =
                        getResources().getDrawable(R.drawable.green_audio_pause);
                playdraw.setBounds(0, 0, playdraw.getMinimumWidth(), playdraw.getMinimumHeight());
                tv_state.setCompoundDrawables(playdraw, null, null, null);
                if (response.getData().getNewSeriesOnline().getSeriesPrice() == 0) { // 价格为0，显示播放状态
                    tv_state.setText("播放");
                } else {
                    tv_state.setText("试听");

                }
                layout_havepay.setVisibility(View.GONE);
                layout_nopay.setVisibility(View.VISIBLE);
                tv_newbook_free.setVisibility(View.VISIBLE);
                // A positive ExistCoupon shows the coupon tag.
                if (response.getData().getNewSeriesOnline().getExistCoupon() > 0) {//有优惠券
                    tv_que.setVisibility(View.VISIBLE);
                } else {
                    tv_que.setVisibility(View.GONE);
                }
                // A positive discount shows the limited-time tag with the discount price and the
                // original price struck through; otherwise only the series price is shown.
                if (response.getData().getNewSeriesOnline().getDiscountPrice() > 0) { //显示限时折扣
                    tv_xianshi.setVisibility(View.VISIBLE);
                    tv_newbook_price2.setVisibility(View.VISIBLE);
                    tv_newbook_price.setVisibility(View.VISIBLE);
                    tv_newbook_price.setText(CommonUtils.double_0(response.getData().getNewSeriesOnline().getDiscountPrice()) + "壹贝");
                    tv_newbook_price2.setText(CommonUtils.double_0(response.getData().getNewSeriesOnline().getSeriesPrice()) + "壹贝");
                    CommonUtils.tv_adddeleteline(tv_newbook_price2);
                } else {
                    tv_newbook_price.setText(CommonUtils.double_0(response.getData().getNewSeriesOnline().getSeriesPrice()) + "壹贝");
                    tv_newbook_price2.setVisibility(View.GONE);
                    tv_xianshi.setVisibility(View.GONE);
                }
                // Counts under 10000 print as is; larger counts print in units of ten thousand,
                // e.g. 25000 gives double_(2.5) followed by 万人已学.
                if (response.getData().getNewSeriesOnline().getSeriesViewCount() < 10000) {
                    tv_newbook_seeNum.setText(response.getData().getNewSeriesOnline().getSeriesViewCount() + "人已学");

                } else {

                    tv_newbook_seeNum.setText(CommonUtils.double_(response.getData().getNewSeriesOnline().getSeriesViewCount() / 10000d) + "万人已学");

                }

            } else {//没过期
                // Paid access: the label follows isPlaying only when the binder holds this series;
                // any other series, or none, shows play.
                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                        && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == response.getData().getNewSeriesOnline().getId()) {

                    if (MyApp.getAudioBinder().isPlaying()) {
                        Drawable stopplay =
                                getResources().getDrawable(R.drawable.green_audio_play);
                        stopplay.setBounds(0, 0, stopplay.getMinimumWidth(), stopplay.getMinimumHeight());
                        tv_state.setCompoundDrawables(stopplay, null, null, null);
                        tv_state.setText("暂停");

                    } else {
                        Drawable playdraw =
                                getResources().getDrawable(R.drawable.green_audio_pause);
                        playdraw.setBounds(0, 0, playdraw.getMinimumWidth(), playdraw.getMinimumHeight());
                        tv_state.setCompoundDrawables(playdraw, null, null, null);
                        tv_state.setText("播放");

                    }
                } else {
                    Drawable playdraw =
                            getResources().getDrawable(R.drawable.green_audio_pause);
                    playdraw.setBounds(0, 0, playdraw.getMinimumWidth(), playdraw.getMinimumHeight());
                    tv_state.setCompoundDrawables(playdraw, null, null, null);
                    tv_state.setText("播放");
                }

                // Paid look: the price, trial and coupon parts are hidden and the lesson count and
                // progress are shown instead.
                layout_havepay.setVisibility(View.VISIBLE);
                layout_nopay.setVisibility(View.GONE);
                tv_newbook_free.setVisibility(View.GONE);
                tv_que.setVisibility(View.GONE);
                tv_xianshi.setVisibility(View.GONE);
                tv_book_allNum.setText("共" + response.getData().getNewSeriesOnline().getTotalNum() + "讲");

                // Progress 0 hides the text, 100 shows 已学完, and any other value shows the
                // percentage, e.g. 40 gives 已学习40%.
                if (response.getData().getNewSeriesOnline().getLearnProgress() > 0) {
                    tv_studyprogress.setVisibility(View.VISIBLE);
                    if (response.getData().getNewSeriesOnline().getLearnProgress() == 100) {
                        tv_studyprogress.setText("已学完");

                    } else {
                        tv_studyprogress.setText("已学习" + response.getData().getNewSeriesOnline().getLearnProgress() + "%");
                    }
                } else {
                    tv_studyprogress.setVisibility(View.GONE);
                }
                // JoinBookClass 1 hides the shelf icon and marks the label as already added;
                // setAddbooklistBeanResult makes the same change after a successful add.
                if (response.getData().getNewSeriesOnline().getJoinBookClass() == 1) {
                    img_addbook.setVisibility(View.GONE);
                    tv_addbook.setText("已加书架");
                } else {
                    img_addbook.setVisibility(View.VISIBLE);
                    tv_addbook.setText("书架");

                }
            }

            // Tapping anywhere on the card outside its buttons opens the series catalog while
            // isLogin() is true.
            lay_newBook.setOnClickListener(new View.OnClickListener() {//内容介绍
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", response.getData().getNewSeriesOnline().getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        } else {//隐藏
            lay_newBook.setVisibility(View.GONE);
        }
        // 热门学习
        if (CommonUtils.isNotEmpty(response.getData().getHotRecommend())) {
            // Horizontal list of recommended series, each opening its catalog on tap while
            // isLogin() is true.
            layout_hotstudy.setVisibility(View.VISIBLE);
            CommonAdapter adapter = new CommonAdapter<memberCenterBean.DataBean.HotRecommendBean>(getActivity(),
                    R.layout.growthbook_hotstudy_item, response.getData().getHotRecommend()) {
                @Override
                public void convert(ViewHolder holder, memberCenterBean.DataBean.HotRecommendBean data, int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                    TextView tv_study = holder.itemView.findViewById(R.id.tv_study);
                    GlideUtils.load_roundCorner(getActivity(), data.getSeriesRecommendImg(), img_pic, 4);
                    tv_title.setText(data.getRecommendTitle());
                    if (data.getSeriesViewCount() < 10000) {
                        // Joins the lesson count and view count with a full-width space, using the
                        // same 10000 threshold as the new-series card.
                        tv_studyNum.setText("共" + data.getTotalNum() + "讲　" + data.getSeriesViewCount() + "人已学");

                    } else {
                        tv_studyNum.setText("共" + data.getTotalNum() + "讲　" + CommonUtils.double_(data.getSeriesViewCount() / 10000d) + "万人已学");

                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin()) {
                                Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            recy_hotstudy.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
            recy_hotstudy.setLayoutManager(linearLayoutManager);
            recy_hotstudy.setAdapter(adapter);
        } else {
            layout_hotstudy.setVisibility(View.GONE);
        }

    }


    @Override
    public void setproductLast(productLastBean response) {
        adapterList.clear();
        // Each module yields one section with a title, a subtitle and a vertical list of its
        // series.
        for (int i = 0; i < response.getData().getResult().size(); i++) {
           View view= LayoutInflater.from(getActivity()).inflate(R.layout.productlastviewlayout,null);
            TextView tv_title=view.findViewById(R.id.tv_title);
            TextView tv_title2=view.findViewById(R.id.tv_title2);
            MyRecycleView rec_audio=view.findViewById(R.id.rec_audio);
            // The index is copied to a final local so the row adapter can read this section's
            // MemberPay flag.
            int  finalI = i;
            CommonAdapter adapter2=new CommonAdapter<productLastBean.DataBean.ResultBean.SeriesListBean>(getActivity(),
                    R.layout.all_productlast_item2,response.getData().getResult().get(i).getSeriesList()) {

            @Override
                protected void convert( final ViewHolder holder, productLastBean.DataBean.ResultBean.SeriesListBean data, int position2) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                    TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                    ImageView img_addbook = holder.itemView.findViewById(R.id.img_addbook);
                    TextView tv_addbook = holder.itemView.findViewById(R.id.tv_addbook);
                    // 试听
                    ImageView tv_free=holder.itemView.findViewById(R.id.tv_free);
                    LinearLayout layout_nopay=holder.itemView.findViewById(R.id.layout_nopay);
                    TextView tv_que=holder.itemView.findViewById(R.id.tv_que);
                    TextView tv_xianshi=holder.itemView.findViewById(R.id.tv_xianshi);
                    TextView tv_disprice=holder.itemView.findViewById(R.id.tv_disprice);
                    TextView tv_price=holder.itemView.findViewById(R.id.tv_price);
                    TextView tv_studyNum=holder.itemView.findViewById(R.id.tv_studyNum);
                    LinearLayout layout_havepay=holder.itemView.findViewById(R.id.layout_havepay);
                    TextView tv_book_allNum=holder.itemView.findViewById(R.id.tv_book_allNum);
                    TextView tv_studyprogress=holder.itemView.findViewById(R.id.tv_studyprogress);
                    GlideUtils.load(getActivity(), data.getSeriesListImg(), img_pic);
                    tv_title.setText(data.getSeriesTitle());
                    tv_des.setText(data.getSeriesDetail());
                    // 音频状态
                    if (data.getSeriesPay() == 1 || response.getData().getResult().get(finalI).getMemberPay() == 1) {
                        if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                                && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getId()) {
                            if (MyApp.getAudioBinder().isPlaying()) {
                                Drawable stopplay =
                                        mContext.getResources().getDrawable(R.drawable.green_audio_play);
                                stopplay.setBounds(0, 0, stopplay.getMinimumWidth(), stopplay.getMinimumHeight());
                                tv_state.setCompoundDrawables(stopplay, null, null, null);
                                tv_state.setText("暂停");

                            } else {
                                Drawable playdraw =
                                        mContext.getResources().getDrawable(R.drawable.green_audio_pause);
                                playdraw.setBounds(0, 0, playdraw.getMinimumWidth(), playdraw.getMinimumHeight());
                                tv_state.setCompoundDrawables(playdraw, null, null, null);
                                tv_state.setText("播放");

                            }
                        } else {
                            Drawable playdraw =
                                    mContext.getResources().getDrawable(R.drawable.green_audio_pause);
                            playdraw.setBounds(0, 0, playdraw.getMinimumWidth(), playdraw.getMinimumHeight());
                            tv_state.setCompoundDrawables(playdraw, null, null, null);
                            tv_state.setText("播放");

                        }


                    }
                    // The unpaid branch runs after the paid block, which it never overlaps; it
                    // clears the icon and shows trial with the price block.
                    if (data.getSeriesPay() != 1 && response.getData().getResult().get(finalI).getMemberPay() != 1) {// 过期试听
                        tv_state.setCompoundDrawables(null, null, null, null);
                        tv_state.setText("试听");
                        layout_havepay.setVisibility(View.GONE);
                        layout_nopay.setVisibility(View.VISIBLE);
                        tv_free.setVisibility(View.VISIBLE);
                        if (data.getExistCoupon() > 0) {//有优惠券
                            tv_que.setVisibility(View.VISIBLE);
                        } else {
                            tv_que.setVisibility(View.GONE);
                        }
                        if (data.getDiscountPrice() > 0) {//限时折扣
                            tv_disprice.setText(CommonUtils.double_0(data.getDiscountPrice()) + "壹贝");
                            tv_price.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                            // Adds the strike-through flag to the price paint while keeping its
                            // other flags.
                            tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_xianshi.setVisibility(View.VISIBLE);
                        }else {
                            // Without a discount, the series price takes the discount slot and the
                            // second price is blank.
                            tv_disprice.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                            tv_price.setText("");
                            tv_xianshi.setVisibility(View.GONE);
                        }
                        if (data.getSeriesViewCount() < 10000) {
                            tv_studyNum.setText(data.getSeriesViewCount() + "人已学");

                        } else {
                            tv_studyNum.setText(CommonUtils.double_(data.getSeriesViewCount() / 10000d) + "万人已学");

                        }
                    } else {//没过期
                        layout_havepay.setVisibility(View.VISIBLE);
                        layout_nopay.setVisibility(View.GONE);
                        tv_free.setVisibility(View.GONE);
                        tv_que.setVisibility(View.GONE);
                        tv_xianshi.setVisibility(View.GONE);
                        tv_book_allNum.setText("共" + data.getTotalNum() + "讲");
                        // Progress text is shown first and hidden again for 0: 100 gives ｜已学完,
                        // e.g. 35 gives ｜已学35%.
                        tv_studyprogress.setVisibility(View.VISIBLE);
                        if (data.getLearnProgress() == 100) {
                            tv_studyprogress.setText("｜已学完");
                        } else if (data.getLearnProgress() > 0) {
                            tv_studyprogress.setText("｜已学" + data.getLearnProgress() + "%");
                        } else {
                            tv_studyprogress.setVisibility(View.GONE);
                        }
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin()) {
                                Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    // Same three-way choice as the new-series button, but applied to this row's
                    // series and label.
                    tv_state.setOnClickListener(new View.OnClickListener() {//试听，播放
                        @Override
                        public void onClick(View view) {
                            // The paid test is repeated at click time from the captured data and
                            // section, matching what convert used.
                            if (data.getSeriesPay() != 1 && response.getData().getResult().get(finalI).getMemberPay() != 1) {
                                if (isLogin()) {
                                    Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", data.getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else {
                                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null
                                        && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getId()) { //同一个专辑 ,只是暂停播放
                                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                                        if (MyApp.getPlayerView() != null) {
                                            CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                            check_play.setChecked(false);
                                        }

                                    } else {
                                        if (MyApp.getPlayerView() != null) {
                                            CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                            check_play.setChecked(true);
                                        }
                                    }


                                } else {
                                    // 获取播放记录
                                    mPresenter.getHistory(data.getId());
                                    Drawable stopplay =
                                            mContext.getResources().getDrawable(R.drawable.green_audio_play);
                                    stopplay.setBounds(0, 0, stopplay.getMinimumWidth(), stopplay.getMinimumHeight());
                                    tv_state.setCompoundDrawables(stopplay, null, null, null);
                                    tv_state.setText("暂停");

                                }
                            }


                        }
                    });

                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position2) {

                    // Delegates straight to the base adapter, which calls convert for the row.
                    super.onBindViewHolder(holder, position2);
                }
            };
            // With nested scrolling off, drags inside a section are left to the outer scroll view,
            // so the page moves as one.
            rec_audio.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(App.getAppContext(),LinearLayoutManager.VERTICAL,false);
            rec_audio.setLayoutManager(linearLayoutManager2);
            rec_audio.setAdapter(adapter2);
            // Registered so AudioEventMsg can re-bind this section's rows.
            adapterList.add(adapter2);
            tv_title.setText(response.getData().getResult().get(i).getModuleName());
            // The subtitle is written with a bar prefix before the module's content text.
            tv_title2.setText("| "+response.getData().getResult().get(i).getModuleContent());
            // The section at index i is replaced in place. Sections after the last index of this
            // response are removed after the loop.
            if (lay_productLast.getChildAt(i) != null) {
                lay_productLast.removeViewAt(i);
            }
            // Inserting at i keeps section order equal to module order, which the tile scroll
            // relies on.
            lay_productLast.addView(view,i);

        }
        // Example: 5 old sections and 3 new ones remove index 3 twice, leaving exactly 3 children.
        while (lay_productLast.getChildCount() > response.getData().getResult().size()) {
            lay_productLast.removeViewAt(response.getData().getResult().size());
        }

    }

    /**
     * Animates the given view's scroll position to x = right and y = top together; return_top and
     * the module tiles pass 0 for x.
     */
    public void scrollToPosition(View view, int right, int top) {

        // The property names resolve to the view's setScrollX and setScrollY, which the animator
        // calls on each frame.
        ObjectAnimator horiAnimator = ObjectAnimator.ofInt(view, "scrollX", right);
        ObjectAnimator verAnimator = ObjectAnimator.ofInt(view, "scrollY", top);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes share the 300 ms duration because they play as one set.
        animatorSet.setDuration(300);
        animatorSet.playTogether(
                //同时执行ObjectAnimator.ofInt(),ObjectAnimator.ofInt()
                horiAnimator, verAnimator
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    @Override
    public void setAddbooklistBeanResult(add_booklistBean response) {//新上架加入书架
        if (response.getData().getExecNum() == 1) {
            memberCenterBean.getData().getNewSeriesOnline().setJoinBookClass(1);
            img_addbook.setVisibility(View.GONE);
            tv_addbook.setText("已加书架");
            ToastUitl.showShort("添加成功");
        } else {
            ToastUitl.showShort("添加失败");
        }

    }

    /**
     * Drops the tap when isLogin() is false, when there is no network, or when the banner is
     * empty. Skip type 10 wins over everything; product types 7 and 8 are handled next; all other
     * products branch on skip type alone.
     */
    public void jumpToOtherPage(memberCenterBean.DataBean.MemberBannerBean bannerBean) {
        if (!isLogin()) {//没登录不允许点击
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext()) || CommonUtils.isEmpty(bannerBean)) {
            return;
        }
        if (bannerBean.getSkipType() == 10) {
            Intent intent = new Intent(getActivity(), Combinedactivities.class);
            Bundle bundle = new Bundle();
            bundle.putInt("composeActivityId", bannerBean.getSourceId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);

        } else if (bannerBean.getProductType() == 8 || bannerBean.getProductType() == 7) {
            if (bannerBean.getSkipType() == 8 || bannerBean.getSkipType() == 9) {//商品购买介绍页面
                Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", bannerBean.getSourceId());
                bundle.putInt("type", bannerBean.getProductType());
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (bannerBean.getProductType() == 7) {
                Intent intent1 = new Intent(getActivity(), NewAudioCatalog.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("seriesId", bannerBean.getSourceId());
                intent1.putExtras(bundle1);
                startActivity(intent1);


            } else {
                Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "3");
                bundle.putInt("seriesId", bannerBean.getSourceId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            // For other products, skip type 1 always opens the audio catalog, adding a string type
            // "1" when IsPay is 1.
            if (bannerBean.getSkipType() == 1) {//成长书课专辑
                if (bannerBean.getIsPay() == 1) {
                    Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", bannerBean.getSourceId());
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", bannerBean.getSourceId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            } else if (bannerBean.getSkipType() == 2) {
                // Skip type 2 chooses between the video catalog when paid and the introduction
                // page otherwise.
                if (bannerBean.getIsPay() == 1) {//跳转目录页面
                    Intent intent = new Intent(getActivity(), NewVideoCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", bannerBean.getSourceId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {//跳转简介页面
                    Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", bannerBean.getSourceId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            } else if (bannerBean.getSkipType() == 3) {//链接
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl", bannerBean.getSkipUrl());
                startActivity(intent);


            } else if (bannerBean.getSkipType() == 4) {//系统功能（福利卡）
                // Only "1" and "2" lead anywhere; any other skip URL under type 4 does nothing.
                if (bannerBean.getSkipUrl().equals("1")) { //1是福利卡
                    Intent intent = new Intent(getActivity(), Giftcard.class);
                    startActivity(intent);
                } else if (bannerBean.getSkipUrl().equals("2")) {
                    Intent intent = new Intent(getActivity(), Invitation.class);
                    startActivity(intent);
                }

            } else if (bannerBean.getSkipType() == 6) {
                if (!isLogin()) {//没登录不允许点击
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity2.class);
                // The user id is appended to the skip URL as a uuid query parameter.
                intent.putExtra("WebUrl", bannerBean.getSkipUrl() + "?uuid=" + SPOperation.getUID(getActivity()));
                startActivity(intent);
            } else if (bannerBean.getSkipType() == 7) {//训练营

                if (!isLogin()) {//没登录不允许点击
                    return;
                }
                // IsPay 1 opens the training camp home page, otherwise its introduction page; skip
                // types not listed here do nothing.
                if (bannerBean.getIsPay() == 1) {//进入目录
                    Intent in = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                    Bundle bud = new Bundle();
                    bud.putInt("seriesId", bannerBean.getSourceId());
                    in.putExtras(bud);
                    getActivity().startActivity(in);
                } else {
                    Intent in = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                    Bundle bud = new Bundle();
                    bud.putInt("seriesId", bannerBean.getSourceId());
                    in.putExtras(bud);
                    getActivity().startActivity(in);
                }
            }

        }
    }


    /**
     * Sets the shelf flag before showing, so this hint appears once per stored flag; the tap that
     * opened it adds nothing.
     */
    public void showdialog() {
        SPOperation.setbookState(getActivity(), true);
        // Reuses the no-network layout, hiding its first bottom bar and showing the second with
        // one button that dismisses the dialog.
        xxDialog = new XXDialog(getActivity(), R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout lay_bottom1 = holder.getConvertView().findViewById(R.id.lay_bottom1);
                lay_bottom1.setVisibility(View.GONE);
                LinearLayout lay_bottom2 = holder.getConvertView().findViewById(R.id.lay_bottom2);
                lay_bottom2.setVisibility(View.VISIBLE);
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("加入书架");
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("加入书架后，请在已购查看或学习");
                TextView img_continue2 = holder.getConvertView().findViewById(R.id.img_continue2);
                img_continue2.setText("我知道了");
                img_continue2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });

            }
        };
        // Width is the screen width minus 80dp; e.g. where 80dp is 240px, a 1080px-wide screen
        // gives an 840px dialog.
        int WidthPx = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(getActivity(), 80);
        // Outside touch and cancel are both turned off here, leaving the button's dismiss call as
        // the close path set up in this class.
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight(WidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus holds its subscribers by reference, so unregistering here pairs with the
        // registration in initView and stops events reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The contract's loading and error callbacks leave the screen unchanged; content stays as the
     * last successful responses drew it.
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
