/*
 * Shows a paged list of one course's homework submissions, each with its text, update time and a
 * three-column image grid. The course comes from a serialized list entry under the "Data" extra.
 * initView reads that entry, builds the header line and asks the presenter for page 1.
 * Pull-to-refresh resets pageNum and drops the adapter; load-more advances pageNum until it
 * reaches the server's total page count. The presenter answers through setData or setEmpty, and
 * both end the refresh and load-more animations. setData builds the adapter on the first reply
 * after a reset and only notifies it on later replies.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.myTaskDetailListBean;
import com.fenvovia.ycxsx.bean.myTaskListBean;
import com.fenvovia.ycxsx.ctr.TaskRecordDetailCtr;
import com.fenvovia.ycxsx.pre.TaskRecordDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordDetail extends BaseActivity<TaskRecordDetailPre> implements TaskRecordDetailCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;
    @BindView(R.id.nest_Empty)
    NestedScrollView nest_Empty;
    @BindView(R.id.tv_xlyname)
    TextView tv_xlyname;
    /**
     * Starts at 1 and is reset to 1 by refresh; load-more raises it by one per request.
     */
    private int pageNum = 1;//当前请求页
    private int pageSize = 10;//每页多少条数据
    private CommonAdapter<myTaskDetailListBean.DataBean.ResultBean> workAdapter;
    /**
     * Latest reply from the presenter; load-more reads its total page count and does nothing while
     * it is still null.
     */
    private myTaskDetailListBean workBean;
    /**
     * The row binder reads items from this field by position.
     */
    private List<myTaskDetailListBean.DataBean.ResultBean> worklist;
    /**
     * Stays null when the intent has no "Data" extra, and then refresh and load-more stop at once
     * without any request.
     */
    myTaskListBean.DataBean.ResultBean resultBean;
    /**
     * Cached once in initView and used to size the image cells.
     */
    private int screen_width;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_record_detail;
    }

    @Override
    public void initView() {
        screen_width = getScreenWidth();
        tv_title.setText("课程作业记录");
        Bundle bundle = getIntent().getExtras();
        // Without the extra no request is made at all, so the list stays as the layout first shows
        // it.
        if (bundle != null && bundle.containsKey("Data")) {
            resultBean = (myTaskListBean.DataBean.ResultBean) bundle.getSerializable("Data");
            tv_xlyname.setMaxLines(8);
            // The header joins series title, "第" + cycle + "期" and class name, for example cycle 3
            // gives "…第3期…".
            tv_xlyname.setText(resultBean.getSeriesTitle() + "第" + resultBean.getCycle() + "期" + resultBean.getClassName());
            mPresenter.getData(resultBean.getSeriesId(), resultBean.getCampClassId(), resultBean.getCampPeriodId(), resultBean.getDirectoryStructure(), pageNum, pageSize);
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
                if (CommonUtils.isEmpty(resultBean)) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                pageNum = 1;
                // With the adapter cleared, the next setData builds a fresh adapter and reattaches
                // it instead of only notifying the old one.
                workAdapter = null;
                mPresenter.getData(resultBean.getSeriesId(), resultBean.getCampClassId(), resultBean.getCampPeriodId(), resultBean.getDirectoryStructure(), pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CommonUtils.isEmpty(resultBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // workBean is null until the first reply arrives, so a load-more before that only
                // ends the animation.
                if (CommonUtils.isEmpty(workBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Another page is requested only while pageNum is below the server's total
                // page count.
                if (pageNum >= workBean.getData().getTotalPages()) {
                    // For example, with 3 total pages, two load-mores fetch pages 2 and 3, and a
                    // third one shows this toast.
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    // pageNum is raised before the reply arrives, so the next check compares
                    // against the page just requested.
                    pageNum++;
                    mPresenter.getData(resultBean.getSeriesId(), resultBean.getCampClassId(), resultBean.getCampPeriodId(), resultBean.getDirectoryStructure(), pageNum, pageSize);
                }
            }
        });
    }
    /**
     * Both animations are ended whatever the flag. true hides the list and shows the empty view;
     * false does the reverse.
     */
    @Override
    public void setEmpty(Boolean flag) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (flag) {
            nest_Empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nest_Empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(myTaskDetailListBean workBean, List<myTaskDetailListBean.DataBean.ResultBean> worklist) {
        this.workBean = workBean;
        this.worklist = worklist;
        // Page 1 can come from the initial load or from refresh, so both animations are ended;
        // later pages come only from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Once an adapter exists, a reply only triggers a notify; the return skips rebuilding the
        // adapter and the layout manager.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
            return;
        }
        // convert is left empty; each row is filled in the onBindViewHolder override below
        // instead.
        workAdapter = new CommonAdapter<myTaskDetailListBean.DataBean.ResultBean>(mContext, R.layout.activity_task_record_detail_item, worklist) {
            @Override
            protected void convert(ViewHolder holder, myTaskDetailListBean.DataBean.ResultBean data, final int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // The item is taken from the activity's worklist field, not from the convert
                // argument.
                final myTaskDetailListBean.DataBean.ResultBean data = worklist.get(position);
                TextView tv_taskname = holder.itemView.findViewById(R.id.tv_taskname);
                TextView tv_tasktitle = holder.itemView.findViewById(R.id.tv_tasktitle);
                TextView tv_taskhint = holder.itemView.findViewById(R.id.tv_task0);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_task = holder.itemView.findViewById(R.id.tv_task);
                RecyclerView rel_pic = holder.itemView.findViewById(R.id.rel_pic);
                // Formats the update timestamp with an empty pattern argument and lets CommonUtils
                // decide the output.
                tv_time.setText(CommonUtils.timeStamp2Date(data.getUpdateTime(), ""));

                tv_taskname.setText(data.getCourseTitle());
                tv_tasktitle.setText(data.getTaskContent());
                // The hint label is made visible in both branches; only the content text is hidden
                // when the content is empty.
                if (CommonUtils.isNotEmpty(data.getContent())) {
                    tv_task.setText(data.getContent());
                    tv_taskhint.setVisibility(View.VISIBLE);
                    tv_task.setVisibility(View.VISIBLE);
                } else {
                    tv_taskhint.setVisibility(View.VISIBLE);
                    tv_task.setVisibility(View.GONE);
                }
                // Each bind creates a new image adapter. With no images the grid's adapter is
                // cleared, so a recycled row does not keep another row's pictures.
                if (CommonUtils.isNotEmpty(data.getImgList())) {
                    CommonAdapter commonAdapter = new CommonAdapter<myTaskDetailListBean.DataBean.ResultBean.ImgListBean>(mContext, R.layout.pic_item2, data.getImgList()) {
                        @Override
                        protected void convert(ViewHolder holder, final myTaskDetailListBean.DataBean.ResultBean.ImgListBean itemDAta, final int p) {
                            RelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rel_ba.getLayoutParams(); //取控件当前的布局参数
                            // Cell size is a third of the screen width less 57dp, with integer
                            // division. For example, 1080px at density 3 gives (1080 - 171) / 3 =
                            // 303px. Width and height both get this value.
                            linearParams.width = ((screen_width) - DisplayUtils.dp2px(mContext, 57)) / 3;
                            linearParams.height = ((screen_width) - DisplayUtils.dp2px(mContext, 57)) / 3;
                            rel_ba.setLayoutParams(linearParams);
                            // A fixed resize query is appended to each path so the thumbnail
                            // request asks for a 400×400 image.
                            GlideUtils.load(mContext, itemDAta.getImgPath() + "?imageView2/1/w/400/h/400", img_pic);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collects every image path of this row so the viewer gets the
                                    // whole set; "index" is the tapped cell's position p.
                                    List<String> list = new ArrayList();
                                    for (int i = 0; i < data.getImgList().size(); i++) {
                                        list.add(data.getImgList().get(i).getImgPath());
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", p);
                                    bundle.putStringArrayList("pic_path", (ArrayList) list);
                                    startActivity(PhotoDetail.class, bundle);
                                }
                            });
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                        }
                    };
                    // Three columns, matching the division by 3 in the cell size.
                    rel_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rel_pic.setAdapter(commonAdapter);
                } else {
                    rel_pic.setAdapter(null);
                }
            }
        };
        // Set only when the adapter is first built, because later replies return before reaching
        // this point.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(workAdapter);
    }
    /**
     * Left empty, like stopLoading and showErrorTip below, so the screen gives feedback only
     * through the refresh animations and the empty view.
     */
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
