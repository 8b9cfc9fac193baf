/*
 * Shows a list of video series with pull-to-refresh, or an empty-state image in its place. The
 * presenter loads the list when the view is set up. It loads again after a login change of type 1
 * or 2, after a payment success, or when a logged-in user pulls down; a VoucherEvent of type 1
 * starts that same pull-down refresh. The presenter hands back an adapter through
 * setVideoSeriesAdapter and ends refreshing through finishResh. EventBus registration is made in
 * initView and removed in onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.VoucherEvent;
import com.fenvovia.ycxsx.ctr.VideoSeriesFragmentCtr;
import com.fenvovia.ycxsx.pre.VideoSeriesFragmentPre;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSeriesFragment extends BaseFragment<VideoSeriesFragmentPre> implements VideoSeriesFragmentCtr.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.series_recy)
    RecyclerView seriesRecy;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    @BindView(R.id.img_empty)
    ImageView img_empty;


    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view so it can call back into the methods
        // below.
        mPresenter.setVM(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 监听登录事件
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginevent(LoginEvent loginEvent) {
        // Change types 1 and 2 show the list and reload it; any other type is ignored.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 2) {
            setEmpty(false);

            mPresenter.getVideoSeriesList();
        }
    }

    /**
     * 监听支付成功
     *
     * @param paySuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        setEmpty(false);

        mPresenter.getVideoSeriesList();
    }

    /**
     * 监听刷新请求 代金券使用刷新页面数据
     *
     * @param voucherEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voucherEvent(VoucherEvent voucherEvent) {
        if (voucherEvent.getVoucherType() == 1) {
            // Starts the layout's refresh, which calls onBGARefreshLayoutBeginRefreshing below, so
            // a logged-out user gets the empty image instead of a reload.
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void initView() {
        /** 注册eventbus **/
        EventBus.getDefault().register(this);

        // The refresh layout is set up before the first load, so finishResh has a configured
        // layout to stop.
        initFresh();

        mPresenter.getVideoSeriesList();
    }

    @Override
    public void setEmpty(boolean Empty) {
        // The list and the empty image are shown one at a time, never together.
        if (Empty) {
            seriesRecy.setVisibility(android.view.View.GONE);
            img_empty.setVisibility(android.view.View.VISIBLE);
        } else {
            seriesRecy.setVisibility(android.view.View.VISIBLE);
            img_empty.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_boughtseries;
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The true argument enables the normal holder's load-more footer, and the footer view is
        // then made visible.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshViewHolder.getLoadMoreFooterView().setVisibility(android.view.View.VISIBLE);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    /**
     * 设置视频系列列表
     *
     * @param seriesAdapter
     */
    @Override
    public void setVideoSeriesAdapter(CommonAdapter seriesAdapter) {
        // Each call sets a new vertical layout manager together with the adapter it is given.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        seriesRecy.setLayoutManager(linearLayoutManager);
        seriesRecy.setAdapter(seriesAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When logged out, the empty image shows and refreshing ends at once, with no request
        // made.
        if (isLogin()) {
            setEmpty(false);

            mPresenter.getVideoSeriesList();
        } else {
            setEmpty(true);

            finishResh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so only pull-down fetches data.
        return false;
    }

    @Override
    public void onDestroy() {
        /** 卸载eventbus **/
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
