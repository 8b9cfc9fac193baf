/*
 * Shows a paged list of bound users fetched through the presenter, with two column headers that
 * pick the sort field and toggle its direction. Each header click, pull-to-refresh or load-more
 * calls selectAverageUserList with the shared pagerNum, type and sort fields. The presenter
 * answers through setselectAverageUserList with items, or through setempey when there are none.
 * Both callbacks end the refresh and load-more animations, and each keeps its response in
 * vipUserListBean so load-more can compare pagerNum with the total page count.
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
import com.fenvovia.ycxsx.ctr.BindUser_fra2Ctr;
import com.fenvovia.ycxsx.pre.BindUser_fra2Pre;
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

public class BindUser_fra2 extends BaseFragment<BindUser_fra2Pre> implements BindUser_fra2Ctr.View {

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
     * Page to request, starting at 1; every header click and refresh resets it to 1, and each
     * load-more raises it by one.
     */
    private int pagerNum = 1;
    /**
     * Which header is active: 1 at the start and after a tv_promotertime click, 2 after a
     * tv_expiretime click.
     */
    private int type = 1;
    /**
     * Sort direction, flipping between 1 and 2 on each header click; both headers share it, so
     * switching header also flips it, e.g. sort 1 after a promotertime click becomes 2 on the next
     * expiretime click.
     */
    private int sort = 2;
    private CommonAdapter<selectVipUserListBean.DataBean.ResultBean> beanCommonAdapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<selectVipUserListBean.DataBean.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Last response from either presenter callback; null until one arrives, which the refresh and
     * load-more listeners check before using it.
     */
    private selectVipUserListBean vipUserListBean;

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view so its answers reach
        // setselectAverageUserList and setempey.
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
        return R.layout.binduser_fra2layout;
    }

    @Override
    protected void initView() {

        // Loads page 1 with the start values type 1 and sort 2 before any listener is set.
        mPresenter.selectAverageUserList(pagerNum, type, sort);

        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, expects drawables whose bounds are already set.
        final Drawable drawable1 = getResources().getDrawable(R.drawable.binduser_sort);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        final Drawable drawable2 = getResources().getDrawable(R.drawable.binduser_sort2);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        final Drawable drawable3 = getResources().getDrawable(R.drawable.binduser_bloadsort);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        final Drawable drawable4 = getResources().getDrawable(R.drawable.binduser_bloadsort2);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        // Start state: the active header shows drawable4 and the other header drawable2, matching
        // type 1 and sort 2.
        tv_promotertime.setCompoundDrawables(null, null, drawable4, null);
        tv_expiretime.setCompoundDrawables(null, null, drawable2, null);

        tv_promotertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = 1;
                // Flip the direction and put the plain icon for it (drawable1 for sort 1,
                // drawable2 for sort 2); the checks below then swap it for its active partner.
                if (sort == 1) {
                    sort = 2;
                    tv_promotertime.setCompoundDrawables(null, null, drawable2, null);
                } else {
                    sort = 1;
                    tv_promotertime.setCompoundDrawables(null, null, drawable1, null);
                }
                pagerNum = 1;
                tv_promotertime.setTextColor(0xFF666666);
                // Icons are compared with == on the same Drawable objects, so on the active header
                // drawable1 becomes drawable3 and drawable2 becomes drawable4.
                if (tv_promotertime.getCompoundDrawables()[2] == drawable1) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable3, null);
                } else if (tv_promotertime.getCompoundDrawables()[2] == drawable2) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable4, null);
                }
                tv_expiretime.setTextColor(0xFFB6B7BC);
                // The other header gets the reverse swap, drawable3 to drawable1 and drawable4 to
                // drawable2, plus a lighter text color, so only one header looks active.
                if (tv_expiretime.getCompoundDrawables()[2] == drawable3) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable1, null);
                } else if (tv_expiretime.getCompoundDrawables()[2] == drawable4) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable2, null);
                }

                mPresenter.selectAverageUserList(pagerNum, type, sort);
            }
        });

        tv_expiretime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the tv_promotertime listener, with the two headers' roles swapped and
                // type set to 2.
                type = 2;
                if (sort == 1) {
                    sort = 2;
                    tv_expiretime.setCompoundDrawables(null, null, drawable2, null);
                } else {
                    sort = 1;
                    tv_expiretime.setCompoundDrawables(null, null, drawable1, null);
                }
                pagerNum = 1;
                tv_expiretime.setTextColor(0xFF666666);
                if (tv_expiretime.getCompoundDrawables()[2] == drawable1) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable3, null);
                } else if (tv_expiretime.getCompoundDrawables()[2] == drawable2) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable4, null);
                }
                tv_promotertime.setTextColor(0xFFB6B7BC);
                if (tv_promotertime.getCompoundDrawables()[2] == drawable3) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable1, null);
                } else if (tv_promotertime.getCompoundDrawables()[2] == drawable4) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable2, null);
                }

                mPresenter.selectAverageUserList(pagerNum, type, sort);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Nothing has loaded yet, so request the first page again and end the animation,
                // since a failed request may never answer.
                if (vipUserListBean == null) {
                    pagerNum = 1;
                    mPresenter.selectAverageUserList(pagerNum, type, sort);
                    mRefreshLayout.finishRefresh();
                    return;
                }
                // With data present, the animation keeps running until a presenter callback ends
                // it.
                pagerNum = 1;
                mPresenter.selectAverageUserList(pagerNum, type, sort);

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No response yet means there is no page count, so only stop the animation.
                if (vipUserListBean == null) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Request the next page only while pages remain, e.g. with 3 total pages, pagerNum
                // 2 asks for page 3 and pagerNum 3 shows the toast instead.
                if (pagerNum < vipUserListBean.getData().getTotalPages()) {
                    pagerNum++;
                    mPresenter.selectAverageUserList(pagerNum, type, sort);
                } else {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有更多了");
                }
            }
        });
    }

    @Override
    public void setselectAverageUserList(selectVipUserListBean vipUserListBean, List<selectVipUserListBean.DataBean.ResultBean> resultBean) {

        // Both animations are ended first so they stop even when the checks below return early.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // A response without data leaves both the list and vipUserListBean unchanged.
        if (vipUserListBean.getData() == null) {
            return;
        }

        // Without an attached activity there is no context for the adapter, so the update is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        this.vipUserListBean = vipUserListBean;
        // The list now holds only the items passed in this call, replacing what was shown before.
        resultBeans.clear();
        resultBeans.addAll(resultBean);
        // Once created, the adapter reads resultBeans directly, so a notify is enough.
        if (beanCommonAdapter != null) {
            beanCommonAdapter.notifyDataSetChanged();
            return;
        }
        // convert is left empty; all row binding happens in onBindViewHolder after the superclass
        // call.
        beanCommonAdapter = new CommonAdapter<selectVipUserListBean.DataBean.ResultBean>(getActivity(), R.layout.binduser_item, resultBeans) {
            @Override
            protected void convert(ViewHolder holder, selectVipUserListBean.DataBean.ResultBean data, final int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_expiretime = holder.itemView.findViewById(R.id.tv_expiretime);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                tv_name.setText(resultBeans.get(position).getWxNickName());
                // Formats the bind timestamp with CommonUtils as year-month-day hours:minutes.
                tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getBindTime(), "yyyy-MM-dd HH:mm"));
                tv_expiretime.setText(resultBeans.get(position).getExpectDays() + "天后到期");

                GlideUtils.load_roundCorner(App.getAppContext(),resultBeans.get(position).getWxHeadImg(),img_icon,50);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens CustomerDetail for this row's user, reading the item from
                        // resultBeans at click time through the captured position, and passes type
                        // 2.
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_id", resultBeans.get(position).getUserId());
                        bundle.putInt("type", 2);
                        startActivity(CustomerDetail.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(beanCommonAdapter);
    }

    @Override
    public void setempey(selectVipUserListBean vipUserListBean) {
        // Stored even though the list is empty, so later refresh and load-more calls take the path
        // that uses its page count.
        this.vipUserListBean = vipUserListBean;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }

}
