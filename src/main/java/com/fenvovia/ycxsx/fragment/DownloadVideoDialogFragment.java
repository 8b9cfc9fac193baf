/*
 * A bottom-anchored dialog lets the user queue every item of one series that is not yet
 * downloaded, as videos or as audio, and shows storage use and a count of downloaded files.
 * onCreateView opens two database holders and registers with EventBus; when arguments exist, it
 * builds a ViewPager with a video page at index 0 and an audio page at index 1, and the tab strip,
 * two text labels and pager are kept in step by listeners. The cache-all button reads the active
 * page's videolist and list_state and asks for confirmation in a second dialog; start_download
 * then submits tasks to DownloadHelper, posts a DownLoadEvent and refreshes the count. The count
 * is re-read from dbHolder2 whenever a DownLoadEvent arrives. The "type" argument "2" selects a
 * rounded background, visible header views and coloured tab labels.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.CacheManagementActivity;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ScreenAdapterUtil;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**下載全部對話框*/
public class DownloadVideoDialogFragment extends DialogFragment {

    /**
     * Root view from onCreateView; initViewpage looks up all its children here, so it must be
     * inflated first.
     */
    private View view;
    CommonTabLayout commonTabLayout;
    ViewPager dialog_viewpager;
    /**
     * The two pager pages; their videolist, list_state and newVideoDetailBean fields are read
     * directly by the cache-all logic and start_download.
     */
    newdownloadvideo_dialogFragment video_dialogFragment;
    newdownloadaudio_dialogFragment audio_dialogFragment;
    private TextView tv_size, tv_downNum;
    LinearLayout layout_show, layout_guanli;
    TextView tv_video, tv_audio, tv_add;
    ImageView img_show, img_a;
    List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mDatas;
    /**
     * Holds the dismiss listener passed to setOnDismissListener, despite its name; onDismiss
     * forwards to it.
     */
    private DialogInterface.OnDismissListener mOnClickListener;
    private NewVideoDetailBean newVideoDetailBean;
    /**
     * Read from the "seriesId" argument and left at 0 if absent; it goes into tracking records,
     * the download folder path and the cover file name.
     */
    private int seriesId;
    /**
     * Set together with viewpager_select in onPageSelected; it only picks the confirmation text.
     * Both start at 0 to match the first page, for which onPageSelected is not fired.
     */
    int select_po = 0;
    List<Integer> list_state = new ArrayList<>();
    private String type = "1";//帶進來參數 判斷背景顏色
    LinearLayout layout_all;
    /**
     * Decides which page's lists the cache-all check, the confirmation and start_download work on.
     */
    private int viewpager_select = 0;//點擊 0-視頻  1-音頻


    /**
     * Both holders are created in onCreateView, but only dbHolder2 is queried here, for the
     * downloaded count.
     */
    private DbHolder dbHolder;
    private DbHolder2 dbHolder2;


