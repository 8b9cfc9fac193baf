/*
 * Shows the homework submissions for one training-camp audio lesson as a page inside
 * TrainingCampAudioDetailActivity: a header with the task text, one card per submitted task, and a
 * footer that is added only when the first task does not belong to the current user. The ids for
 * every load come from the serializable "data" argument, and each load asks the presenter for one
 * page using the series, period, class and course ids plus a 1-based page number. Results come
 * back through setData and setEmpty. Pull-to-refresh, a successful upload event and changeAudio
 * all reset to page 1 and null the wrapper adapter, so the header and footer are built again.
 * Likes, comments and comment deletions go through the presenter, and their results are patched
 * into worklist in place before a notify.
 */
package com.fenvovia.ycxsx.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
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
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.activity.SubmitJobs;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.eventbus.SubmitJobsBus;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.bean.trainingCampaudioDetailBean;
import com.fenvovia.ycxsx.ctr.TrainingCampAudioDetailFra2Ctr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.TrainingCampAudioDetailFra2Pre;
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

/**
 * 训练营音频详情界面 第二页 作业
 */

@SuppressLint("ValidFragment")
public class TrainingCampAudioDetailFra2 extends BaseFragment<TrainingCampAudioDetailFra2Pre> implements TrainingCampAudioDetailFra2Ctr.View {


    /**
     * Holds the wrapper adapter, so adapter position 0 is the header row; the footer, when
     * present, comes after the task cards.
     */
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;
    /**
     * Stays -1 until initView reads the arguments or changeAudio switches lessons; every getData
     * call sends the current value.
     */
    public int courseId = -1;
    @BindView(R.id.nest_Empty)
    NestedScrollView nest_Empty;
    @BindView(R.id.tv_task)
    TextView Mytv_task;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The 1-based page that the last request asked for. setData reads it to decide which loading
     * indicators to stop, and load-more compares it with the total page count.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The last page response, or null before the first setData. Load-more reads its total page
     * count and gives up while it is still null.
     */
    courseTaskListBean workBean;
    /**
     * Task rows are looked up here by adapter position during binding, not in the list the adapter
     * was built with, so both lists must hold the same items in the same order. The like, comment
     * and delete callbacks also edit rows here in place.
     */
    List<courseTaskListBean.DataBean.ResultBean> worklist;
    /**
     * Null means the next setData builds a new task adapter, header and footer; non-null means
     * setData only calls notifyDataSetChanged on the existing one.
     */
    private HeaderAndFooterWrapper<courseTaskListBean.DataBean.ResultBean> taskAdapter;
    private CommonAdapter<courseTaskListBean.DataBean.ResultBean> workAdapter;
    /**
     * Expanded state of each task's text, keyed by task id: true shows up to 100 lines with a
     * collapse label, false clamps long text to 8 lines. Binding adds a false entry for an id that
     * has none.
     */
    Map<Integer, Boolean> show_Map = new HashMap<>();
    /**
     * Screen width in pixels, used to size the three-column picture grid cells.
     */
    private int screen_width;
    /**
     * Built in initView as the rounded number of characters of the card text size that fit across
     * the screen minus 75dp, times 8. Example: 1080 px width, density 3 and 42 px text give
     * round((1080 - 225) / 42) = 20, so 160.
     */
    private int tv_maxSize;
    /**
     * The dialog most recently built by showdialog, showDeleteCommentDialog or showcopy_dialog.
     * The review and delete callbacks dismiss whatever this field holds when their result arrives.
     */
    private XXDialog xxDialog;
    /**
     * The input box of the latest comment dialog, kept so the delayed task started by the comment
     * button can open the keyboard on it.
     */
    private EditText editText;
    /**
     * Lesson details from the "data" argument. Refresh, load-more, upload events and changeAudio
     * all read ids from it, so they rely on the arguments having held that key.
     */
    trainingCampaudioDetailBean response;
    private String taskContent = "";
    /**
     * Output of createBitmap, or null when it had no view to draw. Each share path checks it right
     * after rendering.
     */
    private Bitmap myCodebitmap;
    /**
     * The text view last tapped or long-pressed, in a card or a comment. Other card actions clear
     * its focus before they run.
     */
    private TextView tv_focus;
    /**
     * Sent as the series id when a share earns credit; this class only reads it and never assigns
     * it.
     */
    public int seriesId;

    public TrainingCampAudioDetailFra2() {

    }


