/*
 * Shows a list of audio series in a BGARefreshLayout, with an image in its place when empty.
 * AudioSeriesFragmentPre does the loading: it receives this view in initPresenter, is asked for
 * data on start and on each trigger, and hands back a ready adapter through setAudioSeriesAdapter.
 * Reloads come from login change types 1 or 2, any payment success, voucher type 2 and
 * pull-to-refresh. Pull-to-refresh reloads only for a logged-in user and otherwise shows the empty
 * image. Load more is never started.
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
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.VoucherEvent;
import com.fenvovia.ycxsx.ctr.AudioSeriesFragmetCtr;
import com.fenvovia.ycxsx.pre.AudioSeriesFragmentPre;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSeriesFragment extends BaseFragment<AudioSeriesFragmentPre> implements AudioSeriesFragmetCtr.View,BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.series_recy)
    RecyclerView seriesRecy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView img_empty;


    /**
     * Only change types 1 and 2 reload; other login changes leave the list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginevent(LoginEvent loginEvent){
        if(loginEvent.getChangeType()==1||loginEvent.getChangeType()==2){
            setEmpty(false);
            mPresenter.getAudioSeriesList();
        }

    }
    //支付成功时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        setEmpty(false);
        mPresenter.getAudioSeriesList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voucherEvent(VoucherEvent voucherEvent) {
        // Voucher type 2 starts the pull-refresh animation, which routes through
        // onBGARefreshLayoutBeginRefreshing and its login check.
        if (voucherEvent.getVoucherType() == 2) {
            refreshLayout.beginRefreshing();
        }
    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_boughtseries;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registers before the first load, so events posted during loading are not missed.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initFresh();
        mPresenter.getAudioSeriesList();


    }
    @Override
    public void showLoading(String loadInf) {
        //暂时不需要实现
    }

    @Override
    public void stopLoading() {
        //暂时不需要实现
    }
    @Override
    public void setEmpty(boolean isEmpty){

        if(isEmpty){
            seriesRecy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);

        }else {
            seriesRecy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);

        }
    }
    @Override
    public void showErrorTip(String msg) {
        //暂时不需要实现
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The false argument turns off the load-more footer, which matches the delegate refusing
        // to load more.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

    }




    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setAudioSeriesAdapter(CommonAdapter seriesAdapter) {
        // Each call installs a fresh vertical layout manager along with the presenter's adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        seriesRecy.setLayoutManager(manager);
        seriesRecy.setAdapter(seriesAdapter);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A logged-out user gets the empty image, and the spinner is stopped at once because no
        // request is made.
        if(isLogin()){
            setEmpty(false);
            mPresenter.getAudioSeriesList();
        }else {
            setEmpty(true);
            finishResh();
        }

    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more was started.
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
