/*
 * Bottom-aligned dialog that lists one series' audio courses page by page and lets the user queue
 * a single course, or every course not yet downloaded, for download. get_audiodetail fetches one
 * page and appends or prepends it to audiolist, and list_state is kept the same length and order,
 * holding 0, 1 or 2 for each row. Each row's state is worked out again on every bind from three
 * sources: the finished file names in the series folder (list_pathname), the unfinished tasks from
 * dbHolder2 (fileInfos), and the row's previous list_state value. Download requests go to
 * DownloadHelper and then post a DownLoadEvent, which this fragment also receives to refresh the
 * task badge and the list unless a row is being pressed. The caller passes seriesId, courseId,
 * pageNum and an optional type through the arguments; a type of "2" changes the backgrounds and
 * makes the window taller.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.CacheManagementActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadAudioDialogFragment extends DialogFragment{

    private View view;
    TextView tv_downNum,tv_add,tv_size;
    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    private NewAudioDetailBean audioDetailBean;
    private CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audioAdapter;
    private List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist = new ArrayList<>();
    /**
     * pageNum is the page being requested; seriesId and courseId come from the arguments and are
     * sent with every page request.
     */
    private int pageNum,seriesId,courseId;
    /**
     * left_Num and right_Num are the lowest and highest page numbers loaded so far, so the list
     * always covers the pages left_Num..right_Num; both start at the pageNum argument.
     */
    private int left_Num,right_Num;
    LinearLayout layout_guanli,layout_all,layout_close;
    ImageView img_a;
    /**
     * Display variant read from the arguments. "2" selects the alternate backgrounds and a smaller
     * height offset; any other value uses the default look.
     */
    private String type = "1";
    /**
     * Kept in a field so that the button listeners created inside its convert method can dismiss
     * it.
     */
    XXDialog xxDialog;
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;
    /**
     * Unfinished download tasks from dbHolder2, reloaded by updateUI and matched against rows by
     * course id during binding.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Names of the files found in this series' download folder; binding takes the text before the
     * first underscore of each name as a course id.
     */
    List<String> list_pathname = new ArrayList<>();
    /**
     * Same length and order as audiolist at all times: pages loaded to the right add zeros at the
     * end of both lists, pages loaded to the left add zeros at the front of both.
     */
    public List<Integer> list_state = new ArrayList<>();//记录下载状态，0未下载，1正在下载，2下载完成
    private Boolean isClick=false;//列表项被按住时不刷新列表

    /**
     * Runs on the main thread for every DownLoadEvent, including the ones this fragment posts
     * itself after queuing downloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {

        // While a row is held down the event is ignored, so the list does not rebind under the
        // user's finger; the next event after release refreshes it.
        if (isClick) {

        } else {
            // Order matters: the badge is refreshed, then updateUI reloads fileInfos and
            // list_pathname, and only then are the rows rebound so their states use the fresh
            // data.
            getdataSize();
            updateUI(false);
            if (audioAdapter != null) {
                audioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the title bar and applies the custom dialog theme; the window placement itself
        // is set later in onActivityCreated.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.downloadaudiodialoglayout,container,false);


        // The database helpers are created once per fragment instance and reused if the view is
        // created again.
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(getActivity());
        }
        // Registering here lets the eventbus handler below receive download events while this
        // dialog exists; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        tv_downNum = view.findViewById(R.id.tv_downNum);
        tv_add = view.findViewById(R.id.tv_add);
        mRefreshLayout = view.findViewById(R.id.refreshLayouta);
        recyclerView = view.findViewById(R.id.recy);
        tv_size = view.findViewById(R.id.tv_size);
        layout_guanli = view.findViewById(R.id.layout_guanli);
        layout_all = view.findViewById(R.id.layout_all);
        img_a = view.findViewById(R.id.img_a);
        layout_close = view.findViewById(R.id.layout_close);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The adapter and the first request are set up only when arguments are present; without
        // them the list stays empty and only the storage text and buttons are set up.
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
                left_Num = pageNum;
                right_Num = pageNum;
            }
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                if (type.equals("2")) {
                    layout_all.setBackgroundResource(R.drawable.ro_ffffff_12);
                    img_a.setVisibility(View.VISIBLE);
                } else {
                    layout_all.setBackgroundColor(0xfff8f9f9);
                    img_a.setVisibility(View.GONE);
                }
            } else {
                layout_all.setBackgroundColor(0xfff8f9f9);
                img_a.setVisibility(View.GONE);
            }
            // At this point audiolist is still empty, so this only loads fileInfos and
            // list_pathname; the adapter is created later when the first page arrives.
            updateUI(false);


            // The first page is loaded as a "right" page, so its rows are appended to the empty
            // lists.
            get_audiodetail(seriesId, courseId, pageNum, "right");
        }

        // The pattern always gives two decimals and at least one integer digit, so 43.5 becomes
        // "43.50" and 0.5 becomes "0.50"; used space is total minus free.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        tv_size.setText(Html.fromHtml("<font color='#999999'>已使用</font><font color='#999999'>" + decimalFormat.format(CommonUtils.getTotalExternalMemorySize() - CommonUtils.getFreeSpace()) + "G</font>" +
                "<font color='#999999'>,可用空间</font><font color='#999999'>" + decimalFormat.format(CommonUtils.getFreeSpace()) + "G</font>"));

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any page has loaded there is no total page count to compare with, so the
                // gesture just ends.
                if (CommonUtils.isEmpty(audioDetailBean)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Continues from the highest page loaded. Example: with pages 3..3 loaded and 5
                // total pages, page 4 is requested and right_Num becomes 4 before the reply;
                // onFail moves it back to 3 if the request fails.
                pageNum = right_Num;
                if (pageNum >= audioDetailBean.getData().getPageResult().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                } else {
                    pageNum = pageNum + 1;
                    right_Num = pageNum;
                    get_audiodetail(seriesId, courseId, pageNum, "right");
                }

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Pull-down loads the page before the lowest one loaded. With left_Num at 3, page
                // 2 is requested and prepended; at page 1 there is nothing earlier to load.
                pageNum = left_Num;
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    ToastUitl.showShort("没有数据了");

                } else {
                    pageNum = pageNum - 1;
                    left_Num = pageNum;
                    get_audiodetail(seriesId, courseId, pageNum, "left");
                }

            }
        });
        layout_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Records an event through MaiDianHelper with the device value, user id, series id
                // and current time before opening the cache management screen.
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0028", "5", "缓存更多面板缓存管理按钮", "2",
                        SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", seriesId+"", "", "", "", "",System.currentTimeMillis()+""));
                Intent it=new Intent(getActivity(),CacheManagementActivity.class);
                startActivity(it);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0027", "5", "缓存更多面板全部缓存按钮", "2",
                        SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", seriesId+"", "", "", "", "",System.currentTimeMillis()+""));
                // isfull stays true only if every row's state is 2. Any 0 or 1 opens the
                // confirmation dialog, and an empty list shows a failure toast instead.
                if (audiolist.size() > 0) {
                    Boolean isfull = true;
                    for (int i = 0; i < list_state.size(); i++) {
                        if (list_state.get(i) == 0 || list_state.get(i) == 1) {
                            isfull = false;
                            break;
                        }
                    }
                    if (isfull) {
                        ToastUitl.showShort("已全部缓存");
                    } else {
                        showdialog();

                    }
                } else {
                    ToastUitl.showShort("缓存失败");
                }

                // Refreshes the task count badge after the click, whatever branch was taken.
                getdataSize();
            }
        });


        return view;
    }

    /**
     * Reloads the download data that binding depends on, and creates the adapter if rows exist but
     * no adapter has been made yet.
     */
    private void updateUI(final boolean isaddtask) {
        // The boolean argument selects which task list dbHolder2 returns; getdataSize calls the
        // no-argument form for its count.
        List<FileInfo> tasks = dbHolder2.getFileInfos(true);
        fileInfos.clear();
        fileInfos.addAll(tasks);
        // list_pathname is replaced only when the series folder exists; otherwise it keeps its
        // previous contents.
        if (CommonUtils.ishave_getDir3(getActivity(), "/" + seriesId)) {


            list_pathname.clear();
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir3(getActivity(), "/" + seriesId).getPath()));
        }
        if (audioAdapter == null) {
            if (audiolist.size() > 0) {
                setAudioAdapter(audioDetailBean, audiolist);
            }
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

    }

    /**
     * The dialog window exists only after the dialog has been created, so the window setup happens
     * here rather than in onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();


        getDialog().setCanceledOnTouchOutside(true);


        // A transparent background and a dimAmount of 0 mean only the layout's own views are
        // visible and the screen behind is not darkened.
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.BOTTOM;

        params.dimAmount = 0f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Real metrics include the system bars, so the height is measured from the full physical
        // screen height.
        display.getRealMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // Example: a 2340 px high screen minus the converted 200 dp offset gives the "2" variant's
        // height; other variants subtract 260 dp, so their window is shorter.
        if (type.equals("2")) {
            params.height = screenHeight - DisplayUtils.dp2px(getActivity(), 200);
        } else {
            params.height = screenHeight - DisplayUtils.dp2px(getActivity(), 260);
        }


        window.setAttributes(params);

    }

    /**
     * Converts dp to whole pixels using the screen density, truncating the fraction: on a density
     * of 3.0, 115 dp becomes 345 px.
     */
    public static int dp2px(Context ctx, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, ctx.getResources().getDisplayMetrics());
    }


    /**
     * Here type is the direction parameter ("right" appends, anything else prepends); it hides the
     * display-variant field of the same name inside this method and its callbacks.
     */
    public void get_audiodetail(int seriesId, int courseId, int pagenum, String type) {
        final BaseModel model = new BaseModel();

        final JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        // A courseId of -1 is sent as an empty string instead of a number.
        if (courseId == -1) {
            object.put("courseId", "");
        } else {
            object.put("courseId", courseId);
        }
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("pageNum", pagenum);

        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        // The request body is the JSON object serialized as UTF-8 JSON; the model's observable is
        // subscribed here and the callbacks below update the lists.
        model.getNewAudioDetail(okhttp3.RequestBody.create(MEDIA_TYPE, object.toJSONString()))
                .subscribe(new DefaultObserver<NewAudioDetailBean>() {
                    @Override
                    public void onSuccess(final NewAudioDetailBean bean) {
                        // Only code "200" counts as success. Any other code leaves the lists as
                        // they are and is handled as a failed request.
                        if (CommonUtils.isNotEmpty(bean) && bean.getCode().equals("200")) {
                            // Both inner branches give the same result: one 0 per new row, added
                            // to list_state at the same end where the rows go in audiolist.
                            if (type.equals("right")) {
                                if(list_state.size()==0){
                                    for (int i = 0; i < bean.getData().getPageResult().getResult().size(); i++) {
                                        list_state.add(0);
                                    }
                                }else{
                                    List<Integer> lis=new ArrayList<Integer>();
                                    for (int i = 0; i < bean.getData().getPageResult().getResult().size(); i++) {
                                        lis.add(0);
                                    }
                                    list_state.addAll(lis);
                                }
                                audiolist.addAll(bean.getData().getPageResult().getResult());
                            } else {
                                if(list_state.size()==0){
                                    for (int i = 0; i < bean.getData().getPageResult().getResult().size(); i++) {
                                        list_state.add(0);
                                    }
                                }else{
                                    List<Integer> lis=new ArrayList<Integer>();
                                    for (int i = 0; i < bean.getData().getPageResult().getResult().size(); i++) {
                                        lis.add(0);
                                    }
                                    // Example: 10 rows from page 3 are loaded and page 2 returns
                                    // 10 more. Ten zeros go in front of the old 10 states and the
                                    // new rows go in front in audiolist, so each old row moves to
                                    // index 10 or later in both lists.
                                    list_state.addAll(0,lis);
                                }
                                audiolist.addAll(0, bean.getData().getPageResult().getResult());
                            }
                            // The latest reply is kept; its total page count limits load-more, and
                            // its series title, total count and series image are used when queuing
                            // downloads.
                            audioDetailBean = bean;
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            // The first successful page creates the adapter, which is bound to
                            // this same audiolist, so later pages only need a notify.
                            if (audioAdapter == null) {
                                setAudioAdapter(bean, audiolist);
                            } else {
                                audioAdapter.notifyDataSetChanged();
                            }
                        } else {
                            onFail(ExceptionReason.UNKNOWN_ERROR);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // Undoes the page edge that the gesture moved before the request, so the
                        // same page can be tried again. The check that pagenum is still past the
                        // other edge keeps left_Num from going above right_Num.
                        if (type.equals("right")) {
                            if (right_Num == pagenum && pagenum > left_Num) {
                                right_Num = pagenum - 1;
                            }
                        } else {
                            if (left_Num == pagenum && pagenum < right_Num) {
                                left_Num = pagenum + 1;
                            }
                        }
                        // Both loading indicators are ended in every case, since the callback does
                        // not know which gesture started the request.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        ToastUitl.showShort("加载失败");
                    }
                });
    }

    /**
     * Builds the adapter over the shared audiolist. All binding is done in onBindViewHolder, so
     * convert is left empty.
     */
    public void setAudioAdapter(final NewAudioDetailBean audioDetailBean,
                                final List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist) {
        // When the fragment is no longer attached there is no context for the adapter, so no
        // adapter is made; updateUI or the next page reply can create it later.
        if (getActivity() == null) {
            return;
        }
        audioAdapter = new CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean>(getActivity(), R.layout.download_item, audiolist) {

            @Override
            protected void convert(ViewHolder viewHolder, NewAudioDetailBean.DataBean.PageResultBean.ResultBean resultBean, int position) {

            }

            @Override
            public void onBindViewHolder(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
                ImageView img_StateIcon = holder.itemView.findViewById(R.id.Img_StateIcon);
                ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);

                LinearLayout layout_all= holder.itemView.findViewById(R.id.layout_all);

                // Leaves room for the other row views. Example: a 1080 px wide screen at density
                // 3.0 gives 1080 - 345 = 735 px.
                tv_name.setMaxWidth(getActivity().getResources().getDisplayMetrics().widthPixels -
                        dp2px(getActivity(), 115));
                tv_name.setText(audiolist.get(position).getCourseTitle());
                tv_time.setText(audiolist.get(position).getCourseTime());
                tv_size.setText(audiolist.get(position).getCourseAudioSize());
                img_audio.setBackgroundResource(R.drawable.down_audio);
                // state follows the list_state codes: 0 not downloaded, 1 downloading, 2
                // downloaded. It stays 0 unless a branch below finds otherwise.
                int state=0;
                Boolean is_seccuss = false;
                Boolean is_downing = false;
                // Finished file names exist for this series, so the row is checked against the
                // names on disk and against the unfinished tasks.
                if (list_pathname.size() != 0) {

                    for (int i = 0; i < list_pathname.size(); i++) {
                        // File names are built as id_1_size_2_title_3_time.mp3 by start_download,
                        // so for "42_1_…" the text before the first underscore is "42", and that
                        // is compared with the row's course id.
                        String str = list_pathname.get(i).substring(0, list_pathname.get(i).indexOf("_"));
                        if (str.equals("" + audiolist.get(position).getId())) {
                            is_seccuss = true;
                            break;
                        }


                    }

                    // A row counts as downloading when any unfinished task has the same course id.
                    for (int k = 0; k < fileInfos.size(); k++) {
                        if (fileInfos.get(k).getCourseId() == audiolist.get(position).getId()) {
                            is_downing = true;
                            break;
                        }
                    }
                    if (!is_seccuss) {
                        if (is_downing) {
                            img_StateIcon.setBackgroundResource(R.drawable.newdownloading);
                            state=1;
                        } else {

                            // No file and no task yet, but the row was marked 1 when it was
                            // clicked; keeping 1 here stops the icon from going back before the
                            // task shows up in fileInfos.
                            if (list_state.get(position) == 1) {
                                img_StateIcon.setBackgroundResource(R.drawable.newdownloading);
                                state=1;
                            } else {

                                // Last check before showing the row as not downloaded: asks
                                // dbHolder2 whether a task exists for this audio URL.
                                if (dbHolder2.getFileInfosByUrl(audiolist.get(position).getCourseAudioUrl())) {

                                    img_StateIcon.setBackgroundResource(R.drawable.newdownloading);
                                    state=1;

                                } else {

                                    if (type.equals("2")) {
                                        img_StateIcon.setBackgroundResource(R.drawable.ba_ff);
                                    } else {
                                        img_StateIcon.setBackgroundResource(R.drawable.ba_f8f9f9);
                                    }
                                }
                            }
                        }
                    } else {
                        // A finished file still shows as downloading when a task for the same
                        // course id is also in progress.
                        if (is_seccuss && !is_downing) {
                            img_StateIcon.setBackgroundResource(R.drawable.newdownloadfinish);
                            state=2;
                        }
                        if (is_seccuss && is_downing) {
                            img_StateIcon.setBackgroundResource(R.drawable.newdownloading);
                            state=1;
                        }
                    }

                } else {//本地还没有已下载的文件


                    // Nothing finished exists yet, so only the task database is checked, using the
                    // audio URL joined with the full target path that start_download would use.
                    // The row's earlier list_state value is not looked at in this branch.
                    if(dbHolder2.has(audiolist.get(position).getCourseAudioUrl()+new File(CommonUtils.getDir3(getActivity(), "/" + seriesId),
                            audiolist.get(position).getId() + "_1_" + audiolist.get(position).getCourseAudioSize() + "_2_" + audiolist.get(position).getCourseTitle() + "_3_" + audiolist.get(position).getCourseTime() + ".mp3").getAbsolutePath())){

                        img_StateIcon.setBackgroundResource(R.drawable.newdownloading);
                        state=1;
                    }else{

                        if (type.equals("2")) {
                            img_StateIcon.setBackgroundResource(R.drawable.ba_ff);
                        } else {
                            img_StateIcon.setBackgroundResource(R.drawable.ba_f8f9f9);
                        }

                    }


                }

                // The computed state is written back so that the click handler and the cache-all
                // check read the same state the row is showing.
                list_state.set(position, state);
                // The state code is used as an index into the three labels, which is why state
                // must stay in 0..2.
                holder.setText(R.id.tv_state, new String[]{"下载", "下载中", "已下载"}[state]);


                layout_all.setOnTouchListener(new View.OnTouchListener() {//按住列表项期间暂停刷新列表
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            //当手指按下的时候
                            case MotionEvent.ACTION_DOWN:

                                isClick = true;
                                break;
                            //当手指离开的时候
                            case MotionEvent.ACTION_UP:
                                isClick = false;
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                isClick = false;
                                break;
                            default:
                                break;
                        }
                        // Returning false leaves the touch unconsumed, so the click listener below
                        // still fires after the press.
                        return false;
                    }
                });
                layout_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0026", "5", "缓存更多面板内容结果", "2", SPOperation.getMac(getActivity()),SPOperation.getUID(getActivity()) + "",seriesId+"",audiolist.get(position).getId()+"", "", "", "",System.currentTimeMillis()+""));
                        // Rows that are downloaded or downloading only show a toast; only state 0
                        // starts a download.
                        if(list_state.get(position)==2){
                            ToastUitl.showShort("已经下载");
                        }else if(list_state.get(position)==1){
                            ToastUitl.showShort("正在下载,请稍等");
                        }else{
                            ToastUitl.showShort("开始下载");
                            img_StateIcon.setBackgroundResource(R.drawable.newdownloading);
                            holder.setText(R.id.tv_state, "下载中");
                            // The row shows as downloading at once and list_state keeps it that
                            // way when the row is rebound before the task reaches the database.
                            list_state.set(position, 1);

                            // The series cover is queued first, into the getDir5 folder under a
                            // name built from series id, title and total count, when the
                            // two-argument getDir5 check returns false; the course download starts
                            // in both branches.
                            if(!CommonUtils.getDir5(getActivity(),seriesId+"_1_"+audioDetailBean.getData().getSeriesTitle() + "_2_" +
                                    audioDetailBean.getData().getTotalNum() + "_3_mp3"+".jpg")){
                                DownloadHelper.getInstance().addTask(audioDetailBean.getData().getSeriesListImg(), new File(CommonUtils.getDir5(getActivity()), seriesId+"_1_"+audioDetailBean.getData().getSeriesTitle() + "_2_" +
                                        audioDetailBean.getData().getTotalNum() + "_3_mp3"+".jpg"), getActivity().getString(R.string.s_action_img), seriesId, 4, "", "", "", "", getContext(), "", "").submit(getActivity());

                                start_download(position);
                            }else{
                                start_download(position);
                            }


                        }

                    }
                });

            }
        };
        // A vertical linear layout; the adapter is attached last, after the layout manager has
        // been set.
        LinearLayoutManager mLayout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayout);
        //优化措施：设置固定大小，提高RecyclerView性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(audioAdapter);
    }

    /**
     * Queues one course: its cover image first when it has one, then the audio file into the
     * series folder, then posts an event so this fragment and any other subscribers refresh.
     */
    public void start_download(int po) {
        if(CommonUtils.isNotEmpty(audiolist.get(po).getCourseAudioImg())){
            // The image name is the course id plus the last path part of the image URL. Example:
            // id 42 and a URL ending in "/img/pic.png" give "42_1_pic.png" in the getDir4 folder.
            DownloadHelper.getInstance().addTask(audiolist.get(po).getCourseAudioImg(), new File(CommonUtils.getDir4(getContext()), audiolist.get(po).getId() + "_1_" + audiolist.get(po).getCourseAudioImg().substring(audiolist.get(po).getCourseAudioImg().lastIndexOf("/") + 1, audiolist.get(po).getCourseAudioImg().length())), getString(R.string.s_action_img), audiolist.get(po).getId(), 4, audiolist.get(po).getCourseTitle(), "", audiolist.get(po).getCourseAudioImg(), audiolist.get(po).getCourseAudioImg(), getContext(), "", "").submit(getContext());
        }
        // The audio name packs id, size, title and time between _1_, _2_ and _3_ markers. Binding
        // reads the id back from this name and checks the task database against this full path, so
        // all three places must build it the same way.
        DownloadHelper.getInstance().addTask(audiolist.get(po).getCourseAudioUrl(), new
                File(CommonUtils.getDir3(getActivity(), "/" + seriesId),
                audiolist.get(po).getId() + "_1_" + audiolist.get(po).getCourseAudioSize() + "_2_" + audiolist.get(po).getCourseTitle() + "_3_" + audiolist.get(po).getCourseTime() + ".mp3"), getString(R.string.s_action_audio), audiolist.get(po).getId(), 3,
                audiolist.get(po).getCourseTitle(), "", audiolist.get(po).getCourseAudioImg(), audiolist.get(po).getCourseAudioImg(), getActivity(), audiolist.get(po).getCourseTime(), audiolist.get(po).getCourseAudioSize()).submit(getActivity());




        EventBus.getDefault().post(new DownLoadEvent(10));

    }


    /**
     * Asks for confirmation before queuing every course not yet downloaded; only the confirm
     * button starts the downloads.
     */
    public void showdialog() {


        xxDialog = new XXDialog(getActivity(), R.layout.download_alldialog) {
            @Override
            public void convert(DialogViewHolder holder) {

                Button btn_cancle = holder.getConvertView().findViewById(R.id.btn_cancle);
                Button btn_sure = holder.getConvertView().findViewById(R.id.btn_sure);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("确定要缓存列表中的全部音频吗？");
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();


                        // Same series cover check as the single-row click, followed by queuing all
                        // unfinished rows in both branches.
                        if(!CommonUtils.getDir5(getActivity(),seriesId+"_1_"+audioDetailBean.getData().getSeriesTitle() + "_2_" +
                                audioDetailBean.getData().getTotalNum() + "_3_mp3"+".jpg")){
                            DownloadHelper.getInstance().addTask(audioDetailBean.getData().getSeriesListImg(), new File(CommonUtils.getDir5(getActivity()), seriesId+"_1_"+audioDetailBean.getData().getSeriesTitle() + "_2_" +
                                    audioDetailBean.getData().getTotalNum() + "_3_mp3"+".jpg"), getActivity().getString(R.string.s_action_img), seriesId, 4, "", "", "", "", getContext(), "", "").submit(getActivity());

                            start_download();
                        }else{
                            start_download();
                        }


                    }
                });
            }
        };
        // The confirmation box is the screen width minus 130 dp wide and 120 dp high.
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(getActivity(), 130);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(getActivity(), 120)).showDialog();


    }

    /**
     * Queues every row whose state is not 2, so rows already marked 1 are submitted again along
     * with the rows in state 0. Each row gets the same image and audio tasks as
     * start_download(int).
     */
    public void start_download() {

        for (int i=0;i<audiolist.size();i++) {
            if (list_state.get(i)!=2) {
                if(CommonUtils.isNotEmpty(audiolist.get(i).getCourseAudioImg())){
                    DownloadHelper.getInstance().addTask(audiolist.get(i).getCourseAudioImg(), new File(CommonUtils.getDir4(getContext()), audiolist.get(i).getId() + "_1_" + audiolist.get(i).getCourseAudioImg().substring(audiolist.get(i).getCourseAudioImg().lastIndexOf("/") + 1, audiolist.get(i).getCourseAudioImg().length())), getString(R.string.s_action_img), audiolist.get(i).getId(), 4, audiolist.get(i).getCourseTitle(), "", audiolist.get(i).getCourseAudioImg(), audiolist.get(i).getCourseAudioImg(), getContext(), "", "").submit(getContext());
                }


                DownloadHelper.getInstance().addTask(audiolist.get(i).getCourseAudioUrl(), new
                        File( CommonUtils.getDir3(getActivity(), "/" + seriesId),
                        audiolist.get(i).getId() + "_1_" + audiolist.get(i).getCourseAudioSize() + "_2_" + audiolist.get(i).getCourseTitle() + "_3_" + audiolist.get(i).getCourseTime() + ".mp3"), getString(R.string.s_action_audio), audiolist.get(i).getId(), 3,
                        audiolist.get(i).getCourseTitle(), "", audiolist.get(i).getCourseAudioImg(), audiolist.get(i).getCourseAudioImg(), getActivity(), audiolist.get(i).getCourseTime(), audiolist.get(i).getCourseAudioSize()).submit(getActivity());

            }

        }

        // One event is posted for the whole batch, after all tasks have been submitted, and then
        // the badge is updated directly.
        EventBus.getDefault().post(new DownLoadEvent(10));
        getdataSize();



    }

    /**
     * Shows how many tasks dbHolder2 reports as a badge. With zero tasks the badge is hidden but
     * keeps its space in the layout, and its text is reset to "0".
     */
    public void getdataSize() {
        if (dbHolder2 != null) {
            List<FileInfo> tasks = dbHolder2.getFileInfos();
            if (tasks.size() > 0) {
                tv_downNum.setVisibility(View.VISIBLE);
                tv_downNum.setText(tasks.size() + "");
            } else {
                tv_downNum.setVisibility(View.INVISIBLE);
                tv_downNum.setText("0");
            }
        }
    }

    /**
     * Set by the caller through setOnDismissListener and forwarded from onDismiss; it stays null
     * if the caller never sets one.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnClickListener = listener;//对话框关闭时的回调
    }

    @Override
    public void onDismiss( DialogInterface dialog) {
        // The base dismissal runs first, and then the outside listener is told, if one was set.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);//通知外部对话框已关闭
        }
    }

    @Override
    public void onDestroy() {
        // Both lists are cleared together so they keep the same length, and the EventBus
        // registration made in onCreateView is removed.
        audiolist.clear();
        list_state.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
