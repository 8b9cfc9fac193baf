/*
 * Shows one cached course series. From the "path" extra it parses the series id, title and lesson
 * total, counts the cached audio and video files in the series folders, and shows them with a
 * cover image and the storage usage. Video and audio tabs each back a fragment that receives the
 * series id, and tab and pager selection are kept in step. A "cache more" action checks the
 * network before opening a download dialog. DownLoadEvent messages of type 10 or 11 trigger a
 * recount, and Jzvd players are released when the screen is destroyed.
 */
package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.ctr.NewVideoCacheDetailCtr;
import com.fenvovia.ycxsx.fragment.DownloadVideoDialogFragment;
import com.fenvovia.ycxsx.fragment.NewVideoCacheDetail_AudioFra;
import com.fenvovia.ycxsx.fragment.NewVideoCacheDetail_VideoFra;
import com.fenvovia.ycxsx.pre.NewVideoCacheDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//课程缓存详情
public class NewVideoCacheDetail extends BaseActivity<NewVideoCacheDetailPre> implements NewVideoCacheDetailCtr.View {
    @BindView(R.id.lay_back)
    LinearLayout lay_back;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_cache_more)
    TextView tv_cache_more;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.dialog_viewpager2)
    ViewPager dialog_viewpager;
    @BindView(R.id.img_ba)
    ImageView img_ba;

    /**
     * Created in initView only if still null, then used to decide which files on disk are left out
     * of the cached counts.
     */
    DbHolder2 dbHolder;
    NewVideoCacheDetail_VideoFra videoFra;
    NewVideoCacheDetail_AudioFra audioFra;

    /**
     * All three come from the "path" extra and stay null when it is missing; eventbus checks
     * seriesId with CommonUtils.isNotEmpty before recounting.
     */
    private String path, seriesId, all_count;
    /**
     * Holds the mobile-network confirmation dialog so its own buttons can dismiss it.
     */
    private XXDialog xxDialog;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_video_cache_detail;
    }

    @Override
    public void initView() {

        // Registered before any counting so download events arriving while the screen is open can
        // update tv_des; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (dbHolder == null) {
            dbHolder = new DbHolder2(mContext);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("path")) {
            path = bundle.getString("path");
            // The path is split at markers: for "12_1_Intro_2_30_3_cover.jpg", seriesId is "12"
            // (up to the first "_"), title is "Intro" (between "_1_" and "_2_") and all_count is
            // "30" (between "_2_" and the last "_3_").
            seriesId =path.substring(0, path.indexOf("_"));
            String title = path.substring(path.indexOf("_1_") + "_1_".length(), path.indexOf("_2_"));
            all_count =path.substring(path.indexOf("_2_") + "_2_".length(), path.lastIndexOf("_3_"));
            // Each count starts as the number of files in the series folder, under getDir3 for
            // audio and getDir2 for video.
            int audioCount = CommonUtils.getFileName(CommonUtils.getDir3(mContext, "/" + seriesId).getPath()).size();
            int videoCount = CommonUtils.getFileName(CommonUtils.getDir2(mContext, "/" + seriesId).getPath()).size();
            if (audioCount > 0) {
                String dirPath = CommonUtils.getDir3(mContext, "/" + seriesId).getPath();
                List<String> files = CommonUtils.getFileName(dirPath);
                for (int i = 0; i < files.size(); i++) {
                    // Each file for which getFileInfosByfilepath returns true is subtracted; for
                    // example, 5 files with 2 matches show a count of 3.
                    if (dbHolder.getFileInfosByfilepath(dirPath + "/" + files.get(i))) {
                        audioCount--;
                    }
                }
            }
            if (videoCount > 0) {
                String dirPath = CommonUtils.getDir2(mContext, "/" + seriesId).getPath();
                List<String> files = CommonUtils.getFileName(dirPath);
                for (int i = 0; i < files.size(); i++) {
                    if (dbHolder.getFileInfosByfilepath(dirPath + "/" + files.get(i))) {
                        videoCount--;
                    }
                }
            }

            // A path containing "mp4" shows both the video and audio counts, otherwise only the
            // audio count. The text reads "X lessons in total, cached Y video, Z audio", with the
            // numbers in green.
            if (path.contains("mp4")) {

                tv_des.setText(Html.fromHtml("<font color='#444444'>共"+all_count+"节,已缓存</font><font " +
                        "color='#1fdc84'>"+videoCount+"</font><font color='#444444'>节视频</font><font color='#1fdc84'>" +
                        ""+audioCount+"</font><font color='#444444'>节音频</font>"));
            } else {
                tv_des.setText(Html.fromHtml("<font color='#444444'>共"+all_count+"节已缓存</font><font " +
                        "color='#1fdc84'>" + audioCount+ "</font><font color='#444444'>节音频</font>"));
            }

            // The cover image is loaded from the getDir5 folder, using the same name as path.
            File file = new File(CommonUtils.getDir5(mContext).getPath() + "/" + path);
            GlideUtils.load(mContext, file, img_icon);
            tv_name.setText(title);
        }
        SystemBarHelper.immersiveStatusBar(this, 0);
        OnClickListener();
        InitViewpager();
        // The pattern keeps two decimals and at least one integer digit, so 3.456 prints as
        // "3.46".
        DecimalFormat df = new DecimalFormat("######0.00");

        // Used space is the total external size minus the free space, and both figures are shown
        // with a "G" suffix.
        tv_size.setText(Html.fromHtml("<font color='#999999'>已使用</font>" +
                "<font color='#999999'>" + df.format((CommonUtils.getTotalExternalMemorySize() - CommonUtils.getFreeSpace())) + "G</font>" +
                "<font color='#999999'>,可用空间</font><font color='#999999'>" + df.format(CommonUtils.getFreeSpace())+ "G</font>"));

    }
    private void  InitViewpager(){
        // Fragments, titles and tab entries all use index 0 for video and 1 for audio, and the
        // three lists must stay aligned.
        List<Fragment> fragments=new ArrayList<>();
        Bundle bundle=new Bundle();
        // Both fragments receive the same bundle, which holds only seriesId.
        bundle.putString("seriesId",seriesId);
        videoFra=new NewVideoCacheDetail_VideoFra();
        audioFra=new NewVideoCacheDetail_AudioFra();
        videoFra.setArguments(bundle);
        audioFra.setArguments(bundle);

        fragments.add(0,videoFra);
        fragments.add(1,audioFra);
        List<String> myfragmenttitle=new ArrayList<>();
        myfragmenttitle.add(0,"视频");
        myfragmenttitle.add(1,"音频");
        ArrayList<CustomTabEntity> commontita=new ArrayList<>();
        commontita.add(new TabEntity(myfragmenttitle.get(0),0,0));
        commontita.add(new TabEntity(myfragmenttitle.get(1),0,0));
        commonTabLayout.setTabData(commontita);
        MyFragmentAdapter myFragmentAdapter=new MyFragmentAdapter(getSupportFragmentManager(),fragments,myfragmenttitle);
        dialog_viewpager.setAdapter(myFragmentAdapter);

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab clicks move the pager, and onPageSelected moves the tab back, so swipes and
                // taps stay in step.
                dialog_viewpager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        dialog_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                commonTabLayout.setCurrentTab(i);
                // Each page selection records a tracking entry through MaiDianHelper with the
                // series id and the current time in milliseconds, using a separate event id for
                // video and for audio.
                if(i==0){
                    MaiDianHelper.getInstance().Add_data(NewVideoCacheDetail.this.mContext, new Maidian_Info("HP_4_0019", "4","缓存课程详情视频按钮", "2", SPOperation.getMac(NewVideoCacheDetail.this.mContext), "" + SPOperation.getUID(NewVideoCacheDetail.this.mContext),seriesId,"", "", "","", "" + System.currentTimeMillis()));
                }else{
                    MaiDianHelper.getInstance().Add_data(NewVideoCacheDetail.this.mContext, new Maidian_Info("HP_4_0020", "4","缓存课程详情音频按钮", "2", SPOperation.getMac(NewVideoCacheDetail.this.mContext), "" + SPOperation.getUID(NewVideoCacheDetail.this.mContext),seriesId,"", "", "","", "" + System.currentTimeMillis()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        dialog_viewpager.setAdapter(myFragmentAdapter);

    }
    public void OnClickListener(){
        lay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_cache_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection a toast is shown; on a mobile connection the user is asked to
                // confirm first; any other connection records the event and opens the download
                // dialog at once.
                if (NetWorkUtils.isNetworkConnected(mContext)) {
                    if (CommonUtils.isMobileConnected(mContext)) {

                        showdialog_NoNetWork();
                    } else {
                        MaiDianHelper.getInstance().Add_data(NewVideoCacheDetail.this.mContext, new Maidian_Info("HP_4_0023", "4","已缓存课程详情缓存更多", "2", SPOperation.getMac(NewVideoCacheDetail.this.mContext), "" + SPOperation.getUID(NewVideoCacheDetail.this.mContext),seriesId,"", "", "","", "" + System.currentTimeMillis()));
                        // img_ba stays visible while the download dialog is open, and the dismiss
                        // listener hides it again.
                        img_ba.setVisibility(View.VISIBLE);
                        showDown_Dialog();
                    }
                } else {
                    ToastUitl.showShort("网络连接失败!");
                }

            }
        });
    }
    public void showDown_Dialog() {

        DownloadVideoDialogFragment videoDialogFragment = new DownloadVideoDialogFragment();
        Bundle args = new Bundle();
        // Integer.valueOf throws NumberFormatException unless seriesId is a decimal integer
        // string; courseId -1, pageNum 1 and type "2" are fixed for this dialog.
        args.putInt("seriesId", Integer.valueOf(seriesId));
        args.putInt("courseId", -1);
        args.putInt("pageNum", 1);
        args.putString("type",  "2");
        videoDialogFragment.setArguments(args);
        videoDialogFragment.show(getSupportFragmentManager(), "videodialog");
        videoDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (CommonUtils.isNotEmpty(img_ba)) {
                    img_ba.setVisibility(View.GONE);
                }
            }
        });

    }
    public void showdialog_NoNetWork(){
        xxDialog = new XXDialog(mContext, R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder viewHolder) {
                TextView tv_cancel = viewHolder.getConvertView().findViewById(R.id.img_cancle);
                TextView tv_affigm = viewHolder.getConvertView().findViewById(R.id.img_continue);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog, while continue repeats the non-mobile
                        // branch: it records the event, shows img_ba and opens the download
                        // dialog.
                        xxDialog.dismiss();
                    }
                });
                tv_affigm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                        MaiDianHelper.getInstance().Add_data(NewVideoCacheDetail.this.mContext, new Maidian_Info("HP_4_0023", "4","已缓存课程详情缓存更多", "2", SPOperation.getMac(NewVideoCacheDetail.this.mContext), "" + SPOperation.getUID(NewVideoCacheDetail.this.mContext),seriesId,"", "", "","", "" + System.currentTimeMillis()));
                        img_ba.setVisibility(View.VISIBLE);
                        showDown_Dialog();
                    }
                });
            }
        };
        // The width is the screen width minus 80dp: on a 1080-pixel screen at density 3, 80dp is
        // 240px, giving 840px. The height is fixed at 230dp.
        int margin = DisplayUtils.dp2px(mContext, 80);
        int width = getResources().getDisplayMetrics().widthPixels - margin;
        int hight = DisplayUtils.dp2px(mContext, 230);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight(width, hight)
                .showDialog();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        // Only event types 10 and 11 recount, repeating the initView counting so tv_des matches
        // the files on disk. This runs on the main thread because it sets view text.
        if (downLoadEvent.getOtype() == 10 || downLoadEvent.getOtype() == 11) {
            if(CommonUtils.isNotEmpty(seriesId)){
                int audioCount = CommonUtils.getFileName(CommonUtils.getDir3(mContext, "/" + seriesId).getPath()).size();
                int videoCount = CommonUtils.getFileName(CommonUtils.getDir2(mContext, "/" + seriesId).getPath()).size();
                if (audioCount > 0) {
                    String dirPath = CommonUtils.getDir3(mContext, "/" + seriesId).getPath();
                    List<String> files = CommonUtils.getFileName(dirPath);
                    for (int i = 0; i < files.size(); i++) {
                        if (dbHolder.getFileInfosByfilepath(dirPath + "/" + files.get(i))) {
                            audioCount--;
                        }
                    }
                }
                if (videoCount > 0) {
                    String dirPath = CommonUtils.getDir2(mContext, "/" + seriesId).getPath();
                    List<String> files = CommonUtils.getFileName(dirPath);
                    for (int i = 0; i < files.size(); i++) {
                        if (dbHolder.getFileInfosByfilepath(dirPath + "/" + files.get(i))) {
                            videoCount--;
                        }
                    }
                }

                // path is set in the same branch as seriesId, so passing the seriesId check means
                // path is also available here.
                if (path.contains("mp4")) {
                    tv_des.setText(Html.fromHtml("<font color='#444444'>共"+all_count+"节,已缓存</font><font " +
                            "color='#1fdc84'>"+videoCount+"</font><font color='#444444'>节视频</font><font color='#1fdc84'>" +
                            ""+audioCount+"</font><font color='#444444'>节音频</font>"));
                } else {
                    tv_des.setText(Html.fromHtml("<font color='#444444'>共"+all_count+"节已缓存</font><font " +
                            "color='#1fdc84'>" + audioCount+ "</font><font color='#444444'>节音频</font>"));
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity, and releasing Jzvd stops
        // any player still running.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true, the player has used the press and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

}
