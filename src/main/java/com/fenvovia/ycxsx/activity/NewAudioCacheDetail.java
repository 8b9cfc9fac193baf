/*
 * Lists the audio files cached on the device for one course series, and lets the user play, delete
 * or download more of them. The "path" extra names a cover file whose name encodes the seriesId,
 * the course title and the total lesson count. getData rebuilds list_pathname from the series
 * folder, and setAdapter binds that same list object, so later reloads only need
 * notifyDataSetChanged. The activity registers with EventBus in initView and unregisters in
 * onDestroy. DownLoadEvent types 10 and 11 trigger a reload, and deleting a file itself posts type
 * 10, which is how the list refreshes after a delete. Tapping a row builds player entries for
 * every cached file and starts the floating player at that row.
 */
package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.NewAudioCacheDetailCtr;
import com.fenvovia.ycxsx.fragment.DownloadAudioDialogFragment;
import com.fenvovia.ycxsx.pre.NewAudioCacheDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAudioCacheDetail extends BaseActivity<NewAudioCacheDetailPre> implements NewAudioCacheDetailCtr.View {


    @BindView(R.id.lay_back)
    LinearLayout lay_back;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_cache_more)
    TextView tv_cache_more;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * path is the cover file name taken from the intent. all_count is the total lesson count cut
     * from it and kept as text only for display.
     */
    private String path, all_count;
    DbHolder2 dbHolder;
    /**
     * Filled in place by getData (clear, then addAll) so the adapter, which holds this list, sees
     * every reload.
     */
    List<String> list_pathname = new ArrayList<>();
    private CommonAdapter<String> freshadapter;
    @BindView(R.id.tv_size)
    TextView tv_Allsize;
    @BindView(R.id.tv_des)
    TextView tv_des;
    private String seriesId;
    @BindView(R.id.img_kong)
    ImageView img_kong;
    @BindView(R.id.img_ba)
    ImageView img_ba;
    @BindView(R.id.tv_SDsize)
    TextView tv_SDsize;

    private XXDialog xxDialog;

    /**
     * Only types 10 and 11 reload the list. The adapter is created here if initView never built
     * one, for example when the intent had no "path".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        if (downLoadEvent.getOtype() == 10 || downLoadEvent.getOtype() == 11) {
            getData();
            if (freshadapter == null) {
                setAdapter();
            } else {
                freshadapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_audio_cache_detail;
    }

    @Override
    public void initView() {

        // Registration must come before any download or delete can post an event; onDestroy
        // removes it.
        EventBus.getDefault().register(this);

        if (dbHolder == null) {
            dbHolder = new DbHolder2(mContext);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("path")) {
                path = bundle.getString("path");
                // Fields are cut at fixed markers, and a name missing "_", "_1_", "_2_" or "_3_"
                // makes substring throw. Example: "12_1_Intro_2_30_3_a.jpg" gives seriesId "12",
                // name "Intro" and all_count "30".
                seriesId = path.substring(0, path.indexOf("_"));

                //课程名称
                String name = path.substring(path.indexOf("_1_") + 3, path.indexOf("_2_"));

                //总节数
                all_count = path.substring(path.indexOf("_2_") + 3, path.lastIndexOf("_3_"));

                // The cover image is the file named by path inside the getDir5 folder.
                File file = new File(CommonUtils.getDir5(mContext).getPath() + "/" + path);
                GlideUtils.load(mContext, file, img_icon);//Glide加载封面图片
                tv_name.setText(name);

                getData();

                setAdapter();

            }
        }

        SystemBarHelper.immersiveStatusBar(NewAudioCacheDetail.this, 0f);
        OnClickListener();


        // Sizes are shown in G with two decimals. Used space is the total external size minus the
        // free space.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");

        tv_SDsize.setText(Html.fromHtml("<font color='#999999'>已使用</font><font color='#999999'>"
                + decimalFormat.format(CommonUtils.getTotalExternalMemorySize() - CommonUtils.getFreeSpace())
                + "G</font><font color='#999999'>,可用空间</font><font color='#999999'>"
                + decimalFormat.format(CommonUtils.getFreeSpace()) + "G</font>"));


    }

    public void OnClickListener() {
        lay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_cache_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a network the action stops here, before the event is recorded or the
                // download dialog opens.
                if (!NetWorkUtils.isNetworkConnected(mContext)){
                    ToastUitl.showShort("网络连接失败!");
                    return;
                }

                //---------------------------------- 数据采集start↓-----------------------------
                Maidian_Info maidian_info = new Maidian_Info("HP_4_0023", "4",
                        "已缓存课程详情缓存更多", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                        seriesId + "", "",
                        "", "",
                        "", System.currentTimeMillis() + "");

                MaiDianHelper.getInstance().Add_data(mContext, maidian_info);

                //---------------------------------- 数据采集end↑-----------------------------

                img_ba.setVisibility(View.VISIBLE);
                // img_ba stays visible while the download dialog is open; the dismiss listener
                // below hides it again.
                showDown_Dialog();

            }
        });

    }

    public void showDown_Dialog() {
        DownloadAudioDialogFragment audioCommentDialog = new DownloadAudioDialogFragment();
        Bundle bundle = new Bundle();
        // seriesId must be numeric text, or Integer.valueOf throws. The courseId -1, pageNum 1 and
        // type "2" values are passed to the dialog unchanged.
        bundle.putInt("seriesId", Integer.valueOf(seriesId));
        bundle.putInt("courseId", -1);
        bundle.putInt("pageNum", 1);
        bundle.putString("type", "2");
        audioCommentDialog.setArguments(bundle);
        audioCommentDialog.show(getSupportFragmentManager(), "audiodialog");
        audioCommentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (CommonUtils.isNotEmpty(img_ba)) {
                    img_ba.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getData() {

        list_pathname.clear();
        //课程文件夹path
        String coursefolderpath = CommonUtils.getDir3(mContext, "/" + seriesId).getPath();

        //课程文件夹下的文件名列表
        List<String> filename = CommonUtils.getFileName(coursefolderpath);

        List<String> data_notnull = new ArrayList<>();
        for (int i = 0; i < filename.size(); i++) {
            // A file is listed only when the DB lookup for its full path returns false.
            if (!dbHolder.getFileInfosByfilepath(coursefolderpath + "/" + filename.get(i))) {
                data_notnull.add(filename.get(i));
            }
        }

        list_pathname.addAll(data_notnull);

        tv_Allsize.setText("全部音频 (" + list_pathname.size() + ")");
        // Example: all_count "30" with 5 listed files shows "共30节已缓存5节音频", with the 5 in green.
        tv_des.setText(Html.fromHtml("<font color='#444444'>共" + all_count + "节已缓存</font><font color='#1fdc84'>" + list_pathname.size()
                + "</font><font color='#444444'>节音频</font>"));

        if (list_pathname.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            img_kong.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            img_kong.setVisibility(View.GONE);
        }

    }

    public void setAdapter() {
        freshadapter = new CommonAdapter<String>(mContext, R.layout.cachedetailitem, list_pathname) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);
                img_audio.setBackgroundResource(R.drawable.down_audio);

                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_size = holder.itemView.findViewById(R.id.tv_size);
                LinearLayout lay_all = holder.itemView.findViewById(R.id.layout_all);
                LinearLayout lay_delete = holder.itemView.findViewById(R.id.layout_delete);

                // Item names follow id_1_size_2_name_3_time.mp3. lastIndexOf is used, so a marker
                // inside the name shifts the cuts. Example: "88_1_2.3M_2_Intro_3_05:20.mp3" gives
                // size "2.3M", name "Intro" and time "05:20".
                String spath = list_pathname.get(position);
                //大小
                final String s_pathname = spath.substring(spath.lastIndexOf("_1_") + 3, spath.lastIndexOf("_2_"));
                //名称
                String name = spath.substring(spath.lastIndexOf("_2_") + 3, spath.lastIndexOf("_3_"));
                //时间
                String time = spath.substring(spath.lastIndexOf("_3_") + 3, spath.lastIndexOf(".mp3"));

                tv_name.setText(name);
                tv_size.setText(s_pathname);
                tv_time.setText(time);

                lay_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // On success the posted type-10 event makes eventbus reload list_pathname
                        // and notify this adapter. On failure only a toast is shown.
                        if (CommonUtils.delete(CommonUtils.getDir3(mContext, "/" + seriesId + "/" + spath).getPath())) {
                            ToastUitl.showShort("删除成功");
                            EventBus.getDefault().post(new DownLoadEvent(10));

                            //---------------------------------- 数据采集start↓-----------------------------
                            String damdian = spath.substring(0, spath.lastIndexOf("_1_"));
                            Maidian_Info maidian_info = new Maidian_Info("HP_4_0021", "4",
                                    "已缓存课程详情删除按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                    seriesId + "",
                                    damdian + "",
                                    "", "", "", System.currentTimeMillis() + "");

                            MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                            //---------------------------------- 数据采集end↑-----------------------------

                        } else {
                            ToastUitl.showShort("删除失败");
                        }

                    }
                });

                lay_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        //---------------------------------- 数据采集start↓-----------------------------
                        String damdian = spath.substring(0, spath.lastIndexOf("_1_"));
                        Maidian_Info maidian_info = new Maidian_Info("HP_4_0022", "4",
                                "已缓存课程小集结果", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                seriesId + "", damdian + "",
                                "", "", "", System.currentTimeMillis() + "");

                        MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                        //---------------------------------- 数据采集end↑-----------------------------



                        play_Audio(position);
                    }
                });


            }


            @Override
            protected void convert(ViewHolder holder, String s, int position) {

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(freshadapter);

    }

    public void play_Audio(int pos_audio) {
        // Builds one player entry per cached file, in list order, so pos_audio indexes into the
        // same order the rows show. The list then goes to showFloat with audio_tag 40.
        List<AudioInfoBean> list = new ArrayList<>();
        String audio_tag = 40 + "";//文件列表播放源
        //封面图片文件夹path
        String folderPath = CommonUtils.getDir4(mContext).getPath();
        List<String> fileName = CommonUtils.getFileName(folderPath);

        for (int i = 0; i < list_pathname.size(); i++) {
            String s = list_pathname.get(i);

            String id = s.substring(0, s.lastIndexOf("_1_"));
            String size = s.substring(s.lastIndexOf("_1_") + 3, s.lastIndexOf("_2_"));
            String name = s.substring(s.lastIndexOf("_2_") + 3, s.lastIndexOf("_3_"));
            String time = s.substring(s.lastIndexOf("_3_") + 3, s.lastIndexOf(".mp3"));

            AudioInfoBean audioInfoBean = new AudioInfoBean();

            audioInfoBean.setAudioUrl(CommonUtils.getDir3(mContext, "/" + seriesId + "/" + s).getPath());
            audioInfoBean.setSeriesId(Integer.valueOf(seriesId));
            // The id is the text before "_1_" and must be numeric, or Integer.valueOf throws.
            audioInfoBean.setId(Integer.valueOf(id));

            String jpg = "";
            // The first image whose id prefix matches is used. With no match, jpg stays empty and
            // both image paths end in "/".
            for (int j = 0; j < fileName.size(); j++) {
                String strjpg = fileName.get(j).substring(0, fileName.get(j).lastIndexOf("_1_"));
                if (strjpg.equals(id)) {
                    jpg = fileName.get(j);
                    break;
                }
            }

            audioInfoBean.setPlayBigImg(folderPath + "/" + jpg);
            audioInfoBean.setPlaySmallImg(folderPath + "/" + jpg);

            audioInfoBean.setAudioName(name);//音频名称

            // Every cached entry is marked as paid (1), with look time and look count 0 and page
            // 1.
            audioInfoBean.setIsPay(1);//是否付费

            audioInfoBean.setShowLookTime(0);
            audioInfoBean.setShowLookNum(0);

            audioInfoBean.setPageNum(1);

            list.add(audioInfoBean);

        }

        ((NewAudioCacheDetail) mContext).showFloat(true, list,
                true, Integer.valueOf(pos_audio), Integer.valueOf(audio_tag));//显示悬浮球,播放音频

    }


    public void showdialog_NoNetWork() {

        // Asks for confirmation before downloading on a non-Wi-Fi connection. Cancel only closes
        // the dialog; continue records the same event as the "cache more" button and opens the
        // download dialog.
        xxDialog = new XXDialog(mContext, R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView tv_cancle = dialogViewHolder.getConvertView().findViewById(R.id.img_cancle);
                TextView tv_continue = dialogViewHolder.getConvertView().findViewById(R.id.img_continue);
                TextView tv_text = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);

                tv_text.setText("当前非WI-FI网络,下载音频会消耗一定的流量，确定要继续下载吗？");

                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });

                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();


                        //---------------------------------- 数据采集start↓-----------------------------
                        Maidian_Info maidian_info = new Maidian_Info("HP_4_0023", "4",
                                "已缓存课程详情缓存更多", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "",
                                seriesId + "", "",
                                "", "",
                                "", System.currentTimeMillis() + "");

                        MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                        //---------------------------------- 数据采集end↑-----------------------------

                        img_ba.setVisibility(View.VISIBLE);
                        showDown_Dialog();
                    }
                });


            }
        };

        // The dialog is the screen width minus 80dp wide and 230dp high. It cannot be dismissed by
        // touching outside it or by back.
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false)
                .setWidthAndHeight(screenWidth, DisplayUtils.dp2px(mContext, 230)).showDialog();

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no DownLoadEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