    /**
     * Delivered on the main thread because getdataSize touches views; it also receives the event
     * that start_download posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        getdataSize();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into its own
        // dialog.
        view = inflater.inflate(R.layout.downloadvideodialoglayout, container, false);
        img_a = view.findViewById(R.id.img_a);
        layout_all = view.findViewById(R.id.layout_all);
        //初始化数据库
        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(getActivity());
        }
        if (dbHolder == null) {
            dbHolder = new DbHolder(getActivity());
        }
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                // Background and header image depend on type: "2" uses the rounded drawable and
                // shows img_a; any other value, or no "type" key, uses a flat light grey and hides
                // it.
                if (type.equals("2")) {
                    layout_all.setBackgroundResource(R.drawable.ro_ffffff_12);
                    img_a.setVisibility(View.VISIBLE);
                } else {
                    layout_all.setBackgroundColor(0xFFF8F9F9);
                    img_a.setVisibility(View.GONE);
                }
            } else {
                layout_all.setBackgroundColor(0xFFF8F9F9);
                img_a.setVisibility(View.GONE);
            }

            if (bundle.containsKey("seriesId")) {//带进来的参数
                seriesId=bundle.getInt("seriesId");
            }
            // Runs only when arguments exist, so the pager, tabs, labels and count view are set up
            // only in that case.
            initViewpage(bundle);//視頻fragment 音频fragment
        }
        return view;
    }


    /*獲取已經下載的個數*/
    public void getdataSize() {
        // The count is the size of the whole list from dbHolder2.getFileInfos; three rows show
        // "3". An empty list sets "0" and makes the badge INVISIBLE, so it still takes its space
        // in the layout.
        if (dbHolder2 != null) {
            List fileInfoList = dbHolder2.getFileInfos();
            if (fileInfoList.size() > 0) {
                tv_downNum.setVisibility(View.VISIBLE);
                tv_downNum.setText("" + fileInfoList.size());
            } else {
                tv_downNum.setVisibility(View.INVISIBLE);
                tv_downNum.setText("0");
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the dialog exists and type has already
        // been read from the arguments.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogWindowAnim);//添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Zero dim amount together with clearing FLAG_DIM_BEHIND below leaves the screen behind
        // the dialog undimmed.
        params.dimAmount = 0.0f;//对话框后面的屏幕不变暗
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Height is screen height minus 250dp, and on screens without a notch also minus the
        // status bar. At 2340px and density 3, 250dp is 750px, giving 1590px; with an 80px status
        // bar it gives 1510px.
        if (ScreenAdapterUtil.hasNotchScreen(getActivity())) {//刘海屏
            if (type.equals("2")) {
                params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 250);
            } else {
                params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 250);
            }
        } else {
            if (type.equals("2")) {
                params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 250) - JZUtils.getStatusBarHeight(getActivity());
            } else {
                params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dp2px(getActivity(), 250) - JZUtils.getStatusBarHeight(getActivity());
            }
        }
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        // Converts with the display density and truncates toward zero when cast; 120dp at density
        // 2.0 gives 240px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }


