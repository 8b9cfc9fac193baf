/*
 * Displays a paged list of order records that the presenter loads, with pull-to-refresh and
 * load-more, and switches to an empty-state image when the presenter reports no data. initView
 * requests page 1 and wires both gestures. The presenter then answers through
 * setselectIndirectOrder or setempey. Each answer stops the spinners and stores the response,
 * whose total page count decides whether load-more asks for another page. pagerNum holds the page
 * last requested.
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
import com.fenvovia.ycxsx.ctr.PromoterOrder_fra2Ctr;
import com.fenvovia.ycxsx.pre.PromoterOrder_fra2Pre;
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

/*分销订单*/
public class PromoterOrder_fra2 extends BaseFragment<PromoterOrder_fra2Pre> implements PromoterOrder_fra2Ctr.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Created on the first response that has data. Later responses only call notifyDataSetChanged
     * on it.
     */
    private CommonAdapter<selectDirectOrderBean.DataBean.ResultBean> promoterOrderAdapter;

    /**
     * Reset to 1 on refresh and raised by one on each allowed load-more.
     */
    private int pagerNum = 1;         //页面记录

    /**
     * The adapter is built with this list, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private List<selectDirectOrderBean.DataBean.ResultBean> resultBeans = new ArrayList<>();

    /**
     * Null until the presenter's first answer. After that it supplies the total page count that
     * load-more checks.
     */
    private selectDirectOrderBean directOrderBean;

    @Override
    public void initPresenter() {
        // Registers this fragment as the view, so the presenter's results come back through the
        // callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.promoterorder_fra2_layout;
    }

    @Override
    protected void initView() {

        // The first page is requested as soon as the view is set up.
        mPresenter.getselectIndirectOrder(pagerNum);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Until a response has been stored there is no page count to work from, so the
                // gesture is ended and the first page is requested again.
                if (directOrderBean == null) {
                    mRefreshLayout.finishRefresh();
                    pagerNum = 1;
                    mPresenter.getselectIndirectOrder(pagerNum);
                } else {
                    // Refresh restarts from page 1. The spinner is ended by the presenter's
                    // callback.
                    pagerNum = 1;
                    mPresenter.getselectIndirectOrder(pagerNum);
                }

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response there is no page count to compare against, so the spinner is
                // simply stopped.
                if (directOrderBean == null) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    // For example, with 3 total pages and pagerNum 2, page 3 is requested. Once
                    // pagerNum is 3, the "no more" toast is shown instead.
                    if (pagerNum < directOrderBean.getData().getTotalPages()) {
                        pagerNum++;
                        mPresenter.getselectIndirectOrder(pagerNum);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有更多了");
                    }
                }
            }
        });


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
    public void setselectIndirectOrder(selectDirectOrderBean directOrderBean, List<selectDirectOrderBean.DataBean.ResultBean> resultBean) {
        // Both indicators are finished because this callback can answer either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A response with null data leaves the list and the stored response unchanged.
        if (directOrderBean.getData() != null) {
            // UI work is skipped when the fragment has no activity, since the adapter needs it as
            // a context.
            if (getActivity() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                img_empty.setVisibility(View.GONE);

                // The shown list is replaced entirely by the list passed in.
                this.directOrderBean = directOrderBean;
                resultBeans.clear();
                resultBeans.addAll(resultBean);
                if (promoterOrderAdapter != null) {
                    promoterOrderAdapter.notifyDataSetChanged();
                } else {
                    promoterOrderAdapter = new CommonAdapter<selectDirectOrderBean.DataBean.ResultBean>(getActivity(), R.layout.promoterorder_item, resultBeans) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            // convert is left empty, so every row field is bound here from
                            // resultBeans at this position.
                            super.onBindViewHolder(holder, position);
                            ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                            TextView tv_money = holder.itemView.findViewById(R.id.tv_money);

                            GlideUtils.load_roundCorner(App.getAppContext(), resultBeans.get(position).getWxHeadImg(), img_icon, 50);

                            tv_name.setText(resultBeans.get(position).getWxNickName());

                            // createTime is formatted with the pattern year-month-day hour:minute.
                            tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));

                            //resourcesType 1、11、12购买 ,4礼品卡兑换 ,5兑换码兑换
                            if (resultBeans.get(position).getResourcesType() == 1 || resultBeans.get(position).getResourcesType() == 11 || resultBeans.get(position).getResourcesType() == 12) {
                                // resourcesType values 1, 11 and 12 share one label. 4 and 5 each
                                // have their own.
                                tv_title.setText("购买," + resultBeans.get(position).getSeriesTitle());
                            } else if (resultBeans.get(position).getResourcesType() == 4) {
                                tv_title.setText("礼品卡兑换," + resultBeans.get(position).getSeriesTitle());
                            } else if (resultBeans.get(position).getResourcesType() == 5) {
                                tv_title.setText("兑换码兑换," + resultBeans.get(position).getSeriesTitle());
                            }


                            //1佣金返点 0否
                            if (resultBeans.get(position).getIsBrokerag() == 1) {
                                tv_money.setVisibility(View.VISIBLE);
                                // The amount is run through CommonUtils.double_0 and shown between
                                // the two fixed labels. Rows with isBrokerag 0 hide the view.
                                tv_money.setText("佣金" + CommonUtils.double_0(Double.valueOf(resultBeans.get(position).getPromoterBrokerag())) + "元");
                            } else if (resultBeans.get(position).getIsBrokerag() == 0) {
                                tv_money.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        protected void convert(ViewHolder holder, selectDirectOrderBean.DataBean.ResultBean data, int position) {
                        }
                    };

                    // The layout manager and adapter are attached once, together with the
                    // adapter's creation.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(promoterOrderAdapter);
                }
            }
        }
    }

    @Override
    public void setempey(selectDirectOrderBean directOrderBean) {
        // The response is stored even when empty, so load-more can still compare against its page
        // count.
        this.directOrderBean = directOrderBean;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }
}
