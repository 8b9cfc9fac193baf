/*
 * Shows a paged list of homework records with pull-to-refresh and load-more. initView requests
 * page 1, and the presenter answers with setData or setEmpty. setData keeps the response for its
 * page count and either notifies the existing adapter or, when workAdapter is null, builds and
 * attaches a new one. setEmpty switches between the empty view and the list. Refresh resets
 * pageNum to 1 and drops the adapter, while load-more raises pageNum until it reaches the total
 * page count. Each row shows series, cycle, class and course, then either the text content or a
 * grid of up to three pictures.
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
import com.fenvovia.ycxsx.bean.myTaskListBean;
import com.fenvovia.ycxsx.ctr.TaskRecordCtr;
import com.fenvovia.ycxsx.pre.TaskRecordPre;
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

public class TaskRecord extends BaseActivity<TaskRecordPre> implements TaskRecordCtr.View{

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
    /**
     * Rows from the latest setData call; a new adapter is built over this list.
     */
    private List<myTaskListBean.DataBean.ResultBean> worklist;
    /**
     * Outer list adapter; null means the next setData creates and attaches a fresh one.
     */
    private CommonAdapter<myTaskListBean.DataBean.ResultBean> workAdapter;
    /**
     * Last response, read by load-more for the total page count; it is unset until the first
     * response arrives.
     */
    private myTaskListBean workBean;
    /**
     * 1-based page index sent to the presenter; setData checks for 1 to decide whether to finish
     * the refresh indicator too.
     */
    private int pageNum =1;
    private int pageSize=10;
    /**
     * Screen width in pixels, read once and used to size each picture cell.
     */
    private int screen_width;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        screen_width = getScreenWidth();
        tv_title.setText("全部作业记录");
        // First request: page 1 with 10 rows.
        mPresenter.getData(pageNum,pageSize);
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
                pageNum = 1;
                // With the adapter cleared, setData builds a new one over the new page. The old
                // adapter's row binding reads the records list it was created with.
                workAdapter = null;
                mPresenter.getData(pageNum,pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response there is no page count, so the load-more indicator is simply
                // stopped.
                if (CommonUtils.isEmpty(workBean)){
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Paging stops once pageNum reaches totalPages.
                if (pageNum >= workBean.getData().getTotalPages()){
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                }else {
                    // With totalPages 3, pulls at pageNum 1 and 2 request pages 2 and 3, and the
                    // pull at 3 shows the "no more data" toast instead.
                    pageNum++;
                    mPresenter.getData(pageNum,pageSize);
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
    public int getLayoutId() {
        return R.layout.activity_task_record;
    }

    @Override
    public void setEmpty(Boolean isempty) {
        // Both indicators are stopped first so that neither keeps spinning, whether the result is
        // empty or not.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if(isempty){
            nest_Empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            nest_Empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(myTaskListBean workBean, List<myTaskListBean.DataBean.ResultBean> records) {
        // Stored before any adapter work so the next load-more sees this response's page total.
        this.workBean = workBean;
        worklist = records;
        // Page 1 comes from the first load or from a refresh, so both indicators are finished;
        // later pages come only from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is only told to redraw. A new one is built on the first response or
        // after a refresh.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
        } else {
            // convert is left empty; all binding happens in the onBindViewHolder override after
            // super runs.
            workAdapter = new CommonAdapter<myTaskListBean.DataBean.ResultBean>(mContext, R.layout.activity_task_record_item, worklist) {
                @Override
                protected void convert(ViewHolder holder, myTaskListBean.DataBean.ResultBean resultBean, int position) {

                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // The row record is taken by position from the records list captured when this
                    // adapter was created.
                    final myTaskListBean.DataBean.ResultBean data = records.get(position);
                    TextView tv_xlyname = holder.itemView.findViewById(R.id.tv_xlyname);
                    TextView tv_taskname = holder.itemView.findViewById(R.id.tv_taskname);
                    TextView tv_task = holder.itemView.findViewById(R.id.tv_task);
                    RecyclerView recyclerView = holder.itemView.findViewById(R.id.rel_pic);
                    // A tap passes the whole record as "Data" to TaskRecordDetail, so the record
                    // type must stay Serializable.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Data",data);
                            startActivity(TaskRecordDetail.class,bundle);
                        }
                    });

                    // Title line: series title, then the cycle wrapped in "第…期", then the class
                    // name. For example, cycle 3 reads "第3期".
                    tv_xlyname.setText(data.getSeriesTitle()+"第"+data.getCycle()+"期"+data.getClassName());
                    tv_taskname.setText(data.getCourseTitle());
                    // Text content wins: when it is present the picture grid is hidden even if
                    // images exist. Otherwise the grid is shown only when there are images.
                    if(CommonUtils.isNotEmpty(data.getContent())){
                        tv_task.setText("【作业内容】"+ data.getContent());
                        tv_task.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        tv_task.setVisibility(View.GONE);
                        recyclerView.setVisibility(CommonUtils.isNotEmpty(data.getImgList()) ? View.VISIBLE : View.GONE);
                    }
                    if(CommonUtils.isNotEmpty(data.getImgList())){
                        // Given the rule above, the grid is filled only for records that have
                        // images and no text content.
                        if (recyclerView.getVisibility() == View.VISIBLE){
                            // 最多展示前三张图片
                            final List<myTaskListBean.DataBean.ResultBean.ImgListBean> imgListBeanList = new ArrayList<>();
                            // Copies at most the first three pictures, so a record with five
                            // pictures shows its first three.
                            if (data.getImgList().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    imgListBeanList.add(data.getImgList().get(i));
                                }
                            }else {
                                for (int i = 0; i < data.getImgList().size();i++) {
                                    imgListBeanList.add(data.getImgList().get(i));
                                }
                            }
                            // Grid adapter over the trimmed list; each cell gets a square size and
                            // a tap handler.
                            CommonAdapter commonAdapter = new CommonAdapter<myTaskListBean.DataBean.ResultBean.ImgListBean>(mContext, R.layout.pic_item2, imgListBeanList) {
                                @Override
                                protected void convert(ViewHolder holder, final myTaskListBean.DataBean.ResultBean.ImgListBean imgListBean, final int position) {
                                    RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.rel_ba);
                                    ImageView imageView = holder.itemView.findViewById(R.id.img_pic);
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)relativeLayout.getLayoutParams();
                                    // The cell side is (screen width − 92dp) / 3. For example, a
                                    // 1080 px screen at 3x density gives (1080 − 276) / 3 = 268
                                    // px. The width is set to the same number.
                                    layoutParams.width=(screen_width-DisplayUtils.dp2px(mContext,92f))/3;
                                    layoutParams.height = (screen_width-DisplayUtils.dp2px(mContext,92f))/3;
                                    relativeLayout.setLayoutParams(layoutParams);
                                    // Each image is loaded from its path with a fixed query suffix
                                    // appended.
                                    GlideUtils.load(mContext,imgListBean.getImgPath()+"?imageView2/1/w/400/h/400",imageView);

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The viewer gets the paths of the shown pictures
                                            // only, and "index" is the tapped cell's position
                                            // among them, so the index always lies within the
                                            // list.
                                            List<String> list = new ArrayList<>();
                                            for (int i=0; i < imgListBeanList.size(); i++){
                                                list.add(imgListBeanList.get(i).getImgPath());
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("index",position);
                                            bundle.putStringArrayList("pic_path", (ArrayList<String>) list);
                                            startActivity(PhotoDetail.class, bundle);
                                        }
                                    });
                                }

                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);

                                }
                            };
                            // Three columns match the cell width, which is the usable width
                            // divided by 3.
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
                            recyclerView.setAdapter(commonAdapter);
                        }


                    }



                }
            };
            // Here recyclerView is the activity's list field. Inside the row binding the same name
            // refers to each row's picture grid instead.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(workAdapter);
        }
    }
}
