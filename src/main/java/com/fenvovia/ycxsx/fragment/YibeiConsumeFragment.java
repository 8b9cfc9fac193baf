/*
 * Shows a list of consumption detail records with pull-to-refresh. initView sets up the refresh
 * header, then loads data only when the network is connected and otherwise shows the empty image.
 * The presenter supplies a ready-built adapter through setRecyComsume, toggles the empty state
 * through setEmpty and ends the refresh through finishResh.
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
import com.fenvovia.ycxsx.bean.YibeiComsumeDetail;
import com.fenvovia.ycxsx.ctr.YibeiConsumeFragmentCtr;
import com.fenvovia.ycxsx.pre.YibeiConsumeFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class YibeiConsumeFragment extends BaseFragment<YibeiConsumeFragmentPre>
        implements YibeiConsumeFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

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
            mPresenter.getConsumeDetail();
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
    public void finishResh(){
        // Ends the refresh animation through the base fragment's finishFresh helper.
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(boolean empty) {
        // The empty image resource is set on every call, whichever branch follows.
        img_empty.setImageResource(R.drawable.empty_date);
        if (empty){
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecyComsume(CommonAdapter<YibeiComsumeDetail.DataBean> mEMBASeriesAdapter) {
        // Each call installs a new linear layout manager together with the adapter the presenter
        // built.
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
            mPresenter.getConsumeDetail();
        }else {
            // Offline no request is made, so refreshing must be ended here; on the connected
            // branch nothing in this method ends it.
            setEmpty(true);
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the layout does not enter a load-more state, so only
        // pull-to-refresh reloads data.
        return false;
    }
}
