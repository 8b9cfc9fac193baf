/*
 * Shows a paged list of the user's cash-out records in a pull-to-refresh list. initView registers
 * the refresh and load-more listeners, then asks the presenter for page 1. The presenter calls
 * back setData with the response and the row list, or setEmpty to swap the list for the empty
 * layout. pageNum, response and DataAdapter are shared between the listeners and these callbacks:
 * load-more advances pageNum against the last response's total pages, and refresh resets pageNum
 * and drops the adapter so the next setData builds a new one.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.myCashOutListBean;
import com.fenvovia.ycxsx.ctr.WithdrawalRecordFragment_WithdrawalCtr;
import com.fenvovia.ycxsx.pre.WithdrawalRecordFragment_WithdrawalPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WithdrawalRecordFragment_Withdrawal extends BaseFragment<WithdrawalRecordFragment_WithdrawalPre> implements WithdrawalRecordFragment_WithdrawalCtr.View {


    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;
    @BindView(R.id.rec_list)
    RecyclerView rec_list;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    /**
     * Current 1-based page number; every request uses a page size of 15.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    CommonAdapter<myCashOutListBean.DataBean.ResultBean> DataAdapter;
    List<myCashOutListBean.DataBean.ResultBean> beanList;
    /**
     * Last page response, read by load-more to get the total page count.
     */
    myCashOutListBean response;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.withdrawalrecordfragment_withdrawal_activity;
    }


    @Override
    protected void initView() {
        addlistener();
        mPresenter.getmyCashOutList(pageNum, pageSize);
    }

    private void addlistener() {
        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Until a response is stored there is no page count to compare against, so the
                // load-more spinner is simply stopped.
                if (CommonUtils.isEmpty(response)) {
                    refreshLayouta.finishLoadMore();
                } else {
                    // Example: with 3 total pages, pageNum 3 stops loading and shows a
                    // no-more-data toast, while pageNum 2 moves on and requests page 3.
                    if (pageNum >= response.getData().getTotalPages()) {
                        refreshLayouta.finishLoadMore();
                        ToastUitl.showShort("没有数据了");
                    } else {
                        pageNum = pageNum + 1;
                        mPresenter.getmyCashOutList(pageNum, pageSize);
                    }
                }
            }
        });
        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Nulling the adapter makes the next setData build and attach a fresh adapter
                // around the list it receives, instead of notifying the old one.
                DataAdapter = null;
                mPresenter.getmyCashOutList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void setEmpty(Boolean empty) {
        // Both indicators are stopped so that whichever gesture started the request, refresh or
        // load-more, has its spinner ended when the result is empty.
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
        if (empty) {
            layout_empty.setVisibility(View.VISIBLE);
            rec_list.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            rec_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(myCashOutListBean response, List<myCashOutListBean.DataBean.ResultBean> beanList) {
        this.response = response;
        this.beanList = beanList;
        // Page 1 comes from the initial load or a pull-to-refresh, so both indicators are stopped;
        // later pages only come from load-more.
        if (pageNum == 1) {
            refreshLayouta.finishLoadMore();
            refreshLayouta.finishRefresh();
        } else {
            refreshLayouta.finishLoadMore();
        }
        // The existing adapter keeps the list it was built with, so notifyDataSetChanged shows new
        // rows only when the presenter passes that same list instance.
        if (DataAdapter != null) {
            DataAdapter.notifyDataSetChanged();
        } else {
            DataAdapter = new CommonAdapter<myCashOutListBean.DataBean.ResultBean>(getActivity(), R.layout.withdrawalrecordfragment_withdrawal_item, beanList) {
                @Override
                protected void convert(ViewHolder holder, myCashOutListBean.DataBean.ResultBean dataBean, int position) {
                    LinearLayout layout_faile = holder.itemView.findViewById(R.id.layout_faile);
                    TextView tv_faile_reason = holder.itemView.findViewById(R.id.tv_faile_reason);
                    TextView tv_faile_text = holder.itemView.findViewById(R.id.tv_faile_text);
                    TextView tv_time1 = holder.itemView.findViewById(R.id.tv_time1);
                    TextView tv_time2 = holder.itemView.findViewById(R.id.tv_time2);
                    TextView tv_money = holder.itemView.findViewById(R.id.tv_money);
                    TextView tv_progress = holder.itemView.findViewById(R.id.tv_progress);
                    // A transfer time of 0 is shown as immediate payment instead of being
                    // formatted as a timestamp.
                    if (dataBean.getTransferTime() == 0) {
                        tv_time1.setText("打款时间：马上");
                    } else {
                        tv_time1.setText("打款时间：" + CommonUtils.timeStamp2Date(dataBean.getTransferTime(), ""));
                    }
                    tv_money.setText(CommonUtils.double_0(dataBean.getCashOutPrice())+"元");
                    tv_time2.setText("" + CommonUtils.timeStamp2Date(dataBean.getCreateTime(), ""));
                    // Statuses -1 and 4 show the failure panel with the reason and the refunded
                    // amount; 1, 2 and 5 show the in-progress text; 3 shows completion in a
                    // different colour. Any other value matches no branch and leaves these views
                    // as they were.
                    if (dataBean.getCashOutStatus() == -1) {
                        //提现失败
                        layout_faile.setVisibility(View.VISIBLE);
                        tv_faile_reason.setText("失败原因:" + dataBean.getReason());
                        tv_faile_text.setText(CommonUtils.double_0(dataBean.getCashOutPrice()) + "元已退回余额");
                        tv_progress.setText("提现失败");
                        tv_progress.setTextColor(0xffd65b5e);
                    } else if (dataBean.getCashOutStatus() == 1) {
                        layout_faile.setVisibility(View.GONE);
                        tv_progress.setText("正在努力打款中...");
                        tv_progress.setTextColor(0xffd65b5e);
                    } else if (dataBean.getCashOutStatus() == 2) {
                        layout_faile.setVisibility(View.GONE);
                        tv_progress.setText("正在努力打款中...");
                        tv_progress.setTextColor(0xffd65b5e);
                    } else if (dataBean.getCashOutStatus() == 3) {
                        //已打款
                        layout_faile.setVisibility(View.GONE);
                        tv_progress.setText("提现完成");
                        tv_progress.setTextColor(0xff9da2a7);
                    } else if (dataBean.getCashOutStatus() == 4) {
                        // Same failure display as status -1.
                        layout_faile.setVisibility(View.VISIBLE);
                        tv_faile_reason.setText("失败原因:" + dataBean.getReason());

                        tv_faile_text.setText(CommonUtils.double_0(dataBean.getCashOutPrice()) + "元已退回余额");
                        tv_progress.setText("提现失败");
                        tv_progress.setTextColor(0xffd65b5e);
                    } else if (dataBean.getCashOutStatus() == 5) {
                        layout_faile.setVisibility(View.GONE);
                        tv_progress.setText("正在努力打款中...");
                        tv_progress.setTextColor(0xffd65b5e);
                    }
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            // The layout manager and adapter are attached only when a new adapter is built, which
            // happens on the first setData after start or after a refresh.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rec_list.setLayoutManager(manager);
            rec_list.setAdapter(DataAdapter);
        }
    }


    /**
     * Errors and loading state are not shown by this fragment; these view callbacks do nothing.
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
}
