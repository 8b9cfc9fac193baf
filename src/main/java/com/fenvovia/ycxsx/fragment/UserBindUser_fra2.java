/*
 * Shows a paged list of bound VIP users that can be sorted by one of two time columns. Every
 * request goes through mPresenter.selectVipUserList with the current page, column type and sort
 * order. The presenter answers through setselectVipUserList when there are rows, or setempey when
 * there are none. The two header clicks, pull-to-refresh and load-more only change pagerNum, type
 * and sort, then request again. Load-more reads the total page count from the stored
 * vipUserListBean, and the rows are shown by one adapter built on the first response with data and
 * reused afterwards.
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
import com.fenvovia.ycxsx.ctr.UserBindUser_fra2Ctr;
import com.fenvovia.ycxsx.pre.UserBindUser_fra2Pre;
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

public class UserBindUser_fra2 extends BaseFragment<UserBindUser_fra2Pre> implements UserBindUser_fra2Ctr.View {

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
     * Page to request, starting at 1. Both header clicks and pull-to-refresh reset it to 1, and
     * load-more raises it by one only while it is below the total page count.
     */
    private int pagerNum=1;
    private int type=1;//筛选类型 1 入职时间  2 到期时间
    /**
     * Shared by both columns. Each header click flips it between 1 and 2, so switching columns
     * also flips the order. It starts at 2, which matches the initial header icons.
     */
    private int sort=2;//排序类型
    /**
     * The adapter is given this same list instance, so each response refills it in place and the
     * adapter only needs notifyDataSetChanged.
     */
    private List<selectVipUserListBean.DataBean.ResultBean> resultBeans=new ArrayList<>();
    private CommonAdapter<selectVipUserListBean.DataBean.ResultBean> beanCommonAdapter;//列表适配器
    /**
     * Last response stored by setselectVipUserList or setempey. It is null until the first answer
     * arrives, and both refresh listeners check it before relying on it.
     */
    private selectVipUserListBean vipUserListBean;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.userbinduser_fra2layout;
    }

    @Override
    protected void initView() {
        // Loads the first page with the default column 1 and order 2. The answer comes back
        // through setselectVipUserList or setempey.
        mPresenter.selectVipUserList(pagerNum,type,sort);

        // Four icon variants: drawablel and drawable2 are the inactive icons for order 1 and 2,
        // and drawable3 and drawable4 are the active ones. The click handlers compare against
        // these exact instances with ==, so they are created once here and reused.
        final Drawable drawablel = getResources().getDrawable(R.drawable.binduser_sort);
        drawablel.setBounds(0, 0, drawablel.getMinimumWidth(), drawablel.getMinimumHeight());// 这里一定要调用drawable.setBounds()方法,否者图片不显示;

        final Drawable drawable2 = getResources().getDrawable(R.drawable.binduser_sort2);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 这里一定要调用drawable.setBounds()方法,否者图片不显示;


        final Drawable drawable3 = getResources().getDrawable(R.drawable.binduser_bloadsort);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());// 这里一定要调用drawable.setBounds()方法,否者图片不显示;

        final Drawable drawable4 = getResources().getDrawable(R.drawable.binduser_bloadsort2);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());// 这里一定要调用drawable.setBounds()方法,否者图片不显示;



        // The initial icons match sort 2 on column 1: the active order-2 icon on the first header
        // and the inactive order-2 icon on the second.
        tv_promotertime.setCompoundDrawables(null, null, drawable4, null);
        tv_expiretime.setCompoundDrawables(null, null, drawable2, null);


        tv_promotertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type=1;
                // The icon set in this branch is only a marker for the next step, which swaps it
                // for the active variant. For example, with sort 2 a click gives sort 1, then
                // drawablel, then drawable3.
                if (sort==1){
                    sort=2;
                    tv_promotertime.setCompoundDrawables(null, null, drawable2, null);
                }else {
                    sort=1;
                    tv_promotertime.setCompoundDrawables(null, null, drawablel, null);
                }
                pagerNum=1;
                tv_promotertime.setTextColor(0xff666666);
                if (tv_promotertime.getCompoundDrawables()[2]==drawablel){
                    tv_promotertime.setCompoundDrawables(null, null, drawable3, null);
                }else if (tv_promotertime.getCompoundDrawables()[2]==drawable2){
                    tv_promotertime.setCompoundDrawables(null, null, drawable4, null);
                }


                // The other header is greyed, and its active icon is swapped for the inactive icon
                // of the same order.
                tv_expiretime.setTextColor(0xffb6b7bc);
                if (tv_expiretime.getCompoundDrawables()[2]==drawable3){
                    tv_expiretime.setCompoundDrawables(null, null, drawablel, null);
                }else if (tv_expiretime.getCompoundDrawables()[2]==drawable4){
                    tv_expiretime.setCompoundDrawables(null, null, drawable2, null);
                }
                // Requests page 1 with the new column and order; the shown list is replaced when
                // the answer arrives.
                mPresenter.selectVipUserList(pagerNum,type,sort);
            }
        });
        tv_expiretime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                // Mirrors the first header's handler with the columns swapped: type 2, flip the
                // shared sort, mark this header active and grey the first one.
                if (sort==1){
                    sort=2;
                    tv_expiretime.setCompoundDrawables(null, null, drawable2, null);
                }else {
                    sort=1;
                    tv_expiretime.setCompoundDrawables(null, null, drawablel, null);
                }
                pagerNum=1;
                tv_expiretime.setTextColor(0xff666666);
                if (tv_expiretime.getCompoundDrawables()[2]==drawablel){
                    tv_expiretime.setCompoundDrawables(null, null, drawable3, null);
                }else if (tv_expiretime.getCompoundDrawables()[2]==drawable2){
                    tv_expiretime.setCompoundDrawables(null, null, drawable4, null);
                }



                tv_promotertime.setTextColor(0xffb6b7bc);

                if (tv_promotertime.getCompoundDrawables()[2]==drawable3){
                    tv_promotertime.setCompoundDrawables(null, null, drawablel, null);
                }else if (tv_promotertime.getCompoundDrawables()[2]==drawable4){
                    tv_promotertime.setCompoundDrawables(null, null, drawable2, null);
                }

                mPresenter.selectVipUserList(pagerNum,type,sort);

            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A null vipUserListBean means no response has been stored yet, so the spinner is
                // closed, since a failed request never answers, and the first page is requested
                // again.
                if (vipUserListBean==null){
                    mRefreshLayout.finishRefresh();
                    pagerNum=1;
                    mPresenter.selectVipUserList(pagerNum,type,sort);
                    return;
                }
                // When a response is already stored, paging restarts at page 1. The spinner is
                // closed by setselectVipUserList or setempey when the answer comes.
                pagerNum=1;
                mPresenter.selectVipUserList(pagerNum,type,sort);
            }
        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if (vipUserListBean==null){
                    mRefreshLayout.finishLoadMore();
                    return;
                }

                // Requests the next page only while the current page is below getTotalPages(). For
                // example, at page 2 of 3 it asks for page 3; at page 3 of 3 it closes the spinner
                // and shows a no-more toast.
                if (pagerNum<vipUserListBean.getData().getTotalPages()){
                    pagerNum=pagerNum+1;
                    mPresenter.selectVipUserList(pagerNum,type,sort);
                }else {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有更多了");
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
    public void setselectVipUserList(selectVipUserListBean vipUserListBean, List<selectVipUserListBean.DataBean.ResultBean> resultBean) {

        // Both spinners are closed first, so a response ends whichever of refresh or load-more
        // started it. This happens even when getData() is null and nothing else changes.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if(vipUserListBean.getData() == null) return;
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        // The response is stored only after the null check, so load-more reads the total page
        // count from a response that has data.
        this.vipUserListBean=vipUserListBean;
        // The rows passed in replace the list rather than being appended, so whatever the
        // presenter passes becomes the whole shown list.
        resultBeans.clear();
        resultBeans.addAll(resultBean);

        if (beanCommonAdapter!=null){
            beanCommonAdapter.notifyDataSetChanged();
        }else {
            // Built only once. convert is left empty, and all row binding is done in
            // onBindViewHolder by reading resultBeans at the bound position.
            beanCommonAdapter=new CommonAdapter<selectVipUserListBean.DataBean.ResultBean>(getActivity(), R.layout.binduser_item,resultBeans) {
                @Override
                protected void convert(ViewHolder holder, selectVipUserListBean.DataBean.ResultBean dataBean, int position) {
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);


                    TextView tv_expiretime=holder.itemView.findViewById(R.id.tv_expiretime);
                    TextView tv_time=holder.itemView.findViewById(R.id.tv_time);
                    ImageView img_icon=holder.itemView.findViewById(R.id.img_icon);
                    TextView tv_name=holder.itemView.findViewById(R.id.tv_name);
                    TextView tv_type=holder.itemView.findViewById(R.id.tv_type);//会员类型

                    tv_name.setText(resultBeans.get(position).getWxNickName());

                    // Bind time is formatted as yyyy-MM-dd HH:mm, and expectDays is shown as a
                    // count of days until expiry.
                    tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getBindTime(),"yyyy-MM-dd HH:mm"));
                    tv_expiretime.setText(resultBeans.get(position).getExpectDays()+"天后到期");


                    GlideUtils.load_roundCorner(App.getAppContext(),resultBeans.get(position).getWxHeadImg(),img_icon,50);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            // Opens CustomerDetail for the tapped row's user id, with type fixed
                            // at 1. The position used is the one captured when the row was bound.
                            bundle.putInt("user_id",resultBeans.get(position).getUserId());
                            bundle.putInt("type",1);
                            startActivity(CustomerDetail.class,bundle);
                        }
                    });

                }
            };
            LinearLayoutManager mWorkInfoManager = new LinearLayoutManager(getActivity());//垂直
            recyclerView.setLayoutManager(mWorkInfoManager);
            recyclerView.setAdapter(beanCommonAdapter);
        }
    }

    @Override
    public void setempey(selectVipUserListBean vipUserListBean) {

        // The response is stored even here, so load-more treats the list as loaded. The rows
        // already in resultBeans are not cleared, only hidden behind the empty image.
        this.vipUserListBean=vipUserListBean;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }
}
