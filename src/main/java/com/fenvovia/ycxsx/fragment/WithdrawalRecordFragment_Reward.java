/*
 * Shows a paged list of commission records, each with a buyer's nickname, avatar, time, series
 * title and amount, inside a SmartRefreshLayout. pageNum, response and DataAdapter are shared
 * between the two listeners and setData. Load-more advances pageNum and requests the next page of
 * 15; refresh resets to page 1 and drops the adapter. setData ends the running animations and
 * either notifies the existing adapter or builds a new one. setEmpty switches between the list and
 * the empty layout.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.myCashBackOrderListBean;
import com.fenvovia.ycxsx.ctr.WithdrawalRecordFragment_RewardCtr;
import com.fenvovia.ycxsx.pre.WithdrawalRecordFragment_RewardPre;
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

public class WithdrawalRecordFragment_Reward extends BaseFragment<WithdrawalRecordFragment_RewardPre> implements WithdrawalRecordFragment_RewardCtr.View {

    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.rec_list)
    RecyclerView rec_list;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;


    /**
     * Page numbers start at 1, and every request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    List<myCashBackOrderListBean.DataBean.ResultBean> beanList;
    /**
     * The last page response received; load-more reads its total page count to decide whether
     * another page exists.
     */
    myCashBackOrderListBean response;

    CommonAdapter<myCashBackOrderListBean.DataBean.ResultBean> DataAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        addlistener();//回调函数
        mPresenter.getmyCashBackOrderList(pageNum, pageSize);
    }

    private void addlistener() {


        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first response arrives there is no page count, so the load-more
                // animation is simply ended.
                if (CommonUtils.isEmpty(response)) {
                    refreshLayouta.finishLoadMore();
                    return;
                }
                // The last page is reached when pageNum reaches totalPages. Otherwise the page
                // number is advanced before the request.
                if (pageNum >= response.getData().getTotalPages()) {
                    refreshLayouta.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    pageNum++;
                    mPresenter.getmyCashBackOrderList(pageNum, pageSize);
                }
            }
        });
        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Dropping the adapter makes the next setData build a new one around the fresh
                // page-1 list instead of notifying the old one.
                DataAdapter = null;
                mPresenter.getmyCashBackOrderList(pageNum, pageSize);
            }
        });


    }


    @Override
    public void setEmpty(Boolean isEmpty) {
        // Both animations are stopped because an empty result can answer either a refresh or a
        // load-more.
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
        if (isEmpty) {
            layout_empty.setVisibility(View.VISIBLE);
            rec_list.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            rec_list.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setData(myCashBackOrderListBean response, List<myCashBackOrderListBean.DataBean.ResultBean> beanList) {
        this.response = response;
        this.beanList = beanList;
        // Page 1 can come from the first load or from a refresh, so both animations are ended;
        // later pages can only come from load-more.
        if (pageNum == 1) {
            refreshLayouta.finishLoadMore();
            refreshLayouta.finishRefresh();
        } else {
            refreshLayouta.finishLoadMore();
        }
        // The existing adapter keeps the list it was built with, so this notify shows new rows
        // only if that same list holds them.
        if (DataAdapter != null) {
            DataAdapter.notifyDataSetChanged();
        } else {
            DataAdapter = new CommonAdapter<myCashBackOrderListBean.DataBean.ResultBean>(getActivity(), R.layout.withdrawalrecordfragment_reward_item, beanList) {
                @Override
                protected void convert(ViewHolder holder, myCashBackOrderListBean.DataBean.ResultBean resultBean, int position) {
                    TextView tv_wxName = holder.itemView.findViewById(R.id.tv_wxName);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                    TextView tv_money = holder.itemView.findViewById(R.id.tv_money);
                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);

                    tv_wxName.setText(resultBean.getWxNickName());
                    tv_time.setText(CommonUtils.timeStamp2Date(resultBean.getCreateTime(), ""));
                    tv_des.setText("购买," + resultBean.getSeriesTitle());
                    // backPrice is parsed with Double.valueOf, which throws NumberFormatException
                    // for text that is not a number, then formatted by CommonUtils.double_0.
                    tv_money.setText("佣金" + CommonUtils.double_0(Double.valueOf(resultBean.getBackPrice())) + "元");
                    GlideUtils.load_roundCorner(mContext, resultBean.getWxHeadImg(), img_icon, 50);
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };

            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rec_list.setLayoutManager(manager);
            rec_list.setAdapter(DataAdapter);
        }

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
    protected int getLayoutResource() {
        return R.layout.withdrawalrecordfragment_reward_activity;
    }

    public void setAdapter() {

    }
}
