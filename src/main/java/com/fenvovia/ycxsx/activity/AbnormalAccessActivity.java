/*
 * Shows a paged list of abnormal access records in a pull-to-refresh list, with an empty-state
 * image when there are none. The "type" intent extra picks which presenter query runs: 1 calls
 * getbindExceptionList2 and 2 calls getbindExceptionList, and refresh and load-more reuse the same
 * choice. The presenter answers through setbindExceptionList or setempty. Both stop the spinners,
 * keep the last response for paging and switch between the list and the empty image. The initial
 * load, refresh and load-more share the current page number, so each request carries whatever
 * pagerNum holds at that moment.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.bindExceptionListBean;
import com.fenvovia.ycxsx.ctr.AbnormalAccessActivityCtr;
import com.fenvovia.ycxsx.pre.AbnormalAccessActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AbnormalAccessActivity extends BaseActivity<AbnormalAccessActivityPre> implements AbnormalAccessActivityCtr.View{
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_share)
    ImageView title_share;

    /**
     * Created on the first response that has data and reused afterward; later responses only
     * notify it of changes.
     */
    private CommonAdapter<bindExceptionListBean.DataBean.ResultBean> beanCommonAdapter;
    /**
     * Last response stored by setbindExceptionList or setempty; load-more reads its total page
     * count and only stops the spinner while it is null.
     */
    private bindExceptionListBean exceptionListBean;
    /**
     * One-based page number; reset to 1 on refresh and raised by one before each load-more
     * request.
     */
    private int pagerNum=1;
    /**
     * Defaults to 1 when the intent has no "type" extra, but in that case no initial request is
     * sent.
     */
    private int type=1;
    /**
     * Backing list of the adapter; it is cleared and refilled in place so the adapter keeps the
     * same list reference.
     */
    private List<bindExceptionListBean.DataBean.ResultBean> resultBeans= new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("异常访问");
        // The share slot of the title bar is reused as a help button that opens a web page.
        title_share.setImageResource(R.drawable.wenhao);
        title_share.setVisibility(View.VISIBLE);
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbnormalAccessActivity.this.finish();
            }
        });
        title_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(mContext, WebActivity.class);
                intent.putExtra("WebUrl","https://app.example/m/visitErrorHelp");
                intent.putExtra("WebTitle","异常访问帮助");
                startActivity(intent);
            }
        });

        // Only values 1 and 2 start a first load; any other value, or a missing extra, leaves the
        // list unloaded at start.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null&&bundle.containsKey("type")){
            type=bundle.getInt("type");
            if(type==1){
                mPresenter.getbindExceptionList2(pagerNum);
            }else if(type==2){
                mPresenter.getbindExceptionList(pagerNum);
            }
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When no type extra started a first load, pulling to refresh only stops the
                // spinner. Otherwise it requests the first page again, even if no response is
                // stored yet.
                if(exceptionListBean==null&&(!getIntent().hasExtra("type")||(type!=1&&type!=2))){
                    mRefreshLayout.finishRefresh();
                    return;
                }
                pagerNum=1;
                if(type==1){
                    mPresenter.getbindExceptionList2(pagerNum);
                }else if(type==2){
                    mPresenter.getbindExceptionList(pagerNum);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a stored response the total page count is unknown, so the spinner is
                // just stopped.
                if(exceptionListBean==null){
                    mRefreshLayout.finishLoadMore();
                    return;
                }

                // Example: with pagerNum 2 and 3 total pages, page 3 is requested; at pagerNum 3
                // the toast is shown instead.
                if(pagerNum<exceptionListBean.getData().getTotalPages()){
                    pagerNum++;
                    if(type==1){
                        mPresenter.getbindExceptionList2(pagerNum);
                    }else if(type==2){
                        mPresenter.getbindExceptionList(pagerNum);
                    }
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

    /**
     * Replaces the whole displayed list with resultBean rather than appending, so the rows are
     * exactly what the presenter passes. Both spinners are stopped first so they end even when the
     * response carries no data.
     */
    @Override
    public void setbindExceptionList(bindExceptionListBean response,List<bindExceptionListBean.DataBean.ResultBean> resultBean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        // A response without data keeps the list visible but leaves exceptionListBean and the rows
        // unchanged.
        if(response.getData()==null){
            return;
        }
        exceptionListBean=response;
        resultBeans.clear();
        resultBeans.addAll(resultBean);
        if(beanCommonAdapter!=null){
            beanCommonAdapter.notifyDataSetChanged();
        }else {

            beanCommonAdapter= new CommonAdapter<bindExceptionListBean.DataBean.ResultBean>(mContext, R.layout.abnormalaccess_item ,resultBeans) {
                @Override
                protected void convert(ViewHolder holder, bindExceptionListBean.DataBean.ResultBean listBean, int position) {

                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_type = holder.itemView.findViewById(R.id.tv_type);

                    tv_name.setText(resultBeans.get(position).getWxNickName());
                    // The creation time stamp is shown in year-month-day hour:minute form through
                    // CommonUtils.
                    tv_time.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));

                    // Falls back to a fixed message when the course title is empty.
                    if(CommonUtils.isNotEmpty(resultBeans.get(position).getSeriesTitle())){
                        tv_title.setText(resultBeans.get(position).getSeriesTitle());
                    }else {
                        tv_title.setText("无法获取课程信息");
                    }

                    // Only exception types 1, 2, 3 and 7 get a label. For other values tv_type is
                    // cleared.
                    tv_type.setText("");
                    if(CommonUtils.isNotEmpty(resultBeans.get(position).getExceptionType())){
                        if(resultBeans.get(position).getExceptionType()==1){
                            tv_type.setText("当前课程不参与裂变");
                        }else if(resultBeans.get(position).getExceptionType()==2){
                            tv_type.setText("已被其他人推广");
                        }else if(resultBeans.get(position).getExceptionType()==3){
                            tv_type.setText("同级用户不可推广");
                        }else if(resultBeans.get(position).getExceptionType()==7){
                            tv_type.setText("其它异常");
                        }
                    }
                }
            };

            // The layout manager and adapter are set only once, at the same time the adapter is
            // created.
            LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayout);
            recyclerView.setAdapter(beanCommonAdapter);
        }
    }

    @Override
    public void setempty(bindExceptionListBean response) {
        exceptionListBean=response;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_access;
    }
}
