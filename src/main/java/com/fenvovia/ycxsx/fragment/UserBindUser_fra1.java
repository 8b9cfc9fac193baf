/*
 * Lists users from selectVipUserList in pages, with two header labels that choose the sort column
 * and flip the sort order. Every request goes through mPresenter with the shared pagerNum, type
 * and sort fields: header clicks and pull-to-refresh go back to page 1, and load-more moves
 * forward one page. The presenter answers either with setselectVipUserList, which fills the list,
 * or with setempey, which swaps the list for the empty image. Both close the refresh and load-more
 * indicators and store the response, whose total page count then limits load-more.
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
import com.fenvovia.ycxsx.ctr.UserBindUser_fra1Ctr;
import com.fenvovia.ycxsx.pre.UserBindUser_fra1Pre;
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

public class UserBindUser_fra1 extends BaseFragment<UserBindUser_fra1Pre> implements UserBindUser_fra1Ctr.View {

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;  //上拉下拉刷新控件
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.tv_promotertime)
    TextView tv_promotertime;
    @BindView(R.id.tv_expiretime)
    TextView tv_expiretime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last response, null until the first answer arrives. Load-more reads its total page count.
     */
    private selectVipUserListBean vipUserListBean;
    /**
     * 1-based page to request; only load-more raises it.
     */
    private int pagerNum = 1;  //分页
    /**
     * Column chosen by the last header click: 1 for tv_promotertime, 2 for tv_expiretime.
     */
    private int type = 1;
    /**
     * Sort order. It toggles between 1 and 2 on every header click, whichever header is clicked.
     */
    private int sort = 2;
    /**
     * Rows the adapter shows. The list is refilled in place, so the object handed to the adapter
     * stays the one being updated.
     */
    private List<selectVipUserListBean.DataBean.ResultBean> resultBeans = new ArrayList<>();
    private CommonAdapter<selectVipUserListBean.DataBean.ResultBean> beanCommonAdapter;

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
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // The first page is requested with the defaults, column 1 and order 2, which match the
        // initial icons set below.
        mPresenter.selectVipUserList(pagerNum, type, sort);
        // Four arrow icons: drawable and drawable1 are the inactive look for order 1 and 2, and
        // drawable2 and drawable3 are the active look. Bounds must be set because
        // setCompoundDrawables draws with the bounds exactly as given.
        final Drawable drawable = getResources().getDrawable(R.drawable.binduser_sort);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        final Drawable drawable1 = getResources().getDrawable(R.drawable.binduser_sort2);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        final Drawable drawable2 = getResources().getDrawable(R.drawable.binduser_bloadsort);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        final Drawable drawable3 = getResources().getDrawable(R.drawable.binduser_bloadsort2);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tv_promotertime.setCompoundDrawables(null, null, drawable3, null);
        tv_expiretime.setCompoundDrawables(null, null, drawable1, null);
        // Selects column 1 and flips the order. The icon is first set to the inactive arrow for
        // the new order, then swapped for its active counterpart. The other label gets colour
        // 0xffB6B7BC and its active arrow is swapped back to the inactive one. From the start
        // state (order 2, promoter showing drawable3), order becomes 1, promoter ends on
        // drawable2, and expire keeps drawable1.
        tv_promotertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                if (sort == 1) {
                    sort = 2;
                    tv_promotertime.setCompoundDrawables(null, null, drawable1, null);
                } else {
                    sort = 1;
                    tv_promotertime.setCompoundDrawables(null, null, drawable, null);
                }
                pagerNum = 1;
                tv_promotertime.setTextColor(0xff666666);
                // Index 2 is the right-hand icon. The == check compares identity, which works
                // because only these four instances are ever set there.
                if (tv_promotertime.getCompoundDrawables()[2] == drawable) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable2, null);
                } else if (tv_promotertime.getCompoundDrawables()[2] == drawable1) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable3, null);
                }
                tv_expiretime.setTextColor(0xffB6B7BC);
                if (tv_expiretime.getCompoundDrawables()[2] == drawable2) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable, null);
                } else if (tv_expiretime.getCompoundDrawables()[2] == drawable3) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable1, null);
                }
                mPresenter.selectVipUserList(pagerNum, type, sort);
            }
        });
        // Mirror of the handler above for column 2. Since sort is shared, switching columns also
        // flips the order: from order 1 on column 1, a click here requests column 2 with order 2.
        tv_expiretime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                if (sort == 1) {
                    sort = 2;
                    tv_expiretime.setCompoundDrawables(null, null, drawable1, null);
                } else {
                    sort = 1;
                    tv_expiretime.setCompoundDrawables(null, null, drawable, null);
                }
                pagerNum = 1;
                tv_expiretime.setTextColor(0xff666666);
                if (tv_expiretime.getCompoundDrawables()[2] == drawable) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable2, null);
                } else if (tv_expiretime.getCompoundDrawables()[2] == drawable1) {
                    tv_expiretime.setCompoundDrawables(null, null, drawable3, null);
                }
                tv_promotertime.setTextColor(0xffB6B7BC);
                if (tv_promotertime.getCompoundDrawables()[2] == drawable2) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable, null);
                } else if (tv_promotertime.getCompoundDrawables()[2] == drawable3) {
                    tv_promotertime.setCompoundDrawables(null, null, drawable1, null);
                }
                mPresenter.selectVipUserList(pagerNum, type, sort);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No response has been stored yet, so the indicator is closed at once, since a
                // failed request never answers; the first page is requested again.
                if (vipUserListBean == null) {
                    mRefreshLayout.finishRefresh();
                }
                pagerNum = 1;
                mPresenter.selectVipUserList(pagerNum, type, sort);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a stored response there is no page count to check, so the indicator is
                // closed and nothing is requested.
                if (vipUserListBean == null) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // With 3 total pages, being at page 2 requests page 3. Being at page 3 closes the
                // indicator and shows the no-more toast.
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
    public void setselectVipUserList(selectVipUserListBean selectVipUserListBean, List<selectVipUserListBean.DataBean.ResultBean> beans) {
        // Both indicators are closed before the data check, so a response without data still ends
        // the spinner.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (selectVipUserListBean.getData() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        this.vipUserListBean = selectVipUserListBean;
        // The list is replaced with beans rather than appended to, so exactly what the presenter
        // passes in is shown.
        resultBeans.clear();
        resultBeans.addAll(beans);
        if (beanCommonAdapter != null) {
            beanCommonAdapter.notifyDataSetChanged();
        } else {
            // Built once. convert is left empty, and each row is filled in onBindViewHolder from
            // resultBeans by position.
            beanCommonAdapter = new CommonAdapter<selectVipUserListBean.DataBean.ResultBean>(getActivity(), R.layout.binduser_item, resultBeans) {
                @Override
                protected void convert(final ViewHolder holder, selectVipUserListBean.DataBean.ResultBean resultBean, final int position) {
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tv_expiretime = holder.itemView.findViewById(R.id.tv_expiretime);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                    TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                    TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
                    // Each row shows the nickname, the bind time formatted as yyyy-MM-dd HH:mm,
                    // the days until expiry with the 天后到期 suffix, and the avatar with corner
                    // radius 50.
                    tv_name.setText(resultBeans.get(position).getWxNickName());
                    tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getBindTime(), "yyyy-MM-dd HH:mm"));
                    tv_expiretime.setText(resultBeans.get(position).getExpectDays() + "天后到期");
                    GlideUtils.load_roundCorner(App.getAppContext(), resultBeans.get(position).getWxHeadImg(), img_icon, 50);
                    // Tapping a row opens CustomerDetail with that row's user id and type 1.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("user_id", resultBeans.get(position).getUserId());
                            bundle.putInt("type", 1);
                            startActivity(CustomerDetail.class, bundle);
                        }
                    });
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(beanCommonAdapter);
        }
    }

    @Override
    public void setempey(selectVipUserListBean selectVipUserListBean) {
        // Stored so that load-more has a response to read. The list is then hidden and the empty
        // image shown.
        this.vipUserListBean = selectVipUserListBean;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.userbinduser_fra1_layout;
    }
}
