/*
 * Shows the user's purchased training camps as a paged list, with pull-to-refresh and load-more.
 * initView registers for EventBus events, installs the refresh and load-more listeners, and asks
 * the presenter for page 1. The presenter answers through setData or setEmpty, and these stop the
 * refresh spinners and fill or rebuild the list. A pull-to-refresh, a payment-success event, or
 * certain login changes all reset to page 1 and drop the adapter, so the next setData builds a new
 * one. Load-more advances pageNum only while it is below the total page count from the last
 * response.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.ctr.BoughtTrainingCampFragmentCtr;
import com.fenvovia.ycxsx.pre.BoughtTrainingCampFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view half of the presenter contract: the presenter calls setData, setEmpty and the
 * loading and error callbacks on it.
 */
public class BoughtTrainingCampFragment extends BaseFragment<BoughtTrainingCampFragmentPre> implements BoughtTrainingCampFragmentCtr.View {
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rec_all_capm)
    RecyclerView rec_all_capm;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    /**
     * Current page, starting at 1. Every reset sets it back to 1, and load-more raises it by one
     * before each request.
     */
    private int pageNum = 1;
    /**
     * pageSize, bizType, sortType and filterType are passed unchanged to every getmyOrderList
     * call.
     */
    private int pageSize = 10;
    private int bizType = 6;
    private int sortType = 1;
    private int filterType = 1;

    /**
     * Last response from the presenter. Load-more reads its total page count, and while it is
     * still empty load-more only stops the spinner.
     */
    myOrderListBean orderListBean;
    List<myOrderListBean.
                DataBean.ResultBean> beanList;

    /**
     * Runs on the main thread after a payment succeeds and reloads from page 1. workAdapter is
     * nulled so that setData builds a fresh adapter rather than notifying the old one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent){
        pageNum = 1;
        workAdapter = null;
        mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.boughttrainingcampfragmentlayout;
    }

    //登录账号变动
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent){
        // Only change types 1 and 2 trigger a reload; any other type is ignored.
        if(loginEvent.getChangeType()==1||loginEvent.getChangeType()==2){
            pageNum = 1;
            workAdapter = null;
            mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
        }
    }

    @Override
    protected void initView() {
        // Registration happens here and is undone in onDestroy, so events are delivered only
        // between those two points.
        EventBus.getDefault().register(this);
        addlistener();
        mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
    }
    private void addlistener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh discards paging and the adapter, so the result is handled as a new
                // first page.
                pageNum = 1;
                workAdapter = null;
                mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet there is no page total to compare against, so the load-more
                // spinner is just stopped.
                if(CommonUtils.isEmpty(orderListBean)){
                    mRefreshLayout.finishLoadMore();
                }else {
                    // For example, with a total of 3 pages and pageNum 3, the spinner stops and a
                    // short "no more data" toast appears; with pageNum 2, pageNum becomes 3 and
                    // page 3 is requested.
                    if(pageNum>=orderListBean.getData().getTotalPages()){
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有数据了");
                    }else {
                        pageNum = pageNum +1;
                        mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
    /**
     * Adapter for the list. Null means the next setData creates it, together with a new layout
     * manager, from the list given in that call.
     */
    private CommonAdapter<myOrderListBean.DataBean.ResultBean> workAdapter;
    @Override
    public void setData(myOrderListBean data, List<myOrderListBean.DataBean.ResultBean> beanList) {
        orderListBean = data;
        this.beanList = beanList;
        // Page 1 can come from a refresh or from the first load, so both spinners are stopped;
        // later pages can only come from load-more.
        if(pageNum ==1){
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is only notified; the beanList given in this call is not passed to
        // it again.
        if(workAdapter!=null){
            workAdapter.notifyDataSetChanged();
        }else {
            // Each row shows the cover image, title, class line, lesson count and start date, and
            // a tap opens the camp home page.
            workAdapter = new CommonAdapter<myOrderListBean.DataBean.ResultBean>(getActivity(), R.layout.all_boughtcamp_item,beanList) {
                @Override
                protected void convert(final ViewHolder holder, final myOrderListBean.DataBean.ResultBean bean, final int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);//标题
                    TextView tv_des = holder.itemView.findViewById(R.id.tv_des);//描述第几期-班级名
                    TextView tv_allNum = holder.itemView.findViewById(R.id.tv_allNum);//共几讲·解锁几讲
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);//开课时间

                    GlideUtils.load(getActivity(),bean.getSeriesListImg(),img_pic);

                    tv_title.setText(bean.getSeriesTitle());

                    // When getIsOpenCamp() is 0, the row shows the total lesson count with a "not
                    // yet opened" note. The class name is shown only when getDefaultShift() is 1;
                    // otherwise the row shows the cycle number with "waiting for class
                    // assignment". Any other getIsOpenCamp() value shows the unlocked count and
                    // always shows the class name.
                    if(bean.getIsOpenCamp()==0){//未开营
                        tv_allNum.setText("共"+bean.getTotalCourseNum()+"讲·还未开营");
                        if(bean.getDefaultShift()==1){
                            tv_des.setText("第"+bean.getCycle()+"期-"+bean.getClassName());
                        }else {
                            tv_des.setText("第"+bean.getCycle()+"期-等待分班");
                        }
                    }else {//已开营
                        tv_allNum.setText("共"+bean.getTotalCourseNum()+"讲·已解锁"+bean.getAlreadyUnlockNum()+"讲");
                        tv_des.setText("第"+bean.getCycle()+"期-"+bean.getClassName());
                    }
                    // The unlock timestamp is formatted as year-month-day and followed by the
                    // "starts" suffix.
                    tv_time.setText(CommonUtils.timeStamp2Date(bean.getUnlockTime(), "yyyy-MM-dd") + "开课");

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The camp is identified to TrainingCampHomepageActivity only by the
                            // int extra "seriesId".
                            Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId",bean.getSeriesId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                }
                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            // The layout manager is set only together with a new adapter, so each rebuild also
            // resets the list layout.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rec_all_capm.setLayoutManager(layoutManager);
            rec_all_capm.setAdapter(workAdapter);
        }
    }

    @Override
    public void setEmpty(Boolean isEmpty) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if(isEmpty){
            layout_empty.setVisibility(View.VISIBLE);
            rec_all_capm.setVisibility(View.GONE);
        }else {
            layout_empty.setVisibility(View.GONE);
            rec_all_capm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, undoing the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