    /**
     * Runs on the main thread. A successful upload with lesson details present reloads page 1 with
     * the adapter dropped, so a rebuilt list can add or drop the footer for the new first item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(SubmitJobsBus submitJobsBus) {
        if (submitJobsBus.getUploadState() && CommonUtils.isNotEmpty(response)) {
            pageNum = 1;
            taskAdapter = null;
            mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(), response.getData().getCampClassId(), courseId, pageNum, pageSize);
        }
    }

    @Override
    protected int getLayoutResource() {
        // Inflated layout that holds the task list, the empty-state scroll view with its own task
        // text, and the refresh layout.
        return R.layout.trainingcampaudiodetailfra2layout;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view, so its results return through setData,
        // setEmpty and the like and comment callbacks.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it the upload event handler above never
        // runs.
        EventBus.getDefault().register(this);
        // A card is inflated only to read its text view's text size for the tv_maxSize estimate;
        // the card itself is discarded.
        TextView tv_content = LayoutInflater.from(getActivity()).inflate(R.layout.trainingcampfineworkfragment_item, null).findViewById(R.id.tv_content);
        tv_maxSize = Math.round((getResources().getDisplayMetrics().widthPixels - CommonUtils.dp2px(getActivity(), 75)) / tv_content.getTextSize()) * 8;
        screen_width = getScreenWidth();
        Bundle bundle = getArguments();
        // Without a "data" argument nothing is loaded here and response stays null.
        if (bundle != null && bundle.containsKey("data")) {
            response = (trainingCampaudioDetailBean) bundle.getSerializable("data");
            courseId = response.getData().getId();
            taskContent = response.getData().getTaskContent();
            mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(), response.getData().getCampClassId(), courseId, pageNum, pageSize);
        }
        // Listeners are attached even when no arguments were present.
        addlistener();

    }

    private void addlistener() {
        // Refresh clears focus, starts from page 1 and drops the adapter, so setData rebuilds the
        // list with fresh header text and a footer matching the new first item.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                recyclerView.clearFocus();
                pageNum = 1;
                taskAdapter = null;
                mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(), response.getData().getCampClassId(), courseId, pageNum, pageSize);
            }
        });
        // Load-more requests the next page only when pages remain; setData then stops only the
        // load-more indicator.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page has arrived yet, so there is no total to compare with; the indicator is
                // simply stopped.
                if (CommonUtils.isEmpty(workBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Example: with 3 total pages, pageNum 3 shows the no-more-data toast, while
                // pageNum 2 becomes 3 and requests that page.
                if (pageNum >= workBean.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    pageNum++;
                    mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(), response.getData().getCampClassId(), courseId, pageNum, pageSize);
                }
            }
        });
    }

    /**
     * Switches the list to another lesson: stores the new course id and task text, stops any
     * running refresh or load-more indicator and reloads page 1 with a rebuilt adapter so the
     * header shows the new task text.
     */
    public void changeAudio(int audio_id, String taskcontent) {
        courseId = audio_id;
        taskContent = taskcontent;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        pageNum = 1;
        taskAdapter = null;
        mPresenter.getData(response.getData().getSeriesId(), response.getData().getCampPeriodId(), response.getData().getCampClassId(), courseId, pageNum, pageSize);
    }


    /**
     * Tells the host activity whether to show its upload-task entry. It is hidden only when the
     * first task belongs to the stored user id; an empty list, or no page loaded yet, shows it.
     */
    public void checkShow() {
        if (CommonUtils.isEmpty(worklist) || CommonUtils.isEmpty(workBean)) {
            TrainingCampAudioDetailActivity campAudioDetailActivity = (TrainingCampAudioDetailActivity) getActivity();
            if (campAudioDetailActivity != null) {
                campAudioDetailActivity.showImgUploadTask();
            }
            return;
        }
        // Only the first row is checked. Example: with stored uid 7, a list whose first task has
        // userId 7 hides the entry, even if other rows also belong to user 7.
        if (worklist.size() > 0 && worklist.get(0).getUserId() == SPOperation.getUID(App.getAppContext())) {
            TrainingCampAudioDetailActivity campAudioDetailActivity = (TrainingCampAudioDetailActivity) getActivity();
            if (campAudioDetailActivity != null) {
                campAudioDetailActivity.hideImgUploadTask();
            }
        } else {
            TrainingCampAudioDetailActivity campAudioDetailActivity = (TrainingCampAudioDetailActivity) getActivity();
            if (campAudioDetailActivity != null) {
                campAudioDetailActivity.showImgUploadTask();
            }
        }
    }

