/*
 * Shows a paged list of orders, each row with an avatar, a nickname, a time, the order kind and an
 * optional commission, with pull-to-refresh and load-more. initView requests page 1 and installs
 * both listeners, which share pagerNum and read directOrderBean for the page count. The presenter
 * answers through setselectDirectOrder, which swaps the rows into resultBeans and creates the
 * adapter once. It may instead answer through setempey, which shows the empty image in place of
 * the list.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;
import com.fenvovia.ycxsx.ctr.PromoterOrder_fra1Ctr;
import com.fenvovia.ycxsx.pre.PromoterOrder_fra1Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PromoterOrder_fra1 extends BaseFragment<PromoterOrder_fra1Pre> implements PromoterOrder_fra1Ctr.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Page to request next; refresh resets it to 1, and load-more raises it by one while pages
     * remain.
     */
    private int pagerNum = 1;

    /**
     * Last response from either callback; while it is null, refresh and load-more just stop their
     * spinners.
     */
    private selectDirectOrderBean directOrderBean;

    private CommonAdapter<selectDirectOrderBean.DataBean.ResultBean> promoterOrderAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never reassigned,
     * so notifyDataSetChanged reaches the rows.
     */
    private List<selectDirectOrderBean.DataBean.ResultBean>resultBeans = new ArrayList<>();
    @Override
    public void initPresenter() {
    mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.promoterorder_fra1_layout;
    }

    @Override
    protected void initView() {
        // The first request goes out before the listeners are attached, and its result arrives
        // through setselectDirectOrder or setempey.
        mPresenter.getselectDirectOrder(pagerNum);

        //刷新和加载回调
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (directOrderBean == null){
                    mRefreshLayout.finishRefresh();
                }else{
                    pagerNum = 1;
                    mPresenter.getselectDirectOrder(pagerNum);
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (directOrderBean == null){
                    mRefreshLayout.finishLoadMore();
                }else{
                    // With totalPages 3, pages 1 and 2 request the next page; at page 3 the
                    // spinner stops and a toast says there is no more.
                    if (pagerNum < directOrderBean.getData().getTotalPages()){
                        pagerNum = pagerNum+1;
                        mPresenter.getselectDirectOrder(pagerNum);
                    }else{
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有更多了");
                    }

                }

            }
        });

    }

    @Override
    public void setselectDirectOrder(selectDirectOrderBean response, List<selectDirectOrderBean.DataBean.ResultBean>resultBean) {
        // Both spinners are stopped first, so whichever gesture started the request ends even when
        // the response has no data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (response.getData() != null){
            // A result that arrives after the fragment has left its activity is dropped, because
            // the adapter needs an activity context.
            if (getActivity() != null){
                recyclerView.setVisibility(View.VISIBLE);
                img_empty.setVisibility(View.GONE);
                directOrderBean = response;
                // The list is replaced by the passed rows rather than appended to, so the caller
                // decides what a later page contributes.
                resultBeans.clear();
                resultBeans.addAll(resultBean);
                if (promoterOrderAdapter != null){
                    promoterOrderAdapter.notifyDataSetChanged();
                }else{
                    // The adapter is built only on the first data response; later responses reuse
                    // it.
                    promoterOrderAdapter = new CommonAdapter<selectDirectOrderBean.DataBean.ResultBean>(getActivity(), R.layout.promoterorder_item, resultBeans) {


                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            // Rows are filled here rather than in convert, which is left empty,
                            // and each field is read from resultBeans by position.
                            super.onBindViewHolder(holder, position);
                            ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                            TextView tv_money = holder.itemView.findViewById(R.id.tv_money);

                            GlideUtils.load_roundCorner(App.getAppContext(), resultBeans.get(position).getWxHeadImg(), img_icon, 50);
                            tv_name.setText(resultBeans.get(position).getWxNickName());
                            tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));


                            // Types 1, 11 and 12 show as a purchase, 4 as a gift-card exchange and
                            // 5 as an exchange-code redemption, each followed by the series title;
                            // any other type leaves the text as it was.
                            if (resultBeans.get(position).getResourcesType() == 1 || resultBeans.get(position).getResourcesType() == 11
                                    || resultBeans.get(position).getResourcesType() == 12){
                                tv_title.setText("购买,"+resultBeans.get(position).getSeriesTitle());
                            }else if (resultBeans.get(position).getResourcesType() == 4){
                                tv_title.setText("礼品卡兑换,"+resultBeans.get(position).getSeriesTitle());
                            }else if (resultBeans.get(position).getResourcesType() == 5){
                                tv_title.setText("兑换码兑换,"+resultBeans.get(position).getSeriesTitle());
                            }


                            // Flag 1 shows the commission, converted with Double.valueOf,
                            // formatted by double_0 and followed by 元; flag 0 hides the field, and
                            // other values change nothing.
                            if (resultBeans.get(position).getIsBrokerag() == 1){
                                tv_money.setVisibility(View.VISIBLE);
                                tv_money.setText("佣金"+CommonUtils.double_0(Double.valueOf(resultBeans.get(position).getPromoterBrokerag()))+"元");
                            }else if (resultBeans.get(position).getIsBrokerag() == 0) {
                                tv_money.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        protected void convert(ViewHolder holder, selectDirectOrderBean.DataBean.ResultBean data, final int position) {
                        }

                    };

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(promoterOrderAdapter);

                }
            }
        }

    }

    @Override
    public void setempey(selectDirectOrderBean response) {
        // The response is kept even when empty so that refresh still works afterwards; the list is
        // hidden and the empty image is shown in its place.
        directOrderBean = response;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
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

}
