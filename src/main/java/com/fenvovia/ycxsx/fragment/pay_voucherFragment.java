/*
 * Shows a vertical list with pull-to-refresh and an empty-state image, where the presenter builds
 * the adapter. initView sets up refreshing and then asks the presenter for data, and each
 * pull-down repeats the same getdata call. The presenter answers through setadapter, setEmpty and
 * finishResh. Loading more is turned off, so pull-down is the only gesture that reloads the list.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.MyCashWithdrawalObtainListBean;
import com.fenvovia.ycxsx.ctr.pay_voucherFragmentCtr;
import com.fenvovia.ycxsx.pre.pay_voucherFragmentPre;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class pay_voucherFragment extends BaseFragment<pay_voucherFragmentPre> implements pay_voucherFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, so the presenter's later calls to
        // setadapter, setEmpty and finishResh reach it.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recycler2;
    }

    @Override
    protected void initView() {
        // The delegate is set before the first request, so a pull-down made while that request
        // runs already goes to onBGARefreshLayoutBeginRefreshing.
        initFresh();
        mPresenter.getdata();
    }

    //初始化刷新
    @Override
    public void initFresh(){
        refreshLayout.setDelegate(this);
        // The false argument turns off the load-more part of the refresh view holder, which
        // matches onBGARefreshLayoutBeginLoadingMore returning false.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(Boolean Empty) {
        // After this call exactly one of the list and the empty image is visible. A null argument
        // throws when it is unboxed.
        if (Empty) {
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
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
    public void setadapter(CommonAdapter<MyCashWithdrawalObtainListBean.DataBean> MyAdapter) {
        // A new layout manager is made on every call, so each refresh replaces both the manager
        // and the adapter on the RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(MyAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.getdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the refresh layout not to enter the loading-more state, so no
        // footer spinner appears.
        return false;
    }
}
