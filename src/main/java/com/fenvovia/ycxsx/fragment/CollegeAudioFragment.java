/*
 * Shows a paged list of collected audio items. The presenter fetches each page with
 * getMyAudioCollection(page) and returns a ready-made adapter plus the total page count through
 * setRecyAudio. Page 1 is requested on every onResume and on pull-down refresh, and pull-up
 * requests the next page while page is below totalPage. Each request first checks the network and
 * shows a toast when there is none. AudioEventMsg events, handled on the main thread, set the
 * presenter's mPosition and redraw the list. The EventBus registration made in initView is undone
 * in onDestroyView.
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
import com.fenvovia.ycxsx.bean.CollegeAudioBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.ctr.CollegeAudioFragmentCtr;
import com.fenvovia.ycxsx.pre.CollegeAudioFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollegeAudioFragment extends BaseFragment<CollegeAudioFragmentPre> implements CollegeAudioFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.img_empty)
    ImageView img_empty;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * page is the last page requested. totalPage starts at 1, so load-more does nothing until the
     * presenter reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;
    @BindView(R.id.recy)
    RecyclerView recy;
    private CommonAdapter<CollegeAudioBean.DataBean.ResultBean> mAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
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
    protected int getLayoutResource() {
        return R.layout.layout_recycler2;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        initFresh();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            // Returning to the screen restarts from page 1.
            page = 1;
            mPresenter.getMyAudioCollection(page);
        } else {
            ToastUitl.showShort("网络异常~");
        }
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // The true argument enables the load-more footer of BGANormalRefreshViewHolder.
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        viewHolder.getLoadMoreFooterView().setVisibility(View.VISIBLE);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(Boolean Empty) {
        // A null argument throws on unboxing.
        if (Empty) {
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecyAudio(CommonAdapter<CollegeAudioBean.DataBean.ResultBean> adapter, int totalPage) {
        // The adapter and page count are stored before the null check, so the event handler can
        // still notify the adapter even when the list view is gone.
        mAdapter = adapter;
        this.totalPage = totalPage;
        if (recy == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        // Each call replaces both the layout manager and the adapter, so the list shows exactly
        // what the presenter built.
        recy.setAdapter(adapter);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        final boolean networkConnected = NetWorkUtils.isNetworkConnected(getActivity());

        if (networkConnected) {
            page = 1;
            mPresenter.getMyAudioCollection(page);
        } else {
            ToastUitl.showShort("网络异常~");
            // Without network, the refresh is ended at once so the header does not stay in its
            // loading state.
            finishResh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        final boolean networkConnected = NetWorkUtils.isNetworkConnected(getActivity());
        // Returning true tells BGARefreshLayout that a load has started; false leaves the footer
        // idle. Example: with totalPage 3, page 2 becomes 3 and is requested; at page 3 nothing is
        // requested and false is returned.
        boolean loadingMore = false;
        if (networkConnected) {
            if (page < totalPage) {
                loadingMore = true;
                page++;
                mPresenter.getMyAudioCollection(page);
            }
        } else {
            ToastUitl.showShort("网络异常~");
        }
        return loadingMore;
    }


    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        // Type 2 sets the presenter's mPosition from the event index, but only when the page type
        // is 6. Type 4 resets mPosition to -1 for any page type. Other types are ignored. Either
        // change redraws the whole list.
        switch (audioEventMsg.getType()) {
            case 2:
                if (audioEventMsg.getPageType() == 6) {
                    mPresenter.mPosition = audioEventMsg.getIndex();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }

                break;

            case 4:
                mPresenter.mPosition = -1;
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                break;
        }

    }
}
