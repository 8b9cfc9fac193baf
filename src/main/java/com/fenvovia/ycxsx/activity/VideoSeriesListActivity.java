/*
 * Shows the video series list for one portal, whose id and type are read from intent extras and
 * stay 0 when they are absent. The presenter loads the data and hands back a ready adapter through
 * setVideoSeriesAdapter, which this screen only attaches. Pull-to-refresh reloads only for a
 * logged-in user and otherwise shows the empty image. A PaySuccessEvent received over EventBus
 * reloads the same list, with the subscription held between initView and onDestroy.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.ctr.VideoSeriesListActivityCtr;
import com.fenvovia.ycxsx.pre.VideoSeriesListActivityPre;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频系列课列表
 */

public class VideoSeriesListActivity extends BaseActivity<VideoSeriesListActivityPre> implements VideoSeriesListActivityCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.series_title)
    TextView seriesTitle;
    @BindView(R.id.to_search)
    RelativeLayout toSearch;
    @BindView(R.id.series_recy)
    RecyclerView seriesRecy;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private int portalType;
    private int portalId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        seriesTitle.setText("视频课程");
        // Registered before the first load so that a payment event arriving during it still
        // triggers a reload; unregistered in onDestroy.
        EventBus.getDefault().register(mContext);
        // The refresh delegate is set before any request can finish and call finishResh.
        initFresh();
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            if (extras.containsKey("portalId")){
                portalId = extras.getInt("portalId");
            }
            if (extras.containsKey("portalType")){
                portalType = extras.getInt("portalType");
            }
        }
        // Both ids keep their default of 0 when the intent carries no extras.
        mPresenter.getVideoSeriesList(portalType,portalId);
    }

    @Override
    public void setEmpty(boolean Empty) {
        if (Empty) {
            seriesRecy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            seriesRecy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }


    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The false argument turns off the refresh holder's load-more footer, in line with
        // onBGARefreshLayoutBeginLoadingMore returning false.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
       // For a logged-out user no request is made, so the spinner is stopped here instead of by
       // the presenter.
       if (isLogin()){
           setEmpty(false);
           mPresenter.getVideoSeriesList(portalType,portalId);
       }else {
           setEmpty(true);
           finishResh();
       }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that there is nothing more to load, so the list is
        // never paged.
        return false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        mPresenter.getVideoSeriesList(portalType, portalId);
    }

    @Override
    public void setVideoSeriesAdapter(CommonAdapter seriesAdapter) {
        // The layout manager is set again each time an adapter is passed in.
        LinearLayoutManager manager =new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        seriesRecy.setLayoutManager(manager);
        seriesRecy.setAdapter(seriesAdapter);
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

    @OnClick({R.id.iv_back, R.id.to_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.to_search:
                // Records a tracking entry with the device MAC, the user id and the current time
                // in milliseconds before opening search.
                Maidian_Info maidian_info = new Maidian_Info("HP_3_0042", "3",
                        "系列课推荐更多结果页搜索入口", "2",
                        SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "",
                        "" + System.currentTimeMillis());
                MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
