/*
 * Lists the user's offline courses using an adapter that the presenter builds and passes in
 * through setdata. initView registers on EventBus and reads the optional "virtualIds" and
 * "startTime" extras. It loads with both extras when virtualIds is non-empty, and otherwise calls
 * the no-argument load. Pull-to-refresh, a LoginEvent with change type 1 and a VoucherEvent with
 * voucher type 3 all reload through the no-argument getOffline. The presenter ends the refresh
 * animation through finishResh and swaps in the empty image through setEmpty.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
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
import com.fenvovia.ycxsx.bean.OfflineCoursesBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.VoucherEvent;
import com.fenvovia.ycxsx.ctr.OfflineCoursesCtr;
import com.fenvovia.ycxsx.pre.OfflineCoursesPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineCourses extends BaseActivity<OfflineCoursesPre> implements OfflineCoursesCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    private String virtualIds;
    /**
     * A boxed Long that stays null unless the "startTime" extra is present, and it is passed on as
     * it is.
     */
    private Long startTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // Only change type 1 triggers a reload, and any other value is ignored.
        if (loginEvent.getChangeType() == 1) {
            mPresenter.getOffline();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voucherEvent(VoucherEvent voucherEvent) {
        if (voucherEvent.getVoucherType() == 3) {
            mPresenter.getOffline();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_offline__courses;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tv_title.setText("我的线下课程");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("virtualIds")) {
                virtualIds = bundle.getString("virtualIds");
            }
            if (bundle.containsKey("startTime")) {
                startTime = bundle.getLong("startTime");
            }
        }
        // An empty id string loads the default list, and otherwise the load is filtered by the
        // given ids and start time.
        if (CommonUtils.isEmpty(virtualIds)) {
            mPresenter.getOffline();
        } else {
            mPresenter.getOffline(virtualIds, startTime);
        }
        initFresh();
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The false argument turns off the load-more footer, which matches the load-more callback
        // always returning false.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);

    }

    /**
     * A new vertical layout manager is attached each time, and the adapter itself comes from the
     * presenter.
     */
    @Override
    public void setdata(CommonAdapter<OfflineCoursesBean.DataBean> OfflineAdapter) {
        LinearLayoutManager liner = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(liner);
        recy.setAdapter(OfflineAdapter);
    }

    @OnClick({R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull always uses the no-argument load, so a screen opened with virtualIds switches to
        // the default list after a refresh.
        mPresenter.getOffline();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the layout there is nothing more to load, so no paging happens.
        return false;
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
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so that events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
