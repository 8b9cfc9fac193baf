/*
 * Shows a paged list of interaction messages in a pull-to-refresh RecyclerView, acting as the view
 * half of a presenter pair. initView marks messages read and asks the presenter for page 1. The
 * presenter answers through setData, with the whole response and the list to show, or through
 * setEmpty. Pull-down resets pageNum to 1 and drops the adapter, so the next setData builds a
 * fresh one. Pull-up raises pageNum until it reaches the server's page count. Each row picks its
 * content and click target from the message's biz detail type, and keeps its expanded or collapsed
 * text state in show_Map across rebinds.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.activity.newcomment_detail;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.interactListBean;
import com.fenvovia.ycxsx.ctr.MessageActivity_Fra1Ctr;
import com.fenvovia.ycxsx.pre.MessageActivity_Fra1Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both setData and setEmpty end the refresh and load-more spinners, so each request must be
 * answered by one of them for the gestures to finish.
 */
public class MessageActivity_Fra1 extends BaseFragment<MessageActivity_Fra1Pre> implements MessageActivity_Fra1Ctr.View {

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_mess)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * Rows requested per page; sent with every getData call.
     */
    private int pageSize = 10;
    /**
     * 1-based page index. It is reset to 1 on refresh and raised by one per load-more, and setData
     * uses it to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * Null until the first setData, and set back to null on refresh so the next setData builds a
     * new adapter over the list it then receives.
     */
    private CommonAdapter<interactListBean.DataBean.ResultBean> MesAdapter;
    private List<interactListBean.DataBean.ResultBean> worklist;
    /**
     * Latest response, read by load-more for the total page count. It stays null until data first
     * arrives, which makes load-more stop at once.
     */
    private interactListBean response;
    private IOSLoadingDialog dialog;
    /**
     * Estimated number of characters that fit in three lines of comment text; longer comments
     * start collapsed with an expand toggle.
     */
    private int tv_maxSize;
    /**
     * Expanded state per userMessageId, kept outside the rows so a recycled view rebinds with the
     * right state; it is not cleared on refresh.
     */
    Map<Integer,Boolean> show_Map = new HashMap();

    @Override
    public void initPresenter() {
        // Hands the presenter this view so its results come back through setData or setEmpty.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Inflates a throwaway row only to read the content TextView's text size in pixels.
        View view_tv = LayoutInflater.from(getActivity()).inflate(R.layout.messageactivity_fra1_item, null);
        TextView tv_content = view_tv.findViewById(R.id.tv_content);
        // Screen width minus 75dp, divided by the text size, gives characters per line; times
        // three gives three lines. E.g. 1080px wide, 75dp as 225px and 42px text gives
        // round(855/42) = 20, so 60 characters.
        tv_maxSize = Math.round((getResources().getDisplayMetrics().widthPixels - CommonUtils.dp2px(getActivity(), 75)) / tv_content.getTextSize())*3;

        // The dialog is closed by stopLoading, which setEmpty calls.
        showLoading("");

        // Marks messages read with argument 1 before the first page is requested.
        mPresenter.markRead(1);
        mPresenter.getData(pageNum,pageSize);

        addlistener();
    }

    private void addlistener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always reloads from page 1, and nulling the adapter makes setData
                // rebuild it instead of notifying the old one.
                pageNum = 1;
                MesAdapter = null;
                mPresenter.getData(pageNum,pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // With no response yet the page count is unknown, so the gesture is ended without
                // a request.
                if (CommonUtils.isEmpty(response)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }

                // Reaching or passing the page count means the last page is already shown, so no
                // request is made.
                if (pageNum >= response.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    // Advances the page before the request so setData sees the new page number.
                    // E.g. with 3 total pages, pulls go 1→2→3, and the next pull takes the toast
                    // branch.
                    pageNum++;
                    mPresenter.getData(pageNum,pageSize);
                }
            }
        });
    }

    @Override
    public void setEmpty(Boolean state) {

        // Ends the loading dialog and both spinners whether or not the list is empty.
        stopLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // true shows only the empty image; false shows only the list.
        if(state){
            img_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            img_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(interactListBean response, List<interactListBean.DataBean.ResultBean> worklist) {
        // Kept so load-more can read the total page count.
        this.response = response;
        this.worklist = worklist;


        // Page 1 can come from the initial load or a pull-down refresh, so both spinners are
        // ended; later pages only come from load-more.
        if(pageNum == 1){
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishLoadMore();
        }

        // An existing adapter redraws from the list it was built with, so later pages appear only
        // if they land in that same list.
        if (MesAdapter != null){
            MesAdapter.notifyDataSetChanged();
        }else {
            // Rows are bound in convert; data, holder and position are final so the click
            // listeners below can capture them.
            MesAdapter = new CommonAdapter<interactListBean.DataBean.ResultBean>(getActivity(),R.layout.messageactivity_fra1_item,worklist) {
                @Override
                protected void convert(final ViewHolder holder, final interactListBean.DataBean.ResultBean data, final int position) {

                    // Seeds a collapsed entry the first time a message is bound, so the Boolean
                    // reads below find a value.
                    if (CommonUtils.isEmpty(show_Map.get(data.getUserMessageId()))){
                        show_Map.put(data.getUserMessageId(),false);
                    }

                    ImageView img_bottom = holder.itemView.findViewById(R.id.img_bottom);

                    // Only the final row shows the bottom image.
                    if (position == getItemCount()-1){
                        img_bottom.setVisibility(View.VISIBLE);
                    }else {
                        img_bottom.setVisibility(View.GONE);
                    }

                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                    TextView tv_username = holder.itemView.findViewById(R.id.tv_username);
                    ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                    TextView tv_msg_text = holder.itemView.findViewById(R.id.tv_msg_text);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                    TextView tv_all = holder.itemView.findViewById(R.id.tv_all);


                    LinearLayout layout_pic = holder.itemView.findViewById(R.id.layout_img);
                    RecyclerView rel_pic = holder.itemView.findViewById(R.id.rel_pic);
                    TextView tv_yourTask = holder.itemView.findViewById(R.id.tv_yourTask);
                    ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                    TextView tv_seriesname = holder.itemView.findViewById(R.id.tv_seriesname);
                    // Avatar gets a large corner radius, course image a small one.
                    GlideUtils.load_roundCorner(mContext, data.getWxHeadImg(), img_icon,  50);
                    tv_username.setText(data.getWxNickName());
                    GlideUtils.load_roundCorner(mContext, data.getCourseAudioImg(), img_pic, 2);
                    tv_seriesname.setText(data.getCourseTitle());
                    tv_time.setText(CommonUtils.formatDateTime2(data.getCreateTime()));

                    //展示哪种消息
                    if (data.getBizDetailType() == 5){
                        img_zan.setVisibility(View.GONE);
                        tv_content.setVisibility(View.VISIBLE);
                        tv_msg_text.setText("评论了你");
                        tv_content.setText(data.getCommentContent());
                        if(show_Map.get(data.getUserMessageId())){
                            tv_all.setVisibility(View.VISIBLE);
                            tv_content.setMaxLines(100);
                            tv_all.setText("收起");
                        }else {
                            // Short or empty comments get no toggle.
                            if(CommonUtils.isNotEmpty(data.getCommentContent()) && data.getCommentContent().length() > tv_maxSize ){
                                tv_all.setText("展开");
                                tv_all.setVisibility(View.VISIBLE);
                                tv_content.setMaxLines(3);
                                tv_content.setEllipsize(TextUtils.TruncateAt.END);
                            } else {
                                tv_all.setVisibility(View.GONE);
                            }
                        }
                    }else if (data.getBizDetailType() == 6){
                        img_zan.setVisibility(View.GONE);
                        tv_content.setVisibility(View.VISIBLE);
                        tv_msg_text.setText("评论了你的作业");
                        tv_content.setText(data.getCommentContent());
                        if(show_Map.get(data.getUserMessageId())){
                            tv_all.setVisibility(View.VISIBLE);
                            tv_content.setMaxLines(100);
                            tv_all.setText("收起");
                        }else {
                            if(CommonUtils.isNotEmpty(data.getCommentContent()) && data.getCommentContent().length() > tv_maxSize ){
                                tv_all.setText("展开");
                                tv_all.setVisibility(View.VISIBLE);
                                tv_content.setMaxLines(3);
                                tv_content.setEllipsize(TextUtils.TruncateAt.END);
                            } else {
                                tv_all.setVisibility(View.GONE);
                            }
                        }

                    }else if (data.getBizDetailType() == 7){
                        img_zan.setVisibility(View.VISIBLE);
                        tv_all.setVisibility(View.GONE);
                        tv_content.setVisibility(View.GONE);
                        tv_msg_text.setText("赞了你");
                    }else if(data.getBizDetailType() == 8){
                        img_zan.setVisibility(View.VISIBLE);
                        tv_all.setVisibility(View.GONE);
                        tv_content.setVisibility(View.GONE);
                        tv_msg_text.setText("赞了你");
                    }

                    //内容展开与收起
                    tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(show_Map.get(data.getUserMessageId())){

                                tv_all.setVisibility(View.VISIBLE);
                                tv_all.setText("展开");
                                tv_content.setMaxLines(3);

                                show_Map.put(data.getUserMessageId(),false);

                            }else {
                                tv_all.setVisibility(View.VISIBLE);
                                tv_all.setText("收起");
                                tv_content.setMaxLines(100);

                                show_Map.put(data.getUserMessageId(),true);
                            }

                        }
                    });

                    //判断是否有内容或图片
                    if (CommonUtils.isNotEmpty(data.getYourContent())){
                        layout_pic.setVisibility(View.GONE);
                        tv_yourTask.setVisibility(View.VISIBLE);
                        tv_yourTask.setText("你："+data.getYourContent());
                    }else if (CommonUtils.isNotEmpty(data.getImgPathList())){
                        layout_pic.setVisibility(View.VISIBLE);
                        tv_yourTask.setVisibility(View.GONE);
                        // A new inner adapter is built on every bind of the row, over the
                        // message's image path list.
                        CommonAdapter picAdapter = new CommonAdapter<String>(mContext,R.layout.pic_item2,data.getImgPathList()) {

                            @Override
                            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String string, int position) {

                                RelativeLayout rel_pic = holder.itemView.findViewById(R.id.rel_ba);
                                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);

                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rel_pic.getLayoutParams();
                                // Each cell is a square one third of 165dp wide.
                                params.width = DisplayUtils.dp2px(mContext, 165) / 3;
                                params.height = DisplayUtils.dp2px(mContext, 165) / 3;
                                rel_pic.setLayoutParams(params);
                                // Loads the image with a fixed resize query appended to its path.
                                GlideUtils.load(mContext, string + "?imageView2/1/w/400/h/400", img_pic);


                                // Tapping an image opens the same screen as tapping the row.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Types 5 and 8 open the comment detail screen, passing
                                        // commentId as an int but seriesId and courseId as
                                        // strings.
                                        if (data.getBizDetailType() == 5){
                                            Intent detail = new Intent(mContext, newcomment_detail.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("commentId", data.getCommentId());
                                            bundle.putString("seriesId", data.getSeriesId() + "");
                                            bundle.putString("courseId", data.getCourseId() + "");
                                            detail.putExtras(bundle);
                                            mContext.startActivity(detail);

                                        }else if (data.getBizDetailType() == 6){
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            bundle.putInt("courseId", data.getCourseId());
                                            bundle.putInt("fromType", 2);

                                            if (data.getSeriesType() == 5) {
                                                startActivity(TrainingCampAudioDetailActivity.class, bundle);
                                            } else if (data.getSeriesType() == 6) {
                                                startActivity(TrainingCampVideoDetailActivity.class, bundle);
                                            }
                                        }else if (data.getBizDetailType() == 7){
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("seriesId", data.getSeriesId());
                                            bundle.putInt("courseId", data.getCourseId());
                                            bundle.putInt("fromType", 2);
                                            if (data.getSeriesType() == 5) {
                                                startActivity(TrainingCampAudioDetailActivity.class, bundle);
                                            } else if (data.getSeriesType() == 6) {
                                                startActivity(TrainingCampVideoDetailActivity.class, bundle);
                                            }

                                        }else if (data.getBizDetailType() == 8){
                                            Intent detail = new Intent(mContext, newcomment_detail.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("commentId", data.getCommentId());
                                            bundle.putString("seriesId", data.getSeriesId() + "");
                                            bundle.putString("courseId", data.getCourseId() + "");
                                            detail.putExtras(bundle);
                                            mContext.startActivity(detail);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                            }
                        };

                        rel_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rel_pic.setAdapter(picAdapter);
                    }else {
                        layout_pic.setVisibility(View.GONE);
                        tv_yourTask.setVisibility(View.GONE);
                    }

                    //消费评论内容的点击，不触发条目点击
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    });

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same routing as the image tap: 5 and 8 go to comment detail with
                            // string ids, 6 and 7 go to audio or video detail by series type.
                            if (data.getBizDetailType() == 5){
                                Intent detail = new Intent(mContext, newcomment_detail.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("commentId", data.getCommentId());
                                bundle.putString("seriesId", data.getSeriesId() + "");
                                bundle.putString("courseId", data.getCourseId() + "");
                                detail.putExtras(bundle);
                                mContext.startActivity(detail);

                            }else if (data.getBizDetailType() == 6){
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getSeriesId());
                                bundle.putInt("courseId", data.getCourseId());
                                bundle.putInt("fromType", 2);

                                if (data.getSeriesType() == 5) {
                                    startActivity(TrainingCampAudioDetailActivity.class, bundle);
                                } else if (data.getSeriesType() == 6) {
                                    startActivity(TrainingCampVideoDetailActivity.class, bundle);
                                }
                            }else if (data.getBizDetailType() == 7){
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", data.getSeriesId());
                                bundle.putInt("courseId", data.getCourseId());
                                bundle.putInt("fromType", 2);
                                if (data.getSeriesType() == 5) {
                                    startActivity(TrainingCampAudioDetailActivity.class, bundle);
                                } else if (data.getSeriesType() == 6) {
                                    startActivity(TrainingCampVideoDetailActivity.class, bundle);
                                }

                            }else if (data.getBizDetailType() == 8){
                                Intent detail = new Intent(mContext, newcomment_detail.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("commentId", data.getCommentId());
                                bundle.putString("seriesId", data.getSeriesId() + "");
                                bundle.putString("courseId", data.getCourseId() + "");
                                detail.putExtras(bundle);
                                mContext.startActivity(detail);
                            }
                        }
                    });
                }

                @Override
                public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                }


            };

            // Layout manager and adapter are attached only when the adapter is created.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(MesAdapter);



        }

    }

    /**
     * Empty: errors show nothing here.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {
        // Without a host activity no dialog can be built, and dialog keeps its earlier value.
        if (getActivity() == null){
            return;
        }
        dialog = CommonUtils.showIOSLoadingDialog(getActivity());

    }

    @Override
    public void stopLoading() {
        // Waits 300ms before closing, and skips the close if no dialog is showing or the fragment
        // is no longer attached.
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> {
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            if (!MessageActivity_Fra1.this.isAdded()) return;
            dialog.dismiss();
        }, 300);

    }

    @Override
    protected int getLayoutResource() {
        // Holds the refresh layout, list and empty image bound by the view binding.
        return R.layout.messageactivity_fra1_layout;
    }
}
