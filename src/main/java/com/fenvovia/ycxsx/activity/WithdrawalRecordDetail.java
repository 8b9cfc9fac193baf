/*
 * Shows a paged list of account change records in a RecyclerView, with pull-to-refresh and
 * load-more. initView asks the presenter for page 1. Results come back through setData, which
 * receives the whole response and the row list, or through setEmpty, and both of them end the
 * refresh and load-more animations. pageNum, response and DataAdapter are shared between the
 * listeners and setData. Load-more raises pageNum until it reaches the response's total page
 * count. Refresh resets pageNum to 1 and drops the adapter, so the next setData builds a new one.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.myAccountCashLogListBean;
import com.fenvovia.ycxsx.ctr.WithdrawalRecordDetailCtr;
import com.fenvovia.ycxsx.pre.WithdrawalRecordDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WithdrawalRecordDetail extends BaseActivity<WithdrawalRecordDetailPre> implements WithdrawalRecordDetailCtr.View {


    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;
    @BindView(R.id.rec_list)
    RecyclerView rec_list;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;


    /**
     * One-based page index sent with every request. pageSize fixes each request at 15 entries.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    CommonAdapter<myAccountCashLogListBean.DataBean.ResultBean> DataAdapter;
    /**
     * Latest response, or null until the first setData. The load-more listener reads the total
     * page count from it.
     */
    myAccountCashLogListBean response;
    /**
     * The adapter keeps the list it was created with, and notifyDataSetChanged only redraws that
     * list. Entries from later pages appear only if later setData calls pass that same list after
     * it has grown.
     */
    List<myAccountCashLogListBean.DataBean.ResultBean> beanList;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("零钱明细");

        mPresenter.getmyAccountCashLogList(pageNum,pageSize);


        addlistener();
    }

    private void addlistener() {
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response arrives there is no page count to compare with, so the
                // spinner is only stopped.
                if (CommonUtils.isEmpty(response)){
                    refreshLayouta.finishLoadMore();
                    return;
                }
                // Example: with 3 total pages and pageNum 3, no request is sent and a "no more
                // data" toast is shown. With pageNum 2, pageNum becomes 3 and page 3 is requested.
                if (pageNum >= response.getData().getTotalPages()){
                    refreshLayouta.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                }else {
                    pageNum = pageNum + 1;
                    mPresenter.getmyAccountCashLogList(pageNum,pageSize);


                }
            }
        });


        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageNum = 1;
                // Dropping the adapter makes the next setData build a fresh adapter over the new
                // list instead of notifying the old one.
                DataAdapter = null;
                mPresenter.getmyAccountCashLogList(pageNum,pageSize);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record_detail;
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

    /**
     * Stops both animations, because either one may be running, then shows either the empty layout
     * or the list, never both.
     */
    @Override
    public void setEmpty(Boolean aBoolean) {
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
        if (aBoolean){
            layout_empty.setVisibility(View.VISIBLE);
            rec_list.setVisibility(View.GONE);
        }else {
            layout_empty.setVisibility(View.GONE);
            rec_list.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setData(myAccountCashLogListBean response, List<myAccountCashLogListBean.DataBean.ResultBean> beanList) {
        this.response = response;
        this.beanList = beanList;
        // Page 1 can come from the first load, a refresh or a load-more, so both animations are
        // ended. Later pages come only from load-more.
        if (pageNum == 1){
            refreshLayouta.finishLoadMore();
            refreshLayouta.finishRefresh();
        }else {
            refreshLayouta.finishLoadMore();
        }
        // An existing adapter is only told to redraw. Otherwise an adapter is created over the
        // given list and attached with a vertical layout manager.
        if (DataAdapter!= null){
            DataAdapter.notifyDataSetChanged();
            return;
        }else {
            DataAdapter = new CommonAdapter<myAccountCashLogListBean.DataBean.ResultBean>(mContext, R.layout.activity_withdrawal_record_detail_item,beanList) {

                @Override
                protected void convert(ViewHolder holder, myAccountCashLogListBean.DataBean.ResultBean o,int i) {

                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_money = holder.itemView.findViewById(R.id.tv_money);
                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                    TextView tv_allmoney = holder.itemView.findViewById(R.id.tv_allmoney);

                    // The time is written only when createTime is not empty. Otherwise the row
                    // keeps whatever text it already held.
                    if (CommonUtils.isNotEmpty(o.getCreateTime())){
                        tv_time.setText(CommonUtils.timeStamp2Date(o.getCreateTime(),""));
                    }
                    // The description is cleared first because rows are reused. bizType 5 shows a
                    // friend's purchase of the series. bizType 6 shows a withdrawal when
                    // changeType is 2, or a failed withdrawal returned when changeType is 1. Any
                    // other combination leaves the description blank.
                    tv_des.setText("");
                    if (o.getBizType() == 5){
                        tv_des.setText("好友购买,"+o.getSeriesTitle()+"课");
                    }else if (o.getBizType() == 6){
                        if (o.getChangeType() == 1){
                            tv_des.setText("提现失败退回");
                        }else if (o.getChangeType() == 2){
                            tv_des.setText("提现");
                        }
                    }

                    tv_money.setText("");
                    // changeType 1 shows an orange amount with "+", and changeType 2 shows a grey
                    // amount with "-" built from the absolute value. For example, increData -12.5
                    // shows "-" followed by 12.5 as formatted by double_0. Any other type leaves
                    // the amount blank.
                    if (o.getChangeType() == 1){
                        tv_money.setTextColor(0xFFF8812A);
                        tv_money.setText("+"+CommonUtils.double_0(Double.valueOf(o.getIncreData())));
                    }else if (o.getChangeType() == 2){
                        tv_money.setTextColor(0xFFBDBDBD);
                        tv_money.setText("-"+CommonUtils.double_0(Double.valueOf(Math.abs(o.getIncreData()))));
                    }


                    // Shows the balance after this change, taken from changedData.
                    tv_allmoney.setText("余额"+CommonUtils.double_0(Double.valueOf(o.getChangedData())));



                }

                // Only passes the call on to the base adapter.
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rec_list.setLayoutManager(manager);
            rec_list.setAdapter(DataAdapter);
        }

    }
}
