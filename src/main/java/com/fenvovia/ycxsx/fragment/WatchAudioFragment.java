/*
 * Lists the user's watching history in a vertical RecyclerView, with an empty-state image and a
 * pull-to-refresh layout. It asks the presenter for the history once at setup, and only when the
 * network is up. The View callbacks setRecyAudio, setEmpty and finishResh then fill the list,
 * switch between the list and the image, and end the refresh animation.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.ctr.WatchAudioFragmentCtr;
import com.fenvovia.ycxsx.pre.WatchAudioFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class WatchAudioFragment extends BaseFragment<WatchAudioFragmentPre> implements WatchAudioFragmentCtr.View {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView img_empty;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // When offline, only a toast is shown and no request is made; nothing here retries later.
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            mPresenter.getMyWatchingHistory();
        } else {
            ToastUitl.showShort("网络异常~");
        }

    }

    @Override
    public void initFresh() {
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setEmpty(Boolean isEmpty) {
        // Exactly one of the list and the empty image is visible after each call.
        if (isEmpty) {
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecyAudio(CommonAdapter<String> mAdapter) {
        // recy is null once the view has been unbound, so a late result is dropped instead of
        // touching a released view.
        if (recy == null) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(mAdapter);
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
    public void onDestroyView() {
        super.onDestroyView();
    }

}
