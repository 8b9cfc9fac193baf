/*
 * Shows a paged list of training camps and lets the user open one. Pages are requested through the
 * presenter, which answers in setcampListBean with the full response and the list to show.
 * Pull-to-refresh and a PaySuccessEvent both reset to page 1 and drop the adapter, so the next
 * result builds a new one. Load-more raises pageNum until the response's total page count is
 * reached. Each row's button and the row itself send a logged-in user to the introduction or
 * homepage screen, depending on the camp state.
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
import com.fenvovia.ycxsx.bean.campListBean;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.ctr.CampListCtr;
import com.fenvovia.ycxsx.pre.CampListPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampList extends BaseActivity<CampListPre> implements CampListCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Built on the first result after a reset. While non-null, later results only notify it;
     * setting it to null makes the next result build a new adapter around the list passed in.
     */
    private CommonAdapter<campListBean.DataBean.ResultBean> campListAdapter;
    /**
     * 1-based page index sent with every getData call. Refresh and payment success reset it to 1,
     * and load-more increments it.
     */
    private int pageNum = 1;//当前页
    private int pageSize = 10;//每页显示条目
    /**
     * Stays 0 when the launching intent has extras but no portalId key.
     */
    private int portalId = 0;
    /**
     * Last response from the presenter. Load-more reads its total page count and only stops the
     * spinner while it is still empty.
     */
    private campListBean response;
    private List<campListBean.DataBean.ResultBean> camp_list;

    /**
     * Delivered on the main thread. It reloads from page 1 exactly like a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent ps) {
        pageNum = 1;
        campListAdapter = null;
        mPresenter.getData(pageNum, pageSize, portalId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camp_list;
    }

    @Override
    public void initPresenter() {
        tv_title.setText("更多训练营");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // The first page is requested only when the intent carries extras. With none, the list
        // stays empty until the user pulls to refresh.
        if (bundle != null) {
            if (bundle.containsKey("portalId")) {
                portalId = bundle.getInt("portalId");
            }
            mPresenter.getData(pageNum, pageSize, portalId);
        }
        addlistener();
    }

    private void addlistener() {
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the adapter before asking for page 1 makes setcampListBean create a new
                // adapter rather than notify the old one.
                pageNum = 1;
                campListAdapter = null;
                mPresenter.getData(pageNum, pageSize, portalId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any page has arrived there is no total to compare against, so only the
                // load-more spinner is closed.
                if (CommonUtils.isEmpty(response)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Stops when the current page reaches getTotalPages(). With 3 pages, pulls after
                // pageNum reaches 3 show "没有数据了" instead of asking for page 4.
                if (pageNum >= response.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    // The page number is raised before the request, so the callback sees pageNum
                    // above 1 and closes only the load-more indicator.
                    pageNum++;
                    mPresenter.getData(pageNum, pageSize, portalId);
                }
            }
        });
    }

    @Override
    public void setcampListBean(campListBean response, List<campListBean.DataBean.ResultBean> camp_list) {
        this.response = response;
        this.camp_list = camp_list;
        // Page 1 can come from the first load, a refresh or a payment reload, so both indicators
        // are closed. Later pages close only load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is told to redraw but is not handed the new camp_list. A new
        // adapter, with its layout manager, is created only when the field is null.
        if (campListAdapter != null) {
            campListAdapter.notifyDataSetChanged();
        } else {
            campListAdapter = new CommonAdapter<campListBean.DataBean.ResultBean>(mContext, R.layout.item_home_camp_small2, camp_list) {
                @Override
                protected void convert(ViewHolder holder, campListBean.DataBean.ResultBean dataBean, final int position) {
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                    TextView tv_enter = holder.itemView.findViewById(R.id.tv_enter);
                    TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                    TextView tv_stop = holder.itemView.findViewById(R.id.tv_stop);
                    GlideUtils.load_roundCorner(mContext, dataBean.getSeriesListImg(), img_pic, 5);
                    tv_title.setText(dataBean.getSeriesTitle());
                    // From 10000 learners up, the count is shown in units of ten thousand with one
                    // decimal. For example, 12345 becomes 1.2345, formats as "1.2" and displays
                    // "1.2万人学习".
                    if (dataBean.getLearnPersonNum() > 9999) {
                        tv_studyNum.setText(new DecimalFormat(".0").format((float) dataBean.getLearnPersonNum() / 10000) + "万人学习");
                    } else {
                        holder.setText(R.id.tv_studyNum, dataBean.getLearnPersonNum() + "人学习");
                    }
                    tv_Num.setText(dataBean.getCycle() + "期");
                    // State 5 shows the stop label. State 4 shows "报名学习" and state 2 shows "进入学习".
                    // Any other state hides both views.
                    if (dataBean.getState() == 5) {
                        tv_enter.setVisibility(View.GONE);
                        tv_stop.setVisibility(View.VISIBLE);
                    } else if (dataBean.getState() == 4) {
                        tv_enter.setVisibility(View.VISIBLE);
                        tv_stop.setVisibility(View.GONE);
                        tv_enter.setText("报名学习");
                    } else if (dataBean.getState() == 2) {
                        tv_enter.setVisibility(View.VISIBLE);
                        tv_stop.setVisibility(View.GONE);
                        tv_enter.setText("进入学习");
                    } else {
                        tv_enter.setVisibility(View.GONE);
                        tv_stop.setVisibility(View.GONE);
                    }
                    // Acts only when isLogin() returns true. State 2 opens
                    // TrainingCampHomepageActivity and every other state opens
                    // TrainingCampIntroductionActivity, each with the camp's seriesId in the
                    // extras.
                    tv_enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                if (dataBean.getState() == 4) {
                                    Intent recommend = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getSeriesId());
                                    recommend.putExtras(bundle);
                                    mContext.startActivity(recommend);
                                } else if (dataBean.getState() == 2) {
                                    Intent recommend = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getSeriesId());
                                    recommend.putExtras(bundle);
                                    mContext.startActivity(recommend);
                                } else {
                                    Intent recommend = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getSeriesId());
                                    recommend.putExtras(bundle);
                                    mContext.startActivity(recommend);
                                }
                            }
                        }
                    });
                    // A tap anywhere on the row follows the same login check and state routing as
                    // the button.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                if (dataBean.getState() == 4) {
                                    Intent recommend = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getSeriesId());
                                    recommend.putExtras(bundle);
                                    mContext.startActivity(recommend);
                                } else if (dataBean.getState() == 2) {
                                    Intent recommend = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getSeriesId());
                                    recommend.putExtras(bundle);
                                    mContext.startActivity(recommend);
                                } else {
                                    Intent recommend = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", dataBean.getSeriesId());
                                    recommend.putExtras(bundle);
                                    mContext.startActivity(recommend);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            // Runs once per new adapter, so the RecyclerView gets a vertical linear layout
            // together with the adapter.
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(campListAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so payment events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Error and loading callbacks do nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }
}
