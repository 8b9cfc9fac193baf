/*
 * Presents IntegralGetDetail result rows page by page, with pull-to-refresh and load-more in a
 * BGARefreshLayout. Once initPresenter has registered the fragment, initView asks the presenter
 * for page 1. The presenter replies through setRecyIntegral with an adapter and a page count, and
 * through setEmpty to toggle the empty image. Refresh sets page back to 1, and load-more
 * increments page only while it is less than totalPage.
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
import com.fenvovia.ycxsx.bean.IntegralGetDetail;
import com.fenvovia.ycxsx.ctr.IntegralGetFragmentCtr;
import com.fenvovia.ycxsx.pre.IntegralGetFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class IntegralGetFragment extends BaseFragment<IntegralGetFragmentPre> implements IntegralGetFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Page number of the last request, counted from 1.
     */
    private int page = 1;
    /**
     * Holds 1 until the first response, so load-more does nothing before then.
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
        // Passing true turns load-more on, and the footer view is shown for it.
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
    public void setRecyIntegral(CommonAdapter<IntegralGetDetail.DataBean.ResultBean> mIntegralAdapter, int totalPage) {
        this.totalPage = totalPage;
        // The page count is saved first, so later load-more checks use it even when the list view
        // is gone.
        if (recy == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // On every call, a new layout manager and the passed adapter replace whatever was set
        // before.
        recy.setLayoutManager(manager);
        recy.setAdapter(mIntegralAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            page = 1;
            mPresenter.getIntegralConsumeDetail(page);
        } else {
            ToastUitl.showShort("网络异常~");
            // Without a network nothing is requested, so the header is stopped here rather than
            // left refreshing.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            // With totalPage 2, the first load-more moves page to 2 and requests it; the next one
            // finds 2 < 2 false and returns false.
            if (page < totalPage) {
                page++;
                mPresenter.getIntegralConsumeDetail(page);
                // Returning true tells the layout a load has started; false from the other paths
                // means none was started.
                return true;
            }
        } else {
            ToastUitl.showShort("网络异常~");
            return false;
        }
        return false;
    }
}
