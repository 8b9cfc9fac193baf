/*
 * Shows the withdrawal record list inside a BGARefreshLayout. Unlike the change-record screen,
 * this activity gets a ready-made adapter from the presenter through setadapter and only attaches
 * it. Each pull-to-refresh calls getdata again, and load-more does nothing. finishResh and
 * setEmpty are the calls that end the refresh animation and switch between the list and the empty
 * image.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.CashOutRecordBean;
import com.fenvovia.ycxsx.ctr.Withdrawals_recordCtr;
import com.fenvovia.ycxsx.pre.Withdrawals_recordPre;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class Withdrawals_record extends BaseActivity<Withdrawals_recordPre> implements Withdrawals_recordCtr.View , BGARefreshLayout.BGARefreshLayoutDelegate{


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("提现记录");
        // Refresh is set up before the first request, so a pull made while that request is loading
        // already reaches this activity's delegate methods.
        initFresh();
        mPresenter.getdata();
    }

    @OnClick({R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_return:
                finish();
                break;
        }
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The false argument turns off the load-more footer in this header holder.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(Boolean Empty) {
        if (Empty){
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setadapter(CommonAdapter<CashOutRecordBean.DataBean> MyAdapter) {
        // Each call creates a new layout manager, so calling this again replaces both the layout
        // manager and the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(MyAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals_record;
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh reloads the whole list, because no page number is passed.
        mPresenter.getdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the layout that nothing more will load, so no footer keeps
        // spinning.
        return false;
    }
}