    /**
     * 页面抽取布局
     */
    private void initViewpage(Bundle bundle) {//包含视频fragment 音频fragment 切换tablayout

        commonTabLayout = view.findViewById(R.id.commonTabLayout);//切换tablayout
        dialog_viewpager = view.findViewById(R.id.dialog_viewpager2);

        // Always prints two decimals and at least one integer digit, with default half-even
        // rounding: 12.3456 becomes "12.35" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        tv_size = view.findViewById(R.id.tv_size);
        tv_downNum = view.findViewById(R.id.tv_downNum);
        layout_show = view.findViewById(R.id.layout_show);
        tv_video = view.findViewById(R.id.tv_video);
        tv_audio = view.findViewById(R.id.tv_audio);
        img_show = view.findViewById(R.id.img_show);
        tv_add = view.findViewById(R.id.tv_add);
        layout_guanli = view.findViewById(R.id.layout_guanli);

        //点击视频
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_viewpager.setCurrentItem(0);
            }
        });
        //点击音频
        tv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_viewpager.setCurrentItem(1);
            }
        });

        if (type.equals("2")) {
            layout_show.setVisibility(View.VISIBLE);
            img_show.setVisibility(View.VISIBLE);
            layout_all.setBackgroundResource(R.drawable.ro_ffffff_12);
        } else {
            layout_show.setVisibility(View.GONE);
            img_show.setVisibility(View.GONE);
            layout_all.setBackgroundColor(0xFFF8F9F9);
        }
        // Used space is total external storage minus free space, and both numbers get a "G"
        // suffix. Total 64.0 and free 20.25 show 43.75G used and 20.25G available.
        tv_size.setText(Html.fromHtml("<font color='#999999'>已使用</font>"//设置颜色
                + "<font color='#999999'>" + df.format(CommonUtils.getTotalExternalMemorySize() - CommonUtils.getFreeSpace()) + "G</font>"//设置颜色
                + "<font color='#999999'>,可用空间</font>"
                + "<font color='#999999'>" + df.format(CommonUtils.getFreeSpace()) + "G</font>"//设置颜色
        ));

        //視頻&音頻數據列表

        List<Fragment> fragments = new ArrayList<>();
        video_dialogFragment = new newdownloadvideo_dialogFragment();
        // Both pages receive the same argument bundle, so they read the same seriesId and type.
        video_dialogFragment.setArguments(bundle);//傳進來的參數

        audio_dialogFragment = new newdownloadaudio_dialogFragment();
        audio_dialogFragment.setArguments(bundle);//傳進來的參數
        fragments.add(0, video_dialogFragment);
        fragments.add(1, audio_dialogFragment);

        List<String> titles = new ArrayList<>();
        titles.add(0, "视频");
        titles.add(1, "音频");


        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Tabs carry only titles; the two icon arguments are 0. Tab order must match the fragment
        // order above.
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        commonTabLayout.setTabData(mTabEntities);

        //设置viewpager
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments, titles);
        dialog_viewpager.setAdapter(adapter);
        // Tab clicks move the pager, and page changes move the tab below, so either control keeps
        // the other in step.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                dialog_viewpager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        //设置viewpager的滑动监听，影响tabHost
        dialog_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //改变导航栏的选中的Item
                commonTabLayout.setCurrentTab(position);
                // Stores the page that the cache-all and start_download logic act on.
                viewpager_select = position;
                if (position == 0) {
                    // A tracking record is added each time the user moves to the video page,
                    // tagged with device MAC, user id, seriesId and the current time in
                    // milliseconds.
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0024", "5", "缓存更多面板视频按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", seriesId + "", "", "", "", "", "" + System.currentTimeMillis()));
                    tv_add.setText("全部缓存");
                    // Label colours and boldness change only in the type "2" layout, where the
                    // label row is visible; the selected label turns green and bold, the other
                    // grey and normal.
                    if (type.equals("2")) {
                        tv_video.setTextColor(0xFF1FDC84);
                        tv_video.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_audio.setTextColor(0xFF808F9F);
                        tv_audio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                } else if (position == 1) {
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0025", "5", "缓存更多面板音频按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", seriesId + "", "", "", "", "", "" + System.currentTimeMillis()));
                    tv_add.setText("全部缓存");
                    if (type.equals("2")) {
                        tv_video.setTextColor(0xFF808F9F);
                        tv_video.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv_audio.setTextColor(0xFF1FDC84);
                        tv_audio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
                select_po = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        dialog_viewpager.setAdapter(adapter);

        //管理
        layout_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a tracking record, then opens the cache management screen, which leaves
                // this dialog showing.
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0028", "5", "缓存更多面板缓存管理按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", seriesId + "", "", "", "", "", "" + System.currentTimeMillis()));

                Intent intent = new Intent(getActivity(), CacheManagementActivity.class);
                startActivity(intent);
            }
        });

        //全部缓存 点击
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tracking record is logged on every click, before the list is checked.
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_5_0027", "5", "缓存更多面板全部缓存按钮", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", seriesId + "", "", "", "", "", "" + System.currentTimeMillis()));

                // With an empty list only a failure toast is shown. Otherwise any state 0 or 1
                // means something can still be queued and brings up the confirmation. States
                // [2,2,1] stop the scan at index 2 and confirm; [2,2,2] shows the "already all
                // cached" toast. Any other state value does not block that toast.
                if (viewpager_select == 0) {
                    if (video_dialogFragment.videolist.size() > 0) {
                        Boolean allstate = true;//全部缓存中标识
                        for (int j = 0; j < video_dialogFragment.list_state.size(); j++) {
                            if (video_dialogFragment.list_state.get(j) == 0) {//等待中
                                allstate = false;
                                break;
                            } else if (video_dialogFragment.list_state.get(j) == 1) {//下载中
                                allstate = false;
                                break;
                            }
                        }
                        if (allstate) {
                            ToastUitl.showShort("已全部缓存");
                        } else {
                            showdialog();
                        }
                    } else {
                        ToastUitl.showShort("缓存失败");
                    }
                } else {
                    // Same check against the audio page's lists.
                    if (audio_dialogFragment.videolist.size() > 0) {
                        Boolean allstate = true;//全部缓存中标识
                        for (int j = 0; j < audio_dialogFragment.list_state.size(); j++) {
                            if (audio_dialogFragment.list_state.get(j) == 0) {//等待中
                                allstate = false;
                                break;
                            } else if (audio_dialogFragment.list_state.get(j) == 1) {//下载中
                                allstate = false;
                                break;
                            }
                        }
                        if (allstate) {
                            ToastUitl.showShort("已全部缓存");
                        } else {
                            showdialog();
                        }
                    } else {
                        ToastUitl.showShort("缓存失败");
                    }
                }
            }
        });
        getdataSize();
    }


    /**
     * dialog消失接口
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnClickListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, then the external listener, if one was set, gets the same
        // dialog.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }


    /**
     * Kept as a field so the button listeners built inside convert can dismiss it.
     */
    XXDialog xxDialog;


    public void showdialog() {
        xxDialog = new XXDialog(getActivity(), R.layout.download_alldialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                Button btn_cancle = holder.getConvertView().findViewById(R.id.btn_cancle);
                Button btn_sure = holder.getConvertView().findViewById(R.id.btn_sure);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                if (select_po == 0) {
                    tv_text.setText("确定要缓存列表中的全部视频吗？");
                } else if (select_po == 1) {
                    tv_text.setText("确定要缓存列表中的全部音频吗？");
                }
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation closes first; then the detail bean of the active page
                        // supplies the series title, total count and cover image.
                        xxDialog.dismiss();
                        if (viewpager_select == 0) {
                            newVideoDetailBean = video_dialogFragment.newVideoDetailBean;
                        } else {
                            newVideoDetailBean = audio_dialogFragment.newVideoDetailBean;
                        }
                        // The cover name joins seriesId, series title and total count; seriesId
                        // 12, title "Abc" and total 30 give "12_1_Abc_2_30_3_mp4.jpg". Only when
                        // getDir5 returns false for that name is the cover queued, as task type 4.
                        // start_download follows in both branches.
                        if (!CommonUtils.getDir5(getActivity(), seriesId + "_1_" + newVideoDetailBean.getData().getSeriesTitle() + "_2_" + newVideoDetailBean.getData().getTotalNum() + "_3_mp4.jpg")) {
                            DownloadHelper.getInstance().addTask(newVideoDetailBean.getData().getSeriesListImg(),
                                    new File(CommonUtils.getDir5(getActivity()), seriesId + "_1_" + newVideoDetailBean.getData().getSeriesTitle() + "_2_" + newVideoDetailBean.getData().getTotalNum() + "_3_mp4.jpg"),
                                    getActivity().getString(R.string.s_action_img), seriesId, 4, "", "", "", "", getContext(), "", ""
                            ).submit(getActivity());
                            start_download();
                        } else {
                            start_download();
                        }
                    }
                });
            }
        };
        // Width is screen width minus 130dp and height is 120dp; at 1080px and density 3 that is
        // 690px by 360px.
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(getActivity(), 130);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(getActivity(), 120)).showDialog();
    }


    /*全部开始下载*/
    public void start_download() {
        // Walks videolist by index and reads list_state at the same index, so list_state must be
        // at least as long as videolist. Items in state 2 are skipped; every other state is queued
        // again.
        if (viewpager_select == 0) {//视频
            for (int j = 0; j < video_dialogFragment.videolist.size(); j++) {
                if (video_dialogFragment.list_state.get(j) == 2) {//已下载
                } else {
                    // Video task type 2, saved in the seriesId subfolder from getDir2 as
                    // id_1_size_2_title_3_time.mp4; id 7, size "15", title "Intro" and time "300"
                    // give "7_1_15_2_Intro_3_300.mp4".
                    DownloadHelper.getInstance().addTask(video_dialogFragment.videolist.get(j).getCourseVideoUrl(), new File(CommonUtils.getDir2(getActivity(), "/" + seriesId), video_dialogFragment.videolist.get(j).getId() + "_1_" + video_dialogFragment.videolist.get(j).getCourseVideoSize() + "_2_" + video_dialogFragment.videolist.get(j).getCourseTitle() + "_3_" + video_dialogFragment.videolist.get(j).getCourseTime() + ".mp4"), getString(R.string.s_action_video), video_dialogFragment.videolist.get(j).getId(), 2, video_dialogFragment.videolist.get(j).getCourseTitle(), video_dialogFragment.videolist.get(j).getCourseFaceImg(), "", "", getActivity(), video_dialogFragment.videolist.get(j).getCourseTime(), video_dialogFragment.videolist.get(j).getCourseVideoSize()).submit(getActivity());
                }
            }
        } else {
            for (int j = 0; j < audio_dialogFragment.videolist.size(); j++) {
                if (audio_dialogFragment.list_state.get(j) == 2) {//已下载
                } else {
                    // If the item has an audio image, it is queued first as type 4 into getDir4.
                    // The name is the id, "_1_" and the text after the last slash, so id 9 with a
                    // path ending in /img/cover.png gives "9_1_cover.png".
                    if (CommonUtils.isNotEmpty(audio_dialogFragment.videolist.get(j).getCourseAudioImg())) {
                        DownloadHelper.getInstance().addTask(audio_dialogFragment.videolist.get(j).getCourseAudioImg(),
                                new File(CommonUtils.getDir4(getContext()), audio_dialogFragment.videolist.get(j).getId() + "_1_" + audio_dialogFragment.videolist.get(j).getCourseAudioImg().substring(audio_dialogFragment.videolist.get(j).getCourseAudioImg().lastIndexOf("/") + 1, audio_dialogFragment.videolist.get(j).getCourseAudioImg().length())), getString(R.string.s_action_img), audio_dialogFragment.videolist.get(j).getId(), 4, audio_dialogFragment.videolist.get(j).getCourseTitle(), audio_dialogFragment.videolist.get(j).getCourseFaceImg(), audio_dialogFragment.videolist.get(j).getCourseAudioImg(), audio_dialogFragment.videolist.get(j).getCourseAudioImg(), getContext(), "", ""
                        ).submit(getContext());
                    }

                    // Audio task type 3, saved in the seriesId subfolder from getDir3 with the
                    // same id_1_size_2_title_3_time pattern and a .mp3 extension.
                    DownloadHelper.getInstance().addTask(audio_dialogFragment.videolist.get(j).getCourseAudioUrl(), new File(CommonUtils.getDir3(getActivity(), "/" + seriesId), audio_dialogFragment.videolist.get(j).getId() + "_1_" + audio_dialogFragment.videolist.get(j).getCourseAudioSize() + "_2_" + audio_dialogFragment.videolist.get(j).getCourseTitle() + "_3_" + audio_dialogFragment.videolist.get(j).getCourseTime() + ".mp3"), getString(R.string.s_action_audio), audio_dialogFragment.videolist.get(j).getId(), 3, audio_dialogFragment.videolist.get(j).getCourseTitle(), audio_dialogFragment.videolist.get(j).getCourseFaceImg(), audio_dialogFragment.videolist.get(j).getCourseAudioImg(), audio_dialogFragment.videolist.get(j).getCourseAudioImg(), getActivity(), audio_dialogFragment.videolist.get(j).getCourseTime(), audio_dialogFragment.videolist.get(j).getCourseAudioSize()).submit(getActivity());
                }
            }
        }
        // The posted event also reaches this dialog's own eventbus method, so the count is
        // refreshed there as well as on the next line.
        EventBus.getDefault().post(new DownLoadEvent(10));
        getdataSize();
    }


    @Override
    public void onDestroy() {
        // Unregistering here ends event delivery to this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
