/*
 * Shows the course list of one audio series and keeps it in step with playback, downloads, trial
 * unlocks and learning progress. initView takes the catalogue bean that NewAudioCatalog holds in a
 * static field and estimates row heights from title lengths. It then builds either a grouped list
 * (recyclerView2, Myadapter over list2), when the first directory reports a positive course count,
 * or a flat list (recyclerView, audioAdapter over the first directory). Position state is shared
 * through the activity's static fields: audio_po is the anchor row, play_po the playing row,
 * showlookNum the remaining trials. EventBus events refresh the bean and rows, and scroll checks
 * toggle the activity's tv_returnstudy button.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.RecyclerView_StickyHead_divider;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.AudioCatelogBean;
import com.fenvovia.ycxsx.bean.NewAudioCatalogBean;
import com.fenvovia.ycxsx.bean.RecyclerView_StickyHead_entity;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.bean.eventbus.NewAudioCatalogEvent;
import com.fenvovia.ycxsx.bean.eventbus.Save_jinduBus;
import com.fenvovia.ycxsx.bean.eventbus.change_audiostatebus;
import com.fenvovia.ycxsx.bean.eventbus.newAudioCatalog_audiofragmentBus;
import com.fenvovia.ycxsx.ctr.NewAudioCatalog_audiofragmentCtr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.NewAudioCatalog_audiofragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.fenvovia.ycxsx.activity.NewAudioCatalog.audio_po;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.check_position;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.check_position2;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.courseId;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.play_po;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.scrolltype;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.select_item;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.seriesId;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.showlookNum;
import static com.fenvovia.ycxsx.activity.NewAudioCatalog.tv_returnstudy;

/**
 * Acts as the view for NewAudioCatalog_audiofragmentPre. The presenter is linked in initPresenter,
 * but its loading and error callbacks are left empty, so everything on screen comes from the
 * shared catalogue bean, the static fields of NewAudioCatalog and the EventBus events handled
 * below. Views whose names end in 2 belong to the grouped list (recyclerView2, list2, myadapter);
 * the others belong to the flat list (recyclerView, audioAdapter), as the header listeners in
 * addlistener show.
 */
public class NewAudioCatalog_audiofragment extends BaseFragment<NewAudioCatalog_audiofragmentPre> implements NewAudioCatalog_audiofragmentCtr.View {

