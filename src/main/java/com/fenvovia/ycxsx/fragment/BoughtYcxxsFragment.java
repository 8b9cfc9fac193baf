/*
 * Shows a purchased-courses page in one of two modes, picked by the membership state the server
 * returns. initView registers for EventBus and asks the presenter for the header through
 * getproductTop. The presenter answers through setproductTop, which fills the user card and then
 * requests one of two lists. Members get the collapsible all-courses list (getproductLast,
 * answered by setproductLast and drawn by MyAdapter); everyone else gets the paged order list
 * (getmyOrderList, answered by setData or setEmpty and drawn by a CommonAdapter). Page, sort and
 * filter state sit in fields shared by the refresh listeners, the two dialogs and the event
 * handlers, and row expansion goes through the shared ExpandableViewHoldersUtil instance and its
 * keepOne holder.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.ModuleIntroduction;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.BoughtGrowthbookBus;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.BoughtYcxxsFragmentCtr;
import com.fenvovia.ycxsx.pre.BoughtYcxxsFragmentPre;
import com.fenvovia.ycxsx.recycleritemanim.ExpandableViewHoldersUtil;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the BoughtYcxxsFragmentCtr contract; mPresenter, inherited from BaseFragment, is
 * bound back to this view in initPresenter and answers every request through the set methods
 * below.
 */
public class BoughtYcxxsFragment extends BaseFragment<BoughtYcxxsFragmentPre> implements BoughtYcxxsFragmentCtr.View {

