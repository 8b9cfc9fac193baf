/*
 * Shows the user's class orders in a pull-to-refresh list, with an empty-state image in place of
 * the list when there are none. initView registers on EventBus, sets up the refresh layout and
 * asks the presenter for orders. The presenter returns an adapter through setdata, toggles
 * setEmpty and ends refreshing through finishResh. A RefreshEvent whose isRefresh is true reloads
 * the orders, and onDestroy unregisters from EventBus.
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
import com.fenvovia.ycxsx.bean.OrderListBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.ClassOrderCtr;
import com.fenvovia.ycxsx.pre.ClassOrderPre;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassOrder extends BaseActivity<ClassOrderPre> implements ClassOrderCtr.View,BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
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
    public void initView() {
        // Paired with unregister in onDestroy; without it the bus would keep delivering to, and
        // referencing, a finished activity.
        EventBus.getDefault().register(this);
        tv_title.setText("拼课订单");
        initFresh();
        mPresenter.getOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_order;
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


    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
    @Override
    public void initFresh() {
        // The delegate must be set for the two onBGARefreshLayout callbacks below to be called.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshViewHolder.setLoadingMoreText(getString(R.string.s_loading));
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    /**
     * A null adapter is ignored; each non-null one replaces both the layout manager and the
     * adapter of the list.
     */
    @Override
    public void setdata(CommonAdapter<OrderListBean.DataBean> orderAdapter) {
        {
            if(orderAdapter==null){
                return;
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recy.setLayoutManager(linearLayoutManager);
            recy.setAdapter(orderAdapter);
        }
    }

    @Override
    public void setEmpty(Boolean Empty) {
        // Empty must not be null, since the Boolean is unboxed here. true hides the list and shows
        // img_empty; false does the reverse.
        if (Empty){
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);

        }
    }

    /**
     * Ends the pull at once without reloading; in this class, orders load only from initView and
     * the RefreshEvent handler.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
    }

    /**
     * Ends the load-more state right away; returning false reports that no more data is being
     * loaded.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        refreshLayout.endLoadingMore();
        return false;
    }
    /**
     * MAIN delivers on the UI thread whatever thread posted the event; events whose isRefresh is
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(RefreshEvent refreshEvent){
        if(refreshEvent.isRefresh()){
            mPresenter.getOrder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