    /**
     * ButterKnife fills these from getLayoutResource's layout. initView shows layout_top for the
     * grouped list or nest_scroll for the flat list, and sets each pair of resume labels and
     * update counters together.
     */
    @BindView(R.id.recy2)
    RecyclerView recyclerView2;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.nest_scroll)
    LinearLayout nest_scroll;
    @BindView(R.id.tv_duandian)
    TextView tv_duandian;
    @BindView(R.id.tv_duandian2)
    TextView tv_duandian2;
    @BindView(R.id.tv_updataNum)
    TextView tv_updataNum;
    @BindView(R.id.tv_updataNum2)
    TextView tv_updataNum2;
    @BindView(R.id.layout_play)
    LinearLayout layout_play;
    @BindView(R.id.layout_download)
    LinearLayout layout_download;
    @BindView(R.id.layout_play2)
    LinearLayout layout_play2;
    @BindView(R.id.layout_download2)
    LinearLayout layout_download2;

    /**
     * Purchase prompt built by show_quanyidialog or show_quanyidialog2. It is kept in a field so
     * the prompt's own pay and cancel listeners can dismiss it. A new dialog replaces the field on
     * each call.
     */
    private XXDialog xxDialog;
    /**
     * Assigned by reference from NewAudioCatalog.audioCatelogBean in initView, not copied. The
     * unlock flag, learning progress and view count changes made here therefore change the object
     * the activity also holds.
     */
    private AudioCatelogBean audioCatelogBean;
    /**
     * Adapter of the flat list. It stays null in grouped mode, and several handlers test that null
     * to tell which list is active and which RecyclerView to scroll.
     */
    private CommonAdapter<AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean> audioAdapter;
    /**
     * Storage-permission explanation shown before a header download. Its buttons dismiss it
     * through this field.
     */
    private XXDialog descDialog;
    /**
     * Every course row in directory order, each tagged with its directory name. setdata rebuilds
     * it. The scroll handler reads a row's directory from it by position.
     */
    List<RecyclerView_StickyHead_entity> list = new ArrayList<>();
    /**
     * Rows of the grouped list in group order, with top and bottom flags set per directory.
     * Myadapter, the sticky-header callback, start_download and the header play button all index
     * into it, so in grouped mode a row index counts across all directories.
     */
    List<RecyclerView_StickyHead_entity> list2 = new ArrayList<>();
    /**
     * Single-column GridLayoutManager of the grouped list, created in setCatelogAdapter.
     */
    GridLayoutManager manager;
    /**
     * Download record store. updateUI loads its file infos, and row binding asks it whether an
     * audio URL, or a URL followed by the target path, already has a task.
     */
    private DbHolder2 dbHolder2;
    private DbHolder dbHolder;
    private Myadapter myadapter;
    /**
     * Adapter positions of the rows now attached to the window, kept by both adapters' attach and
     * detach callbacks. The scroll checks look for audio_po in it to learn whether the anchor row
     * is on screen at all.
     */
    List<Integer> list_position = new ArrayList<>();
    /**
     * Snapshot of download records filled by updateUI. During binding, a course whose id appears
     * here counts as still downloading.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * File names found in this series' download folder. Binding compares the text before the first
     * underscore of each name with a course id.
     */
    List<String> list_pathname = new ArrayList<>();
    /**
     * Download state per row: 0 not downloaded, 1 queued or downloading, 2 on disk. Both adapters
     * write it on every bind and read it on click. It must hold one entry per row before the first
     * bind, because binding calls set(i, …).
     */
    public List<Integer> list_state = new ArrayList<>();
    /**
     * Set from the row download buttons' touch listeners. While it is true the DownLoadEvent
     * handler skips its reload, so no rebind runs in the middle of a press.
     */
    private Boolean isClick = false;
    /**
     * Starts true and is cleared each time one of the delayed return-button checks has run.
     */
    private boolean first_check = true;
    private int lastY = 0;
    /**
     * Rough number of title characters that fit on one row line, worked out in initView. Titles
     * longer than this count as taller rows in the height estimate.
     */
    private int textview_maxSize = 0;
    /**
     * 按标题长度估算的列表总高度
     */
    private int scroller_size = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.newaudiocatalog_audiofragment_layout;
    }

    /**
     * Any download event, including the DownLoadEvent(10) that start_download and start_download2
     * post, reloads the download lists and rebinds both lists. A view's touch listener sees
     * ACTION_UP before its click listener runs, so isClick is already false when a tap starts a
     * download and this refresh still happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        //下载
        if (isClick==false){
            updateUI(false);
            if (audioAdapter!=null){
                audioAdapter.notifyDataSetChanged();
            }
            if (myadapter!=null){
                myadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The callback returns false for every message, and this fragment only posts Runnables, which
     * run without passing through it. The handler serves to delay the return-button checks after a
     * list is set up or a new course starts.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });

    /**
     * The rel_duandian view of the row last bound at position audio_po, or null until such a row
     * has been bound. It keeps pointing at that view after the row scrolls off or the view is
     * reused for another position, which is why the scroll checks pair it with list_position.
     */
    public RelativeLayout check_duandian;

    /**
     * Decides whether the activity's return-to-study button shows, and only changes it while
     * select_item is 0. With an anchor view that is locally visible: if audio_po is not among the
     * attached positions the button shows; if it is attached, a global top of 0 shows it and any
     * other top hides it. An anchor view with no visible part shows the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(NewAudioCatalogBean newAudioCatalogBean) {
        //监控断点的滚动
        if (newAudioCatalogBean.getScroll()==true){
            if (check_duandian!=null) {
                Rect rect=new Rect();
                Rect rect2=new Rect();
                check_duandian.getGlobalVisibleRect(rect);
                boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect2);
                if (localVisibleRect){//还没出去
                    // The test runs once for each adapter that exists. initView creates only one
                    // of the two, so in practice it runs once.
                    if (audioAdapter!=null){
                        if (list_position.contains(audio_po)==false){
                            //出去了
                            Log.e("kkkkkkkkkk11111111111",localVisibleRect+"断点出去"+rect.top);
                            if (select_item==0){
                                tv_returnstudy.setVisibility(View.VISIBLE);
                            }
                        }else {//没出去
                            if (rect.top==0){
                                Log.e("kkkkkkkkkk2222222",localVisibleRect+"显示"+rect.top);
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.VISIBLE);
                                }
                            }else {
                                Log.e("kkkkkkkkkk222222",localVisibleRect+"隐藏"+rect.top);
                                //隐藏
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    if (myadapter!=null){
                        if (list_position.contains(audio_po)==false){
                            //出去了
                            Log.e("kkkkkkkkkk11111111111",localVisibleRect+"断点出去"+rect.top);
                            if (select_item==0){
                                tv_returnstudy.setVisibility(View.VISIBLE);
                            }
                        }else {//没出去
                            if (rect.top==0){
                                Log.e("kkkkkkkkkk11111111111",localVisibleRect+"显示"+rect.top);
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.VISIBLE);
                                }
                            }else {
                                Log.e("kkkkkkkkkk11111111111",localVisibleRect+"隐藏"+rect.top);
                                //隐藏
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }else {
                    //显示
                    Log.e("kkkkkkkkkk2",localVisibleRect+"显示"+rect.top);
                    if (select_item==0){
                        tv_returnstudy.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                // No anchor row has been bound yet, so the decision falls back to the index:
                // audio_po of 0 or -1 hides the button, any later row shows it.
                if (audio_po >0){
                        Log.e("kkkkkkkkkk", "显示");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                }else {
                    Log.e("kkkkkkkkkk", "隐藏");
                    if (select_item==0){
                        tv_returnstudy.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //试看购买回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(change_audiostatebus changeEvent){
        // Handles a purchase or trial unlock for a course of this series. One trial is taken from
        // showlookNum, which never goes below 0. The course with the event's id is marked as
        // looked at, so its row shows the trial badge and later plays skip the trial check. No
        // adapter is notified, so the change appears on the next bind.
        if (changeEvent.getSeriesId()==NewAudioCatalog.seriesId){
            if (showlookNum>0){
                showlookNum--;
            }
            int lastnum = 0;
            //更新全局的数据
            int cout_item = changeEvent.getCourseId();
            // Grouped data: each directory is scanned over its first getCourseNum courses. The
            // break leaves only the inner loop, so every directory is searched and a matching id
            // in any of them is unlocked.
            if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum()) && audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum()>0) {
                //在不同的list里
                for (int i = 0; i <  audioCatelogBean.getData().getSeriesDirectoryList().size(); i++) {
                    if (i > 0) {
                        lastnum = audioCatelogBean.getData().getSeriesDirectoryList().get(i - 1).getCourseNum();
                    }
                    for (int j = 0; j < audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseNum(); j++) {
                        if (audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).getId()==cout_item) {
                            //购买解锁的数据，将试看/未试看改为试看/已试看
                            audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).setIsShowLook(1);
                            break;
                        }
                    }
                }
            }else {
                //在同一个list内
                int cloud_po = -1;
                // Flat data: the whole first directory is scanned and the last matching index
                // wins. When the id is not found cloud_po stays -1 and nothing changes.
                for (int j = 0; j < audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().size(); j++) {
                    if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(j).getId()==cout_item) {
                        cloud_po = j;
                    }
                }
                if (cloud_po!= -1){
                    audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(cloud_po).setIsShowLook(1);
                }
            }
        }
    }

    //记录学习进度回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(Save_jinduBus save_jinduBus){
        // Raises a course's stored learning progress from a playback time reported for this
        // series. Progress only moves up and is capped at 100, and the lists are rebound only when
        // it changed. The bean check guards against an event arriving before initView found a
        // catalogue.
        if (CommonUtils.isNotEmpty(save_jinduBus)){
            if (save_jinduBus.getSeriesId()==NewAudioCatalog.seriesId && CommonUtils.isNotEmpty(audioCatelogBean)){
                //更新全局的数据
                int cout_item =save_jinduBus.getCourseId();
                int lastnum=0;
                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum()) && audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum()>0) {
                    //在不同的list里
                    for (int i = 0; i <  audioCatelogBean.getData().getSeriesDirectoryList().size(); i++) {
                        if (i > 0) {
                            // lastnum adds up the course counts of the earlier directories, so
                            // lastnum + j is the row's index across all directories. For example,
                            // directories of 5 and 3 courses put j = 2 of the third directory at
                            // 8.
                            lastnum = lastnum + audioCatelogBean.getData().getSeriesDirectoryList().get(i - 1).getCourseNum();
                        }
                        for (int j = 0; j < audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseNum(); j++) {
                            if (audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).getId()==cout_item) {
                                int cloud_po = lastnum + j;
                                if (cloud_po != -1) {
                                    //更新学习进度
                                    int progress =  save_jinduBus.getTime()  / 10 / audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).getCourseTime();
                                    if (progress>audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).getLearnProgress()){
                                        if (progress>100){
                                            progress=100;
                                        }
                                        audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).setLearnProgress(progress);
                                        if (audioAdapter != null) {
                                            audioAdapter.notifyDataSetChanged();
                                        }
                                        if (myadapter != null) {
                                            myadapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }else {
                    //在同一个list内
                    int cloud_po = -1;
                    // Flat data: the last matching index wins, as in the unlock handler, and only
                    // the flat adapter is refreshed in this branch.
                    for (int j = 0; j < audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().size(); j++) {
                        if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(j).getId()==cout_item) {
                            cloud_po = j;
                        }
                    }
                    if (cloud_po!=-1){
                        //更新学习进度
                        int progress = save_jinduBus.getTime()  / 10 / audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(cloud_po).getCourseTime();
                        if (progress>audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(cloud_po).getLearnProgress()){
                            if (progress>100){
                                progress=100;
                            }
                            audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(cloud_po).setLearnProgress(progress);
                            audioAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    //滚动
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(newAudioCatalog_audiofragmentBus newAudioCatalogFragmentbus) {
        // Scrolls the active list so the anchor row audio_po comes near the top. It uses estimated
        // heights rather than measured ones. clound_po is the adapter position of the first
        // attached child, and the distance in rows is turned into pixels with the average row
        // height taken from scroller_size.
        if (newAudioCatalogFragmentbus.getScroller() == true) {
            int clound_po = 0;
            if (audioAdapter!= null){
                clound_po = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            }else {
                clound_po = recyclerView2.getChildLayoutPosition(recyclerView2.getChildAt(0));
            }
            int change = 0;
            if (audioAdapter!= null){
                change = 0;
            }else {
                int po1 = 0;
                int po2 = 0;
                // Grouped list only. po1 and po2 are the directory indexes, looked up by name in
                // mulu, of the first visible row and the anchor row. po2 is then raised by one,
                // and each directory step adds 40 dp. Example: first visible row in directory 0
                // and anchor in directory 2 give |3 - 0| × 40 dp = 120 dp extra.
                for (int i = 0; i < mulu.size(); i++) {
                    if (mulu.get(i).equals(list.get(clound_po).getZimu())) {
                        po1 = i;
                    }
                    if (mulu.get(i).equals(list.get(audio_po).getZimu())) {
                        po2 = i;
                    }
                }
                po2++;
                change = Math.abs(po2 - po1) * DisplayUtils.dp2px(App.getAppContext(), 40);
            }
            int scrollY;
            if ((DisplayUtils.dp2px(App.getAppContext(),87) * (audio_po + 1))  > DisplayUtils.dp2px(App.getAppContext(),87) * clound_po) {
                //在上面
                scrollY = DisplayUtils.dp2px(App.getAppContext(), scroller_size / audioCatelogBean.getData().getUpdateNum()) * (audio_po -2) - DisplayUtils.dp2px(App.getAppContext(), scroller_size / audioCatelogBean.getData().getUpdateNum()) * (clound_po + 1) + change;
                if (audioAdapter!= null){
                    recyclerView.scrollBy(0,scrollY);
                }else {
                    recyclerView2.scrollBy(0,scrollY);
                }
            }else {
                //在下面
                scrollY = DisplayUtils.dp2px(App.getAppContext(), scroller_size / audioCatelogBean.getData().getUpdateNum()) * (audio_po -2) - DisplayUtils.dp2px(App.getAppContext(), scroller_size / audioCatelogBean.getData().getUpdateNum()) * (clound_po + 1) + change;
                if (audioAdapter!= null){
                    recyclerView.scrollBy(0,scrollY);
                }else {
                    recyclerView2.scrollBy(0,scrollY);
                }
            }
        }
    }

    //播放设置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        // Reacts to player notifications by type. Each case first checks that the current audio
        // belongs to this series, reading the binder and its current audio info without null
        // checks, so both must exist whenever such an event is posted. Type 0 hides the resume
        // labels, type 1 clears the playing row, and types 2 and 3 move the playing row to the
        // course now loaded.
        switch (audioEventMsg.getType()) {
            case 0:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==NewAudioCatalog.seriesId){
                    tv_duandian.setVisibility(View.GONE);
                    tv_duandian2.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==NewAudioCatalog.seriesId){
                    // Playback ended for this series. play_po of -1 matches no row, so every row
                    // rebinds with the dia_pause icon and the 播放 label. The player view's
                    // check_play box is unchecked, and NewAudioCatalogEvent(3) is posted as after
                    // every playing-row change in this fragment.
                    play_po=-1;
                    //更新状态
                    if (CommonUtils.isNotEmpty(audioAdapter)){
                        audioAdapter.notifyDataSetChanged();
                    }
                    if (CommonUtils.isNotEmpty(myadapter)){
                        myadapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                    //更新播放状态为暂停状态
                    if (MyApp.getPlayerView() != null) {
                        ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
                    }
                }
                break;
            case 2:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==NewAudioCatalog.seriesId){
                    // A new course started: courseId follows the player and its history count is
                    // added. The mode is picked by the same course-count test initView used.
                    // check_position2() or check_position() runs before play_po copies audio_po,
                    // so whatever index that call leaves in audio_po becomes the playing row and
                    // has its view count raised by one.
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                    //更新状态
                    if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum())&&audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum()>0){
                        //list展开
                        check_position2();
                        play_po = audio_po;
                        list2.get(audio_po).DataBean.setIsShowLook(1);
                        list2.get(audio_po).DataBean.setCourseViewCount(list2.get(audio_po).DataBean.getCourseViewCount()+1);
                    }else {
                        check_position();
                        play_po = audio_po;
                        audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setIsShowLook(1);
                        audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setCourseViewCount(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).getCourseViewCount()+1);
                    }
                    if (CommonUtils.isNotEmpty(audioAdapter)){
                        audioAdapter.notifyDataSetChanged();
                    }
                    if (CommonUtils.isNotEmpty(myadapter)){
                        myadapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                    // The return-button check waits 200 ms so the rebind has been laid out. With
                    // scrolltype 1 it goes through the NewAudioCatalogBean handler, which also
                    // consults list_position. Otherwise a simpler check runs here that hides the
                    // button whenever any part of the anchor view is locally visible.
                    if (scrolltype==1){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new NewAudioCatalogBean(true));
                            }
                        },200);
                    }else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (check_duandian != null) {
                                    Rect rect=new Rect();
                                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                                    Rect rect2=new Rect();
                                    check_duandian.getGlobalVisibleRect(rect2);
                                    if (localVisibleRect){
                                        Log.e("kkkkkkkkkk", localVisibleRect+"隐藏"+rect2.top);
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.GONE);
                                        }
                                    }else {
                                        Log.e("kkkkkkkkkk", localVisibleRect+"显示"+rect2.top);
                                        //显示
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else {
                                    if (audio_po > 0) {
                                        Log.e("kkkkkkkkkk", "显示");
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        Log.e("kkkkkkkkkk", "隐藏");
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                first_check = false;
                            }
                        }, 200);
                    }
                }
                break;
            case 3:
                // Same update as type 2, but the list is chosen by which adapter exists rather
                // than by the course count, and no history count is added.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==NewAudioCatalog.seriesId) {
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    if (CommonUtils.isNotEmpty(audioAdapter)){
                        check_position();
                        play_po = audio_po;
                        audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setIsShowLook(1);
                        audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setCourseViewCount(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).getCourseViewCount()+1);
                        audioAdapter.notifyDataSetChanged();
                    }
                    if (CommonUtils.isNotEmpty(myadapter)){
                        check_position2();
                        play_po = audio_po;
                        list2.get(audio_po).DataBean.setIsShowLook(1);
                        list2.get(audio_po).DataBean.setCourseViewCount(list2.get(audio_po).DataBean.getCourseViewCount()+1);
                        myadapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                    if (scrolltype==1){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new NewAudioCatalogBean(true));
                            }
                        },200);
                    }else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (check_duandian != null) {
                                    Rect rect=new Rect();
                                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                                    Rect rect2=new Rect();
                                    check_duandian.getGlobalVisibleRect(rect2);
                                    if (localVisibleRect){
                                        Log.e("kkkkkkkkkk", localVisibleRect+"隐藏"+rect2.top);
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.GONE);
                                        }
                                    }else {
                                        Log.e("kkkkkkkkkk", localVisibleRect+"显示"+rect2.top);
                                        //显示
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else {
                                    if (audio_po > 0) {
                                        Log.e("kkkkkkkkkk", "显示");
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        Log.e("kkkkkkkkkk", "隐藏");
                                        if (select_item==0){
                                            tv_returnstudy.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                first_check = false;
                            }
                        }, 200);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * mPresenter is inherited from BaseFragment. This only hands the presenter its view.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * The loading and error callbacks are empty; this fragment shows no progress or error state of
     * its own.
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

    /**
     * Order matters: EventBus registration and the database helpers come first, then the
     * row-height estimate, then updateUI so the download lists are filled before any row binds,
     * then one list setup, then addlistener. Without a catalogue bean the method returns right
     * after the helpers, leaving both lists empty and no click or scroll listeners attached.
     */
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. EventBus throws if an already registered
        // subscriber registers again, so initView must not run twice without an unregister in
        // between.
        EventBus.getDefault().register(this);

        if (dbHolder==null ){
            dbHolder=new DbHolder(getActivity());
        }
        if (dbHolder2==null){
            dbHolder2=new DbHolder2(getActivity());
        }
        // A row layout is inflated only to read its title's text size in pixels; the view is never
        // attached.
        TextView textView=LayoutInflater.from(getActivity()).inflate(R.layout.videocatlog_item2,null).findViewById(R.id.tv_title);
        //根据字体大小算出一行能显示的字数
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float temp = dm.widthPixels- CommonUtils.dp2px(getActivity(),40);
        // Characters per line ≈ (screen width - 40 dp) / text size, rounded. For example, a screen
        // 1080 px wide at density 3 leaves 1080 - 120 = 960 px, and with 48 px text that is 20
        // characters.
        textview_maxSize=Math.round(temp/textView.getTextSize());

        // Reference to the activity's bean, not a copy; every later edit in this fragment lands on
        // the activity's object.
        audioCatelogBean = NewAudioCatalog.audioCatelogBean;
        if (CommonUtils.isEmpty(audioCatelogBean)) {
            return;
        }
        //根据标题长度估算列表总高度
        for (int i = 0; i < audioCatelogBean.getData().getSeriesDirectoryList().size(); i++) {
            for (int j = 0; j < audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().size(); j++) {
              // Each course adds 95 when its title is longer than one line's worth of characters,
              // else 80, across all directories. Three courses with one long title give 95 + 80 +
              // 80 = 255. The scroll handler later divides this total by getUpdateNum to get an
              // average row height in dp.
              if (audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j).getCourseTitle().length() > textview_maxSize) {
                    scroller_size = scroller_size + 95;
                } else {
                    scroller_size = scroller_size + 80;
                }
            }
        }
        updateUI(false);
        // When every lecture is out the counters read 已更新完/共N讲; otherwise they read 更新至U讲/共N讲, for
        // example U 12 of N 30.
        if (audioCatelogBean.getData().getUpdateNum()==audioCatelogBean.getData().getTotalNum()){
            tv_updataNum.setText("已更新完/共" + audioCatelogBean.getData().getTotalNum() + "讲");
            tv_updataNum2.setText("已更新完/共" + audioCatelogBean.getData().getTotalNum() + "讲");
        } else {
            tv_updataNum.setText("更新至" + audioCatelogBean.getData().getUpdateNum() + "讲/共" + audioCatelogBean.getData().getTotalNum() + "讲");
            tv_updataNum2.setText("更新至" + audioCatelogBean.getData().getUpdateNum() + "讲/共" + audioCatelogBean.getData().getTotalNum() + "讲");
        }
        //有学习记录时显示续播
        if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getCourseHistory())) {
            // The resume labels stay hidden while a course of this series is already playing;
            // otherwise they show the history course title.
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==NewAudioCatalog.seriesId &&  MyApp.getAudioBinder().isPlaying()){
                //正在播放
                tv_duandian.setVisibility(View.GONE);
                tv_duandian2.setVisibility(View.GONE);
            }else {
                tv_duandian.setVisibility(View.VISIBLE);
                tv_duandian2.setVisibility(View.VISIBLE);
                tv_duandian.setText("继续播放:" + audioCatelogBean.getData().getCourseHistory().getCourseTitle());
                tv_duandian2.setText("继续播放:" + audioCatelogBean.getData().getCourseHistory().getCourseTitle());
            }
        } else {
            tv_duandian.setVisibility(View.GONE);
            tv_duandian2.setVisibility(View.GONE);
        }

        // Grouped mode is chosen only when the first directory reports a positive course count.
        // setdata relies on that, because it flags the last row of list2 after each directory, and
        // that row would not exist if the first directory added no rows.
        if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum()) && audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseNum() > 0) {
            //展开
            nest_scroll.setVisibility(View.GONE);
            layout_top.setVisibility(View.VISIBLE);
            setCatelogAdapter();
        } else {
            nest_scroll.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.GONE);
            setAudioAdapter();
        }
        // Listeners are attached after the adapter exists, since the header play buttons call
        // notifyDataSetChanged on it.
        addlistener();
    }

    private void updateUI(boolean isUpdataDownloadItems) {
        //更新状态
        List<FileInfo> infos = dbHolder2.getFileInfos(true); //完成或正在下载的文件
        fileInfos.clear();
        fileInfos.addAll(infos);
        // Reloads the file names only when the series folder exists. When it is missing,
        // list_pathname keeps its previous contents, because the clear happens only inside this
        // check.
        if (CommonUtils.ishave_getDir3(getActivity(), "/" + NewAudioCatalog.seriesId) == true) {
            list_pathname.clear();
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir3(getActivity(), "/" + NewAudioCatalog.seriesId).getPath()));
        }
    }

    //监听
    private void addlistener() {
        // The same visibility decision as the NewAudioCatalogBean handler runs on every scroll of
        // the flat list. Here rect is the local and rect2 the global rectangle, the reverse of the
        // names used in that handler.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (check_duandian != null) {
                    Rect rect=new Rect();
                    Rect rect2=new Rect();
                    check_duandian.getGlobalVisibleRect(rect2);
                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                    if (localVisibleRect){//还没出去
                        if (list_position.contains(audio_po)==false){
                            //出去了
                            Log.e("kkkkkkkkkk11111111111",localVisibleRect+"断点出去"+rect2.top);
                            if (select_item==0){
                                tv_returnstudy.setVisibility(View.VISIBLE);
                            }
                        }else {//没出去
                            if (rect2.top==0){
                                Log.e("kkkkkkkkkk11111111111",localVisibleRect+"显示"+rect2.top);
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.VISIBLE);
                                }
                            }else {
                                Log.e("kkkkkkkkkk11111111111",localVisibleRect+"隐藏"+rect2.top);
                                //隐藏
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.GONE);
                                }
                            }
                        }
                    }else {
                        //显示
                        Log.e("kkkkkkkkkk",localVisibleRect+"显示"+rect2.top);
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (audio_po >0){
                        Log.e("kkkkkkkkkk", "显示");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    }else {
                        Log.e("kkkkkkkkkk", "隐藏");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Same check for the grouped list, so the button tracks the anchor row whichever list is
        // on screen.
        recyclerView2.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (check_duandian != null) {
                    Rect rect=new Rect();
                    Rect rect2=new Rect();
                    check_duandian.getGlobalVisibleRect(rect2);
                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                    if (localVisibleRect){//还没出去
                        if (list_position.contains(audio_po)==false){
                            //出去了
                            Log.e("kkkkkkkkkk11111111111",localVisibleRect+"断点出去"+rect2.top);
                            if (select_item==0){
                                tv_returnstudy.setVisibility(View.VISIBLE);
                            }
                        }else {//没出去
                            if (rect2.top==0){
                                Log.e("kkkkkkkkkk11111111111",localVisibleRect+"显示"+rect2.top);
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.VISIBLE);
                                }
                            }else {
                                Log.e("kkkkkkkkkk11111111111",localVisibleRect+"隐藏"+rect2.top);
                                //隐藏
                                if (select_item==0){
                                    tv_returnstudy.setVisibility(View.GONE);
                                }
                            }
                        }
                    }else {
                        //显示
                        Log.e("kkkkkkkkkk",localVisibleRect+"显示"+rect2.top);
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (audio_po > 0) {
                        Log.e("kkkkkkkkkk", "显示");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.e("kkkkkkkkkk", "隐藏");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The flat list's header download button. An unpaid series only gets a toast. Otherwise a
        // tracking record is added and a prompt asks for storage access; only a granted request
        // opens the download dialog through showDialog.
        layout_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioCatelogBean.getData().getIsPay()==0) {
                    ToastUitl.showShort("您还没有购买");
                    return;
                }
                // Records a tracking entry through MaiDianHelper with the fields passed as given,
                // including the MAC and user id from SPOperation, the series id and the current
                // time in milliseconds.
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("AD_4_0004",
                        "4",
                        "缓存图标",
                        "2",
                        SPOperation.getMac(getActivity()),
                        "" + SPOperation.getUID(getActivity()),
                        "" + seriesId,
                        "",
                        "1",
                        "",
                        "",
                        "" + System.currentTimeMillis()));
                descDialog = new XXDialog(getActivity(), R.layout.dialog_desc) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        TextView clear_cancel = dialogViewHolder.getView(R.id.clear_cancel);
                        TextView clear = dialogViewHolder.getView(R.id.clear);
                        TextView call_number = dialogViewHolder.getView(R.id.call_number);
                        call_number.setText("为了执行下载操作,需要存储权限才行,请您授权!");
                        clear_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                            }
                        });

                        clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                                // Permission.STORAGE is requested only after the user confirms the
                                // explanation. Denial shows a toast and leaves the dialog closed.
                                AndPermission.with(getActivity())
                                        .requestCode(1)
                                        .permission(Permission.STORAGE)
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {//获得权限成功
                                                NewAudioCatalog_audiofragment.this.showDialog();
                                            }

                                            @Override
                                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                                ToastUitl.showShort("没有存储权限");
                                            }
                                        })
                                        .start();

                            }
                        });
                    }
                };
                // The prompt cannot be cancelled, including by a touch outside, so the user must
                // pick one of its two buttons.
                descDialog.setCanceledOnTouchOutside(false)
                        .setCancelAble(false)
                        .backgroundLight(0.4)
                        .fromBottomToMiddle()
                        .showDialog();

            }
        });

        // Header download button of the grouped list; the flow is identical to layout_download.
        layout_download2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioCatelogBean.getData().getIsPay()==0) {
                    ToastUitl.showShort("您还没有购买");
                    return;
                }
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("AD_4_0004",
                        "4",
                        "缓存图标",
                        "2",
                        SPOperation.getMac(getActivity()),
                        "" + SPOperation.getUID(getActivity()),
                        "" + seriesId,
                        "",
                        "1",
                        "",
                        "",
                        "" + System.currentTimeMillis()));
                descDialog = new XXDialog(getActivity(), R.layout.dialog_desc) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        TextView clear_cancel = dialogViewHolder.getView(R.id.clear_cancel);
                        TextView clear = dialogViewHolder.getView(R.id.clear);
                        TextView call_number = dialogViewHolder.getView(R.id.call_number);
                        call_number.setText("为了执行下载操作,需要存储权限才行,请您授权!");
                        clear_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                            }
                        });

                        clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                                AndPermission.with(getActivity())
                                        .requestCode(1)
                                        .permission(Permission.STORAGE)
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {//获得权限成功
                                                NewAudioCatalog_audiofragment.this.showDialog();
                                            }

                                            @Override
                                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                                ToastUitl.showShort("没有存储权限");
                                            }
                                        })
                                        .start();

                            }
                        });
                    }
                };
                descDialog.setCanceledOnTouchOutside(false)
                        .setCancelAble(false)
                        .backgroundLight(0.4)
                        .fromBottomToMiddle()
                        .showDialog();

            }
        });

        // Plays from the flat list's header. With nothing loaded in the player, it starts
        // audio_po, or course 0 after the trial check when audio_po is -1. With a course loaded,
        // it resumes that course if its id is courseId, and otherwise starts audio_po the same
        // way.
        layout_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isEmpty(audioCatelogBean)) {
                    return;
                }
                tv_duandian.setVisibility(View.GONE);
                if (MyApp.getAudioBinder()==null||MyApp.getAudioBinder().getCurrentAudioInfo()==null){
                    // Trial rule used throughout: a course already looked at, or free, plays.
                    // Otherwise an unpaid series needs showlookNum > 0 and uses one trial, unless
                    // getIsObtainFreeInterest is 1, which skips both the refusal and the
                    // decrement. Example: unpaid with showlookNum 1, the course plays and
                    // showlookNum drops to 0; the next unlooked course is refused.
                    if (audio_po == -1) {
                        if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getIsShowLook() != 1 && audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getGratis() != 1) {
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    ToastUitl.showShort("当前小集不可试看,请进行购买");
                                    return;
                                }
                            }
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    showlookNum--;
                                }
                            }
                        }
                        // Falling back to course 0 sets both the anchor and the playing row to 0
                        // and takes courseId from that course.
                        audio_po = 0;
                        play_po = 0;
                        courseId = audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getId();
                    } else {
                        play_po = audio_po;
                    }

                    AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                    // The view count rises by one and the course is marked looked at locally, so
                    // replaying it skips the trial check. audio_po indexes the first directory,
                    // which is the flat list's data.
                    audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setCourseViewCount(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).getCourseViewCount()+1);
                    audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setIsShowLook(1);
                    // On Android M and later, missing overlay permission posts
                    // NewAudioCatalogEvent(1), and granted permission or an older system posts 2.
                    // NewAudioCatalogEvent(3) follows once the list has been rebound.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(getActivity())) {
                            EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                        }else {
                            EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                        }
                    }else {
                        EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                    }
                    audioAdapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                }else {
                    // The player already holds courseId. Playback status 1 leaves it as it is; any
                    // other status checks check_play to resume.
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId()==courseId){
                        //当前播放的就是该条目
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus()==1){
                            //正在播放
                            MyApp.getPlayerView();
                        }else {
                            //暂停中
                            if (MyApp.getPlayerView() != null) {
                                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                            }
                        }
                    }else {
                        //当前不是播放状态-----------------判断点击播放按钮的条目是否完全试看
                        if (audio_po == -1) {
                            if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getIsShowLook() != 1 && audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getGratis() != 1) {
                                if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                    if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                    }else {
                                        ToastUitl.showShort("当前小集不可试看,请进行购买");
                                        return;
                                    }
                                }
                                if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                    if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                    }else {
                                        showlookNum--;
                                    }
                                }
                            }
                            audio_po = 0;
                            play_po = 0;
                            courseId = audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getId();
                        } else {
                            play_po = audio_po;
                        }
                        AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                        //发出去更新播放列表
                        audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setCourseViewCount(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).getCourseViewCount()+1);
                        audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setIsShowLook(1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(getActivity())) {
                                EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                            }else {
                                EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                            }
                        }else {
                            EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                        }
                        audioAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                    }
                }
            }
        });

        layout_play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grouped header play needs list2 to have rows. It indexes list2 with audio_po,
                // which in grouped mode counts rows across all directories.
                if (CommonUtils.isEmpty(audioCatelogBean)||CommonUtils.isEmpty(list2)) {
                    return;
                }
                tv_duandian2.setVisibility(View.GONE);
                if (MyApp.getAudioBinder()==null||MyApp.getAudioBinder().getCurrentAudioInfo()==null){
                    if (audio_po == -1) {
                        // In this first branch the free flag guards only the refusal. When course
                        // 0 is not yet looked at in an unpaid series with trials left, one trial
                        // is used even if that course is free.
                        if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getIsShowLook() != 1) {
                            if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getGratis() != 1 && audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    ToastUitl.showShort("当前小集不可试看,请进行购买");
                                    return;
                                }
                            }
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    showlookNum--;
                                }
                            }
                        }
                        audio_po = 0;
                        play_po = 0;
                        courseId = audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getId();
                    } else {
                        play_po = audio_po;
                    }

                    AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                    // Marks the grouped row looked at and counts the view on list2's entity, which
                    // wraps the same course object held in the bean.
                    list2.get(audio_po).DataBean.setIsShowLook(1);
                    list2.get(audio_po).DataBean.setCourseViewCount(list2.get(audio_po).DataBean.getCourseViewCount()+1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(getActivity())) {
                            EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                        }else {
                            EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                        }
                    }else {
                        EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                    }
                    myadapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                }else {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId()==courseId){
                        //当前播放的就是该条目
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus()==1){
                            //正在播放
                            MyApp.getPlayerView();
                        }else {
                            //暂停中
                            if (MyApp.getPlayerView() != null) {
                                ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                            }
                        }
                    }else {
                        //当前不是播放状态-------判断播放条目是否不可试看
                        if (audio_po == -1) {
                            if (audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getIsShowLook() != 1&& audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getGratis() != 1) {
                                if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                    if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                    }else {
                                        ToastUitl.showShort("当前小集不可试看,请进行购买");
                                        return;
                                    }
                                }
                                if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                    if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                    }else {
                                        showlookNum--;
                                    }
                                }
                            }
                            audio_po = 0;
                            play_po = 0;
                            courseId = audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(0).getId();
                        } else {
                            play_po = audio_po;
                        }

                        AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                        list2.get(audio_po).DataBean.setIsShowLook(1);
                        list2.get(audio_po).DataBean.setCourseViewCount(list2.get(audio_po).DataBean.getCourseViewCount()+1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(getActivity())) {
                                EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                            }else {
                                EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                            }
                        }else {
                            EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                        }
                        myadapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                    }
                }
            }
        });
    }

    /**
     * Builds mulu and list from the bean, then builds list2 by collecting list's rows per
     * directory name, flagging the first row of each group as top and the last as bottom. Each
     * directory contributes its first getCourseNum courses. list2 is appended to rather than
     * reset, so this runs once per view. Two directories sharing a name would each collect both
     * groups' rows.
     */
    private void setdata() {
        mulu = new ArrayList<>();
        list = new ArrayList<>();
        for (int i = 0; i < audioCatelogBean.getData().getSeriesDirectoryList().size(); i++) {
            mulu.add(audioCatelogBean.getData().getSeriesDirectoryList().get(i).getDirectoryName());
            for (int j = 0; j < audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseNum(); j++) {
                list.add(new RecyclerView_StickyHead_entity(audioCatelogBean.getData().getSeriesDirectoryList().get(i).getCourseList().get(j), audioCatelogBean.getData().getSeriesDirectoryList().get(i).getDirectoryName()));
            }
        }
        // Groups follow mulu's order and rows keep their order within list, so list2 matches list
        // when directory names are distinct.
        for (int i = 0; i < mulu.size(); i++) {
            String resource = mulu.get(i);
            int count = 0;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getZimu().equals(resource)) {
                    RecyclerView_StickyHead_entity entity = list.get(j);
                    if (count == 0) {
                        entity.setTop(true);
                    } else {
                        entity.setTop(false);
                    }
                    count = count + 1;
                    entity.setBottom(false);
                    list2.add(entity);
                }
            }
            // After each directory's pass, the last row in list2 gets the bottom flag. A directory
            // that added no rows therefore re-flags the previous group's last row.
            RecyclerView_StickyHead_entity entity = list2.get(list2.size() - 1);
            entity.setBottom(true);
            list2.set(list2.size() - 1, entity);
        }
    }

    /**
     * Directory names in bean order, filled by setdata. The scroll handler looks names up here to
     * count directory steps.
     */
    private List<String> mulu = new ArrayList<>();

    /**
     * Sets up the grouped list: the data, a single-column layout, a sticky-header decoration that
     * reads list2 entities through its callback, zeroed download states, a fresh attached-position
     * list, and finally a delayed return-button check.
     */
    public void setCatelogAdapter() {
        setdata();
        manager = new GridLayoutManager(getContext(), 1);
        recyclerView2.setLayoutManager(manager);
        RecyclerView_StickyHead_divider.dataCallback callback = new RecyclerView_StickyHead_divider.dataCallback() {
            @Override
            public RecyclerView_StickyHead_entity getpo(int po) {
                return list2.get(po);
            }
        };
        recyclerView2.addItemDecoration(new RecyclerView_StickyHead_divider(callback));
        //遍历数据
        if (list_state.size() == 0) {
            // list_state is filled only when empty, so existing states are kept. It needs one
            // entry per list2 row because binding writes list_state.set(i, …).
            for (int i = 0; i < list2.size(); i++) {
                list_state.add(0);
            }
        }
        if (list_state.size() > 0) {
            list_position = new ArrayList<>();
            myadapter = new Myadapter();
            recyclerView2.setAdapter(myadapter);
        }

        //检测锚点是否在当前播放的条目上
        handler.postDelayed(new Runnable() {
            // The 500 ms delay lets the list lay out and bind, which is when check_duandian is
            // set. Unlike the scroll check, any locally visible part of the anchor view hides the
            // button.
            @Override
            public void run() {
                if (check_duandian != null) {
                    Rect rect=new Rect();
                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                    if (localVisibleRect){
                        Log.e("kkkkkkkkkk", localVisibleRect+"隐藏");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.GONE);
                        }
                    }else {
                        Log.e("kkkkkkkkkk", localVisibleRect+"显示");
                        //显示
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (audio_po > 0) {
                        Log.e("kkkkkkkkkk", "显示");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.e("kkkkkkkkkk", "隐藏");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.GONE);
                        }
                    }
                }
                first_check = false;
            }
        }, 500);
    }


    /**
     * Binds list2 rows for the grouped list. Each bind recomputes the badges, last-study marker,
     * progress text, play state and download state from the shared fields. It also installs fresh
     * listeners that capture the bound position i, so a rebind after a data change replaces them.
     */
    class Myadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audiocatlog_item2, null));
            return viewHolder;
        }


        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Binding runs before attachment, so the tag already holds the bound position.
            list_position.add((Integer) (holder.itemView.getTag()));
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // getTag() returns Object, so this calls List.remove(Object) and removes one entry
            // equal to the position, not the entry at that index.
            list_position.remove(holder.itemView.getTag());
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
            // The tag feeds list_position through the attach and detach callbacks.
            viewHolder.itemView.setTag(i);

            // Only the last row shows tv_bottom2, and only while getTotalNum exceeds getUpdateNum,
            // for example 12 of 30 lectures released.
            if (i==list2.size()-1){
                if (audioCatelogBean.getData().getTotalNum()>audioCatelogBean.getData().getUpdateNum()){
                    ((MyViewHolder) viewHolder).tv_bottom2.setVisibility(View.VISIBLE);
                }else {
                    ((MyViewHolder) viewHolder).tv_bottom2.setVisibility(View.GONE);
                }
            }else {
                ((MyViewHolder) viewHolder).tv_bottom2.setVisibility(View.GONE);
            }
            if (list2.get(i).isTop()) {
                ((MyViewHolder) viewHolder).textView.setText(list2.get(i).getDataBean().getCourseTitle());
            } else {
                ((MyViewHolder) viewHolder).textView.setText(list2.get(i).getDataBean().getCourseTitle());
            }
            //判断免费或试听
            if (audioCatelogBean.getData().getIsPay()!=1){
                // Badges apply only to unpaid series. A free course shows img_free, and a
                // looked-at non-free course shows img_shiting; getIsObtainFreeInterest 1 hides
                // both. A paid series shows neither.
                if (list2.get(i).getDataBean().getGratis()==1){
                    if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){
                        ((MyViewHolder) viewHolder).img_free.setVisibility(View.GONE);
                    }else {
                        ((MyViewHolder) viewHolder).img_free.setVisibility(View.VISIBLE);
                    }
                    ((MyViewHolder) viewHolder).img_shiting.setVisibility(View.GONE);
                }else {
                    if (list2.get(i).getDataBean().getIsShowLook()==1){
                        if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){
                            ((MyViewHolder) viewHolder).img_shiting.setVisibility(View.GONE);
                        }else {
                            ((MyViewHolder) viewHolder).img_shiting.setVisibility(View.VISIBLE);
                        }
                    }else {
                        ((MyViewHolder) viewHolder).img_shiting.setVisibility(View.GONE);
                    }
                    ((MyViewHolder) viewHolder).img_free.setVisibility(View.GONE);
                }
            }else {
                ((MyViewHolder) viewHolder).img_shiting.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).img_free.setVisibility(View.GONE);
            }

            //上次学习的条目
            if (audio_po==i){
                ((MyViewHolder) viewHolder).img_laststudy.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).img_line2.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).tv_studyType.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).rel_duandian.setTag(i);
                // The anchor row is bold and shows the last-study marker instead of progress, and
                // its rel_duandian becomes check_duandian for the visibility checks. Other rows
                // show progress only once it is above 0.
                check_duandian=((MyViewHolder) viewHolder).rel_duandian;
                ((MyViewHolder) viewHolder).textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体粗体
            }else {
                ((MyViewHolder) viewHolder).img_laststudy.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).img_line2.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).tv_studyType.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // A progress of 100 reads 已学完, and 1 to 99 read 已学N%.
                if (list2.get(i).getDataBean().getLearnProgress()==0){//如果完全没有学
                    ((MyViewHolder) viewHolder).tv_studyType.setVisibility(View.GONE);
                    ((MyViewHolder) viewHolder).img_line2.setVisibility(View.GONE);
                }else {
                    ((MyViewHolder) viewHolder).tv_studyType.setVisibility(View.VISIBLE);
                    if (list2.get(i).getDataBean().getLearnProgress()==100){
                        ((MyViewHolder) viewHolder).tv_studyType.setText("已学完");
                    }else {
                        ((MyViewHolder) viewHolder).tv_studyType.setText("已学"+list2.get(i).getDataBean().getLearnProgress()+"%");
                    }
                }
            }
            // Duration from seconds: 754 gives 754 / 60 = 12 and 754 % 60 = 34, shown as 12分34秒.
            String time = list2.get(i).getDataBean().getCourseTime()/60 + "分" + list2.get(i).getDataBean().getCourseTime()%60 + "秒";
            ((MyViewHolder) viewHolder).tv_time.setText(time);
            ((MyViewHolder) viewHolder).tv_playNum.setText("播放" + list2.get(i).getDataBean().getCourseViewCount() + "次");
            //是否播放
            if (play_po == i) {
                // On the playing row, a binder that is playing shows tv_playing, hides the
                // last-study marker and uses dia_play. A missing or paused binder keeps dia_pause,
                // as on every other row.
                if (CommonUtils.isEmpty(MyApp.getAudioBinder())){
                    ((MyViewHolder) viewHolder).tv_playing.setVisibility(View.GONE);
                    ((MyViewHolder) viewHolder).img_icon.setBackgroundResource(R.drawable.dia_pause);
                }else {
                    if (MyApp.getAudioBinder().isPlaying()) {
                        ((MyViewHolder) viewHolder).tv_playing.setVisibility(View.VISIBLE);
                        ((MyViewHolder) viewHolder).img_laststudy.setVisibility(View.GONE);
                        ((MyViewHolder) viewHolder).img_icon.setBackgroundResource(R.drawable.dia_play);
                    } else {
                        ((MyViewHolder) viewHolder).tv_playing.setVisibility(View.GONE);
                        ((MyViewHolder) viewHolder).img_icon.setBackgroundResource(R.drawable.dia_pause);
                    }
                }
            } else {
                ((MyViewHolder) viewHolder).tv_playing.setVisibility(View.GONE);
                ((MyViewHolder) viewHolder).img_icon.setBackgroundResource(R.drawable.dia_pause);
            }
            ((TextView) viewHolder.itemView.findViewById(R.id.tv_bf)).setText(play_po == i && MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying() ? "暂停" : "播放");
            //判断状态
            int select_state=0;
            // Download state as stored in list_state. A file for this course on disk with no
            // record gives 2; a record, or a 1 left by an earlier click, gives 1; otherwise 0.
            // Every file name must contain an underscore, because the text before the first one is
            // compared: a name beginning 105_1_ matches course 105.
            if (list_pathname.size() != 0) {
                Boolean have_file = false;
                for (int k = 0; k < list_pathname.size(); k++) {
                    if (list_pathname.get(k).substring(0, list_pathname.get(k).indexOf("_")).equals("" + list2.get(i).getDataBean().getId())) {
                        have_file = true;
                        break;
                    }
                }
                Boolean is_wangdown = false;
                for (int k = 0; k < fileInfos.size(); k++) {
                    if (fileInfos.get(k).getCourseId() == list2.get(i).getDataBean().getId()) {
                        is_wangdown = true;
                        break;
                    }
                }
                if (have_file) {//本地有同名文件
                    if (have_file == true && is_wangdown == false) {
                        ((MyViewHolder) viewHolder).tv_download.setVisibility(View.GONE);
                        ((MyViewHolder) viewHolder).img_download.setVisibility(View.VISIBLE);
                        ((MyViewHolder) viewHolder).img_download.setImageResource(R.drawable.catelog_havedownload2);
                        select_state=2;
                    }
                    if (have_file == true && is_wangdown == true) {
                        ((MyViewHolder) viewHolder).img_download.setVisibility(View.GONE);
                        ((MyViewHolder) viewHolder).tv_download.setVisibility(View.VISIBLE);
                        select_state=1;
                    }

                } else {//本地没有同名文件
                    if (is_wangdown == true) {
                        ((MyViewHolder) viewHolder).img_download.setVisibility(View.GONE);
                        ((MyViewHolder) viewHolder).tv_download.setVisibility(View.VISIBLE);
                        select_state=1;
                    } else {
                        if (list_state.get(i) == 1) {
                            ((MyViewHolder) viewHolder).img_download.setVisibility(View.GONE);
                            ((MyViewHolder) viewHolder).tv_download.setVisibility(View.VISIBLE);
                            select_state=1;
                        } else {
                            // Last check for a row with no file and no snapshot record: the store
                            // is asked by audio URL alone.
                            if (dbHolder2.getFileInfosByUrl(list2.get(i).getDataBean().getCourseAudioUrl())) {
                                ((MyViewHolder) viewHolder).img_download.setVisibility(View.GONE);
                                ((MyViewHolder) viewHolder).tv_download.setVisibility(View.VISIBLE);
                                select_state=1;
                            } else {
                                ((MyViewHolder) viewHolder).tv_download.setVisibility(View.GONE);
                                ((MyViewHolder) viewHolder).img_download.setVisibility(View.VISIBLE);
                                ((MyViewHolder) viewHolder).img_download.setImageResource(R.drawable.catalog_do);
                                select_state=0;
                            }

                        }
                    }
                }
            } else {
                // With an empty folder list, the key is the audio URL followed by the absolute
                // target path, the same path start_download builds. A state of 1 from an earlier
                // click is not kept in this branch.
                if (dbHolder2.has(list2.get(i).getDataBean().getCourseAudioUrl() + new File(CommonUtils.getDir3(getActivity(), "/" + seriesId), list2.get(i).getDataBean().getId() + "_1_" + list2.get(i).getDataBean().getCourseAudioSize() + "_2_" + list2.get(i).getDataBean().getCourseTitle() + "_3_" + list2.get(i).getDataBean().getCourseTime2() + ".mp3").getAbsolutePath()) == true) {
                    //数据库中正在下载该数据
                    ((MyViewHolder) viewHolder).img_download.setVisibility(View.GONE);
                    ((MyViewHolder) viewHolder).tv_download.setVisibility(View.VISIBLE);
                    select_state=1;
                } else {
                    ((MyViewHolder) viewHolder).tv_download.setVisibility(View.GONE);
                    ((MyViewHolder) viewHolder).img_download.setVisibility(View.VISIBLE);
                    ((MyViewHolder) viewHolder).img_download.setImageResource(R.drawable.catalog_do);
                    select_state=0;
                }
            }
            // Stored so the click handler acts on the state the row is showing.
            list_state.set(i,select_state);
            //按下下载按钮时暂停刷新列表
                ((MyViewHolder) viewHolder).layout_download.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning false lets the press carry on to the click listener; only
                        // isClick is updated.
                        switch (motionEvent.getAction()) {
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
            ((MyViewHolder) viewHolder).layout_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unpaid series cannot download. Paid rows act on list_state at the bound
                        // position i.
                        if (audioCatelogBean.getData().getIsPay()==0) {
                            ToastUitl.showShort("您还没有购买");
                            return;
                        }
                        if (list_state.get(i) == 2) {
                            ToastUitl.showShort("已经下载");
                        } else if (list_state.get(i) == 1) {
                            ToastUitl.showShort("正在下载,请稍等");
                        } else {
                            ToastUitl.showShort("开始下载");
                            ((MyViewHolder) viewHolder).img_download.setVisibility(View.GONE);
                            ((MyViewHolder) viewHolder).tv_download.setVisibility(View.VISIBLE);
                            // Set to 1 before the tasks are queued, so a second tap shows the wait
                            // toast instead of queuing again.
                            list_state.set(i, 1);
                            //判断文件是否有
                            if (CommonUtils.getDir5(getActivity(), seriesId + "_1_" + audioCatelogBean.getData().getSeriesTitle() + "_2_" + audioCatelogBean.getData().getTotalNum() + "_3_mp3.jpg") != true) {
                                DownloadHelper.getInstance().addTask(audioCatelogBean.getData().getSeriesListImg(), new File(CommonUtils.getDir5(getActivity()), seriesId + "_1_" + audioCatelogBean.getData().getSeriesTitle() + "_2_" + audioCatelogBean.getData().getTotalNum() + "_3_mp3.jpg"), getActivity().getString(R.string.s_action_img), seriesId, 4, "", "", "", "", getContext(), "", "")
                                        .submit(getActivity());
                                start_download(i);
                            } else {
                                start_download(i);
                            }
                        }
                    }
                });
            //跳转详情
            ((MyViewHolder) viewHolder).rel_duandian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 判断是否有试看,如果没有就弹出提示
                    if (list2.get(i).getDataBean().getIsShowLook() != 1 && list2.get(i).getDataBean().getGratis() != 1) {
                        // Opening the details page applies the trial refusal, showing the purchase
                        // prompt for blocked courses, but it never uses a trial.
                        if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                            if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                            }else {
                                show_quanyidialog();
                                return;
                            }
                        }
                        if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                            if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                            }
                        }
                    }
                    //跳转到详情
                    Intent intent = new Intent(getActivity(), NewAudioCatalogDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    // The detail page receives the series id, the row's course id and from set to
                    // NewAudioCatalog.
                    bundle.putInt("courseId", list2.get(i).DataBean.getId());
                    bundle.putString("from", "NewAudioCatalog");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    tv_returnstudy.setVisibility(View.GONE);
                }
            });
            // 播放
            ((MyViewHolder) viewHolder).layout_bf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 判断是否有试看,如果没有就弹出提示
                        if (list2.get(i).getDataBean().getIsShowLook() != 1 && list2.get(i).getDataBean().getGratis() != 1) {
                            // Same trial rule as the header play buttons, except that a refusal
                            // opens the purchase prompt instead of a toast.
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    show_quanyidialog();
                                    return;
                                }
                            }
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    showlookNum--;
                                }
                            }
                        }
                        // Nothing loaded in the player: this row becomes both the anchor and the
                        // playing row, is counted in history and marked looked at, and the overlay
                        // check picks event 1 or 2.
                        if (MyApp.getAudioBinder()==null||MyApp.getAudioBinder().getCurrentAudioInfo()==null) {
                            //没有播放的状态，直接开始播放
                            audio_po = i;
                            play_po = i;
                            courseId =  list2.get(i).DataBean.getId();
                            AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                            list2.get(audio_po).DataBean.setIsShowLook(1);
                            list2.get(audio_po).DataBean.setCourseViewCount(list2.get(audio_po).DataBean.getCourseViewCount()+1);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Settings.canDrawOverlays(getActivity())) {
                                    EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                                }else {
                                    EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                                }
                            }else {
                                EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                            }
                            myadapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                            tv_returnstudy.setVisibility(View.GONE);
                        }else {
                            // The same course is already loaded, so checking or unchecking
                            // check_play toggles it: playback status 1 pauses, anything else
                            // resumes.
                            if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() ==  list2.get(i).DataBean.getId()){
                                //当前播放的就是该条目，切换播放/暂停
                                if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus()==1){
                                    if (MyApp.getPlayerView() != null) {
                                        ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
                                    }
                                }else {
                                    if (MyApp.getPlayerView() != null) {
                                        ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                                    }
                                }
                            }else {//播放该对象
                                //进行播放操作
                                audio_po = i;
                                play_po = i;
                                courseId =  list2.get(i).DataBean.getId();
                                AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                                list2.get(audio_po).DataBean.setIsShowLook(1);
                                list2.get(audio_po).DataBean.setCourseViewCount(list2.get(audio_po).DataBean.getCourseViewCount()+1);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(getActivity())) {
                                        EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                                    }else {
                                        EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                                    }
                                }else {
                                    EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                                }
                                myadapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                                tv_returnstudy.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        }

        @Override
        public int getItemCount() {
            // One item per list2 entry, across every directory.
            return list2.size();
        }

    }

    /**
     * Looks up the row views once per holder, so binding does not search the view tree each time.
     * img_shiting holds the view with id img_haveleaning.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        private ImageView img_shiting;
        public TextView tv_time;
        public TextView tv_playNum;
        public ImageView img_line2;
        public TextView tv_studyType;
        public ImageView img_laststudy;
        public LinearLayout layout_bf;
        public TextView tv_playing;
        public ImageView img_download;
        public ImageView img_icon;
        public RelativeLayout rel_duandian;
        public TextView tv_download;
        public RelativeLayout layout_download;
        public TextView tv_bottom2;
        private ImageView img_free;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_playNum = itemView.findViewById(R.id.tv_playNum);
            img_line2 = itemView.findViewById(R.id.img_line2);
            tv_studyType = itemView.findViewById(R.id.tv_studyType);
            img_laststudy = itemView.findViewById(R.id.img_laststudy);
            layout_bf = itemView.findViewById(R.id.layout_bf);
            img_download = itemView.findViewById(R.id.img_download);
            img_icon=itemView.findViewById(R.id.img_icon);
            rel_duandian=itemView.findViewById(R.id.rel_duandian);
            tv_download=itemView.findViewById(R.id.tv_download);
            layout_download=itemView.findViewById(R.id.layout_download);
            tv_bottom2=itemView.findViewById(R.id.tv_bottom2);
            tv_playing=itemView.findViewById(R.id.tv_playing);
            img_shiting=itemView.findViewById(R.id.img_haveleaning);
            img_free=itemView.findViewById(R.id.img_free);
        }
    }

    public void setAudioAdapter() {
        list_position = new ArrayList<>();
        //遍历数据
        if (list_state.size() == 0) {
            // Sized to the first directory's course list, which is the flat adapter's data. If
            // that directory is empty and no states exist, the method returns before creating
            // audioAdapter, which then stays null.
            for (int i = 0; i < audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().size(); i++) {
                list_state.add(0);
            }
        }
        if (list_state.size() == 0) {
            return;
        }

        // convert is left empty. Rows are filled entirely by the overridden onBindViewHolder after
        // super runs.
        audioAdapter = new CommonAdapter<AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean>(getActivity(), R.layout.audiocatlog_item, audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList()) {
            @Override
            public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                list_position.add((Integer) (holder.itemView.getTag()));
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // As in Myadapter, the Object-typed tag selects List.remove(Object), so the
                // matching position value is removed rather than the entry at that index.
                list_position.remove(holder.itemView.getTag());
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, final int i) {
                super.onBindViewHolder(viewHolder, i);
                viewHolder.itemView.setTag(i);
                // data is the course at i in the first directory, the same list the adapter was
                // given.
                final AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean data = audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(i);
                // 标题
                final RelativeLayout rel_duandian=viewHolder.itemView.findViewById(R.id.rel_duandian);
                final TextView textView = viewHolder.itemView.findViewById(R.id.tv_title);
                //时长
                final TextView tv_time = viewHolder.itemView.findViewById(R.id.tv_time);
                //播放次数
                final TextView tv_playNum = viewHolder.itemView.findViewById(R.id.tv_playNum);
                //学习进度
                final TextView tv_studyType = viewHolder.itemView.findViewById(R.id.tv_studyType);
                final ImageView img_line2 = viewHolder.itemView.findViewById(R.id.img_line2);
                final ImageView img_laststudy = viewHolder.itemView.findViewById(R.id.img_laststudy);
                final TextView tv_playing = viewHolder.itemView.findViewById(R.id.tv_playing);
                final ImageView img_shiting = viewHolder.itemView.findViewById(R.id.img_haveleaning);
                final ImageView img_free = viewHolder.itemView.findViewById(R.id.img_free);
                final TextView tv_bottom=viewHolder.itemView.findViewById(R.id.tv_bottom);
                //下载
                final ImageView img_download = viewHolder.itemView.findViewById(R.id.img_download);
                //播放
                final LinearLayout layout_bf = viewHolder.itemView.findViewById(R.id.layout_bf);
                //播放状态
                final ImageView img_icon = viewHolder.itemView.findViewById(R.id.img_icon);
                final RelativeLayout layout_download = viewHolder.itemView.findViewById(R.id.layout_download);
                //下载
                final TextView tv_download = viewHolder.itemView.findViewById(R.id.tv_download);
                textView.setText(data.getCourseTitle());
                // Same last-row rule as the grouped list, using tv_bottom.
                if (i==audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().size()-1){
                    if (audioCatelogBean.getData().getTotalNum()>audioCatelogBean.getData().getUpdateNum()){
                        tv_bottom.setVisibility(View.VISIBLE);
                    }else {
                        tv_bottom.setVisibility(View.GONE);
                    }
                }else {
                    tv_bottom.setVisibility(View.GONE);
                }

                //判断是否已购买
                if (audioCatelogBean.getData().getIsPay()!=1){//未订阅
                    // Badges follow the grouped list's rules: they only show for unpaid series,
                    // and getIsObtainFreeInterest 1 hides both.
                    if (data.getGratis()==1){//免费
                        if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){
                            img_free.setVisibility(View.GONE);
                        }else {
                            img_free.setVisibility(View.VISIBLE);
                        }
                        img_shiting.setVisibility(View.GONE);
                    } else {
                        if (data.getIsShowLook() == 1) {//试看
                            if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){
                                img_shiting.setVisibility(View.GONE);
                            }else {
                                img_shiting.setVisibility(View.VISIBLE);
                            }
                        } else {//未试看
                            img_shiting.setVisibility(View.GONE);
                        }
                        img_free.setVisibility(View.GONE);
                    }
                }else {
                    img_shiting.setVisibility(View.GONE);
                    img_free.setVisibility(View.GONE);
                }
                //判断当前是否是上次学的
                if (audio_po == i) {
                    // The anchor row becomes check_duandian and shows the marker instead of its
                    // progress.
                    img_laststudy.setVisibility(View.VISIBLE);
                    img_line2.setVisibility(View.GONE);
                    tv_studyType.setVisibility(View.GONE);
                    rel_duandian.setTag(i);
                    check_duandian=rel_duandian;
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体粗体
                } else {
                    img_laststudy.setVisibility(View.GONE);
                    img_line2.setVisibility(View.VISIBLE);
                    tv_studyType.setVisibility(View.VISIBLE);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    //判断学习进度
                    if (data.getLearnProgress()==0){//如果完全没有学
                        tv_studyType.setVisibility(View.GONE);
                        img_line2.setVisibility(View.GONE);

                    }else {
                        tv_studyType.setVisibility(View.VISIBLE);
                        if (data.getLearnProgress()==100){
                            tv_studyType.setText("已学完");
                        }else {
                            tv_studyType.setText("已学"+data.getLearnProgress()+"%");
                        }
                    }
                }
                // Same minutes and seconds split as the grouped rows, for example 754 → 12分34秒.
                tv_time.setText(data.getCourseTime() / 60 + "分" + data.getCourseTime()%60 + "秒");
                tv_playNum.setText("播放" + data.getCourseViewCount() + "次");
                //是否播放
                if (play_po == i) {
                    // A missing binder or a paused player leaves the playing row looking like any
                    // other row.
                    if (CommonUtils.isEmpty(MyApp.getAudioBinder())){
                        tv_playing.setVisibility(View.GONE);
                        img_icon.setBackgroundResource(R.drawable.dia_pause);
                    }else {
                        if (MyApp.getAudioBinder().isPlaying()) {
                            tv_playing.setVisibility(View.VISIBLE);
                            img_laststudy.setVisibility(View.GONE);
                            img_icon.setBackgroundResource(R.drawable.dia_play);
                        } else {
                            tv_playing.setVisibility(View.GONE);
                            img_icon.setBackgroundResource(R.drawable.dia_pause);
                        }
                    }
                } else {
                    tv_playing.setVisibility(View.GONE);
                    img_icon.setBackgroundResource(R.drawable.dia_pause);
                }
                ((TextView) viewHolder.itemView.findViewById(R.id.tv_bf)).setText(play_po == i && MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying() ? "暂停" : "播放");
                //判断是否下载
                int select_state=0;
                // Same state rules as the grouped list: a file on disk with no record gives 2, a
                // record or an earlier click gives 1, otherwise 0. File names must contain an
                // underscore.
                if (list_pathname.size() != 0) {
                    Boolean have_file = false;
                    for (int k = 0; k < list_pathname.size(); k++) {
                        if (list_pathname.get(k).substring(0, list_pathname.get(k).indexOf("_")).equals("" +  data.getId())) {
                            have_file = true;
                            break;
                        }
                    }
                    Boolean is_wangdown = false;
                    for (int k = 0; k < fileInfos.size(); k++) {
                        if (fileInfos.get(k).getCourseId() ==  data.getId()) {
                            is_wangdown = true;
                            break;
                        }
                    }
                    if (have_file) {//本地有同名文件
                        if (have_file == true && is_wangdown == false) {
                            tv_download.setVisibility(View.GONE);
                            img_download.setVisibility(View.VISIBLE);
                            img_download.setImageResource(R.drawable.catelog_havedownload2);
                            select_state=2;
                        }
                        if (have_file == true && is_wangdown == true) {
                            img_download.setVisibility(View.GONE);
                            tv_download.setVisibility(View.VISIBLE);
                            select_state=1;
                        }

                    } else {//本地没有同名文件
                        if (is_wangdown == true) {
                            img_download.setVisibility(View.GONE);
                            tv_download.setVisibility(View.VISIBLE);
                            select_state=1;
                        } else {
                            // A 1 written by a click survives the rebind in this branch, so the
                            // row keeps showing progress until a record appears.
                            if (list_state.get(i) == 1) {
                                img_download.setVisibility(View.GONE);
                                tv_download.setVisibility(View.VISIBLE);
                                select_state=1;
                            } else {
                                if (dbHolder2.getFileInfosByUrl(data.getCourseAudioUrl())) {
                                    img_download.setVisibility(View.GONE);
                                    tv_download.setVisibility(View.VISIBLE);
                                    select_state=1;
                                } else {
                                    tv_download.setVisibility(View.GONE);
                                    img_download.setVisibility(View.VISIBLE);
                                    img_download.setImageResource(R.drawable.catalog_do);
                                    select_state=0;
                                }
                            }
                        }
                    }
                } else {
                    // With no files listed, the store is asked with the audio URL plus the
                    // absolute target path that start_download2 builds.
                    if (dbHolder2.has(data.getCourseAudioUrl() + new File(CommonUtils.getDir3(getActivity(), "/" + seriesId), data.getId() + "_1_" + data.getCourseAudioSize() + "_2_" + data.getCourseTitle() + "_3_" + data.getCourseTime2() + ".mp3").getAbsolutePath()) == true) {
                        //数据库中正在下载该数据
                        img_download.setVisibility(View.GONE);
                        tv_download.setVisibility(View.VISIBLE);
                        select_state=1;
                    } else {
                        tv_download.setVisibility(View.GONE);
                        img_download.setVisibility(View.VISIBLE);
                        img_download.setImageResource(R.drawable.catalog_do);
                        select_state=0;
                    }
                }
                // Written back so the click handler sees the state on screen.
                list_state.set(i,select_state);

                // Touch handling only tracks isClick and returns false, so the click listener
                // still runs.
                layout_download.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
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
                //点击下载
                final ImageView img_download2 = img_download;
                layout_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (audioCatelogBean.getData().getIsPay()==0) {
                            ToastUitl.showShort("您还没有购买");
                            return;
                        }
                        // Downloaded and downloading rows only get a toast; a row in state 0 moves
                        // to 1 and queues its tasks.
                        if (list_state.get(i) == 2) {
                            ToastUitl.showShort("已经下载");
                        }else if (list_state.get(i) == 1) {
                            ToastUitl.showShort("正在下载,请稍等");
                        } else {
                            ToastUitl.showShort("开始下载");
                            img_download2.setVisibility(View.GONE);
                            tv_download.setVisibility(View.VISIBLE);
                            list_state.set(i, 1);
                            // The series cover is queued only when getDir5 reports it missing,
                            // then the course audio is queued through start_download2, which
                            // indexes the first directory.
                            if (CommonUtils.getDir5(getActivity(), seriesId + "_1_" + audioCatelogBean.getData().getSeriesTitle() + "_2_" + audioCatelogBean.getData().getTotalNum() + "_3_mp3.jpg") != true) {
                                DownloadHelper.getInstance().addTask(audioCatelogBean.getData().getSeriesListImg(), new File(CommonUtils.getDir5(getActivity()), seriesId + "_1_" + audioCatelogBean.getData().getSeriesTitle() + "_2_" + audioCatelogBean.getData().getTotalNum() + "_3_mp3.jpg"), getActivity().getString(R.string.s_action_img), seriesId, 4, "", "", "", "", getContext(), "", "")
                                        .submit(getActivity());
                                start_download2(i);
                            } else {
                                start_download2(i);
                            }
                        }
                    }
                });

                rel_duandian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断是否有试看,如果没有就弹出提示
                        if (data.getIsShowLook() != 1 && data.getGratis() != 1) {
                            // Details are refused, with the purchase prompt, only for an unlooked,
                            // non-free course in an unpaid series with no trials and no free
                            // interest. Opening details never changes showlookNum.
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    show_quanyidialog();
                                    return;
                                }
                            }
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())){
                                    if (audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                    }else {

                                    }
                                }
                            }
                        }
                        //跳转
                        Intent intent = new Intent(getActivity(), NewAudioCatalogDetail.class);
                        // The course id comes from the first directory at i, matching data.
                        Bundle bundle = new Bundle();
                        bundle.putString("from","NewAudioCatalog");
                        bundle.putInt("seriesId", seriesId);
                        bundle.putInt("courseId", audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(i).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        tv_returnstudy.setVisibility(View.GONE);
                    }
                });
                // 播放
                layout_bf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断该文件是否可以播放
                        if (data.getIsShowLook() != 1 && data.getGratis() != 1) {
                            // Same trial rule as the grouped rows: one trial is used for an
                            // unlooked, non-free course in an unpaid series, unless free interest
                            // is 1.
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum < 1) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    show_quanyidialog();
                                    return;
                                }
                            }
                            if (audioCatelogBean.getData().getIsPay() == 0 && showlookNum > 0) {
                                if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getIsObtainFreeInterest())&&audioCatelogBean.getData().getIsObtainFreeInterest()==1){

                                }else {
                                    showlookNum--;
                                }
                            }
                        }

                        // Nothing loaded in the player: the row becomes both anchor and playing
                        // row, gets one more view and is marked looked at before the overlay
                        // check.
                        if (MyApp.getAudioBinder()==null||MyApp.getAudioBinder().getCurrentAudioInfo()==null){
                            //没有播放的状态，直接开始播放
                            audio_po = i;
                            play_po = i;
                            courseId =  data.getId();
                            AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                            audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setCourseViewCount(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).getCourseViewCount()+1);
                            audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setIsShowLook(1);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // mContext is the adapter's context; the overlay check decides
                                // between NewAudioCatalogEvent(1) and 2.
                                if (!Settings.canDrawOverlays(mContext)) {
                                    EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                                }else {
                                    EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                                }
                            }else {
                                EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                            }
                            audioAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                            tv_returnstudy.setVisibility(View.GONE);
                        }else {
                            // The loaded course is this row's course, so check_play is toggled
                            // rather than a new course being started.
                            if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() ==  data.getId()){
                                //当前播放的就是该条目，切换播放/暂停
                                if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus()==1){
                                    if (MyApp.getPlayerView() != null) {
                                        ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(false);
                                    }
                                }else {
                                    if (MyApp.getPlayerView() != null) {
                                        ((CheckBox) MyApp.getPlayerView().findViewById(R.id.check_play)).setChecked(true);
                                    }
                                }
                            }else {//播放该对象
                                //进行播放操作
                                audio_po = i;
                                play_po = i;
                                courseId =  data.getId();
                                AddHistoryRecord.getInstance().addCount(seriesId, courseId);
                                audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setCourseViewCount(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).getCourseViewCount()+1);
                                audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(audio_po).setIsShowLook(1);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(mContext)) {
                                        EventBus.getDefault().post(new NewAudioCatalogEvent(1));
                                    }else {
                                        EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                                    }
                                }else {
                                    EventBus.getDefault().post(new NewAudioCatalogEvent(2));
                                }
                                audioAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new NewAudioCatalogEvent(3));
                                tv_returnstudy.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            protected void convert(final ViewHolder viewHolder, AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean item, final int i) {
            }
        };
        // This local manager shadows the manager field, which only the grouped list uses.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(audioAdapter);
        // Same 500 ms check as the grouped list: any locally visible part of the anchor view hides
        // the return button, and no anchor falls back to audio_po > 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (check_duandian != null) {
                    Rect rect=new Rect();
                    boolean localVisibleRect = check_duandian.getLocalVisibleRect(rect);
                    Rect rect2=new Rect();
                    check_duandian.getGlobalVisibleRect(rect2);
                    if (localVisibleRect){
                        Log.e("kkkkkkkkkk",localVisibleRect+"隐藏"+rect2.top);
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.GONE);
                        }
                    }else {
                        Log.e("kkkkkkkkkk",localVisibleRect+"显示"+rect2.top);
                        //显示
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (audio_po > 0) {
                        Log.e("kkkkkkkkkk", "显示");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.e("kkkkkkkkkk", "隐藏");
                        if (select_item==0){
                            tv_returnstudy.setVisibility(View.GONE);
                        }
                    }
                }
                first_check = false;
            }
        }, 500);
    }

    //马上下载Dialog
    public void showDialog() {
        // Opens DownloadAudioDialogFragment for this series with courseId, pageNum 1 and type 1,
        // tagged audiodialog. It runs only after storage permission is granted, and does nothing
        // without a bean.
        if (CommonUtils.isNotEmpty(audioCatelogBean)) {
            DownloadAudioDialogFragment dialog = new DownloadAudioDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("seriesId", seriesId);
            bundle.putInt("courseId", courseId);
            bundle.putInt("pageNum", 1);
            bundle.putString("type", "1");
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "audiodialog");
        }
    }


    /**
     * Queues downloads for grouped row po. The course image, if any, goes into getDir4 as
     * id_1_<last URL segment>, and the audio goes into the series folder as
     * id_1_size_2_title_3_time2.mp3. DownLoadEvent(10) is then posted so this fragment reloads and
     * rebinds. The audio name must start with the course id and an underscore, because binding
     * matches files by that prefix.
     */
    public void start_download(int po) {
        // The image name keeps the text after the last slash: an image URL ending in /covers/b.png
        // for course 105 becomes 105_1_b.png. A URL with no slash is used whole.
        if (CommonUtils.isNotEmpty(list2.get(po).getDataBean().getCourseAudioImg())) {
            //下载图标
            DownloadHelper.getInstance().addTask(list2.get(po).getDataBean().getCourseAudioImg(), new File(CommonUtils.getDir4(getContext()), list2.get(po).getDataBean().getId() + "_1_" + list2.get(po).getDataBean().getCourseAudioImg().substring(list2.get(po).getDataBean().getCourseAudioImg().lastIndexOf("/") + 1, list2.get(po).getDataBean().getCourseAudioImg().length())), getString(R.string.s_action_img), list2.get(po).getDataBean().getId(), 4, list2.get(po).getDataBean().getCourseTitle(), "", list2.get(po).getDataBean().getCourseAudioImg(), list2.get(po).getDataBean().getCourseAudioImg(), getContext(), "", "")
                    .submit(getContext());
        }
        // Image tasks pass 4 and audio tasks 3 as the numeric argument. The target path here must
        // match the key that binding checks with dbHolder2.has.
        DownloadHelper.getInstance().addTask(list2.get(po).getDataBean().getCourseAudioUrl(), new File(CommonUtils.getDir3(getActivity(), "/" + seriesId), list2.get(po).getDataBean().getId() + "_1_" + list2.get(po).getDataBean().getCourseAudioSize() + "_2_" + list2.get(po).getDataBean().getCourseTitle() + "_3_" + list2.get(po).getDataBean().getCourseTime2() + ".mp3"), getString(R.string.s_action_audio), list2.get(po).getDataBean().getId(), 3, list2.get(po).getDataBean().getCourseTitle(), "", list2.get(po).getDataBean().getCourseAudioImg(), list2.get(po).getDataBean().getCourseAudioImg(), getActivity(), list2.get(po).getDataBean().getCourseTime2() + "", list2.get(po).getDataBean().getCourseAudioSize())
                .submit(getActivity());
        //发消息
        EventBus.getDefault().post(new DownLoadEvent(10));
    }

    public void start_download2(int po) {
        // Same queuing as start_download, but po indexes the first directory's course list used by
        // the flat adapter.
        if (CommonUtils.isNotEmpty(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg())) {
            //下载图标
            DownloadHelper.getInstance().addTask(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg(), new File(CommonUtils.getDir4(getContext()), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getId() + "_1_" + audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg().substring(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg().lastIndexOf("/") + 1, audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg().length())), getString(R.string.s_action_img), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getId(), 4, audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseTitle(), "", audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg(), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg(), getContext(), "", "")
                    .submit(getContext());
        }
        DownloadHelper.getInstance().addTask(audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioUrl(), new File(CommonUtils.getDir3(getActivity(), "/" + seriesId), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getId() + "_1_" + audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioSize() + "_2_" + audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseTitle() + "_3_" + audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseTime2() + ".mp3"), getString(R.string.s_action_audio), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getId(), 3, audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseTitle(), "", audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg(), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioImg(), getActivity(), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseTime2(), audioCatelogBean.getData().getSeriesDirectoryList().get(0).getCourseList().get(po).getCourseAudioSize())
                .submit(getActivity());
        //发消息
        EventBus.getDefault().post(new DownLoadEvent(10));
    }
    //续播，全集购买   无试学
    public void show_quanyidialog() {
        // Purchase prompt shown when a course is refused. If free lessons are offered
        // (getFreeLearnNum > 0), the variant stating that count is used; otherwise this plain one.
        // The pay button opens OrderPayment with the series id and closes the dialog.
        if (audioCatelogBean.getData().getFreeLearnNum() > 0) {
            show_quanyidialog2();
        } else {
            xxDialog = new XXDialog(getActivity(), R.layout.quanyidia_layout2) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    TextView img_cancle = dialogViewHolder.getConvertView().findViewById(R.id.img_cancle);
                    TextView img_pay = dialogViewHolder.getConvertView().findViewById(R.id.img_pay);
                    TextView tv_text1 = dialogViewHolder.getConvertView().findViewById(R.id.tv_text1);
                    tv_text1.setText("该课程购买后即可完整学习");
                    img_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), OrderPayment.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", seriesId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            xxDialog.dismiss();
                        }
                    });
                    img_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            xxDialog.dismiss();
                        }
                    });
                }
            };
            // Dialog size is the screen width minus 80 dp by 200 dp; at density 3 on a 1080 px
            // screen that is 840 × 600 px.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int margin = (int) DisplayUtils.dp2px(getActivity(), 80);
            width = width - margin;
            int height = (int) DisplayUtils.dp2px(getActivity(), 200);
            xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, height).showDialog();
        }
    }

    //续播，全集购买   有试看
    public void show_quanyidialog2() {
        xxDialog = new XXDialog(getActivity(), R.layout.quanyidia_layout) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView img_cancle = dialogViewHolder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_pay = dialogViewHolder.getConvertView().findViewById(R.id.img_pay);
                TextView tv_text1 = dialogViewHolder.getConvertView().findViewById(R.id.tv_text1);
                TextView tv_text2 = dialogViewHolder.getConvertView().findViewById(R.id.tv_text2);
                // Both texts repeat getFreeLearnNum: a value of 3 gives 本课可以免费试学3集课程 and 3集课程已学完~.
                tv_text1.setText("本课可以免费试学" + audioCatelogBean.getData().getFreeLearnNum() + "集课程");
                tv_text2.setText(audioCatelogBean.getData().getFreeLearnNum() + "集课程已学完~");
                img_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), OrderPayment.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        xxDialog.dismiss();
                    }
                });
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });
            }
        };
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int margin = (int) DisplayUtils.dp2px(getActivity(), 80);
        width = width - margin;
        int height = (int) DisplayUtils.dp2px(getActivity(), 200);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, height).showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. EventBus keeps subscribers strongly referenced,
        // so without this it would keep delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
        // The delayed return-button checks must not run once the catalogue has let go of its
        // button.
        handler.removeCallbacksAndMessages(null);
    }

}
