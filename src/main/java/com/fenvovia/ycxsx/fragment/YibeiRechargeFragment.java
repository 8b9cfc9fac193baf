/*
 * Shows a list of recharge detail records with pull-to-refresh. initView installs the refresh
 * header and this fragment as its delegate, then requests data only when the network is connected,
 * showing the empty image otherwise. The presenter hands over a finished adapter through
 * setRecyRecharge, switches the empty state through setEmpty and stops the refresh through
 * finishResh.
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
import com.fenvovia.ycxsx.bean.YibeiRechargeDetail;
import com.fenvovia.ycxsx.ctr.YibeiRechargeFragmentCtr;
import com.fenvovia.ycxsx.pre.YibeiRechargeFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class YibeiRechargeFragment extends BaseFragment<YibeiRechargeFragmentPre> implements YibeiRechargeFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recycler2;
    }

    @Override
    protected void initView() {
        initFresh();

        if (NetWorkUtils.isNetworkConnected(getActivity())){
            mPresenter.getRechargeDetail();
        }else {
            setEmpty(true);
        }

    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(),false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void finishResh() {
        // Stops the refresh animation by passing this layout to the base fragment's finishFresh.
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(boolean Empty) {
        // The empty image resource is reassigned on every call, before either branch runs.
        img_empty.setImageResource(R.drawable.empty_date);
        if (Empty){
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }

    }

    @Override
    public void setRecyRecharge(CommonAdapter<YibeiRechargeDetail.DataBean> mEMBASeriesAdapter) {
        // Every call creates a new linear layout manager and attaches the presenter's adapter with
        // it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setAdapter(mEMBASeriesAdapter);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(getActivity())){
            mPresenter.getRechargeDetail();
        }else {
            // Without a connection no request is sent, so the spinner is stopped right here; the
            // connected branch leaves it running.
            setEmpty(true);
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of a load-more state, so data is reloaded only by
        // pulling to refresh.
        return false;
    }
}
