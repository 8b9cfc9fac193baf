/*
 * Lists the audio series for a portal whose type and id come from the launching intent. The
 * presenter loads the list with getAudioSeriesList and returns an adapter through
 * setAudioSeriesAdapter. A pull to refresh reloads the list only when the user is logged in, and
 * otherwise shows the empty image. A PaySuccessEvent reloads the same list. The search entry
 * records a tracking record and then opens SearchActivity.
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
import com.fenvovia.ycxsx.ctr.AudioSeriesListActivityCtr;
import com.fenvovia.ycxsx.pre.AudioSeriesListActivityPre;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSeriesListActivity extends BaseActivity<AudioSeriesListActivityPre>
        implements AudioSeriesListActivityCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.series_title)
    TextView seriesTitle;
    @BindView(R.id.series_recy)
    RecyclerView seriesRecy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * Both portal fields stay 0 when the intent lacks the key, and every reload passes them
     * unchanged.
     */
    private int portalType;
    private int portalId;

    @BindView(R.id.to_search)
    RelativeLayout toSearch;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * After a payment the list is fetched again with the same portal values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        mPresenter.getAudioSeriesList(portalType, portalId);
    }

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
        //初始化刷新
        initFresh();
        //注册EventBus
        EventBus.getDefault().register(mContext);

        seriesTitle.setText("音频课程");

        // Each key is read only if it is present, so a missing key keeps the default 0 rather than
        // overwriting it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("portalId"))
                portalId = bundle.getInt("portalId");
            if (bundle.containsKey("portalType"))
                portalType = bundle.getInt("portalType");

        }
        //获取音频系列列表
        mPresenter.getAudioSeriesList(portalType, portalId);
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
    public void setEmpty(boolean empty){
        // The list and the empty image are switched together, so exactly one of them is visible.
        if (empty){
            seriesRecy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }else {
            seriesRecy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // Passing false as the holder's second argument turns load-more off, and
        // onBGARefreshLayoutBeginLoadingMore also declines it by returning false.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Without a login no request is made, so finishResh is called here to stop the refresh
        // indicator.
        if (isLogin()) {
            setEmpty(false);
            mPresenter.getAudioSeriesList(portalType, portalId);
        } else {
            setEmpty(true);
            finishResh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void setAudioSeriesAdapter(CommonAdapter seriesAdapter) {
        // A new vertical layout manager is attached each time an adapter arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        seriesRecy.setLayoutManager(linearLayoutManager);
        seriesRecy.setAdapter(seriesAdapter);
    }

    @OnClick({R.id.iv_back, R.id.to_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.to_search:
                // The tracking record carries an event code, a description, the device MAC and the
                // user id, turned into a string by appending "", and the current time in
                // milliseconds as a string.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_3_0042",
                                "3",
                                "系列课推荐更多结果页搜索入口",
                                "2",
                                SPOperation.getMac(mContext),
                                SPOperation.getUID(mContext) + "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                System.currentTimeMillis() + "")
                );
                // The record is queued before navigation, so a search tap is logged even if the
                // new screen fails to open.
                startActivity(SearchActivity.class);
                break;
        }
    }
}
