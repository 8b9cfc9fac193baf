/*
 * Shows the signed-in user's training camps as a paged list that supports pull-to-refresh and
 * load-more. initView sets the title, wires the listeners and asks the presenter for page 1. The
 * presenter answers through setData or setEmpty. pageNum is shared by the two refresh listeners
 * and setData: refresh resets it to 1 and drops the adapter so the next setData rebuilds the list.
 * Load-more advances it only while the last response reports more pages. Tapping a row opens the
 * camp homepage for that row's seriesId.
 */
package com.fenvovia.ycxsx.activity;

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
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.myCampListBean;
import com.fenvovia.ycxsx.ctr.MyTrainingCampCtr;
import com.fenvovia.ycxsx.pre.MyTrainingCampPre;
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

public class MyTrainingCamp extends BaseActivity<MyTrainingCampPre> implements MyTrainingCampCtr.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;
    /**
     * Last page response from the presenter. It is null until the first setData, and load-more
     * reads its totalPages to decide whether another page exists.
     */
    private myCampListBean campListBean;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    private CommonAdapter<myCampListBean.DataBean.ResultBean> workAdapter;
    private List<myCampListBean.DataBean.ResultBean> worklist;


    /**
     * pageNum is 1-based and sent unchanged to the presenter. pageSize stays 10 for every request.
     */
    private int pageNum = 1, pageSize = 10;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_training_camp;
    }

    @Override
    public void initView() {

        tv_title.setText("我的训练营");

        addlistener();

        mPresenter.getData(pageNum, pageSize);

    }


    /**
     * 事件监听  点击
     */
    private void addlistener() {
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the adapter makes the next setData build a new adapter around the fresh
                // list instead of only notifying the old one.
                pageNum = 1;
                workAdapter = null;
                mPresenter.getData(pageNum, pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response has arrived there is no page count, so the spinner is
                // stopped and nothing is requested.
                if (CommonUtils.isEmpty(campListBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Example: with totalPages 3 and pageNum 3, the user sees "没有数据了" and no request
                // is made; with pageNum 2, page 3 is requested.
                if (pageNum >= campListBean.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    pageNum = pageNum + 1;
                    mPresenter.getData(pageNum, pageSize);
                }
            }
        });


    }

    @Override
    public void setEmpty(Boolean flag) {
        // Both indicators are stopped because an empty result can answer either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (flag) {
            layout_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setData(myCampListBean data, List<myCampListBean.DataBean.ResultBean> data1) {
        this.campListBean = data;
        this.worklist = data1;

        // Page 1 can come from initView or from a refresh, so the refresh spinner is stopped here
        // as well.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is only notified, so a later page appears only if data1 is the same
        // list object the adapter was built with.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
        } else {
            workAdapter = new CommonAdapter<myCampListBean.DataBean.ResultBean>(mContext, R.layout.activity_my_training_camp_item, data1) {
                @Override
                protected void convert(ViewHolder holder, myCampListBean.DataBean.ResultBean resultBean, int position) {
                    TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                    TextView tv_class = holder.itemView.findViewById(R.id.tv_class);
                    TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);

                    tv_title.setText(resultBean.getSeriesTitle());

                    // The class line is built as "第" + cycle + "期-" + name. For example, cycle 5
                    // with class name A gives "第5期-A". Before the camp opens, that line shows the
                    // class name only when defaultShift is 1.
                    if (resultBean.getIsOpenCamp() == 0) {
                        //未开营
                        tv_Num.setText("共" + resultBean.getTotalCourseNum() + "讲·还未开营");
                        if (resultBean.getDefaultShift() == 1) {
                            //强制分班
                            tv_class.setText("第" + resultBean.getCycle() + "期-" + resultBean.getClassName());
                        } else {
                            //不强制分班
                            tv_class.setText("第" + resultBean.getCycle() + "期-等待分班");
                        }


                    } else {
                        //已开营
                        tv_Num.setText("共" + resultBean.getTotalCourseNum() + "讲·已解锁" + resultBean.getAlreadyUnlockNum() + "讲");
                        tv_class.setText("第" + resultBean.getCycle() + "期-" + resultBean.getClassName());
                    }


                    // unlockTime is turned into a yyyy-MM-dd date followed by "开课".
                    tv_time.setText(CommonUtils.timeStamp2Date(resultBean.getUnlockTime(),"yyyy-MM-dd")+"开课");
                    GlideUtils.load_roundCorner(mContext, resultBean.getSeriesListImg(), img_icon, 3);


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the row's seriesId is passed, as an int extra named "seriesId".
                            Intent intent=new Intent(mContext,TrainingCampHomepageActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putInt("seriesId",resultBean.getSeriesId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });


                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {

                    super.onBindViewHolder(holder, position);


                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(workAdapter);


        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


}
