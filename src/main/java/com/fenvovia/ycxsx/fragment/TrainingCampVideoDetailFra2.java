/*
 * Shows the homework list for one course of a training camp inside the video detail screen. It
 * pages that list through the presenter and lets the user like items, add comments, delete their
 * own comments, edit their own homework, open images and share an item as a rendered image. Course
 * context comes from the fragment arguments in initView or from a trainingcampvideoDetailBus
 * event, and changeAudio switches course; each path calls mPresenter.getData with the series,
 * period, class and course ids. The presenter answers through the view callbacks, which patch
 * worklist in place and refresh taskAdapter; a null taskAdapter tells setData to rebuild the
 * adapter with its header and optional footer. The host activity's upload button is shown or
 * hidden from the owner of the first list item.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.activity.SubmitJobs;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.eventbus.SubmitJobsBus;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBean;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBus;
import com.fenvovia.ycxsx.ctr.TrainingCampVideoDetailFra2Ctr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampVideoDetailFra2Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FormatCurrentData;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.RoundImageView;
import com.fenvovia.ycxsx.view.noscroller_textview;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//训练营视频详情页中的作业fragment
public class TrainingCampVideoDetailFra2 extends BaseFragment<TrainingCampVideoDetailFra2Pre> implements TrainingCampVideoDetailFra2Ctr.View {
    /**
     * The list that receives taskAdapter; setEmpty hides it and shows nest_Empty instead when the
     * presenter reports no data.
     */
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;
    /**
     * Drives pull-to-refresh and load-more; setData, setEmpty and changeAudio stop its spinners,
     * so a spinner keeps turning until one of them runs.
     */
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Screen width in pixels, set once in initView and used to size the square cells of the image
     * grid.
     */
    private int screen_width;
    /**
     * Comment field of the most recently built comment dialog, kept so the delayed thread in the
     * comment click handler can open the keyboard on it; it keeps pointing at the old field after
     * the dialog closes.
     */
    private EditText editText;

    /**
     * Task text in the empty-state view; setEmpty fills it from taskContent when the list is
     * empty.
     */
    @BindView(R.id.tv_task)
    TextView Mytv_task;
    /**
     * Empty-state placeholder, always toggled to the opposite visibility of recyclerView.
     */
    @BindView(R.id.nest_Empty)
    NestedScrollView nest_Empty;

    //当前选择第几期课程的id,默认传-1(上课后老师调换音频)
    public int courseId = -1;
    /**
     * One-based page number sent to getData; load-more raises it, and refresh, upload success and
     * changeAudio set it back to 1; setData also checks it to decide which spinners to stop.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every getData request.
     */
    private int pageSize = 10;
    /**
     * Wrapper that adds the header and footer around workAdapter; null means the next setData
     * builds a new adapter, so reloads that change the header text or footer set it to null first.
     */
    private HeaderAndFooterWrapper<courseTaskListBean.DataBean.ResultBean> taskAdapter;
    /**
     * Item adapter wrapped by taskAdapter, rebuilt each time taskAdapter is rebuilt.
     */
    private CommonAdapter<courseTaskListBean.DataBean.ResultBean> workAdapter;

    //记录每条条目文本是否被点击过展开全文
    Map<Integer, Boolean> show_Map = new HashMap<>();
    private int tv_maxSize; //8行文本最多能容纳的字数

    //控制弹框的显示
    private XXDialog xxDialog;
    //课程的任务内容
    private String taskContent = "";
    /**
     * Passed to addCreditByShare in both share paths; nothing in this class assigns it, so it
     * keeps the Java default of 0 unless it is set from outside.
     */
    public int seriesId;


    //接收上传作业返回来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(SubmitJobsBus bus) {
        // Runs only when the upload reports success and course data is known; it reloads page 1
        // and clears taskAdapter so setData rebuilds the adapter, which re-evaluates the footer
        // and the upload button against the new first item.
        if (bus.getUploadState()) {
            if (CommonUtils.isNotEmpty(response)) {
                pageNum=1;
                taskAdapter=null;
                mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(),
                        response.getData().getCampClassId(), courseId, pageNum, pageSize);
            }
        }
    }

    /**
     * Course detail from the arguments or the latest event; it supplies the ids for every getData
     * call and the campClassStudentId in share links. Refresh, load-more and changeAudio read it
     * without a null check, so one of those two sources must fill it first.
     */
    trainingCampvideoDetailBean response;
    /**
     * Course detail pushed by the host: it replaces response, courseId and taskContent and drops
     * the old list before requesting data. Unlike changeAudio, it leaves pageNum and taskAdapter
     * as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(trainingCampvideoDetailBus bus) {
        if (CommonUtils.isNotEmpty(bus)) {
            // With workBean cleared, load-more stops at once and checkShow shows the upload button
            // until the new page arrives.
            workBean=null;
            worklist=new ArrayList<>();
            response = bus.getDetailBean();
            courseId = response.getData().getId();
            //把返回来的任务内容存起来
            taskContent = response.getData().getTaskContent();
            mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(),
                    response.getData().getCampClassId(), courseId, pageNum, pageSize);
        }
    }


    /**
     * Gives the presenter this view so its results come back through setData, setEmpty and the
     * other callbacks.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    /**
     * Registers for EventBus, which onDestroy reverses, works out a text capacity, loads the
     * course from the arguments when present and then attaches the refresh listeners.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        // A detached list item is inflated only to read the content TextView's text size in
        // pixels.
        View view = inflater1.inflate(R.layout.trainingcampfineworkfragment_item, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        //根据屏幕的宽度算出字体之前的padding值算出这段距离能容纳多少个字
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px screen at density 3 loses 75 dp = 225 px, leaving 855 px; with a 45
        // px text size Math.round gives 19 characters per line, so tv_maxSize becomes 19 * 8 =
        // 152.
        int textAreaWidth = widthPixels - CommonUtils.dp2px(getActivity(), 75);
        int charsPerLine = Math.round(textAreaWidth / tv_content.getTextSize());
        tv_maxSize = charsPerLine * 8;
        screen_width = getScreenWidth();
        //接收上个界面返回回来的数据
        Bundle bundle = getArguments();
        // Without a "data" argument no request is made here, and the list waits for a
        // trainingcampvideoDetailBus event.
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                // The cast assumes the "data" entry was stored as a trainingCampvideoDetailBean.
                response = (trainingCampvideoDetailBean) bundle.getSerializable("data");
                courseId = response.getData().getId();
                //把返回来的任务内容存起来
                taskContent = response.getData().getTaskContent();
                mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(),
                        response.getData().getCampClassId(), courseId, pageNum, pageSize);
            }
        }

        addlistener();

    }

    /**
     * Wires refresh and load-more; both handlers read response, so they expect course data to have
     * been loaded.
     */
    private void addlistener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                recyclerView.clearFocus();
                pageNum = 1;
                // Clearing the adapter makes setData rebuild it, so the header and footer reflect
                // the reloaded first page.
                taskAdapter=null;
                mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(),
                        response.getData().getCampClassId(), courseId, pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page has arrived yet, or a course switch cleared it, so there is no
                // totalPages to compare with and the spinner is simply stopped.
                if (CommonUtils.isEmpty(workBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Paging stops once pageNum reaches the server's totalPages. pageNum only grows
                // here and goes back to 1 on refresh, after an upload, or on a course switch.
                if (pageNum >= workBean.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                    return;
                } else {
                    // Example with totalPages 3: pulls fetch pages 2 and 3, and the next pull
                    // meets pageNum 3 >= 3 and only shows the toast.
                    pageNum++;
                    mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(),
                            response.getData().getCampClassId(), courseId, pageNum, pageSize);
                }
            }
        });
    }

    //切换音频的时候传回来的courseId是老师要切换到的那期课程
    public void changeAudio(int courseId, String taskContent) {
        // Clears the old course's list state before switching, so load-more and checkShow see
        // nothing loaded until the new page arrives.
        workBean=null;
        worklist=new ArrayList<>();
        this.courseId = courseId;
        this.taskContent = taskContent;
        // Stops any spinner left running from the previous course before page 1 of the new course
        // is requested.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        pageNum = 1;
        taskAdapter=null;
        // Uses the ids still held in response with the new courseId, so response must already be
        // set.
        mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(),
                response.getData().getCampClassId(), courseId, pageNum, pageSize);
    }

    //是否显示上传作业按钮
    public void checkShow() {
        // Applies the same rule setData uses: with no list or no page bean loaded, the upload
        // button is shown; otherwise it is hidden only when the first item's userId equals the
        // stored user id.
        if (CommonUtils.isEmpty(worklist) || CommonUtils.isEmpty(workBean)) {
            TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
            if (activity != null) {
                activity.showImgUploadTask();
            }
            return;
        }
        if (worklist.size() > 0) {
            if (worklist.get(0).getUserId() == SPOperation.getUID(App.getAppContext())) {
                TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
                if (activity != null) {
                    activity.hideImgUploadTask();
                }
            } else {
                TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
                if (activity != null) {
                    activity.showImgUploadTask();
                }
            }
        } else {
            TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
            if (activity != null) {
                activity.showImgUploadTask();
            }
        }
    }

    /**
     * Last page response from the presenter; its totalPages limits load-more, and it is null until
     * the first setData and after a course switch.
     */
    courseTaskListBean workBean;
    /**
     * List from the presenter, read by position during binding and changed in place by the like,
     * comment and delete callbacks before the adapter is notified.
     */
    List<courseTaskListBean.DataBean.ResultBean> worklist;

    /**
     * Stores the page, updates the host's upload button, stops the spinners and then either
     * notifies the existing adapter or builds a new one around the list.
     */
    @Override
    public void setData(courseTaskListBean bean, List<courseTaskListBean.DataBean.ResultBean> list) {
        this.workBean = bean;
        this.worklist = list;
        // The button is hidden when the first item belongs to the stored user id; for any other
        // owner, and for an empty list, it is shown.
        if (worklist.size() > 0) {
            if (worklist.get(0).getUserId() == SPOperation.getUID(App.getAppContext())) {
                TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
                if (activity != null) {
                    activity.hideImgUploadTask();
                }
            } else {
                TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
                if (activity != null) {
                    activity.showImgUploadTask();
                }
            }
        } else {
            TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
            if (activity != null) {
                activity.showImgUploadTask();
            }
        }

        // A page-1 result can follow a pull-to-refresh, so both spinners are stopped; later pages
        // only come from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter is only notified: its item count comes from the list it was built
        // with, while binding reads the current worklist field.
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
            return;
        }


        // All binding happens in the onBindViewHolder override below, and convert is left empty;
        // views are looked up and listeners created again on every bind.
        workAdapter = new CommonAdapter<courseTaskListBean.DataBean.ResultBean>(getActivity(), R.layout.trainingcampfineworkfragment_item, worklist) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // The item is read from the worklist field, not from the adapter's own list.
                final courseTaskListBean.DataBean.ResultBean data = worklist.get(position);
                // Gives each task id a collapsed flag on first bind; show_Map is keyed by task id,
                // so expand state survives rebinding and reloads.
                if (CommonUtils.isEmpty(show_Map.get(data.getId()))) {
                    show_Map.put(data.getId(), false);
                }
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_username = holder.itemView.findViewById(R.id.tv_username);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_seriesname = holder.itemView.findViewById(R.id.tv_seriesname);
                ImageView img_edit = holder.itemView.findViewById(R.id.img_edit);
                noscroller_textview tv_content = holder.itemView.findViewById(R.id.tv_content);
                TextView tv_all = holder.itemView.findViewById(R.id.tv_all);
                RecyclerView rel_pic = holder.itemView.findViewById(R.id.rel_pic);
                ImageView img_Onepic = holder.itemView.findViewById(R.id.img_Onepic);
                LinearLayout layout_zan = holder.itemView.findViewById(R.id.layout_zan);
                ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                LinearLayout layout_comment = holder.itemView.findViewById(R.id.layout_comment);
                LinearLayout layout_share = holder.itemView.findViewById(R.id.layout_share);
                LinearLayout layout_zanAndComent = holder.itemView.findViewById(R.id.layout_zanAndComent);
                LinearLayout layout_zanlist = holder.itemView.findViewById(R.id.layout_zanlist);
                TextView tv_allZanName = holder.itemView.findViewById(R.id.tv_allZanName);
                ImageView zan_line = holder.itemView.findViewById(R.id.zan_line);
                RecyclerView rel_comment = holder.itemView.findViewById(R.id.rel_comment);

                // Sharing renders an off-screen card into myCodebitmap: the item's text when it
                // has content, otherwise its first image; with neither text nor images, nothing
                // happens.
                layout_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.isEmpty(data.getContent())) {
                            if (data.getImgList().size() > 0) {
                                View inflate = LayoutInflater.from(mContext).inflate(R.layout.miniprogram_camptaskshare, null);
                                RelativeLayout re_img = inflate.findViewById(R.id.re_img);
                                // The round image is created in code and added to re_img, so its
                                // size and margins are set below.
                                final RoundImageView img_pic = new RoundImageView(mContext);
                                img_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                re_img.addView(img_pic);
                                // The cast to RelativeLayout.LayoutParams holds because addView
                                // into a RelativeLayout has just given the child that params type.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_pic.getLayoutParams();
                                layoutParams.width = DisplayUtils.dp2px(getActivity(), 230);
                                layoutParams.height = DisplayUtils.dp2px(getActivity(), 180);
                                layoutParams.topMargin = DisplayUtils.dp2px(getActivity(), 10);
                                layoutParams.leftMargin = DisplayUtils.dp2px(getActivity(), 10);
                                layoutParams.rightMargin = DisplayUtils.dp2px(getActivity(), 10);
                                layoutParams.bottomMargin = DisplayUtils.dp2px(getActivity(), 10);
                                img_pic.setLayoutParams(layoutParams);
                                // Glide's submit().get() blocks until the image arrives, so it
                                // must run off the main thread. Interruption is only logged; a
                                // load failure also shows a message to the user.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Glide.with(mContext)
                                                    .asBitmap()
                                                    .load(data.getImgList().get(0).getImgPath() + "?imageView2/1/w/400/h/400")
                                                    .listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                            // With a null bitmap no card is drawn and the user
                                                            // is told the share failed.
                                                            if (resource == null) {
                                                                ToastUitl.showShort("分享失败");
                                                                return false;
                                                            }
                                                            img_pic.setImageBitmap(resource);
                                                            // Draws the whole re_img card, image included, at
                                                            // exactly 250 x 200 dp.
                                                            createBitmap(re_img, CommonUtils.dp2px(mContext, 250), CommonUtils.dp2px(mContext, 200));
                                                            // myCodebitmap is null only when createBitmap got a
                                                            // null view, because createBitmap clears it first.
                                                            if (myCodebitmap != null) {
                                                                // The share path carries the task id, the item's
                                                                // course id and the viewer's campClassStudentId from
                                                                // response.
                                                                String path = "pages/homework/homeworkShare?taskId=" + data.getId() + "&courseid=" + data.getCourseId() + "&campClassStudentId=" + response.getData().getCampClassStudentId();
                                                                webChatminiProgram(data.getWxNickName() + "的作业", "", myCodebitmap, path);
                                                                // Records a share credit for seriesId and the
                                                                // class-student id with the fixed code passed here.
                                                                AddHistoryRecord.getInstance().addCreditByShare(seriesId, response.getData().getCampClassStudentId(), 51);
                                                                Log.e("sssssssssss", path);
                                                            } else {
                                                                ToastUitl.showShort("分享失败");
                                                            }
                                                            return false;
                                                        }


                                                    })
                                                    .submit()
                                                    .get();
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                            // The worker thread cannot show a toast directly, so
                                            // the failure message is posted to the main looper.
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUitl.showShort("分享失败");
                                                }
                                            });
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }).start();
                            }
                        } else {
                            // The text path needs no loading: it inflates the same card layout,
                            // sets the trimmed text and renders only that TextView.
                            View inflate = LayoutInflater.from(mContext).inflate(R.layout.miniprogram_camptaskshare, null);
                            final TextView tv_text = inflate.findViewById(R.id.tv_text);
                            tv_text.setText(data.getContent().toString().trim());
                            // createBitmap measures the detached TextView at exactly 250 x 200 dp,
                            // so longer text is cut off at the card's edge.
                            createBitmap(tv_text, CommonUtils.dp2px(mContext, 250), CommonUtils.dp2px(mContext, 200));

                            if (myCodebitmap != null) {
                                String path = "pages/homework/homeworkShare?taskId=" + data.getId() + "&courseid=" + data.getCourseId() + "&campClassStudentId=" + response.getData().getCampClassStudentId();
                                webChatminiProgram(data.getWxNickName() + "的作业", "", myCodebitmap, path);
                                AddHistoryRecord.getInstance().addCreditByShare(seriesId, response.getData().getCampClassStudentId(), 51);

                            } else {
                                ToastUitl.showShort("分享失败");
                            }
                        }

                    }
                });

                // The parent of the edit icon is toggled, so its whole container shows only on the
                // current user's own items.
                if (data.getUserId() == SPOperation.getUID(App.getAppContext())) {
                    ((View) img_edit.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) img_edit.getParent()).setVisibility(View.GONE);
                }

                // Opens SubmitJobs to edit this item, passing its id, its trimmed text when
                // present and its image list; the cast requires that list to be Serializable when
                // the bundle is written.
                img_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", data.getId());
                        if (CommonUtils.isNotEmpty(data.getContent())) {
                            bundle.putString("com_text", data.getContent().toString().trim());
                        }
                        bundle.putSerializable("pic_list", (Serializable) data.getImgList());
                        startActivity(SubmitJobs.class, bundle);
                    }
                });

                // Loads the author avatar with rounded corners of radius 50.
                GlideUtils.load_roundCorner(App.getAppContext(), data.getWxHeadImg(), img_icon,50);
                tv_username.setText(data.getWxNickName());
                long timeStamp = data.getUpdateTime();
                // updateTime is first turned into a date string, and FormatCurrentData then turns
                // that into the time text shown.
                tv_time.setText(FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(timeStamp, "")));
                // Content is shown only when it is non-empty after trimming, so whitespace-only
                // text hides the view.
                if (CommonUtils.isNotEmpty(data.getContent()) && data.getContent().toString().trim().length() > 0) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(data.getContent().toString().trim());
                } else {
                    tv_content.setVisibility(View.GONE);
                }
                //展示图片
                if (data.getImgList().size() > 1) {
                    // More than one image uses a three-column grid and hides the single-image
                    // view; a new grid adapter is built on each bind.
                    rel_pic.setVisibility(View.VISIBLE);
                    img_Onepic.setVisibility(View.GONE);
                    final CommonAdapter adapter = new CommonAdapter<courseTaskListBean.DataBean.ResultBean.ImgListBean>(mContext, R.layout.pic_item2, data.getImgList()) {
                        @Override
                        protected void convert(ViewHolder holder, final courseTaskListBean.DataBean.ResultBean.ImgListBean item, final int position) {
                            RelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            ImageView img_delete = holder.itemView.findViewById(R.id.img_delete);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_ba.getLayoutParams();
                            //控制item的宽度
                            layoutParams.width = ((screen_width - DisplayUtils.dp2px(mContext, 87)) / 3);
                            // Height equals width, so the cells are square. Example: a 1080 px
                            // screen at density 3 subtracts 87 dp = 261 px, giving (1080 - 261) /
                            // 3 = 273 px per side.
                            layoutParams.height = ((screen_width - DisplayUtils.dp2px(mContext, 87)) / 3);
                            rel_ba.setLayoutParams(layoutParams);
                            GlideUtils.load(mContext, item.getImgPath() + "?imageView2/1/w/400/h/400", img_pic);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends a custom statistics event under this key with no
                                    // properties.
                                    StatService.trackCustomKVEvent(getActivity(), "TCI_4_0008", null);
                                    // Every image path of the item goes to PhotoDetail with the
                                    // tapped position as the start index; the ArrayList cast is
                                    // valid because the list is created as an ArrayList.
                                    List<String> lisp_path = new ArrayList<>();
                                    for (int i = 0; i < data.getImgList().size(); i++) {
                                        lisp_path.add(data.getImgList().get(i).getImgPath());
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", position);
                                    bundle.putStringArrayList("pic_path", (ArrayList<String>) lisp_path);
                                    startActivity(PhotoDetail.class, bundle);
                                }
                            });
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                        }
                    };
                    // Three columns match the divisor used for the cell size above.
                    rel_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rel_pic.setAdapter(adapter);
                } else {
                    // Exactly one image is shown in img_Onepic and opens the viewer at index 0;
                    // with zero images both views stay hidden.
                    if (data.getImgList().size() == 1) {
                        img_Onepic.setVisibility(View.VISIBLE);
                        GlideUtils.load(App.getAppContext(), data.getImgList().get(0).getImgPath() + "?imageView2/1/w/400/h/400", img_Onepic);
                        img_Onepic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatService.trackCustomKVEvent(getActivity(), "TCI_4_0008", null);
                                List<String> lisp_path = new ArrayList<>();
                                for (int i = 0; i < data.getImgList().size(); i++) {
                                    lisp_path.add(data.getImgList().get(i).getImgPath());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                bundle.putStringArrayList("pic_path", (ArrayList<String>) lisp_path);
                                startActivity(PhotoDetail.class, bundle);
                            }
                        });
                    } else {
                        img_Onepic.setVisibility(View.GONE);
                    }
                    // The grid is hidden for both zero and one image.
                    rel_pic.setVisibility(View.GONE);
                }
                //点赞
                if (data.getIsLike() == 0) {
                    // An isLike of 0 draws the not-liked state; any other value draws the liked
                    // state.
                    img_zan.setBackgroundResource(R.drawable.no_zan);
                    holder.setText(R.id.tv_zan, "点赞");
                } else {
                    img_zan.setBackgroundResource(R.drawable.have_zan);
                    holder.setText(R.id.tv_zan, "已点赞");
                }
                //需要监听布局文件的变化，不然首次只会随机选中某个item来进行判断是否显示全文或收起
                if (show_Map.get(data.getId())) {
                    tv_all.setVisibility(View.VISIBLE);
                    tv_content.setMaxLines(100);
                    tv_all.setText("收起");
                } else {
                    if (CommonUtils.isNotEmpty(data.getContent())) {
                        Layout layout = tv_content.getLayout();
                        if (layout != null) {
                            int lineCount = layout.getLineCount();
                            if (lineCount > 8) {
                                tv_all.setText("全文");
                                tv_all.setVisibility(View.VISIBLE);
                                tv_content.setMaxLines(8);
                            } else {
                                tv_all.setVisibility(View.GONE);
                            }
                        } else {
                            tv_all.setVisibility(View.GONE);
                        }
                    } else {
                        tv_all.setVisibility(View.GONE);
                    }
                }
                // A one-shot check after the next layout pass, when getLayout returns real line
                // counts; it repeats the expand or collapse decision above.
                tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A missing flag returns before the listener removes itself.
                        if (show_Map.get(data.getId()) == null) {
                            return;
                        }
                        if (show_Map.get(data.getId())) {
                            tv_all.setVisibility(View.VISIBLE);
                            tv_content.setMaxLines(100);
                            tv_all.setText("收起");
                        } else {
                            if (CommonUtils.isNotEmpty(data.getContent())) {
                                Layout layout = tv_content.getLayout();
                                if (layout != null) {
                                    int lineCount = layout.getLineCount();
                                    // Example: 12 measured lines clamp the text to 8 and show the
                                    // full-text label; 8 lines or fewer hide the toggle.
                                    if (lineCount > 8) {
                                        tv_all.setText("全文");
                                        tv_all.setVisibility(View.VISIBLE);
                                        tv_content.setMaxLines(8);
                                    } else {
                                        tv_all.setVisibility(View.GONE);
                                    }
                                } else {
                                    tv_all.setVisibility(View.GONE);
                                }
                            } else {
                                tv_all.setVisibility(View.GONE);
                            }
                        }
                        // Removing the listener stops it from running again on every later layout
                        // of the list.
                        tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });


                // Passes the item's current isLike so the presenter can choose between liking and
                // unliking; the result comes back through setZanBean with that same value.
                layout_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        StatService.trackCustomKVEvent(getActivity(), "TCI_4_0009", null);
                        mPresenter.addZan(data.getId(), data.getIsLike());
                    }
                });

                // Opens the comment dialog, then a background thread waits 500 ms and asks the
                // activity on the UI thread to show the keyboard for editText, giving the dialog
                // time to appear.
                layout_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        StatService.trackCustomKVEvent(getActivity(), "TCI_4_0010", null);
                        showdialog(data.getId());
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // getActivity can return null if the fragment was detached during
                                // the wait, so the keyboard request is skipped.
                                final TrainingCampVideoDetailActivity activity=(TrainingCampVideoDetailActivity)getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (editText!=null){
                                            activity.showInput(editText);
                                        }
                                    }
                                });
                            }
                        }.start();
                    }
                });

                //长按展开全文
                tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                    // Only collapsed text that already shows a visible toggle is expanded; every
                    // path returns false, so the long press is never marked as consumed.
                    @Override
                    public boolean onLongClick(View v) {
                        if (!show_Map.get(data.getId())) {
                            if (tv_all.getVisibility() == View.VISIBLE) {
                                tv_all.setVisibility(View.VISIBLE);
                                tv_all.setText("收起");
                                tv_content.setMaxLines(100);
                                show_Map.put(data.getId(), true);
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }

                        return false;
                    }
                });

                // Flips the item's flag and switches between 8 lines with the full-text label and
                // 100 lines with the collapse label.
                tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (show_Map.get(data.getId())) {
                            tv_all.setVisibility(View.VISIBLE);
                            tv_all.setText("全文");
                            tv_content.setMaxLines(8);
                            show_Map.put(data.getId(), false);
                        } else {
                            tv_all.setVisibility(View.VISIBLE);
                            tv_all.setText("收起");
                            tv_content.setMaxLines(100);
                            show_Map.put(data.getId(), true);
                        }
                    }
                });

                // Since && binds tighter than ||, this reads as (has likes) or (has comments), and
                // either is enough to show the block.
                if (CommonUtils.isNotEmpty(data.getLikedList()) && data.getLikedList().size() > 0 || data.getReviewList().size() > 0) {
                    layout_zanAndComent.setVisibility(View.VISIBLE);
                    // The divider between likes and comments appears only when both are present.
                    if (CommonUtils.isNotEmpty(data.getLikedList()) && data.getLikedList().size() > 0) {
                        if (data.getReviewList().size() > 0) {
                            zan_line.setVisibility(View.VISIBLE);
                        } else {
                            zan_line.setVisibility(View.GONE);
                        }
                    } else {
                        zan_line.setVisibility(View.GONE);
                    }
                    // Joins the likers' nicknames with commas and no trailing comma; for likers A,
                    // B and C the text is "A,B,C".
                    if (CommonUtils.isNotEmpty(data.getLikedList())) {
                        layout_zanlist.setVisibility(View.VISIBLE);
                        String zan_name = "";
                        for (int i = 0; i < data.getLikedList().size(); i++) {
                            if (i == data.getLikedList().size() - 1) {
                                zan_name += data.getLikedList().get(i).getWxNickName();
                            } else {
                                zan_name += data.getLikedList().get(i).getWxNickName() + ",";
                            }
                        }
                        tv_allZanName.setText(zan_name);
                    } else {
                        layout_zanlist.setVisibility(View.GONE);
                    }

                    if (data.getReviewList().size() > 0) {
                        rel_comment.setVisibility(View.VISIBLE);
                        // The comment list reads the review list of the same item from the
                        // worklist field; binding happens in onBindViewHolder, and convert is left
                        // empty.
                        CommonAdapter commentAdapter = new CommonAdapter<courseTaskListBean.DataBean.ResultBean.ReviewListBean>(getActivity(), R.layout.trainingcampfineworkfragment_comentitem, worklist.get(position).getReviewList()) {

                            @Override
                            protected void convert(final ViewHolder holder, final courseTaskListBean.DataBean.ResultBean.ReviewListBean data2, int position2) {

                            }

                            @Override
                            public void onBindViewHolder(ViewHolder holder, final int position2) {
                                super.onBindViewHolder(holder, position2);
                                final courseTaskListBean.DataBean.ResultBean.ReviewListBean data2 = worklist.get(position).getReviewList().get(position2);
                                TextView tv_commentText = holder.itemView.findViewById(R.id.tv_commentText);
                                // Nickname and comment text are HTML-escaped before being put
                                // inside font tags, so markup characters in user text show as
                                // typed instead of being parsed.
                                tv_commentText.setText(Html.fromHtml("<font color='#485E8B'>" + TextUtils.htmlEncode(String.valueOf(data2.getWxNickName())) + ": </font>" +
                                        "<font color='#444444'>" + TextUtils.htmlEncode(data2.getCommentContent().toString().trim()) + "</font>"));

                                tv_commentText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only comments whose userId equals the stored user id
                                        // open the delete dialog; tapping anyone else's comment
                                        // does nothing.
                                        if (data2.getUserId() == SPOperation.getUID(App.getAppContext())) {
                                            showDeleteCommentDialog(data.getId(), data2.getId());
                                        }
                                    }
                                });

                            }
                        };
                        rel_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rel_comment.setAdapter(commentAdapter);
                    } else {
                        rel_comment.setVisibility(View.GONE);
                    }
                } else {
                    layout_zanAndComent.setVisibility(View.GONE);
                }
            }


            // Left empty on purpose; binding happens in onBindViewHolder above.
            @Override
            protected void convert(final ViewHolder holder, final courseTaskListBean.DataBean.ResultBean item, final int position) {

            }
        };
        //头布局
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The header shows the course task text, indented by the two full-width spaces put in
        // front of it.
        View viewHead = inflater.inflate(R.layout.trainingcampfineworkfragment_headviewitem, null, false);
        TextView tv_task = viewHead.findViewById(R.id.tv_task);
        tv_task.setText("　　" + taskContent);


        //尾布局
        LayoutInflater inflater3 = LayoutInflater.from(getActivity());
        // The footer view is always inflated but added only under the condition below.
        View viewBottom = inflater3.inflate(R.layout.trainingcampfineworkfragment_bottomviewitem, null, false);


        //加上头数据的adapter
        taskAdapter = new HeaderAndFooterWrapper<courseTaskListBean.DataBean.ResultBean>(workAdapter);
        taskAdapter.addHeaderView(viewHead);
        // The footer is added when the list is empty or its first item belongs to someone else,
        // which matches the cases where the upload button is shown.
        if (worklist.size() <= 0 || worklist.get(0).getUserId() != SPOperation.getUID(App.getAppContext())) {
            taskAdapter.addFootView(viewBottom);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The new wrapper replaces whatever adapter the list had, and later setData calls only
        // notify it until it is cleared again.
        recyclerView.setAdapter(taskAdapter);
    }

    //评论接口回来的数据
    @Override
    public void setReviewBean(addReviewBean bean, int taskId, String CommentContent) {
        // After the presenter reports success, the dialog is closed and the new comment is put at
        // the top of the matching item locally, using the review id from the response, so no
        // reload is needed.
        xxDialog.dismiss();
        ToastUitl.showShort("评论成功!");
        for (int i = 0; i < worklist.size(); i++) {
            if (worklist.get(i).getId() == taskId) {
                //在本地列表中添加刚发表的评论
                courseTaskListBean.DataBean.ResultBean.ReviewListBean comment_bean = new courseTaskListBean.DataBean.ResultBean.ReviewListBean();
                comment_bean.setCommentContent(CommentContent);
                comment_bean.setId(bean.getData().getReviewId());
                comment_bean.setUserId(SPOperation.getUID(App.getAppContext()));
                comment_bean.setStudentTaskId(taskId);
                // The current user's nickname comes from the profile JSON stored in preferences,
                // parsed again on each call.
                MyInfoBean.DataBean info_bean = JSON.parseObject(SPOperation.getMyInfo(getActivity()), MyInfoBean.DataBean.class);
                comment_bean.setWxNickName(info_bean.getWxNickName());
                comment_bean.setIsDel(1);
                worklist.get(i).getReviewList().add(0, comment_bean);
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    //点赞或取消点赞接口回来的数据
    @Override
    public void setZanBean(touchLikeBean zanBean, int taskId, int isLike) {
        // isLike is the value before the tap, so 0 means a like was just added and anything else
        // means it was removed.
        if (isLike == 0) {
            ToastUitl.showShort("点赞成功!");
            //模拟添加服务器点赞的数据
            for (int i = 0; i < worklist.size(); i++) {
                if (worklist.get(i).getId() == taskId) {
                    courseTaskListBean.DataBean.ResultBean.LikedListBean like_bean = new courseTaskListBean.DataBean.ResultBean.LikedListBean();
                    // zanBean is not read, so the local like entry gets id 0 and only the fields
                    // shown here.
                    like_bean.setId(0);
                    like_bean.setLikedUserId(SPOperation.getUID(App.getAppContext()));
                    like_bean.setStudentTaskId(taskId);
                    MyInfoBean.DataBean info_bean = JSON.parseObject(SPOperation.getMyInfo(getActivity()), MyInfoBean.DataBean.class);
                    like_bean.setWxNickName(info_bean.getWxNickName());
                    worklist.get(i).getLikedList().add(0, like_bean);
                    worklist.get(i).setIsLike(1);
                    taskAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUitl.showShort("取消点赞");
            //模拟添加服务器取消点赞的数据
            for (int i = 0; i < worklist.size(); i++) {
                if (worklist.get(i).getId() == taskId) {
                    // Removes like entries whose liker is the current user and resets the item to
                    // not liked.
                    for (int j = 0; j < worklist.get(i).getLikedList().size(); j++) {
                        if (worklist.get(i).getLikedList().get(j).getLikedUserId() == SPOperation.getUID(App.getAppContext())) {
                            worklist.get(i).getLikedList().remove(j);
                            worklist.get(i).setIsLike(0);
                        }
                    }
                    taskAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    //删除评论回来的数据
    @Override
    public void setDelReviewBean(delReviewBean bean, int taskId, int commentId) {
        // Shows the result, closes the delete dialog and removes the comment with the given id
        // from the matching task before notifying the adapter.
        ToastUitl.showShort("删除成功");
        xxDialog.dismiss();
        for (int i = 0; i < worklist.size(); i++) {
            if (worklist.get(i).getId() == taskId) {
                for (int j = 0; j < worklist.get(i).getReviewList().size(); j++) {
                    if (worklist.get(i).getReviewList().get(j).getId() == commentId) {
                        worklist.get(i).getReviewList().remove(j);
                    }
                }
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    //展示评论对话框
    public void showdialog(final int studentTaskId) {
        // Builds the bottom comment sheet and stores it in xxDialog, which setReviewBean later
        // dismisses.
        xxDialog = new XXDialog(getActivity(), R.layout.uploadcommentdia_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                final Button btn_upload = holder.getConvertView().findViewById(R.id.btn_upload);
                final EditText edi_comment = holder.getConvertView().findViewById(R.id.edi_comment);
                final TextView tv_Num = holder.getConvertView().findViewById(R.id.tv_Num);
                // Inserted text goes through EmojiInputFilter, which rejects the whole insertion
                // if any character fails its check.
                edi_comment.setFilters(new InputFilter[]{new EmojiInputFilter()});
                // Kept in the field so the delayed keyboard request in the comment click handler
                // can focus this field.
                editText=edi_comment;
                edi_comment.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String content = edi_comment.getText().toString();
                        // Only the counter and button colour react to length. For example, 201
                        // characters show "201/200" with the grey background, and 200 or fewer
                        // show the green one.
                        if (content.length() > 200) {
                            tv_Num.setText(content.length() + "/" + 200);
                            btn_upload.setBackgroundResource(R.drawable.ro_b2b2b2_50);
                        } else {
                            tv_Num.setText(content.length() + "/" + 200);
                            btn_upload.setBackgroundResource(R.drawable.ro_1fdc84_1);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });

                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });

                btn_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = edi_comment.getText().toString();
                        // The 200-character limit is enforced only here at submit time; typing
                        // beyond it is not blocked.
                        if (content.length() > 200) {
                            ToastUitl.showShort("最多输入200个字");
                        } else {

                            StatService.trackCustomKVEvent(getActivity(), "TCI_5_0011", null);
                            StatService.trackCustomKVEvent(getActivity(), "TCI_5_0012", null);
                            mPresenter.addReview(studentTaskId, content);
                        }
                    }
                });
            }

        };
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Outside taps and the back key cannot close this sheet, so the cancel button and a
        // successful post are the ways it closes.
        xxDialog.backgroundLight(0.4)
                .fromBottom()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight(screenWidth, DisplayUtils.dp2px(getActivity(), 240))
                .showDialog();

        // Hides the keyboard when the dialog is cancelled; this listener does not check
        // getActivity for null.
        xxDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TrainingCampVideoDetailActivity activity=(TrainingCampVideoDetailActivity)getActivity();
                activity.hideInput();
            }
        });
    }

    //删除评论
    public void showDeleteCommentDialog(final int studentTaskId, final int commentId) {
        // Builds the delete confirmation sheet in the shared xxDialog field, so setDelReviewBean
        // dismisses this dialog after deletion.
        xxDialog = new XXDialog(getActivity(), R.layout.deletecommentdialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_cancle = holder.getConvertView().findViewById(R.id.tv_cancle);
                TextView tv_delete = holder.getConvertView().findViewById(R.id.tv_delete);

                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open until setDelReviewBean reports the result.
                        mPresenter.delReview(studentTaskId, commentId);
                    }
                });
            }

        };
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        xxDialog.backgroundLight(0.4)
                .fromBottom()
                .setWidthAndHeight(screenWidth, DisplayUtils.dp2px(getActivity(), 130))
                .showDialog();

    }

    //数据是否为空
    @Override
    public void setEmpty(Boolean isEmpty) {
        // Stops both spinners first, then switches between the empty-state view and the list.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (isEmpty) {
            //没有作业时显示上传作业按钮
            TrainingCampVideoDetailActivity activity = (TrainingCampVideoDetailActivity) getActivity();
            activity.showImgUploadTask();
            // The empty view shows the trimmed task text only when taskContent is not empty;
            // otherwise it keeps its previous text.
            if (CommonUtils.isNotEmpty(taskContent)) {
                Mytv_task.setText(taskContent.trim());
            }
            nest_Empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nest_Empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    //复制文字框
    public void showcopy_dialog(TextView textView, final String text) {
        // Builds a copy sheet for the given text; copying, cancelling and dismissing the dialog
        // all reset the source TextView's background to white.
        xxDialog = new XXDialog(getActivity(), R.layout.textcopydialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_copy = holder.getConvertView().findViewById(R.id.tv_copy);
                TextView tv_cancle = holder.getConvertView().findViewById(R.id.tv_cancle);
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                        textView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    }
                });
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.copy(getActivity(), text);
                        ToastUitl.showShort("复制成功!");
                        xxDialog.dismiss();
                        textView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    }
                });
            }

        };
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        xxDialog.backgroundLight(0.1)
                .fromBottom()
                .setWidthAndHeight(screenWidth, DisplayUtils.dp2px(getActivity(), 100))
                .showDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                textView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Output of createBitmap, cleared at the start of each call and read by the share code right
     * after it.
     */
    Bitmap myCodebitmap;

    /**
     * Draws a view into a new RGB_565 bitmap of the given pixel size. That format has no alpha
     * channel, so the canvas is first filled with white.
     */
    private void createBitmap(View view, int width, int height) {
        myCodebitmap = null;
        if (view == null)
            return;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);    //createBitmap()方法中定义的参数和生成的图片大小息息相关，太大生成的图片大，反之则小
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);  //设置背景色，如不设置默认为黑色
        // Below HONEYCOMB the view measures itself freely; on later versions it is measured at
        // exactly width x height and laid out at its current x and y.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // For a view that has never been placed, getX and getY are 0, so the layout spans from
            // 0,0 to the measured size.
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        }
        view.draw(canvas);
        // Stored only after drawing finishes, so the field is null on an early return.
        myCodebitmap = bitmap;
    }


    /**
     * Checks each inserted character with Character.getType. If any matches one of the two codes
     * checked, it shows a toast and returns "" to drop the whole insertion; returning null keeps
     * the input as typed.
     */
    private class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (; start < end; start++) {
                int type = Character.getType(source.charAt(start));
                if (type == 19 || type == 28) {
                    ToastUitl.showShort("不支持输入表情");
                    return "";
                }
            }
            return null;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getLayoutResource() {
        // Root layout that holds the refresh layout, the list and the empty-state view bound
        // above.
        return R.layout.trainingcampvideodetailfra2layout;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match the registration in initView, so events stop reaching
        // this fragment once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