    @BindView(R.id.rel_user)
    RelativeLayout rel_user;
    @BindView(R.id.img_member_text)
    TextView img_member_text;
    @BindView(R.id.tv_open)
    ImageView tv_open;
    @BindView(R.id.tv_open_word)
    TextView tv_open_word;
    @BindView(R.id.lay_allbook)
    LinearLayout lay_allbook;
    /**
     * Holds one expandable row per course group; it is filled by MyAdapter, which setproductLast
     * creates anew for each response.
     */
    @BindView(R.id.rec_boughtAllycxxs)
    MyRecycleView rec_boughtAllycxxs;
    @BindView(R.id.img_king)//身份前面小图标
            ImageView img_king;
    @BindView(R.id.img_usericon)
    ImageView img_usericon;//头像
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.tv_name)//名字
            TextView tv_name;
    @BindView(R.id.tv_des)//名字下面的描述
            TextView tv_des;
    @BindView(R.id.img_subscribe)//开通按钮
            ImageView img_subscribe;
    /**
     * Wraps the paged order list rec_boughtycxxs and is visible only when memberPay is not 1;
     * load-more is switched off only on the second layout, so this is the one that pages.
     */
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rec_boughtycxxs)
    RecyclerView rec_boughtycxxs;
    /**
     * Wraps the all-courses area and is shown only for memberPay 1; its pull-to-refresh reloads
     * the header, which in turn reloads the grouped list.
     */
    @BindView(R.id.refreshLayouta2)
    SmartRefreshLayout mRefreshLayout2;
    @BindView(R.id.tv_latelypay)
    TextView tv_latelypay;
    @BindView(R.id.img_latelypay)
    ImageView img_latelypay;
    @BindView(R.id.tv_allschedule)
    TextView tv_allschedule;
    @BindView(R.id.img_allschedule)
    ImageView img_allschedule;
    /**
     * Sort and filter bar for the order list; it is hidden in member mode, where the grouped list
     * is not sorted.
     */
    @BindView(R.id.lay_check)
    LinearLayout lay_check;
    @BindView(R.id.tv_all_title)
    TextView tv_all_title;//全部课程
    @BindView(R.id.img_coupon)
    ImageView img_coupon;//图章


    /**
     * 1-based page of the order list; refresh, payment and every sort or filter change reset it to
     * 1, and only the load-more listener advances it.
     */
    private int pageNum = 1;
    /**
     * Rows per page, sent with every getmyOrderList call.
     */
    private int pageSize = 10;
    /**
     * Passed unchanged to every getmyOrderList call.
     */
    private int bizType = 8;
    /**
     * 1 for the first sort label and 2 for the second; it is set from the dialog events.
     */
    private int sortType = 1;
    /**
     * 1 to 4, one value per progress filter label, set from the dialog events; 1 is the unfiltered
     * choice.
     */
    private int filterType = 1;

    /**
     * Built once by setData and reused while non-null; nulling it makes the next setData build a
     * new adapter around the list it is given.
     */
    private CommonAdapter<myOrderListBean.DataBean.ResultBean> workAdapter;


    List<myOrderListBean.DataBean.ResultBean> beanList;//列表数据
    /**
     * Latest order-list response; load-more reads its total page count and treats null as nothing
     * to page.
     */
    myOrderListBean orderListBean;//初始model下面分页用
    /**
     * Header response kept so that order rows can read memberPay while they bind.
     */
    private productTopBean productTopBean;//会员开通状态等
    /**
     * True while the grouped rows are in their opened state and tv_open offers to collapse, false
     * when it offers to expand.
     */
    private Boolean zhankai = true;

    /**
     * Latest all-courses response; MyAdapter and the tv_open handler read it directly, so it must
     * be set before the adapter is attached.
     */
    private productLastBean productLastBean_list;//全部课程列表



    /**
     * Receives the sort or filter choice from the two dialogs and ignores events whose from is not
     * 3, the value this fragment puts in the dialog arguments. Type 1 carries a sort label and
     * type 2 a filter label; the label is shown on the bar, mapped to sortType or filterType, and
     * page 1 is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(BoughtGrowthbookBus growthbookBus) {

        if (growthbookBus.getFrom() == 3) {
            if (growthbookBus.getType() == 1) {
                tv_latelypay.setText(growthbookBus.getText());
                // The mapping goes by label text, so a label that matches neither choice still
                // shows on the bar but leaves sortType as it was.
                if (growthbookBus.getText().equals("最近购买")) {
                    sortType = 1;
                } else if (growthbookBus.getText().equals("最近学习")) {
                    sortType = 2;
                    // Switching to the second sort drops an active "未学习" filter back to the
                    // unfiltered label and filterType 1, so that pair is never requested; any
                    // other filter is kept.
                    if (tv_allschedule.getText().equals("未学习")) {
                        tv_allschedule.setText("全部进度");
                        filterType = 1;
                    }
                }
                // Restarting at page 1 keeps load-more in step, because setData closes the refresh
                // spinner only on page 1 and the next load-more adds 1 to this value.
                pageNum = 1;
                mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);

            } else if (growthbookBus.getType() == 2) {
                // Label to filterType: 全部进度 gives 1, 未学习 gives 2, 学习中 gives 3 and 已学完 gives 4; any
                // other text leaves filterType unchanged.
                tv_allschedule.setText(growthbookBus.getText());
                if (growthbookBus.getText().equals("全部进度")) {
                    filterType = 1;
                } else if (growthbookBus.getText().equals("未学习")) {
                    filterType = 2;
                } else if (growthbookBus.getText().equals("学习中")) {
                    filterType = 3;
                } else if (growthbookBus.getText().equals("已学完")) {
                    filterType = 4;
                }
                pageNum = 1;
                mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);
            }
        }
    }

    //支付成功后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {

        // The header is reloaded because setproductTop picks the list from memberPay; page 1 and a
        // null adapter make the order list, if chosen, start fresh.
        pageNum = 1;
        workAdapter = null;
        mPresenter.getproductTop(301, 8);

    }

    //登录后修改状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // Only change types 1 and 2 reload the header; pageNum and workAdapter are left as they
        // are here.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 2) {
            mPresenter.getproductTop(301, 8);
        }
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view so that its requests can answer through the set methods.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.boughtycxxsfragmentlayout;
    }

    @Override
    protected void initView() {
        // Created before any adapter binds, because MyAdapter appends to viewHolderList and
        // setproductLast clears both collections.
        viewHolderList = new ArrayList<>();
        list_close = new HashMap<>();
        // Configures the shared singleton with false for setNeedExplanedOnlyOne before any
        // ViewHolder takes keepOne from it.
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(false);
        // Pairs with the unregister in onDestroy; the three @Subscribe methods run on the main
        // thread, so they can touch views directly.
        EventBus.getDefault().register(this);
        addlistener();

        // The header request starts the whole chain; no list is requested until setproductTop
        // knows memberPay.
        mPresenter.getproductTop(301, 8);

        // The all-courses list arrives in a single response with no paging.
        mRefreshLayout2.setEnableLoadMore(false);

    }

    private void addlistener() {

        tv_latelypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Turns the arrow to 180 degrees when the dialog opens; the dialog's dismiss
                // listener turns it back to 0.
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_latelypay, 0, 180);
                showlatelypayDialog();
            }
        });

        tv_allschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_allschedule, 0, 180);
                showallscheduleDialog();
            }
        });

        img_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin() is true, opens the purchase page with the same 301 and 8 pair
                // that is passed to getproductTop.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", 301);
                    bundle.putInt("type", 8);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", 301);
                    bundle.putInt("type", 8);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Full reload of order mode: page 1 and a null adapter, so setData builds a new
                // adapter instead of notifying the old list; the header reply then requests page
                // 1.
                pageNum = 1;
                workAdapter = null;
                mPresenter.getproductTop(301, 8);

            }
        });
        mRefreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Only the header is reloaded; in member mode setproductTop then requests
                // getproductLast, and setproductLast closes this spinner.
                mPresenter.getproductTop(301, 8);

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if (CommonUtils.isEmpty(orderListBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                } else {
                    // Paging stops when the current page reaches the server's page count. With no
                    // response yet, the spinner is simply closed.
                    if (pageNum >= orderListBean.getData().getTotalPages()) {
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有数据了");
                    } else {
                        // Example: with totalPages 3, pageNum 2 becomes 3 and page 3 is fetched;
                        // setData then closes only the load-more spinner, because pageNum is no
                        // longer 1.
                        pageNum = pageNum + 1;
                        mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);
                    }
                }
            }
        });

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collapse path: the expanded list is rebuilt to hold every row index, then each
                // holder whose row has series is toggled through keepOne, so every toggle starts
                // from all rows being registered as open.
                if (zhankai) {


                    ExpandableViewHoldersUtil.getInstance().resetExpanedList();
                    for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
                        ExpandableViewHoldersUtil.getInstance().addPositionInExpaned(i);
                    }
                    for (int j = 0; j < viewHolderList.size(); j++) {

                        // Index j into viewHolderList is matched to result row j; rows with an
                        // empty seriesList are never toggled here, and productempty_size counts
                        // those rows.
                        if (productLastBean_list.getData().getResult().get(j).getSeriesList().size() > 0) {
                            keepOne.toggle(viewHolderList.get(j));
                        }


                    }
                    // From here the button offers to expand.
                    zhankai = false;
                    tv_open.setImageResource(R.drawable.home_ycxxs_enlarge);
                    tv_open_word.setText("展开");

                } else {

                    // Expand path: the expanded list is emptied first, and the same non-empty rows
                    // are toggled again.
                    ExpandableViewHoldersUtil.getInstance().resetExpanedList();
                    for (int j = 0; j < viewHolderList.size(); j++) {

                        if (productLastBean_list.getData().getResult().get(j).getSeriesList().size() > 0) {
                            keepOne.toggle(viewHolderList.get(j));
                        }

                    }
                    // From here the button offers to collapse, the same state that setproductLast
                    // sets up.
                    zhankai = true;
                    tv_open.setImageResource(R.drawable.home_ycxxs_narrow);
                    tv_open_word.setText("收起");
                }

            }
        });
        //会员开通跳转
        img_member_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same purchase page and arguments as the subscribe button and the empty-state
                // tap.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", 301);
                    bundle.putInt("type", 8);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 最近购买弹窗
     */
    public void showlatelypayDialog() {

        // Hands both current bar labels and from = 3 to the dialog; the BoughtGrowthbookBus
        // handler above acts only on that from value.
        latelypaydialog_fragment latelypaydialogFragment = new latelypaydialog_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("latelypaytext", tv_latelypay.getText().toString());
        bundle.putString("allscheduletext", tv_allschedule.getText().toString());
        bundle.putInt("from", 3);
        latelypaydialogFragment.setArguments(bundle);
        latelypaydialogFragment.show(getChildFragmentManager(), "latelypaydialog_fragment");
        // The listener is set after show() and rotates the arrow back from 180 to 0 however the
        // dialog closes.
        latelypaydialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_latelypay, 180, 0);

            }
        });

    }

    /**
     * 全部进度弹窗
     */
    public void showallscheduleDialog() {

        // Takes the same arguments as the sort dialog, so each dialog sees both current choices.
        allschedule_fragment allscheduleFragment = new allschedule_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("latelypaytext", tv_latelypay.getText().toString());
        bundle.putString("allscheduletext", tv_allschedule.getText().toString());
        bundle.putInt("from", 3);
        allscheduleFragment.setArguments(bundle);
        allscheduleFragment.show(getChildFragmentManager(), "allschedule_fragment");
        allscheduleFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_allschedule, 180, 0);

            }
        });

    }

    /**
     * Errors and loading states from the presenter are ignored; spinners are closed only by
     * setData, setEmpty and setproductLast.
     */
    @Override
    public void showErrorTip(String msg) {


    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /*设置头部数据*/
    @Override
    public void setproductTop(productTopBean productTop) {

        // Stored first, because order rows bound later read memberPay from it.
        this.productTopBean = productTop;

        // The coupon stamp shows only for couponsMark 1; any other value hides it.
        if (productTop.getData().getCouponsMark() == 1) {
            //优惠券
            img_coupon.setVisibility(View.VISIBLE);
        } else {
            //优惠券
            img_coupon.setVisibility(View.GONE);
        }

        // A null productName falls back to a fixed title.
        if (productTop.getData().getProductName()!=null){
            tv_all_title.setText("全部"+productTop.getData().getProductName());
        }else {
            tv_all_title.setText("全部课程");
        }

        //加载头像
        if (CommonUtils.isNotEmpty(productTop.getData().getWxHeadImg())) {//如果有头像
            // The avatar corner radius is 50dp converted to pixels, and the crown icon appears
            // only when there is a real avatar.
            GlideUtils.load_roundCorner(getActivity(), productTop.getData().getWxHeadImg(), img_usericon, CommonUtils.dp2px(getActivity(), 50f));
            img_king.setVisibility(View.VISIBLE);

        } else {
            // With no avatar, an empty URL is loaded with the placeholder drawable and the crown
            // is hidden.
            GlideUtils.load(getActivity(), "", img_usericon, R.drawable.membericon_empty);
            img_king.setVisibility(View.GONE);

        }


        // memberPay 1 means member and 0 means not a member; any other value takes the
        // difference-price branch below.
        if (productTop.getData().getMemberPay() == 1) { //如果会员已开通
            img_king.setBackgroundResource(R.drawable.member_king);
            tv_name.setTextColor(0xFFF4E1BB);
            tv_des.setTextColor(0xFFF4E1BB);
            // Zero surplus days gets the expires-today wording; any other count, such as 12, is
            // shown as that many days left.
            if (productTop.getData().getSurplusDays() == 0) {
                tv_des.setText(productTop.getData().getProductName() + "权益今天到期");
            } else {
                tv_des.setText(productTop.getData().getProductName() + "权益还剩" + productTop.getData().getSurplusDays() + "天到期");
            }

            ((View) img_subscribe.getParent()).setVisibility(View.GONE);

        } else if (productTop.getData().getMemberPay() == 0) {//如果会员未开通
            // The non-member header uses white text and the standard subscribe image.
            img_king.setBackgroundResource(R.drawable.member_white_king);
            tv_name.setTextColor(0xFFFFFFFF);
            tv_des.setTextColor(0xFFFFFFFF);
            img_subscribe.setBackgroundResource(R.drawable.ycxxs_subscribe);

            // A positive discount shows the discounted and full prices together; zero or less
            // falls through to the plain price.
            if (productTop.getData().getDiscountPrice() > 0) {//如果是有优惠价
                String oneprice = "¥" + CommonUtils.double_0(productTop.getData().getDiscountPrice());
                String twoprice = "¥" + CommonUtils.double_0(productTop.getData().getProductPrice());

                String allp = "¥" + CommonUtils.double_0(productTop.getData().getDiscountPrice()) + " " + "¥" + CommonUtils.double_0(productTop.getData().getProductPrice()) + "/" + "订阅全部" + productTop.getData().getProductName();

                // Span bounds: bold covers the discounted price from 0 to its length, and the
                // strikethrough starts one character later, past the space, and covers the full
                // price. For formatted prices 9 and 99, allp is "¥9 ¥99/…", bold spans 0–2 and the
                // strikethrough 3–6. These offsets hold only while allp begins with oneprice, one
                // space, then twoprice.
                int start1 = 0;
                int end1 = oneprice.length();

                int start2 = oneprice.length() + 1;
                int end2 = oneprice.length() + 1 + twoprice.length();

                SpannableString spannableStringto = new SpannableString(allp);

                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//加粗

                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();//加删除线

                spannableStringto.setSpan(styleSpan, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringto.setSpan(strikethroughSpan, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_des.setText(spannableStringto);

            } else {//如果是原价
                // Here the raw getProductPrice value is concatenated without double_0, and no
                // spans are applied.
                tv_des.setText("¥" + productTop.getData().getProductPrice() + "订阅全部" + productTop.getData().getProductName());
            }

            ((View) img_subscribe.getParent()).setVisibility(View.VISIBLE);
        } else {//如果会员为补差价
            // The difference-price state shares the member colours and crown but keeps the
            // subscribe area visible, with its own image.
            img_king.setBackgroundResource(R.drawable.member_king);
            tv_name.setTextColor(0xFFF4E1BB);
            tv_des.setTextColor(0xFFF4E1BB);
            img_subscribe.setBackgroundResource(R.drawable.ycxxs_bucha_subscribe);

            // Same span layout as the discount branch, with productDifferenceMoney in the bold
            // slot.
            String oneprice = "¥" + CommonUtils.double_0(productTop.getData().getProductDifferenceMoney());
            String twoprice = "¥" + CommonUtils.double_0(productTop.getData().getProductPrice());

            String allp = "¥" + CommonUtils.double_0(productTop.getData().getProductDifferenceMoney()) + " " + "¥" + CommonUtils.double_0(productTop.getData().getProductPrice()) + "/" + "订阅全部" + productTop.getData().getProductName();

            int start1 = 0;
            int end1 = oneprice.length();

            int start2 = oneprice.length() + 1;
            int end2 = oneprice.length() + 1 + twoprice.length();

            SpannableString spannableStringto = new SpannableString(allp);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//加粗
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();//加删除线

            spannableStringto.setSpan(styleSpan, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringto.setSpan(strikethroughSpan, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_des.setText(spannableStringto);

            ((View) img_subscribe.getParent()).setVisibility(View.VISIBLE);
        }
        // Uses the nickname first and productName when the nickname is empty.
        if (CommonUtils.isNotEmpty(productTop.getData().getWxNickName())) {
            tv_name.setText(productTop.getData().getWxNickName());
        } else {
            tv_name.setText(productTop.getData().getProductName());
        }


        // Member mode hides the sort bar and the order list, shows the member link and loads the
        // grouped list.
        if (productTop.getData().getMemberPay() == 1) {//如果会员开通了
            lay_check.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);

            mRefreshLayout2.setVisibility(View.VISIBLE);

            img_member_text.setVisibility(View.VISIBLE);

            //A 请求总表数据
            this.mPresenter.getproductLast(301, 8);
        } else {//会员没开通
            // Non-member mode hides the grouped list and the member link and fetches the order
            // list at the current pageNum; callers that want a fresh start reset it to 1 first.
            img_member_text.setVisibility(View.GONE);
            lay_check.setVisibility(View.VISIBLE);
            lay_allbook.setVisibility(View.GONE);

            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout2.setVisibility(View.GONE);
            //B 请求列表
            mPresenter.getmyOrderList(pageNum, pageSize, bizType, sortType, filterType);

        }

        // The user card stays hidden until the first header arrives.
        rel_user.setVisibility(View.VISIBLE);
    }

    /*设置头部以下的数据*/
    @Override
    public void setData(myOrderListBean response, List<myOrderListBean.DataBean.ResultBean> beanList) {

        // Both fields are replaced on every page, so orderListBean always holds the latest
        // totalPages for load-more.
        this.orderListBean = response;
        this.beanList = beanList;

        // Page 1 may come from pull-to-refresh, so both spinners close; later pages come only from
        // load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // The adapter keeps the list it was built with, so notifyDataSetChanged shows new rows
        // only if the presenter keeps filling that same instance; refresh and payment null
        // workAdapter so the next call builds around the list it is passed.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
        } else {

            // Views are looked up with findViewById on every bind; nothing is cached in the
            // holder.
            workAdapter = new CommonAdapter<myOrderListBean.DataBean.ResultBean>(getActivity(), R.layout.all_productlast_item, beanList) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, myOrderListBean.DataBean.ResultBean data, int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);

                    TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                    TextView tv_allNum = holder.itemView.findViewById(R.id.tv_allNum);
                    TextView tv_disprice = holder.itemView.findViewById(R.id.tv_disprice);
                    TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                    TextView tv_free = holder.itemView.findViewById(R.id.tv_free);
                    TextView tv_leaningProgress = holder.itemView.findViewById(R.id.tv_leaningProgress);//学习进度
                    TextView tv_lastday = holder.itemView.findViewById(R.id.tv_lastday);//到期信息

                    ProgressBar progress_bar = holder.itemView.findViewById(R.id.progress_bar);//学习进度条
                    TextView tv_progress = holder.itemView.findViewById(R.id.tv_progress);//学习进度条文字

                    ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);//音频图标
                    TextView tv_audio = holder.itemView.findViewById(R.id.tv_audio);//音频文字

                    TextView tv_state = holder.itemView.findViewById(R.id.tv_state);


                    // Every order row is shown as a video with a play label.
                    img_audio.setImageResource(R.drawable.icon_video_video);
                    tv_audio.setText("视频");
                    tv_state.setText("播放");

                    // Sets fake bold on the paint of the progress label.
                    TextPaint tp2 = tv_leaningProgress.getPaint();
                    tp2.setFakeBoldText(true);


                    GlideUtils.load(getActivity(), data.getSeriesListImg(), img_pic);
                    tv_title.setText(data.getSeriesTitle());

                    tv_des.setText(data.getSeriesDetail());
                    tv_allNum.setText("共" + data.getTotalNum() + "讲");


                    // Price views and the free badge are cleared on each bind, since a recycled
                    // row may still show earlier content.
                    tv_disprice.setText("");
                    tv_price.setText("");
                    tv_free.setVisibility(View.GONE);

                    // Hidden on every bind, whatever the data.
                    tv_leaningProgress.setVisibility(View.GONE);//会员化改造充当是否已学完给初始化

                    // Progress 1–99 shows a percent and 100 shows the finished label, while 0 or
                    // less hides both the bar and the text; for example, 40 sets the bar to 40 and
                    // shows "｜已学习40%".
                    if (data.getLearnProgress() > 0) {//如果已经有学习进度
                        tv_progress.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.VISIBLE);
                        progress_bar.setProgress(data.getLearnProgress());
                        if (data.getLearnProgress() == 100) {//如果已学完
                            tv_progress.setText("｜已学完");
                        } else {
                            tv_progress.setText("｜已学习" + data.getLearnProgress() + "%");
                        }

                    } else {
                        progress_bar.setVisibility(View.GONE);
                        tv_progress.setVisibility(View.GONE);
                    }

                    // Reads productTopBean, so setproductTop must have stored a header before any
                    // order row binds.
                    if (productTopBean.getData().getMemberPay() == 1) {//如果会员已开通
                        tv_lastday.setVisibility(View.GONE);//会员化改造充当是否到期状态
                    } else {
                        // The expiry countdown shows only within 30 days: 31 hides it, 30 shows
                        // "30天后到期" and 0 shows the today label.
                        if (data.getExpectDays() > 30) {//如果本课到期超过30天
                            tv_lastday.setVisibility(View.GONE);
                        } else {//如果小于30天显示倒计时

                            tv_lastday.setVisibility(View.VISIBLE);
                            if (data.getExpectDays() == 0) {//如果是今天到期
                                tv_lastday.setText("今天到期");
                            } else {
                                tv_lastday.setText(data.getExpectDays() + "天后到期");
                            }
                        }
                    }


                    // Opens the video detail page for this series id, with fromType "3".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //到视频介绍页面
                            Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", data.getId());
                            bundle.putString("fromType", "3");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                }

                // Only defers to the base binding.
                @Override
                public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            // The layout manager and adapter are attached only when the adapter is first built;
            // later pages reuse them.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rec_boughtycxxs.setLayoutManager(manager);
            rec_boughtycxxs.setAdapter(workAdapter);
        }
    }

    //没有数据时的显示
    @Override
    public void setEmpty(Boolean isEmpty) {
        // Both spinners close, whichever page produced the empty answer.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The empty layout also opens the purchase page when tapped, the same one as the subscribe
        // button.
        if (isEmpty) {
            //显示默认提示
            layout_empty.setVisibility(View.VISIBLE);
            rec_boughtycxxs.setVisibility(View.GONE);
        } else {
            //隐藏默认提示
            layout_empty.setVisibility(View.GONE);
            rec_boughtycxxs.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holder for one grouped row; its nested list rec_all_ycxxs_item is the part that
     * ExpandableViewHoldersUtil opens and closes.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {

        MyRecycleView rec_all_ycxxs_item;
        ImageView img_close;
        MaskImageView img_pic;
        LinearLayout lay_bottom;
        TextView tv_allNum;
        TextView tv_studyNum;//学完课数
        TextView tv_update;//更新中
        ImageView img_laststudy;//上次学习到


        public ViewHolder(View itemView) {
            super(itemView);

            rec_all_ycxxs_item = itemView.findViewById(R.id.rec_all_ycxxs_item);
            img_close = itemView.findViewById(R.id.img_close);
            img_pic = itemView.findViewById(R.id.img_pic);
            lay_bottom = itemView.findViewById(R.id.lay_bottom);
            tv_allNum = itemView.findViewById(R.id.tv_allnum);
            tv_studyNum = itemView.findViewById(R.id.tv_studynum);
            tv_update = itemView.findViewById(R.id.tv_update);//更新中

            img_laststudy = itemView.findViewById(R.id.img_laststudy);//上次学习到

            // Each construction overwrites the fragment's shared keepOne with the utility's
            // holder, so keepOne stays null until the first row holder is created.
            keepOne = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();


        }

        /**
         * Tells the utility which view to open or close.
         */
        @Override
        public View getExpandView() {
            return rec_all_ycxxs_item;
        }

        /**
         * @param isOpen 是否打开
         */
        @Override
        public void doCustomAnim(boolean isOpen) {
            ((TextView) itemView.findViewById(R.id.tv_close)).setText(isOpen ? "收起" : "展开");
            // The open state shows the learned count and last-study marker and turns img_close to
            // 180; the closed state hides them with INVISIBLE, so the row keeps its height.
            if (isOpen) {
                tv_studyNum.setVisibility(View.VISIBLE);
                img_laststudy.setVisibility(View.VISIBLE);

                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_close, 0, 180);

            } else {
                tv_studyNum.setVisibility(View.INVISIBLE);
                img_laststudy.setVisibility(View.INVISIBLE);

                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_close, 180, 0);

            }
        }
    }

    /**
     * Adapter for the grouped list; the item count and every row come straight from
     * productLastBean_list, so that field must be non-null before setAdapter.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {


        public MyAdapter() {

        }

        @Override
        public int getItemCount() {
            return productLastBean_list.getData().getResult().size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.all_ycxxs_item, viewGroup, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            productLastBean.DataBean.ResultBean resultBean = productLastBean_list.getData().getResult().get(position);


            // Appended on every bind, rebinds of a recycled holder included; the tv_open handler
            // walks this list by index alongside the result rows.
            viewHolderList.add(viewHolder);


            // Rows without series hide the bottom bar.
            if (productLastBean_list.getData().getResult().get(position).getSeriesList().size() > 0) {
                viewHolder.lay_bottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lay_bottom.setVisibility(View.GONE);
            }

            // Rows with series get a rounded banner; rows without series get a blurred banner and
            // the updating label.
            if (resultBean.getSeriesList().size() > 0) {
                GlideUtils.load_roundCorner2(getActivity(), resultBean.getBannerUrl(), viewHolder.img_pic, 1);
                viewHolder.tv_update.setVisibility(View.GONE);
            } else {
                Glide.with(App.getAppContext()).load(resultBean.getBannerUrl()).apply(viewHolder.img_pic.setGaussBlur(0.1f)).into(viewHolder.img_pic);
                viewHolder.tv_update.setVisibility(View.VISIBLE);
            }
            // Counts of 0 or less leave whatever text the holder showed last.
            if (resultBean.getTotalNum() > 0) {
                viewHolder.tv_allNum.setText("共" + resultBean.getTotalNum() + "课");
            }
            if (resultBean.getLearnedNum() > 0) {
                viewHolder.tv_studyNum.setText("·学完" + resultBean.getLearnedNum() + "课");
            }

            // The last-study image is set only when history is non-empty; doCustomAnim decides
            // whether it is visible.
            if (CommonUtils.isNotEmpty(resultBean.getHistory())) {
                viewHolder.img_laststudy.setBackgroundResource(R.drawable.tv_laststudy);
            }


            // Both branches open the module page with the group id; showwebview is true only for
            // groups with no series.
            viewHolder.img_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (resultBean.getSeriesList().size() > 0) {
                        Intent intent = new Intent(getActivity(), ModuleIntroduction.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("Module_id", resultBean.getId());
                        bundle.putBoolean("showwebview", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ModuleIntroduction.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("Module_id", resultBean.getId());
                        bundle.putBoolean("showwebview", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            });

            //生成item2列表
            CommonAdapter<productLastBean.DataBean.ResultBean.SeriesListBean> seriesAdapter = new CommonAdapter<productLastBean.DataBean.ResultBean.SeriesListBean>(
                    getActivity(), R.layout.all_ycxxs_item_item2,
                    productLastBean_list.getData().getResult().get(position).getSeriesList()) {
                // Binds one series inside a group; the enclosing resultBean supplies the group's
                // memberPay.
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, productLastBean.DataBean.ResultBean.SeriesListBean data, int position) {

                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                    TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                    ImageView tv_free = holder.itemView.findViewById(R.id.tv_free);

                    LinearLayout layout_nopay = holder.itemView.findViewById(R.id.layout_nopay);//未支付的话
                    TextView tv_que = holder.itemView.findViewById(R.id.tv_que);
                    TextView tv_xianshi = holder.itemView.findViewById(R.id.tv_xianshi);
                    TextView tv_disprice = holder.itemView.findViewById(R.id.tv_disprice);

                    TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                    TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);

                    LinearLayout layout_havepay = holder.itemView.findViewById(R.id.layout_havepay);//支付了的话
                    TextView tv_book_allNum = holder.itemView.findViewById(R.id.tv_book_allNum);//共多少讲
                    TextView tv_studyprogress = holder.itemView.findViewById(R.id.tv_studyprogress);//已学 x%

                    //数字转文字
                    if (data.getSeriesViewCount() < 10000) {
                        // View counts under 10000 are shown as they are; larger ones are divided
                        // by 10000.0 first, so 25000 becomes 2.5 before double_ formats it,
                        // followed by the 万 suffix.
                        tv_studyNum.setText(data.getSeriesViewCount() + "人已学");
                    } else {
                        tv_studyNum.setText(CommonUtils.double_(data.getSeriesViewCount() / 10000.0) + "万人已学");
                    }


                    GlideUtils.load(getActivity(), data.getSeriesListImg(), img_pic);

                    tv_title.setText(data.getSeriesTitle());
                    tv_des.setText(data.getSeriesDetail());

                    if (data.getSeriesPay() == 1 || resultBean.getMemberPay() == 1) {//如果全部课程支付了，或者会员开通了，就不用隐藏会员专享课了

                        // Paid series or member group: shows total lectures and progress and hides
                        // the price and trial badge.
                        layout_havepay.setVisibility(View.VISIBLE);
                        layout_nopay.setVisibility(View.GONE);
                        tv_free.setVisibility(View.GONE);

                        tv_book_allNum.setText("共" + data.getTotalNum() + "讲");//总课程数

                        tv_studyprogress.setVisibility(View.VISIBLE);//学习进度
                        // 100 shows the finished label and 1–99 a percent such as "｜已学40%"; 0 or
                        // less hides the label.
                        if (data.getLearnProgress() == 100) {
                            tv_studyprogress.setText("｜已学完");
                        } else if (data.getLearnProgress() > 0) {
                            tv_studyprogress.setText("｜已学" + data.getLearnProgress() + "%");
                        } else {
                            tv_studyprogress.setVisibility(View.GONE);
                        }


                        tv_state.setText("播放");
                    } else {//没支付
                        // Unpaid: shows the price block and trial badge, with the trial label on
                        // the action.
                        layout_havepay.setVisibility(View.GONE);
                        layout_nopay.setVisibility(View.VISIBLE);
                        tv_que.setVisibility(View.VISIBLE);
                        tv_free.setVisibility(View.VISIBLE);

                        tv_state.setText("试看");

                        // A positive discount goes first, and the list price is struck through by
                        // adding STRIKE_THRU_TEXT_FLAG to its paint; otherwise only the list price
                        // shows and the extra label is hidden.
                        if (data.getDiscountPrice() > 0) {//如果有折扣价
                            tv_disprice.setText(CommonUtils.double_0(data.getDiscountPrice())+"壹贝");
                            tv_price.setText(CommonUtils.double_0(data.getSeriesPrice()) + "壹贝");
                            tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_xianshi.setVisibility(View.VISIBLE);
                        } else {
                            tv_disprice.setText(CommonUtils.double_0(data.getSeriesPrice())+"壹贝");
                            tv_price.setText("");
                            tv_xianshi.setVisibility(View.GONE);
                        }

                        // Same count formatting as at the top of convert.
                        if (data.getSeriesViewCount() < 10000) {
                            tv_studyNum.setText(data.getSeriesViewCount() + "人已学");
                        } else {
                            tv_studyNum.setText(CommonUtils.double_(data.getSeriesViewCount() / 10000.0) + "万人已学");
                        }

                    }

                    // Same target as the order rows: video detail for this series id, with
                    // fromType "3".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //到视频介绍页面
                            Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", data.getId());
                            bundle.putString("fromType", "3");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });


                }

                @Override
                public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            // Nested scrolling is off, so the inner list does not scroll on its own inside the
            // outer list.
            viewHolder.rec_all_ycxxs_item.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext(), RecyclerView.VERTICAL, false);
            viewHolder.rec_all_ycxxs_item.setLayoutManager(manager);

            viewHolder.rec_all_ycxxs_item.setAdapter(seriesAdapter);


            /*绑定ViewHolder*/
            keepOne.bind(viewHolder, position);
            // keepOne.bind has registered this row just above; tapping img_close toggles the row
            // and then works out the tv_open state from the size of the expanded list.
            viewHolder.img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keepOne.toggle(viewHolder);
                    // When the expanded list is empty, or holds only as many entries as there are
                    // groups without series, the button offers to expand. Example: with 5 rows of
                    // which 2 are empty, a size of 2 offers expand and 3 to 5 offers collapse.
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

    /*设置全部课程列表数据*/
    @Override
    public void setproductLast(productLastBean productLastBean) {
        // Shows the grouped area, closes the member-mode refresh spinner and puts tv_open into its
        // collapse state, matching every row being registered as expanded below.
        lay_allbook.setVisibility(View.VISIBLE);
        mRefreshLayout2.finishRefresh();
        zhankai = true;
        tv_open.setImageResource(R.drawable.home_ycxxs_narrow);
        tv_open_word.setText("收起");
        this.productLastBean_list = productLastBean;


        // Both collections are cleared and then replaced, so no holder from an earlier adapter
        // stays in viewHolderList.
        if (CommonUtils.isNotEmpty(viewHolderList)) {
            viewHolderList.clear();

        }
        if (CommonUtils.isNotEmpty(list_close)) {
            list_close.clear();
        }
        viewHolderList = new ArrayList<>();
        list_close = new HashMap<>();
        // Each row index starts out mapped to false.
        for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
            list_close.put(i, false);
        }

        // Counts groups with an empty seriesList; the img_close handler compares the expanded list
        // size with this count.
        productempty_size = 0;//无数据列表数量

        // Every row index, empty groups included, goes into the expanded list, so its size starts
        // at the full row count.
        ExpandableViewHoldersUtil.getInstance().resetExpanedList();
        for (int i = 0; i < productLastBean_list.getData().getResult().size(); i++) {
            ExpandableViewHoldersUtil.getInstance().addPositionInExpaned(i);
            if (productLastBean_list.getData().getResult().get(i).getSeriesList().size() == 0) {//如果没有清单
                productempty_size++;
            }
        }

        // A new adapter each time, so all rows bind again and refill viewHolderList.
        myAdapter = new MyAdapter();

        rec_boughtAllycxxs.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext(), RecyclerView.VERTICAL, false);
        rec_boughtAllycxxs.setLayoutManager(manager);

        rec_boughtAllycxxs.setAdapter(myAdapter);
    }

    /**
     * Shared keepOne holder, assigned in the ViewHolder constructor and used by the tv_open and
     * img_close handlers.
     */
    private ExpandableViewHoldersUtil.KeepOneHolder<ViewHolder> keepOne;
    private MyAdapter myAdapter;

    Map<Integer, Boolean> list_close;//true 是关闭
    /**
     * Holders in bind order, read by index in the tv_open handler.
     */
    List<ViewHolder> viewHolderList;

    /**
     * Number of groups without series in the latest all-courses response.
     */
    int productempty_size = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so no event reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