    @Override
    public void setData(courseTaskListBean bean, List<courseTaskListBean.DataBean.ResultBean> data) {
        // Both fields are replaced before anything else, because the adapter binds from worklist
        // and load-more reads workBean.
        this.workBean = bean;
        this.worklist = data;
        // Applies the same first-row rule as checkShow. The activity is cast without a null check,
        // so this expects the fragment to still be attached.
        if (data.size() > 0 && data.get(0).getUserId() == SPOperation.getUID(App.getAppContext())) {
            ((TrainingCampAudioDetailActivity) getActivity()).hideImgUploadTask();
        } else {
            ((TrainingCampAudioDetailActivity) getActivity()).showImgUploadTask();
        }
        // Page 1 can come from a pull-to-refresh or a reset, so both indicators are stopped; later
        // pages only stop load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // A kept adapter is only notified, so its header text and its footer stay as they were
        // when it was built.
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        } else {
            // convert is left empty and all binding happens in onBindViewHolder after super, which
            // lets the code use the position directly to index worklist and the nested comment
            // list.
            workAdapter = new CommonAdapter<courseTaskListBean.DataBean.ResultBean>(getActivity(), R.layout.trainingcampfineworkfragment_item, data) {
                @Override
                protected void convert(final ViewHolder holder, final courseTaskListBean.DataBean.ResultBean data, int position) {

                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Every listener and nested adapter below captures this row and its position,
                    // so they act on the task that was bound, even after later edits to the list.
                    final courseTaskListBean.DataBean.ResultBean data = worklist.get(position);
                    // Gives a newly seen task a collapsed state, so the unboxing reads of show_Map
                    // below have a value for it.
                    if (CommonUtils.isEmpty(show_Map.get(data.getId()))) {
                        show_Map.put(data.getId(), false);
                    }
                    ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                    TextView tv_username = holder.itemView.findViewById(R.id.tv_username);
                    TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_seriesname = holder.itemView.findViewById(R.id.tv_seriesname);
                    ImageView img_edit = holder.itemView.findViewById(R.id.img_edit);
                    final noscroller_textview tv_content = holder.itemView.findViewById(R.id.tv_content);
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
                    ImageView img_line = holder.itemView.findViewById(R.id.zan_line);
                    RecyclerView rel_comment = holder.itemView.findViewById(R.id.rel_comment);

                    /**
                     * 分享
                     */
                    layout_share.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onClick(View v) {
                            // Sharing a task with no text builds an image card, and only when the
                            // task has at least one picture; a task with text shares a text card
                            // and ignores its pictures.
                            recyclerView.clearFocus();
                            if (tv_focus != null) {
                                tv_focus.clearFocus();
                            }
                            if (CommonUtils.isEmpty(data.getContent())) {
                                if (data.getImgList().size() > 0) {
                                    View shareView = LayoutInflater.from(mContext).inflate(R.layout.miniprogram_camptaskshare, null);
                                    RelativeLayout re_img = shareView.findViewById(R.id.re_img);
                                    // The rounded image is 230 by 180dp with 10dp margins on all
                                    // sides, so together it fills exactly the 250 by 200dp area
                                    // that createBitmap draws.
                                    final RoundImageView img = new RoundImageView(mContext);
                                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    re_img.addView(img);
                                    RelativeLayout.LayoutParams img_paramter = (RelativeLayout.LayoutParams) img.getLayoutParams();
                                    img_paramter.width = DisplayUtils.dp2px(getActivity(), 230);
                                    img_paramter.height = DisplayUtils.dp2px(getActivity(), 180);
                                    img_paramter.topMargin = DisplayUtils.dp2px(getActivity(), 10);
                                    img_paramter.leftMargin = DisplayUtils.dp2px(getActivity(), 10);
                                    img_paramter.rightMargin = DisplayUtils.dp2px(getActivity(), 10);
                                    img_paramter.bottomMargin = DisplayUtils.dp2px(getActivity(), 10);
                                    img.setLayoutParams(img_paramter);
                                    // Glide's submit().get() blocks until the bitmap arrives, so
                                    // the load runs on its own thread. A load error shows a share
                                    // failure message; interrupts are only printed.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Loads the first picture with a fixed query suffix
                                                // added to its path. The card is rendered and shared
                                                // only in onResourceReady, after the bitmap has been
                                                // set on the image view.
                                                Glide.with(mContext).asBitmap().load(data.getImgList().get(0).getImgPath() + "?imageView2/1/w/400/h/400").listener(new RequestListener<Bitmap>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                        // A missing bitmap is reported as a share failure
                                                        // and stops here, before any card is rendered.
                                                        if (resource == null) {
                                                            ToastUitl.showShort("分享失败");
                                                            return false;
                                                        }
                                                        img.setImageBitmap(resource);
                                                        createBitmap(re_img, CommonUtils.dp2px(mContext, 250), CommonUtils.dp2px(mContext, 200));
                                                        if (myCodebitmap != null) {
                                                            // The page path carries the task id, the task's
                                                            // course id and the camp class student id from the
                                                            // lesson details, so the shared page can open this
                                                            // task.
                                                            String mPath = "pages/homework/homeworkShare?" + "taskId=" + data.getId() + "&courseid=" + data.getCourseId() + "&campClassStudentId=" + response.getData().getCampClassStudentId();
                                                            webChatminiProgram(data.getWxNickName() + "的作业", "", myCodebitmap, mPath);
                                                            // A share credit is requested only after
                                                            // webChatminiProgram has been called with a rendered
                                                            // card.
                                                            AddHistoryRecord.getInstance().addCreditByShare(seriesId,response.getData().getCampClassStudentId(),51);
                                                            Log.e("sssssssssss", mPath);
                                                        } else {
                                                            ToastUitl.showShort("分享失败");
                                                        }
                                                        return false;
                                                    }
                                                }).submit().get();
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                                new Handler(Looper.getMainLooper()).post(() -> ToastUitl.showShort("分享失败"));
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();

                                }
                            } else {
                                // The text card is rendered from the tv_text view alone, drawn at
                                // 250 by 200dp, so text beyond that area does not appear in the
                                // shared bitmap.
                                View shareView = LayoutInflater.from(mContext).inflate(R.layout.miniprogram_camptaskshare, null);
                                TextView tv_content = shareView.findViewById(R.id.tv_text);
                                tv_content.setText(data.getContent().toString().trim());
                                createBitmap(tv_content, CommonUtils.dp2px(mContext, 250), CommonUtils.dp2px(mContext, 200));
                                if (myCodebitmap != null) {
                                    String mPath = "pages/homework/homeworkShare?" + "taskId=" + data.getId() + "&courseid=" + data.getCourseId()+ "&campClassStudentId=" + response.getData().getCampClassStudentId();
                                    webChatminiProgram(data.getWxNickName() + "的作业", "", myCodebitmap, mPath);
                                    AddHistoryRecord.getInstance().addCreditByShare(seriesId,response.getData().getCampClassStudentId(),51);
                                } else {
                                    ToastUitl.showShort("分享失败");
                                }
                            }

                        }
                    });
                    /**
                     * 编辑
                     */
                    if (data.getUserId() == SPOperation.getUID(App.getAppContext())) {
                        ((View) img_edit.getParent()).setVisibility(View.VISIBLE);

                    } else {
                        ((View) img_edit.getParent()).setVisibility(View.GONE);
                    }
                    // The edit control's parent is visible only on the current user's own tasks.
                    // Tapping it opens SubmitJobs with the task id, the trimmed text when there is
                    // any, and the picture list.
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

                    // The avatar is rounded with radius 50, and the time label shows the update
                    // time converted to a date and then to a relative range.
                    GlideUtils.load_roundCorner(App.getAppContext(), data.getWxHeadImg(), img_icon, 50);
                    tv_username.setText(data.getWxNickName());
                    tv_time.setText(FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(data.getUpdateTime(), "")));
                    // Text that is only whitespace counts as no text, and the text view is hidden.
                    if (CommonUtils.isNotEmpty(data.getContent()) && data.getContent().toString().trim().length() > 0) {
                        tv_content.setVisibility(View.VISIBLE);
                        tv_content.setText(data.getContent().toString().trim());
                    } else {
                        tv_content.setVisibility(View.GONE);
                    }
                    CommonAdapter imgAdapter;
                    // More than one picture goes into a 3-column grid, exactly one into the single
                    // large image, and none hides both. A new grid adapter is built on every bind.
                    if (data.getImgList().size() > 1) {
                        rel_pic.setVisibility(View.VISIBLE);
                        img_Onepic.setVisibility(View.GONE);
                        imgAdapter = new CommonAdapter<courseTaskListBean.DataBean.ResultBean.ImgListBean>(mContext, R.layout.pic_item2, data.getImgList()) {
                            @Override
                            protected void convert(ViewHolder holder, courseTaskListBean.DataBean.ResultBean.ImgListBean imgListBean, int position) {
                                RelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                                ImageView img_delete = holder.itemView.findViewById(R.id.img_delete);
                                LinearLayout.LayoutParams paramter = (LinearLayout.LayoutParams) rel_ba.getLayoutParams();
                                // Each picture cell gets a third of the screen width minus 87dp as
                                // its width and height. Example: 1080 px width at density 3 gives
                                // (1080 - 261) / 3 = 273 px.
                                paramter.width = (screen_width - DisplayUtils.dp2px(mContext, 87)) / 3;
                                // Height equals width, so the cells are square.
                                paramter.height = (screen_width - DisplayUtils.dp2px(mContext, 87)) / 3;
                                rel_ba.setLayoutParams(paramter);
                                // Grid cells load the path with the size suffix, while the viewer
                                // gets the plain paths collected in the click handler.
                                GlideUtils.load(mContext, imgListBean.getImgPath() + "?imageView2/1/w/400/h/400", img_pic);
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recyclerView.clearFocus();
                                        if (tv_focus != null) {
                                            tv_focus.clearFocus();
                                        }
                                        StatService.trackCustomKVEvent(getActivity(), "TCI_4_0008", null);
                                        // The viewer gets every plain picture path of this task
                                        // plus the index of the tapped cell, so it opens at that
                                        // picture.
                                        List<String> path = new ArrayList<>();
                                        for (int i = 0; i < data.getImgList().size(); i++) {
                                            path.add(data.getImgList().get(i).getImgPath());
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("index", position);
                                        bundle.putStringArrayList("pic_path", (ArrayList<String>) path);
                                        startActivity(PhotoDetail.class, bundle);
                                    }
                                });

                            }
                        };
                        rel_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rel_pic.setAdapter(imgAdapter);
                    } else if (data.getImgList().size() == 1) {
                        rel_pic.setVisibility(View.GONE);
                        img_Onepic.setVisibility(View.VISIBLE);
                        // The single picture loads with the same size suffix, and a tap opens the
                        // viewer at index 0 with the full path list.
                        GlideUtils.load(App.getAppContext(), data.getImgList().get(0).getImgPath() + "?imageView2/1/w/400/h/400", img_Onepic);
                        img_Onepic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatService.trackCustomKVEvent(getActivity(), "TCI_4_0008", null);
                                if (tv_focus != null) {
                                    tv_focus.clearFocus();
                                }
                                recyclerView.clearFocus();
                                List<String> path = new ArrayList<>();
                                for (int i = 0; i < data.getImgList().size(); i++) {
                                    path.add(data.getImgList().get(i).getImgPath());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                bundle.putStringArrayList("pic_path", (ArrayList<String>) path);
                                startActivity(PhotoDetail.class, bundle);
                            }
                        });

                    } else {
                        rel_pic.setVisibility(View.GONE);
                        img_Onepic.setVisibility(View.GONE);
                    }

                    // An isLike of 0 means not liked; any other value shows the liked icon and
                    // label.
                    if (data.getIsLike() == 0) {
                        img_zan.setBackgroundResource(R.drawable.no_zan);
                        holder.setText(R.id.tv_zan, "点赞");
                    } else {
                        img_zan.setBackgroundResource(R.drawable.have_zan);
                        holder.setText(R.id.tv_zan, "已点赞");
                    }

                    // Expanded tasks always show the collapse label. Collapsed ones clamp to 8
                    // lines only when the laid-out text has more. Example: 12 lines shows the
                    // full-text label and clamps to 8, while 5 lines hides the label.
                    if (show_Map.get(data.getId())) {
                        tv_all.setVisibility(View.VISIBLE);
                        tv_content.setMaxLines(100);
                        tv_all.setText("收起");
                    } else {
                        if (CommonUtils.isNotEmpty(data.getContent())) {
                            Layout layout = tv_content.getLayout();
                            // Before the text view is first laid out there is no Layout, so the
                            // label stays hidden until the global layout listener below runs the
                            // same check.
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
                    // Repeats the expand check once the text view has a real layout, then removes
                    // itself, so each bind measures the line count at most once.
                    tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            // Guards the unboxing below when no state is stored for this id.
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
                            tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    /**
                     * 点赞
                     */
                    layout_zan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the task id and its current like flag; setZanBean gets that
                            // flag back as zanState and uses it to decide between adding and
                            // removing the like.
                            recyclerView.clearFocus();
                            if (tv_focus != null) {
                                tv_focus.clearFocus();
                            }
                            StatService.trackCustomKVEvent(getActivity(), "TCI_4_0009", null);
                            mPresenter.addZan(data.getId(), data.getIsLike());
                        }
                    });
                    /**
                     * 评论
                     */
                    layout_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerView.clearFocus();
                            if (tv_focus != null) {
                                tv_focus.clearFocus();
                            }
                            StatService.trackCustomKVEvent(getActivity(), "TCI_4_0010", null);
                            // The dialog opens first; a background thread then waits 500 ms and
                            // shows the keyboard on the UI thread, so editText already holds the
                            // new dialog's input box.
                            showdialog(data.getId());
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    TrainingCampAudioDetailActivity activity = (TrainingCampAudioDetailActivity) getActivity();
                                    // The fragment may have been detached during the wait, in
                                    // which case nothing is shown.
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(() -> {
                                        if (editText != null) {
                                            activity.showInput(editText);
                                        }
                                    });
                                }
                            }.start();
                        }
                    });
                    /**
                     * 正文点击
                     */
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on the text only records it as the focused view; expanding is
                            // done by the label or a long press.
                            tv_focus = tv_content;
                        }
                    });
                    /**
                     * 正文长按
                     */
                    tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            tv_focus = tv_content;
                            // A long press expands only a collapsed task whose label is showing,
                            // then marks it expanded. It always returns false, so the long press
                            // is not consumed.
                            if (!show_Map.get(data.getId()) && tv_all.getVisibility() == View.VISIBLE) {
                                tv_all.setVisibility(View.VISIBLE);
                                tv_all.setText( "收起");
                                tv_content.setMaxLines(100);
                                show_Map.put(data.getId(), true);
                                return false;
                            }else{
                                return false;
                            }
                        }
                    });
                    /**
                     * 点击全文
                     */
                    tv_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles between the full text (up to 100 lines) and the 8-line clamp
                            // and saves the new state, so later rebinds keep it.
                            if (show_Map.get(data.getId())) {
                                tv_all.setVisibility(View.VISIBLE);
                                tv_all.setText( "全文");
                                tv_content.setMaxLines(8);
                                show_Map.put(data.getId(), false);
                            } else {
                                tv_all.setVisibility(View.VISIBLE);
                                tv_all.setText( "收起");
                                tv_content.setMaxLines(100);
                                show_Map.put(data.getId(), true);
                            }
                        }
                    });

                    //显示点赞和评论列表
                    if ((CommonUtils.isNotEmpty(data.getLikedList()) && data.getLikedList().size() > 0) || data.getReviewList().size() > 0) {
                        // The panel shows when there are likes or comments; the divider between
                        // them appears only when both exist.
                        layout_zanAndComent.setVisibility(View.VISIBLE);
                        if (CommonUtils.isNotEmpty(data.getLikedList()) && data.getLikedList().size() > 0 && data.getReviewList().size() > 0) {
                            img_line.setVisibility(View.VISIBLE);
                        } else {
                            img_line.setVisibility(View.GONE);
                        }
                        if (CommonUtils.isNotEmpty(data.getLikedList())) {
                            layout_zanlist.setVisibility(View.VISIBLE);
                            // Nicknames are joined with commas and no trailing comma. Example:
                            // likers A, B and C show as "A,B,C".
                            String name = "";
                            for (int i = 0; i < data.getLikedList().size(); i++) {
                                if (i == data.getLikedList().size() - 1) {
                                    name = name + data.getLikedList().get(i).getWxNickName();
                                } else {
                                    name = name + data.getLikedList().get(i).getWxNickName() + ",";
                                }
                            }
                            tv_allZanName.setText(name);
                        } else {
                            layout_zanlist.setVisibility(View.GONE);
                        }
                        if (data.getReviewList().size() > 0) {
                            rel_comment.setVisibility(View.VISIBLE);
                            // Built over this task's review list on each bind. Rows are read back
                            // through the captured outer position, so each comment row belongs to
                            // the task it is bound under.
                            CommonAdapter<courseTaskListBean.DataBean.ResultBean.ReviewListBean> commentAdapter = new CommonAdapter<courseTaskListBean.DataBean.ResultBean.ReviewListBean>(getActivity(), R.layout.trainingcampfineworkfragment_comentitem, worklist.get(position).getReviewList()) {
                                @Override
                                protected void convert(final ViewHolder holder, courseTaskListBean.DataBean.ResultBean.ReviewListBean bean, int position2) {
                                }

                                @Override
                                public void onBindViewHolder(ViewHolder holder, final int position2) {
                                    super.onBindViewHolder(holder, position2);
                                    final courseTaskListBean.DataBean.ResultBean.ReviewListBean commentdata = worklist.get(position).getReviewList().get(position2);
                                    TextView tv_commentText = holder.itemView.findViewById(R.id.tv_commentText);
                                    // 昵称和评论内容转义后再拼入HTML
                                    tv_commentText.setText(Html.fromHtml("<font color='#485E8B'>" + TextUtils.htmlEncode(String.valueOf(commentdata.getWxNickName())) + ": " + "</font><font color='#444444'>" + TextUtils.htmlEncode(commentdata.getCommentContent().toString().trim()) + "</font>"));
                                    // A long press only records the comment as the focused view
                                    // and does not consume the event.
                                    tv_commentText.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            tv_focus = tv_commentText;
                                            return false;
                                        }
                                    });
                                    tv_commentText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tv_focus = tv_commentText;
                                            // Only the comment's own author gets the delete
                                            // dialog; other users' taps only set the focus.
                                            if (commentdata.getUserId() == SPOperation.getUID(App.getAppContext())) {
                                                showDeleteCommentDialog(data.getId(), commentdata.getId());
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
            };

            // The header repeats the trimmed task text after two full-width spaces that indent it.
            View headview = LayoutInflater.from(getActivity()).inflate(R.layout.trainingcampfineworkfragment_headviewitem, null, false);
            TextView tv_task = headview.findViewById(R.id.tv_task);
            tv_task.setText("　　" + taskContent.trim());
            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.trainingcampfineworkfragment_bottomviewitem, null, false);
            taskAdapter = new HeaderAndFooterWrapper<>(workAdapter);
            taskAdapter.addHeaderView(headview);
            // The footer is added only when the first task is not the current user's. It stays
            // until the adapter is rebuilt, which is why each reset nulls taskAdapter.
            if (!(worklist.size() > 0 && data.get(0).getUserId() == SPOperation.getUID(App.getAppContext()))) {
                taskAdapter.addFootView(footView);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(taskAdapter);
        }

    }

    @Override
    public void setEmpty(Boolean empty) {
        // Both indicators are stopped whether or not the page was empty.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // An empty result shows the upload entry and the empty view with the task text, and hides
        // the list.
        if (empty) {
            ((TrainingCampAudioDetailActivity) getActivity()).showImgUploadTask();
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

    /**
     * 评论
     *
     * @param reviews
     * @param studentTaskId
     * @param zanContent
     */
    @Override
    public void setReviewBean(addReviewBean reviews, int studentTaskId, String zanContent) {
        // The comment dialog is dismissed before the list is patched.
        xxDialog.dismiss();
        ToastUitl.showShort("评论成功!");
        // The new comment is placed first in the matching task's list, using the returned review
        // id, the stored user id and the nickname parsed from the stored profile JSON, so it shows
        // without a reload.
        for (int i = 0; i < worklist.size(); i++) {
            if (worklist.get(i).getId() == studentTaskId) {
                courseTaskListBean.DataBean.ResultBean.ReviewListBean reviewListBean = new courseTaskListBean.DataBean.ResultBean.ReviewListBean();
                reviewListBean.setCommentContent(zanContent);
                reviewListBean.setId(reviews.getData().getReviewId());
                reviewListBean.setUserId(SPOperation.getUID(App.getAppContext()));
                reviewListBean.setStudentTaskId(studentTaskId);
                MyInfoBean.DataBean info = JSON.parseObject(SPOperation.getMyInfo(getActivity()), MyInfoBean.DataBean.class);
                reviewListBean.setWxNickName(info.getWxNickName());
                reviewListBean.setIsDel(1);
                worklist.get(i).getReviewList().add(0, reviewListBean);
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点赞
     *
     * @param touchLikeBean
     * @param studentTaskId
     * @param zanState
     */
    @Override
    public void setZanBean(touchLikeBean touchLikeBean, int studentTaskId, int zanState) {
        // zanState is the like flag the item had when tapped. Zero means this call liked it: a
        // local entry with id 0 is put first and the flag becomes 1. Otherwise entries whose liked
        // user id matches the current user are removed and the flag becomes 0.
        if (zanState == 0) {
            ToastUitl.showShort("点赞成功!");
            for (int i = 0; i < worklist.size(); i++) {
                if (worklist.get(i).getId() == studentTaskId) {
                    courseTaskListBean.DataBean.ResultBean.LikedListBean likedListBean = new courseTaskListBean.DataBean.ResultBean.LikedListBean();
                    likedListBean.setId(0);
                    likedListBean.setLikedUserId(SPOperation.getUID(App.getAppContext()));
                    likedListBean.setStudentTaskId(studentTaskId);
                    MyInfoBean.DataBean info = JSON.parseObject(SPOperation.getMyInfo(getActivity()), MyInfoBean.DataBean.class);
                    likedListBean.setWxNickName(info.getWxNickName());
                    worklist.get(i).getLikedList().add(0, likedListBean);
                    worklist.get(i).setIsLike(1);
                    taskAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUitl.showShort("取消点赞");
            for (int i = 0; i < worklist.size(); i++) {
                if (worklist.get(i).getId() == studentTaskId) {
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

    /**
     * 删除评论
     *
     * @param studentTaskId
     * @param commentId
     */
    @Override
    public void setDelReviewBean(delReviewBean delReviewBean, int studentTaskId, int commentId) {
        // The delete dialog is dismissed, then every comment with the given id is removed from the
        // matching task's list.
        ToastUitl.showShort("删除成功");
        xxDialog.dismiss();
        for (int i = 0; i < worklist.size(); i++) {
            if (worklist.get(i).getId() == studentTaskId) {
                for (int j = 0; j < worklist.get(i).getReviewList().size(); j++) {
                    if (worklist.get(i).getReviewList().get(j).getId() == commentId) {
                        worklist.get(i).getReviewList().remove(j);
                    }
                }
                taskAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 评论
     *
     * @param studentTaskId
     */
    public void showdialog(int studentTaskId) {
        // Builds the bottom comment dialog at full screen width and 240dp high. The emoji filter,
        // the character counter and the submit button are all wired while the dialog's view is
        // converted.
        xxDialog = new XXDialog(getActivity(), R.layout.uploadcommentdia_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                Button btn_upload = holder.getConvertView().findViewById(R.id.btn_upload);
                EditText edi_comment = holder.getConvertView().findViewById(R.id.edi_comment);
                TextView tv_Num = holder.getConvertView().findViewById(R.id.tv_Num);
                edi_comment.setFilters(new InputFilter[]{new EmojiInputFilter()});
                editText = edi_comment;
                edi_comment.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Both branches update the count label against 200 and switch the upload
                        // button's background, so the button signals when the text is too long.
                        String text = edi_comment.getText().toString();
                        if (text.length() > 200) {
                            tv_Num.setText(text.length() + "/200");
                            btn_upload.setBackgroundResource(R.drawable.ro_b2b2b2_50);
                        } else {
                            tv_Num.setText(text.length() + "/200");
                            btn_upload.setBackgroundResource(R.drawable.ro_1fdc84_1);
                        }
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
                        String text = edi_comment.getText().toString();
                        // The 200-character limit is checked only here, when submitting; typing
                        // past it is allowed and only changes the counter and the button.
                        if (text.length() > 200) {
                            ToastUitl.showShort("最多输入200个字");
                        } else {
                            StatService.trackCustomKVEvent(getActivity(), "TCI_5_0011", null);
                            StatService.trackCustomKVEvent(getActivity(), "TCI_5_0012", null);
                            // The result returns through setReviewBean, which dismisses this
                            // dialog.
                            mPresenter.addReview(studentTaskId, text);
                        }
                    }
                });

            }
        };
        int heightPixels = getResources().getDisplayMetrics().widthPixels;
        xxDialog.backgroundLight(0.4).fromBottom().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(heightPixels, DisplayUtils.dp2px(getActivity(), 240)).showDialog();
        // When the dialog is cancelled, the host activity hides the keyboard that the delayed task
        // opened.
        xxDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((TrainingCampAudioDetailActivity) getActivity()).hideInput();
            }
        });
    }

    /**
     * 删除评论
     *
     * @param studentTaskId
     */
    public void showDeleteCommentDialog(int studentTaskId, int commentId) {
        // Confirms deleting one of the user's own comments; on confirm the presenter request's
        // result arrives in setDelReviewBean, which dismisses this dialog.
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
                        mPresenter.delReview(studentTaskId, commentId);
                    }
                });

            }
        };
        int heightPixels = getResources().getDisplayMetrics().widthPixels;
        // The dialog is full screen width and 130dp high, anchored at the bottom.
        xxDialog.backgroundLight(0.4).fromBottom().setWidthAndHeight(heightPixels, DisplayUtils.dp2px(getActivity(), 130)).showDialog();
    }

    /**
     * Rejects a whole inserted chunk when any of its chars is a UTF-16 surrogate or in the
     * OTHER_SYMBOL category. Returning "" drops the insertion; returning null keeps the source
     * text unchanged. Example: pasting "ok©" is dropped entirely, because © is OTHER_SYMBOL.
     */
    private class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    ToastUitl.showShort("不支持输入表情");
                    return "";
                }
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of upload events after the fragment is destroyed, pairing with the
        // register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers to copy the given text. Cancel, copy and dialog cancellation each set the text view's
     * background back to white.
     */
    public void showcopy_dialog(TextView textView,String text) {
        xxDialog = new XXDialog(getActivity(), R.layout.textcopydialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView cancle = holder.getConvertView().findViewById(R.id.tv_cancle);
                TextView copy = holder.getConvertView().findViewById(R.id.tv_copy);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                        textView.setBackgroundColor(Color.WHITE);

                    }
                });
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the copy, a success toast is shown and the dialog closes.
                        CommonUtils.copy(getActivity(),text);
                        ToastUitl.showShort("复制成功!");
                        xxDialog.dismiss();
                        textView.setBackgroundColor(Color.WHITE);
                    }
                });

            }
        };
        int heightPixels = getResources().getDisplayMetrics().widthPixels;

        xxDialog.backgroundLight(0.1).fromBottom().setWidthAndHeight(heightPixels, DisplayUtils.dp2px(getActivity(), 100)).showDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                textView.setBackgroundColor(Color.WHITE);
            }
        });
    }
    /**
     * Draws a view into a white RGB_565 bitmap of the given pixel size and stores it in
     * myCodebitmap. The field is cleared first, so a null view leaves it null for the caller to
     * treat as a failed share.
     */
    private void createBitmap(View view, int mWidth, int mHeight) {
        myCodebitmap = null;
        if (view == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // 画布填充白色
        canvas.drawColor(Color.WHITE);
        // On the version branch the view is measured to exactly the target size and laid out at
        // its current position, so detached card views fill the bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 安卓3.0及以上调用measure来改变长宽，从而重绘
            view.measure(View.MeasureSpec.makeMeasureSpec(mWidth,
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    mHeight, View.MeasureSpec.EXACTLY));
            // 长宽确定之后再调用layout来进行最终的定位
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
        } else {
            // 低版本按内容自身大小测量并布局
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // The drawing is stored only after the view has been drawn, so callers never read a
        // half-built bitmap.
        view.draw(canvas);
        myCodebitmap = bitmap;
    }
    /**
     * Error messages from the presenter are ignored on this page.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Loading start and stop calls are ignored; progress is shown only by the refresh layout
     * indicators.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
