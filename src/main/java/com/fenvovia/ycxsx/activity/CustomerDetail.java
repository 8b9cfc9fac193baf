/*
 * Shows one customer's profile and a paged list of their orders, with pull-to-refresh and
 * load-more. initView reads user_id and type from the intent extras. For type 1 or 2 it asks the
 * presenter for the profile and for page 1 of the orders, using one of two matching request pairs.
 * The presenter answers through setselectUserInfo, setselectUserOrder or setempey. Those callbacks
 * store the latest order response in selectUserOrderBean, which the refresh and load-more
 * listeners need before they will request anything, and they copy rows into resultBeans, the one
 * list the adapter reads from.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.selectUserInfoBean;
import com.fenvovia.ycxsx.bean.selectUserOrderBean;
import com.fenvovia.ycxsx.ctr.CustomerDetailCtr;
import com.fenvovia.ycxsx.pre.CustomerDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetail extends BaseActivity<CustomerDetailPre> implements CustomerDetailCtr.View {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_expectDays)
    TextView tv_expectDays;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Last order response received; it stays null until the first setselectUserOrder or setempey
     * call, and both swipe listeners read it, load-more also for the total page count.
     */
    private com.fenvovia.ycxsx.bean.selectUserOrderBean selectUserOrderBean;
    private int user_id;
    /**
     * Page last requested, counted from 1; refresh resets it to 1 and load-more raises it only
     * while it is below the total number of pages.
     */
    private int pagerNum = 1;//页码
    private CommonAdapter<selectUserOrderBean.DataBean.ResultBean> beanCommonAdapter;
    /**
     * The adapter holds this same list object, so it must be cleared and refilled in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<selectUserOrderBean.DataBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Picks which presenter request pair is used: 1, the default when the extras carry no type, or
     * 2; any other value makes initView and both listeners request nothing.
     */
    private int type = 1;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        //透明状态栏
        SystemBarHelper.immersiveStatusBar(CustomerDetail.this, 0);
        //获取传递的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without user_id nothing is requested and user_id stays 0.
            if (bundle.containsKey("user_id")) {
                user_id = bundle.getInt("user_id");
                if (bundle.containsKey("type")) {
                    type = bundle.getInt("type");
                }
                if (type == 1) {
                    mPresenter.getselectUserInfo2(user_id);
                    mPresenter.getselectUserOrder2(user_id, pagerNum);

                } else if (type == 2) {
                    mPresenter.getselectUserInfo(user_id);
                    mPresenter.getselectUserOrder(user_id, pagerNum);
                }
            }
        }

        //点击返回
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Until an order response has arrived there is nothing to refresh, so the spinner
                // is just closed.
                if (selectUserOrderBean != null && !CommonUtils.isEmpty(user_id)) {
                    //重置页码
                    pagerNum = 1;
                    if (type == 1) {
                        mPresenter.getselectUserOrder2(user_id, pagerNum);
                    } else if (type == 2) {
                        mPresenter.getselectUserOrder(user_id, pagerNum);
                    }

                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (selectUserOrderBean != null && !CommonUtils.isEmpty(user_id)) {
                    // Example: with 3 total pages, a pagerNum of 2 becomes 3 and page 3 is
                    // requested; at pagerNum 3 the spinner closes and a toast says there is no
                    // more.
                    if (pagerNum < selectUserOrderBean.getData().getTotalPages()) {
                        pagerNum++;
                        if (type == 1) {
                            mPresenter.getselectUserOrder2(user_id, pagerNum);

                        } else if (type == 2) {
                            mPresenter.getselectUserOrder(user_id, pagerNum);
                        }
                    } else {
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有更多了");
                    }
                } else {
                    // No order response yet, so only the load-more spinner is closed.
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setselectUserInfo(selectUserInfoBean response) {
        // A response without data leaves every profile view unchanged.
        if (response.getData() == null) {
            return;
        }
        GlideUtils.load_roundCorner(App.getAppContext(), response.getData().getWxHeadImg(), img_icon, 50);
        tv_name.setText(response.getData().getWxNickName());
        tv_phone.setText(response.getData().getPhone());
        // expectDays is shown as a day count followed by a fixed suffix.
        tv_expectDays.setText(response.getData().getExpectDays() + "天后到期");
        tv_time.setText(CommonUtils.timeStamp2Date(response.getData().getBindTime(), "yyyy-MM-dd HH:mm"));

        // Each bindWay from 1 to 8 picks a title text, most of them embedding seriesTitle; 3, 6
        // and 7 give the same text, and any other value leaves tv_title as it was.
        if (response.getData().getBindWay() == 1) {
            tv_title.setText("访问“" + response.getData().getSeriesTitle() + "”绑定归属");
        } else if (response.getData().getBindWay() == 2) {
            tv_title.setText("购买“" + response.getData().getSeriesTitle() + "”绑定归属");

        } else if (response.getData().getBindWay() == 3) {
            tv_title.setText("领取“" + response.getData().getSeriesTitle() + "”礼品卡绑定归属");

        } else if (response.getData().getBindWay() == 4) {
            tv_title.setText("兑换卡兑换“" + response.getData().getSeriesTitle() + "”绑定归属");

        } else if (response.getData().getBindWay() == 5) {
            tv_title.setText("强制分配绑定归属");

        } else if (response.getData().getBindWay() == 6) {
            tv_title.setText("领取“" + response.getData().getSeriesTitle() + "”礼品卡绑定归属");
        } else if (response.getData().getBindWay() == 7) {
            tv_title.setText("领取“" + response.getData().getSeriesTitle() + "”礼品卡绑定归属");
        } else if (response.getData().getBindWay() == 8) {
            tv_title.setText("领取群推优惠券绑定归属");
        }


    }

    @Override
    public void setselectUserOrder(selectUserOrderBean response, List<selectUserOrderBean.DataBean.ResultBean> resultBean) {
        // Both spinners are closed first, whether refresh or load-more made the request, and also
        // when the response turns out to have no data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (response.getData() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        // Keeping the response here is what lets the swipe listeners act, and it supplies
        // getTotalPages for load-more.
        selectUserOrderBean = response;
        // The shown rows become exactly the list passed in, so after load-more earlier pages stay
        // visible only if the presenter's list still holds them.
        resultBeans.clear();
        resultBeans.addAll(resultBean);
        // The adapter and layout manager are created once, on the first response with data; later
        // responses only notify the adapter, since it already reads resultBeans.
        if (beanCommonAdapter != null) {
            beanCommonAdapter.notifyDataSetChanged();
        } else {
            beanCommonAdapter = new CommonAdapter<selectUserOrderBean.DataBean.ResultBean>(mContext, R.layout.customerdetail_item, resultBeans) {
                @Override
                protected void convert(final ViewHolder holder, selectUserOrderBean.DataBean.ResultBean data, final int position) {

                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // Row views are looked up by id on every bind, and values are read from
                    // resultBeans by position, not from the item handed to convert.
                    TextView tv_row_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_row_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_money = holder.itemView.findViewById(R.id.tv_money);

                    tv_row_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));
                    // resourcesType 1, 11 and 12 share one prefix, 4 and 5 each have their own,
                    // and any other type sets no title text.
                    if (resultBeans.get(position).getResourcesType() == 1 || resultBeans.get(position).getResourcesType() == 11 || resultBeans.get(position).getResourcesType() == 12) {
                        tv_row_title.setText("购买," + resultBeans.get(position).getSeriesTitle());
                    } else if (resultBeans.get(position).getResourcesType() == 4) {
                        tv_row_title.setText("礼品卡兑换," + resultBeans.get(position).getSeriesTitle());
                    } else if (resultBeans.get(position).getResourcesType() == 5) {
                        tv_row_title.setText("兑换码兑换," + resultBeans.get(position).getSeriesTitle());
                    }


                    // isBrokerag 1 shows the commission amount; 0 hides it with INVISIBLE, so the
                    // row keeps its space; any other value leaves the visibility as it was.
                    if (resultBeans.get(position).getIsBrokerag() == 1) {
                        tv_money.setVisibility(View.VISIBLE);
                        tv_money.setText("佣金" + CommonUtils.double_0(Double.valueOf(resultBeans.get(position).getPromoterBrokerag())) + "元");
                    } else if (resultBeans.get(position).getIsBrokerag() == 0) {
                        tv_money.setVisibility(View.INVISIBLE);
                    }
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(beanCommonAdapter);
        }

    }

    @Override
    public void setempey(selectUserOrderBean response) {
        // Storing the response keeps the swipe listeners active, so the user can refresh out of
        // the empty state; the list is hidden and img_empty shown in its place.
        this.selectUserOrderBean = response;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }
}
