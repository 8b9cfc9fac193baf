/*
 * Lists the in-progress downloads and lets the user pause or resume one row or all rows, or delete
 * a row and its file. getdata copies DbHolder2 rows into fileInfos and setRecyView builds or
 * refreshes the adapter over that list. updateUI reads DbHolder rows on an io thread; the first
 * row with status 44 becomes download_id, which picks the single row drawn as running. After the
 * first updateUI result, a MyThread posts message 1 to the handler each second, and each tick
 * checks the network and re-runs updateUI and getdata. start_download and stop_download rebuild
 * each file path from FileInfo fields and submit add or pause tasks to DownloadHelper.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.DownloadingActivityCtr;
import com.fenvovia.ycxsx.pre.DownloadingActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetSpeed;
import com.fenvovia.ycxsx.utils.NetSpeedTimer;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity side of the DownloadingActivityCtr contract; the presenter is linked in initPresenter,
 * while all list and download work shown here stays in the activity itself.
 */
public class DownloadingActivity extends BaseActivity<DownloadingActivityPre> implements DownloadingActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Built once by the first setRecyView call; while it is non-null, later calls only notify it
     * and re-sync the bottom button.
     */
    private CommonAdapter mAdapter;
    /**
     * Read only inside updateUI, off the main thread, to find which download is currently running.
     */
    private DbHolder dbHolder;
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities;
    private List<String> titles;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;

    /**
     * Backing list of the adapter. getdata clears and refills this same instance so the adapter,
     * which holds the reference, sees each new set of rows.
     */
    List<FileInfo> fileInfos=new ArrayList<>();
    /**
     * Latest DbHolder snapshot from updateUI; a non-empty snapshot together with a download_id
     * other than "0" makes a row tap answer that a download is queued.
     */
    List<FileInfo> fileInfos2=new ArrayList<>();
    /**
     * Set in onDestroy; ends the MyThread loop and makes the handler drop any message still
     * queued.
     */
    private boolean endThread=false;
    private MyThread timeThread;
    /**
     * Source of the rows shown in the list; updateUI also writes the running row's position and
     * size into it.
     */
    private DbHolder2 holder2;
    /**
     * "0" means no row has status 44; any other value is the id of the row drawn as running with
     * the live speed.
     */
    private String download_id="0";
    /**
     * Last text received in a message with what 101010; shown on the running row the next time
     * rows are bound.
     */
    String speed="";
    private NetSpeedTimer mNetSpeedTimer;
    /**
     * True until the first updateUI result, which sets the button state once and starts the single
     * ticker thread.
     */
    private Boolean have_DownLoad=true;
    /**
     * Holds each updateUI subscription so onDestroy can clear them before their callbacks touch
     * views.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created while the activity is constructed, so its callback runs on the main thread; it
     * handles both the per-second tick and the speed text.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // 每秒一次：检查网络状态，网络恢复时重新开始全部下载，并刷新列表
            if(endThread){
                // Messages queued before onDestroy can still arrive; returning here keeps them
                // from touching a finished screen.
                return false;
            }
            if(message.what==1){
                if(NetWorkUtils.isNetworkConnected(mContext)){
                    // is_netWork stores the state seen on the previous tick, so all rows restart
                    // only on the change from offline to online, not on every online tick.
                    if(!is_netWork){
                        // setRecyView returns early while this flag is true, and it is reset right
                        // after the loop.
                        adapter_norefresh=true;
                        for(int i=0;i<fileInfos.size();i++){
                            FileInfo info=fileInfos.get(i);
                            start_download(info);
                        }
                        adapter_norefresh=false;
                        img_icon.setBackgroundResource(R.drawable.downloadstop_all);
                        tv_text.setText("全部暂停");
                        getdata();
                        is_netWork=true;
                    }
                }else{
                    // Going offline only flips the bottom button to its start-all label; nothing
                    // is paused here.
                    if(is_netWork){
                        img_icon.setBackgroundResource(R.drawable.downloadstart_all);
                        tv_text.setText("全部开始");
                        is_netWork=false;
                    }
                }
                // updateUI delivers its result later on the main thread, so the getdata call below
                // still uses the previous download_id; a change in the running row appears by the
                // next tick.
                updateUI(false);
                getdata();
            }
            // Carries only text and triggers no redraw; the value shows up when the next tick
            // rebinds the rows.
            if (message.what == 101010) {
                speed = (String) message.obj;
            }
            return false;
        }
    });

    /**
     * Blocks setRecyView while a batch of start, stop or delete steps runs.
     */
    Boolean adapter_norefresh=false;
    /**
     * Event types 1, 2, 3 and 10 all lead to the same re-read of download state; any other type,
     * such as 11 or 12 posted by a delete, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        if (downLoadEvent.getOtype() == 3) {
            updateUI(false);
        }
        if (downLoadEvent.getOtype() == 2) {
            updateUI(false);
        }
        if (downLoadEvent.getOtype() == 1) {
            updateUI(false);
        }
        if (downLoadEvent.getOtype() == 10) {
            updateUI(false);
        }
    }
    /**
     * Loads the full DbHolder list on an io thread and handles it on the main thread: it picks
     * download_id, saves that row's progress to holder2 and, on the first run only, sets the
     * button and starts the ticker.
     */
    private void updateUI(final boolean add) {
        disposables.add(io.reactivex.Observable.create(new ObservableOnSubscribe<List<FileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileInfo>> emitter) throws Exception {
                // Runs on the io scheduler, so this database read never blocks the UI.
                emitter.onNext(dbHolder.getFileInfos());
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileInfo>>() {
                    @Override
                    public void accept(List<FileInfo> fileInfoList) {
                        // Snapshot is replaced wholesale on each result, never merged.
                        fileInfos2.clear();
                        fileInfos2.addAll(fileInfoList);
                        if(fileInfos2.size()>0){
                            for(int i=0;i<fileInfos2.size();i++){
                                // Only the first match counts. For statuses [10, 44, 44] the first
                                // pass sets "0", the second sets the id of row 1 and breaks; with
                                // no 44 at all download_id ends as "0".
                                if(fileInfos2.get(i).getDownloadStatus()==44){
                                    // A new FileInfo carrying only id, position and size is passed
                                    // to holder2.updateFile, so the progress shown in the list
                                    // comes from this copy.
                                    FileInfo fileInfo=new FileInfo();
                                    fileInfo.setId(fileInfos2.get(i).getId());
                                    fileInfo.setDownloadLocation(fileInfos2.get(i).getDownloadLocation());
                                    fileInfo.setSize(fileInfos2.get(i).getSize());
                                    download_id=fileInfos2.get(i).getId();
                                    holder2.updateFile(fileInfo);
                                    break;
                                }else{
                                    download_id="0";
                                }
                            }
                        }else{
                            download_id="0";
                        }
                        // The first result alone sets the button label and starts MyThread; the
                        // flag is cleared below so the ticker starts once per activity.
                        if(have_DownLoad){
                            if(NetWorkUtils.isNetworkConnected(mContext)){
                                // Button choice uses fileInfos, the list shown, while download_id
                                // comes from DbHolder: no running row offers start-all, a running
                                // row offers pause-all, and an empty list hides the button.
                                if(download_id.equals("0")){
                                    if(fileInfos.size()>0){
                                        img_icon.setBackgroundResource(R.drawable.downloadstart_all);
                                        tv_text.setText("全部开始");
                                        btn_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        btn_layout.setVisibility(View.INVISIBLE);
                                    }
                                }else{
                                    if(fileInfos.size()>0){
                                        img_icon.setBackgroundResource(R.drawable.downloadstop_all);
                                        tv_text.setText("全部暂停");
                                        btn_layout.setVisibility(View.VISIBLE);
                                    }else{
                                        btn_layout.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            timeThread=new MyThread();
                            new Thread(timeThread).start();
                            have_DownLoad=false;
                        }
                    }
                }));
    }


    @Override
    public void initPresenter() {
        // Links the presenter to this view; initView below does the screen setup.
        mPresenter.setVM(this);

    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);
        // The timer is handed the handler with a delay of 100 and a period of 1000, and the
        // handler reads any message with what 101010 as the speed text.
        mNetSpeedTimer = new NetSpeedTimer(
                this, new NetSpeed(), handler)
                .setDelayTime(100)
                .setPeriodTime(1000);
        mNetSpeedTimer.startSpeedTimer();
        tvTitle.setText(getString(R.string.s_downloadding));
        // Both database holders are created lazily, and before getdata and updateUI, which use
        // them.
        if (holder2 == null) {
            holder2 = new DbHolder2(mContext);
        }
        if (dbHolder == null) {
            dbHolder = new DbHolder(mContext);
        }
        // getdata first builds the list with download_id still "0", so every row starts as paused
        // until updateUI finds the running one.
        getdata();
        updateUI(false);
    }

    /**
     * Hides the list and the bottom button and shows the empty image; each view is null-checked
     * before use.
     */
    public void setEmpty() {
        if (recy != null) {
            recy.setVisibility(View.GONE);
        }
        if (img_empty != null) {
            img_empty.setVisibility(View.VISIBLE);
        }
        if (btn_layout != null) {
            btn_layout.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.title_return, R.id.btn_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            // The button's own label text holds the all-rows state: pause-all stops every row,
            // start-all starts every row, and any other text does nothing.
            case R.id.btn_layout:
                // Offline taps stop here with a toast, before any download call.
                if(!NetWorkUtils.isNetworkConnected(mContext)){
                    Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tv_text.getText().toString().equals("全部暂停")){
                    adapter_norefresh=true;
                    // stop_download is called for every row, including rows already paused.
                    for(int i=0;i<fileInfos.size();i++){
                        stop_download(fileInfos.get(i));
                    }
                    ToastUitl.showShort("全部暂停");
                    adapter_norefresh=false;
                    img_icon.setBackgroundResource(R.drawable.downloadstart_all);
                    tv_text.setText("全部开始");

                }else if (tv_text.getText().toString().equals("全部开始")){
                    adapter_norefresh=true;
                    for(int i=0;i<fileInfos.size();i++){
                        FileInfo info=fileInfos.get(i);
                        start_download(info);
                    }
                    ToastUitl.showShort("全部开始");
                    adapter_norefresh=false;
                    img_icon.setBackgroundResource(R.drawable.downloadstop_all);
                    tv_text.setText("全部暂停");
                    // Only the start branch reloads the rows; the pause branch changes only the
                    // button.
                    getdata();
                }
                break;
        }
    }

    /**
     * Refills fileInfos from holder2 in place, then hands off to setRecyView; if holder2 is still
     * null the old rows are redrawn unchanged.
     */
    public void getdata(){
        if(holder2!=null){
            fileInfos.clear();
            List<FileInfo> fileInfos1=holder2.getFileInfos();
            fileInfos.addAll(fileInfos1);
        }
        setRecyView();
    }
    /**
     * Starts true so the first online tick is not taken as a reconnect that restarts every row.
     */
    Boolean is_netWork=true;
    /**
     * The first call creates the adapter and the layout manager; each later call notifies the
     * adapter and re-syncs the bottom button, unless adapter_norefresh is set.
     */
    public void setRecyView() {
        if(adapter_norefresh){
            return;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // Button sync runs only while online; offline, the handler has already switched the
            // label to start-all.
            if(NetWorkUtils.isNetworkConnected(mContext)){
                if(download_id.equals("0")){
                    if(fileInfos.size()>0){
                        img_icon.setBackgroundResource(R.drawable.downloadstart_all);
                        tv_text.setText("全部开始");
                        btn_layout.setVisibility(View.VISIBLE);
                    }else{
                        btn_layout.setVisibility(View.INVISIBLE);
                    }
                }else{
                    if(fileInfos.size()>0){
                        img_icon.setBackgroundResource(R.drawable.downloadstop_all);
                        tv_text.setText("全部暂停");
                        btn_layout.setVisibility(View.VISIBLE);
                    }else{
                        btn_layout.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // An empty list switches to the empty image after each refresh as well as on first
            // build.
            if (fileInfos.size() == 0) {
                setEmpty();
            }
            return;
        }
        // The adapter wraps fileInfos itself, not a copy, so refilling that list plus a notify is
        // enough to refresh.
        mAdapter = new CommonAdapter<FileInfo>(mContext, R.layout.downloadingactivity_item,
                fileInfos) {
            @Override
            protected void convert(final ViewHolder holder, FileInfo fileInfo, final int position) {
                if (CommonUtils.isNotEmpty(fileInfo)) {
                    RoundedImageView img_img = holder.getView(R.id.download_video_img);
                    TextView tv_name = holder.getView(R.id.tv_name);
                    TextView tv_time = holder.getView(R.id.tv_time);
                    TextView tv_size = holder.getView(R.id.tv_size);
                    LinearLayout layout_delete = holder.getView(R.id.layout_delete);
                    TextView tv_speed = holder.getView(R.id.tv_speed);
                    RelativeLayout rel_state = holder.getView(R.id.rel_state);
                    ImageView img_state = holder.getView(R.id.img_state);
                    ImageView img_icon = holder.getView(R.id.img_icon);
                    // Otype 3 or 5 gets the audio icon, and every other otype the video icon; the
                    // same split picks audio or video paths below.
                    if(fileInfo.getOtype()==3||fileInfo.getOtype()==5){
                        img_icon.setBackgroundResource(R.drawable.down_audio);
                    }else{
                        img_icon.setBackgroundResource(R.drawable.down_video);
                    }
                    // The row whose id equals download_id shows the pause label and live speed;
                    // every other row shows the resume label and the paused text, which the delete
                    // handler checks later.
                    if(fileInfo.getId().equals(download_id)){
                        img_state.setBackgroundResource(R.drawable.download_downbig);
                        holder.setText(R.id.tv_state, "暂停");
                        tv_speed.setTextColor(0xFFD3B489);
                        tv_speed.setText(speed);
                    }else{
                        img_state.setBackgroundResource(R.drawable.download_stopbig);
                        holder.setText(R.id.tv_state, "继续");
                        tv_speed.setTextColor(0xFF9F9F9F);
                        tv_speed.setText("暂停中");
                    }
                    // Minutes come from file_time. "01:05:30" is longer than 6, so the two chars
                    // after the first colon give "05", trimmed to "5"; "08:20" gives its first two
                    // chars "08", trimmed to "8".
                    String time="";
                    if(fileInfo.getFile_time().length()>6){
                        time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                        if(time.substring(0,1).equals("0")){
                            time=time.substring(1,2);
                        }
                    }else{
                        time=fileInfo.getFile_time().substring(0,2);
                        if(time.substring(0,1).equals("0")){
                            time=time.substring(1,2);
                        }
                    }

                    tv_name.setText(fileInfo.getCourseName());
                    tv_time.setText(time+"分钟");
                    tv_size.setText(fileInfo.getFile_size());
                    // Loads the cover through GlideUtils, with the default home icon as
                    // placeholder.
                    GlideUtils.load(mContext, fileInfo.getCourseImgUrl(), img_img, R.drawable.icon_default_home);
                    // Delete pauses the task if the row shows as running, removes the local file,
                    // deletes the holder2 row, then posts events 10, 11 and 12; rows do not
                    // refresh during this because adapter_norefresh is set.
                    layout_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter_norefresh=true;
                            if(fileInfo.getOtype()==3||fileInfo.getOtype()==5){
                                // rootname is the path segment after "<prefix>_<uid>/" in the id.
                                // With uid 42, an id ".../audio_42/abc/x" gives id_url "abc/x" and
                                // rootname "abc", which names the subfolder.
                                String my_uid = "audio_" + SPOperation.getUID(mContext);
                                String id_url=fileInfo.getId().substring(fileInfo.getId().indexOf(my_uid + "/") + my_uid.length() + 1, fileInfo.getId().length());
                                String rootname=id_url.substring(0,id_url.indexOf("/"));
                                String time = "";
                                // Otype 5 files sit directly in getDir3 as courseId_time_name.mp3;
                                // otype 3 files sit in a rootname subfolder as
                                // courseId_1_size_2_name_3_time.mp3. These names must match
                                // start_download exactly, or the pause and delete miss the file.
                                if(fileInfo.getOtype()==5){
                                    if(fileInfo.getFile_time().length()>6){
                                        time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                                        if(time.substring(0,1).equals("0")){
                                            time=time.substring(1,2);
                                        }
                                    }else{
                                        time=fileInfo.getFile_time().substring(0,2);
                                        if(time.substring(0,1).equals("0")){
                                            time=time.substring(1,2);
                                        }
                                    }
                                    // Only a row showing live speed, not the paused text, is
                                    // treated as running and gets a pause task before its file is
                                    // deleted.
                                    if(!tv_speed.getText().toString().equals("暂停中")){
                                        DownloadHelper.getInstance().pauseTask(fileInfo.getDownloadUrl(),
                                                new File(CommonUtils.getDir3(mContext), fileInfo.getCourseId()+"_"+time+"_"+fileInfo.getCourseName()+".mp3"),
                                                getString(R.string.s_action_audio), fileInfo.getCourseId()
                                                ,  5,
                                                fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                                                fileInfo.getFile_size()).submit(mContext);
                                    }
                                    if (CommonUtils.delete(CommonUtils.getDir3(mContext).getAbsolutePath() + "/"
                                            + fileInfo.getCourseId() +"_"+time+"_"+fileInfo.getCourseName() + ".mp3")) {
                                        ToastUitl.showShort("删除成功");
                                    }
                                }else{
                                    if(fileInfo.getFile_time().length()>6){
                                        time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                                        if(time.substring(0,1).equals("0")){
                                            time=time.substring(1,2);
                                        }
                                    }else{
                                        time=fileInfo.getFile_time().substring(0,2);
                                        if(time.substring(0,1).equals("0")){
                                            time=time.substring(1,2);
                                        }
                                    }
                                    if(!tv_speed.getText().toString().equals("暂停中")){
                                        DownloadHelper.getInstance().pauseTask(fileInfo.getDownloadUrl(),
                                                new File(CommonUtils.getDir3(mContext,"/"+rootname), fileInfo.getCourseId()+"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp3"),
                                                getString(R.string.s_action_audio), fileInfo.getCourseId()
                                                ,  3,
                                                fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                                                fileInfo.getFile_size()).submit(mContext);
                                    }
                                    if (CommonUtils.delete(CommonUtils.getDir3(mContext,"/"+rootname).getAbsolutePath() + "/"
                                            + fileInfo.getCourseId() +"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+ ".mp3")) {
                                        ToastUitl.showShort("删除成功");
                                    }
                                }
                            }else{
                                // Video files follow the otype 3 naming scheme but live under
                                // getDir2 in the rootname subfolder, with an .mp4 extension.
                                String my_uid = "video_" + SPOperation.getUID(mContext);
                                String id_url=fileInfo.getId().substring(fileInfo.getId().indexOf(my_uid + "/") + my_uid.length() + 1, fileInfo.getId().length());
                                String rootname=id_url.substring(0,id_url.indexOf("/"));
                                String time="";
                                if(fileInfo.getFile_time().length()>6){
                                    time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                                    if(time.substring(0,1).equals("0")){
                                        time=time.substring(1,2);
                                    }
                                }else{
                                    time=fileInfo.getFile_time().substring(0,2);
                                    if(time.substring(0,1).equals("0")){
                                        time=time.substring(1,2);
                                    }
                                }
                                if(!tv_speed.getText().toString().equals("暂停中")){
                                    DownloadHelper.getInstance().pauseTask(fileInfo.getDownloadUrl(),
                                            new File(CommonUtils.getDir2(mContext,"/"+rootname), fileInfo.getCourseId()+"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp4"),
                                            getString(R.string.s_action_video), fileInfo.getCourseId()
                                            ,  2,
                                            fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                                            fileInfo.getFile_size()).submit(mContext);
                                }
                                if (CommonUtils.delete(CommonUtils.getDir2(mContext,"/"+rootname).getAbsolutePath() + "/"
                                        + fileInfo.getCourseId() + "_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp4")) {
                                    ToastUitl.showShort("删除成功");
                                }
                            }

                            // The row to drop from holder2 is found by this item's adapter
                            // position in fileInfos, through a fresh DbHolder2 instance.
                            if(fileInfos.size()>0){
                                DbHolder2 dbHolder2=new DbHolder2(mContext);
                                dbHolder2.deleteFileInfo(fileInfos.get(position).getId());
                            }
                            // Type 10 makes this activity's own eventbus handler re-read download
                            // state; this handler ignores types 11 and 12.
                            EventBus.getDefault().post(new DownLoadEvent(10));
                            EventBus.getDefault().post(new DownLoadEvent(11));
                            EventBus.getDefault().post(new DownLoadEvent(12));
                            adapter_norefresh=false;
                        }
                    });
                    // Toggles one row: the running row is paused, and any other row is started
                    // only when nothing else is running.
                    rel_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!NetWorkUtils.isNetworkConnected(mContext)){
                                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The row is redrawn as paused at once, without waiting for the
                            // database, and the next tick reconciles it.
                            if(fileInfo.getId().equals(download_id)){
                                adapter_norefresh=true;
                                img_state.setBackgroundResource(R.drawable.download_stopbig);
                                holder.setText(R.id.tv_state, "继续");
                                tv_speed.setTextColor(0xFF9F9F9F);
                                tv_speed.setText("暂停中");
                                stop_download(fileInfo);
                                ToastUitl.showShort("暂停");
                                adapter_norefresh=false;
                            }else{
                                // Only one download runs at a time from this control; while
                                // another row is running, the tap only shows a queued message.
                                if(fileInfos2.size()>0&&!download_id.equals("0")){
                                    ToastUitl.showShort("正在排队下载");
                                    return;
                                }
                                adapter_norefresh=true;
                                img_state.setBackgroundResource(R.drawable.download_downbig);
                                holder.setText(R.id.tv_state, "暂停");
                                tv_speed.setTextColor(0xFFD3B489);
                                tv_speed.setText(speed);
                                start_download(fileInfo);
                                ToastUitl.showShort("下载");
                                adapter_norefresh=false;
                                // Reloads rows so the list and button reflect the new task.
                                getdata();
                            }

                        }
                    });
                    // Percent is position over size times 100, so 250 of 1000 bytes shows 25; the
                    // bar maximum is 100.
                    holder.setProgress(R.id.download_video_bar,(int)(((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize())*100)),100);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(layoutManager);
        // Zero change duration lets the per-second notifyDataSetChanged redraw rows without a
        // cross-fade on each tick.
        recy.getItemAnimator().setChangeDuration(0);
        recy.setAdapter(mAdapter);
        if (fileInfos.size() == 0) {
            setEmpty();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        endThread=true;
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
        super.onDestroy();
    }

    /**
     * The view contract's loading and error callbacks have empty bodies here.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Builds the same file path as start_download for the row's otype and submits a pauseTask with
     * the same arguments, so the helper matches it to the running task by those values.
     */
    public void stop_download(FileInfo fileInfo){
        if(fileInfo.getOtype()==3||fileInfo.getOtype()==5){
            String my_uid = "audio_" + SPOperation.getUID(mContext);
            // rootname is derived as in the delete handler; for otype 5 it is computed but not
            // part of the path.
            String id_url=fileInfo.getId().substring(fileInfo.getId().indexOf(my_uid + "/") + my_uid.length() + 1, fileInfo.getId().length());
            String rootname=id_url.substring(0,id_url.indexOf("/"));
            String time = "";
            if(fileInfo.getOtype()==5){
                if(fileInfo.getFile_time().length()>6){
                    time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }else{
                    time=fileInfo.getFile_time().substring(0,2);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }
                // The otype 5 path has no subfolder, so this pause targets getDir3 directly.
                DownloadHelper.getInstance().pauseTask(fileInfo.getDownloadUrl(),
                        new File(CommonUtils.getDir3(mContext), fileInfo.getCourseId()+"_"+time+"_"+fileInfo.getCourseName()+".mp3"),
                        getString(R.string.s_action_audio), fileInfo.getCourseId()
                        ,  5,
                        fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                        fileInfo.getFile_size()).submit(mContext);
            }else{
                if(fileInfo.getFile_time().length()>6){
                    time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }else{
                    time=fileInfo.getFile_time().substring(0,2);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }
                DownloadHelper.getInstance().pauseTask(fileInfo.getDownloadUrl(),
                        new File(CommonUtils.getDir3(mContext,"/"+rootname), fileInfo.getCourseId()+"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp3"),
                        getString(R.string.s_action_audio), fileInfo.getCourseId()
                        ,  3,
                        fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                        fileInfo.getFile_size()).submit(mContext);
            }
        }else{
            // Video rows use the "video_" prefix to find rootname and getDir2 as the base folder.
            String my_uid = "video_" + SPOperation.getUID(mContext);
            String id_url=fileInfo.getId().substring(fileInfo.getId().indexOf(my_uid + "/") + my_uid.length() + 1, fileInfo.getId().length());
            String rootname=id_url.substring(0,id_url.indexOf("/"));
            String time="";
            if(fileInfo.getFile_time().length()>6){
                time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                if(time.substring(0,1).equals("0")){
                    time=time.substring(1,2);
                }
            }else{
                time=fileInfo.getFile_time().substring(0,2);
                if(time.substring(0,1).equals("0")){
                    time=time.substring(1,2);
                }
            }
            DownloadHelper.getInstance().pauseTask(fileInfo.getDownloadUrl(),
                    new File(CommonUtils.getDir2(mContext,"/"+rootname), fileInfo.getCourseId()+"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp4"),
                    getString(R.string.s_action_video), fileInfo.getCourseId()
                    ,  2,
                    fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                    fileInfo.getFile_size()).submit(mContext);
        }
    }
    /**
     * Mirrors stop_download but submits addTask: otype 5 goes to getDir3 as courseId_time_name.mp3
     * with type 5, otype 3 to a rootname subfolder of getDir3 with type 3, and every other otype
     * to a rootname subfolder of getDir2 as .mp4 with type 2.
     */
    public void start_download(FileInfo fileInfo){
        if(fileInfo.getOtype()==3||fileInfo.getOtype()==5){
            String my_uid = "audio_" + SPOperation.getUID(mContext);
            String id_url=fileInfo.getId().substring(fileInfo.getId().indexOf(my_uid + "/") + my_uid.length() + 1, fileInfo.getId().length());
            String rootname=id_url.substring(0,id_url.indexOf("/"));

            String time = "";
            if(fileInfo.getOtype()==5){
                if(fileInfo.getFile_time().length()>6){
                    time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }else{
                    time=fileInfo.getFile_time().substring(0,2);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }
                // Audio tasks carry the audio action string, and the numeric type passed matches
                // the row's otype.
                DownloadHelper.getInstance().addTask(fileInfo.getDownloadUrl(),
                        new File(CommonUtils.getDir3(mContext), fileInfo.getCourseId()+"_"+time+"_"+fileInfo.getCourseName()+".mp3"),
                        getString(R.string.s_action_audio), fileInfo.getCourseId()
                        ,  5,
                        fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                        fileInfo.getFile_size()).submit(mContext);
            }else{
                if(fileInfo.getFile_time().length()>6){
                    time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }else{
                    time=fileInfo.getFile_time().substring(0,2);
                    if(time.substring(0,1).equals("0")){
                        time=time.substring(1,2);
                    }
                }
                DownloadHelper.getInstance().addTask(fileInfo.getDownloadUrl(),
                        new File(CommonUtils.getDir3(mContext,"/"+rootname), fileInfo.getCourseId()+"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp3"),
                        getString(R.string.s_action_audio), fileInfo.getCourseId()
                        ,  3,
                        fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                        fileInfo.getFile_size()).submit(mContext);
            }
        }else{
            String my_uid = "video_" + SPOperation.getUID(mContext);
            String id_url=fileInfo.getId().substring(fileInfo.getId().indexOf(my_uid + "/") + my_uid.length() + 1, fileInfo.getId().length());
            String rootname=id_url.substring(0,id_url.indexOf("/"));
            String time="";
            if(fileInfo.getFile_time().length()>6){
                time=fileInfo.getFile_time().substring(fileInfo.getFile_time().indexOf(":")+1,fileInfo.getFile_time().indexOf(":")+3);
                if(time.substring(0,1).equals("0")){
                    time=time.substring(1,2);
                }
            }else{
                time=fileInfo.getFile_time().substring(0,2);
                if(time.substring(0,1).equals("0")){
                    time=time.substring(1,2);
                }
            }
            // Video tasks carry the video action string and type 2 whatever the row's own otype
            // is.
            DownloadHelper.getInstance().addTask(fileInfo.getDownloadUrl(),
                    new File(CommonUtils.getDir2(mContext,"/"+rootname), fileInfo.getCourseId()+"_1_"+fileInfo.getFile_size()+"_2_"+fileInfo.getCourseName()+"_3_"+time+".mp4"),
                    getString(R.string.s_action_video), fileInfo.getCourseId()
                    ,  2,
                    fileInfo.getCourseName(),  fileInfo.getCourseImgUrl(),"","",  mContext, fileInfo.getFile_time(),
                    fileInfo.getFile_size()).submit(mContext);
        }
    }

    /**
     * Ticker started once by the first updateUI result; it posts message 1 to the main-thread
     * handler about once a second until endThread is set.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            while (!endThread) {
                try {
                    // Posting to the handler keeps all view work on the main thread; this
                    // background thread only sleeps and signals.
                    handler.sendEmptyMessage(1);
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    }
}
