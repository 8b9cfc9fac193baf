/*
 * Shows a paged list of IntegralConsumDetail result rows with pull-to-refresh and load-more. After
 * initPresenter registers the fragment with the presenter, initView requests page 1. The presenter
 * answers through setRecyIntegralConsume with a ready adapter and the total page count, and
 * through setEmpty to swap between the list and the empty image. The refresh and load-more
 * callbacks share page and totalPage: refresh resets page to 1, and load-more advances it only
 * while it is below totalPage.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.IntegralConsumDetail;
import com.fenvovia.ycxsx.ctr.IntegralConsumeFragmentCtr;
import com.fenvovia.ycxsx.pre.IntegralConsumeFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class IntegralConsumeFragment extends BaseFragment<IntegralConsumeFragmentPre> implements IntegralConsumeFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The 1-based page number of the most recent request.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more does nothing until the presenter reports a larger count.
     */
    private int totalPage = 1;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recycler3;
    }

    @Override
    public void initPresenter() {
        mPresenter. setVM(this);
    }

    @Override
    protected void initView() {
        // The refresh delegate and header are installed first, so the layout is ready before any
        // response arrives.
        initFresh();
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            mPresenter.getIntegralConsumeDetail(page);
        } else {
            ToastUitl.showShort("网络异常~");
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
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The true argument enables load-more in the holder, and the footer is made visible to
        // match.
        BGARefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        normalRefreshViewHolder.getLoadMoreFooterView().setVisibility(View.VISIBLE);
        refreshLayout.setRefreshViewHolder(normalRefreshViewHolder);
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(Boolean Empty) {
        if (Empty) {
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecyIntegralConsume(CommonAdapter<IntegralConsumDetail.DataBean.ResultBean> mEMBASeriesAdapter, int totalPage) {
        this.totalPage = totalPage;
        // totalPage is stored before this check, so paging state still advances even when the view
        // has been released.
        if (recy == null) return;
        // Each call installs a fresh layout manager and swaps in the whole adapter the presenter
        // passes.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setAdapter(mEMBASeriesAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            page = 1;
            mPresenter.getIntegralConsumeDetail(page);
        } else {
            ToastUitl.showShort("网络异常~");
            // No request is sent in this branch, so the refresh must be ended here or the header
            // would keep spinning.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            // With totalPage 3, load-more moves page from 1 to 2 to 3, after which this returns
            // false and sends no request.
            if (page < totalPage) {
                page++;
                mPresenter.getIntegralConsumeDetail(page);
                return true;
            }
        } else {
            ToastUitl.showShort("网络异常~");
            return false;
        }
        return false;
    }
}
