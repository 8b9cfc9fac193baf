/*
 * Lists unfinished downloads read from DbHolder2, shows each row's progress, and lets the user
 * start, pause, select and delete them. After updateUI's first result, a background MyThread posts
 * message 1 to handler about every 300 ms. Each tick re-reads DbHolder on an io thread to find the
 * running row, stored as download_id. It then reloads fileInfos from DbHolder2 and refreshes the
 * adapter, while NetSpeedTimer feeds the speed text through handler2. Selection is a list of
 * download URLs in check_List, shared by the row check boxes, the select-all button, delete and
 * the EventBus handlers. initView must create both holders before getdata and updateUI read them,
 * and onDestroy stops the loop and the timer and unregisters from EventBus.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.DeleteDownloadEvent;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.CacheManagement_loadingCtr;
import com.fenvovia.ycxsx.pre.CacheManagement_loadingPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetSpeed;
import com.fenvovia.ycxsx.utils.NetSpeedTimer;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManagement_loading extends BaseFragment<CacheManagement_loadingPre> implements CacheManagement_loadingCtr.View {
    @BindView(R.id.tv_SDsize)
    TextView tv_SDsize;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.check_allImg)
    ImageView check_allImg;
    @BindView(R.id.layout_all)
    LinearLayout layout_all;
    /**
     * Rows read from holder2; this same list object is handed to the adapter, so getdata clears
     * and refills it in place and notifyDataSetChanged is enough to redraw.
     */
    List<FileInfo> fileInfos = new ArrayList<>();
    private CommonAdapter mAdapter;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Snapshot of DbHolder rows taken by updateUI; the row click uses its size together with
     * download_id to decide whether another task is already running.
     */
    List<FileInfo> fileInfos2 = new ArrayList<>();
    //下载工具
    private DbHolder dbHolder;
    private DbHolder2 holder2;
    /**
     * Latest speed text delivered to handler2; it is shown only on the row whose id equals
     * download_id, at its next bind.
     */
    String speed = "";
    private MyThread timeThread;
    /**
     * While true, setRecyView returns at once; it is set only around the resume-all loop in
     * handler.
     */
    Boolean adapter_norefresh = false;
    /**
     * Id of the row found with status 44 in the last updateUI pass, or "0" when none was found;
     * tv_stop and the row click both test for "0".
     */
    private String download_id = "0";
    private NetSpeedTimer mNetSpeedTimer;
    private List<String> list_download_id = new ArrayList<>();
    /**
     * Lets updateUI start the polling thread only on its first result.
     */
    private Boolean have_DownLoad = true;
    /**
     * Set in onDestroy; MyThread reads it on each pass and leaves its loop once it is true.
     */
    private boolean endThread = false;
    /**
     * Last known connectivity, so a tick can tell when the network comes back after being lost.
     */
    Boolean is_netWork = true;
    /**
     * One decimal place, used for the downloaded megabytes shown on each row.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    @Override
    protected int getLayoutResource() {
        return R.layout.cachemanagement_loadinglayout;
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

    /**
     * Every DownLoadEvent triggers a fresh updateUI. For otype 10 or 11 it also drops the event's
     * URL from the selection and re-syncs the select-all image by comparing the selection size
     * with holder2's current row count, so 3 selected of 3 rows shows the checked image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        updateUI(false);
        if (downLoadEvent.getOtype() == 10 || downLoadEvent.getOtype() == 11) {
            if (check_List.size() > 0) {
                check_List.remove(downLoadEvent.getUrl());
            }
            if (holder2!=null) {
                List<FileInfo> fileInfolist = holder2.getFileInfos();
                if (check_List.size() == fileInfolist.size()) {
                    check_allImg.setBackgroundResource(R.drawable.new_check);
                } else {
                    check_allImg.setBackgroundResource(R.drawable.new_nocheck2);
                }
            }

        }

    }

    /**
     * Type "10" enters selection mode by hiding start/stop and showing select-all and delete, and
     * "20" leaves it. Both reset check_List to an empty list and redraw, so the rows show or hide
     * their check boxes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DeleteDownloadEvent deleteDownloadEvent) {
        if (deleteDownloadEvent.getDeleteType().equals("10")) {
            tv_start.setVisibility(View.GONE);
            tv_stop.setVisibility(View.GONE);
            layout_checkall.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            show_check = true;
            check_List.clear();
            // The adapter's click listeners read the check_List field on each click, so they pick
            // up this new list rather than holding the old one.
            check_List = new ArrayList<>();
            setRecyView();
            if (check_List.size() == fileInfos.size()) {
                check_allImg.setBackgroundResource(R.drawable.new_check);
            } else {
                check_allImg.setBackgroundResource(R.drawable.new_nocheck2);
            }
        }
        if (deleteDownloadEvent.getDeleteType().equals("20")) {
            tv_start.setVisibility(View.VISIBLE);
            tv_stop.setVisibility(View.VISIBLE);
            layout_checkall.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            show_check = false;
            check_List.clear();
            check_List = new ArrayList<>();
            setRecyView();
            if (check_List.size() == fileInfos.size()) {
                check_allImg.setBackgroundResource(R.drawable.new_check);
            } else {
                check_allImg.setBackgroundResource(R.drawable.new_nocheck2);
            }
        }

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The timer posts speed strings to handler2; the values 100 and 1000 are passed as its
        // delay and period.
        mNetSpeedTimer = new NetSpeedTimer(getContext(), new NetSpeed(), handler2)
                .setDelayTime(100L).setPeriodTime(1000L);
        mNetSpeedTimer.startSpeedTimer();
        // Each holder is created only once; both must exist before getdata and updateUI, which
        // read from them.
        if (holder2 == null) {
            holder2 = new DbHolder2(getContext());
        }
        if (dbHolder == null) {
            dbHolder = new DbHolder(getContext());
        }
        // getdata fills the list synchronously, while updateUI reads DbHolder in the background
        // and, on its first result, starts the polling thread.
        getdata();
        updateUI(false);
        // Used space is total minus free, both formatted to two decimals with a "G" suffix; total
        // 64.0 and free 20.5 give 43.50G used and 20.50G free.
        DecimalFormat df1 = new DecimalFormat("######0.00");
        tv_SDsize.setText(Html.fromHtml("<font color='#999999'>已使用</font><font color='#999999'>" + df1.format(CommonUtils.getTotalExternalMemorySize() - CommonUtils.getFreeSpace()) + "G</font><font color='#999999'>,可用空间</font><font color='#999999'>" + df1.format(CommonUtils.getFreeSpace()) + "G</font>"));

    }


    @OnClick({R.id.layout_checkall, R.id.tv_delete, R.id.tv_start, R.id.tv_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_checkall:
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_4_0033", "4", "缓存中全选本页按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                // Select-all also switches the rows into check-box mode, even if they were not
                // showing it.
                show_check = true;
                // Clears the selection when every listed URL is already selected, and otherwise
                // selects every URL currently listed.
                if (!check_List.isEmpty() && check_List.size() == fileInfos.size()) {
                    check_List.clear();
                    check_List = new ArrayList<>();
                    setRecyView();
                    check_all = false;
                    check_allImg.setBackgroundResource(R.drawable.new_nocheck2);
                } else {
                    // Puts one URL per listed row into a fresh list, so 3 rows give 3 URLs, and
                    // the rows redraw with their check marks on setRecyView.
                    check_List = new ArrayList<>();
                    for (int a = 0; a < fileInfos.size(); a++) {
                        check_List.add(fileInfos.get(a).getDownloadUrl());
                    }
                    setRecyView();
                    check_all = true;
                    check_allImg.setBackgroundResource(R.drawable.new_check);
                }

                break;
            case R.id.tv_delete:
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_4_0034", "4", "缓存中删除执行按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                // For each selected URL that holder2 reports as present, every row with that URL
                // is paused, its file on disk removed, and its id deleted from both stores.
                for (int b = 0; b < check_List.size(); b++) {
                    if (holder2.getFileInfosByUrl(check_List.get(b))) {
                        for (int c = 0; c < fileInfos.size(); c++) {
                            if (fileInfos.get(c).getDownloadUrl().equals(check_List.get(b))) {
                                stop_download(fileInfos.get(c));
                                CommonUtils.delete(fileInfos.get(c).getFilePath());
                                // These local holders shadow the fields of the same name and are
                                // created for each deleted row.
                                DbHolder2 holder2 = new DbHolder2(getContext());
                                holder2.deleteFileInfo(fileInfos.get(c).getId());
                                DbHolder dbHolder = new DbHolder(getContext());
                                dbHolder.deleteFileInfo(fileInfos.get(c).getId());
                            }
                        }
                    }

                }
                // Posts event 50 after all deletions, then clears the selection, reloads the list
                // and leaves selection mode.
                EventBus.getDefault().post(new DownLoadEvent(50));
                check_List.clear();
                getdata();
                tv_start.setVisibility(View.VISIBLE);
                tv_stop.setVisibility(View.VISIBLE);
                layout_checkall.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                show_check = false;
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_start:
                // Calls start_download for every row, whatever its current state.
                for (int a = 0; a < fileInfos.size(); a++) {
                    start_download(fileInfos.get(a));
                }
                ToastUitl.showShort("全部开始");
                break;
            case R.id.tv_stop:
                // "0" means the last updateUI saw no row with status 44, so only a toast is shown
                // and no pause request is sent.
                if (download_id.equals("0")) {
                    ToastUitl.showShort("已全部暂停");
                    return;
                } else {
                    for (int a = 0; a < fileInfos.size(); a++) {
                        stop_download(fileInfos.get(a));
                    }
                    ToastUitl.showShort("全部暂停");
                }
                break;
        }
    }

    /**
     * Replaces fileInfos with holder2's current rows and posts event 30 when there are none or 40
     * otherwise. It switches between the list container and the empty image, null-checking both
     * views, and calls setRecyView even when holder2 is null.
     */
    public void getdata() {
        if(holder2 != null) {
            fileInfos.clear();
            List<FileInfo> fileInfolist = holder2.getFileInfos();
            fileInfos.addAll(fileInfolist);
            if (fileInfos.size() == 0) {
                EventBus.getDefault().post(new DownLoadEvent(30));
                if (layout_all != null)
                    layout_all.setVisibility(View.GONE);
                if (img_empty != null)
                    img_empty.setVisibility(View.VISIBLE);
            } else {
                EventBus.getDefault().post(new DownLoadEvent(40));
                if (layout_all != null)
                    layout_all.setVisibility(View.VISIBLE);
                if (img_empty != null)
                    img_empty.setVisibility(View.GONE);
            }

        }
        setRecyView();


    }


    /**
     * Reads DbHolder on the io scheduler and handles the result on the main thread, so the
     * database read stays off the UI thread while the field updates stay on it.
     */
    private void updateUI(final boolean flag) {
        Observable.create(new ObservableOnSubscribe<List<FileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileInfo>> e) throws Exception {
                List<FileInfo> fileInfolist = dbHolder.getFileInfos();
                e.onNext(fileInfolist);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileInfo>>() {
                    @Override
                    public void accept(List<FileInfo> fileInfolist) {
                        fileInfos2.clear();
                        fileInfos2.addAll(fileInfolist);
                        if (fileInfos2.size() > 0) {
                            // The first row with status 44 becomes download_id, and its id,
                            // location and size are copied into a new FileInfo written through
                            // holder2.updateFile before breaking out. Rows before it set "0", so
                            // with statuses [10, 44, 44] the second row's id wins, and with no 44
                            // the result is "0".
                            for (int a = 0; a < fileInfos2.size(); a++) {
                                if (fileInfos2.get(a).getDownloadStatus() == 44) {
                                    FileInfo fileInfo = new FileInfo();
                                    fileInfo.setId(fileInfos2.get(a).getId());
                                    fileInfo.setDownloadLocation(fileInfos2.get(a).getDownloadLocation());
                                    fileInfo.setSize(fileInfos2.get(a).getSize());
                                    download_id = fileInfos2.get(a).getId();
                                    holder2.updateFile(fileInfo);
                                    break;
                                } else {
                                    download_id = "0";
                                }

                            }
                        } else {
                            download_id = "0";
                        }
                        // Only the first result starts MyThread; later calls from the ticks and
                        // events just refresh download_id.
                        if (have_DownLoad) {
                            timeThread = new MyThread();
                            new Thread(timeThread).start();
                            have_DownLoad = false;
                        }


                    }
                });
    }


    //下载进度
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While a finger is down on a row, the whole tick is skipped so the list is
                    // not rebuilt during the press.
                    if (isClick){
                        return false;
                    }
                    // Going offline only records the change. When the network returns after being
                    // lost, every row is restarted with adapter_norefresh set, so setRecyView does
                    // nothing during the loop, and one getdata follows.
                    if (!NetWorkUtils.isNetworkConnected(getContext())) {
                        if (is_netWork) {
                            is_netWork = false;
                        }
                    } else {
                        if (!is_netWork) {
                            adapter_norefresh = true;
                            for (int a = 0; a < fileInfos.size(); a++) {
                                FileInfo fileInfo = fileInfos.get(a);
                                start_download(fileInfo);
                            }
                            adapter_norefresh = false;
                            getdata();
                            is_netWork = true;
                        }
                    }
                    // Each tick refreshes download_id in the background and reloads the list on
                    // the main thread.
                    updateUI(false);
                    getdata();

                    break;

            }
            return false;
        }
    });
    /**
     * Messages with what 101010 carry the speed string in obj; it is only stored here and appears
     * on the next row bind.
     */
    Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101010:
                    speed = (String) msg.obj;
                    break;
            }
            return false;
        }
    });
    /**
     * Posts message 1 and then sleeps 300 ms until endThread is set, giving about three ticks a
     * second. Any exception, including an interrupt during sleep, is swallowed and the loop goes
     * on.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            while (!endThread) {
                try {
                    handler.sendEmptyMessage(1);
                    Thread.sleep(300);
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * Set by each row's touch listener between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, and
     * read by handler to skip ticks.
     */
    private Boolean isClick = false;
    /**
     * Written by the select-all button and not read elsewhere in this class.
     */
    private Boolean check_all = false;
    /**
     * When true, rows show their check-box area and the select-all/delete controls are visible.
     */
    Boolean show_check = false;
    /**
     * Selected rows by download URL; contains and remove compare by string equality, so two rows
     * sharing a URL are selected together.
     */
    List<String> check_List = new ArrayList<>();

    /**
     * The first call builds the adapter over fileInfos with a vertical layout, and later calls
     * only notify it. Both paths switch to the empty view when there are no rows, and nothing
     * happens while adapter_norefresh is true.
     */
    public void setRecyView() {
        if (adapter_norefresh) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            if (fileInfos.size() == 0) {
                setEmpty();
            }
        } else {
            mAdapter = new CommonAdapter<FileInfo>(getContext(), R.layout.cachemanagement_loading_item, fileInfos) {
                @Override
                protected void convert(final ViewHolder holder, final FileInfo mVideo, final int position) {
                    if (CommonUtils.isNotEmpty(mVideo)) {
                        TextView tv_name = holder.getView(R.id.tv_name);
                        final TextView tv_size = holder.getView(R.id.tv_size);
                        final TextView tv_speed = holder.getView(R.id.tv_speed);
                        final ImageView img_state = holder.getView(R.id.img_state);
                        final RelativeLayout rel_state = holder.getView(R.id.rel_state);
                        final LinearLayout layout_chcek = holder.getView(R.id.layout_chcek);
                        final ImageView img_check = holder.getView(R.id.img_check);
                        final LinearLayout layout_all = holder.getView(R.id.layout_all);
                        // In selection mode a row shows the checked image only when its URL is in
                        // check_List, and the unchecked image otherwise or when nothing is
                        // selected.
                        if (show_check) {
                            layout_chcek.setVisibility(View.VISIBLE);
                            if (check_List.size() > 0) {
                                if (check_List.contains(fileInfos.get(position).getDownloadUrl())) {
                                    img_check.setBackgroundResource(R.drawable.new_check);
                                } else {
                                    img_check.setBackgroundResource(R.drawable.new_nocheck2);
                                }
                            } else {
                                img_check.setBackgroundResource(R.drawable.new_nocheck2);
                            }
                        } else {
                            layout_chcek.setVisibility(View.GONE);
                        }
                        // Toggles this row's URL in the selection. The select-all image is checked
                        // only when the selection size equals the row count, so 2 of 3 shows it
                        // unchecked.
                        layout_chcek.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_4_0031", "4", "缓存中单选按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                                if (check_List.contains(fileInfos.get(position).getDownloadUrl())) {
                                    check_List.remove(fileInfos.get(position).getDownloadUrl());
                                    img_check.setBackgroundResource(R.drawable.new_nocheck2);
                                } else {
                                    check_List.add(fileInfos.get(position).getDownloadUrl());
                                    img_check.setBackgroundResource(R.drawable.new_check);
                                }
                                if (check_List.size() == fileInfos.size()) {
                                    check_allImg.setBackgroundResource(R.drawable.new_check);
                                } else {
                                    check_allImg.setBackgroundResource(R.drawable.new_nocheck2);
                                }
                            }
                        });
                        // Only the row matching download_id shows the running icon, the "暂停" label
                        // and the live speed; every other row shows the paused icon and "暂停下载".
                        if (mVideo.getId().equals(download_id)) {
                            img_state.setBackgroundResource(R.drawable.downloading);
                            holder.setText(R.id.tv_state, "暂停");
                            tv_speed.setText(speed);
                        } else {
                            img_state.setBackgroundResource(R.drawable.downloading_stop);
                            holder.setText(R.id.tv_state, "继续");
                            tv_speed.setText("暂停下载");
                        }
                        tv_name.setText(mVideo.getCourseName());
                        tv_size.setText(mVideo.getFile_size());
                        // Offline taps only show a toast. Tapping the running row pauses it. Any
                        // other row starts only when no task is running, judged by fileInfos2
                        // being non-empty with download_id not "0", and then the list is reloaded
                        // and an immediate tick is posted.
                        layout_all.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("aaaaaaaaaaaaaaaa", "点击");
                                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                                    Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_4_0032", "4", "缓存中缓存状态开始暂停按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                                    if (mVideo.getId().equals(download_id)) {
                                        tv_speed.setText("暂停下载");
                                        stop_download(mVideo);
                                        ToastUitl.showShort("暂停");
                                    } else {
                                        if (fileInfos2.size() > 0 && !download_id.equals("0")) {
                                            // 已有其他任务在下载，不处理
                                        } else {
                                            tv_speed.setText(speed);
                                            start_download(mVideo);
                                            ToastUitl.showShort("下载");
                                            getdata();
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                }
                            }
                        });
                        // Returns false so the click listener above still receives the tap after
                        // isClick has been toggled.
                        layout_all.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        isClick = true;
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        isClick = false;
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        isClick = false;
                                        break;
                                }
                                return false;
                            }
                        });
                        // Progress is location over size, times 100, truncated to an int;
                        // 5,242,880 of 20,971,520 bytes gives 0.25 and so 25.
                        int progress = (int) ((float) (mVideo.getDownloadLocation() * 1.0 / mVideo.getSize()) * 100);
                        holder.setProgress(R.id.download_video_bar, progress, 100);
                        float downloadedBytes = mVideo.getDownloadLocation();
                        // Bytes are divided by 1,048,576 and shown with one decimal, so 5,242,880
                        // becomes "5.0Mb/" followed by the file size text; at 100 the file size
                        // text is shown on both sides.
                        String downloadedMb = decimalFormat.format(downloadedBytes / (1024 * 1024));
                        String textsize = (progress == 100 ? mVideo.getFile_size() : downloadedMb + "Mb") + "/" + mVideo.getFile_size();
                        tv_size.setText(textsize);
                    }
                }
            };
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recy.setLayoutManager(mLayoutManager2);
            //解决刷新rev会闪烁问题
            recy.getItemAnimator().setChangeDuration(0);
            recy.setAdapter(mAdapter);
            //解决有时候没有数据展示空布局并不会掉
            if (fileInfos.size() == 0) {
                setEmpty();
            }
        }
    }

    //停止下载
    public void stop_download(FileInfo mVideo) {
        // A ".mp3" path is an audio task (type 3), anything else a video task (type 2). The row's
        // own file path names the task, as the sheet that queued it named its file.
        if (mVideo.getFilePath().contains(".mp3")) {
            DownloadHelper.getInstance().pauseTask(mVideo.getDownloadUrl(), new File(mVideo.getFilePath()),
                    getString(R.string.s_action_audio),
                    mVideo.getCourseId(), 3, mVideo.getCourseName(), mVideo.getCourseImgUrl(), "", "", getContext(), mVideo.getFile_time(), mVideo.getFile_size()).submit(getContext());
        } else {
            DownloadHelper.getInstance().pauseTask(mVideo.getDownloadUrl(), new File(mVideo.getFilePath()),
                    getString(R.string.s_action_video),
                    mVideo.getCourseId(), 2, mVideo.getCourseName(), mVideo.getCourseImgUrl(), "", "", getContext(), mVideo.getFile_time(), mVideo.getFile_size()).submit(getContext());
        }
    }

    //开始下载
    public void start_download(FileInfo mVideo) {
        // Uses the same audio/video split and arguments as stop_download but calls addTask, so the
        // two methods must change together.
        if (mVideo.getFilePath().contains(".mp3")) {
            DownloadHelper.getInstance().addTask(mVideo.getDownloadUrl(), new File(mVideo.getFilePath()),
                    getString(R.string.s_action_audio),
                    mVideo.getCourseId(), 3, mVideo.getCourseName(), mVideo.getCourseImgUrl(), "", "", getContext(), mVideo.getFile_time(), mVideo.getFile_size()).submit(getContext());
        } else {
            DownloadHelper.getInstance().addTask(mVideo.getDownloadUrl(), new File(mVideo.getFilePath()),
                    getString(R.string.s_action_video),
                    mVideo.getCourseId(), 2, mVideo.getCourseName(), mVideo.getCourseImgUrl(), "", "", getContext(), mVideo.getFile_time(), mVideo.getFile_size()).submit(getContext());
        }
    }


    //设置空布局
    public void setEmpty() {
        // Hides the list container and shows the empty image; each view is null-checked before
        // use.
        if (layout_all != null) {
            layout_all.setVisibility(View.GONE);
        }
        if (img_empty != null) {
            img_empty.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.layout_checkall)
    LinearLayout layout_checkall;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @Override
    public void onDestroy() {
        // Unregisters, sets endThread so the loop exits after its current sleep, removes every
        // queued message and callback from handler so pending ticks do not run, and stops the
        // speed timer before the base class tears down.
        EventBus.getDefault().unregister(this);
        endThread = true;
        handler.removeCallbacksAndMessages(null);
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
        super.onDestroy();
    }
}
