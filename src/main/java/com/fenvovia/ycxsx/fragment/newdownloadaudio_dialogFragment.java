/*
 * Shows a paged list of one series' course audio items, each with a download state, and starts
 * downloads when a row is tapped. Pages come from getNewVideoDetail, starting at the "pageNum"
 * argument: load-more appends the next page and pull-to-refresh prepends the previous one. A row's
 * state is rebuilt on every bind from the file names in the series audio folder, the records
 * returned by dbHolder2 and the shared list_state. videolist and list_state are static parallel
 * lists that onDestroy clears. DownLoadEvent types 10 and 11 reload the cached folder and database
 * views and redraw every row.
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
import com.fenvovia.ycxsx.ctr.newdownloadaudio_dialogFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.pre.newdownloadaudio_dialogFragmentPre;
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

/**
 * Acts as the view of its presenter, which initPresenter wires up; the MVP loading and error
 * callbacks are left empty.
 */
public class newdownloadaudio_dialogFragment extends BaseFragment<newdownloadaudio_dialogFragmentPre> implements newdownloadaudio_dialogFragmentCtr.View {

    /**
     * Built once, by the first successful fetch or by updateUI when videolist already has items;
     * later changes only call notifyDataSetChanged.
     */
    private CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> audioAdapter;
    /**
     * Holds the latest successful response, whichever page it was. Load-more reads its total page
     * count, and row clicks read its series title, total count and image.
     */
    public static NewVideoDetailBean newVideoDetailBean;
    private int seriesId, courseId;

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Kept index-aligned with list_state: every page adds the same number of items to both lists,
     * at the same end. Being static, both lists outlive this instance until onDestroy clears them.
     */
    public static List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();
    /**
     * One entry per videolist item. 0 means not downloaded, 1 downloading, 2 downloaded. Each bind
     * rewrites the entry, and a click sets it to 1.
     */
    public static List<Integer> list_state = new ArrayList<>();
    private int pageNum;
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;
    /**
     * Snapshot of dbHolder2.getFileInfos(true), reloaded by updateUI. A row whose course id
     * appears here counts as downloading.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Names of the files in the series audio folder. Each name begins with a course id followed by
     * "_", which onBindViewHolder splits off to match rows.
     */
    List<String> list_pathname = new ArrayList<>();
    /**
     * Highest and lowest pages loaded so far. Each is moved before its request is sent and moved
     * back by onFail if that request fails.
     */
    private int right_Num, left_Num;
    /**
     * Passed in as the "type" argument; "2" picks the ba_ff background for rows that are not
     * downloading.
     */
    private String type = "1";
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on a row, so that event-driven
     * redraws skip the row being pressed.
     */
    private Boolean isClick = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent event) {
        // Types 10 and 11 trigger a redraw; start_download posts type 10 itself.
        if (event.getOtype() == 10 || event.getOtype() == 11) {
            if (!isClick) {
                // Reloads the database and folder snapshots first, so the notify below redraws
                // each row against fresh data.
                updateUI(false);
                if (audioAdapter != null) {
                    audioAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newdownloadaudio_dialogfragmentlayout;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(getActivity());
        }
        Bundle bundle = getArguments();
        if (CommonUtils.isNotEmpty(bundle) && bundle != null) {
            if (bundle.containsKey("seriesId")) {
                seriesId = bundle.getInt("seriesId");
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getInt("courseId");
            }
            if (bundle.containsKey("pageNum")) {
                pageNum = bundle.getInt("pageNum");
                // Both bounds start at the first page requested. Example: pageNum 3 means
                // load-more asks for page 4 and refresh asks for page 2.
                right_Num = pageNum;
                left_Num = pageNum;
            }
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
            // Fills the snapshots before the first fetch; it builds the adapter here only if the
            // static videolist already holds items.
            updateUI(false);
            get_videodetail(seriesId, courseId, pageNum, "right");
        }
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //没有集合
                if (CommonUtils.isEmpty(newVideoDetailBean)) {
                    // No response has arrived yet, so there is no page count to compare against.
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Load-more always continues from the highest page loaded, whatever the last
                // request was.
                pageNum = right_Num;
                //集合页码等于总页数
                if (pageNum >= newVideoDetailBean.getData().getPageResult().getTotalPages()) {
                    // Example: with totalPages 5 and right_Num 5, no request is sent and the toast
                    // is shown.
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    pageNum++;
                    // Committed before the request; onFail sets it back if this page fails.
                    right_Num = pageNum;
                    get_videodetail(seriesId, courseId, pageNum, "right");
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh continues from the lowest page loaded. Page 1 is the floor, so
                // refreshing there only shows the toast.
                pageNum = left_Num;
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    ToastUitl.showShort("没有数据了");
                }
                else {
                    pageNum--;
                    // Example: left_Num 3 becomes 2 and page 2 is requested, to be prepended.
                    left_Num = pageNum;
                    get_videodetail(seriesId, courseId, pageNum, "left");
                }
            }
        });
    }

    private void updateUI(final boolean isUpdate) {
        // Replaces the in-memory snapshot with the database's current records.
        List<FileInfo> fileInfos_list = dbHolder2.getFileInfos(true);
        fileInfos.clear();
        fileInfos.addAll(fileInfos_list);
        // list_pathname is refreshed only when the series folder exists; otherwise it keeps its
        // previous contents, which start out empty.
        if (CommonUtils.ishave_getDir3(getActivity(), File.separator + seriesId)) {
            list_pathname.clear();
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir3(getActivity(), File.separator + seriesId).getPath()));
        }
        //已经拿过数据了,不用再拿,
        if (audioAdapter == null && videolist.size() > 0) {
            setAudioAdapter();
        }
    }

    /**
     * Turns a value into one file-name segment by replacing path separators with '-'. Example:
     * "Part 1/2" becomes "Part 1-2"; a null value becomes "null".
     */
    private static String fileNamePart(Object value) {
        return String.valueOf(value).replace(File.separatorChar, '-').replace('/', '-');
    }

    public static int dp2px(Context context, float dpVal) {
        // Converts dp to pixels using the display density, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Fetches one page and merges it into the shared lists: "right" appends the page, and anything
     * else prepends it. The type parameter hides the type field here, and pageNum hides the
     * pageNum field, so both callbacks see the requested values.
     */
    public void get_videodetail(int seriesId, int courseId, int pageNum, final String type) {
        BaseModel baseModel = new BaseModel();
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        // A courseId of -1 is sent as an empty string rather than a number.
        if (courseId == -1) {
            object.put("courseId", "");
        } else {
            object.put("courseId", courseId);
        }
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("pageNum", pageNum);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        // The subscription ends when the fragment is destroyed, so neither callback runs against
        // released views.
        baseModel.getNewVideoDetail(requestBody).compose(this.<NewVideoDetailBean>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new DefaultObserver<NewVideoDetailBean>() {
            @Override
            public void onSuccess(final NewVideoDetailBean response) {
                // Only code "200" changes the lists and newVideoDetailBean. Any other code is
                // handled as a failed request.
                if (!response.getCode().toString().equals("200")) {
                    onFail(ExceptionReason.UNKNOWN_ERROR);
                    return;
                }
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    if (type.equals("right")) {
                        //状态 :0->未下载;1->下载中;2->已下载
                        if (list_state.size() == 0) {
                            // Adds one 0 state per new item before the items themselves, which
                            // keeps the two lists aligned. Example: 10 existing plus a page of 10
                            // gives indexes 10 to 19 for the new rows.
                            for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                list_state.add(0);
                            }
                        } else {
                            List<Integer> list = new ArrayList<>();
                            for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                list.add(0);
                            }
                            list_state.addAll(list);
                        }
                        videolist.addAll(response.getData().getPageResult().getResult());
                    } else {
                        //状态 :0->未下载;1->下载中;2->已下载
                        if (list_state.size() == 0) {
                            // Prepending shifts every existing index by the page size. Example:
                            // after a page of 10 is prepended to 10 items, old item 0 sits at
                            // index 10. The states are prepended in the same way so they shift
                            // with their items.
                            for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                list_state.add(0);
                            }
                        } else {
                            List<Integer> list = new ArrayList<>();
                            for (int i = 0; i < response.getData().getPageResult().getResult().size(); i++) {
                                list.add(0);
                            }
                            list_state.addAll(0, list);
                        }
                        videolist.addAll(0, response.getData().getPageResult().getResult());
                    }
                }
                // Stored for every 200 response, so the total page count and series data come from
                // the most recent page.
                newVideoDetailBean = response;
                // Both are finished because this callback cannot tell whether load-more or refresh
                // started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                if (audioAdapter == null) {
                    setAudioAdapter();
                } else {
                    audioAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(ExceptionReason reason) {
                // Rolls a bound back only if it still points at the failed page. Example: if
                // right_Num is 4 and page 4 fails, it becomes 3, so the next load-more asks for
                // page 4 again.
                if (type.equals("right")) {
                    if (right_Num == pageNum) {
                        right_Num = pageNum - 1;
                    }
                } else {
                    if (left_Num == pageNum) {
                        left_Num = pageNum + 1;
                    }
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    public void setAudioAdapter() {
        // Returns without building the adapter if the fragment is not attached to an activity.
        if (getActivity() == null)
            return;
        // The adapter reads the static videolist directly; all row binding happens in
        // onBindViewHolder, and convert is left empty.
        audioAdapter = new CommonAdapter<NewVideoDetailBean.DataBean.PageResultBean.ResultBean>(getActivity(), R.layout.download_item, videolist) {
            @Override
            protected void convert(final ViewHolder holder, final NewVideoDetailBean.DataBean.PageResultBean.ResultBean dataBean, final int position) {

            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // The row's state index (0, 1 or 2), which is written back to list_state and
                // chosen as the label.
                int bitmap = 0;
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                TextView tvSize = holder.itemView.findViewById(R.id.tv_size);
                ImageView imgAudio = holder.itemView.findViewById(R.id.img_audio);
                ImageView img_stateIcon = holder.itemView.findViewById(R.id.Img_StateIcon);
                LinearLayout layout_all = holder.itemView.findViewById(R.id.layout_all);

                // The integer 230 / 2 is 115, so the title may use the screen width minus 115dp.
                tvName.setMaxWidth((getActivity().getResources().getDisplayMetrics().widthPixels - dp2px(getActivity(), 230 / 2)));
                tvName.setText(videolist.get(position).getCourseTitle());
                tvTime.setText(videolist.get(position).getCourseTime());
                tvSize.setText(videolist.get(position).getCourseAudioSize());
                imgAudio.setBackgroundResource(R.drawable.down_audio);

                Boolean isHasDownLoad = false;
                Boolean ishas_downloading = false;
                if (list_pathname.size() != 0) {
                    for (int i = 0; i < list_pathname.size(); i++) {
                        // Takes the part of each file name before the first "_" as a course id.
                        // Example: "42_1_..." yields "42".
                        String name = list_pathname.get(i).substring(0, list_pathname.get(i).indexOf("_"));
                        if (name.equals("" + videolist.get(position).getId())) {
                            isHasDownLoad = true;
                            break;
                        }
                    }
                    for (int k = 0; k < fileInfos.size(); k++) {
                        if (fileInfos.get(k).getCourseId() == videolist.get(position).getId()) {
                            ishas_downloading = true;
                            break;
                        }
                    }
                    // If no file matches, the row shows as downloading when its course is in
                    // fileInfos, when list_state already holds 1, or when dbHolder2 knows its
                    // audio URL; otherwise it shows the idle background chosen by type.
                    if (!isHasDownLoad) {
                        if (ishas_downloading) {
                            img_stateIcon.setBackgroundResource(R.drawable.newdownloading);
                            bitmap = 1;
                        } else {
                            /**
                             * 状态 :0->未下载;1->下载中;2->已下载
                             */
                            if (list_state.get(position) == 1) {
                                img_stateIcon.setBackgroundResource(R.drawable.newdownloading);
                                bitmap = 1;
                            } else {
                                if (dbHolder2.getFileInfosByUrl(videolist.get(position).getCourseAudioUrl())) {
                                    img_stateIcon.setBackgroundResource(R.drawable.newdownloading);
                                    bitmap = 1;
                                } else {
                                    if (type.equals("2")) {
                                        img_stateIcon.setBackgroundResource(R.drawable.ba_ff);
                                    } else {
                                        img_stateIcon.setBackgroundResource(R.drawable.ba_f8f9f9);
                                    }

                                }
                            }
                        }
                    } else {
                        // If a file matches, the row is downloaded (2) unless its course is also
                        // in fileInfos, in which case it is still downloading (1).
                        if (isHasDownLoad && !ishas_downloading) {
                            img_stateIcon.setBackgroundResource(R.drawable.newdownloadfinish);
                            bitmap = 2;
                        }
                        if (isHasDownLoad && ishas_downloading) {
                            img_stateIcon.setBackgroundResource(R.drawable.newdownloading);
                            bitmap = 1;
                        }
                    }
                } else {
                    //判断数据库是否含有,
                    String tem = videolist.get(position).getCourseAudioUrl() + new File(CommonUtils.getDir3(getActivity(), File.separator + seriesId)
                            , videolist.get(position).getId() + "_1_" + fileNamePart(videolist.get(position).getCourseAudioSize()) + "_2_" + fileNamePart(videolist.get(position).getCourseTitle()) + "_3_" + fileNamePart(videolist.get(position).getCourseTime()) + ".mp3").getAbsolutePath();
                    // This key joins the audio URL with the absolute path of the target mp3, named
                    // exactly as start_download names it, and asks dbHolder2 whether that download
                    // is known.
                    if(dbHolder2.has(tem)){
                        img_stateIcon.setBackgroundResource(R.drawable.newdownloading);
                        bitmap = 1;
                    }else {
                        if (type.equals("2")) {
                            img_stateIcon.setBackgroundResource(R.drawable.ba_ff);
                        } else {
                            img_stateIcon.setBackgroundResource(R.drawable.ba_f8f9f9);
                        }
                    }

                }
                // Saved so that the click handler and later binds see the state shown on screen.
                list_state.set(position, bitmap);
                // The label is chosen by the same index as the state.
                holder.setText(R.id.tv_state, new String[]{"下载", "下载中", "已下载"}[bitmap]);
                layout_all.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                isClick = true;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_UP:
                                isClick = false;
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                isClick = false;
                                break;

                        }
                        // Returning false leaves the event unconsumed, so the click listener still
                        // fires.
                        return false;
                    }
                });
                layout_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Maidian_Info maidian_info = new Maidian_Info(
                                "HP_5_0026",
                                "5",
                                "缓存更多面板内容结果",
                                "2",
                                SPOperation.getMac(getActivity()),
                                SPOperation.getUID(getActivity()) + "",
                                "" + seriesId,
                                "" + videolist.get(position).getId(),
                                "",
                                "",
                                "",
                                System.currentTimeMillis() + ""
                        );
                        // A tracking record for this row is added on every click, whatever the
                        // row's state.
                        MaiDianHelper.getInstance().Add_data(getActivity(), maidian_info);
                        if (list_state.get(position) == 2) {
                            ToastUitl.showShort("已经下载");
                        } else if (list_state.get(position) == 1) {
                            ToastUitl.showShort("正在下载,请稍等");
                        } else {
                            // Marks the row as downloading at once, before any task is queued, so
                            // a second tap shows the "please wait" toast.
                            ToastUitl.showShort("开始下载");
                            img_stateIcon.setBackgroundResource(R.drawable.newdownloading);
                            holder.setText(R.id.tv_state, "下载中");
                            list_state.set(position, 1);
                            // The series cover image, named from seriesId and the latest
                            // response's title and total count, is queued as type 4 only when
                            // getDir5 returns false for that name. In both branches the course
                            // files are queued afterwards.
                            if (!CommonUtils.getDir5(getActivity(), seriesId + "_1_" + fileNamePart(newVideoDetailBean.getData().getSeriesTitle()) + "_2_" + fileNamePart(newVideoDetailBean.getData().getTotalNum()) + "_3_mp4.jpg")) {
                                DownloadHelper.getInstance()
                                        .addTask(newVideoDetailBean.getData().getSeriesListImg(),
                                                new File(CommonUtils.getDir5(getActivity()), seriesId + "_1_" + fileNamePart(newVideoDetailBean.getData().getSeriesTitle()) + "_2_" + fileNamePart(newVideoDetailBean.getData().getTotalNum()) + "_3_mp4.jpg"),
                                                getActivity().getString(R.string.s_action_img),
                                                seriesId,
                                                4,
                                                "",
                                                "",
                                                "",
                                                "",
                                                getContext(),
                                                "",
                                                "")
                                        .submit(getActivity());
                                start_download(position);
                            } else {
                                start_download(position);
                            }
                        }
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(audioAdapter);
    }

    /**
     * Queues the course image, when it has one, and then the course audio, and posts a type 10
     * event so that subscribers, this fragment included, redraw.
     */
    public void start_download(int position) {
        //下载图片
        if (CommonUtils.isNotEmpty(videolist.get(position).getCourseAudioImg())) {
            // The image is saved in the getDir4 folder as id + "_1_" + the last URL segment.
            // Example: id 42 with ".../a.png" gives "42_1_a.png".
            DownloadHelper.getInstance()
                    .addTask(videolist.get(position).getCourseAudioImg(),
                            new File(CommonUtils.getDir4(getContext()), videolist.get(position).getId() + "_1_"
                                    + videolist.get(position).getCourseAudioImg()
                                    .substring(videolist.get(position).getCourseAudioImg().lastIndexOf("/") + 1, videolist.get(position).getCourseAudioImg().length()) + ""),
                            getString(R.string.s_action_img),
                            videolist.get(position).getId(),
                            4,
                            videolist.get(position).getCourseTitle(),
                            videolist.get(position).getCourseFaceImg(),
                            videolist.get(position).getCourseAudioImg(),
                            videolist.get(position).getCourseAudioImg(),
                            getContext(),
                            "",
                            "")
                    .submit(getContext());
        }
        // The mp3 name (id_1_size_2_title_3_time.mp3) must stay the same as the one built in
        // onBindViewHolder, and the id before the first "_" is what list_pathname matching relies
        // on.
        DownloadHelper.getInstance()
                .addTask(videolist.get(position).getCourseAudioUrl(),
                        new File(CommonUtils.getDir3(getActivity(), File.separator + seriesId), videolist.get(position).getId() + "_1_" + fileNamePart(videolist.get(position).getCourseAudioSize()) + "_2_" + fileNamePart(videolist.get(position).getCourseTitle()) + "_3_" + fileNamePart(videolist.get(position).getCourseTime()) + ".mp3"),
                        getString(R.string.s_action_audio),
                        videolist.get(position).getId(),
                        3,
                        videolist.get(position).getCourseTitle(),
                        videolist.get(position).getCourseFaceImg(),
                        videolist.get(position).getCourseAudioImg(),
                        videolist.get(position).getCourseAudioImg(),
                        getActivity(),
                        videolist.get(position).getCourseTime(),
                        videolist.get(position).getCourseAudioSize())
                .submit(getActivity());
        EventBus.getDefault().post(new DownLoadEvent(10));
    }

    @Override
    public void onDestroy() {
        // Clears the static lists so that the next instance starts from an empty list rather than
        // this one's pages.
        videolist.clear();
        list_state.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
}
