/*
 * Lists withdrawal records with pull-to-refresh and an empty-state image. The presenter fetches
 * the data and drives this view through setadapter, setEmpty and finishResh. initView sets up the
 * refresh layout first and then asks for the first load. A pull repeats the request only when the
 * network is connected; otherwise refreshing ends at once. Loading more is turned off.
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
import com.fenvovia.ycxsx.bean.MyCashWithdrawalObtainListBean;
import com.fenvovia.ycxsx.ctr.get_voucherFragmentCtr;
import com.fenvovia.ycxsx.pre.get_voucherFragmentPre;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;

/*提现页面*/
public class get_voucherFragment extends BaseFragment<get_voucherFragmentPre> implements get_voucherFragmentCtr.View,BGARefreshLayout.BGARefreshLayoutDelegate {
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
        // The refresh layout is set up before the first request so finishResh can end refreshing
        // on a configured layout.
        initFresh();
        mPresenter.getdata();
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

	//下拉刷新
    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // false turns off the load-more footer, which matches onBGARefreshLayoutBeginLoadingMore
        // returning false.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

	//结束刷新
    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

	//无数据时显示空图
    @Override
    public void setEmpty(Boolean Empty) {
        // The Boolean is unboxed here, so a null argument throws.
        if(Empty){
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

	//赋值
    @Override
    public void setadapter(CommonAdapter<MyCashWithdrawalObtainListBean.DataBean> MyAdapter) {
        // Each call installs a new layout manager along with the new adapter.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(MyAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetWorkUtils.isNetworkConnected(getActivity())) {
            mPresenter.getdata();
        } else {
            ToastUitl.showShort("网络异常~");
            // No request is made here, so refreshing must be ended now or the spinner would stay.
            refreshLayout.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that there is nothing more to load.
        return false;
    }
}
