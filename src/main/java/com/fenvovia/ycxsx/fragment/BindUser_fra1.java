/*
 * Shows a paged, sortable list of bound users and keeps it in step with a presenter. initView
 * sends the first query and wires the two column headers, pull-to-refresh and load-more; each of
 * these sets the page, column and direction and then calls selectVipUserList. The presenter
 * answers through setselectVipUserList, which fills the shared row list and the adapter, or
 * through setempey, which shows the empty image. The last response is kept so that load-more can
 * compare the page number with the total page count.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.CustomerDetail;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;
import com.fenvovia.ycxsx.ctr.BindUser_fra1Ctr;
import com.fenvovia.ycxsx.pre.BindUser_fra1Pre;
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

public class BindUser_fra1 extends BaseFragment<BindUser_fra1Pre> implements BindUser_fra1Ctr.View {

    @BindView(R.id.tv_promotertime)
    TextView tv_promotertime;
    @BindView(R.id.tv_expiretime)
    TextView tv_expiretime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * 1-based page number sent with each query; every header tap and every refresh resets it to 1.
     */
    private int pagerNum = 1;
    /**
     * Sort column: 1 after a tap on tv_promotertime, 2 after a tap on tv_expiretime.
     */
    private int type = 1;
    /**
     * Sort direction, flipped between 1 and 2 on each header tap; both columns share it, so
     * switching to the other column also flips the direction.
     */
    private int sort = 2;
    /**
     * Stays null until the presenter delivers a response. The refresh and load-more listeners use
     * that null to request the first page again.
     */
    private selectVipUserListBean vipUserListBean;
    private CommonAdapter<selectVipUserListBean.DataBean.ResultBean> beanCommonAdapter;
    /**
     * The adapter is built over this same list instance, so responses must be copied into it in
     * place rather than by assigning a new list.
     */
    private List<selectVipUserListBean.DataBean.ResultBean> resultBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // The first query uses page 1, column 1 and direction 2, which matches the starting icons
        // set below.
        mPresenter.selectVipUserList(pagerNum, type, sort);

        // drawable and drawabl1 mark an inactive header and drawable_bl1 and drawable_bl2 mark the
        // active one, for direction 1 and 2 respectively; setBounds is needed because
        // setCompoundDrawables draws nothing without bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.binduser_sort);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawabl1 = getResources().getDrawable(R.drawable.binduser_sort2);
        drawabl1.setBounds(0, 0, drawabl1.getMinimumWidth(), drawabl1.getMinimumHeight());

        Drawable drawable_bl1 = getResources().getDrawable(R.drawable.binduser_bloadsort);
        drawable_bl1.setBounds(0, 0, drawable_bl1.getMinimumWidth(), drawable_bl1.getMinimumHeight());

        Drawable drawable_bl2 = getResources().getDrawable(R.drawable.binduser_bloadsort2);
        drawable_bl2.setBounds(0, 0, drawable_bl2.getMinimumWidth(), drawable_bl2.getMinimumHeight());

        // Starting state: tv_promotertime is active with direction 2, and tv_expiretime is
        // inactive.
        tv_promotertime.setCompoundDrawables(null, null, drawable_bl2, null);
        tv_expiretime.setCompoundDrawables(null, null, drawabl1, null);

        tv_promotertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                // Flips the direction and puts the plain icon for it, which the checks below then
                // swap for its active variant, so direction 1 ends as drawable_bl1 and direction 2
                // as drawable_bl2.
                if (sort == 1) {
                    sort = 2;
                    tv_promotertime.setCompoundDrawables(null, null, drawabl1, null);
                } else {
                    sort = 1;
                    tv_promotertime.setCompoundDrawables(null, null, drawable, null);
                }
                pagerNum = 1;
                tv_promotertime.setTextColor(0xff666666);
                // Icons are compared by reference, so this only matches the instances created in
                // initView.
                if (tv_promotertime.getCompoundDrawables()[2] == drawable) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable_bl1, null);
                } else if (tv_promotertime.getCompoundDrawables()[2] == drawabl1) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable_bl2, null);

                }
                // Demotes the other header, keeping its arrow direction but using the plain icon.
                // From the start state, a first tap here gives sort 1 with drawable_bl1, and
                // tv_expiretime keeps drawabl1; a tap on tv_expiretime then sets sort 2 with
                // drawable_bl2 there and turns tv_promotertime to drawable.
                tv_expiretime.setTextColor(0xffb6b7bc);
                if (tv_expiretime.getCompoundDrawables()[2] == drawable_bl1) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable, null);

                } else if (tv_expiretime.getCompoundDrawables()[2] == drawable_bl2) {
                    tv_expiretime.setCompoundDrawables(null, null, drawabl1, null);

                }
                mPresenter.selectVipUserList(pagerNum, type, sort);

            }
        });
        tv_expiretime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the handler above with the two headers swapped and column 2.
                type = 2;
                if (sort == 1) {
                    sort = 2;
                    tv_expiretime.setCompoundDrawables(null, null, drawabl1, null);
                } else {
                    sort = 1;
                    tv_expiretime.setCompoundDrawables(null, null, drawable, null);
                }
                pagerNum = 1;
                tv_expiretime.setTextColor(0xff666666);
                if (tv_expiretime.getCompoundDrawables()[2] == drawable) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable_bl1, null);

                } else if (tv_expiretime.getCompoundDrawables()[2] == drawabl1) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable_bl2, null);

                }
                tv_promotertime.setTextColor(0xffb6b7bc);
                if (tv_promotertime.getCompoundDrawables()[2] == drawable_bl1) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable, null);

                } else if (tv_promotertime.getCompoundDrawables()[2] == drawable_bl2) {
                    tv_promotertime.setCompoundDrawables(null, null, drawabl1, null);

                }
                mPresenter.selectVipUserList(pagerNum, type, sort);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (vipUserListBean == null) {
                    // No data loaded yet, so end the spinner and query the first page again; a
                    // failed query never answers.
                    mRefreshLayout.finishRefresh();
                    pagerNum = 1;
                    mPresenter.selectVipUserList(pagerNum, type, sort);
                    return;
                }
                // The spinner keeps running until setselectVipUserList or setempey calls
                // finishRefresh.
                pagerNum = 1;
                mPresenter.selectVipUserList(pagerNum, type, sort);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same first-page fallback as refresh when nothing has been stored yet.
                if (vipUserListBean == null) {
                    mRefreshLayout.finishLoadMore();
                    pagerNum = 1;
                    mPresenter.selectVipUserList(pagerNum, type, sort);
                    return;
                }
                // Asks for the next page only while pages remain: with 3 total pages, pagerNum 2
                // becomes 3 and is fetched, but at 3 the spinner is stopped and a no-more toast is
                // shown.
                if (pagerNum < vipUserListBean.getData().getTotalPages()) {
                    pagerNum++;
                    mPresenter.selectVipUserList(pagerNum, type, sort);
                } else {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有更多了");
                }
            }
        });
    }

    @Override
    public void setselectVipUserList(selectVipUserListBean vipUserListBean, List<selectVipUserListBean.DataBean.ResultBean> resultBean) {
        // Both spinners are stopped first so they end even when the early return below is taken.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Skips responses without data and those that arrive after the fragment has left its
        // activity, since the adapter needs the activity as its context.
        if (vipUserListBean.getData() == null || getActivity() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        // Kept so load-more can read the total page count.
        this.vipUserListBean = vipUserListBean;
        // The shown rows are replaced by the passed list, not appended to.
        resultBeans.clear();
        resultBeans.addAll(resultBean);
        // The adapter and layout manager are created on the first response with data only; later
        // responses just notify the existing adapter.
        if (beanCommonAdapter != null) {
            beanCommonAdapter.notifyDataSetChanged();
            return;
        }

        beanCommonAdapter = new CommonAdapter<selectVipUserListBean.DataBean.ResultBean>(getActivity(), R.layout.binduser_item, resultBeans) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_expiretime = holder.itemView.findViewById(R.id.tv_expiretime);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_type = holder.itemView.findViewById(R.id.tv_type);

                tv_name.setText(resultBeans.get(position).getWxNickName());
                tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getBindTime(), "yyyy-MM-dd HH:mm"));
                // Shows the remaining days followed by a days-until-expiry suffix.
                tv_expiretime.setText(resultBeans.get(position).getExpectDays() + "天后到期");
                GlideUtils.load_roundCorner(App.getAppContext(), resultBeans.get(position).getWxHeadImg(), img_icon, 50);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Opens the customer detail screen for this row's user, with type fixed at
                        // 2.
                        bundle.putInt("user_id", resultBeans.get(position).getUserId());
                        bundle.putInt("type", 2);
                        startActivity(CustomerDetail.class, bundle);
                    }
                });
            }

            @Override
            protected void convert(final ViewHolder holder, selectVipUserListBean.DataBean.ResultBean data, final int position) {
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(beanCommonAdapter);
    }

    @Override
    public void setempey(selectVipUserListBean vipUserListBean) {
        // Stores the empty response, which, when not null, makes refresh and load-more skip their
        // first-page fallback.
        this.vipUserListBean = vipUserListBean;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Hides the list and shows the empty image; setselectVipUserList reverses this.
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.binduser_fra1layout;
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
