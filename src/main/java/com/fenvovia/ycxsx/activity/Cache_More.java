/*
 * Activity screen that offers bulk caching of a course list passed in through its intent, split
 * into a video tab and an audio tab backed by two fragments. initView reads the "data" list, fills
 * list_state with one 0 per course, builds the tabs and pager, and shows storage usage and the
 * pending-task badge. When the "cache all" text is tapped, is_downloadNum recomputes each course's
 * state from the files on disk and the task table for the tab in select_po. If any course is not
 * cached, showdialog asks for confirmation and queues one DownloadHelper task per uncached course.
 * The badge is refreshed by getdataSize after queuing and whenever a DownLoadEvent with a matching
 * otype arrives on the main thread.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.Cache_MoreCtr;
import com.fenvovia.ycxsx.fragment.downloadaudio_dialogFragment;
import com.fenvovia.ycxsx.fragment.downloadvideo_dialogFragment;
import com.fenvovia.ycxsx.pre.Cache_MorePre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Cache_More extends BaseActivity<Cache_MorePre> implements Cache_MoreCtr.View {
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_downNum)
    TextView tv_downNum;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.layout_guanli)
    LinearLayout layout_guanli;


    private MyFragmentAdapter adapter;
    //缓存页面集合
    private List<Fragment> fragments;
    private ArrayList<CustomTabEntity> mTabEntities;
    downloadvideo_dialogFragment video_dialogFragment;
    downloadaudio_dialogFragment audio_dialogFragment;
    private List<String> titles;

    XXDialog xxDialog;
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;
    /**
     * Stays null when the intent has no "data" extra; its order defines the index used by
     * list_state and by the dialog loop.
     */
    private List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas;

    /**
     * Index of the current pager page, 0 for video and 1 for audio; it selects the task table, the
     * directory, the file type and the dialog text used by the count and the dialog.
     */
    private int select_po = 0;

    @Override
    public void showErrorTip(String msg) {

    }
    /**
     * Runs on the main thread because it updates the badge view; only otype 10 and 11 refresh the
     * count, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        if (downLoadEvent.getOtype() == 11) {
            getdataSize();
        } else if (downLoadEvent.getOtype() == 10) {
            getdataSize();
        }
    }
    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache__more;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without this registration the eventbus method
        // never receives events.
        EventBus.getDefault().register(this);
        //返回
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // The holders are created only when still null, so an existing instance is kept.
        if (dbHolder == null) {
            dbHolder = new DbHolder(mContext);
        }
        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(mContext);
        }

        Bundle b = getIntent().getExtras(); //得到传入的bundle
        if (b != null) {
            if (b.containsKey("data")) {
                // The cast is unchecked; the loop below gives list_state exactly one entry per
                // course, each starting at 0, so indexes in is_downloadNum and in the dialog line
                // up with mDatas.
                mDatas = (List<VideoSetBean.DataBean.ThemeCourseInfoListBean>) b.getSerializable("data");
                for (int i = 0;i<mDatas.size();i++){
                    list_state.add(0);
                }
            }
            if (b.containsKey("title")) {
                String title = b.getString("title");
                tv_title.setText(title);
            }

        }
        //显示已使用和可用空间
        DecimalFormat decimalFormat=new DecimalFormat("######0.00");
        // Used space is total external size minus free space, and both numbers are formatted with
        // two decimals, so 12.3456 shows as "12.35G".
        tv_size.setText(Html.fromHtml("<font color='#282828'>已使用</font><font color='#c8ab82'>"+decimalFormat.format((CommonUtils.getTotalExternalMemorySize()-CommonUtils.getFreeSpace()))+"G</font><font color='#282828'>,可用空间</font><font color='#c8ab82'>"+decimalFormat.format(CommonUtils.getFreeSpace())+"G</font>"));
        //        fragment的初始化
        fragments = new ArrayList<>();
        video_dialogFragment = new downloadvideo_dialogFragment();
        audio_dialogFragment = new downloadaudio_dialogFragment();

        // Both fragments get the same course list; when it is null or empty they are created
        // without arguments.
        if (mDatas != null && mDatas.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) mDatas);
            video_dialogFragment.setArguments(bundle);
            audio_dialogFragment.setArguments(bundle);
        }

        // Page 0 must stay video and page 1 audio, matching the titles, the tab entities and every
        // select_po check.
        fragments.add(0, video_dialogFragment);
        fragments.add(1, audio_dialogFragment);
        //        标题的初始化
        titles = new ArrayList<>();
        titles.add(0, "视频");
        titles.add(1, "音频");
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //        设置切换
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and onPageSelected below moves the tab, which keeps
                // the two in step whichever one the user touches.
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                orderTablayout.setCurrentTab(i);
                if (i == 0) {
                    tv_add.setText("缓存全部视频");
                } else if (i == 1) {
                    tv_add.setText("缓存全部音频");
                }
                // select_po changes only here, so it stays 0 until the user switches pages.
                select_po = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        orderViewpager.setAdapter(adapter);


        //全部缓存按钮
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_downloadNum also refreshes list_state before the dialog reads it; with 5
                // courses and 5 counted as cached only the toast appears.
                if (is_downloadNum()==mDatas.size()){
                    ToastUitl.showShort("已全部缓存");
                    return;
                }else{
                    showdialog();
                }

            }
        });
        //管理
        layout_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DownloadingActivity.class);
                startActivity(intent);
            }
        });

        // Fills the badge once at start; later updates come from events and from the dialog.
        getdataSize();

    }

    //每节课的状态：0 未缓存，1 下载中，2 已缓存
    List<Integer> list_state = new ArrayList();
    /**
     * Rebuilds list_state for the current tab and returns how many courses are in state 2. It
     * gathers the file names in the tab's cache directory and the task records for that tab, then
     * for each course checks whether a file name begins with its id and whether a task carries its
     * id. Previous values in list_state only matter when no file exists, where an earlier 1 is
     * kept.
     */
    public int is_downloadNum() {
        //缓存文件夹中已有的文件名
        List<String> is_downDir = new ArrayList<>();


        //下载任务列表
        List<FileInfo> fileInfos = new ArrayList<>();

        int num = 0;
        // With an empty course list nothing is scanned and 0 is returned.
        if(mDatas.size()>0){

            if (select_po == 0) {
                // false selects the video tasks and true the audio tasks; the directory is looked
                // up only under the first course's theme id.
                fileInfos = dbHolder.getFileInfos(false);
                //只取出要下载视频的文件夹地址
                if (CommonUtils.ishave_getDir2(mContext, "/" + mDatas.get(0).getThemeId())) {
                    //文件夹已创建
                    is_downDir.clear();
                    is_downDir.addAll(CommonUtils.getFileName((CommonUtils.getDir2(mContext, "/" + mDatas.get(0).getThemeId()).getPath())));
                }
            } else if (select_po == 1) {
                fileInfos = dbHolder.getFileInfos(true);
                //只取出要下载音频的文件夹地址
                if (CommonUtils.ishave_getDir3(mContext, "/" + mDatas.get(0).getThemeId())) {
                    is_downDir.clear();
                    is_downDir.addAll(CommonUtils.getFileName((CommonUtils.getDir3(mContext, "/" + mDatas.get(0).getThemeId()).getPath())));
                }
            }

            for (int i = 0;i<mDatas.size();i++){
                int mstate = 0;
                // When the directory is missing or holds no files, every course is set to 0 here,
                // including one that was marked as downloading.
                if(is_downDir.size() != 0){
                    //比对课程id与文件名
                    Boolean is_same1 = false;
                    for (int k =0;k<is_downDir.size();k++){

                        //文件名以课程id开头，以 _ 分隔
                        if (is_downDir.get(k).substring(0,is_downDir.get(k).indexOf("_")).equals(mDatas.get(i).getId()+"")){
                            is_same1 = true;
                            break;
                        }
                    }


                    //比对课程id与下载任务
                    Boolean is_same2 = false;
                    for (int k =0;k<fileInfos.size();k++){
                        if (fileInfos.get(k).getCourseId() == mDatas.get(i).getId()){
                            is_same2 = true;
                            break;
                        }
                    }

                    // Decision table: no file with a task or an earlier state 1 gives 1, no file
                    // otherwise gives 0, a file without a task gives 2, and a file with a task
                    // gives 1.
                    if (!is_same1){
                        //课程id在任务列表中，或之前已标记为下载中
                        if(is_same2 ||(list_state.get(i)==1)){
                            //下载中 1
                            mstate = 1;
                        }else{
                            mstate = 0;
                        }

                    }else{
                        if (is_same1 && !is_same2){
                            //文件在，无任务：已缓存 2
                            mstate = 2;
                        }else if (is_same1 && is_same2){

                            //文件在，有任务：下载中 1
                            mstate = 1;
                        }

                    }
                }

                list_state.set(i,mstate);
            }
            // Counts state 2 across all of list_state, which has one entry per course.
            for (int m = 0;m<list_state.size();m++){
                if (list_state.get(m)==2){
                    num++;
                }
            }
        }

        return num;

    }

    //弹窗
    public void showdialog(){

        // convert fills the layout when the dialog is built; the message calls is_downloadNum
        // again, so list_state is current when the confirm button reads it.
        xxDialog = new XXDialog(mContext, R.layout.download_alldialog) {
            @Override
            public void convert(DialogViewHolder holder) {



                Button btn_cancle = holder.getConvertView().findViewById(R.id.btn_cancle);
                Button btn_sure = holder.getConvertView().findViewById(R.id.btn_sure);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                if (select_po == 0) {
                    // The figure shown is courses minus cached ones: 8 courses with 3 cached ask
                    // about 5.
                    tv_text.setText("确定要缓存"+ (mDatas.size()-is_downloadNum()) + "个视频吗？");
                } else if (select_po == 1) {
                    tv_text.setText("确定要缓存"+ (mDatas.size()-is_downloadNum()) + "个音频吗？");
                }
                //取消
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });

                //确定
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0;i<mDatas.size();i++){
                            //没有缓存过
                            if (list_state.get(i)!=2) {
                                if (select_po == 0) {
                                    //添加到下载队列
                                    String s_time = null;
                                    // A time longer than 6 characters keeps the two characters
                                    // after its first colon, and a shorter one keeps its first
                                    // two. A leading zero is then dropped: "01:05:30" gives "05"
                                    // and then "5", and "07:12" gives "07" and then "7".
                                    if (mDatas.get(i).getVideoTime().length() > 6) {
                                        s_time = mDatas.get(i).getVideoTime().substring(mDatas.get(i).getVideoTime().indexOf(":") + 1, mDatas.get(i).getVideoTime().indexOf(":") + 3);
                                        if (s_time.substring(0, 1).equals("0")) {
                                            s_time = s_time.substring(1, 2);
                                        }
                                    } else {
                                        s_time = mDatas.get(i).getVideoTime().substring(0, 2);
                                        if (s_time.substring(0, 1).equals("0")) {
                                            s_time = s_time.substring(1, 2);
                                        }
                                    }
                                    // The file name joins the id, size, course name and shortened
                                    // time with the _1_, _2_ and _3_ markers; its leading id is
                                    // what is_downloadNum matches on a later count.
                                    DownloadHelper.getInstance().addTask(mDatas.get(i).getVideoUrl(),
                                            new File(CommonUtils.getDir2(mContext, "/" + mDatas.get(i).getThemeId()),
                                                    mDatas.get(i).getId() + "_1_" + mDatas.get(i).getVideoSize() + "_2_" + mDatas.get(i).getCourseName() + "_3_" + s_time + ".mp4"),
                                            getString(R.string.s_action_video), mDatas.get(i).getId(), 2, mDatas.get(i).getCourseName(), mDatas.get(i).getPlayBigImg(), "", "", mContext,mDatas.get(i).getVideoTime(),mDatas.get(i).getVideoSize()).submit(mContext);

                                } else if (select_po == 1) {

                                    String s_time = null;
                                    // Same time shortening as in the video branch, applied to the
                                    // audio time.
                                    if (mDatas.get(i).getAudioTime().length() > 6) {
                                        s_time = mDatas.get(i).getAudioTime().substring(mDatas.get(i).getAudioTime().indexOf(":") + 1, mDatas.get(i).getAudioTime().indexOf(":") + 3);
                                        if (s_time.substring(0, 1).equals("0")) {
                                            s_time = s_time.substring(1, 2);
                                        }
                                    } else {
                                        s_time = mDatas.get(i).getAudioTime().substring(0, 2);
                                        if (s_time.substring(0, 1).equals("0")) {
                                            s_time = s_time.substring(1, 2);
                                        }
                                    }


                                    //添加到下载队列
                                    DownloadHelper.getInstance().addTask(mDatas.get(i).getAudioUrl(),
                                            new File(CommonUtils.getDir3(mContext, "/" + mDatas.get(i).getThemeId()),
                                                    mDatas.get(i).getId() + "_1_" + mDatas.get(i).getAudioSize() + "_2_" + mDatas.get(i).getCourseName() + "_3_" + s_time + ".mp3"),
                                            getString(R.string.s_action_audio), mDatas.get(i).getId(), 3, mDatas.get(i).getCourseName(), mDatas.get(i).getPlayBigImg(), "", "", mContext,mDatas.get(i).getAudioTime(),mDatas.get(i).getAudioSize()).submit(mContext);

                                }
                            }

                        }
                        // After queuing, the dialog closes, the badge is refreshed, and only the
                        // fragment for the current tab is told to update.
                        xxDialog.dismiss();
                        getdataSize();
                        if (select_po == 0) {
                            video_dialogFragment.set_state();
                        } else if (select_po == 1) {
                            audio_dialogFragment.set_state();
                        }
                    }
                });



            }
        };
        //底部显示
        int screenwidth = getResources().getDisplayMetrics().widthPixels;
        // The dialog is the screen width less 100dp wide and 130dp tall, both converted to pixels.
        int w = screenwidth - DisplayUtils.dp2px(mContext, 100.0F);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setWidthAndHeight(w, DisplayUtils.dp2px(mContext, 130.0F))
                .showDialog();

    }


    /**
     * Shows how many records the second download database holds, and hides the badge when there
     * are none. Nothing happens while dbHolder2 is still null.
     */
    public void getdataSize(){
        //获取下载数据库
        if (dbHolder2 != null) {
            List fileInfos = dbHolder2.getFileInfos();
            if (fileInfos.size() > 0) {
                tv_downNum.setVisibility(View.VISIBLE);
                tv_downNum.setText(fileInfos.size()+"");
            } else {
                tv_downNum.setVisibility(View.INVISIBLE);
                tv_downNum.setText("0");
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
