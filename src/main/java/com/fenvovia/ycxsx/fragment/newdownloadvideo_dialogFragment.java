/*
 * Shows a paged list of one series' course videos, lets the user tap a row to queue its download,
 * and labels each row as not downloaded, downloading or downloaded. get_videodetail fetches pages
 * starting from the page given in the arguments. Load-more appends the next page and
 * pull-to-refresh puts the previous page in front, while right_Num and left_Num hold the highest
 * and lowest pages loaded. Items go into the static videolist, and each row's state goes into the
 * parallel static list_state. onBindViewHolder recomputes each state from files in the series
 * folder, DbHolder2 download records and the stored state. DownLoadEvent posts reload those
 * sources and redraw the list, and onDestroy clears both static lists.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.newdownloadvideo_dialogFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.pre.newdownloadvideo_dialogFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class newdownloadvideo_dialogFragment extends BaseFragment<newdownloadvideo_dialogFragmentPre> implements newdownloadvideo_dialogFragmentCtr.View {


    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    private int seriesId;
    private int courseId;
    /**
     * Page of the current request; it is reloaded from right_Num or left_Num before each fetch,
     * because either direction may have changed it last.
     */
    private int pageNum;
    private CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videoAdapter;
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * File names found in this series' download folder; a row matches a name when the text before
     * its first underscore equals the item id.
     */
    List<String> list_pathname = new ArrayList<>();
    /**
     * Last successful response; load-more reads totalPages from it and a click reads the series
     * title, total count and list image from it.
     */
    public static NewVideoDetailBean newVideoDetailBean;
    /**
     * Items in page order; the adapter is backed directly by this list, so changes show after
     * notifyDataSetChanged.
     */
    public static List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();
    /**
     * Parallel to videolist: index i holds the state of item i, 0 not downloaded, 1 downloading, 2
     * downloaded, which picks the row label by index.
     */
    public static List<Integer> list_state = new ArrayList<>();
    /**
     * Highest page loaded so far; it starts at the argument page and moves up by one per
     * load-more.
     */
    private int right_Num;
    /**
     * Lowest page loaded so far; it starts at the argument page and moves down by one per refresh.
     */
    private int left_Num;
    /**
     * From the arguments; "2" gives idle rows the ba_ff background, any other value ba_f8f9f9.
     */
    private String type = "1";
    /**
     * True between a row's ACTION_DOWN and its ACTION_UP or ACTION_CANCEL; while true, download
     * events neither reload state nor redraw.
     */
    private Boolean isClick=false;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Runs on the main thread for each DownLoadEvent, including the one start_download posts, so
     * queuing a download also refreshes the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        if (isClick==false){
            updateUI();
            videoAdapter.notifyDataSetChanged();
        }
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
    protected void initView() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(getActivity());
        }
        Bundle bundle = getArguments();
        // A missing key leaves its field at its default: ids and pages at 0, type at "1".
        if (CommonUtils.isNotEmpty(bundle)) {
            if (bundle != null) {
                if (bundle.containsKey("seriesId")) {
                    seriesId = bundle.getInt("seriesId");
                }
                if (bundle.containsKey("courseId")) {
                    courseId = bundle.getInt("courseId");
                }
                if (bundle.containsKey("pageNum")) {
                    pageNum = bundle.getInt("pageNum");
                    right_Num = pageNum;
                    left_Num = pageNum;
                }
                if (bundle.containsKey("type")) {
                    type = bundle.getString("type");
                }
                // Download records and folder names are loaded before the first fetch, so the
                // first bind can already show downloaded rows.
                updateUI();
                // The first page is fetched as "right", so it is appended after anything still in
                // videolist.
                get_videodetail(seriesId, courseId, pageNum,"right");
            }
        }

        // Example: start at page 3 with 5 total pages; right_Num goes 3 to 4 to 5, and the next
        // pull shows the "no data" toast.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any successful response the total page count is unknown, so the pull just
                // ends.
                if (CommonUtils.isEmpty(newVideoDetailBean)) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    pageNum = right_Num;
                    // The last page is reached when right_Num reaches totalPages, so pages past the
                    // end are never requested.
                    if (pageNum >= newVideoDetailBean.getData().getPageResult().getTotalPages()) {
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有数据了");
                    } else {
                        pageNum = pageNum + 1;
                        right_Num = pageNum;
                        get_videodetail(seriesId, courseId, pageNum,"right");
                    }
                }
            }
        });
        // Example: start at page 3; left_Num goes 3 to 2 to 1, and at page 1 the pull ends with
        // the "no data" toast.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    pageNum = left_Num;
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    ToastUitl.showShort("没有数据了");
                } else {
                        pageNum = pageNum - 1;
                        left_Num = pageNum;
                        get_videodetail(seriesId, courseId, pageNum,"left");
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newdownloadvideo_dialogfragmentlayout;
    }

    /**
     * Scales dp by the display density and truncates; 115 dp at density 2.0 gives 230 px.
     */
    public static int dp2px(Context mContext, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, mContext.getResources().getDisplayMetrics());
    }


    /**
     * Posts seriesId, courseId, the saved user id and pageNum as a JSON body. The subscription is
     * dropped when the fragment reaches DESTROY. The type parameter, "right" or "left", shadows
     * the field of the same name in this method.
     */
    public void get_videodetail(int seriesId, int courseId, int pageNum,String type) {
        final BaseModel myService = new BaseModel();
        JSONObject eduParam = new JSONObject();
        eduParam.put("seriesId", seriesId);
        // A courseId of -1 is sent as an empty string instead of a number.
        if (courseId == -1) {
            eduParam.put("courseId", "");
        } else {
            eduParam.put("courseId", courseId);
        }
        eduParam.put("userId", SPOperation.getUID(App.getAppContext()));
        eduParam.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), eduParam.toJSONString());
        myService.getNewVideoDetail(body).compose(this.<NewVideoDetailBean>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new DefaultObserver<NewVideoDetailBean>() {
            @Override
            public void onSuccess(NewVideoDetailBean response) {
                // A non-200 response leaves the lists and newVideoDetailBean as they are and is
                // handled as a failed request.
                if (!response.getCode().toString().equals("200")) {
                    onFail(ExceptionReason.UNKNOWN_ERROR);
                    return;
                }
                if (CommonUtils.isNotEmpty(response)) {
                    if (response.getCode().equals("200")) {
                        // In both directions the new zeros go on the same end as the new items, so
                        // list_state stays index-aligned with videolist. The size-zero branches
                        // give the same result as the others.
                        if (type.equals("right")){
                            if (list_state.size() == 0) {
                                for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                    list_state.add(0);
                                }
                            } else {
                                List list = new ArrayList();
                                for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                    list.add(0);
                                }
                                list_state.addAll(list);
                            }
                            videolist.addAll(response.getData().getPageResult().getResult());
                        }else {
                            if (list_state.size() == 0) {
                                for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                    list_state.add(0);
                                }
                            } else {
                                List list = new ArrayList();
                                for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                    list.add(0);
                                }
                                list_state.addAll(0,list);
                            }
                            videolist.addAll(0,response.getData().getPageResult().getResult());
                        }
                    }
                }
                // Only 200 responses reach this point, because of the early return above.
                newVideoDetailBean = response;
                if (CommonUtils.isNotEmpty(mRefreshLayout)) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                // The first successful page builds the adapter; later pages only redraw it.
                if (videoAdapter == null) {
                    setAudioAdapter();
                } else {
                    videoAdapter.notifyDataSetChanged();
                }
            }

            // Undoes the bound that was advanced for this request, so the same page is asked for
            // on the next pull. pageNum here is this call's parameter. Example: load-more set
            // right_Num to 4 and page 4 failed, so right_Num goes back to 3.
            @Override
            public void onFail(ExceptionReason erroe) {
                if (type.equals("right")) {
                    if (right_Num == pageNum) {
                        right_Num = pageNum - 1;
                    }
                } else {
                    if (left_Num == pageNum) {
                        left_Num = pageNum + 1;
                    }
                }
                if (CommonUtils.isNotEmpty(mRefreshLayout)) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Binds videolist to download_item rows. convert is left empty, and each row is filled in
     * onBindViewHolder.
     */
    public void setAudioAdapter() {
        videoAdapter = new CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean>(App.getAppContext(), R.layout.download_item, videolist) {
            @Override
            protected void convert(ViewHolder holder, NewVideoDetailBean.DataBean.PageResultBean.ResultBean data, final int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_course_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_course_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_course_size = holder.itemView.findViewById(R.id.tv_size);
                ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);
                final ImageView img_play = holder.itemView.findViewById(R.id.Img_StateIcon);
                LinearLayout layout_all = holder.itemView.findViewById(R.id.layout_all);
                int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
                // The title may use the screen width minus 115 dp.
                tv_course_name.setMaxWidth(screenWidth - dp2px(getActivity(), 115));
                tv_course_name.setText(videolist.get(position).getCourseTitle());//课程名称
                tv_course_time.setText(videolist.get(position).getCourseTime());
                tv_course_size.setText(videolist.get(position).getCourseVideoSize());
                img_audio.setBackgroundResource(R.drawable.down_video);
                // If the series folder has files, a state is derived here in this order: file
                // present with no active record gives 2; an active record gives 1; a stored 1
                // stays 1; a DbHolder2 entry for this item gives 1; otherwise 0. Example: file
                // "57_1_…" exists and id 57 is not in fileInfos, so the row reads "已下载".
                if (list_pathname.size() != 0) {
                    Boolean isDownloaded = false;//判断是否下载完成
                    Boolean isDownloaded2 = false;//判断是否正在下载
                    for (int i = 0; i < list_pathname.size(); i++) {
                        String substring = list_pathname.get(i).substring(0, list_pathname.get(i).indexOf("_"));
                        if (substring.equals("" + videolist.get(position).getId())) {
                            isDownloaded = true;
                            break;
                        }
                    }
                    // fileInfos comes from dbHolder2.getFileInfos(false) and is matched on course
                    // id.
                    for (int j = 0; j < fileInfos.size(); j++) {
                        if (fileInfos.get(j).getCourseId() == videolist.get(position).getId()) {
                            isDownloaded2 = true;
                            break;
                        }
                    }
                    int flag = 0;
                    if (isDownloaded) {
                        if (isDownloaded && !isDownloaded2) {
                            img_play.setBackgroundResource(R.drawable.newdownloadfinish);
                            flag = 2;
                        }
                        if (isDownloaded && isDownloaded2) {
                            img_play.setBackgroundResource(R.drawable.newdownloading);
                            flag = 1;
                        }
                    } else {
                        if (isDownloaded2) {
                            img_play.setBackgroundResource(R.drawable.newdownloading);
                            flag = 1;
                        } else {
                            if (list_state.get(position)==1) {
                                img_play.setBackgroundResource(R.drawable.newdownloading);
                                flag = 1;
                            }else {
                                // The key is the video URL followed by the target file path, the
                                // same path start_download writes to.
                                if (dbHolder2.has(videolist.get(position).getCourseVideoUrl() + new File(CommonUtils.getDir2(getActivity(),"/"+seriesId), videolist.get(position).getId() + "_1_" + videolist.get(position).getCourseVideoSize() + "_2_" + videolist.get(position).getCourseTitle() + "_3_" + videolist.get(position).getCourseTime() + ".mp4"))) {
                                    img_play.setBackgroundResource(R.drawable.newdownloading);
                                    flag = 1;
                                }else {
                                    if (type.equals("2")){
                                        img_play.setBackgroundResource(R.drawable.ba_ff);
                                    }else {
                                        img_play.setBackgroundResource(R.drawable.ba_f8f9f9);
                                    }
                                }
                            }
                        }
                    }
                    // Written back so the click handler and later binds see the state derived
                    // here.
                    list_state.set(position, flag);
                } else {
                    if (dbHolder2.has(videolist.get(position).getCourseVideoUrl() + new File(CommonUtils.getDir2(getActivity(),"/"+seriesId), videolist.get(position).getId() + "_1_" + videolist.get(position).getCourseVideoSize() + "_2_" + videolist.get(position).getCourseTitle() + "_3_" + videolist.get(position).getCourseTime() + ".mp4"))) {
                        img_play.setBackgroundResource(R.drawable.newdownloading);
                        list_state.set(position, 1);
                    }else {
                        if (type.equals("2")){
                            img_play.setBackgroundResource(R.drawable.ba_ff);
                        }else {
                            img_play.setBackgroundResource(R.drawable.ba_f8f9f9);
                        }
                        list_state.set(position, 0);
                    }
                }
                holder.setText(R.id.tv_state, new String[]{"下载", "下载中", "已下载"}[list_state.get(position)]);
                // Returns false so the click listener still fires; it only tracks whether a row is
                // pressed.
                layout_all.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                isClick=true;
                                break;
                            case MotionEvent.ACTION_UP:
                                isClick=false;
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                isClick=false;
                                break;
                        }
                        return false;
                    }
                });
                // Each tap first records a tracking entry through MaiDianHelper. States 2 and 1
                // then only show a toast, and state 0 starts a download.
                layout_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Maidian_Info maidian_info = new Maidian_Info("HP_5_0026", "5", "缓存更多面板内容结果", "2",
                                SPOperation.getMac(getActivity()), "" + SPOperation.getUID(getActivity()), "" + seriesId, "" + videolist.get(position).getId(), "", "",
                                "", "" + System.currentTimeMillis());
                        MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                        if (list_state.get(position) == 2) {
                            ToastUitl.showShort("已经下载");
                        } else if (list_state.get(position) == 1) {
                            ToastUitl.showShort("正在下载,请稍等");
                        } else {
                            ToastUitl.showShort("开始下载");
                            img_play.setBackgroundResource(R.drawable.newdownloading);
                            holder.setText(R.id.tv_state, "下载中");

                            // Set before queuing, so a second tap on this row shows "please wait"
                            // and queues nothing.
                            list_state.set(position, 1);
                            // The series cover image is queued first when getDir5 reports no file
                            // with this name; the video is queued either way.
                            if (!CommonUtils.getDir5(getActivity(), seriesId + "_1_" + newVideoDetailBean.getData().getSeriesTitle() + "_2_" + newVideoDetailBean.getData().getTotalNum() + "_3_mp4.jpg")) {
                                DownloadHelper.getInstance().addTask(newVideoDetailBean.getData().getSeriesListImg(), new File(CommonUtils.getDir5(getActivity()), seriesId + "_1_" + newVideoDetailBean.getData().getSeriesTitle() + "_2_" + newVideoDetailBean.getData().getTotalNum() + "_3_mp4.jpg"), getActivity().getString(R.string.s_action_img), seriesId, 4, "", "", "", "", getContext(), "", "").submit(getActivity());
                                start_download(position);
                            } else {
                                start_download(position);
                            }
                        }
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that item changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(videoAdapter);
    }

    /**
     * Queues the video into the series folder as id_1_size_2_title_3_time.mp4. onBindViewHolder
     * builds the same name to look up a DbHolder2 entry and reads the id prefix back from the
     * folder's file names.
     */
    public void start_download(int position) {
        DownloadHelper.getInstance().addTask(videolist.get(position).getCourseVideoUrl(), new File(CommonUtils.getDir2(getActivity(),"/"+seriesId), videolist.get(position).getId() + "_1_" + videolist.get(position).getCourseVideoSize() + "_2_" + videolist.get(position).getCourseTitle() + "_3_" + videolist.get(position).getCourseTime() + ".mp4"), getString(R.string.s_action_video), videolist.get(position).getId(), 2, videolist.get(position).getCourseTitle(), videolist.get(position).getCourseFaceImg(), "", "", getActivity(), videolist.get(position).getCourseTime(), videolist.get(position).getCourseVideoSize()).submit(getActivity());
        // Received by this fragment's own eventbus subscriber, among others, which redraws the
        // list.
        EventBus.getDefault().post(new DownLoadEvent(11));
    }

    /**
     * Copies the records returned by dbHolder2.getFileInfos(false) into the field, which the local
     * variable shadows.
     */
    private void updateUI() {
        List<FileInfo> fileInfos = dbHolder2.getFileInfos(false);
        this.fileInfos.clear();
        this.fileInfos.addAll(fileInfos);
        // If the folder does not exist, list_pathname keeps its earlier contents.
        if (CommonUtils.ishave_getDir2(getActivity(), "/"+seriesId)) {
            list_pathname.clear();
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir2(getActivity(), "/"+seriesId).getPath()));
        }
        // Builds the adapter when items exist but no adapter does yet.
        if (videoAdapter == null) {
            if (videolist.size() > 0) {
                setAudioAdapter();
            }
        }
    }

    /**
     * The static lists are cleared so the next instance does not append new pages to this
     * instance's items and states.
     */
    @Override
    public void onDestroy() {
        videolist.clear();
        list_state.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
