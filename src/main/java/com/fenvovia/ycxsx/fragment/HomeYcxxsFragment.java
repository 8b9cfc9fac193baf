/*
 * Renders a product's home screen: a membership and price header, recent learning, the newest
 * update, paged excellent series, hot recommendations, and an expandable list of every module with
 * its series. initView reads ProductId and asks the presenter for the top and last data with type
 * 8. setproductTop fills the header and then requests the college-center data that setmemberCenter
 * draws, so productTopBean is stored before that request goes out. Pull-to-refresh,
 * payment-success and login events rerun the first two requests. Open and closed rows are tracked
 * in the ExpandableViewHoldersUtil singleton, which the bulk tv_open button, each row's img_close
 * and ViewHolder all read and change; zhankai, viewHolderList and productempty_size mirror that
 * state here.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.ModuleIntroduction;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.collegeCenterBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.HomeYcxxsFragmentCtr;
import com.fenvovia.ycxsx.pre.HomeYcxxsFragmentPre;
import com.fenvovia.ycxsx.recycleritemanim.ExpandableViewHoldersUtil;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of the presenter contract. The presenter pushes results into the set* callbacks, and
 * those callbacks rebuild the matching section of the layout each time they run.
 */
public class HomeYcxxsFragment extends BaseFragment<HomeYcxxsFragmentPre> implements HomeYcxxsFragmentCtr.View {
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_all_title)
    TextView tv_all_title;
    @BindView(R.id.book_viewpager)
    ViewPager book_viewpager;
    @BindView(R.id.lay_excellentSeries)
    LinearLayout lay_excellentSeries;
    @BindView(R.id.tv_open)
    ImageView tv_open;
    @BindView(R.id.tv_open_word)
    TextView tv_open_word;
    @BindView(R.id.lay_allbook)
    LinearLayout lay_allbook;
    @BindView(R.id.rec_all_ycxxs)
    MyRecycleView rec_all_ycxxs;
    @BindView(R.id.layoutPoint)
    LinearLayout layoutPoint;
    /**
     * Bulk-button state. True means the rows count as open and the button shows "收起" with the
     * narrow icon; false means it shows "展开" with the enlarge icon. setproductLast resets it to
     * true, and the tv_open and img_close handlers flip it.
     */
    private Boolean zhankai = true;
    /**
     * Product whose page this is. It stays 0 when the arguments carry no "ProductId", and it is
     * sent with type 8 in every presenter request and in the buy-screen extras.
     */
    private int ProductId;
    /**
     * Shared expand helper. It is assigned in the ViewHolder constructor, so it stays null until
     * the first row has been created.
     */
    private ExpandableViewHoldersUtil.KeepOneHolder<ViewHolder> keepOne;
    /**
     * Each onBindViewHolder call appends its holder, so a holder that is rebound appears again.
     * The list is emptied and replaced in setproductLast, and the bulk toggle walks it by index.
     */
    List<ViewHolder> viewHolderList;
    /**
     * Maps every module position to false. It is rebuilt in setproductLast, one entry per module.
     */
    Map<Integer, Boolean> list_close;

    /**
     * Runs on the main thread after a payment. When the stored UID is -1 it only stops the refresh
     * spinner; otherwise it reloads the header and module data so paid state shows at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        if (SPOperation.getUID(getActivity()) == -1) {
            mRefreshLayout.finishRefresh();
        } else {
            ((HomeYcxxsFragmentPre) mPresenter).getproductTop(ProductId, 8);
            ((HomeYcxxsFragmentPre) mPresenter).getproductLast(ProductId, 8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // Only change types 1 and 2 trigger a reload; any other change type leaves the screen as
        // it is.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 2) {
            ((HomeYcxxsFragmentPre) mPresenter).getproductTop(ProductId, 8);
            ((HomeYcxxsFragmentPre) mPresenter).getproductLast(ProductId, 8);
        }
    }

    /**
     * Page-indicator dots for the excellent-series pager, one per page. initpoint rebuilds them
     * and updataPoint recolours them.
     */
    List<ImageView> list_img;

    /**
     * Hands this view to the presenter, so its results come back through setproductTop,
     * setproductLast and setmemberCenter.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Error messages from the presenter are ignored here.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Runs once the views are bound. It registers for events, which onDestroy undoes, resets the
     * holder list, reads the product id, starts loading, and wires up the listeners.
     */
    @Override
    protected void initView() {
        // Needed before any PaySuccessEvent or LoginEvent can reach the two eventbus methods.
        // onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
        viewHolderList = new ArrayList<>();
        list_close = new HashMap<>();
        // Missing arguments or a missing key leave ProductId at 0, and the requests below still go
        // out with 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ProductId")) {
                ProductId = bundle.getInt("ProductId");
            }
        }
        // The top and last requests are independent, and their results can arrive in either order.
        // The college-center request is not started here; setproductTop chains it.
        mPresenter.getproductTop(ProductId, 8);
        mPresenter.getproductLast(ProductId, 8);
        // setNeedExplanedOnlyOne(false) lets several rows be open at once, which expanding every
        // row in setproductLast and in the bulk toggle needs.
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(false);
        // Only pull-down refresh is used; the sections have no paging.
        mRefreshLayout.setEnableLoadMore(false);
        addlistener();
    }

    /**
     * Attaches the refresh handler, the two entries to the buy screen, and the bulk expand and
     * collapse button.
     */
    private void addlistener() {
        // A pull reruns the same two requests. The spinner is stopped in setproductTop when the
        // top data comes back.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getproductTop(ProductId, 8);
                mPresenter.getproductLast(ProductId, 8);
            }
        });
        // Opens ModuleBuyIntroduction with this productId and type 8, but only when isLogin()
        // passes; otherwise nothing starts.
        img_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", ProductId);
                    bundle.putInt("type", 8);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Opens or closes every module row that has series. Rows whose series list is empty are
        // skipped by both loops, because they have no inner list to show.
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are open now. The expanded-position list is rebuilt with every position
                // before each non-empty holder is toggled, and afterwards the button offers "展开".
                if (zhankai) {
                    ExpandableViewHoldersUtil.getInstance().resetExpanedList();
                    // Reads productLastBean_list, which only setproductLast assigns, and only when
                    // it gets at least one module.
                    for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
                        ExpandableViewHoldersUtil.getInstance().addPositionInExpaned(i);
                    }
                    // The loop bound is viewHolderList.size(), so while no row has been bound it
                    // does nothing and keepOne is not touched.
                    for (int i = 0; i < viewHolderList.size(); i++) {
                        if (productLastBean_list.getData().getResult().get(i).getSeriesList().size() > 0)
                            keepOne.toggle(viewHolderList.get(i));

                    }
                    zhankai = false;
                    tv_open.setImageResource(R.drawable.home_ycxxs_enlarge);
                    tv_open_word.setText("展开");

                } else {
                    // The list is emptied and only the empty modules are put back before toggling,
                    // so each toggle starts from the collapsed state.
                    ExpandableViewHoldersUtil.getInstance().resetExpanedList();
                    for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
                        if (productLastBean_list.getData().getResult().get(i).getSeriesList().size() == 0)
                            ExpandableViewHoldersUtil.getInstance().addPositionInExpaned(i);
                    }
                    // Toggles only holders whose module has series. The empty modules were put
                    // back into the list above, so they keep their entries.
                    for (int i = 0; i < viewHolderList.size(); i++) {
                        if (productLastBean_list.getData().getResult().get(i).getSeriesList().size() > 0)
                            keepOne.toggle(viewHolderList.get(i));

                    }
                    // After opening, the button goes back to offering "收起", the same state
                    // setproductLast sets.
                    zhankai = true;
                    tv_open.setImageResource(R.drawable.home_ycxxs_narrow);
                    tv_open_word.setText("收起");
                }
            }
        });
        // A second entry to the same buy screen with the same extras. It is shown only for
        // members, because setproductTop makes it visible only when memberPay is 1.
        img_member_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", ProductId);
                    bundle.putInt("type", 8);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A new adapter is created on each non-empty setproductLast.
     */
    private MyAdapter myAdapter;
    /**
     * Backs MyAdapter, the bulk toggle and the row click handlers. An empty response hides the
     * section but keeps the previous value here.
     */
    private productLastBean productLastBean_list;
    /**
     * Cached header data. setmemberCenter reads its memberPay when deciding whether the
     * newest-update card counts as owned.
     */
    private productTopBean productTopBean;

    /**
     * Fills the header from the product data, then requests the college-center data. It also ends
     * the refresh spinner, whether the module list has arrived or not.
     */
    @Override
    public void setproductTop(productTopBean response) {
        productTopBean = response;
        // A coupons mark of 1 shows the coupon image; any other value hides it.
        if (response.getData().getCouponsMark() == 1) {
            img_coupon.setVisibility(View.VISIBLE);
        } else {
            img_coupon.setVisibility(View.GONE);
        }
        // A null product name falls back to a fixed title; a non-null name is put after the "全部"
        // prefix.
        if (response.getData().getProductName() != null)
            tv_all_title.setText("全部" + response.getData().getProductName());
        else
            tv_all_title.setText("全部壹创新学社");

        // Requested only after productTopBean has been stored above, because setmemberCenter
        // dereferences that field.
        mPresenter.getcollegeCenter(ProductId, 8);
        mRefreshLayout.finishRefresh();

        //会员信息
        if (CommonUtils.isNotEmpty(response.getData().getWxHeadImg())) {
            GlideUtils.load_roundCorner(getActivity(), response.getData().getWxHeadImg(), img_usericon, CommonUtils.dp2px(getActivity(), 50));
            img_king.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.load(getActivity(), "", img_usericon, R.drawable.membericon_empty);
            img_king.setVisibility(View.GONE);
        }
        //是否购买
        if (response.getData().getMemberPay() == 1) {
            img_member_text.setVisibility(View.VISIBLE);
            img_king.setBackgroundResource(R.drawable.member_king);
            tv_name.setTextColor(0xfff4e1bb);
            tv_des.setTextColor(0xfff4e1bb);
            // Zero surplus days gives the expires-today text. For example, 3 days gives the
            // product name, then "权益还剩3天到期".
            if (response.getData().getSurplusDays() == 0) {
                tv_des.setText(response.getData().getProductName() + "权益今天到期");
            } else {
                tv_des.setText(response.getData().getProductName() + "权益还剩" + response.getData().getSurplusDays() + "天到期");
            }
            ((View) img_subscribe.getParent()).setVisibility(View.GONE);
        } else {
            // The member-only text entry is hidden for all non-member values, and the subscribe
            // block is made visible again at the end of this branch.
            img_member_text.setVisibility(View.GONE);
            if (response.getData().getMemberPay() == 0) {
                img_king.setBackgroundResource(R.drawable.member_white_king);
                tv_name.setTextColor(0xffffffff);
                tv_des.setTextColor(0xffffffff);
                img_subscribe.setBackgroundResource(R.drawable.ycxxs_subscribe);
                // A positive discount shows the spanned two-price text. Otherwise the plain branch
                // puts getProductPrice into the string directly, without double_0, so its number
                // may be formatted differently from the spanned branch.
                if (response.getData().getDiscountPrice() > 0) {
                    String discountPriceText = "¥" + CommonUtils.double_0(response.getData().getDiscountPrice());
                    String productPriceText = "¥" + CommonUtils.double_0(response.getData().getProductPrice());
                    SpannableString strSpannable = new SpannableString("¥" + CommonUtils.double_0(Double.valueOf(response.getData().getDiscountPrice())) + " " + "¥" + CommonUtils.double_0(Double.valueOf(response.getData().getProductPrice())) + "/订阅全部" + response
                            .getData().getProductName());
                    StrikethroughSpan span2 = new StrikethroughSpan();
                    // The span offsets come from discountPriceText and productPriceText, so those two strings must format
                    // exactly like the text built above, or the bold and the strikethrough land on
                    // the wrong characters. Example: discountPriceText "¥99" (length 3) and productPriceText "¥199" (length
                    // 4) give bold over [0,3), the space at 3, and strikethrough over [4,8).
                    strSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, discountPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    strSpannable.setSpan(span2, discountPriceText.length() + 1, discountPriceText.length() + 1 + productPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_des.setText(strSpannable);
                } else {
                    tv_des.setText("¥" + response.getData().getProductPrice() + "订阅全部" + response
                            .getData().getProductName());
                }
            } else {
                // Reached for memberPay values other than 0 and 1. It uses the member gold colour
                // 0xfff4e1bb and the difference-price subscribe background.
                img_king.setBackgroundResource(R.drawable.member_king);
                tv_name.setTextColor(0xfff4e1bb);
                tv_des.setTextColor(0xfff4e1bb);
                img_subscribe.setBackgroundResource(R.drawable.ycxxs_bucha_subscribe);
                // Here the bold first price is the product difference money, not a discount, and
                // the full product price follows it struck out.
                String discountPriceText = "¥" + CommonUtils.double_0(response.getData()
                        .getProductDifferenceMoney());
                String productPriceText = "¥" + CommonUtils.double_0(response.getData().getProductPrice());
                SpannableString strSpannable = new SpannableString("¥" + CommonUtils.double_0(Double.valueOf(response.getData().getProductDifferenceMoney())) + " " + "¥" + CommonUtils.double_0(Double.valueOf(response.getData().getProductPrice())) + "/订阅全部" + response
                        .getData().getProductName());
                StrikethroughSpan span2 = new StrikethroughSpan();
                // Same layout as the discounted branch: the difference price is bold, then a
                // space, then the struck-out full price. Offsets derive from discountPriceText and productPriceText in the
                // same way.
                strSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, discountPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                strSpannable.setSpan(span2, discountPriceText.length() + 1, discountPriceText.length() + 1 + productPriceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_des.setText(strSpannable);
            }

            ((View) img_subscribe.getParent()).setVisibility(View.VISIBLE);
        }
        // The name line shows the WeChat nickname when there is one, and the product name
        // otherwise.
        if (CommonUtils.isNotEmpty(response.getData().getWxNickName())) {
            tv_name.setText(response.getData().getWxNickName());
        } else {
            tv_name.setText(response.getData().getProductName());
        }
    }

    /**
     * Views of the recent-learning strip, filled in setmemberCenter.
     */
    @BindView(R.id.layout_latelystudy)
    LinearLayout layout_latelystudy;
    @BindView(R.id.recy_latelystudy)
    RecyclerView recy_latelystudy;
    /**
     * Views of the newest-update card. Its paid and unpaid sub-layouts are switched in
     * setmemberCenter.
     */
    @BindView(R.id.lay_newBook)
    RelativeLayout lay_newBook;
    @BindView(R.id.img_newbook_icon)
    ImageView img_newbook_icon;
    @BindView(R.id.tv_new_title)
    TextView tv_new_title;
    @BindView(R.id.tv_new_des)
    TextView tv_new_des;
    @BindView(R.id.tv_book_allNum)
    TextView tv_book_allNum;
    @BindView(R.id.tv_studyprogress)
    TextView tv_studyprogress;
    @BindView(R.id.tv_newbook_free)
    ImageView tv_newbook_free;
    @BindView(R.id.tv_que)//现在指定优惠券
            TextView tv_que;
    @BindView(R.id.tv_xianshi)//限时
            TextView tv_xianshi;
    @BindView(R.id.tv_newbook_price)//价格
            TextView tv_newbook_price;
    @BindView(R.id.tv_newbook_price2)//原价
            TextView tv_newbook_price2;
    @BindView(R.id.tv_newbook_seeNum)
    TextView tv_newbook_seeNum;
    @BindView(R.id.layout_nopay)//未开通
            LinearLayout layout_nopay;
    @BindView(R.id.layout_havepay)//已开通
            LinearLayout layout_havepay;
    @BindView(R.id.tv_state)//播放
            TextView tv_state;
    /**
     * Container and list for the hot recommendations.
     */
    @BindView(R.id.layout_tuijian)
    LinearLayout layout_tuijian;
    @BindView(R.id.recy_hot)
    RecyclerView recy_hot;
    /**
     * Number of modules whose series list is empty, counted in setproductLast. The img_close
     * handler compares the util's expanded count with it to tell when only empty rows are left
     * open.
     */
    int productempty_size = 0;

    /**
     * Draws four sections from the college-center data: recent learning, newest update, excellent
     * series and hot recommendations. Each one is hidden when CommonUtils.isNotEmpty fails for its
     * data and is rebuilt from scratch on every call.
     */
    @Override
    public void setmemberCenter(collegeCenterBean response) {
        //最近学习
        if (CommonUtils.isNotEmpty(response.getData().getRecentLearning())) {
            layout_latelystudy.setVisibility(View.VISIBLE);
            // A new horizontal adapter is built on every call. Each item gets the same video icon
            // and type label, the series image and its title.
            CommonAdapter adapter = new CommonAdapter<collegeCenterBean.DataBean.RecentLearningBean>(getActivity(), R.layout.growthbook_latelystudy_item, response
                    .getData().getRecentLearning()) {
                @Override
                public void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final collegeCenterBean.DataBean.RecentLearningBean o1, int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                    img_icon.setImageResource(R.drawable.icon_video_video);
                    tv_type.setText("视频");
                    // Corner radius 4 is passed as is, not through dp2px as the header avatar's
                    // is.
                    GlideUtils.load_roundCorner(mContext, o1.getSeriesListImg(), img_pic, 4);
                    tv_title.setText(o1.getSeriesTitle());
                    // Each video entry in this file opens NewVideoDetailActivity with the series
                    // id and fromType "3", and only when isLogin() passes.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin()) {
                                Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", o1.getId());
                                bundle.putString("fromType", "3");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            recy_latelystudy.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The horizontal layout manager is built with the application context, not the
            // activity.
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
            recy_latelystudy.setLayoutManager(layoutManager);
            recy_latelystudy.setAdapter(adapter);
        } else {
            layout_latelystudy.setVisibility(View.GONE);
        }
        //最新大更新
        if (CommonUtils.isNotEmpty(response.getData().getRecentUpdate())) {
            // The card is filled from getRecentUpdate. Its click handler reads response when
            // tapped, so it always opens the update from the latest call.
            lay_newBook.setVisibility(View.VISIBLE);
            GlideUtils.load( getActivity(), response.getData().getRecentUpdate().getSeriesListImg(), img_newbook_icon);
            tv_new_title.setText(response.getData().getRecentUpdate().getSeriesTitle());
            tv_new_des.setText(response.getData().getRecentUpdate().getSeriesDetail());
            lay_newBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", response.getData().getRecentUpdate().getId());
                        bundle.putString("fromType", "3");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            //是否付款，会员视为已开通
            if (response.getData().getRecentUpdate().getSeriesPay() == 1 || productTopBean.getData().getMemberPay() == 1) {
                tv_state.setText("播放");
                layout_havepay.setVisibility(View.VISIBLE);
                layout_nopay.setVisibility(View.GONE);
                tv_newbook_free.setVisibility(View.GONE);
                tv_book_allNum.setText("共" + response.getData().getRecentUpdate().getTotalNum() + "讲");
                tv_que.setVisibility(View.GONE);
                tv_xianshi.setVisibility(View.GONE);
                // Progress 100 shows the finished text, 1 to 99 shows the percentage, for example
                // 40 shows "已学习40%", and 0 or less hides the progress label.
                if (response.getData().getRecentUpdate().getLearnProgress() > 0) {
                    tv_studyprogress.setVisibility(View.VISIBLE);
                    if (response.getData().getRecentUpdate().getLearnProgress() == 100) {
                        tv_studyprogress.setText("已学完");
                    } else {
                        tv_studyprogress.setText("已学习" + response.getData().getRecentUpdate().getLearnProgress() + "%");
                    }
                } else {
                    tv_studyprogress.setVisibility(View.GONE);
                }
            } else {
                // Unowned but priced at 0 still gets the play label; any other price gets the
                // trial label.
                if (response.getData().getRecentUpdate().getSeriesPrice() == 0) {
                    tv_state.setText("播放");
                } else {
                    tv_state.setText("试看");
                }
                layout_havepay.setVisibility(View.GONE);
                layout_nopay.setVisibility(View.VISIBLE);
                tv_newbook_free.setVisibility(View.VISIBLE);
                // The coupon tag appears only when existCoupon is positive.
                if (response.getData().getRecentUpdate().getExistCoupon() > 0) {
                    tv_que.setVisibility(View.VISIBLE);
                } else {
                    tv_que.setVisibility(View.GONE);
                }
                // With a discount, both prices are shown and the original one is struck through by
                // OR-ing STRIKE_THRU_TEXT_FLAG into its paint flags; nothing here removes that
                // flag later. Without one, only the series price is shown.
                if (response.getData().getRecentUpdate().getDiscountPrice() > 0) {
                    tv_newbook_price.setVisibility(View.VISIBLE);
                    tv_newbook_price2.setVisibility(View.VISIBLE);
                    tv_newbook_price.setText(CommonUtils.double_0(Double.valueOf(response.getData().getRecentUpdate().getDiscountPrice())) + "壹贝");
                    tv_newbook_price2.setText(CommonUtils.double_0(Double.valueOf(response.getData().getRecentUpdate().getSeriesPrice())) + "壹贝");
                    tv_newbook_price2.getPaint().setFlags(tv_newbook_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_xianshi.setVisibility(View.VISIBLE);
                } else {
                    tv_xianshi.setVisibility(View.GONE);
                    tv_newbook_price.setVisibility(View.VISIBLE);
                    tv_newbook_price2.setVisibility(View.GONE);
                    tv_newbook_price.setText(CommonUtils.double_0(Double.valueOf(response.getData().getRecentUpdate().getSeriesPrice())) + "壹贝");
                }
                // Counts under 10000 are shown as they are. Larger counts are divided by 10000.0
                // and formatted by double_, so 25000 passes 2.5 before the "万人已学" suffix.
                if (response.getData().getRecentUpdate().getSeriesViewCount() < 10000) {
                    tv_newbook_seeNum.setText(response.getData().getRecentUpdate().getSeriesViewCount() + "人已学");
                } else {
                    tv_newbook_seeNum.setText(CommonUtils.double_(Double.valueOf(response.getData().getRecentUpdate().getSeriesViewCount() / 10000.0)) + "万人已学");
                }
            }
        } else {
            lay_newBook.setVisibility(View.GONE);
        }
        //精品系列
        if (CommonUtils.isNotEmpty(response.getData().getExcellentSeries())) {
            lay_excellentSeries.setVisibility(View.VISIBLE);
            // On a reload the pager already has an adapter. FragmentPagerAdapter looks up earlier
            // page fragments in the child FragmentManager before it calls getItem, so the
            // manager's internal mAdded list and mActive SparseArray are cleared by reflection to
            // make the new pages be used.
            if (book_viewpager != null && book_viewpager.getAdapter() != null) {
                // 清掉子 FragmentManager 中残留的旧页面
                Class clz = getChildFragmentManager().getClass();
                // Any reflection failure, such as a field missing from this support-library build,
                // is only printed, and the pager is set up anyway.
                try {
                    Field f = clz.getDeclaredField("mAdded");
                    f.setAccessible(true);
                    ArrayList mAdded = (ArrayList) f.get(getChildFragmentManager());
                    mAdded.clear();

                    f = clz.getDeclaredField("mActive");
                    f.setAccessible(true);
                    SparseArray mActive = (SparseArray) f.get(getChildFragmentManager());
                    mActive.clear();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setBook_viewpager(book_viewpager, response);
            // More than four items means at least two pages. initpoint must run after
            // setBook_viewpager, because it sizes the dots from fragmentContainter.
            if (response.getData().getExcellentSeries().size() > 4) {
                layoutPoint.setVisibility(View.VISIBLE);
                initpoint(layoutPoint);
            } else {
                layoutPoint.setVisibility(View.GONE);
            }
        } else {
            lay_excellentSeries.setVisibility(View.GONE);
        }
        //推荐
        if (CommonUtils.isNotEmpty(response.getData().getHotRecommends())) {
            layout_tuijian.setVisibility(View.VISIBLE);
            // Built fresh on every call, with the recommendation list from this response.
            CommonAdapter adpter = new CommonAdapter<collegeCenterBean.DataBean.HotRecommendsBean>(getActivity(), R.layout.home_ycxxs_hot_item, response.getData().getHotRecommends()) {

                @Override
                protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final collegeCenterBean.DataBean.HotRecommendsBean o, final int position) {
                    ImageView img_bannericon = holder.itemView.findViewById(R.id.img_bannericon);
                    RCRelativeLayout rclayout = holder.itemView.findViewById(R.id.rclayout);
                    TextView tv_more = holder.itemView.findViewById(R.id.tv_more);
                    ImageView img_icon1 = holder.itemView.findViewById(R.id.img_icon1);
                    ImageView img_icon2 = holder.itemView.findViewById(R.id.img_icon2);
                    ImageView img_icon3 = holder.itemView.findViewById(R.id.img_icon3);
                    TextView tv_num1 = holder.itemView.findViewById(R.id.tv_num1);
                    TextView tv_num2 = holder.itemView.findViewById(R.id.tv_num2);
                    TextView tv_num3 = holder.itemView.findViewById(R.id.tv_num3);
                    TextView tv_name1 = holder.itemView.findViewById(R.id.tv_name1);
                    TextView tv_name2 = holder.itemView.findViewById(R.id.tv_name2);
                    TextView tv_name3 = holder.itemView.findViewById(R.id.tv_name3);
                    LinearLayout lay_1 = holder.itemView.findViewById(R.id.lay_1);
                    LinearLayout lay_2 = holder.itemView.findViewById(R.id.lay_2);
                    LinearLayout lay_3 = holder.itemView.findViewById(R.id.lay_3);
                    // Opens ModuleIntroduction for this recommendation's product module with
                    // showwebview false, only when isLogin() passes.
                    tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin()) {
                                Intent intent = new Intent(getActivity(), ModuleIntroduction.class);
                                Bundle bundle = new Bundle();
                                // position is the adapter position captured by convert, used to
                                // look up the recommendation in the response when the link is
                                // tapped.
                                bundle.putInt("Module_id", response.getData().getHotRecommends().get(position).getProductModuleId());
                                bundle.putBoolean("showwebview", false);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    // lay_1, lay_2 and lay_3 open entries 0, 1 and 2 of this recommendation's
                    // list. A row is hidden below when its entry does not exist, so a GONE row
                    // cannot be tapped.
                    lay_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromType", "3");
                                bundle.putInt("seriesId", response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    lay_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromType", "3");
                                bundle.putInt("seriesId", response.getData().getHotRecommends().get(position).getHotRecommend().get(1).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    lay_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromType", "3");
                                bundle.putInt("seriesId", response.getData().getHotRecommends().get(position).getHotRecommend().get(2).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    // Lists of 3, 2, 1 or 0 entries each get their own branch. A longer list
                    // matches none of them, so those three rows keep whatever state the layout or
                    // an earlier bind left.
                    if (response.getData().getHotRecommends().get(position).getHotRecommend().size() == 3) {
                        lay_1.setVisibility(View.VISIBLE);
                        lay_2.setVisibility(View.VISIBLE);
                        lay_3.setVisibility(View.VISIBLE);
                        GlideUtils.load(getActivity(), response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getSeriesListImg(), img_icon1);
                        tv_num1.setText("1");
                        tv_name1.setText(response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getSeriesTitle());
                        GlideUtils.load( getActivity(), response.getData().getHotRecommends().get(position).getHotRecommend().get(1).getSeriesListImg(), img_icon2);
                        tv_num2.setText("2");
                        tv_name2.setText(response.getData().getHotRecommends().get(position).getHotRecommend().get(1).getSeriesTitle());
                        GlideUtils.load( getActivity(), response.getData().getHotRecommends().get(position).getHotRecommend().get(2).getSeriesListImg(), img_icon3);
                        tv_num3.setText("3");
                        tv_name3.setText(response.getData().getHotRecommends().get(position).getHotRecommend().get(2).getSeriesTitle());
                    }
                    if (response.getData().getHotRecommends().get(position).getHotRecommend().size() == 2) {
                        lay_1.setVisibility(View.VISIBLE);
                        lay_2.setVisibility(View.VISIBLE);
                        lay_3.setVisibility(View.GONE);
                        GlideUtils.load( getActivity(), response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getSeriesListImg(), img_icon1);
                        tv_num1.setText("1");
                        tv_name1.setText(response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getSeriesTitle());
                        GlideUtils.load( getActivity(), response.getData().getHotRecommends().get(position).getHotRecommend().get(1).getSeriesListImg(), img_icon2);
                        tv_num2.setText("2");
                        tv_name2.setText(response.getData().getHotRecommends().get(position).getHotRecommend().get(1).getSeriesTitle());
                    }
                    if (response.getData().getHotRecommends().get(position).getHotRecommend().size() == 1) {
                        lay_1.setVisibility(View.VISIBLE);
                        lay_2.setVisibility(View.GONE);
                        lay_3.setVisibility(View.GONE);
                        GlideUtils.load(getActivity(), response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getSeriesListImg(), img_icon1);
                        tv_num1.setText("1");
                        tv_name1.setText(response.getData().getHotRecommends().get(position).getHotRecommend().get(0).getSeriesTitle());
                    }
                    if (response.getData().getHotRecommends().get(position).getHotRecommend().size() == 0) {
                        lay_1.setVisibility(View.GONE);
                        lay_2.setVisibility(View.GONE);
                        lay_3.setVisibility(View.GONE);
                    }
                    // The banner is loaded with the application context in every case, whatever
                    // the list size.
                    GlideUtils.load( App.getAppContext(), o.getBannerUrl(), img_bannericon);
                }

                // Only calls super; binding is done in convert.
                @Override
                public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            recy_hot.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
            recy_hot.setLayoutManager(layoutManager);
            recy_hot.setAdapter(adpter);
        } else {
            layout_tuijian.setVisibility(View.GONE);
        }
    }

    /**
     * Page fragments for the excellent-series pager. It is replaced in setBook_viewpager and read
     * by the pager adapter and by initpoint.
     */
    List<Fragment> fragmentContainter;

    /**
     * Splits the excellent series into pages of at most four, and at most three pages. For
     * example, 10 items give pages holding items 0–3, 4–7 and 8–9; items past index 11 are
     * dropped.
     */
    public void setBook_viewpager(ViewPager book_viewpager, collegeCenterBean data) {
        // 每页最多 4 条，最多 3 页
        if (data.getData().getExcellentSeries().size() > 0 && data.getData().getExcellentSeries().size() < 5) {
            YcxxsBookMemberItemFragment shelfOneFg1 = new YcxxsBookMemberItemFragment();
            Bundle bundle1 = new Bundle();
            List<collegeCenterBean.DataBean.ExcellentSeriesBean> list_show = new ArrayList<>();
            int size = data.getData().getExcellentSeries().size() > 4 ? 4 : data.getData().getExcellentSeries().size();
            for (int i = 0; i < size; i++) {
                list_show.add(data.getData().getExcellentSeries().get(i));
            }
            // ArrayList implements Serializable, so the cast holds. Each page fragment gets its
            // slice under the key "data".
            bundle1.putSerializable("data", (Serializable) list_show);
            shelfOneFg1.setArguments(bundle1);
            fragmentContainter = new ArrayList<>();
            fragmentContainter.add(shelfOneFg1);
        }
        // 5 to 8 items give two pages. The second holds items 4 up to the size capped at 8, so 6
        // items put items 4 and 5 there.
        if (data.getData().getExcellentSeries().size() > 4 && data.getData().getExcellentSeries().size() < 9) {
            YcxxsBookMemberItemFragment shelfOneFg1 = new YcxxsBookMemberItemFragment();
            Bundle bundle1 = new Bundle();
            List<collegeCenterBean.DataBean.ExcellentSeriesBean> list_show = new ArrayList<>();
            int size = data.getData().getExcellentSeries().size() > 4 ? 4 : data.getData().getExcellentSeries().size();
            for (int i = 0; i < size; i++) {
                list_show.add(data.getData().getExcellentSeries().get(i));
            }
            bundle1.putSerializable("data", (Serializable) list_show);
            shelfOneFg1.setArguments(bundle1);
            YcxxsBookMemberItemFragment shelfOneFg2 = new YcxxsBookMemberItemFragment();
            Bundle bundle2 = new Bundle();
            List<collegeCenterBean.DataBean.ExcellentSeriesBean> list_show2 = new ArrayList<>();
            int size1 = data.getData().getExcellentSeries().size() > 8 ? 8 : data.getData().getExcellentSeries().size();
            for (int i = 4; i < size1; i++) {
                list_show2.add(data.getData().getExcellentSeries().get(i));
            }
            bundle2.putSerializable("data", (Serializable) list_show2);
            shelfOneFg2.setArguments(bundle2);
            fragmentContainter = new ArrayList<>();
            fragmentContainter.add(shelfOneFg1);
            fragmentContainter.add(shelfOneFg2);
        }
        // Nine or more items give three pages. The third holds items 8 up to the size capped at
        // 12.
        if (data.getData().getExcellentSeries().size() > 8) {
            YcxxsBookMemberItemFragment shelfOneFg1 = new YcxxsBookMemberItemFragment();
            Bundle bundle1 = new Bundle();
            List<collegeCenterBean.DataBean.ExcellentSeriesBean> list_show = new ArrayList<>();
            int size = data.getData().getExcellentSeries().size() > 4 ? 4 : data.getData().getExcellentSeries().size();
            for (int i = 0; i < size; i++) {
                list_show.add(data.getData().getExcellentSeries().get(i));
            }
            bundle1.putSerializable("data", (Serializable) list_show);
            shelfOneFg1.setArguments(bundle1);
            YcxxsBookMemberItemFragment shelfOneFg2 = new YcxxsBookMemberItemFragment();
            Bundle bundle2 = new Bundle();
            List<collegeCenterBean.DataBean.ExcellentSeriesBean> list_show2 = new ArrayList<>();
            int size1 = data.getData().getExcellentSeries().size() > 8 ? 8 : data.getData().getExcellentSeries().size();
            for (int i = 4; i < size1; i++) {
                list_show2.add(data.getData().getExcellentSeries().get(i));
            }
            bundle2.putSerializable("data", (Serializable) list_show2);
            shelfOneFg2.setArguments(bundle2);
            YcxxsBookMemberItemFragment shelfOneFg3 = new YcxxsBookMemberItemFragment();
            Bundle bundle3 = new Bundle();
            List<collegeCenterBean.DataBean.ExcellentSeriesBean> list_show3 = new ArrayList<>();
            int size2 = data.getData().getExcellentSeries().size() > 12 ? 12 : data.getData().getExcellentSeries().size();
            for (int i = 8; i < size2; i++) {
                list_show3.add(data.getData().getExcellentSeries().get(i));
            }
            bundle3.putSerializable("data", (Serializable) list_show3);
            shelfOneFg3.setArguments(bundle3);
            fragmentContainter = new ArrayList<>();
            fragmentContainter.add(shelfOneFg1);
            fragmentContainter.add(shelfOneFg2);
            fragmentContainter.add(shelfOneFg3);
        }
        // A new adapter over the child FragmentManager is set on every call. getCount and getItem
        // read the fragmentContainter field when they are called, not a copy taken here.
        book_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentContainter.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentContainter.get(position);
            }
        });
        // Old listeners are removed first, so each load leaves exactly one page listener.
        book_viewpager.clearOnPageChangeListeners();
        book_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dots exist only when there are more than four items, so the selected dot is
                // updated only in that case.
                if (data.getData().getExcellentSeries().size() > 4)
                    updataPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Rebuilds the indicator: one 6dp dot per page, with the first dot in the selected colour and
     * the rest grey.
     */
    public void initpoint(LinearLayout layoutPoint) {
        // The previous dots are cleared and removed from the layout before new ones are added, so
        // reloads do not pile up dots.
        if (CommonUtils.isNotEmpty(list_img)) {
            list_img.clear();
            layoutPoint.removeAllViews();
        }
        list_img = new ArrayList<>();
        for (int i = 0; i < fragmentContainter.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.ro_1fdc84_1);
            } else {
                imageView.setBackgroundResource(R.drawable.ro_6_d1d1d1);
            }
            // 6dp square dot with a left margin of 3dp and 2dp on the other sides. DisplayUtils
            // converts each value to pixels for the current screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getActivity(), 6), DisplayUtils.dp2px(getActivity(), 6));
            layoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 3), DisplayUtils.dp2px(getActivity(), 2), DisplayUtils.dp2px(getActivity(), 2), DisplayUtils.dp2px(getActivity(), 2));
            imageView.setLayoutParams(layoutParams);
            layoutPoint.addView(imageView);
            list_img.add(imageView);
        }
    }

    /**
     * Gives the dot at position the selected drawable and all others the grey one; a position past
     * the last dot leaves every dot grey.
     */
    public void updataPoint(int position) {
        for (int i = 0; i < list_img.size(); i++) {
            if (position == i) {
                list_img.get(i).setBackgroundResource(R.drawable.ro_1fdc84_1);
            } else {
                list_img.get(i).setBackgroundResource(R.drawable.ro_6_d1d1d1);
            }
        }
    }

    /**
     * Header views that setproductTop fills with avatar, crown, name, membership text and
     * subscribe block.
     */
    @BindView(R.id.img_coupon)
    ImageView img_coupon;
    @BindView(R.id.img_king)
    ImageView img_king;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.img_member_text)
    TextView img_member_text;
    @BindView(R.id.img_subscribe)
    ImageView img_subscribe;
    @BindView(R.id.img_usericon)
    ImageView img_usericon;
    @BindView(R.id.tv_addbook)
    TextView tv_addbook;

    @Override
    protected int getLayoutResource() {
        return R.layout.homeycxxsfragmentlayout;
    }

    /**
     * No loading indicator is shown; the refresh spinner is the only progress feedback.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * A non-empty result replaces the module list and resets expand state so every row starts
     * open. An empty result only hides the section and leaves the old data and adapter in place.
     */
    @Override
    public void setproductLast(productLastBean response) {
        if (response.getData().getResult().size() > 0) {
            // Matches the all-open state set up below, so the bulk button offers "收起".
            zhankai = true;
            tv_open.setImageResource(R.drawable.home_ycxxs_narrow);
            tv_open_word.setText("收起");
            lay_allbook.setVisibility(View.VISIBLE);
            productLastBean_list = response;
            // Holders bound for the old data are dropped; the adapter set below rebinds and
            // refills the list.
            if (CommonUtils.isNotEmpty(viewHolderList)) {
                viewHolderList.clear();
            }
            if (CommonUtils.isNotEmpty(list_close)) {
                list_close.clear();
            }
            viewHolderList = new ArrayList<>();
            list_close = new HashMap<>();
            // One false entry per module position.
            for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
                list_close.put(i, false);
            }
            productempty_size = 0;
            // Every position, empty modules included, is marked as expanded. Because the empty
            // ones stay in the list, productempty_size is counted here for the img_close check.
            // Example: 5 modules with 2 empty give productempty_size 2.
            ExpandableViewHoldersUtil.getInstance().resetExpanedList();
            for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
                ExpandableViewHoldersUtil.getInstance().addPositionInExpaned(i);
                if (response.getData().getResult().get(i).getSeriesList().size() == 0) {
                    productempty_size++;
                }
            }
            myAdapter = new MyAdapter();
            // Nested scrolling is turned off so the whole module list moves with the outer scroll
            // container.
            rec_all_ycxxs.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false);
            rec_all_ycxxs.setLayoutManager(layoutManager);
            rec_all_ycxxs.setAdapter(myAdapter);
        } else {
            lay_allbook.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from EventBus, pairing the registration in initView, so no events reach the
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One row per module. Each row holds a banner, counts, an expand arrow and its own inner
     * RecyclerView of series, which is the part that opens and closes.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        public MyAdapter() {

        }

        @Override
        public int getItemCount() {
            // Row count is the module count of productLastBean_list. The adapter is only created
            // after that field is set.
            return productLastBean_list.getData().getResult().size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row's card is set to the screen width minus 30dp. For example, a 1080px screen
            // at density 3 gives 1080 - 90 = 990px. The cast requires rclayout's parent in
            // all_ycxxs_item to be a LinearLayout.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.all_ycxxs_item, parent, false);
            RCRelativeLayout rclayout = inflate.findViewById(R.id.rclayout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rclayout.getLayoutParams();
            layoutParams.width = getScreenWidth() - CommonUtils.dp2px(getActivity(), 30);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            rclayout.setLayoutParams(layoutParams);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Binds the module at this position, builds its inner series adapter, registers the
            // row with keepOne and sets its close handler.
            final productLastBean.DataBean.ResultBean resultBean = productLastBean_list.getData()
                    .getResult().get(position);
            // Appended on every bind, so the bulk toggle only sees rows that have been bound so
            // far.
            viewHolderList.add(holder);
            // The bottom bar is shown only for modules that have series.
            if (productLastBean_list.getData().getResult().get(position).getSeriesList().size() > 0) {
                holder.lay_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.lay_bottom.setVisibility(View.GONE);
            }
            // Modules with series get a rounded banner. Empty ones get the banner blurred with
            // MaskImageView's Gaussian option 0.1f and show the update label.
            if (resultBean.getSeriesList().size() > 0) {
                GlideUtils.load_roundCorner2(getActivity(), resultBean.getBannerUrl(), holder.img_pic, 1);
                holder.tv_update.setVisibility(View.GONE);
            } else {
                Glide.with(App.getAppContext()).load(resultBean.getBannerUrl()).apply(holder.img_pic.setGaussBlur(0.1f)).into(holder.img_pic);
                holder.tv_update.setVisibility(View.VISIBLE);
            }
            // Total and learned counts are set only when positive; otherwise the text views keep
            // what the layout or a previous bind left.
            if (resultBean.getTotalNum() > 0)
                holder.tv_allNum.setText("共" + resultBean.getTotalNum() + "课");
            if (resultBean.getLearnedNum() > 0)
                holder.tv_studyNum.setText("·学完" + resultBean.getLearnedNum() + "课");
            // The last-study background is set when there is history and is not cleared here when
            // there is none.
            if (CommonUtils.isNotEmpty(resultBean.getHistory()))
                holder.img_laststudy.setBackgroundResource(R.drawable.tv_laststudy);
            // Both branches open ModuleIntroduction for this module. showwebview is true only when
            // the module has no series.
            holder.img_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLogin()) {
                        if (resultBean.getSeriesList().size() > 0) {
                            Intent intent = new Intent(getActivity(), ModuleIntroduction.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("Module_id", resultBean.getId());
                            bundle.putBoolean("showwebview", false);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {//栏目专辑为空时进入没有列表的详情
                            Intent intent = new Intent(getActivity(), ModuleIntroduction.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("Module_id", resultBean.getId());
                            bundle.putBoolean("showwebview", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            });
            // A new inner adapter for this module's series list is built on every bind.
            CommonAdapter commonAdapter = new CommonAdapter<productLastBean.DataBean.ResultBean.SeriesListBean>(getActivity(), R.layout.all_ycxxs_item_item2, productLastBean_list
                    .getData()
                    .getResult().get(position).getSeriesList()) {
                @Override
                protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder1, final productLastBean.DataBean.ResultBean.SeriesListBean o, int position1) {
                    ImageView img_pic = holder1.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder1.itemView.findViewById(R.id.tv_title);
                    TextView tv_des = holder1.itemView.findViewById(R.id.tv_des);
                    TextView tv_state = holder1.itemView.findViewById(R.id.tv_state);
                    ImageView tv_free = holder1.itemView.findViewById(R.id.tv_free);
                    LinearLayout layout_nopay = holder1.itemView.findViewById(R.id.layout_nopay);
                    TextView tv_que = holder1.itemView.findViewById(R.id.tv_que);
                    TextView tv_xianshi = holder1.itemView.findViewById(R.id.tv_xianshi);
                    TextView tv_disprice = holder1.itemView.findViewById(R.id.tv_disprice);
                    TextView tv_price = holder1.itemView.findViewById(R.id.tv_price);
                    TextView tv_studyNum = holder1.itemView.findViewById(R.id.tv_studyNum);
                    LinearLayout layout_havepay = holder1.itemView.findViewById(R.id.layout_havepay);
                    TextView tv_book_allNum = holder1.itemView.findViewById(R.id.tv_book_allNum);
                    TextView tv_studyprogress = holder1.itemView.findViewById(R.id.tv_studyprogress);
                    // Same view-count rule as the newest-update card: 25000 views is shown as 2.5
                    // formatted by double_ plus "万人已学".
                    if (o.getSeriesViewCount() < 10000) {
                        tv_studyNum.setText(o.getSeriesViewCount() + "人已学");
                    } else {
                        tv_studyNum.setText(CommonUtils.double_(Double.valueOf(o.getSeriesViewCount() / 10000.0)) + "万人已学");
                    }
                    GlideUtils.load(getActivity(), o.getSeriesListImg(), img_pic);
                    tv_title.setText(o.getSeriesTitle());
                    tv_des.setText(o.getSeriesDetail());
                    //是否付款
                    if (o.getSeriesPay() == 1 || resultBean.getMemberPay() == 1) {
                        layout_havepay.setVisibility(View.VISIBLE);
                        layout_nopay.setVisibility(View.GONE);
                        tv_free.setVisibility(View.GONE);
                        tv_que.setVisibility(View.GONE);
                        tv_xianshi.setVisibility(View.GONE);
                        tv_book_allNum.setText("共" + o.getTotalNum() + "讲");
                        tv_studyprogress.setVisibility(View.VISIBLE);
                        // 100 shows the finished text, 1 to 99 shows the percentage, and 0 or less
                        // hides the progress label set visible just above.
                        if (o.getLearnProgress() == 100) {
                            tv_studyprogress.setText("｜已学完");
                        } else if (o.getLearnProgress() > 0) {
                            tv_studyprogress.setText("｜已学" + o.getLearnProgress() + "%");
                        } else {
                            tv_studyprogress.setVisibility(View.GONE);
                        }
                        tv_state.setText("播放");
                    } else {
                        tv_state.setText("试看");
                        layout_havepay.setVisibility(View.GONE);
                        layout_nopay.setVisibility(View.VISIBLE);
                        tv_free.setVisibility(View.VISIBLE);
                        if (o.getExistCoupon() > 0) {
                            tv_que.setVisibility(View.VISIBLE);
                        } else {
                            tv_que.setVisibility(View.GONE);
                        }
                        // A discount shows the discounted price with the original struck through.
                        // Without one, the series price goes in the discount slot and the original
                        // slot is blanked.
                        if (o.getDiscountPrice() > 0) {
                            tv_disprice.setText(CommonUtils.double_0(Double.valueOf(o.getDiscountPrice())) + "壹贝");
                            tv_price.setText(CommonUtils.double_0(Double.valueOf(o.getSeriesPrice())) + "壹贝");
                            tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_xianshi.setVisibility(View.VISIBLE);
                        } else {
                            tv_disprice.setText(CommonUtils.double_0(Double.valueOf(o.getSeriesPrice())) + "壹贝");
                            // Only the text is emptied; the strikethrough flag set in the other
                            // branch stays on that paint.
                            tv_price.setText("");
                            tv_xianshi.setVisibility(View.GONE);
                        }
                        if (o.getSeriesViewCount() < 10000) {
                            tv_studyNum.setText(o.getSeriesViewCount() + "人已学");
                        } else {
                            tv_studyNum.setText(CommonUtils.double_(Double.valueOf(o.getSeriesViewCount() / 10000.0)) + "万人已学");
                        }
                    }

                    // Each series row opens its video detail with the same extras as the other
                    // video entries.
                    holder1.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin()) {
                                Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromType", "3");
                                bundle.putInt("seriesId", o.getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder2, final int position1) {
                    super.onBindViewHolder(holder2, position1);
                }
            };
            // The inner list does not scroll by itself and is laid out vertically under the
            // banner.
            holder.rec_all_ycxxs_item.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false);
            holder.rec_all_ycxxs_item.setLayoutManager(layoutManager);
            holder.rec_all_ycxxs_item.setAdapter(commonAdapter);
            // keepOne is set by the ViewHolder constructor, which ran in onCreateViewHolder before
            // this bind, so it is non-null here.
            keepOne.bind(holder, position);
            // Toggles just this row, then updates the bulk button from the util's expanded count.
            // With 5 modules of which 2 are empty, a count of 0 or of 2 shows "展开"; any other
            // count shows "收起".
            holder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keepOne.toggle(holder);
                    if (ExpandableViewHoldersUtil.getInstance().getExpanedListSize() == 0) {
                        zhankai = false;
                        tv_open.setImageResource(R.drawable.home_ycxxs_enlarge);
                        tv_open_word.setText("展开");
                    } else {
                        if (ExpandableViewHoldersUtil.getInstance().getExpanedListSize() == productempty_size) {
                            zhankai = false;
                            tv_open.setImageResource(R.drawable.home_ycxxs_enlarge);
                            tv_open_word.setText("展开");
                        } else {
                            zhankai = true;
                            tv_open.setImageResource(R.drawable.home_ycxxs_narrow);
                            tv_open_word.setText("收起");
                        }
                    }
                }
            });
        }
    }

    /**
     * Row holder that ExpandableViewHoldersUtil opens and closes. getExpandView gives the inner
     * series list, and doCustomAnim updates the label, the extra counts and the arrow.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {
        MyRecycleView rec_all_ycxxs_item;
        ImageView img_close;
        RCRelativeLayout rclayout;
        LinearLayout lay_bottom;
        MaskImageView img_pic;
        TextView tv_allNum;
        TextView tv_studyNum;
        TextView tv_update;
        ImageView img_laststudy;

        public ViewHolder(View itemView) {
            super(itemView);
            rec_all_ycxxs_item = itemView.findViewById(R.id.rec_all_ycxxs_item);
            img_close = itemView.findViewById(R.id.img_close);
            rclayout = itemView.findViewById(R.id.rclayout);
            img_pic = itemView.findViewById(R.id.img_pic);
            lay_bottom = itemView.findViewById(R.id.lay_bottom);
            tv_allNum = itemView.findViewById(R.id.tv_allnum);
            tv_studyNum = itemView.findViewById(R.id.tv_studynum);
            tv_update = itemView.findViewById(R.id.tv_update);
            img_laststudy = itemView.findViewById(R.id.img_laststudy);
            // Overwrites the fragment's shared keepOne field with the singleton's holder each time
            // a row is created.
            keepOne = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();
        }

        /**
         * The inner series list is the part that is shown or hidden when the row opens or closes.
         */
        @Override
        public View getExpandView() {
            return rec_all_ycxxs_item;
        }

        /**
         * Open rows show "收起", the study count and the last-study marker, and turn the arrow from
         * 0 to 180 degrees; closed rows reverse this.
         */
        @Override
        public void doCustomAnim(boolean isOpen) {
            ((TextView) itemView.findViewById(R.id.tv_close)).setText(isOpen ? "收起" : "展开");
            if (isOpen) {
                tv_studyNum.setVisibility(View.VISIBLE);
                img_laststudy.setVisibility(View.VISIBLE);
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_close, 0, 180);
            } else {
                // INVISIBLE, not GONE, so the hidden count and marker still take their space and
                // the row's layout does not shift.
                tv_studyNum.setVisibility(View.INVISIBLE);
                img_laststudy.setVisibility(View.INVISIBLE);
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_close, 180, 0);
            }
        }
    }
}
